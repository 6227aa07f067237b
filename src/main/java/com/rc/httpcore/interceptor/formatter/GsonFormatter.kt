/*
 * Pretty-prints JSON text with Gson, offered only when Gson can be loaded, so that callers can
 * pick a formatter by what is present at runtime.
 */
package com.rc.httpcore.interceptor.formatter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

internal class GsonFormatter internal constructor() : JSONFormatter() {
    private val GSON: Gson = GsonBuilder().setPrettyPrinting().create()
    private val PARSER: JsonParser = JsonParser()

    override fun format(source: String?): String {
        // Parses the text into a Gson tree, then writes it back out with the pretty-printing
        // settings from GSON.
        return GSON.toJson(PARSER.parse(source))
    }

    companion object {
        /**
         * Probes for the Gson class by name and returns null when it cannot be loaded.
         */
        fun buildIfSupported(): JSONFormatter? {
            var formatter: JSONFormatter?
            try {
                Class.forName("com.google.gson.Gson")
                formatter = GsonFormatter()
            } catch (e: ClassNotFoundException) {
                formatter = null
            }
            return formatter
        }
    }
}
