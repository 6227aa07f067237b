/*
 * Wraps a click listener and forwards a click only when more than 1000 ms have passed since the
 * previous click, whether that click was forwarded or not.
 */
package com.rc.core.util

import android.view.View

class FastClickDelegate(
        private val listener: View.OnClickListener
) : View.OnClickListener {

    private var mLastClickTime: Long = 1

    override fun onClick(v: View?) {
        if (!this.isFastClick) {
            listener.onClick(v)
        }
    }

    private val isFastClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            val is_fast_click = time - mLastClickTime <= FAST_CLICK_DELAY_TIME
            // The time updates even for dropped clicks, so taps every 600 ms keep being dropped
            // after the first.
            mLastClickTime = time
            return is_fast_click
        }

    companion object {
        private const val FAST_CLICK_DELAY_TIME = 1000//毫秒为单位
    }
}
