/*
 * A card-swipe login screen. PortScanHelper receives every key event through dispatchKeyEvent and
 * follows onResume/onPause; it reports scanned card content. handleScanEvent looks the card up,
 * then authenticationInfo checks the user's roles for the current subject and sets the app-wide
 * administrator and responsible flags. A match opens an AuthenticationDialog whose countdown on
 * handlerBack closes the screen, as does a touch outside the dialog. mHandleScanEvent drops
 * further scans while a login is in progress and is cleared on each failure path. Face and QR
 * login buttons forward the mtypes and faceList extras.
 */
package com.example.chemical.ui.login

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivitySwipeBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.MainActivity
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.AuthenticationDialog
import com.example.chemical.weidith.CustomDialog
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

class SwipeActivity : BaseCountDownActivity<ActivitySwipeBinding>() {
    /**
     * Registered at most once, because registerUsbBroadcast checks for null, and unregistered in
     * onDestroy.
     */
    private var mUsbReceiver: UsbReceiver? = null
    /**
     * Set only by authenticationDialog; the countdown and the outside-touch listener dereference
     * it with !!, so they must run only after the dialog exists.
     */
    private var mDialogsAut: AuthenticationDialog? = null
    /**
     * Delivered by the dialog's onUpView callback; the countdown writes to it with !!, so it must
     * be set before the first tick.
     */
    private var mTvView: TextView? = null


    override fun createViewBinding(): ActivitySwipeBinding {
        return ActivitySwipeBinding.inflate(LayoutInflater.from(this))
    }


