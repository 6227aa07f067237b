/*
 * Rewrites JSON request bodies so each top-level null becomes an empty string, then prints the
 * sent request and the received response to standard output. intercept runs modifyRequest, logs
 * the result, proceeds, and logs the response through a peeked copy, returning the response
 * untouched. Bodies that are not a JSON object pass through unchanged.
 */
package com.rc.httpcore.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class NullToEmptyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Print request details after modification
        val modifiedRequest: Request = modifyRequest(originalRequest)
        printRequestLog(modifiedRequest)

        val response: Response = chain.proceed(modifiedRequest)

        // Print response details
        printResponseLog(response)

        return response
    }

    @Throws(IOException::class)
    private fun modifyRequest(originalRequest: Request): Request {
        // Requests without a body, such as most GETs, are sent as they are.
        val body = originalRequest.body ?: return originalRequest

        // 读取原始 RequestBody
        val buffer = Buffer()
        body.writeTo(buffer)
        val originalBody: String = buffer.readUtf8()
        println("<-- End response1" + originalBody)

        // 解析 JSON 字符串
        val jsonObject = try {
            // A JSON array or plain text throws JSONException, and the original request is
            // returned unmodified.
            JSONObject(originalBody)
        } catch (e: JSONException) {
            return originalRequest
        }
        println("<-- End response2" + jsonObject)

        // 遍历 JSONObject 的顶层键，查找并替换 null 值
        val keys: Iterator<*> = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            println("<-- End response3" + key)
            // isNull is true for JSONObject.NULL; only top-level keys are checked, so
            // {"a":null,"b":{"c":null}} becomes {"a":"","b":{"c":null}}.
            if (jsonObject.isNull(key)) {
                jsonObject.put(key, "") // 将 null 替换为空字符串
            }
        }

        val modifiedBody: String = jsonObject.toString()

        // 创建新的 RequestBody
        val mediaType = "application/json".toMediaTypeOrNull()
        // The new body is always typed application/json, whatever the original content type was.
        val newBody = RequestBody.create(mediaType, modifiedBody)

        // 创建新的 Request，替换原来的 RequestBody
        return originalRequest.newBuilder()
            .method(originalRequest.method, newBody)
            .build()
    }

    private fun printRequestLog(request: Request) {
        println("--> Sending request to " + request.url)
        println("Headers: " + request.headers)
        println("Method: " + request.method)
        println("Body: " + bodyToString(request.body))
        println("--> End request")
    }

    @Throws(IOException::class)
    private fun printResponseLog(response: Response) {
        println("<-- Received response for " + response.request.url)
        println("Code: " + response.code)
        println("Message: " + response.message)
        println("Headers: " + response.headers)
        // peekBody copies up to Long.MAX_VALUE bytes, so the real body stays unread for the
        // caller.
        println("Body: " + bodyToString(response.peekBody(Long.MAX_VALUE).string()))
        println("<-- End response")
    }

    private fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            // A null body writes nothing and prints as an empty string.
            body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            "Error parsing body: " + e.message
        }
    }

    private fun bodyToString(body: String): String {
        // Bodies over 4000 characters are cut to their first 4000 plus a marker.
        return if (body.length > 4000) body.substring(0, 4000) + "...(truncated)" else body
    }
}
