/*
 * Wraps a TextView click listener so that a click reaches the real listener only if enough time
 * has passed since the previous click. The wrapping happens in the companion's setter, which
 * replaces any listener already set on the view. Each wrapped view gets its own listener instance
 * and its own click timestamp.
 */
package com.example.chemical.utils

import android.view.View
import android.widget.TextView

class TextViewDebouncer {
    companion object {
        private const val DEFAULT_DEBOUNCE_TIME = 300L // 默认防抖间隔 300ms

        fun setDebouncedOnClickListener(button: TextView, debounceTime: Long = DEFAULT_DEBOUNCE_TIME, onClickListener: View.OnClickListener) {
            button.setOnClickListener(DebouncedOnClickListener(debounceTime, onClickListener))
        }
    }

    private class DebouncedOnClickListener(
        private val debounceTime: Long,
        private val onClickListener: View.OnClickListener
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click after installation always passes the time check.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= debounceTime) {
                onClickListener.onClick(v)
            }
            // The timestamp is updated even when a click is swallowed. With 300ms and taps at 0,
            // 200 and 400ms, only the first fires, because 400−200 is under 300.
            lastClickTime = currentTime
        }
    }
}