    /**
     * Lazy, so it is built on first use in onResume or dispatchKeyEvent. Blank content is ignored,
     * and the flag is set before the hand-off so a second card swiped during the request is
     * dropped.
     */
    private val mPortScanHelper by lazy {
        PortScanHelper(this, object : OnSerialScanListener {
            override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
                if (!mHandleScanEvent && !content.isBlank()) {
                    mHandleScanEvent = true
                    handleScanEvent(content)
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        MediaPlayerHelper.playRawMp3(this, R.raw.login_shua_ka)
        EventBus.getDefault().register(this)
        with(viewBinding) {
            // ChemicalApp.confs must already be loaded; every !! on it in this class throws
            // otherwise.
            tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
            tvReturn.setOnClickListener {
                UiManager.switcherCashier(this@SwipeActivity, MainActivity::class.java)
            }
            // mtypes hides one login option: "1" hides linType, "4" hides tvWx and "6" hides
            // tvFace; any other value or a missing extra hides nothing.
            val userType = intent.getStringExtra("mtypes")
            if (userType != null)
                when (userType) {
                    "1" -> linType.visibility = View.GONE
                    "4" -> tvWx.visibility = View.GONE
                    "6" -> tvFace.visibility = View.GONE
                }
            deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
            Glide.with(this@SwipeActivity)
                .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo).apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.AUTOMATIC
                    )
                ).into(image)
            // Extras passed on to FacialLoginActivity or ScanLoginActivity so they see the same
            // mtypes and faceList.
            val mParams = mutableMapOf<String, String>()

            if (userType != null) {
                mParams["mtypes"] = userType
            }

            // If reading faceList throws, it is silently left out of mParams.
            try {
                val faceList = intent.getStringExtra("faceList")
                if (faceList != null)
                    mParams["faceList"] = faceList
            } catch (_: Exception) {
            }
            // Finishing after the switch removes this screen, so it is not left underneath the new
            // login screen.
            tvFace.setOnClickListener {
                UiManager.switcher(this@SwipeActivity, mParams, FacialLoginActivity::class.java)
                finish()
            }
            tvWx.setOnClickListener {
                if (userType != null)
                    mParams["mtypes"] = userType
                UiManager.switcher(this@SwipeActivity, mParams, ScanLoginActivity::class.java)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume()
        // Called on every resume; the null check inside keeps the receiver from being registered
        // twice.
        registerUsbBroadcast()
    }

    private fun registerUsbBroadcast() {
        if (mUsbReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.android.example.USB_PERMISSION") //接受usb权限申请结果的广播的名字
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED") //接受插入usb广播
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED") //接受拔出usb广播
            intentFilter.addAction("android.hardware.usb.action.USB_STATE") //接受usb状态广播
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, intentFilter)
        }
    }

    /**
     * True from an accepted scan until a login attempt fails; while true, dispatchScanEvent
     * ignores input.
     */
    private var mHandleScanEvent = false

    @SuppressLint("AutoDispose", "CheckResult")
    internal fun handleScanEvent(cont: String) {
        showLoading("登录中...")
        HttpClient.setToken(null)
        ApiRepository.cardNum(cont).subscribe({
            ChemicalApp.userData = it
            authenticationInfo(it.userId, ChemicalApp.subjectId!!)
        }, {
            dismissLoading()
            throwableView(it)
            mHandleScanEvent = false
        }).let { addDisposable(it) }
    }

    /**
     * schoolLevelAdmin  校级管理员
     * adminUser         管理员
     * cabinetAdmin      房间管理员
     * collegeAdmin      学院管理员
     * safeUser          安全员
     * toipcUser         专业负责人
     *
     */

    @SuppressLint("AutoDispose", "CheckResult")
    private fun authenticationInfo(userId: String, subId: String) {
        // The second step of login. It runs only after cardNum succeeded and ChemicalApp.userData
        // holds the looked-up user.
        showLoading("验证中...")
        ApiRepository.userCardValidation(userId, subId)
            .subscribe({ bean ->
                dismissLoading()
                // True only when every flag is exactly false. A null flag makes it false, so for
                // example all-null flags skip this branch, match no role branch and reach else
                // with the same rejection.
                val typesAdmin = bean.cabinetAdmin == false &&
                        bean.belongUser == false &&
                        bean.toipcUser == false &&
                        bean.safeUser == false &&
                        bean.collegeAdmin == false &&
                        bean.schoolLevelAdmin == false &&
                        bean.adminUser == false
                // Both flags are reset before branching so a previous user's roles never carry
                // over.
                ChemicalApp.setResponsibles(false)
                ChemicalApp.setAdministrators(false)
                // Order decides the role. A user with both collegeAdmin and safeUser matches the
                // administrator branch first and keeps responsibles false.
                when {
                    typesAdmin -> {//当前身份不符合
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        customDialogView(2, "当前身份不符合")
                        mHandleScanEvent = false
                    }

                    bean.schoolLevelAdmin == true ||
                            bean.collegeAdmin == true -> { //管理员
                        ChemicalApp.setAdministrators(true)
                        authenticationDialog(bean.faceImg, bean.userName)
                    }

                    bean.adminUser == true ||
                            bean.safeUser == true ||
                            bean.cabinetAdmin == true -> {//责任人
                        ChemicalApp.setResponsibles(true)
                        authenticationDialog(bean.faceImg, bean.userName)
                    }

                    bean.belongUser == true || bean.toipcUser == true -> {//普通用户
                        ChemicalApp.setResponsibles(false)
                        ChemicalApp.setAdministrators(false)
                        authenticationDialog(bean.faceImg, bean.userName)
                    }

                    else -> {
                        HttpClient.setToken(null)
                        ChemicalApp.userData = null
                        customDialogView(2, "当前身份不符合")
                        mHandleScanEvent = false
                    }
                }
            }, {
                // Any failure of the validation request also discards the token and user, and
                // re-enables scanning.
                dismissLoading()
                throwableView(it)
                HttpClient.setToken(null)
                ChemicalApp.userData = null
                mHandleScanEvent = false
            }).let { addDisposable(it) }
    }

    /**
     * The helper only observes the event; the default handling and its return value are unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        mPortScanHelper.onPause()
        super.onPause()
    }

    /**
     * Bound to the main looper, so countdownRunnable updates the dialog's TextView on the UI
     * thread.
     */
    private val handlerBack = Handler(Looper.getMainLooper())
    private var timeLeftInSeconds = 5

    /**
     * Removing the pending countdown stops it from dismissing the dialog or finishing the activity
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPortScanHelper.onPause()
        try {
            handlerBack.removeCallbacks(countdownRunnable)
        } catch (_: Exception) {
        }
        unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }

    /**
     * After default back handling, it also switches to MainActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UiManager.switcherCashier(this, MainActivity::class.java)
    }


    /**
     * Starting from 5, the ticks show 5, 4, 3, 2 and 1, each one second apart. The sixth run sees
     * 0, then dismisses the dialog and finishes, about five seconds after the first post.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (timeLeftInSeconds > 0) {
                mTvView!!.text = "${timeLeftInSeconds}秒后自动返回首页"
                timeLeftInSeconds--
                handlerBack.postDelayed(this, 1000)
            } else {
                mDialogsAut!!.dismiss()
                finish()
            }
        }
    }


    /**
     * Plays the prompt, builds the dialog from the configured subject, department, building and
     * floor names, shows it and starts the countdown at once.
     */
    private fun authenticationDialog(faceImg: String?, userName: String?) {
        MediaPlayerHelper.playRawMp3(this, R.raw.login_ren_zheng_tong_hua)
        mDialogsAut = AuthenticationDialog(
            this,
            faceImg,
            ChemicalApp.confs!!.subName,
            ChemicalApp.confs!!.deptName,
            "${ChemicalApp.confs!!.buildName}${ChemicalApp.confs!!.floorName}",
            userName, object : AuthenticationDialog.IClickLit {
                override fun onUpView(v: TextView) {
                    mTvView = v
                }
            })
        mDialogsAut!!.show()
        handlerBack.post(countdownRunnable)
        // 设置Dialog外部的触摸监听器
        mDialogsAut!!.window?.decorView?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {

                val x = event.x
                val y = event.y

                // 检查触摸事件是否发生在Dialog外部
                val rootView = mDialogsAut!!.window?.decorView
                // Decor view coordinates are relative to the dialog window, so a value below 0 or
                // beyond its width or height is a touch outside it. The event is consumed after
                // closing.
                if (rootView != null && (x < 0 || x > rootView.width || y < 0 || y > rootView.height)) {
                    // 触摸事件发生在Dialog外部，关闭Dialog
                    mDialogsAut!!.dismiss()
                    finish()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }


    private fun customDialogView(types: Int, msg: String) {
        // Validation responses can arrive after the activity started finishing; the guard keeps a
        // dialog from being attached to a window that is going away.
        if (isFinishing || isDestroyed) return
        CustomDialog(this, types, msg).show()
    }

    /**
     * Maps known exception types to user messages. A NetException without a message shows its
     * code, e.g. "接口请求失败(500)". Any other exception type leaves error null and shows no dialog.
     */
    private fun throwableView(throwable: Throwable) {
        var error: String? = null
        when (throwable) {
            is NetException ->
                error =
                    if (throwable.message.isNullOrEmpty()) "接口请求失败(${throwable.code})" else throwable.message!!

            is SocketTimeoutException -> error = "请求超时，请稍后重试"
            is ConnectException -> error = "无法连接服务器，请检查网络"
            is HttpException -> error = "服务器繁忙，请稍后重试"
        }
        if (error != null) {
            customDialogView(2, error!!)
        }
    }

}
