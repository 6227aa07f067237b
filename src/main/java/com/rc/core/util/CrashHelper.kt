/*
 * Turns a Throwable into a text crash report and saves it as a timestamped log file on external
 * storage. handleException logs the throwable, has readThrowableInfo render its stack traces into
 * one string, then passes that string to saveCrashInfo2File with the external storage root as the
 * folder. The object keeps no state between calls.
 */
package com.rc.core.util

import android.os.Environment
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CrashHelper {

    private const val TAG = "LAB_Crash"



    /**
     * 自定义错误处理,收集错误信息
     */
    fun handleException(ex: Throwable?): Boolean {
        // A null throwable returns false. Any non-null one returns true, even when the report
        // could not be built or written.
        if (ex == null) {
            return false
        }
        Log.e(TAG, "", ex)
        val info = readThrowableInfo(ex)
        if (info != null) {
            val file = Environment.getExternalStorageDirectory()
            saveCrashInfo2File(info, file)
        }
        return true
    }

    private fun readThrowableInfo(ex: Throwable): String? {
        var result: String? = null
        var printWriter: PrintWriter? = null
        var stringWriter: StringWriter? = null
        try {
            stringWriter = StringWriter()
            printWriter = PrintWriter(stringWriter)
            ex.printStackTrace(printWriter)
            // printStackTrace already prints the Caused by chain, so each cause then appears again
            // here as its own separate trace.
            var cause = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            result = stringWriter.toString()
        } catch (e: Exception) {
            Log.e(TAG, "read throwable error....", e)
        } finally {
            printWriter?.close()
            try {
                stringWriter?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     * 保存错误信息到文件中
     * @param error 错误信息
     * @param cacheDir  缓存文件夹
     * *
     * @return 返回文件名称
     */
    fun saveCrashInfo2File(error: String, cacheDir: File): String? {

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val time = sdf.format(Calendar.getInstance().time)
        val sb = StringBuffer()
        sb.append(time + "\n")

        var fos: FileOutputStream? = null
        try {
            // The name holds the time only to the second. Two reports in the same second share one
            // file, and the later write replaces the earlier because the stream does not append.
            val fileName = "error-$time.log"
            sb.append(error).append("\n\n\n")
            val state = Environment.getExternalStorageState()
            if (state == Environment.MEDIA_MOUNTED) {
                val file = File(cacheDir, fileName)
                if (!file.exists()) {
                    file.createNewFile()
                }

                fos = FileOutputStream(file)
                fos.write(sb.toString().toByteArray())
                fos.close()
            }
            // The name is returned whenever no exception occurs, even when storage was not mounted
            // and nothing was written. Null comes only from a failure.
            return fileName
        } catch (e: Exception) {
            Log.e(TAG, "an error occured while writing file...", e)
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return null
    }
}
