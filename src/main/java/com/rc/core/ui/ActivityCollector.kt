/*
 * Keeps a process-wide list of Activities in the order they were added, so callers can finish the
 * newest ones or all of them at once. Each Activity stays listed until one of the removal methods
 * drops it.
 */
package com.rc.core.ui

import android.app.Activity

/**
 * Description: Activity栈管理
 */

object ActivityCollector {

    private val mActivities by lazy { ArrayList<Activity>() }

    fun addActivity(activity: Activity) {
        mActivities.add(activity)
    }

    /**
     * Finishes and drops the newest count Activities, walking back from the end of the list.
     * Example: with 5 entries and count 2, indices 4 and then 3 are finished.
     */
    fun removeActivity(count: Int) {
        val size = mActivities.size
        // A count of -1, or one above the size, means all entries. Zero or any other negative
        // count finishes nothing.
        val finishSize = if (-1 == count || count > size) size else count
        var index = 0
        while (index < finishSize) {
            val activity = mActivities[size - index - 1]
            if (!activity.isFinishing) {
                activity.finish()
            }
            mActivities.remove(activity)
            index++
        }
    }

    fun removeActivity(activity: Activity) {
        if (mActivities.contains(activity)) {
            mActivities.remove(activity)
        }
    }

    /**
     * Finishes every Activity not already finishing, then empties the list in one step instead of
     * removing entries while iterating.
     */
    fun finishAll() {
        mActivities.forEach { activity ->
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        mActivities.clear()
    }

}
