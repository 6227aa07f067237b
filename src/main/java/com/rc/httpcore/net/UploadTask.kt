/*
 * Uploads one local file as the multipart field "file" to the configured upload endpoint on a
 * background AsyncTask. A progress listener on the request body turns bytes written into
 * percentages, and the JSON reply is parsed with Gson into a CommonDataResponse envelope.
 * doInBackground packs the outcome into an UploadResult, and onPostExecute passes it on the main
 * thread to onSuccess or onFailed by its status. During writing, progress is held at 99 at most;
 * 100 is published only after the server reports success.
 */
package com.rc.httpcore.net

import android.os.AsyncTask
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.exception.NetException
import com.rc.httpcore.interceptor.TokenHeaderInterceptor
import com.rc.httpcore.vo.CommonDataResponse
import com.rc.httpcore.vo.response.FileRespBean

import io.reactivex.functions.Consumer

import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class UploadTask(
    private val onProgress: Consumer<Int>? = null,
    private val onSuccess: Consumer<FileRespBean>,
    private val onFailed: Consumer<Throwable>
) : AsyncTask<String, Int, UploadTask.UploadResult>() {

    /**
     * Carries the status with data on success or a throwable on failure.
     */
    data class UploadResult(val status: Int?, val data: FileRespBean? = null, val throwable: Throwable? = null)

    override fun doInBackground(vararg params: String?): UploadResult {
        /**
         * With no path given, the task fails at once without any network call.
         */
        if (params.isEmpty()) {
            return UploadResult(TYPE_FAILED, throwable = IllegalArgumentException("params is null or empty"))
        }
        try {
            val filePath = params[0]!!
            val file = File(filePath)
            val fileBody = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)

            val part = MultipartBody.Part.createFormData("file", file.name, fileBody)

            // Captured for the progress listener below, which publishes progress through it.
            val task = this

            val body = ProgressMultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(part)
                .addProgressListener { currentBytes, contentLength ->
                    val progress = (100 * currentBytes / contentLength).toInt()
                    Log.i(
                        "RcLog",
                        "currentBytes:$currentBytes, contentLength:$contentLength, progress=$progress%"
                    )
                    // A full write of 1024 of 1024 would give 100, which is held at 99 until the
                    // server confirms.
                    task.publishProgress(if (progress >= 100) 99 else progress)
                }.build()

            val request = Request.Builder()
                .addHeader("Transfer-Encoding", "chunked") // 指定为分段请求
                .url(HttpConfig.API_BASE_URL + HttpConfig.BASE_PATH_BASE + "file/upload")
                .post(body)
                .build()
            // Connect, read and write each time out after 10 seconds, while the whole call may run
            // up to 5 minutes.
            val client =
                OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)// 设置连接超时时间
                    .writeTimeout(10, TimeUnit.SECONDS)// 设置写的超时时间
                    .callTimeout(5, TimeUnit.MINUTES)
                    .addNetworkInterceptor(TokenHeaderInterceptor())
                    .build()
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                val responseStr = response.body?.string()
                // The TypeToken keeps the generic argument, so Gson fills data as a FileRespBean.
                val type: Type = object : TypeToken<CommonDataResponse<FileRespBean>>() {}.type
                val commonDataResponse = Gson().fromJson<CommonDataResponse<FileRespBean>>(responseStr, type)
                // The envelope's own success flag decides the result; otherwise its code and msg
                // become a NetException.
                return if (commonDataResponse.isSuccess) {
                    publishProgress(100)
                    UploadResult(TYPE_SUCCESS, commonDataResponse.data)
                } else {
                    UploadResult(
                        TYPE_FAILED,
                        throwable = NetException(code = commonDataResponse.code, message = commonDataResponse.msg)
                    )
                }
            }
            // A non-2xx response is closed and falls through to the generic failure below.
            response.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a Gson parse error or a null path, is reported as a failure
            // with that exception.
            return UploadResult(TYPE_FAILED, throwable = e)
        }
        return UploadResult(TYPE_FAILED,  throwable = RuntimeException("上传失败"))
    }

    override fun onProgressUpdate(vararg values: Int?) {
        val progress = values[0] ?: return
        onProgress?.accept(progress)
    }

    override fun onPostExecute(result: UploadResult?) {
        // A null result or unknown status calls neither callback.
        when (result?.status) {
            TYPE_SUCCESS -> onSuccess.accept(result!!.data!!)
            TYPE_FAILED -> onFailed.accept(result!!.throwable)
        }
    }

    /**
     * Status codes carried in UploadResult and checked in onPostExecute.
     */
    companion object {
        const val TYPE_SUCCESS = 1
        const val TYPE_FAILED = 2
    }
}
