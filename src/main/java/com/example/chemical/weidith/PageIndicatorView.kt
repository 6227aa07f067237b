/*
 * Draws a horizontally centered row of filled circles, one per page, painting the current page
 * blue and the rest gray. Both setters store the value and call invalidate() so onDraw repaints.
 */
package com.example.chemical.weidith

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val activePaint: Paint
    private val inactivePaint: Paint
    private var currentPage = 0
    private var totalPages = 1
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // All sizes come from the height with integer division. Height 40 gives radius 10 and
        // spacing 20, so 3 pages span 3*20 + 2*20 = 100 px. In a 300 px wide view, startX is then
        // 100, with circle centers at 110, 150 and 190.
        val radius = height / 4 // Quarter of the height
        val spacing = height / 2
        val totalWidth = totalPages * (radius * 2) + (totalPages - 1) * spacing
        val startX = (width - totalWidth) / 2
        for (i in 0 until totalPages) {
            // A currentPage outside 0 until totalPages matches no circle, so every circle is gray.
            val paint = if (i == currentPage) activePaint else inactivePaint
            canvas.drawCircle(
                (startX + i * (radius * 2 + spacing) + radius).toFloat(),
                height / 2f,
                radius.toFloat(),
                paint
            )
        }
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
        invalidate()
    }

    fun setTotalPages(totalPages: Int) {
        this.totalPages = totalPages
        invalidate()
    }

    init {
        activePaint = Paint()
        activePaint.color = Color.BLUE
        activePaint.style = Paint.Style.FILL
        inactivePaint = Paint()
        inactivePaint.color = Color.GRAY
        inactivePaint.style = Paint.Style.FILL
    }
}
