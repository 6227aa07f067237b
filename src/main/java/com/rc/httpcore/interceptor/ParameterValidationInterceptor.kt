/*
 * Logs each request and its response with body through LogUtils, then rebuilds the response around
 * the text it read so later readers still get a body.
 */
package com.rc.httpcore.interceptor

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ParameterValidationInterceptor : Interceptor {
    companion object {
        private const val TAG = "ParameterValidationInterceptor"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        LogUtils.d(request.toString())
        val response = chain.proceed(request)
        // A missing body becomes an empty string, so the rebuilt response always has a body.
        val responseBody = response.body?.string() ?: ""
        LogUtils.d(response.toString(), responseBody)

        // 响应体只能读取一次，重新包装后返回
        return response.newBuilder()
            .body(responseBody.toResponseBody(response.body?.contentType()))
            .build()
    }
}
