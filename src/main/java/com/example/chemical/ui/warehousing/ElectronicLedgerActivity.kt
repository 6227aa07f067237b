/*
 * Ledger home screen: it shows the logged-in user, the department and room, and a live clock, and
 * it links to labeling, logout and gas cylinder label printing. initViews wires the buttons, and
 * initData fills in the user details and starts the TimeUpdater, which onDestroy stops. The
 * cylinder button opens a dialog, and any non-empty text from it goes to labelPrint. labelPrint
 * prints on a background thread through the USB port handle h, and each of its outcome branches
 * ends in closePort.
 */
package com.example.chemical.ui.warehousing

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.caysn.autoreplyprint.AutoReplyPrint
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityElectronicLedgerBinding
import com.example.chemical.ui.SplashActivity
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.BitmapUtils
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.AirBottleDialog
import com.example.chemical.weidith.CustomDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.sun.jna.Pointer

/**
 * @description 电子台账
 */
class ElectronicLedgerActivity : BaseCountDownActivity<ActivityElectronicLedgerBinding>() {

    /**
     * This is set only in initData, so onDestroy wraps stopUpdating in a try; if it was never set,
     * the uninitialized-property exception is swallowed there.
     */
    private lateinit var timeUpdater: TimeUpdater
    /**
     * Printer port handle. Pointer.NULL means no port is open, and closePort puts it back to that
     * value.
     */
    var h = Pointer.NULL

    override fun createViewBinding(): ActivityElectronicLedgerBinding =
        ActivityElectronicLedgerBinding.inflate(LayoutInflater.from(this))

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The !! on confs here, and on userData below, throws unless configuration and login data
        // were loaded before this screen opens.
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
        viewBinding.tvOutLogin.setOnClickListener {
            // The session is cleared in the lambda passed to callLogoutApi, using the same steps
            // as ChemicalLogoutCallback.
            callLogoutApi {
                ChemicalApp.userData = null
                HttpClient.token = null
                ChemicalApp.subjectId = null
                UiManager.switcherCashier(this, SplashActivity::class.java)
            }
        }
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        viewBinding.chemicalLabeling.setOnClickListener {
            UiManager.switcher(this, ChemicalLabelingActivity::class.java)
        }
        viewBinding.cylinderLabel.setOnClickListener {
            AirBottleDialog(this, object :AirBottleDialog.ILintDate{
                override fun onLintDate(cont: String) {
                    if (cont.isNotEmpty()) {
                        labelPrint(cont)
                    }
                }
            }).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        val mainLooper = Looper.getMainLooper()
        // The handler is bound to the main looper, so the clock callback can write to the view.
        val handler = Handler(mainLooper)
        timeUpdater = TimeUpdater(handler) { currentTime ->
            viewBinding.nowTime.text = currentTime
        }
        // 启动定时更新
        timeUpdater.startUpdating()

        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        // Image URLs are the image base URL plus the stored relative path, for both the avatar and
        // the logo.
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止定时更新
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {
        }
    }

    internal fun labelPrint(rfid: String) {
        Thread() {
            // Here this is the activity, so overlapping print requests run one at a time and never
            // swap h in the middle of a job.
            synchronized(this) {
            try {
                // If opening the port throws, the error is only logged, and the steps below run
                // with h unchanged.
                try {
                    h = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E", 1)
                } catch (e: Exception) {
                    RcLog.info("初始化异常")
                }
                // If airBottlePrint returns null, the !! throws, and the outer catch closes the
                // port.
                val bitmap = BitmapUtils.airBottlePrint(rfid)
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(h)
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    h,
                    bitmap!!.width,
                    bitmap.height, bitmap, 1, 0
                )
                AutoReplyPrint.INSTANCE.CP_Label_PagePrint(h, 1)
                // The half-cut result decides the outcome. True plays the sound, prompts the user
                // to paste the label and closes the port; false closes the port and logs.
                if (AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(h)) {
                    MediaPlayerHelper.playRawMp3(this, R.raw.zhantiefrid)
                    // The dialog must be created on the UI thread, not on this worker thread.
                    runOnUiThread { customDialogView(0, "请将二维码粘贴在RFID标签上") }
                    closePort()
                } else {
                    closePort()
                    RcLog.info("=====异常2222")
                }
            } catch (e: Exception) {
                closePort()
                RcLog.info("=======异常${e.message}")
            }
            }
        }.start()
    }
    /**
     * Closes only a handle that is open, then resets h, so a second call does nothing.
     */
    private fun closePort() {
        if (h !== Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(h)
            h = Pointer.NULL
        }
    }
    private fun customDialogView(types: Int, msg: String) {
        // The print thread can finish after the screen has closed, so no dialog is shown on a
        // finishing or destroyed activity.
        if (!isFinishing && !isDestroyed) {
            CustomDialog(this, types, msg).show()
        }
    }
}
