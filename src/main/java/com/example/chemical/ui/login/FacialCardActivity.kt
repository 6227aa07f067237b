/*
 * Runs a two-step login: a scanned card number is looked up and its roles are checked, and then
 * camera photos are compared against that card's user. Input from mPortScanHelper goes to
 * handleScanEvent, which calls authenticationInfo, and a passing role calls getFaceBack.
 * getFaceBack builds the camera and starts countdownRunnableTwo, which captures a photo every 4 s
 * and sends it to callFaceMatchingApi. A match opens authenticationDialog, whose countdownRunnable
 * finishes the screen after about 5 s. mHandleScanEvent gates new scans, faceList carries the
 * card's user id into the comparison, and every rejection clears ChemicalApp.userData and the
 * HttpClient token.
 */
package com.example.chemical.ui.login

import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityFacialCardBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.MediaPlayerHelper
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

/** 人脸刷卡 **/
class FacialCardActivity : BaseCountDownActivity<ActivityFacialCardBinding>(){

    /**
     * Created in authenticationDialog. countdownRunnable dereferences it with !!, so that runnable
     * must only be posted after this is set.
     */
    private var mDialogsAut: AuthenticationDialog? = null
    /**
     * Built only in getFaceBack, after the card passes validation. onResume therefore checks
     * isInitialized, and the stop calls in the lifecycle methods are wrapped in try so an unbuilt
     * camera does not throw.
     */
    private lateinit var mFotoapparat: Fotoapparat
    private var mUsbReceiver: UsbReceiver? = null
    /**
     * Scan gate, set to true when a scan is accepted. Only failure paths reset it, so after a
     * successful card check all further scans are ignored.
     */
    internal var mHandleScanEvent = false
    private var mFaceImg: String? = null
    /**
     * Holds the userId returned by the card lookup. It is sent as userIds in the comparison
     * request and must equal the userId that comes back.
     */
    private var faceList: String? = null
    private var mUserName:String = ""
    /**
     * Supplied by the dialog through onUpView. countdownRunnable writes to it with !!, so it
     * relies on the dialog having handed over its TextView before the first tick.
     */
    private var mTvView: TextView? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Shared by the 4-second capture loop and the 1-second dialog countdown. onDestroy clears
     * every message on it.
     */
    private val handlerBack = Handler(Looper.getMainLooper())
    /**
     * 10 * 4 * 1000 = 40000 ms, the hard limit on time spent on this screen.
     */
    private val totalTimeInMillis: Long = (10 * 4 * 1000).toLong() // 40秒
    /**
     * Trace: the ticks show 5, 4, 3, 2 and 1, and the sixth tick, at about 5 s, sees 0 and closes
     * the screen.
     */
    private var timeLeftInSeconds = 5

    override fun createViewBinding(): ActivityFacialCardBinding {
        return ActivityFacialCardBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Kept separate from handlerBack so the 40 s timeout can only be removed in onDestroy.
     */
    private val countHandler = Handler(Looper.getMainLooper())
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
        MediaPlayerHelper.playRawMp3(this,R.raw.login_shua_ka)
        // confs is assumed non-null here and below. This label is set once and is not counted down
        // in this class.
        viewBinding.tvReturn.text = "返回"+ChemicalApp.confs!!.backTime+"s"
        viewBinding.tvReturn.setOnClickListener { finish() }
        // Removing before posting keeps a single capture loop running even if the button is
        // pressed repeatedly.
        viewBinding.butAgain.setOnClickListener {
            handlerBack.removeCallbacks(countdownRunnableTwo)
            handlerBack.post(countdownRunnableTwo)
        }
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL+ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
        // Finishes the activity 40 s after start, whatever stage the login has reached.
        countHandler.postDelayed({
            finish()
        }, totalTimeInMillis)
    }

    override fun onResume() {
        super.onResume()
        // This first access creates the lazy mPortScanHelper.
        mPortScanHelper.onResume()
        // The null check inside keeps repeated onResume calls from registering a second receiver.
        registerUsbBroadcast()
        if (::mFotoapparat.isInitialized) {
            mFotoapparat.start()
        }
    }

    /**
     * Captures a photo, then reschedules itself 4000 ms later. It keeps running after a mismatch
     * or an error, and stops only when authenticationDialog, the retry button or onDestroy removes
     * it.
     */
    private val countdownRunnableTwo: Runnable = object : Runnable {
        override fun run() {
            RcLog.info("=======刷卡人脸认证中")
            takePicture()
            handlerBack.postDelayed(this, 4000)
        }
    }

    private fun takePicture() {
        // The timestamp goes down to milliseconds, so captures taken 4 s apart never share a file
        // name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
            .format(Calendar.getInstance().time)
        val photoFile = File(getExternalFilesDir("photos"), "$timestamp.jpg")

        // The comparison starts only once the photo has been written to disk.
        mFotoapparat.takePicture().saveToFile(photoFile).whenAvailable {
            callFaceMatchingApi(photoFile)
        }
    }

