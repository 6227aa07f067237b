/*
 * Adds the stored token, version name and Accept header to each request, then inspects the
 * response status without consuming its body. When the parsed response reports an expired token
 * and an app context is set, it sends a local "token_expired" broadcast; the response is always
 * returned as received.
 */
package com.rc.httpcore.interceptor

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.rc.httpcore.HttpClient
import com.rc.httpcore.vo.CommonResponse
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.StandardCharsets

class TokenHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        // No authorization header is added when the token is null or empty; addHeader appends
        // rather than replacing one set earlier.
        if (!HttpClient.getToken().isNullOrEmpty()) {
            newRequest.addHeader("authorization", HttpClient.getToken()!!)
            Log.d("===========", "authorization header added")
        }
        newRequest.header("vName",  HttpClient.vName)
        newRequest.header("Accept", "application/json, text/plain,*/*").build()
        val response  = chain.proceed(newRequest.build())
        try {
            val responseBody = response.body // 通过 source 的 buffer 副本读取，不消耗原响应体
            if (responseBody != null) {
                val source = responseBody.source()
                // Requesting Long.MAX_VALUE buffers the whole body; reading a clone of that buffer
                // leaves the original bytes for downstream readers.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val clone = buffer.clone()
                val bodyStr = clone.readString(StandardCharsets.UTF_8)  // 这只是想知道status，知道否存在过期
                val baseResp = Gson().fromJson(bodyStr, CommonResponse::class.java) // 先解析正常数据返回
                val isTokenExpired = baseResp.isTokenExpired
                if (isTokenExpired) {
                    if (HttpClient.appContext != null) {
                        val intent = Intent("com.rc.core.token_expired")
                        LocalBroadcastManager.getInstance(HttpClient.appContext!!).sendBroadcast(intent)
                    }
                }
            }
        } catch (e: Exception) {
            // Parse failures, including an empty or non-JSON body, are only printed and never
            // propagated.
            e.printStackTrace()
        }
        return  response
    }
}
