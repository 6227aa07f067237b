// Stand-in for the fotoapparat camera library (not served by any registry): the preview view the
// layouts declare; a FrameLayout whose ImageView shows the stand-in camera's picture once started.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun showPicture(picture: Bitmap?) {
        post { image.setImageBitmap(picture) }
    }
}
