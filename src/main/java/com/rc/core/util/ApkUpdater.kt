/*
 * Streams a URL to a file named after the authority, on a new thread for each call, and posts
 * every callback to the main looper. Progress is posted only when the whole percent changes.
 * Success follows after both streams are closed, and any exception, HTTP errors included, ends in
 * onFailed.
 */
package com.rc.core.util

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a new version of the app into the app's external download folder (covered by the
 * FileProvider of authority "$authority.fileprovider"), reporting progress in percent on the main
 * thread, then the path of the file.
 */
class ApkUpdater(
    private val context: Context,
    private val authority: String,
    private val callback: DownloadCallback
) {

    interface DownloadCallback {
        fun onProgress(progress: Int)
        fun onFailed(errMsg: String?)
        fun onSuccess(apkFile: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadApk(url: String) {
        Thread {
            try {
                // getExternalFilesDir gives null when external storage is unavailable, and the
                // internal files folder is used then.
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                // The same name is used every time, so a new download overwrites the previous one.
                val file = File(dir, "$authority.apk")
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) {
                        throw IllegalStateException("HTTP ${connection.responseCode}")
                    }
                    // This is -1 when the server sends no length, and progress then stays 0 until
                    // success.
                    val total = connection.contentLengthLong
                    var done = 0L
                    var reported = -1
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // For a total of 2,000,000 and 500,000 bytes done, this gives 25.
                                // The Long product avoids Int overflow on large files.
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                if (progress != reported) {
                                    reported = progress
                                    mainHandler.post { callback.onProgress(progress) }
                                }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                mainHandler.post { callback.onSuccess(file.absolutePath) }
            } catch (e: Exception) {
                // The message may be null, which onFailed's parameter allows.
                mainHandler.post { callback.onFailed(e.message) }
            }
        }.start()
    }
}