    private fun callFaceMatchingApi(featureData: File) {
        showLoading("比对中....")
        val req = FaceCompareReq().apply {
            // Only the photo file and the expected user id go to the server.
            this.data = null
            this.userIds = faceList
        }
        addDisposable(
            ApiRepository.faceCompare(featureData, req)
                .subscribe({
                    dismissLoading()
                    // The photo is deleted in both the success and error handlers, so captures do
                    // not pile up in the photos folder.
                    featureData.delete()
                    // Kotlin's null-safe String?.equals is used. If faceList is null, this matches
                    // only when the returned userId is also null.
                    if (faceList.equals(it.userId)) {
                        ChemicalApp.userData = it
                        authenticationDialog()
                    } else {
                        // On a mismatch the loop stays running, so the next capture retries
                        // automatically.
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        customDialogView(2, "不是同一个人")
                    }
                }, {
                    dismissLoading()
                    featureData.delete()
                    // Errors show a dialog and clear the session, but capturing continues.
                    throwableView(it)
                    HttpClient.setToken(null)
                    ChemicalApp.userData = null
                })
        )
    }

    /**
     * Hides the scan prompt, shows the camera area and creates the camera pipeline. Only
     * authenticationInfo calls it, after a role check passes.
     */
    private fun getFaceBack() {
        viewBinding.radio.visibility = View.GONE
        viewBinding.rlResult.visibility = View.VISIBLE
        viewBinding.imgFace.visibility = View.GONE
        MediaPlayerHelper.playRawMp3(this,R.raw.login_ren_lian)
        HttpClient.setToken(null)
        mFotoapparat = (Fotoapparat
            .with(this)
            .into(viewBinding.cameraView)
            .lensPosition(
                when (Constants.FACE_TAG) {
                    // A FACE_TAG of 0 selects the front lens, and any other value selects the back
                    // lens.
                    0 -> front()
                    else -> back()
                }
            )
            .frameProcessor(
                FaceDetectorProcessor.with(this)
                    .listener { faces ->
                        viewBinding.rectanglesView.setRectangles(faces)
                    }.build()
            )
            .logger(loggers(
                logcat(),
                fileLogger(this)
            ))
            .build())
        mFotoapparat.stop()
        mFotoapparat.start()
        // The first capture runs right away; later captures follow every 4 s.
        handlerBack.post(countdownRunnableTwo)
    }

