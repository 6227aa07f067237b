/*
 * Downloads one URL into a file on a background AsyncTask, resuming from the length of any partial
 * file already on disk. It first sends a plain GET only to learn the total length, then a second
 * GET with a Range header, and appends the body at the matching offset. The pause and cancel
 * flags, set from another thread, are checked between chunks. Progress percentages and a final
 * status code pass through AsyncTask to the DownloadListener on the main thread.
 */
package com.rc.httpcore.net

import android.os.AsyncTask
import android.os.Environment
import android.text.TextUtils

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadTask(
    private val listener: DownloadListener,
    private val dlPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
    private var fileName: String?,
    private val headers: Map<String, String>? = null
) : AsyncTask<String, Int, Int>() {

    /**
     * Volatile because cancelDownload and pauseDownload set these from the calling thread while
     * the download loop reads them.
     */
    @Volatile
    private var isCanceled = false
    @Volatile
    private var isPaused = false
    /**
     * Touched only in onProgressUpdate, so the listener only ever sees rising values.
     */
    private var lastProgress = 0

    override fun doInBackground(vararg params: String?): Int? {
        var inputStream: InputStream? = null
        var savedStream: RandomAccessFile? = null
        var file: File? = null
        try {
            var downloadedLength: Long = 0
            val downloadUrl = params.get(0)
                ?: return TYPE_FAILED
            if (TextUtils.isEmpty(fileName)) {
                val lastSlashIndex = downloadUrl.lastIndexOf("/")
                fileName = downloadUrl.substring(lastSlashIndex)
            }
            file = File(dlPath, fileName!!)
            if (file.exists()) downloadedLength = file.length()
            val contentLength = getContentLength(downloadUrl)
            // Zero comes from a failed length probe or an empty body.
            if (contentLength == 0L) return TYPE_FAILED
            // A file on disk that already matches the full length counts as done, with no second
            // request.
            if (contentLength == downloadedLength) return TYPE_SUCCESS
            val builder = Request.Builder()
            headers?.let {
                for (entry in it.entries) {
                    builder.addHeader(entry.key, entry.value)
                }
            }


            // Asks for the rest of the file; with 500 bytes on disk this sends "bytes=500-".
            val request = builder.addHeader("RANGE", "bytes=$downloadedLength-")
                .url(downloadUrl).build()

            val client = OkHttpClient()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return TYPE_FAILED
            }
            // A server that ignores the range sends the whole file, which is then written from the
            // start.
            if (response.code != 206) downloadedLength = 0
            inputStream = response.body!!.byteStream()

            // Resume writing where the partial file ends
            savedStream = RandomAccessFile(file, "rw")
            savedStream!!.seek(downloadedLength)
            var bt = ByteArray(1024)
            var total = 0
            var len = 0
            while ((inputStream!!.read(bt).also { len = it }) != -1) {
                // Returning here still runs the finally block, so both streams are closed.
                if (isCanceled) return TYPE_CANCELED
                else if (isPaused) return TYPE_PAUSED
                else {
                    total += len
                    savedStream!!.write(bt, 0, len)
                    // With contentLength 1000, 400 bytes already on disk and total 100, progress
                    // is 50.
                    val progress = ((total + downloadedLength) * 100 / contentLength).toInt()
                    publishProgress(progress)
                }
            }
            response.body!!.close()
            return TYPE_SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null) inputStream.close()
                if (savedStream != null) savedStream.close()
                // Only a cancel removes the file; a pause keeps it so the next run resumes from
                // its length.
                if (isCanceled && file != null) file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Reached only after an exception was caught above.
        return TYPE_FAILED
    }

    override fun onProgressUpdate(vararg values: Int?) {
        val progress = values[0] ?: return
        if (progress > lastProgress) {
            listener.onProgress(progress)
            lastProgress = progress
        }
    }

    override fun onPostExecute(status: Int?) {
        // A null or unknown status reaches no listener.
        when (status) {
            TYPE_SUCCESS -> listener.onSuccess()
            TYPE_FAILED -> listener.onFailed(null)
            TYPE_PAUSED -> listener.onPaused()
            TYPE_CANCELED -> listener.onCanceled()
        }
    }

    fun pauseDownload() {
        isPaused = true
    }

    fun cancelDownload() {
        isCanceled = true
    }

    /**
     * Sends a full GET with the same headers and reads only the Content-Length before closing;
     * OkHttp reports -1 when the length is unknown, and any unsuccessful response gives 0.
     */
    private fun getContentLength(downloadUrl: String): Long {
        val builder = Request.Builder()
        headers?.let {
            for (entry in it.entries) {
                builder.addHeader(entry.key, entry.value)
            }
        }
        val request = builder.url(downloadUrl).build()

        val client = OkHttpClient()
        val response = client.newCall(request).execute()

        if (response.isSuccessful) {
            val contentLength = response.body!!.contentLength()
            response.close()
            return contentLength
        }
        response.close()
        return 0
    }

    /**
     * Codes that doInBackground returns and onPostExecute maps to listener calls.
     */
    companion object {
        const val TYPE_SUCCESS = 1
        const val TYPE_FAILED = 2
        const val TYPE_PAUSED = 3
        const val TYPE_CANCELED = 4
    }
}
