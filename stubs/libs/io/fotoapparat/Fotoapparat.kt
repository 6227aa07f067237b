// Stand-in for the fotoapparat camera library (not served by any registry): a camera device
// stand-in. Its picture is the image file that the system property "fotoapparat.picture" names
// (JPEG or PNG, decoded with BitmapFactory). start() shows that picture in the CameraView and hands
// it to the frame processor as the frame; takePicture() delivers it, or nothing when the property
// is unset or the file is missing or undecodable. Built as the activities call it:
// Fotoapparat.with(ctx).into(view).lensPosition(front()).frameProcessor(p).logger(l).build().
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.fotoapparat.log.Logger
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPosition
import io.fotoapparat.view.CameraView
import java.io.File

class Fotoapparat internal constructor(
    private val view: CameraView?,
    private val lens: LensPosition,
    private val processor: FrameProcessor?,
    private val logger: Logger?,
) {
    private var started = false

    fun start() {
        started = true
        val picture = picture()
        logger?.log("start, lens $lens, picture ${if (picture == null) "none" else "${picture.width}x${picture.height}"}")
        view?.showPicture(picture)
        if (picture != null) processor?.process(picture)
    }

    fun stop() {
        if (started) logger?.log("stop")
        started = false
    }

    fun takePicture(): PhotoResult {
        val picture = picture()
        logger?.log("takePicture: ${if (picture == null) "no picture" else "${picture.width}x${picture.height}"}")
        return PhotoResult(picture)
    }

    private fun picture(): Bitmap? {
        val path = System.getProperty("fotoapparat.picture") ?: return null
        val file = File(path)
        if (!file.isFile) return null
        // decodeByteArray, not decodeFile: Robolectric's decodeFile needs java.io opened to it
        val bytes = file.readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    companion object {
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var view: CameraView? = null
    private var lens = LensPosition.FRONT
    private var processor: FrameProcessor? = null
    private var logger: Logger? = null

    fun into(view: CameraView): FotoapparatBuilder = apply { this.view = view }
    fun lensPosition(lens: LensPosition): FotoapparatBuilder = apply { this.lens = lens }
    fun frameProcessor(processor: FrameProcessor?): FotoapparatBuilder = apply { this.processor = processor }
    fun logger(logger: Logger): FotoapparatBuilder = apply { this.logger = logger }
    fun build(): Fotoapparat = Fotoapparat(view, lens, processor, logger)
}
