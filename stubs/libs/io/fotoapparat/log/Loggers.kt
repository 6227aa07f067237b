// Stand-in for the fotoapparat camera library (not served by any registry): the camera's loggers
// as called, loggers(logcat(), fileLogger(context)). fileLogger appends to fotoapparat.log in the
// app's external files folder (the internal one when there is none).
package io.fotoapparat.log

import android.content.Context
import android.util.Log
import java.io.File

fun interface Logger {
    fun log(message: String)
}

fun loggers(vararg loggers: Logger): Logger = Logger { message -> loggers.forEach { it.log(message) } }

fun logcat(): Logger = Logger { message -> Log.d("Fotoapparat", message) }

fun fileLogger(context: Context): Logger {
    val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "fotoapparat.log")
    return Logger { message ->
        try {
            file.parentFile?.mkdirs()
            file.appendText("${System.currentTimeMillis()} $message\n")
        } catch (_: Exception) {
        }
    }
}
