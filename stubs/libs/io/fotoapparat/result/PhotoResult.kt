// Stand-in for the fotoapparat camera library (not served by any registry): the result of
// takePicture() as called, takePicture().saveToFile(file).whenAvailable { ... }. saveToFile writes
// the picture as JPEG; whenAvailable runs its callback on the main thread once the file is
// written, and never when there was no picture (the callers would upload a missing file).
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.File

class PhotoResult internal constructor(private val picture: Bitmap?) {
    fun saveToFile(file: File): PendingResult<Unit> {
        val saved = picture?.let { bitmap ->
            try {
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (_: Exception) {
                false
            }
        } ?: false
        return PendingResult(if (saved) Unit else null)
    }
}

class PendingResult<T : Any> internal constructor(private val value: T?) {
    fun whenAvailable(callback: (T) -> Unit) {
        val v = value ?: return
        Handler(Looper.getMainLooper()).post { callback(v) }
    }
}
