// Stand-in for fotoapparat's facedetector module (not served by any registry): the frame processor
// built as FaceDetectorProcessor.with(ctx).listener { faces -> ... }.build(). A plain stand-in: it
// reports the whole frame (the stand-in camera's picture) as one face, on the main thread.
package io.fotoapparat.facedetector.processor

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import io.fotoapparat.facedetector.Rectangle
import io.fotoapparat.preview.FrameProcessor

class FaceDetectorProcessor private constructor(
    private val listener: ((List<Rectangle>) -> Unit)?,
) : FrameProcessor {
    override fun process(frame: Bitmap) {
        val faces = if (frame.width > 0 && frame.height > 0) listOf(Rectangle(0f, 0f, 1f, 1f)) else emptyList()
        val l = listener ?: return
        Handler(Looper.getMainLooper()).post { l(faces) }
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: ((List<Rectangle>) -> Unit)? = null

        fun listener(listener: (List<Rectangle>) -> Unit): Builder = apply { this.listener = listener }
        fun build(): FaceDetectorProcessor = FaceDetectorProcessor(listener)
    }

    companion object {
        fun with(context: Context): Builder = Builder(context)
    }
}
