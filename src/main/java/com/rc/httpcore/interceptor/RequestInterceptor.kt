package com.rc.httpcore.interceptor

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException

class RequestInterceptor : Interceptor {

    private val gson = Gson()
    private val TAG = "RequestInterceptor"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 判断请求类型（GET或POST）
        return when (request.method) {
            "GET" -> handleGetRequest(request, chain)
            "POST" -> handlePostRequest(request, chain)
            else -> chain.proceed(request)
        }
    }

    // 处理GET请求
    private fun handleGetRequest(request: Request, chain: Interceptor.Chain): Response {

        // string() consumes the body, so it is kept as a string and rebuilt with the same media
        // type before returning.
        val response = chain.proceed(chain.request())
        val mediaType: MediaType? = response.body!!.contentType()
        val responseBody = response.body!!.string()
        val url = request.url
        val params = JsonObject()
        if (url.queryParameterNames.isEmpty()) {
            Log.d(TAG, "GET Request: " + request.url + ", " + "No query parameters.")
        } else {
            // 提取所有查询参数名称
            val queryParams: Set<String> = url.queryParameterNames
            for (param in queryParams) {
                // queryParameter returns null for a name given without "=value", and such a
                // parameter is logged as "default_value"; "a=" gives an empty string instead.
                val value = url.queryParameter(param)
                if (value != null) {
                    params.addProperty(param, value)
                } else {
                    params.addProperty(param, "default_value")
                }
            }
            Log.d(TAG, "GET Request: " + request.url)
            Log.d(TAG, "GET Request: Params: " + gson.toJson(params));

            Log.d(TAG, "GET Request: Params: " + responseBody)

        }
        return response.newBuilder()
            .body(ResponseBody.create(mediaType, responseBody))
            .build()

    }

    // 处理POST请求
    private fun handlePostRequest(request: Request, chain: Interceptor.Chain): Response {

        // These checks run before the request is sent, so a POST with no body or an empty one
        // throws IOException and is never sent.
        val requestBody = request.body ?: throw IOException("Request body cannot be null")

        val resquestBody = requestBodyToString(requestBody)
        // Check if parameters is null or empty
        if (resquestBody == null || resquestBody.isEmpty()) {
            throw IOException("Request parameters cannot be null or empty")
        }

        // The body must parse as a JSON object; the empty case is rejected above before Gson sees
        // it.
        val jsonObject = gson.fromJson(resquestBody, JsonObject::class.java)

        // Fill in default values for null or empty fields
        fillDefaultValues(jsonObject)


        // Re-serialize the modified JSON object to string
        val mediaTypeNew = requestBody.contentType()
        val modifiedRequestBody =
            gson.toJson(jsonObject).toRequestBody(mediaTypeNew)

        // Create a new request with the modified body
        var newRequest= request.newBuilder()
            .method(request.method, modifiedRequestBody)
            .header("Authorization", "Bearer your_token_here")
            .build()

        // Log the request details for POST
        Log.d(TAG, "POST Request: " + newRequest.url + ", " + "Body: " + gson.toJson(jsonObject))

        val response = chain.proceed(request)
        val mediaType: MediaType? = response.body!!.contentType()
        val responseBody = response.body!!.string()

        val newResponse = response.newBuilder()
            .body(ResponseBody.create(mediaType, responseBody))
            .build()

        return newResponse
    }

    @Throws(IOException::class)
    private fun requestBodyToString(requestBody: RequestBody): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Fills in default values for null or empty string fields of a JsonObject.
     *
     * @param jsonObject The JsonObject to process.
     * @return The JSON string of the modified object.
     */
    private fun fillDefaultValues(jsonObject: JsonObject): String {
        // Only top-level fields are checked; addProperty on an existing key replaces its value,
        // and nested nulls or empty strings stay as they are.
        for ((key, value) in jsonObject.entrySet()) {
            // Check if the value is null or an empty string
            if (value.isJsonNull
                || (value.isJsonPrimitive && value.asJsonPrimitive.isString && value.asString.isEmpty())
            ) {
                jsonObject.addProperty(key, "default_value")
            }
        }
        return gson.toJson(jsonObject)
    }

}
