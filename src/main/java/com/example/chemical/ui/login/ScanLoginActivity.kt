/*
 * Shows a login QR code and polls the server until someone scans it, then checks that person's
 * roles before letting them in. initViews builds the code from a timestamp, the device's Ethernet
 * MAC and the subject id, draws it, and starts MyHandler, which calls logInAuthScan every three
 * seconds. A successful lookup stops polling, stores the user in ChemicalApp and calls
 * authenticationInfo. That call either sets the role flags and opens an AuthenticationDialog whose
 * five-second countdown finishes the activity, or shows an error dialog. Buttons switch to face or
 * card login and pass on the mtypes and faceList extras.
 */
package com.example.chemical.ui.login

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityScanLoginBinding
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.TimesUils
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.AuthenticationDialog
import com.example.chemical.weidith.CustomDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lztek.toolkit.Lztek
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository

class ScanLoginActivity : BaseCountDownActivity<ActivityScanLoginBinding>() {
    override fun createViewBinding(): ActivityScanLoginBinding {
        return ActivityScanLoginBinding.inflate(LayoutInflater.from(this))
    }

    private var mLztek: Lztek? = null
    /**
     * Built from the MAC in initViews before polling starts, so the non-null assertion in
     * logInAuthScan holds for every tick.
     */
    private var mDeviceNum: String? = null
    /**
     * Repeating timer: start waits 3000 ms before the first callback, and run posts itself again
     * only after the callback returns, so the ticks run back to back and never overlap.
     */
    class MyHandler(private val callback: () -> Unit) {
        /**
         * The no-argument Handler binds to the looper of the creating thread; as a field of an
         * activity it is created on the main thread, so callbacks can touch views.
         */
        private val handler = Handler()
        private val interval: Long = 3000
        private val runnable = object : Runnable {
            override fun run() {
                callback()
                handler.postDelayed(this, interval)
            }
        }

        fun start() {
            handler.postDelayed(runnable, interval)
        }

        /**
         * Both removals clear the same pending tick, because nothing else posts to this handler;
         * calling stop twice, as happens after a successful scan followed by onDestroy, is
         * harmless.
         */
        fun stop() {
            handler.removeCallbacks(runnable)
            // 可选：清除任何未处理的回调
            handler.removeCallbacksAndMessages(null)
        }
    }
    private val myHandler = MyHandler(::logInAuthScan)
    /**
     * ChemicalApp.confs must already be loaded, or the non-null assertions throw here.
     */
    override fun initData() {
        super.initData()
        MediaPlayerHelper.playRawMp3(this,R.raw.login_wei_xin_sao_ma)
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL+ ChemicalApp.confs!!.circularLogo).apply(
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(viewBinding.image)

        val types = intent.getStringExtra("mtypes")
        val map = mutableMapOf<String,String>()
        if (types != null) {
            map["mtypes"] = types
        }
        // 根据mtypes的值设置按钮的可见性
        when (types) {
            "1" -> viewBinding.linType.visibility = View.GONE
            "6" -> {
                viewBinding.tvFace.visibility = View.GONE
            }
        }
        // 从intent获取人脸ID列表
        try {
            val faceList = intent.getStringExtra("faceList")
            if (faceList != null) {
                map["faceList"] = faceList
            }
        }catch (_:Exception){}


        // initViews sets listeners on these same views, and setOnClickListener keeps only the last
        // one, so whichever of initData and initViews runs later decides what a click does.
        viewBinding.tvFace.setOnClickListener {
            UiManager.switcher(this,map,FacialLoginActivity::class.java)
            finish()
        }
        viewBinding.tvCrad.setOnClickListener {
            UiManager.switcher(this,map,SwipeActivity::class.java)
            finish()
        }


    }
    /**
     * Drives countdownRunnable on the main looper, separate from MyHandler's polling.
     */
    private val handlerBack: Handler = Handler(Looper.getMainLooper())
    private var mDialogsAut: AuthenticationDialog? = null
    private var mTvView: TextView? = null

