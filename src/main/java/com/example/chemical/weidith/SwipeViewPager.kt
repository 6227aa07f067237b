/*
 * A ViewPager that neither intercepts nor handles touches until setSwipeEnabled(true) is called,
 * so pages change only from code while child views still receive their touches.
 */
package com.example.chemical.weidith

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * False by default, so swiping starts disabled.
     */
    private var swipeEnabled = false

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return swipeEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return swipeEnabled && super.onInterceptTouchEvent(ev)
    }
}
