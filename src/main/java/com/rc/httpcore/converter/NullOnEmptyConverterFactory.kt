/*
 * Turns a zero-length response body into null and passes any other body to the next converter
 * Retrofit finds for the type.
 */
package com.rc.httpcore.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, Any>? =
            retrofit?.nextResponseBodyConverter<Any>(this, type, annotations)
        // A body of unknown length reports -1 and still goes to the delegate; with no Retrofit
        // there is no delegate, so the result is null.
        return Converter<ResponseBody, Any?> { responseBody ->
            if (responseBody.contentLength() == 0L) {
                // 响应体为空时返回 null
                null
            } else {
                delegate?.convert(responseBody)
            }
        }
    }
}
