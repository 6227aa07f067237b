/*
 * A face-login screen that shows the lab's department, room and logo, runs a camera preview that
 * outlines detected faces, and every 4 seconds captures a photo and sends it to a face-comparison
 * API, optionally limited to a list of user ids. A match leads to a card-validation request whose
 * role flags either deny access or open an authentication dialog, setting ChemicalApp.responsibles
 * and administrators on the way. Two main-thread handlers do the timing: handlerBack runs the
 * capture loop and the dialog countdown, and countHandler runs a 30-second page timeout. onDestroy
 * clears both handlers. The IC-card and scan buttons hand the same extras on to the other login
 * screens.
 */
package com.example.chemical.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityFacialLoginBinding
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.AuthenticationDialog
import com.example.chemical.weidith.CustomDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import com.rc.httpcore.vo.request.FaceCompareReq
import io.fotoapparat.Fotoapparat
import io.fotoapparat.facedetector.processor.FaceDetectorProcessor
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.HttpException

class FacialLoginActivity : BaseCountDownActivity<ActivityFacialLoginBinding>() {

    /**
     * Assigned only in authenticationDialog, so it stays null until a face has matched; onDestroy
     * reaches it with a safe call, while countdownRunnable assumes it is set.
     */
    private var mDialogsAut: AuthenticationDialog? = null
    /**
     * Built in initViews; stop and takePicture elsewhere rely on initViews having run first.
     */
    private lateinit var mFotoapparat: Fotoapparat

    /**
     * Received from the dialog's onUpView callback; countdownRunnable writes to it with !!, so the
     * dialog must have delivered it before the first tick.
     */
    private var mTvView: TextView? = null
    override fun createViewBinding() = ActivityFacialLoginBinding.inflate(LayoutInflater.from(this))

    private val handlerBack = Handler(Looper.getMainLooper())
    /**
     * Starts at 5 and is never reset, so the dialog shows 5 down to 1 at one-second ticks and
     * closes on the sixth tick, about 5 seconds after it opens.
     */
    private var timeLeftInSeconds = 5
    /**
     * The page closes after this delay whatever state it is in; the return label shows
     * confs.backTime, not this value.
     */
    private val totalTimeInMillis: Long = 30000
    /**
     * Kept apart from handlerBack so that clearing it cancels only the page timeout.
     */
    private val countHandler = Handler(Looper.getMainLooper())

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        //播放人脸登录提示音
        MediaPlayerHelper.playRawMp3(this, R.raw.login_ren_lian)

        // 在你的代码中获取TextView的引用并设置文本
        val deptNameTextView: TextView = getViewBinding().deptName
        // Shows "dept-room"; confs!! throws if the app configuration has not been loaded.
        deptNameTextView.text = "${ChemicalApp.confs!!.deptName}" + "-" + "${ChemicalApp.confs!!.roomNum}"
        // 使用Glide来加载图像
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(getViewBinding().image)

