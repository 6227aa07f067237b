// Stand-in for the fotoapparat camera library (not served by any registry): what
// Fotoapparat.frameProcessor() accepts; the stand-in camera's frame is its picture.
package io.fotoapparat.preview

import android.graphics.Bitmap

fun interface FrameProcessor {
    fun process(frame: Bitmap)
}
