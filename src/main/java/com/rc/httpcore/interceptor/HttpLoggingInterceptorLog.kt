/*
 * Logs each exchange to the Android log: the request line, POST form fields, the full response
 * text and the elapsed milliseconds. Reading the body consumes it, so the response is rebuilt
 * around the string copy before it goes back up the chain.
 */
package com.rc.httpcore.interceptor

import android.util.Log
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class HttpLoggingInterceptorLog() : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        // The elapsed time covers everything downstream of this interceptor, including the network
        // call.
        val times = System.currentTimeMillis() - startTime
        val responseBody = response.body
        // string() reads the whole body into memory; a response without a body fails here with a
        // NullPointerException.
        val rBody = response.body!!.string()
        val mediaType: MediaType? = responseBody!!.contentType()
        Log.d("okhttp", "\n")
        Log.d("okhttp", "----------Start----------------")
        Log.d("okhttp", "| " + request)
        if ("POST" == request.method) {
            val sb = StringBuilder()
            if (request.body is FormBody) {
                val body = request.body as FormBody?
                if (body != null) {
                    val size = body.size
                    // Names and values stay URL-encoded; fields a=1 and b=2 build "a=1,b=2,"
                    // before the trailing comma is removed.
                    for (i in 0 until size) {
                        sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",")
                    }
                }
                // 去掉末尾的逗号
                if (sb.isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                }
                Log.d("okhttp", "| RequestParams:{$sb}")
            }
        }
        Log.d("okhttp", "| Response:$rBody")
        Log.d("okhttp", "----------End:" + times + "毫秒----------")
        return response.newBuilder()
            .body(ResponseBody.create(mediaType, rBody))
            .build()
    }
}
