/*
 * Gates app start-up. Permissions are requested first, and only when all are granted does initView
 * read the device number, apply the saved settings to HttpConfig and Constants.FACE_TAG, and check
 * the app version with the server. If no upgrade is needed, lab info is stored in ChemicalApp and
 * MainActivity opens; if one is needed, ApkUpdater downloads the APK and the system installer is
 * launched. When the device is offline, or the check fails or has no download address, MyHandler
 * repeats the check every 10 seconds. isOk keeps the offline and error paths from starting that
 * loop more than once.
 */
package com.example.chemical.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import com.example.chemical.ChemicalApp
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivitySplashBinding
import com.example.chemical.utils.NetworkUtils
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.UiManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.lztek.toolkit.Lztek
import com.rc.core.log.RcLog
import com.rc.core.ui.activity.RcBaseActivity
import com.rc.core.util.ApkUpdater
import com.rc.core.util.DeviceUtils
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import java.io.File
import java.util.Locale

class SplashActivity : RcBaseActivity<ActivitySplashBinding>() {
    private var test: String = ""
    private var mLztek: Lztek? = null
    private var mDeviceNum: String? = null
    /**
     * Set once the retry loop has been started from the offline or error path.
     */
    private var isOk = false

    override fun createViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        //请求权限
        requestPermission()
    }

    private fun initView() {
        viewBinding.versionName.text = "版本号：${DeviceUtils.getVersionName(this)}"
        mLztek = Lztek.create(this)
        //获得网卡物理MAC
        val ethMac = mLztek!!.ethMac
        mDeviceNum = ethMac.uppercase(Locale.getDefault()).replace(":", "")
        viewBinding.settings.setOnClickListener {
            UiManager.switcher(this, SettingActivity::class.java)
        }
        // Saved values are copied into HttpConfig before any request, so queryAppVersion already
        // uses them.
        val urlBase = SharedPreferencesHelper.getUrlBase(this)
        if (urlBase != null) {
            HttpConfig.API_BASE_URL = urlBase.a
            HttpConfig.API_BASE_IMG_URL = urlBase.b
            HttpConfig.API_BASE_QC_URL = urlBase.c
            // An empty camera type leaves FACE_TAG at its current value.
            if (urlBase.d.isNotEmpty()) {
                RcLog.info("=====摄像头 ${urlBase.d.toInt()}")
                Constants.FACE_TAG = urlBase.d.toInt()
            }
        }
        // When online, the check runs at once; when offline, the first retry runs after 10
        // seconds.
        if (NetworkUtils.isNetworkAvailable(this)) {
            queryAppVersion()
        } else {
            if (isOk) {
                return
            }
            myHandler.start()
            isOk = true
        }
    }

    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_PHONE_STATE,
                Permission.RECORD_AUDIO
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // initView runs only after every permission is granted; a partial grant shows
                    // a non-cancelable dialog that asks again.
                    if (allGranted) {
                        initView()
                    } else {
                        MessageDialog.show("提示", "您必须同意所有权限才可以继续使用", "确定")
                            .setCancelable(false).setOkButtonClickListener { baseDialog, v ->
                                requestPermission()
                                false
                            }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // When the system will no longer show the prompt, the dialog sends the user to
                    // the app's permission settings page instead.
                    if (doNotAskAgain) {
                        MessageDialog.show("提示", "您必须同意所有权限才可以继续使用", "确定")
                            .setCancelable(false).setOkButtonClickListener { baseDialog, v ->
                                XXPermissions.startPermissionActivity(
                                    this@SplashActivity, permissions
                                )
                                false
                            }
                        return
                    } else {
                        MessageDialog.show("提示", "您必须同意所有权限才可以继续使用", "确定")
                            .setCancelable(false).setOkButtonClickListener { baseDialog, v ->
                                requestPermission()
                                false
                            }
                    }
                }

            })
    }

    /**
     * Sends the device number, a fixed app key and the version name parsed as a Double, e.g. "1.2"
     * becomes 1.2.
     */
    private fun queryAppVersion() {
        showLoading("版本检测中...")
        val disposable = ApiRepository.getCheck(
            mDeviceNum!!, "aio_chemical", DeviceUtils.getVersionName(this).toDouble()
        ).subscribe({ info ->
            dismissLoading()
            // With no upgrade needed, the lab and subject fields are copied into ChemicalApp
            // before MainActivity opens.
            if (!info.needUpgrade) {
                ChemicalApp.labInfo = info.labInfo
                ChemicalApp.subjectId = info.labInfo.subjectId
                ChemicalApp.subjectName = info.labInfo.subjectName
                ChemicalApp.subRoom = info.labInfo.room
                UiManager.switcher(this, MainActivity::class.java)
                finish()
            } else {
                // remark is tried before url as the download address; if both are null, the retry
                // loop restarts.
                if (info.appInfo != null) {
                    if (info.appInfo!!.remark != null) {
                        upDownloadManager(info.appInfo!!.remark)
                    } else if (info.appInfo!!.url != null) {
                        upDownloadManager(info.appInfo!!.url)
                    } else {
                        try {
                            // stop runs before start so only one runnable chain stays pending, and
                            // finally restarts the loop even if stop throws.
                            myHandler.stop()
                        } catch (e: Exception) {
                        } finally {
                            myHandler.start()
                        }
                        showToast("版本信息不不存在")
                    }
                } else {
                    // An upgrade flag without appInfo still proceeds to MainActivity.
                    UiManager.switcher(this, MainActivity::class.java)
                    finish()
                }
            }
        }, { e ->
            dismissLoading()
            showNetError(e)
            if (isOk) {
                return@subscribe
            }
            myHandler.start()
            isOk = true
        })

        addDisposable(disposable)
    }

    private fun upDownloadManager(downloadUrl: String) {
        // Each progress update stops the retry loop, so no version check fires during a download;
        // a failure restarts it.
        val apkUpdater = ApkUpdater(this, "com.zhong.che", object : ApkUpdater.DownloadCallback {
            override fun onProgress(progress: Int) {
                myHandler.stop()
                showLoading("检测到新版本，开始更新（${progress}%）")
            }

            override fun onFailed(errMsg: String?) {
                dismissLoading()
                showToast("下载失败，请检查网络情况重新下载")
                try {
                    myHandler.stop()
                } catch (e: Exception) {
                } finally {
                    myHandler.start()
                }
            }

            override fun onSuccess(apkFile: String) {
                dismissLoading()
                installApk(File(apkFile))
            }
        })
        apkUpdater.downloadApk(downloadUrl)
    }

    /**
     * Built when the activity is constructed, before initView can call start. Each tick re-checks
     * the network and only then queries the version.
     */
    private val myHandler = MyHandler {
        if (NetworkUtils.isNetworkAvailable(this)) {
            queryAppVersion()
        } else {
            showToast("当前网络不可用")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending runnables so the callback cannot run after the activity is gone.
        myHandler.stop()
    }

    private fun installApk(apkFile: File) {
        val i = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.setDataAndType(
                FileProvider.getUriForFile(
                    this, "com.zhong.che.fileprovider", apkFile
                ), "application/vnd.android.package-archive"
            )
        } else {
            i.setDataAndType(
                Uri.fromFile(apkFile), "application/vnd.android.package-archive"
            );
        }
        i.putExtra("IMPLUS_INSTALL", "SILENT_INSTALL") // 标记安装为静默安装
        startActivity(i)

        // The splash screen closes once the installer is launched.
        finish()
    }


    /**
     * Handler() binds to the Looper of the thread that creates it, here the main thread during
     * activity construction. The runnable reposts itself after each callback, so it repeats every
     * 10 seconds until stop.
     */
    class MyHandler(private val callback: () -> Unit) {
        private val handler = Handler()
        private val interval = 10 * 1000L

        private val runnable = object : Runnable {
            override fun run() {
                callback()
                handler.postDelayed(this, interval)
            }
        }

        /**
         * Each call without a stop in between adds another repeating chain.
         */
        fun start() {
            // Schedule the first execution after the interval
            handler.postDelayed(runnable, interval)
        }
        /**
         * removeCallbacksAndMessages(null) clears every callback and message queued on this
         * handler, not only the runnable.
         */
        fun stop() {
            // Cancel the pending runnable
            handler.removeCallbacks(runnable)
            // Clear all pending messages
            handler.removeCallbacksAndMessages(null)
        }

    }
}
