/*
 * Gates warning and info logging behind the mutable DE_BUG switch, and forwards enabled messages
 * to a java.util.logging Logger named after this object.
 */
package com.rc.core.log

import android.util.Log
import java.util.logging.Level
import java.util.logging.Logger

object RcLog {

    private val logger = Logger.getLogger(RcLog::class.java.name)

    var DE_BUG = false

    fun warn(message: String, thrown: Throwable? = null) {
        // This Logcat line is written on every call, even when DE_BUG is false.
        Log.d("====","DE_BUG" + DE_BUG)
        if (!DE_BUG) return
        printLog(Level.WARNING, message, thrown)
    }

    fun info(message: String, thrown: Throwable? = null) {
        Log.d("====","DE_BUG" + DE_BUG)
        if (!DE_BUG) return
        printLog(Level.INFO, message, thrown)
    }

    private fun printLog(level: Level, message: String, thrown: Throwable? = null) {
        logger.log(level, message, thrown)
    }

}
