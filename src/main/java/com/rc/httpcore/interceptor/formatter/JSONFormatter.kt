package com.rc.httpcore.interceptor.formatter

/**
 * Turns a JSON text into a readable one for the log.
 */
abstract class JSONFormatter {
    abstract fun format(source: String?): String
}