    /**
     * With a start of 5, the dialog reads 5, 4, 3, 2, 1 at one-second steps, and the sixth run
     * (about five seconds after the first post) dismisses it and finishes the activity.
     */
    private var timeLeftInSeconds = 5
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (timeLeftInSeconds > 0) {
                // 更新UI
                mTvView!!.text = "$timeLeftInSeconds" + "秒后自动返回首页"
                timeLeftInSeconds--
                // 1秒后更新
                handlerBack.postDelayed(this, 1000)
            } else {
                // 倒计时结束，关闭对话框并退出页面
                mDialogsAut!!.dismiss()
                finish()
            }
        }
    }
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Unlike initData, "5" hides the card button here.
        val types = intent.getStringExtra("mtypes")
        // 根据mtypes的值设置按钮的可见性
        when (types) {
            "1" -> viewBinding.linType.visibility = View.GONE
            "5" -> viewBinding.tvCrad.visibility = View.GONE
        }
        val map = mutableMapOf<String,String>()
        if (types != null) {
            map["mtypes"] = types
        }
        viewBinding.tvFace.setOnClickListener {
            // faceList is read when the button is clicked, not when the screen opens.
            val faceList = intent.getStringExtra("faceList")
            if (faceList != null) {
                map["faceList"] = faceList
            }
            UiManager.switcher(this,map,FacialLoginActivity::class.java)
            finish()
        }

        viewBinding.tvCrad.setOnClickListener {
            UiManager.switcher(this,map,SwipeActivity::class.java)
            finish()
        }
        // This timestamp is embedded in the QR as code, and each poll sends the same one.
        tamestamp = TimesUils.getCurrentDateTime() // 获取时间戳
        mLztek = Lztek.create(this)

        // For example, a MAC of aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF; the same string goes into
        // the QR text and into each getScanCode call.
        mDeviceNum = mLztek!!.ethMac.uppercase().replace(":","")
        RcLog.info("=========当前设备得mac地址$mDeviceNum")
        // Type is fixed at 11, and subjectId must be non-null here.
        val url = "https://qr.service.example/labTest?code=$tamestamp&subId=${ChemicalApp.subjectId!!}&type=11&macId=$mDeviceNum"
        loadQRCodeIntoImageView(url, 130, 130,viewBinding.img)
        // The first lookup happens 3 seconds after the code appears.
        myHandler.start()

        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

    }

    private var tamestamp = ""
    /**
     * Cleared only in the error branch, so after a success any further tick returns at once.
     */
    private var mScanPending = false
    private fun logInAuthScan() {
        // Only one lookup runs at a time; a tick that comes while one is pending is skipped.
        if (mScanPending) return
        mScanPending = true
        HttpClient.token = null
        showLoading("查询中...")

        RcLog.info("=获取时间作为code$tamestamp")
        // On error the flag is cleared so the next tick retries, and every failed tick opens its
        // own error dialog.
        val disposable = ApiRepository.getScanCode(mDeviceNum!!,tamestamp,ChemicalApp.subjectId!!).subscribe(
            {
                dismissLoading()
                // Polling stops before the validation request so no second lookup starts.
                myHandler.stop()
                ChemicalApp.userData = it
                val userId  = it.userId
                val subId  = ChemicalApp.subjectId!!
                //验证人员账号
                authenticationInfo(userId,subId)
            },
            {
                // 请求失败，处理异常
                dismissLoading()
                mScanPending = false
                throwableView(it)
            }
        )
        addDisposable(disposable)

    }

    /**
     * Checks the roles in priority order and sets the two ChemicalApp flags that the next screens
     * read.
     */
    private fun authenticationInfo(userId:String,subId:String) {
        showLoading("验证中...")
        val disposable = ApiRepository.userCardValidation(userId,subId).subscribe(
            {
                // 请求成功，处理成功返回的数据
                dismissLoading()
                // The flags are nullable, and null is neither == false nor == true. A user whose
                // flags are all null skips this rejection, matches none of the checks below, and
                // ends at the fallback rejection.
                val notB = it.cabinetAdmin == false && it.belongUser == false && it.toipcUser == false && it.safeUser == false && it.collegeAdmin == false && it.schoolLevelAdmin == false && it.adminUser == false

                ChemicalApp.responsibles = false
                ChemicalApp.administrators = false
                if (notB){
                    HttpClient.token = null
                    ChemicalApp.userData = null
                    customDialogView(2, "当前身份不符合")
                    return@subscribe
                }
                // Checked first, so a college admin who is also safeUser gets administrators =
                // true while responsibles stays false.
                if (it.schoolLevelAdmin == true || it.collegeAdmin == true){
                    ChemicalApp.administrators = true
                    authenticationDialog(it.faceImg,it.userName)
                    return@subscribe
                }
                if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true){
                    ChemicalApp.responsibles = true
                    authenticationDialog(it.faceImg,it.userName)
                    return@subscribe
                }

                // Plain members pass with both flags false.
                if (it.belongUser == true || it.toipcUser == true){
                    ChemicalApp.responsibles = false
                    ChemicalApp.administrators = false
                    authenticationDialog(it.faceImg,it.userName)
                    return@subscribe
                }
                HttpClient.token = null
                ChemicalApp.userData = null
                customDialogView(2, "当前身份不符合")
            },
            {
                // 请求失败，处理异常
                dismissLoading()
                // A failed validation clears the token and user data, so no half-logged-in user
                // remains.
                HttpClient.token = null
                ChemicalApp.userData = null
                throwableView(it)
            }
        )
        addDisposable(disposable)
    }


    /**
     * Returns null only when ZXing throws WriterException; otherwise it copies the matrix pixel by
     * pixel (130 × 130 = 16,900 setPixel calls for this screen).
     */
    private fun generateQRCode(text: String, width: Int, height: Int): Bitmap? {
        try {
            val writer = MultiFormatWriter()
            val bitMatrix: BitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // In ARGB_8888 int form these are opaque black for set modules and opaque
                    // white for clear ones.
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) -0x1000000 else -0x1)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
    private fun loadQRCodeIntoImageView(text: String, width: Int, height: Int, imageView: ImageView) {
        val bitmap = generateQRCode(text, width, height)
        // If encoding failed, the image view keeps whatever it showed before.
        if (bitmap != null) {
            Glide.with(this)
                .load(bitmap)
                .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageView)
        }
    }


    /**
     * Both handlers re-post runnables that hold this activity, so they are removed here to stop
     * ticks from reaching views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        myHandler.stop()
        try {
            handlerBack.removeCallbacks(countdownRunnable)
        }catch (_: java.lang.Exception){}
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun authenticationDialog(imgUrl:String?, name:String?
    ) {
        // The countdown starts right after show. A touch outside the dialog's decor view ends the
        // login the same way the countdown does: dismiss, then finish.
        MediaPlayerHelper.playRawMp3(this,R.raw.login_ren_zheng_tong_hua)
        val school = ChemicalApp.confs!!.subName
        val dep = ChemicalApp.confs!!.deptName
        val room = "${ChemicalApp.confs!!.buildName}${ChemicalApp.confs!!.floorName}"

        val dialog = AuthenticationDialog(this,imgUrl,school,dep,room,name, object :
            AuthenticationDialog.IClickLit {
            override fun onUpView(tvView: TextView) {
                mTvView = tvView
            }
        })
        mDialogsAut = dialog
        dialog.show()
        handlerBack.post(countdownRunnable)
        mDialogsAut!!.window?.decorView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The coordinates are relative to the decor view, so values below zero or beyond
                // its width or height mean the touch fell outside it.
                val x = event.x
                val y = event.y
                val view = mDialogsAut!!.window?.decorView
                // 检查触摸事件是否发生在根视图之外
                if (view != null && (x < 0 || x > view.width || y < 0 || y > view.height)) {
                    // 用户点击了对话框之外的地方，关闭对话框
                    mDialogsAut!!.dismiss()
                    finish()
                    return@setOnTouchListener true
                }
            }
            false
        }

    }

    private fun customDialogView(types: Int, msg: String?) {
        val mCustomDialog = CustomDialog(this, types,msg)
        // Skipped once the activity is finishing or destroyed, since a dialog cannot attach to a
        // dead window.
        if (!isFinishing && !isDestroyed){
            mCustomDialog.show()
        }
    }

    private fun throwableView(throwable: Throwable) {
        // A throwable with no message shows the text "null", because toString on a null String?
        // returns that.
        RcLog.info(throwable.message.toString())
        customDialogView(2,throwable.message.toString())
    }
}
