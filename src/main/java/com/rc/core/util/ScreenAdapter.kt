/*
 * Rescales an activity's display metrics so that a layout designed 1080 pixels wide fills the
 * device width, and can restore the application's original metrics. initAppDensity must run first,
 * because setCustomDensity reads the stored metrics with a non-null assertion.
 */
package com.rc.core.util

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

object ScreenAdapter {

    private var appDisplayMetrics: DisplayMetrics? = null

    private var appDensity: Float = 0f
    /**
     * Updated by the configuration callback, so a system font-size change reaches the next
     * setCustomDensity call.
     */
    internal var appScaledDensity = 0f
    private const val DEFAULT_WIDTH = 1080
    var densityScale = 1f
        private set
    private var barHeight = 0

    fun initAppDensity(application: Application) {
        appDisplayMetrics = application.resources.displayMetrics
        barHeight = getStatusBarHeight(application)
        // Stores the original densities and registers the callback only on the first call.
        if (appDensity == 0f) {
            appDensity = appDisplayMetrics!!.density
            appScaledDensity = appDisplayMetrics!!.scaledDensity
            /**
             * 字体改变监听
             */
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onLowMemory() {

                }

                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        appScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

            })
        }
    }

    fun setCustomDensity(activity: Activity) {
        // A 1440-pixel-wide screen gives about 1.333, so densityDpi becomes 213.
        val targetDensity = appDisplayMetrics!!.widthPixels * 1.0f / DEFAULT_WIDTH

        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = targetDensity
        // Carries the user's font scale, which is the ratio of scaled density to density, over to
        // the new density.
        activityDisplayMetrics.scaledDensity = appScaledDensity / appDensity * targetDensity
        activityDisplayMetrics.densityDpi = (160 * targetDensity).toInt()

        // With a system density of 3.5 and the 1.333 above, this is about 2.625; resetAppDensity
        // sets it back to 1.
        densityScale = appDensity / targetDensity

        setBitmapDefaultDensity(activityDisplayMetrics.densityDpi)
    }

    fun resetAppDensity(activity: Activity) {
        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = appDensity
        activityDisplayMetrics.scaledDensity = appScaledDensity
        activityDisplayMetrics.densityDpi = (appDensity * 160).toInt()
        densityScale = 1f
        setBitmapDefaultDensity(activityDisplayMetrics.densityDpi)


    }

    /**
     * Sets Bitmap's static default density by reflection; a failure is only printed.
     */
    private fun setBitmapDefaultDensity(defaultDensity: Int) {
        try {
            val bmpClazz = Class.forName("android.graphics.Bitmap")
            val density = bmpClazz.getDeclaredField("sDefaultDensity")
            density.isAccessible = true
            density.set(null, defaultDensity)
            density.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun getStatusBarHeight(context: Context): Int {
        val resId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }


}
