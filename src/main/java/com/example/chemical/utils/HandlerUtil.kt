/*
 * Lazily created single instance that repeats tasks on the main thread through one Handler.
 * startTask first runs a task after intervalMillis and then again every intervalMillis. This
 * continues until a stop call clears the shared isRunning flag, which covers all started tasks at
 * once, and drops pending posts.
 */
package com.example.chemical.utils

import android.os.Handler
import android.os.Looper

class HandlerUtil private constructor() {

    companion object {
        private var sInstance: HandlerUtil? = null
        val instance: HandlerUtil
            @JvmName("instance") get() {
                if (sInstance == null) {
                    sInstance = HandlerUtil()
                }
                return sInstance!!
            }

        fun getInstance(): HandlerUtil = instance
    }

    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = false

    fun startTask(task: Runnable, intervalMillis: Long) {
        isRunning = true
        // An interval of 1000 runs the task at about 1 s, 2 s and 3 s, and the wrapper reposts
        // itself only after task returns.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isRunning) {
                    task.run()
                    handler.postDelayed(this, intervalMillis)
                }
            }
        }, intervalMillis)
    }

    fun stopAllTasks() {
        isRunning = false
        handler.removeCallbacksAndMessages(null)
    }

    fun removeCallbacks(task: Runnable) {
        // The posted runnable is a wrapper around task, so the pending wrappers are removed along
        // with clearing the flag.
        isRunning = false
        handler.removeCallbacksAndMessages(null)
    }
}