        // If the faceList extra is missing, the !! throws, the empty catch swallows it, and the
        // comparison then runs with no id filter.
        var strFaceList = ""
        try {
            val faceList = intent.getStringExtra("faceList")
            strFaceList = faceList!!
        } catch (e: Exception) {

        }
        val mtypes = intent.getStringExtra("mtypes")
        try {
            // "1" hides the whole alternative-login row, "4" hides only scan and "5" hides only
            // swipe; null or any other value leaves all entries visible.
            when (mtypes) {
                "1" -> {
                    getViewBinding().linType.visibility = View.GONE
                }
                "4" -> {
                    getViewBinding().tvScan.visibility = View.GONE
                }
                "5" -> {
                    getViewBinding().tvSwipe.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
        // These extras go on to the next login screen, so it gets the same mtypes and face list.
        val mIntent = mutableMapOf<String, String>()
        if (mtypes != null) {
            mIntent["mtypes"] = mtypes
        }

        if (strFaceList.length > 0) {
            // The field gets the list without its brackets, so "[a,b]" becomes "a,b" for userIds,
            // while the forwarded extra keeps the bracketed original.
            faceList = strFaceList.removeSurrounding("[", "]")
            mIntent["faceList"] = strFaceList
        }

        //刷IC卡登录
        getViewBinding().tvSwipe.setOnClickListener {
            //刷IC卡登录
            UiManager.switcher(this, mIntent, SwipeActivity::class.java)
            // Finishing triggers onDestroy, which releases the camera and handlers before the
            // other login screen takes over.
            finish()
        }

        //扫码登录
        getViewBinding().tvScan.setOnClickListener {
            //扫码登录
            UiManager.switcher(this, mIntent, ScanLoginActivity::class.java)
            finish()
        }

        getViewBinding().tvReturn.text="返回"+ ChemicalApp.confs!!.backTime+"s"

        //返回
        getViewBinding().tvReturn.setOnClickListener {
            finish()
        }
        // FACE_TAG 0 picks the front lens, and any other value picks the back lens; the detector
        // listener redraws the overlay rectangles for each processed frame.
        mFotoapparat = Fotoapparat
            .with(this)
            .into(getViewBinding().cameraView)           // view which will draw the camera preview
            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
            .frameProcessor(
                FaceDetectorProcessor.with(this)
                    .listener {
                        getViewBinding().rectanglesView.setRectangles(it)
                    }
                    .build())
            .logger(loggers(logcat(), fileLogger(this)))
            .build()

        mFotoapparat.stop()
        mFotoapparat.start()

        // The first capture runs at once, and the 30-second timeout is armed alongside it.
        handlerBack.post(countdownRunnableTwo)
        countHandler.postDelayed({
            // 倒计时结束，关闭页面
            finish()
        }, totalTimeInMillis)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        RcLog.info("=============onDestroy")
        // The first try block stops the camera and removes every pending capture and countdown
        // tick, so none runs against a destroyed activity; with a second block, the timeout and
        // dialog are still cleaned up if the first one throws.
        try {
            mFotoapparat.stop()
            handlerBack?.removeCallbacks(countdownRunnable)
            handlerBack?.removeCallbacks(countdownRunnableTwo)
            handlerBack.removeCallbacksAndMessages(null)
            dismissLoading()
        } catch (e: Exception) {
        }
        try {
            countHandler.removeCallbacksAndMessages(null)
            mDialogsAut?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Re-posts itself every second while time remains, then dismisses the dialog and leaves the
     * screen.
     */
    private val countdownRunnable: Runnable =
        object : Runnable {
            override fun run() {
                if (timeLeftInSeconds > 0) {
                    mTvView!!.text = "" + timeLeftInSeconds + "秒后自动返回首页"
                    timeLeftInSeconds--
                    handlerBack.postDelayed(this, 1000) // 每秒钟更新时间
                } else {
                    // 倒计时结束，关闭弹窗并退出
                    mDialogsAut!!.dismiss();
                    finish()
                }
            }
        }

    /**
     * Repeats every 4 seconds until authenticationDialog or onDestroy removes it from handlerBack.
     */
    private val countdownRunnableTwo: Runnable =
        object : Runnable {
            override fun run() {
                takePicture()
                handlerBack.postDelayed(this, 4000) // 每4秒拍照比对一次
            }
        }

    private fun takePicture() {
        RcLog.info("=======111人脸登录任务进行中")
        // Millisecond precision keeps the file names distinct between captures in the app's
        // external "photos" directory.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
        val formattedDate = sdf.format(Calendar.getInstance().time)
        val fileName = "$formattedDate.jpg"
        val photoFile = File(getExternalFilesDir("photos"), fileName)
        try {
            // The upload starts only once the file has been saved; an exception here is swallowed,
            // so the loop still fires again 4 seconds later.
            mFotoapparat.takePicture()
                .saveToFile(photoFile)
                .whenAvailable {
                    callFaceMatchingApi(photoFile)
                }
        } catch (e: Exception) {

        }
    }

    /**
     * Set only when a non-empty faceList extra arrived; callFaceMatchingApi checks isInitialized
     * and sends "" otherwise.
     */
    private lateinit var faceList: String

    //比对头像
    private fun callFaceMatchingApi(featureData: File) {
        // The photo is deleted on both success and error; a match is stored in
        // ChemicalApp.userData and chained into authenticationInfo with the global subjectId,
        // which !! requires to be set.
        showLoading("比对中....")
        val mReq = FaceCompareReq()
        mReq.data = null
        mReq.userIds = if (::faceList.isInitialized) faceList else ""
        val disposable = ApiRepository.faceCompare(featureData,mReq)
            .subscribe({
                dismissLoading()
                featureData.delete()
                ChemicalApp.userData = it
                // 身份证信息验证
                authenticationInfo(it.userId, ChemicalApp.subjectId!!)
            }, {
                dismissLoading()
                featureData.delete()
                throwableView(it)
            })
        addDisposable(disposable)
    }

    //身份证信息验证
    private fun authenticationInfo(userId: String, subId: String) {
        showLoading("验证中...")
        val disposable = ApiRepository.userCardValidation(userId, subId)
            .subscribe({
                dismissLoading()
                // 判断是否位实验室负责人、设备管理员、测试人员
                val isDepartStorekeepers = it.cabinetAdmin == false && it.belongUser == false
                        && it.toipcUser == false && it.safeUser == false && it.collegeAdmin == false
                        && it.schoolLevelAdmin == false && it.adminUser == false
                // Both roles are reset before branching so that no role from an earlier login
                // survives.
                ChemicalApp.responsibles=false
                ChemicalApp.administrators=false
                if (isDepartStorekeepers) {
                    //没有任何身份的人员不允许操作
                    HttpClient.setToken(null)
                    ChemicalApp.userData = null
                    customDialogView(
                        2,
                        "身份认证不通过"
                    )
                } else {
                    // Checks run in priority order: a user with collegeAdmin and cabinetAdmin both
                    // true gets only administrators=true, because the first branch wins.
                    if (it.schoolLevelAdmin==true||it.collegeAdmin==true){
                        //学校、学院管理员
                        ChemicalApp.administrators=true
                        authenticationDialog(it.faceImg, it.userName)
                    }else if (it.adminUser==true||it.safeUser==true||it.cabinetAdmin==true){
                        //设备管理员
                        ChemicalApp.responsibles=true
                        authenticationDialog(it.faceImg, it.userName)
                    }else if (it.belongUser==true||it.toipcUser==true){
                        //责任人
                        ChemicalApp.responsibles=false
                        ChemicalApp.administrators=false
                        authenticationDialog(it.faceImg, it.userName)
                    }else{
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        customDialogView(
                            2,
                            "身份认证不通过"
                        )
                    }
                }
            }, {
                dismissLoading()
                throwableView(it)
            })
        addDisposable(disposable)
    }


    //人脸对比信息
    private fun authenticationDialog(faceImg: String?, userName: String?) {
        // Stopping the camera and the capture loop prevents further comparisons while the dialog
        // is open.
        mFotoapparat.stop()
        handlerBack.removeCallbacks(countdownRunnableTwo)
        MediaPlayerHelper.playRawMp3(this, R.raw.login_ren_zheng_tong_hua)
        val subName = ChemicalApp.confs!!.subName
        val deptName = ChemicalApp.confs!!.deptName
        // The room label joins the building name and floor name with no separator.
        val roomName = ChemicalApp.confs!!.buildName + ChemicalApp.confs!!.floorName
        mDialogsAut = AuthenticationDialog(
            this,
            faceImg,
            subName,
            deptName,
            roomName,
            userName,
            object : AuthenticationDialog.IClickLit {
                override fun onUpView(tvView: TextView) {
                    mTvView = tvView
                }
            })
        mDialogsAut!!.show()
        handlerBack.post(countdownRunnable)
        // 添加触摸监听器
        mDialogsAut!!.window?.decorView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Decor-view coordinates are relative to the dialog, so a touch outside it gives a
                // negative value or one beyond the width or height.
                val x = event.x
                val y = event.y
                val dialogView = mDialogsAut!!.window?.decorView

                // 判断触摸点是否在弹窗外部
                if (dialogView != null && (x < 0 || x > dialogView.width || y < 0 || y > dialogView.height)) {
                    // 点击了弹窗外部关闭弹窗
                    mDialogsAut!!.dismiss()
                    finish()
                    // Returning true consumes the outside touch after the dialog and the screen
                    // are closed.
                    return@setOnTouchListener true
                }
            }
            false
        }

    }

    /**
     * Network callbacks can arrive after the screen has finished, so the dialog is shown only
     * while the activity is still alive.
     */
    private fun customDialogView(types: Int, msg: String) {
        val errorDialog = CustomDialog(this, types, msg)
        if (!isFinishing && !isDestroyed) {
            // 显示错误对话框
            errorDialog.show()
        }
    }

    private fun throwableView(throwable: Throwable) {
        // A NetException with no message falls back to showing its code; any throwable type not
        // listed yields null and no dialog.
        val msg = when (throwable) {
            is NetException -> {
                if (throwable.message.isNullOrEmpty()) {
                    "接口请求失败(${throwable.code})"
                } else {
                    "${throwable.message}"
                }
            }
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is ConnectException -> "无法连接服务器，请检查网络"
            is HttpException -> "服务器繁忙，请稍后重试"
            else -> null
        }
        msg?.let {
            customDialogView(2, "${msg}")
        }
    }

}
