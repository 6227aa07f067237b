/*
 * Rejects any unsuccessful response or one without a body by closing it and throwing IOException;
 * successful responses pass through unchanged.
 */
package com.rc.httpcore.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("====ResponseInterceptor", "拦截器")
        val response = chain.proceed(chain.request())
        // The lazy message lambda throws first, so check never raises its own
        // IllegalStateException.
        check(!(!response.isSuccessful || response.body == null)) {
            response.close()
            throw IOException(
                "Response failed or body is null"
            )
        }
        return response
    }
}
