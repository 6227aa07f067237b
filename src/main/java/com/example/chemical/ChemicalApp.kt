/*
 * Sets up process-wide services when the app process starts, and holds the session state that the
 * rest of the app reads and writes through the companion object. attachBaseContext runs first and
 * installs MultiDex. onCreate then applies screen density, starts the X5 web core, publishes
 * appContext and configures file logging with crash capture. The companion fields are plain
 * mutable globals that start empty and have no synchronization.
 */
package com.example.chemical

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.rc.core.log.RcLog
import com.rc.core.util.ScreenAdapter
import com.rc.httpcore.apk.LabInfo
import com.rc.httpcore.bean.ConfigBean
import com.rc.httpcore.bean.UserData
import com.tencent.smtt.sdk.QbSdk

class ChemicalApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Density is adapted before any other setup, so anything created later sees the adjusted
        // metrics.
        ScreenAdapter.initAppDensity(this)
        initX5()
        appContext = applicationContext
        initLog()
    }

    private fun initLog() {
        FileUtils.createOrExistsDir("/sdcard/logs/")
        FileUtils.createOrExistsDir("/sdcard/logs/crash/")
        // Crash reports go to their own subfolder, and each crash is also written through
        // LogUtils, so it lands in the regular log files as well.
        CrashUtils.init("/sdcard/logs/crash/") {
            LogUtils.e(it)
        }
        val config = LogUtils.getConfig()
        config.setLogSwitch(true)
        config.setConsoleSwitch(true)
        config.setGlobalTag("Tavren")
        config.setLogHeadSwitch(true)
        config.setLog2FileSwitch(true)
        config.setDir("/sdcard/logs/")
        // Log files are prefixed with the app name, and LogUtils deletes files older than seven
        // days.
        config.setFilePrefix("${AppUtils.getAppName()}_App")
        config.setBorderSwitch(true)
        config.setSaveDays(7)
    }

    private fun initBugly() {
        RcLog.DE_BUG = true
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load.
        MultiDex.install(this)
    }

    private fun initX5() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        // Initialization runs asynchronously, and both callbacks only log the outcome, with the
        // Boolean telling whether the X5 view came up.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.i("LabApp", "onCoreInitFinished")
            }

            override fun onViewInitFinished(b: Boolean) {
                Log.i("LabApp", "x5初始化结果===$b")
            }
        })

    }

    companion object {
        lateinit var appContext: Context
        var subjectId: String? = null
        var subjectName: String? = null
        var confs: ConfigBean? = null
        var labInfo: LabInfo? = null
        var subRoom: String? = null
        var administrators: Boolean = false
            /**
             * The setter gets its own JVM name so that the explicit setAdministrators below does
             * not clash with the generated setter signature.
             */
            @JvmName("administrators") set
        var responsibles: Boolean = false
            @JvmName("responsibles") set

        /**
         * The logged-in user; null when nobody is logged in.
         */
        var userData: UserData? = null

        fun setAdministrators(value: Boolean) {
            administrators = value
        }

        fun setResponsibles(value: Boolean) {
            responsibles = value
        }

    }
}
