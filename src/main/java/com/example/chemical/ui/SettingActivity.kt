/*
 * Shows and edits the locally saved server configuration. On start it derives a device number from
 * the Ethernet MAC and fills the fields with the current HttpConfig and Constants values. Any
 * saved SettingsBean then overwrites those values. The confirm button validates the fields, saves
 * them and restarts at SplashActivity, which reads the saved values back into HttpConfig and
 * Constants.FACE_TAG.
 */
package com.example.chemical.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivitySettingBinding
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.UiManager
import com.lztek.toolkit.Lztek
import com.rc.core.log.RcLog
import com.rc.core.ui.activity.RcBaseActivity
import com.rc.httpcore.HttpConfig
import java.util.Locale

class SettingActivity : RcBaseActivity<ActivitySettingBinding>() {
    private val REQUEST_ENABLE_BT = 1
    private var mLztek: Lztek? = null
    /**
     * Ethernet MAC uppercased with colons stripped, shown in the baNo label.
     */
    private var mDeviceNum: String? = null
    override fun createViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        try {
            mLztek = Lztek.create(this)
            //获得网卡物理MAC
            val ethMac = mLztek!!.ethMac
            // For example, "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
            mDeviceNum = ethMac.uppercase(Locale.getDefault()).replace(":", "")
            viewBinding.baNo.text = "$mDeviceNum"
        } catch (e: Exception) {
            showToast("设备编码异常")
        }
        // The runtime defaults are filled first, so the fields are populated even when nothing has
        // been saved yet.
        viewBinding.apiBaseUrl.setText("${HttpConfig.API_BASE_URL}")
        viewBinding.apiBaseImgUrl.setText("${HttpConfig.API_BASE_IMG_URL}")
        viewBinding.apiBaseQcUrl.setText("${HttpConfig.API_BASE_QC_URL}")
        // The camera type is kept as the text of an integer; SplashActivity parses it back with
        // toInt.
        viewBinding.cameraType.setText(Constants.FACE_TAG.toString())
        // A failure while reading the saved settings is swallowed, leaving the defaults in place.
        try {
            val urlBase = SharedPreferencesHelper.getUrlBase(this)
            if (urlBase != null) {
                viewBinding.apiBaseUrl.setText(urlBase.a)
                viewBinding.apiBaseImgUrl.setText(urlBase.b)
                viewBinding.apiBaseQcUrl.setText(urlBase.c)
                viewBinding.cameraType.setText(urlBase.d)
            }
        } catch (e: Exception) {

        }
        viewBinding.determine.setOnClickListener {
            val url = viewBinding.apiBaseUrl.text.toString()
            val urlImg = viewBinding.apiBaseImgUrl.text.toString()
            val apiBaseQcUrl = viewBinding.apiBaseQcUrl.text.toString()
            val cameraType = viewBinding.cameraType.text.toString()
            val pwd = viewBinding.pwd.text.toString()

            // All four URL and camera fields must be non-empty; otherwise a toast is shown and
            // nothing is saved.
            if (url.isNotEmpty() && urlImg.isNotEmpty() && cameraType.isNotEmpty() && apiBaseQcUrl.isNotEmpty() && pwd != null) {
                val settingsBean = SettingsBean(url, urlImg, apiBaseQcUrl,cameraType,pwd)
                RcLog.info("======本地数据 ${cameraType}")
                // Saving before switching lets SplashActivity's getUrlBase see the new values, and
                // finish keeps Back from returning here.
                SharedPreferencesHelper.saveUrlBase(this, settingsBean)
                UiManager.switcherCashier(this, SplashActivity::class.java)
                finish()
            }else{
                showToast("配置信息不能为空")
            }
        }
        // Opens the system Settings screen.
        viewBinding.blu.setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
            startActivity(intent)
        }
    }
}
