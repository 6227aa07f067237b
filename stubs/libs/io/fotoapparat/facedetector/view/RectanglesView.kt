// Stand-in for fotoapparat's facedetector module (not served by any registry): the overlay the
// layouts declare; draws the faces it is given as outlined rectangles over its area.
package io.fotoapparat.facedetector.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.fotoapparat.facedetector.Rectangle

class RectanglesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = 4f * resources.displayMetrics.density
    }
    private var rectangles: List<Rectangle> = emptyList()

    fun setRectangles(rectangles: List<Rectangle>) {
        this.rectangles = rectangles.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2
        for (r in rectangles) {
            canvas.drawRect(
                r.x * width + half, r.y * height + half,
                (r.x + r.width) * width - half, (r.y + r.height) * height - half, paint
            )
        }
    }
}
