/*
 * Runs a two-person card-swipe check. Card numbers come in from PortScanHelper and are checked
 * with ApiRepository.useCardVerify, and each result is compared with the logged-in user and the
 * adminUser, safeUser and cabinetAdmin flags under rules chosen by mTag. The count field tracks
 * which person is being checked, mUserId keeps the first person's id, and mDoubleDialogBean
 * collects the accepted people in order. mHandleScanEvent lets only one request run at a time.
 * When the second person passes, passThrough saves the list, sets Constants.AUTHENTICATION, shows
 * a DoublePeopleDialog and counts down five seconds before finishing, while a voice task reminds
 * the user and closes the screen if no one finishes.
 */
package com.example.chemical.ui.verify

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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivitySwipeCodeTwoBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DoublePeopleDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.UserValidationBean
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException

import java.net.ConnectException
import java.net.SocketTimeoutException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

/**
 * 双人刷卡验证
 */
class SwipeCodeTwoActivity : BaseCountDownActivity<ActivitySwipeCodeTwoBinding>() {
    /**
     * Picks the rule set in handleScanEvent. Only 0, 1 and 2 have branches, so any other value
     * leaves a response unhandled and mHandleScanEvent stays set.
     */
    private var mTag = 0
    private var mDoorId: String? = null
    /**
     * Read from the "chemicalLevel" extra. The code's own comments mark 1 as high-risk.
     */
    private var mChemicalLevel = 0
    /**
     * Assigned only in passThrough. countdownRunnable and the outside-touch listener use it, so
     * they must not run before then.
     */
    private lateinit var dialogsAut: DoublePeopleDialog
    /**
     * True when the first accepted card belonged to the logged-in user (ChemicalApp.userData). The
     * second person then needs a role instead of that identity.
     */
    private var isLogin = false
    private var mUsbReceiver: UsbReceiver? = null
    /**
     * Which person is being checked: 1 for the first card and 2 once the first is accepted. It
     * also picks the voice prompt in task.
     */
    private var count = 1
    private val handlerUtil: HandlerUtil = HandlerUtil.getInstance()
    /**
     * Counts task runs from 1. task finishes the activity on the run where it reads 6, which is
     * the sixth run.
     */
    private var mVoiceCount = 1
    /**
     * The first person's id, used when count is 2 to refuse the same card holder twice.
     */
    private var mUserId: String? = null
    /**
     * Accepted people in order. passThrough logs entries 0 and 1 and saves the whole list.
     */
    private val mDoubleDialogBean: MutableList<DoubleDialogBean> = ArrayList()
    /**
     * The countdown label that DoublePeopleDialog hands over through onUpView. countdownRunnable
     * reads it with !!, so it must be set before the first tick.
     */
    private var mTvView: TextView? = null
    /**
     * Voice reminder started in initViews ten seconds after the screen opens. Whether it repeats
     * depends on HandlerUtil.startTask.
     */
    private val task = Runnable {
        if (mVoiceCount == 6) {
            // finish() does not return from the lambda, so the prompt below still plays on this
            // run.
            finish()
        }
        // Before the first acceptance this replays the first-person prompt, and after it the
        // second-person prompt.
        if (count == 1) MediaPlayerHelper.playRawMp3(this@SwipeCodeTwoActivity, R.raw.diyiwei_shua_ka_renzheng)
        else MediaPlayerHelper.playRawMp3(this@SwipeCodeTwoActivity, R.raw.dierweishuakarenzheng)
        mVoiceCount++
    }
    /**
     * Created on first use in onResume or dispatchKeyEvent. The listener drops blank content and
     * any scan that arrives while a check is in flight, and it sets the flag before starting a
     * check so a second scan cannot send a parallel request.
     */
    private val mPortScanHelper by lazy {
        PortScanHelper(this, object : OnSerialScanListener {
            override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
                if (!mHandleScanEvent && content.isNotBlank()) {
                    mHandleScanEvent = true
                    handleScanEvent(content)
                }
            }
        })
    }
    /**
     * Starting at 5, the label reads 5, 4, 3, 2, 1 one second apart, and the sixth run closes the
     * dialog and the screen, about five seconds after passThrough posts it.
     */
    private var timeLeftInSeconds = 5
    private val handlerBack = Handler(Looper.getMainLooper())
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // The runnable reposts itself only while time remains. The zero branch does not
            // repost, which ends the loop.
            if (timeLeftInSeconds > 0) {
                mTvView!!.text = ("${timeLeftInSeconds}秒后自动返回首页")
                timeLeftInSeconds--
                handlerBack.postDelayed(this, 1000)
            } else {
                dialogsAut.dismiss()
                finish()
            }
        }
    }

    override fun createViewBinding(): ActivitySwipeCodeTwoBinding {
        return ActivitySwipeCodeTwoBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Clears the shared authentication flag on entry. Only passThrough sets it back to true.
        Constants.AUTHENTICATION = false
        EventBus.getDefault().register(this)
        try {
            // Removes any pair list saved earlier before a new check. A failure here is swallowed
            // so the screen still opens.
            SharedPreferencesHelper.clearList(this)
        } catch (e: java.lang.Exception) {

        }
        viewBinding.tvReturn.text = ("返回${ChemicalApp.confs!!.backTime}s")
        mTag = intent.getIntExtra("mTag", 0)
        val hides = intent.getIntExtra("hides", 0)
        mDoorId = intent.getStringExtra("doorId")
        mChemicalLevel = intent.getIntExtra("chemicalLevel", 0)
        // hides 2 hides both face buttons and 4 hides both lint views. Any other value leaves them
        // all visible.
        when (hides) {
            2 -> {
                viewBinding.face.visibility = View.GONE
                viewBinding.faceTwo.visibility = View.GONE
            }

            4 -> {
                viewBinding.lint.visibility = View.GONE
                viewBinding.lintTwo.visibility = View.GONE
            }
        }
        // The same extras go on to the face or scan-code screens, so they start with the same
        // door, level, tag and hides. A missing doorId becomes the string "null" through toString.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["chemicalLevel"] = mChemicalLevel
        map["doorId"] = mDoorId.toString()
        map["mTag"] = mTag
        map["hides"] = hides
        viewBinding.face.setOnClickListener {
            //人脸识别界面
            UiManager.switcher(this, map, TwoPersonActivity::class.java)
            // Each switch finishes this screen so it does not stay behind the new one.
            finish()
        }
        viewBinding.wxScan.setOnClickListener {
            //扫码界面
            UiManager.switcher(this, map, ScanCodeTwoActivity::class.java)
            finish()
        }
        viewBinding.faceTwo.setOnClickListener {
            //人脸识别界面
            UiManager.switcher(this, map, TwoPersonActivity::class.java)
            finish()
        }
        viewBinding.wxScanTwo.setOnClickListener {
            //扫码界面
            UiManager.switcher(this, map, ScanCodeTwoActivity::class.java)
            finish()
        }
        //返回
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
        //加载logo
        Glide
            .with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
        // The first prompt plays at once, and task takes over after 10 * 1000 ms.
        MediaPlayerHelper.playRawMp3(this, R.raw.diyiwei_shua_ka_renzheng)
        handlerUtil.startTask(task, (10 * 1000).toLong())
    }

    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume()
        // The null check inside means repeated resumes register the receiver only once.
        registerUsbBroadcast()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * 监听usb
     */
    private fun registerUsbBroadcast() {
        if (mUsbReceiver == null) {
            // 注册广播接收者
            val usbFilter = IntentFilter()
            usbFilter.addAction("com.android.example.USB_PERMISSION")
            usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            usbFilter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, usbFilter)
        }
    }

    /**
     * 刷卡验证
     */
    var mHandleScanEvent = false // 处理扫码事件
    /**
     * Sends the card number with the subject id and door id to useCardVerify, and the success
     * callback decides the outcome from count, mTag and the returned flags. Each rejection and
     * each first-person acceptance clear mHandleScanEvent again. A second-person acceptance goes
     * to passThrough and leaves the flag set, so later cards are ignored during the countdown.
     */
    internal fun handleScanEvent(cont: String) {
        showLoading("验证中...")
        val map: MutableMap<String, String> = LinkedHashMap()
        map["cardNum"] = cont
        map["subId"] = ChemicalApp.subjectId.toString()
        map["doorId"] = mDoorId.toString()
        val disposable = ApiRepository.useCardVerify(map).subscribe({ data ->
            dismissLoading()
            // mUserId is stored for every first-card response, even one rejected below, so the
            // next first card overwrites it.
            if (count == 1) {
                mUserId = data.userId
                RcLog.info("第a一个人 $mUserId    ${data.userId}")
            } else {
                RcLog.info("第b一个人 $mUserId    ${data.userId}")
                // Example: card A is accepted first, then card A is swiped again. The ids match,
                // the same-person dialog shows, the flag is cleared and count stays 2, so another
                // card can be tried.
                if (mUserId.equals(data.userId) && count == 2) {
                    customDialogView(0, "不能是同一人")
                    mHandleScanEvent = false
                    return@subscribe
                }
            }
            // In every branch, one of the two people must be the logged-in user and the other must
            // hold adminUser, safeUser or cabinetAdmin, in either order. Example: first a safety
            // user, then the logged-in user. count goes from 1 to 2 with isLogin false, so the
            // second card passes only through the identity check.
            when (mTag) {
                0 -> {
                    if (count == 1) {
                        // The role flags are compared with == true, so a null flag counts as not
                        // granted.
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            mHandleScanEvent = false
                            isLogin = true
                            customDialog(data.userName, data.faceImg)
                            val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(bean)
                        } else {
                            // Both chemical levels apply the same role check here. After count++
                            // the value is 2, so the first inner branch shows the person and adds
                            // them to the list.
                            if (mChemicalLevel == 1) {
                                //高危
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    count++
                                    mHandleScanEvent = false
                                    if (count == 2) {
                                        customDialog(data.userName, data.faceImg)
                                        val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(bean)
                                    } else {
                                        val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(bean)
                                        passThrough()
                                    }
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "无权限信息")
                                }
                            } else {
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    count++
                                    mHandleScanEvent = false
                                    if (count == 2) {
                                        customDialog(data.userName, data.faceImg)
                                        val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(bean)
                                    } else {
                                        val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(bean)
                                        passThrough()
                                    }
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "无权限信息")
                                }
                            }
                        }
                    } else if (count == 2) {
                        // For the second card: if the first person was the logged-in user, this
                        // one needs a role; otherwise this one must be the logged-in user.
                        if (isLogin) {
                            if (mChemicalLevel == 1) {//高危
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(bean)
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "无权限信息")
                                }
                            } else {
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(bean)
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "无权限信息")
                                }
                            }
                        } else {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(bean)
                                passThrough()
                            } else {
                                mHandleScanEvent = false
                                customDialogView(0, "无权限信息")
                            }
                        }
                    }
                }
                // Same flow as mTag 0, but a first card from someone other than the logged-in user
                // goes through obtainCertification, and rejections read "认证失败".
                1 -> {
                    if (count == 1) {
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            mHandleScanEvent = false
                            isLogin = true
                            customDialog(data.userName, data.faceImg)
                            val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(bean)
                        } else {
                            obtainCertification(data)
                        }
                    } else if (count == 2) {
                        if (isLogin) {
                            if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(bean)
                                passThrough()
                            } else {
                                mHandleScanEvent = false
                                customDialogView(0, "认证失败")
                            }
                        } else {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(bean)
                                passThrough()
                            } else {
                                mHandleScanEvent = false
                                customDialogView(0, "认证失败")
                            }
                        }
                    }
                }
                // Like mTag 1, but the first-card role check is toBeStored.
                2 -> {
                    if (count == 1) {
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            mHandleScanEvent = false
                            isLogin = true
                            customDialog(data.userName, data.faceImg)
                            val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(bean)
                        } else {
                            //存入
                            toBeStored(data)
                        }
                    } else if (count == 2) {
                        if (isLogin) {
                            if (mChemicalLevel == 1) {
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(bean)
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "认证失败")
                                }
                            } else {
                                if (data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true) {
                                    val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(bean)
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "认证失败")
                                }
                            }
                        } else {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(bean)
                                passThrough()
                            } else {
                                mHandleScanEvent = false
                                customDialogView(0, "认证失败")
                            }
                        }
                    }
                }
            }
        }, { throwable ->
            dismissLoading()
            // Clearing the flag on error lets the next scan try again.
            mHandleScanEvent = false
            throwableView(throwable)
        })
        // The subscription is passed to the base activity through addDisposable.
        addDisposable(disposable)
    }

    /**
     * 获取认证
     */
    private fun obtainCertification(data: UserValidationBean) {
        // Accepts a first person who is not the logged-in user but holds any of the three roles:
        // count moves to 2 and the person is shown and added. Otherwise the failure dialog shows
        // and scanning resumes.
        if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
            count++
            mHandleScanEvent = false
            customDialog(data.userName, data.faceImg)
            val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
            mDoubleDialogBean.add(bean)
        } else {
            mHandleScanEvent = false
            customDialogView(0, "认证失败")
        }
    }

    /**
     * 存入
     */
    private fun toBeStored(data: UserValidationBean) {
        // Both level branches test the same three roles, so the level does not change the result.
        // Acceptance moves count to 2, as in obtainCertification.
        if (mChemicalLevel == 1) {
            //高危
            if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                count++
                mHandleScanEvent = false
                customDialog(data.userName, data.faceImg)
                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(bean)
            } else {
                mHandleScanEvent = false
                customDialogView(0, "认证失败")
            }
        } else {
            if (data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true) {
                count++
                mHandleScanEvent = false
                customDialog(data.userName, data.faceImg)
                val bean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(bean)
            } else {
                mHandleScanEvent = false
                customDialogView(0, "认证失败")
            }
        }
    }

    private fun customDialog(userName: String?, imgUrl: String?) {
        // Shows the accepted first person in the through panel, with a placeholder icon if the
        // face image fails to load. It then plays the prompt asking for the second card.
        viewBinding.through.visibility = View.VISIBLE
        viewBinding.userName.text = userName.toString()
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + imgUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .error(R.mipmap.icon_zhan_wei).into(viewBinding.imgView)
        MediaPlayerHelper.playRawMp3(this, R.raw.dierweishuakarenzheng)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event goes to the scan helper first. The normal dispatch result is still
        // returned, so the keys are not consumed here.
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        // The helper is paused before the activity's own onPause.
        mPortScanHelper.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is paused once more here. unregisterReceiver uses the receiver registered in
        // onResume.
        mPortScanHelper.onPause()
        unregisterReceiver(mUsbReceiver)
        // Removing the voice task and every countdown message stops posted runnables from calling
        // finish or touching views after destruction. Exceptions here are ignored.
        try {
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
            handlerBack.removeCallbacks(countdownRunnable)
            handlerBack.removeCallbacksAndMessages(null)
        } catch (e: java.lang.Exception) {
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }

    private fun customDialogView(types: Int, msg: String) {
        // Showing a dialog on a finishing or destroyed activity can fail on its window, so late
        // network results are dropped.
        if (isFinishing || isDestroyed) {
            return
        }
        CustomDialog(this, types, msg).show()
    }

    private fun throwableView(throwable: Throwable) {
        // A NetException shows its message, or its code when the message is empty. Timeouts,
        // refused connections and HTTP errors get fixed texts, and any other error shows no
        // dialog.
        val message = if (throwable is NetException) {
            if (throwable.message.isNullOrEmpty()) {
                "接口请求失败(${throwable.code})"
            } else {
                throwable.message!!
            }
        } else if (throwable is SocketTimeoutException) {
            "请求超时，请稍后重试"
        } else if (throwable is ConnectException) {
            "无法连接服务器，请检查网络"
        } else if (throwable is HttpException) {
            "服务器繁忙，请稍后重试"
        } else {
            null
        }
        if (message != null) {
            customDialogView(2, message)
        }
    }

    /**
     * Runs once both people are accepted. It stops the voice task, logs the names, sets the flag
     * and saves the list, then shows the dialog and starts the countdown.
     */
    private fun passThrough() {
        try {
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
        } catch (e: Exception) {
        }
        try {
            // Reading index 1 throws if fewer than two people were added, and the catch keeps that
            // from stopping the pass.
            RcLog.info("验证通过" + mDoubleDialogBean[0].name)
            RcLog.info("验证通过" + mDoubleDialogBean[1].name)
        } catch (e: Exception) {
        }
        // Constants.AUTHENTICATION and the saved list are what this screen produces. initViews
        // resets both on the next entry.
        Constants.AUTHENTICATION = true
        SharedPreferencesHelper.saveList(this, mDoubleDialogBean)
        dialogsAut = DoublePeopleDialog(this, mDoubleDialogBean, object : DoublePeopleDialog.IClickLit {
            override fun onUpView(tvView: TextView) {
                mTvView = tvView
            }

        })
        dialogsAut.show()
        // Posted rather than run inline, so the first tick happens after show() returns.
        handlerBack.post(countdownRunnable)

        // A touch-down outside the decor view's bounds closes the dialog and the screen at once
        // instead of waiting for the countdown. Touches inside return false and are not consumed.
        dialogsAut.window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.x
                    val y = event.y
                    val view = dialogsAut.window?.decorView
                    if (view != null) {
                        if (x < 0 || x > view.width || y < 0 || y > view.height) {
                            // 点击在弹窗区域外部
                            dialogsAut.dismiss()
                            finish()
                            return true
                        }
                    }
                }
                return false
            }
        })
        // The pass sound plays last, after the dialog is up.
        MediaPlayerHelper.playRawMp3(this, R.raw.shuangren_tongguo)
    }
}
