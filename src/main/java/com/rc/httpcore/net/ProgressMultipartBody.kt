/*
 * Wraps a MultipartBody built by its Builder and passes its type and length through unchanged.
 * writeTo puts a counting sink between the body and OkHttp's sink. Each listener then gets the
 * running byte count and the total as the bytes go out.
 */
package com.rc.httpcore.net

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * A multipart body that reports the bytes written so far to its progress listeners.
 */
class ProgressMultipartBody private constructor(
    private val body: MultipartBody,
    private val listeners: List<(currentBytes: Long, contentLength: Long) -> Unit>
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // MultipartBody gives -1 when a part's length is unknown, and the listeners then see -1 as
        // the total.
        val total = contentLength()
        // The count is local to the call, so a body that is written twice counts from 0 again.
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listeners.forEach { it(written, total) }
            }
        }.buffer()
        body.writeTo(counting)
        // Flushing pushes the buffered tail through the counting sink, so the last count reaches
        // the listeners.
        counting.flush()
    }

    class Builder {
        private val builder = MultipartBody.Builder()
        private val listeners = mutableListOf<(Long, Long) -> Unit>()

        fun setType(type: MediaType) = apply { builder.setType(type) }

        fun addPart(part: MultipartBody.Part) = apply { builder.addPart(part) }

        fun addProgressListener(listener: (currentBytes: Long, contentLength: Long) -> Unit) =
            apply { listeners.add(listener) }

        fun build(): RequestBody = ProgressMultipartBody(builder.build(), listeners)
    }
}
