/*
 * Downloads a URL to savePath/fileName asynchronously with one shared OkHttp client. downloadFile
 * enqueues the call and returns at once. The response is handled on an OkHttp background thread,
 * which creates the directory, streams the body to the file in 4 KB chunks and reports percent
 * progress to an optional listener.
 */
package com.example.chemical.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object FileDownloader {

    private val client = OkHttpClient()

    // 定义进度接口
    interface ProgressListener {
        // Called on OkHttp's background thread, so any UI work inside it has to be switched to the
        // main thread.
        fun onProgress(progress: Int)
    }

    fun downloadFile(url: String, savePath: String, fileName: String, listener: ProgressListener? = null) {
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Network failures are only printed: the listener gets no call and no file is created.
            override fun onFailure(call: Call, e: IOException) {
                // 处理请求失败
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    // A non-2xx response is closed before the throw, so nothing is written to
                    // disk.
                    throw IOException("Unexpected code $response")
                }

                val file = File(savePath)
                if (!file.exists()) {
                    file.mkdirs() // 如果目录不存在，则创建目录
                }

                val fullPath = "$savePath/$fileName"
                val outputFile = File(fullPath)
                // FileOutputStream creates the file, or truncates an existing file with the same
                // name.
                val outputStream = FileOutputStream(outputFile)

                // 获取输入流
                val inputStream: InputStream? = response.body?.byteStream()

                inputStream?.use { input ->
                    outputStream.use { output ->
                        val buffer = ByteArray(4096) // 缓冲区大小
                        var bytesRead: Int
                        var totalBytesRead = 0L

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            output.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            // 2048 of 8192 bytes reports 25. Nothing is reported while the length
                            // is unknown.
                            val contentLength = response.body!!.contentLength()
                            if (contentLength > 0) {
                                listener?.onProgress((100 * totalBytesRead / contentLength).toInt())
                            }
                        }

                        output.flush() // 强制刷新输出流
                    }
                }

                response.body?.close() // 关闭响应体
            }
        })
    }
}
