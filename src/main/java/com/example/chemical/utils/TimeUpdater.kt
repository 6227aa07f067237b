/*
 * Reports the current date and time, as formatted text, to a callback once per second through the
 * given Handler. startUpdating schedules the first run one interval later. From then on the
 * runnable posts itself again after every run, so updates continue until stopUpdating removes it.
 * The callback runs on whatever thread the Handler's looper belongs to.
 */
package com.example.chemical.utils

import android.os.Handler
import com.rc.core.log.RcLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeUpdater(
    private val handler: Handler,
    private val timeUpdatedListener: (String) -> Unit
) {
    private val updateInterval = 1000L // 更新间隔时间（毫秒）
    private val dateFormat = SimpleDateFormat("MM月dd日 EEEE HH:mm", Locale.getDefault()) // 时间格式化

    private val updateRunnable = object : Runnable {
        override fun run() {
            val formattedDateTime = getFormattedDateTime()
            timeUpdatedListener.invoke(formattedDateTime) // 通知监听器更新时间
            // The runnable re-posts itself here, which keeps the loop going until removeCallbacks
            // is called.
            handler.postDelayed(this, updateInterval)
        }
    }

    fun startUpdating() {
        // The first tick comes after one full interval, not immediately. Calling this twice puts
        // two self-repeating chains on the handler.
        handler.postDelayed(updateRunnable, updateInterval)
    }

    fun stopUpdating() {
        RcLog.info("==========时间显示器关闭过")
        // This removes every pending post of this runnable, so it also stops any duplicate chains
        // started by repeated startUpdating calls.
        handler.removeCallbacks(updateRunnable)
    }

    fun getFormattedDateTime(): String {
        val calendar = Calendar.getInstance() // 获取当前的日期和时间
        // A new formatter is built on every call. The E pattern gives the locale's short weekday
        // name.
        val dateFormat = SimpleDateFormat("MM月dd日 E HH:mm", Locale.getDefault()) // 设置日期格式
        return dateFormat.format(calendar.time) // 返回格式化后的日期和时间字符串
    }
}
