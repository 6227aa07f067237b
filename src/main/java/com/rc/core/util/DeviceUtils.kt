/*
 * Device and package helpers: reading this app's version from PackageManager, changing a file's
 * mode through a shell command, converting dp to pixels, sizing a grid's column count from screen
 * width, and reading a system property by reflection.
 */
package com.rc.core.util

import android.content.Context
import android.content.pm.PackageManager

import java.io.IOException

import kotlin.math.roundToInt

object DeviceUtils {
    /**
     * @param context
     * @return ""|blank
     */
    fun getVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    fun promotePermission(filePath: String) {
        val command = "chmod 755 $filePath"
        val runtime = Runtime.getRuntime()
        try {
            // Starts chmod without waiting for it to finish; only a failure to start the process
            // is caught.
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: density 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 右联列表可展示item个数
     * ```
     *  val width = resources.displayMetrics.widthPixels
     *  val count = width/(expectedSize+horizontalSpacing)
     * ```
     * [width-offset+horizontalSpacing]/[expectedSize+horizontalSpacing]
     * @param gridExpectedSize 需要展示的item宽度
     * @param horizontalSpacing item之间的间距
     */
    fun spanCount(context: Context, gridExpectedSize: Int, offset: Int, horizontalSpacing: Int): Int {
        val width = context.resources.displayMetrics.widthPixels
        // n items with n - 1 gaps fill width - offset, which gives this formula. Width 1080,
        // offset 40, spacing 10 and item 200 give (1080 - 40 + 10) / 210 = 5. A result of 0 is
        // raised to 1.
        val count = ((width - offset + horizontalSpacing) / (gridExpectedSize.toFloat() + horizontalSpacing)).roundToInt()
        return if (count == 0) 1 else count
    }


    fun getAndroidSN(defSN: String = "NULL"): String {
        var result: String = defSN
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // get is static, so the receiver passed to invoke is ignored. Any exception or
            // non-String value leaves defSN as the result.
            val v = get.invoke(c, "ro.serialno", defSN)
            v?.let {
                if (v is String) {
                    result = v
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
