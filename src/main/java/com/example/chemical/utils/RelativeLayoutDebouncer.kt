/*
 * Drops clicks on a RelativeLayout that arrive within the window of the previous click, 300 ms by
 * default. Each wrapper keeps its own last click time, so separate layouts never block each other.
 */
package com.example.chemical.utils

import android.view.View
import android.widget.RelativeLayout

class RelativeLayoutDebouncer {

    companion object {
        private const val DEFAULT_DEBOUNCE_TIME = 300L // 默认防抖时间，单位毫秒

        // 设置 RelativeLayout 的防抖监听器
        fun setDebouncedOnClickListener(
            button: RelativeLayout,
            debounceTime: Long = DEFAULT_DEBOUNCE_TIME,
            onClickListener: View.OnClickListener
        ) {
            button.setOnClickListener(DebouncedOnClickListener(debounceTime, onClickListener))
        }
    }

    private class DebouncedOnClickListener(
        private val debounceTime: Long,
        private val onClickListener: View.OnClickListener
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // With a 500 ms window, steady tapping every 400 ms reaches the listener only once,
            // because each dropped tap also resets the timer.
            if (currentTime - lastClickTime >= debounceTime) {
                // 调用原始的点击监听器
                onClickListener.onClick(v)
            }

            // 更新上次点击时间（被忽略的点击也会更新）
            lastClickTime = currentTime
        }
    }
}