    private fun registerUsbBroadcast() {
        // The receiver is created and registered once per activity, and onDestroy unregisters it.
        if (null == mUsbReceiver) {
            val usbFilter = IntentFilter().apply {
                addAction("com.android.example.USB_PERMISSION")
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
                addAction("android.hardware.usb.action.USB_STATE")
            }
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, usbFilter)
        }
    }

    /**
     * Looks up the scanned card. On success it stores the user, the faceList id and the name, then
     * chains into authenticationInfo without dismissing the loading indicator.
     * ChemicalApp.subjectId must be non-null there.
     */
    internal fun handleScanEvent(cont: String) {
        HttpClient.setToken(null)
        showLoading("登录中...")
        addDisposable(
            ApiRepository.cardNum(cont)
                .subscribe({
                    ChemicalApp.userData = it
                    faceList = it.userId
                    mUserName = it.userName
                    authenticationInfo(it.userId ,ChemicalApp.subjectId!!)
                }, {
                    dismissLoading()
                    throwableView(it)
                    // Resetting the gate lets the next scan be processed.
                    mHandleScanEvent = false
                })
        )
    }


    /**
     * Ignores blank content and anything scanned while a previous scan is still in progress.
     */
    private val mPortScanHelper: PortScanHelper by lazy {
        PortScanHelper(this, object : OnSerialScanListener {
            override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
                if (mHandleScanEvent || content.isBlank()) {
                    return
                }
                RcLog.info("==========当前usb返回参数")
                mHandleScanEvent = true
                handleScanEvent(content)
            }
        })
    }

    /**
     * Sorts the validation response into a role. A user with all seven flags false is rejected.
     * Because of the == false comparisons, a null flag makes admin false, and if no flag is true
     * the request falls through to the final rejection branch.
     */
    private fun authenticationInfo(userId:String ,subId: String) {
        showLoading("验证中...")
        addDisposable(
            ApiRepository.userCardValidation(userId ,subId)
                .subscribe({
                    dismissLoading()
                    val admin =
                        (it.cabinetAdmin == false
                                && it.belongUser == false
                                && it.toipcUser == false
                                && it.safeUser == false
                                && it.collegeAdmin == false
                                && it.schoolLevelAdmin == false
                                && it.adminUser == false)
                    // Both role flags are cleared before branching, so a previous user's role
                    // never carries over.
                    ChemicalApp.setResponsibles(false)
                    ChemicalApp.setAdministrators(false)
                    if (admin) {
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        mHandleScanEvent = false
                        customDialogView(2, "身份验证不通过")
                    } else if(it.schoolLevelAdmin == true || it.collegeAdmin == true) {
                        ChemicalApp.setAdministrators(true)
                        mFaceImg = it.faceImg
                        getFaceBack()
                    } else if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                        ChemicalApp.setResponsibles(true)
                        mFaceImg = it.faceImg
                        getFaceBack()
                    } else if( it.belongUser == true || (it.toipcUser == true)){
                        ChemicalApp.setResponsibles(false)
                        ChemicalApp.setAdministrators(false)
                        mFaceImg = it.faceImg
                        getFaceBack()
                    } else {
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        mHandleScanEvent = false
                        customDialogView(2, "身份验证不通过")
                    }
                }, {
                    dismissLoading()
                    throwableView(it)
                    HttpClient.setToken(null)
                    ChemicalApp.userData = null
                    mHandleScanEvent = false
                })
        )
    }

    override fun initData() {
        super.initData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Rewrites the dialog text each second until the count reaches 0, then dismisses the dialog
     * and finishes.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (timeLeftInSeconds > 0) {
                mTvView!!.text ="${timeLeftInSeconds}秒后自动返回首页"
                timeLeftInSeconds--
                handlerBack.postDelayed(this, 1000)

            } else {
                mDialogsAut!!.dismiss()
                finish()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event is passed to the scan helper first and is still dispatched normally
        // afterwards.
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        mPortScanHelper.onPause()
        try {
            mFotoapparat.stop()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        try {
            mFotoapparat.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * In the first try, a throw from mFotoapparat.stop() skips removeCallbacks. The
     * removeCallbacksAndMessages(null) below still clears both runnables.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPortScanHelper.onPause()
        unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
        try {
            mFotoapparat.stop()
            handlerBack.removeCallbacks(countdownRunnableTwo)
        } catch (e: Exception) {
        }
        try {
            handlerBack.removeCallbacks(countdownRunnable)
            handlerBack.removeCallbacksAndMessages(null)
        } catch (e: Exception) {}

        try {
            countHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {}
    }

    /**
     * 登录成功
     */
    private fun authenticationDialog() {
        // Stops capturing first, so a later photo cannot trigger another comparison while the
        // dialog is open.
        handlerBack.removeCallbacks(countdownRunnableTwo)
        MediaPlayerHelper.playRawMp3(this,R.raw.login_ren_zheng_tong_hua)
        mDialogsAut = AuthenticationDialog(
            this,
            mFaceImg,
            ChemicalApp.confs!!.subName,
            ChemicalApp.confs!!.deptName,
            ChemicalApp.confs!!.buildName+ChemicalApp.confs!!.floorName,
            mUserName,
            object : AuthenticationDialog.IClickLit{
                override fun onUpView(tvView: TextView) {
                    mTvView = tvView
                }
            })
        mDialogsAut!!.show()
        handlerBack.post(countdownRunnable)
        // Touch coordinates are relative to the dialog's decor view. A press outside its width or
        // height dismisses the dialog and ends the screen early.
        mDialogsAut!!.window?.decorView?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rawX = event.x
                val rawY = event.y

                // 检查点击的位置是否在Dialog外部
                val dialogWindow = mDialogsAut!!.window
                val decorView = dialogWindow?.decorView
                if (decorView != null && (rawX < 0 || rawX > decorView.width || rawY < 0 || rawY > decorView.height)) {
                    // 如果点击位置不在Dialog内部，关闭Dialog
                    mDialogsAut!!.dismiss()
                    finish()
                    return@setOnTouchListener true
                }
            }
            // 如果事件没有被上述代码处理，返回false
            false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {

    }

    /**
     * Dialog弹窗
     */
    private fun customDialogView(types: Int,msg: String) {
        // The dialog is built every time but shown only while the activity is alive, because
        // network callbacks can arrive after finish.
        val customDialog = CustomDialog(this, types,msg)
        if (!isFinishing && !isDestroyed) {
            customDialog.show()
        }
    }

    private fun throwableView(throwable: Throwable) {
        // For example, a NetException with code 500 and an empty message shows "接口请求失败(500)".
        // Exception types not listed map to null, and no dialog is shown.
        val message = when (throwable) {
            is NetException -> {
                if (throwable.message.isNullOrEmpty()) {
                    "接口请求失败(${throwable.code})"
                } else {
                    throwable.message!!
                }
            }
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is ConnectException -> "无法连接服务器，请检查网络"
            is HttpException -> "服务器繁忙，请稍后重试"
            else -> null
        }
        // 仅显示错误对话框
        message?.let { customDialogView(2, it) }
    }
}
