/*
 * Runs a two-person check: a first and then a second person must each be accepted by face photo,
 * card or a phone scan of an on-screen QR code before the screen returns RESULT_OK. count marks
 * whose turn it is, mVerOne and mVerTwo hold each person's method, and isLogin and mUserId carry
 * the first result into the rule for the second. Main-thread handlers repeat the work: a photo
 * every 4.5 s, a scan-login poll every 4 s, a spoken prompt, and a five-second close after
 * success. Accepting the first person calls customDialog to switch turns, and accepting the second
 * calls passThrough.
 */
package com.example.chemical.ui.verify

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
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
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityTwoVerificationBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TextViewDebouncer
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.TimesUils
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DoublePeopleDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lztek.toolkit.Lztek
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.UserValidationBean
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

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

/**
 * Fills the createViewBinding and initViews hooks of BaseCountDownActivity. Every callback here
 * runs on the main thread, so the fields below are read and written from one thread only.
 */
class TwoVerificationActivity : BaseCountDownActivity<ActivityTwoVerificationBinding>() {

    /*********************摄像头认证参数 */
    private lateinit var mFotoapparat: Fotoapparat

    //双人人脸识别参数2
    private var mFotoapparatTwo: Fotoapparat? = null
    /**
     * Whose turn it is: 1 while the first person is being verified, 2 once customDialog has
     * accepted them. takePicture, scanLogin, task and every result handler branch on it, and
     * nothing in this class sets it back to 1.
     */
    private var count: Int = 1

    //    接收传递的doorId
    private var mDoorId: String? = null

    //接收上页面传递的认证标记
    private var mTag: Int = 0

    // 接收化学品等级
    private var mChemicalLevel: Int = 0

    //    记录当前添加人员信息
    private lateinit var dialogsAut: DoublePeopleDialog
    /**
     * People accepted so far, in order of acceptance. passThrough saves it through
     * SharedPreferencesHelper and hands it to the success dialog, and initViews clears the saved
     * copy first.
     */
    private val mDoubleDialogBean = ArrayList<DoubleDialogBean>()

    //    二维码中使用的时间码
    private var currentDateTimeOne: String? = null
    /**
     * Time codes read at start-up and put into the code parameter of the first and second QR
     * codes. scanLogin sends currentDateTimeOne to the server, and once count is 2 it copies Two
     * into One so that the poll follows the second code.
     */
    private var currentDateTimeTwo: String? = null
    /**
     * Runs the spoken-prompt task that is started at the end of initViews; passThrough and
     * onDestroy stop it.
     */
    private val handlerUtil = HandlerUtil.getInstance()
    /**
     * Main-thread handler for countdownRunnableTwo, the face capture loop. Clearing this handler's
     * callbacks is how every path stops taking photos.
     */
    private val handlerBackTwo = Handler(Looper.getMainLooper())

    //    当前设备ID
    private var mDeviceNum: String? = null
    /**
     * Device toolkit handle, used only to read the Ethernet MAC that becomes mDeviceNum.
     */
    private var mLztek: Lztek? = null

    // 记录第一刷扫人信息
    private var mUserId: String? = null

    //    是否登录
    private var isLogin = false
    /**
     * Created in initViews to write the current time into nowTime, and stopped in onDestroy.
     */
    private lateinit var timeUpdater: TimeUpdater

    /**
     * Main-thread handler for delayedTask, the scan-login poll. Most callers remove delayedTask
     * before posting it, so a second poll chain is not added next to the first.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    //    接收认证方式
    private var mVerTyps = 0

    //    接收可用的认证方式
    private var mCertificationType: Int = 1

    //    第一位和第二位的认证类型 1人脸 2刷卡 3扫码
    private var mVerOne = 1
    /**
     * Method chosen for each person: 1 face, 2 card, 3 scan. When mVerTyps is 0, the switch
     * buttons change these values and task and customDialog read them; otherwise mVerTyps decides
     * the method for both people.
     */
    private var mVerTwo = 1

    //    弹框中的倒计时文本
    private var mTvView: TextView? = null
    /**
     * Seconds shown in the success dialog. countdownRunnable lowers it by one each second from 5
     * and closes the screen once it reaches 0.
     */
    private var timeLeftInSeconds = 5

    /**
     * Inflates the binding for this screen's layout with the activity's own LayoutInflater.
     */
    override fun createViewBinding(): ActivityTwoVerificationBinding {
        return ActivityTwoVerificationBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Sets up the header, the clock and both QR codes, then picks the starting layout and sound
     * from the intent extras. When mVerTyps is 0, mCertificationType decides which methods are
     * offered and both people may switch; otherwise mVerTyps fixes one method for both. The method
     * then starts the first person's capture loop or scan poll where needed, wires the switch
     * buttons and starts the prompt task.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        try {
            // Drops any list saved by an earlier passThrough, so the people stored at the end
            // belong only to this screen. A failure here is ignored.
            SharedPreferencesHelper.clearList(this)
        } catch (e: Exception) {
        }

//        界面赋值
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        // Label of the return button. For example, a backTime of 60 is shown as 返回60s.
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"

        // The logo path is appended to HttpConfig.API_BASE_IMG_URL. AUTOMATIC lets Glide choose
        // the disk caching, unlike the QR codes, which skip the disk cache.
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)) // 设置磁盘缓存策略
            .into(viewBinding.image)

//      初始化计时器
        val handler = Handler(Looper.getMainLooper())
        // The callback writes each time string it receives into nowTime. startUpdating begins the
        // updates, and stopUpdating in onDestroy ends them.
        timeUpdater = TimeUpdater(handler) { currentTime ->
            viewBinding.nowTime.text = currentTime
        }
        timeUpdater.startUpdating()

//     接收认证标记
        mTag = intent.getIntExtra("mTag", 0)

//     接收认证方式
        mVerTyps = intent.getIntExtra("mVerTyps", 0)

//     接收doorId
        mDoorId = intent.getStringExtra("doorId")

        // 接收化学品等级
        mChemicalLevel = intent.getIntExtra("chemicalLevel", 0)

        // 接收可用的认证方式
        mCertificationType = intent.getIntExtra("hides", 0)
//          初始化设备工具
        mLztek = Lztek.create(this)
//         获取机器的MAC地址
        val macAddress: String = mLztek!!.getEthMac()
        // Uppercases the MAC and strips the colons, so aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF. The
        // result is mDeviceNum, the macId in both QR codes, and delayedTask passes it to
        // scanLogin.
        val formattedMac = macAddress.uppercase().replace(":", "")
        mDeviceNum = formattedMac
        // Each QR code carries its own time code. scanLogin later sends that same code to the
        // server, which ties a phone scan to this screen and to one of the two people.
        currentDateTimeOne = TimesUils.getCurrentDateTime()
        // The 10 ms pause on the main thread makes the second time code be read later than the
        // first, so that the two QR codes can differ.
        Thread.sleep(10)
        currentDateTimeTwo = TimesUils.getCurrentDateTime()
        // Only the code parameter separates this string from qrCodeTwo; doorId, subId and macId
        // are the same in both.
        val qrCodeOne =
            "https://verify.example/labTest?doorId=${mDoorId.toString()}&subId=${ChemicalApp.subjectId!!}&type=12&macId=${mDeviceNum}&code=${currentDateTimeOne}"
        // Drawn at 100 by 100 pixels into imgOne, the first person's scan panel. imgRoa, below,
        // belongs to the second person.
        loadQRCodeIntoImageView(qrCodeOne, 100, 100, viewBinding.imgOne)
        val qrCodeTwo =
            "https://verify.example/labTest?doorId=${mDoorId.toString()}&subId=${ChemicalApp.subjectId!!}&type=12&macId=${mDeviceNum}&code=${currentDateTimeTwo}"
        loadQRCodeIntoImageView(qrCodeTwo, 100, 100, viewBinding.imgRoa)
        // Registers with EventBus, resumes the port scanner and registers the USB receiver;
        // onDestroy undoes all three.
        opCards()
        // Starts true. The card branches below turn it off, and the face and scan branches leave
        // it on.
        mHandleScanEvent = true
        // An mVerTyps of 0 means the people may choose, and mCertificationType then says which
        // choices are offered. Any other mVerTyps fixes one method for both people and runs the
        // second when block.
        if (mVerTyps == 0) {
            RcLog.info("======当前认证方式${mTag}")
            when (mCertificationType) {
                // 3: both people start on card, with mVerOne and mVerTwo set to 2. No camera and
                // no capture loop is started.
                3 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiwei_shua_ka_renzheng)
                    mHandleScanEvent = false
                    mVerOne = 2
                    mVerTwo = 2
                    viewBinding.viewFace.visibility = View.GONE
                    viewBinding.tvMsgRob.visibility = View.GONE
                    viewBinding.viewCard.visibility = View.VISIBLE

                    viewBinding.viewFaceRoa.visibility = View.GONE
                    viewBinding.tvMsgRod.visibility = View.GONE
                    viewBinding.viewCardRoa.visibility = View.VISIBLE

                    viewBinding.campus.visibility = View.GONE
                    viewBinding.campusTwo.visibility = View.GONE
                    viewBinding.tvMsg.text = "请 第 一 位 刷 卡 验 证"

                    viewBinding.tvMsgRoe.text = "请 第 二 位 刷 卡 验 证"

                    viewBinding.tvMsgRoa.text = "请在刷卡区域进行刷卡验证"

                    viewBinding.tvMsgRoc.text = "请在刷卡区域进行刷卡验证"
                }

                // 2: both people start on face. The card switch buttons are hidden, so only face
                // and scan can be chosen.
                2 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    viewBinding.campus.visibility = View.GONE
                    viewBinding.campusTwo.visibility = View.GONE
                    // Builds and starts the first camera. The post then runs the first capture at
                    // once and repeats it every 4.5 s.
                    fotoapparatOpen()
                    handlerBackTwo.post(countdownRunnableTwo)
                }

                // 1: face, with the scan switch buttons hidden, which leaves face and card.
                1 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    viewBinding.scan.visibility = View.GONE
                    viewBinding.scanTwo.visibility = View.GONE
                    fotoapparatOpen()
                    handlerBackTwo.post(countdownRunnableTwo)

                }

                // 4: face first, with every switch button kept.
                4 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    replaceOnes()
                    replaceTwos()
                    fotoapparatOpen()
                    handlerBackTwo.post(countdownRunnableTwo)
                }
            }
        } else {
            RcLog.info("======当前认证方式${mTag}")
            // Fixed methods: both people must use the same method. Each branch plays the
            // first-person prompt for that method and hides lint and lintTwo through viewGones.
            when (mVerTyps) {
                1 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    viewGones()
                    fotoapparatOpen()
                    handlerBackTwo.post(countdownRunnableTwo)

                }

                // 2: card for both people. The flag is off and no camera is built, so mFotoapparat
                // stays uninitialized; the try blocks around its stop calls elsewhere absorb the
                // resulting exception.
                2 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiwei_shua_ka_renzheng)
                    mHandleScanEvent = false
                    mVerOne = 2
                    mVerTwo = 2
                    viewBinding.tvMsg.text = "请 第 一 位 刷 卡 验 证"

                    viewBinding.tvMsgRoa.text = "请在刷卡区域进行刷卡验证"

                    viewBinding.tvMsgRob.visibility = View.GONE
                    viewBinding.viewCard.visibility = View.VISIBLE


                    viewBinding.tvMsgRoe.text = "请 第 二 位 刷 卡 验 证"

                    viewBinding.tvMsgRoc.text = "请在刷卡区域进行刷卡验证"

                    viewBinding.tvMsgRod.visibility = View.GONE
                    viewBinding.viewCardRoa.visibility = View.VISIBLE
                    viewGones()
                    viewBinding.viewFace.visibility = View.GONE
                    viewBinding.viewFaceRoa.visibility = View.GONE
                }

                // 3: scan for both people. The first scanLogin poll runs 4 s after start and then
                // every 4 s.
                3 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_saoma)
                    mVerOne = 3
                    mVerTwo = 3
                    viewBinding.tvMsg.text = "请 第 一 位 扫 码 验 证"

                    viewBinding.tvMsgRoa.text = "请打开微信扫描屏幕二维码"

                    viewBinding.tvMsgRob.text = "进行扫码验证"
                    viewBinding.viewScan.visibility = View.VISIBLE

                    viewBinding.tvMsgRoe.text = "请 第 二 位 扫 码 验 证"

                    viewBinding.tvMsgRoc.text = "请打开微信扫描屏幕二维码"
                    viewBinding.tvMsgRod.text = "进行扫码验证"
                    viewBinding.viewFace.visibility = View.GONE
                    viewBinding.viewFaceRoa.visibility = View.GONE
                    viewBinding.viewScanRoa.visibility = View.VISIBLE
                    viewGones()
                    mHandler.postDelayed(delayedTask, 4000)
                }
            }
        }

        // Listeners are set in every mode. The visibility set above decides which switch buttons
        // can actually be tapped.
        replaceOnes()
        replaceTwos()

        // The return button finishes at once, and onDestroy does the cleanup.
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        //       启动语音提示任务
        handlerUtil.startTask(task, 10000)
    }

    /**
     * Calls finish after the default back handling; onDestroy then stops the loops and cameras.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Run counter for task. It starts at 1 and rises after each run, so the sixth run, which finds
     * it at 6, finishes the activity.
     */
    private var mVoiceCount = 1
    /**
     * Replays the spoken prompt for the person whose turn it is: first-person sounds while count
     * is 1, second-person sounds after that. When mVerTyps is 0, the sound follows that person's
     * chosen method, mVerOne or mVerTwo; otherwise it follows mVerTyps.
     */
    private val task = Runnable {
        // 第6次执行时关闭页面
        if (mVoiceCount == 6) {
            finish()
        }
        // count 1 selects the first-person sound set, and any other value selects the
        // second-person set.
        if (count == 1) {
            if (mVerTyps == 0) {
                when (mVerOne) {
                    1 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    }

                    2 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiwei_shua_ka_renzheng)
                    }

                    3 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_saoma)

                    }
                }
            } else {
                RcLog.info("======当前认证方式${mTag}")
                when (mVerTyps) {
                    1 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
                    }

                    2 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiwei_shua_ka_renzheng)
                    }

                    3 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_saoma)
                    }
                }

            }

        } else {
            if (mVerTyps == 0) {
                when (mVerTwo) {
                    1 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierwei_renlianshibie)
                    }

                    2 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierweishuakarenzheng)
                    }

                    3 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
                    }
                }
            } else {
                RcLog.info("======当前认证方式${mTag}")
                when (mVerTyps) {
                    1 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierwei_renlianshibie)
                    }

                    2 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierweishuakarenzheng)
                    }

                    3 -> {
                        MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
                    }
                }
            }
        }
        mVoiceCount++
    }

    /**
     * Each cleanup step has its own try, so a throw in one step does not skip the rest. For
     * example, stop on an mFotoapparat that a card-only start never built throws here. The
     * handlers are cleared because their Runnables hold this activity and would otherwise still
     * run after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mPortScanHelper.onPause()
        } catch (e: Exception) {
        }
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {
        }
        try {
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
        } catch (e: Exception) {
        }
        try {
            // Throws when card mode never built the first camera; the catch absorbs the exception.
            mFotoapparat.stop()
        } catch (e: Exception) {
        }
        try {
            mFotoapparatTwo?.stop()
        } catch (e: Exception) {
        }
        try {
            // Stops the capture loop so that no photo is taken or uploaded after destruction.
            handlerBackTwo.removeCallbacks(countdownRunnableTwo)
            handlerBackTwo.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            // Stops the success countdown, which would otherwise call dismiss and finish on a
            // destroyed screen.
            handlerBack.removeCallbacks(countdownRunnable)
            handlerBack.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            // Undoes the EventBus registration and the USB receiver registration made by opCards.
            EventBus.getDefault().unregister(this)
            unregisterReceiver(mUsbReceiver)
        } catch (e: Exception) {
        }
        try {
            // Stops the scan-login poll.
            mHandler.removeCallbacks(delayedTask)
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }

    }

    /**
     * Hides lint and lintTwo. It is called only from the fixed-method branches of initViews.
     */
    private fun viewGones() {
        viewBinding.lint.visibility = View.GONE
        viewBinding.lintTwo.visibility = View.GONE
    }

    /**
     * Final step once the second person is accepted. It stops the prompt task, the scan poll, the
     * second camera and the capture loop, and sets RESULT_OK with isLogin true for the caller. It
     * then shows DoublePeopleDialog with the accepted people and starts countdownRunnable, which
     * closes the screen about five seconds later; a tap outside the dialog closes it at once.
     */
    private fun passThrough() {
//        关闭定时，放行
        try {
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
        } catch (e: Exception) {
        }
        try {
            mHandler.removeCallbacks(delayedTask)
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            RcLog.info("=====清空双人认证3 人脸信息")
            mFotoapparatTwo!!.stop()
            handlerBackTwo.removeCallbacks(countdownRunnableTwo)
            RcLog.info("=====清空双人认证4 人脸信息")
            handlerBackTwo.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        // This global flag is raised only here in this class, and nothing in this class clears it.
        Constants.AUTHENTICATION = true
        // Stores the accepted people for use after this screen closes. initViews clears this saved
        // list when the screen is opened again.
        SharedPreferencesHelper.saveList(this, mDoubleDialogBean)
        setResult(RESULT_OK, Intent().putExtra("isLogin", true))
        // The dialog reports its countdown TextView through onUpView. countdownRunnable writes
        // through mTvView, so that callback must have happened before the first countdown run.
        dialogsAut = DoublePeopleDialog(this, mDoubleDialogBean, object : DoublePeopleDialog.IClickLit {
            override fun onUpView(tvView: TextView) {
                mTvView = tvView
            }
        })
        dialogsAut.show()
        // Posted after show, so the first run, which shows 5 seconds left, happens on a later turn
        // of the main loop.
        handlerBack.post(countdownRunnable)
//            监听点击空白的事件
        dialogsAut.window?.decorView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x
                    val y = event.y
                    val dialog = dialogsAut.window?.decorView ?: return@setOnTouchListener false

                    // Coordinates are relative to the decor view, so any point outside 0..width by
                    // 0..height lies outside the dialog. With a 600 px wide view, x = 620 or x =
                    // -5 dismisses the dialog and finishes the screen.
                    if (x < 0 || x > dialog.width || y < 0 || y > dialog.height) {
                        // 点击对话框外部，关闭对话框
                        dialogsAut.dismiss()
                        finish()
                        return@setOnTouchListener true
                    }
                }
            }
            // Touches inside the dialog, and all other actions, return false so the view's normal
            // touch handling still runs.
            return@setOnTouchListener false
        }
        // The pass sound plays once the dialog is shown and the countdown is posted.
        MediaPlayerHelper.playRawMp3(this, R.raw.shuangren_tongguo)
    }

    /**
     * Main-thread handler used only for countdownRunnable.
     */
    private val handlerBack = Handler(Looper.getMainLooper())

    // 创建一个倒计时的 Runnable
    private val countdownRunnable: Runnable = object : Runnable {
        // Counts down once a second. Starting from 5, it shows 5, 4, 3, 2 and 1 at one-second
        // steps, and the run that finds 0 dismisses the dialog and finishes, about five seconds
        // after passThrough posted it.
        override fun run() {
            if (timeLeftInSeconds > 0) {
                mTvView!!.text = "${timeLeftInSeconds}秒后自动返回首页"
                timeLeftInSeconds--
                handlerBack.postDelayed(this, 1000) // 1秒执行一次
            } else {
                dialogsAut.dismiss()
                finish()
            }
        }
    }

    //    禁用扫码部分事件
    var mHandleScanEvent = false

//====================================人脸相关步骤=======================================================================================================

    /**
     *调用人脸比对接口
     */
    fun callFaceMatchingApi(featureData: java.io.File) {
        // Uploads the captured photo together with the subject and door ids. The server answers
        // with the matched user and role flags, and these go through the mTag rules below.
        showLoading("认证中....")
        val req = FaceCompareReq()
        req.data = null
        req.subId = ChemicalApp.subjectId
        req.doorId = mDoorId
//        请求返回的刷到的人脸信息
        addDisposable(ApiRepository.checkUserFaceByPic(featureData, req)
            .subscribe({
                dismissLoading()
                // The photo is deleted on success and on error, so files from the capture loop do
                // not pile up in the photos directory.
                featureData.delete()
                // dialogsAut is created only by passThrough. Once the success dialog exists, a
                // result from a photo taken before the pair passed is therefore dropped.
                if (::dialogsAut.isInitialized) return@subscribe
                // For the first person the matched id is remembered. The second person is refused
                // if the server returns that same id.
                if (count == 1) {
                    mUserId = it.userId
                    RcLog.info("第a一个人 " + mUserId + "    " + it.userId)
                } else {
                    if (mUserId.equals(it.userId) && count == 2) {
                        customDialogView(0, "不能是同一个人")
                        return@subscribe
                    }
                }
                // mTag picks the rule set. In all three sets, a first person who is the logged-in
                // user sets isLogin, and the second person must then have adminUser, safeUser or
                // cabinetAdmin; if someone else went first, the second must be the logged-in user.
                // The sets differ in who may go first when that person is not the logged-in user.
                when (mTag) {
                    // 1: a first person other than the logged-in user needs one of the three
                    // roles, which obtainCertification checks.
                    1 -> {
                        if (count == 1) {
//                        刷到这个人这个人是不是登录人
                            if (it.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                obtainCertification(it)
                            }
                        } else {
                            // isLogin true means the logged-in user already went first, so this
                            // person needs a role.
                            if (isLogin) {
                                if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            } else {
                                // The first person was someone else, so the second must be the
                                // logged-in user. For example, an admin followed by the logged-in
                                // user passes, while two admins are refused.
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }

                    // 2: a first person who is not the logged-in user goes through toBeStored,
                    // which at chemical level 1 also accepts belongUser or toipcUser.
                    2 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                customDialog()
//                            添加到全局变量中
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                toBeStored(it)
                            }
                        } else {
                            if (isLogin) {
                                // Both chemical levels check the same three roles here.
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                } else {
                                    if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }

                    // 0: like rule set 1, except that refusals show 无权限信息 instead of 认证失败. Both
                    // chemical-level branches check the same three roles.
                    0 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
//                                添加到全局变量中
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                        customDialog()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        customDialog()
//                                  将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            }
                        } else {
                            if (isLogin) {
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                        直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "无权限信息")
                                }
                            }
                        }
                    }
                }

            }, {
                // On any error, the loading view closes and the photo is deleted. throwableView
                // shows a dialog only for known network errors, and the capture loop keeps
                // running, so the next photo is tried 4.5 s later.
                dismissLoading()
                featureData.delete()
                throwableView(it)
            })
        )
    }

    /**
     * 获取认证
     * */
    private fun obtainCertification(it: UserValidationBean) {
        // Accepts a first person who is not the logged-in user only if they have adminUser,
        // safeUser or cabinetAdmin. Acceptance calls customDialog, which hands the turn to the
        // second person, and then records the first person.
        if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                    将信息扔到全局var中
            customDialog()
            val dialogData = DoubleDialogBean(it.userName, it.faceImg, it.userId)
            mDoubleDialogBean.add(dialogData)
        } else {
            customDialogView(0, "认证失败")
        }
    }

    /**
     *存入出库
     * */
    private fun toBeStored(it: UserValidationBean) {
        // At chemical level 1, belongUser and toipcUser also qualify; at any other level only the
        // three roles do. For example, a belongUser with no role passes at level 1 and fails at
        // level 2.
        if (mChemicalLevel == 1) {
            if (it.belongUser == true || it.toipcUser == true || it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                        将信息扔到全局var中
                customDialog()
                val dialogData =
                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                mDoubleDialogBean.add(dialogData)
            } else {
                customDialogView(0, "认证失败")
            }
        } else {
            if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
//                                            将信息扔到全局var中
                customDialog()
                val dialogData =
                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                mDoubleDialogBean.add(dialogData)
            } else {
                customDialogView(0, "认证失败")
            }
        }
    }

    /**
     *显示dialog
     */
    private fun customDialog() {
//        第一位认证通过，切换到第二位的认证
        count++
        viewBinding.rlView.visibility = View.GONE
        // count is now 2, which sends takePicture, scanLogin and the result handlers to the second
        // person. rlView is hidden and rlResult is shown.
        viewBinding.rlResult.visibility = View.VISIBLE
        // With selectable methods, the second person's choice, mVerTwo, decides what starts, and
        // mVerOne decides what must be stopped. With a fixed method, mVerTyps decides both.
        if (mVerTyps == 0) {
            RcLog.info("======当前认证方式${mTag}")
            when (mVerTwo) {
                // Second person on face: the first camera is stopped and the second is started.
                // The second camera is built on first use with the same lens and face-detector
                // setup that fotoapparatOpen uses.
                1 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierwei_renlianshibie)
                    viewBinding.imgFace.visibility = View.GONE
                    try {
                        // Throws when the first person never used face; the catch absorbs the
                        // exception.
                        mFotoapparat.stop()
                    } catch (e: java.lang.Exception) {
                    }
                    if (mFotoapparatTwo != null) {
                        mFotoapparatTwo?.stop()
                        mFotoapparatTwo?.start()
                    } else {
                        mFotoapparatTwo = Fotoapparat.with(this)
                            .into(viewBinding.cameraViewTwo)
                            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
                            .frameProcessor(
                                FaceDetectorProcessor.with(this)
                                    .listener { faces ->
                                        viewBinding.rectanglesViewTwo.setRectangles(faces)
                                    }
                                    .build()
                            )
                            .logger(
                                loggers(
                                    logcat(),
                                    fileLogger(this)
                                )
                            )
                            .build()
                        mFotoapparatTwo?.stop()
                        mFotoapparatTwo?.start()
                    }
                    // The capture loop depends on the first person's method. After face it is
                    // already running, and takePicture now uses the second camera because count is
                    // 2. After card it was never started, so it is posted here. After scan, the
                    // poll is stopped before the loop is posted.
                    when (mVerOne) {
                        1 -> {
                        }

                        2 -> {
                            mHandleScanEvent = true
                            handlerBackTwo.post(countdownRunnableTwo)
                        }

                        3 -> {
                            try {
                                mHandler.removeCallbacks(delayedTask)
                                mHandler.removeCallbacksAndMessages(null)
                            } catch (e: Exception) {
                            }
                            handlerBackTwo.post(countdownRunnableTwo)
                        }
                    }
                }

                // Second person on card: the flag is turned off, and whatever the first person
                // used is stopped, either the first camera with its loop or the scan poll.
                2 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierweishuakarenzheng)
                    mHandleScanEvent = false

                    when (mVerOne) {
                        1 -> {
//                        直接清空一位的人脸摄像头数据
                            try {
                                mFotoapparat.stop()
                            } catch (e: java.lang.Exception) {
                            }
                            try {
                                handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                            } catch (e: java.lang.Exception) {
                            }
                            try {
                                handlerBackTwo.removeCallbacksAndMessages(null)
                            } catch (e: java.lang.Exception) {
                            }
                        }

                        2 -> {
                            RcLog.info("======第一位是刷卡  $mHandleScanEvent")
                        }

                        3 -> {
//                        清空一位的扫码倒计时
                            try {
                                mHandler.removeCallbacks(delayedTask)
                                mHandler.removeCallbacksAndMessages(null)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }

                // Second person on scan: the second QR code is shown, and the poll now sends
                // currentDateTimeTwo because count is 2.
                3 -> {
                    viewBinding.viewScanRoa.visibility = View.VISIBLE
                    viewBinding.imgRoa.visibility = View.VISIBLE
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
                    mHandleScanEvent = true
                    when (mVerOne) {
                        // After face, closeOneMission stops the first camera and the capture loop
                        // before a fresh poll is posted 4 s later.
                        1 -> {
                            if (mFotoapparatTwo != null) {
                                mFotoapparatTwo?.stop()
                                try {
                                    handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                                    handlerBackTwo.removeCallbacksAndMessages(null)
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            closeOneMission()
//                        扫码窗口倒计时
                            try {
                                mHandler.removeCallbacks(delayedTask)
                                mHandler.removeCallbacksAndMessages(null)
                            } catch (e: java.lang.Exception) {
                            }
                            mHandler.postDelayed(delayedTask, 4000)
                        }

                        2 -> {
//                        扫码窗口倒计时
                            try {
                                mHandler.removeCallbacks(delayedTask)
                                mHandler.removeCallbacksAndMessages(null)
                            } catch (e: java.lang.Exception) {
                            }
                            mHandler.postDelayed(delayedTask, 4000)
                        }

                        // After scan, the running poll continues and now checks the second code;
                        // only the second camera, if one was built, is stopped.
                        3 -> {
                            if (mFotoapparatTwo != null) {
                                mFotoapparatTwo?.stop()
                                try {
                                    handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                                    handlerBackTwo.removeCallbacksAndMessages(null)
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Fixed method: the second person uses the same method as the first.
            RcLog.info("======当前认证方式${mTag}")
            when (mVerTyps) {
                1 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierwei_renlianshibie)
                    viewBinding.imgFace.visibility = View.GONE
                    try {
                        mFotoapparat.stop()
                    } catch (e: java.lang.Exception) {
                    }
                    if (mFotoapparatTwo != null) {
                        mFotoapparatTwo?.stop()
                        mFotoapparatTwo?.start()
                    } else {
                        mFotoapparatTwo = Fotoapparat.with(this)
                            .into(viewBinding.cameraViewTwo)
                            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
                            .frameProcessor(
                                FaceDetectorProcessor.with(this)
                                    .listener { faces ->
                                        viewBinding.rectanglesViewTwo.setRectangles(faces)
                                    }
                                    .build()
                            )
                            .logger(
                                loggers(
                                    logcat(),
                                    fileLogger(this)
                                )
                            )
                            .build()
                        mFotoapparatTwo?.stop()
                        mFotoapparatTwo?.start()
                    }
                    // Removing before posting leaves a single capture loop, because the loop
                    // started for the first person is still posted.
                    handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                    handlerBackTwo.post(countdownRunnableTwo)
                }

                // Fixed card: only the flag changes, since no loop ran for the first person.
                2 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierweishuakarenzheng)
                    mHandleScanEvent = false
                }

                // Fixed scan: the poll started for the first person continues and, with count at
                // 2, checks the second code.
                3 -> {
                    MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
                }
            }
        }
    }

    /**
     * Capture loop: it takes a photo now and reposts itself 4.5 s later, so photos go out every
     * 4.5 s until a handler removal stops it. Each saved photo leads to one callFaceMatchingApi
     * call.
     */
    private val countdownRunnableTwo = object : Runnable {
        override fun run() {
            RcLog.info("=======双人人脸认证中")
            takePicture()
            handlerBackTwo.postDelayed(this, 4500) // 4.5秒后再次执行
        }
    }

    /**
     * 执行照的方法
     * */
    private fun takePicture() {
        // The file name carries the time down to the millisecond, so two captures 4.5 s apart
        // never share a name.
        val currentTime = java.text.SimpleDateFormat(
            "yyyyMMdd_HHmmssSSS",
            java.util.Locale.getDefault()
        )
            .format(java.util.Calendar.getInstance().time)
        val filename = "$currentTime.jpg"
        // Stored in the app's external files directory under photos; callFaceMatchingApi deletes
        // the file after the request.
        val photoFile = java.io.File(getExternalFilesDir("photos"), filename)
        RcLog.info("==========当前认证数 $count")
        // count picks the camera: mFotoapparat for the first person and mFotoapparatTwo for the
        // second.
        if (count == 1) {
            mFotoapparat
                .takePicture()
                .saveToFile(photoFile)
                .whenAvailable {
                    // whenAvailable runs once the file is written, so the upload sees the complete
                    // photo.
                    callFaceMatchingApi(photoFile)
                }
        } else {
            if (mFotoapparatTwo != null) {
                mFotoapparatTwo?.takePicture()?.saveToFile(photoFile)?.whenAvailable {
                    RcLog.info("=====人脸识别B")
                    callFaceMatchingApi(photoFile)
                }
            } else {
                // When no second camera has been built, no photo is taken and a toast is shown
                // instead.
                showToast("第二个人脸初始化失败")
            }
        }
    }

    /**
     *首位认证
     */
    private fun fotoapparatOpen() {
        // Each call builds a new camera into cameraView and replaces mFotoapparat. The face
        // detector draws the faces it finds on rectanglesView; a Constants.FACE_TAG of 0 selects
        // the front lens, and any other value selects the back lens.
        mFotoapparat = Fotoapparat.with(this)
            .into(viewBinding.cameraView)
//            设置人脸识别前置后置
            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
            .frameProcessor(  // an attached processor can be removed by setting it to null here
                FaceDetectorProcessor.with(this)
                    .listener { faces ->
                        RcLog.info("=========认证中")
                        viewBinding.rectanglesView.setRectangles(faces)
                    }
                    .build()
            )
            .logger(
                loggers(
                    logcat(),
                    fileLogger(this)
                )
            )
            .build()
        // stop followed by start leaves the new camera running for the capture loop.
        mFotoapparat.stop()
        mFotoapparat.start()
    }

    /**
     * 清空第一位的扫码任务和摄像头
     */
    private fun closeOneMission() {
        // Stops all first-person work: the scan poll, then the capture loop, then the first
        // camera. The camera stop comes last in its try, so the handler removals still happen when
        // mFotoapparat was never built and stop throws.
        try {
            mHandler.removeCallbacks(delayedTask)
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        try {
            handlerBackTwo.removeCallbacks(countdownRunnableTwo)
            handlerBackTwo.removeCallbacksAndMessages(null)
            mFotoapparat.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * 切换第一位的认证方式
     * */
    private fun replaceOnes() {
//        1.切换第一位为 人脸
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.face, 1000) {
            // closeOneMission has just cleared the capture loop, so the post below leaves exactly
            // one loop. If setup did not build mFotoapparat, fotoapparatOpen builds it here.
            mVerOne = 1
            closeOneMission()
            if (!::mFotoapparat.isInitialized) {
                fotoapparatOpen()
            } else {
                mFotoapparat.stop()
                mFotoapparat.start()
            }
            handlerBackTwo.post(countdownRunnableTwo)
            viewBinding.tvMsg.text = "请 第 一 位 人 脸 验 证"
            viewBinding.tvMsgRoa.text = "请正对屏幕并使脸位于取景框内"
            viewBinding.tvMsgRob.visibility = View.VISIBLE
            viewBinding.tvMsgRob.text = "请保持光线充足，避免光照过强或过弱"
            viewBinding.viewFace.visibility = View.VISIBLE
            // The switch button for the selected method is hidden. The switch button for whichever
            // panel was showing before comes back.
            viewBinding.face.visibility = View.GONE
            if (viewBinding.viewCard.visibility == View.VISIBLE) {
                viewBinding.viewCard.visibility = View.GONE
                viewBinding.campus.visibility = View.VISIBLE
            }
            if (viewBinding.viewScan.visibility == View.VISIBLE) {
                viewBinding.viewScan.visibility = View.GONE
                viewBinding.scan.visibility = View.VISIBLE
            }
        }

//        2.切换第一位为 刷卡
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.campus, 1000) {
            // Switching the first person to card stops every first-person loop and turns the flag
            // off. Nothing is started here; card results arrive through handleScanEvent.
            mVerOne = 2
            closeOneMission()
            mHandleScanEvent = false
            viewBinding.tvMsg.text = "请 第 一 位 刷 卡 验 证"
            viewBinding.tvMsgRoa.text = "请在刷卡区域进行刷卡验证"
            viewBinding.tvMsgRob.visibility = View.GONE
            viewBinding.viewCard.visibility = View.VISIBLE
            viewBinding.campus.visibility = View.GONE
            if (viewBinding.viewFace.visibility == View.VISIBLE) {
                viewBinding.viewFace.visibility = View.GONE
                viewBinding.face.visibility = View.VISIBLE
            }

            if (viewBinding.viewScan.visibility == View.VISIBLE) {
                viewBinding.viewScan.visibility = View.GONE
                viewBinding.scan.visibility = View.VISIBLE
            }
        }

//        3.切换第一位为 扫码
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.scan, 1000) {
            // Switching the first person to scan stops the other loops and starts a new poll 4 s
            // later. mVerOne 3 tells customDialog to stop this poll when the second person uses
            // face or card.
            closeOneMission()
            mHandleScanEvent = true
            mVerOne = 3
            viewBinding.tvMsg.text = "请 第 一 位 扫 码 验 证"
            viewBinding.tvMsgRoa.text = "请打开微信扫描屏幕二维码"
            viewBinding.tvMsgRob.text = "进行扫码验证"
            viewBinding.viewScan.visibility = View.VISIBLE
            viewBinding.scan.visibility = View.GONE

            if (viewBinding.viewFace.visibility == View.VISIBLE) {
                viewBinding.viewFace.visibility = View.GONE
                viewBinding.face.visibility = View.VISIBLE
            }
            if (viewBinding.viewCard.visibility == View.VISIBLE) {
                viewBinding.viewCard.visibility = View.GONE
                viewBinding.campus.visibility = View.VISIBLE
            }
            mHandler.postDelayed(delayedTask, 4000)
        }
    }

    /**
     * Wires the second person's three switch buttons with a 1 s debounce. Each button updates
     * mVerTwo and the panel at once. The camera, capture loop and scan poll change only when count
     * is 2; otherwise the choice waits for customDialog, and the flag is set back from mVerOne.
     */
    private fun replaceTwos() {

//        1.切换第二位为 人脸
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.faceRoa, 1000) {
            mHandleScanEvent = true
            mVerTwo = 1
            viewBinding.tvMsgRoe.text = "请 第 二 位 人 脸 验 证"
            viewBinding.tvMsgRoc.text = "请正对屏幕并使脸位于取景框内"

            viewBinding.tvMsgRod.visibility = View.VISIBLE
            viewBinding.tvMsgRod.text = "请保持光线充足，避免光照过强或过弱"

            viewBinding.viewFaceRoa.visibility = View.VISIBLE
            viewBinding.faceRoa.visibility = View.GONE

            if (viewBinding.viewCardRoa.visibility == View.VISIBLE) {
                viewBinding.viewCardRoa.visibility = View.GONE
                viewBinding.campusTwo.visibility = View.VISIBLE
            }
            if (viewBinding.viewScanRoa.visibility == View.VISIBLE) {
                viewBinding.viewScanRoa.visibility = View.GONE
                viewBinding.scanTwo.visibility = View.VISIBLE
            }
            // count 2 means the second person is due, so the switch takes effect now: the poll
            // stops, and the second camera and its capture loop start.
            if (count == 2) {
                try {
                    mHandler.removeCallbacks(delayedTask)
                    mHandler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }
                viewBinding.imgFace.visibility = View.GONE
                if (mFotoapparatTwo != null) {
                    mFotoapparatTwo?.stop()
                    mFotoapparatTwo?.start()
                    handlerBackTwo.post(countdownRunnableTwo)
                } else {
                    mFotoapparatTwo = Fotoapparat.with(this)
                        .into(viewBinding.cameraViewTwo)
                        .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
                        .frameProcessor(
                            FaceDetectorProcessor.with(this)
                                .listener { faces ->
                                    viewBinding.rectanglesViewTwo.setRectangles(faces)
                                }
                                .build()
                        )
                        .logger(
                            loggers(
                                logcat(),
                                fileLogger(this)
                            )
                        )
                        .build()
                    mFotoapparatTwo?.stop()
                    mFotoapparatTwo?.start()
                    handlerBackTwo.post(countdownRunnableTwo)
                }
            } else {
                // Still the first person's turn, so the flag goes back to what mVerOne needs: off
                // for card, on otherwise.
                if (mVerOne == 2) {
                    mHandleScanEvent = false
                } else {
                    mHandleScanEvent = true
                }
            }
        }
//        2.切换第二位为 刷卡
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.campusTwo, 1000) {
            mVerTwo = 2
            RcLog.info("=======当前刷卡====$count")
            // Second person due: the second camera, its loop and the poll are stopped, and the
            // flag is turned off for card input.
            if (count == 2) {
                if (mFotoapparatTwo != null) {
                    RcLog.info("=======当前刷卡A====$count")
                    try {
                        mFotoapparatTwo?.stop()
                    } catch (e: Exception) {
                    }
                    try {
                        handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                        handlerBackTwo.removeCallbacksAndMessages(null)
                    } catch (e: Exception) {
                    }
                } else {
                    RcLog.info("=======当前刷卡B====$count")
                }
                try {
                    mHandler.removeCallbacks(delayedTask)
                    mHandler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }
                mHandleScanEvent = false
            } else {
                if (mVerOne == 2) {
                    mHandleScanEvent = false
                } else {
                    mHandleScanEvent = true
                }
            }
            viewBinding.tvMsgRoe.text = "请 第 二 位 刷 卡 验 证"
            viewBinding.tvMsgRoc.text = "请在刷卡区域进行刷卡验证"
            viewBinding.tvMsgRod.visibility = View.GONE
            viewBinding.viewCardRoa.visibility = View.VISIBLE
            viewBinding.campusTwo.visibility = View.GONE
            if (viewBinding.viewFaceRoa.visibility == View.VISIBLE) {
                viewBinding.viewFaceRoa.visibility = View.GONE
                viewBinding.faceRoa.visibility = View.VISIBLE
            }
            if (viewBinding.viewScanRoa.visibility == View.VISIBLE) {
                viewBinding.viewScanRoa.visibility = View.GONE
                viewBinding.scanTwo.visibility = View.VISIBLE
            }

        }
//        3.切换第二位为 扫码
        TextViewDebouncer.setDebouncedOnClickListener(viewBinding.scanTwo, 1000) {
            // Switching the second person to scan updates the prompt texts at once, whatever count
            // is.
            mVerTwo = 3
            viewBinding.tvMsgRoe.text = "请 第 二 位 扫 码 验 证"
            viewBinding.tvMsgRoc.text = "请打开微信扫描屏幕二维码"
            viewBinding.tvMsgRod.text = "进行扫码验证"

            // Second person due: the second QR code is shown, the second camera and its loop are
            // stopped, and the poll restarts 4 s later, sending currentDateTimeTwo.
            if (count == 2) {
                viewBinding.viewScanRoa.visibility = View.VISIBLE
                viewBinding.imgRoa.visibility = View.VISIBLE
                viewBinding.scanTwo.visibility = View.GONE
                if (viewBinding.viewFaceRoa.visibility == View.VISIBLE) {
                    viewBinding.viewFaceRoa.visibility = View.GONE
                    viewBinding.faceRoa.visibility = View.VISIBLE
                }

                if (mFotoapparatTwo != null) {
                    try {
                        mFotoapparatTwo?.stop()
                    } catch (e: Exception) {
                    }
                    try {
                        handlerBackTwo.removeCallbacks(countdownRunnableTwo)
                        handlerBackTwo.removeCallbacksAndMessages(null)
                    } catch (e: Exception) {
                    }
                }
                try {
                    mHandler.removeCallbacks(delayedTask)
                    mHandler.removeCallbacksAndMessages(null)
                } catch (e: Exception) {
                }
                mHandler.postDelayed(delayedTask, 4000)
            } else {
                if (mVerOne == 2) {
                    mHandleScanEvent = false
                } else {
                    mHandleScanEvent = true
                }
                viewBinding.viewScanRoa.visibility = View.VISIBLE
                viewBinding.scanTwo.visibility = View.GONE
                if (viewBinding.viewFaceRoa.visibility == View.VISIBLE) {
                    viewBinding.viewFaceRoa.visibility = View.GONE
                    viewBinding.faceRoa.visibility = View.VISIBLE
                }
            }

            if (viewBinding.viewCardRoa.visibility == View.VISIBLE) {
                viewBinding.viewCardRoa.visibility = View.GONE
                viewBinding.campusTwo.visibility = View.VISIBLE
            }

        }
    }

//====================================扫码相关步骤=======================================================================================================

    /***
     * 刷卡验证
     * */
    fun handleScanEvent(cont: String) {
        // Card check: sends cont as the card number with the subject and door ids, then applies
        // the same mTag rules as callFaceMatchingApi.
        showLoading("验证中...")
        // LinkedHashMap keeps the fields in insertion order: cardNum, subId, doorId.
        val mHashMap = LinkedHashMap<String, String>()
        mHashMap["cardNum"] = cont
        mHashMap["subId"] = ChemicalApp.subjectId.toString()
        mHashMap["doorId"] = mDoorId.toString()
        addDisposable(ApiRepository.useCardVerify(mHashMap)
            .subscribe({
                dismissLoading()
                if (count == 1) {
                    mUserId = it.userId
                    RcLog.info("第a一个人 " + mUserId + "    " + it.userId)
                } else {
                    RcLog.info("第b一个人 " + mUserId + "    " + it.userId)
                    // A second card that belongs to the first person is refused, and the flag is
                    // turned off.
                    if (mUserId.equals(it.userId) && count == 2) {
                        customDialogView(0, "不能是同一人")
                        mHandleScanEvent = false
                        return@subscribe
                    }
                }
                // Differs from the face rules in two ways: the flag is turned off after the first
                // person's outcome and after every refusal, and the second-person rules run only
                // when count is exactly 2.
                when (mTag) {
                    1 -> {
                        if (count == 1) {
//                        刷到这个人这个人是不是登录人
                            if (it.userId == ChemicalApp.userData!!.userId) {
//                                添加到全局变量中
                                mHandleScanEvent = false
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                mHandleScanEvent = false
                                obtainCertification(it)
                            }
                        } else if (count == 2) {
                            if (isLogin) {
                                if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "认证失败")
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    mHandleScanEvent = false
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }

                    2 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
                                mHandleScanEvent = false
                                isLogin = true
                                customDialog()
//                            添加到全局变量中
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                mHandleScanEvent = false
                                // This is the one-argument toBeStored, so for card and face a
                                // first person with belongUser or toipcUser counts at level 1,
                                // while for scan they do not.
                                toBeStored(it)
                            }

                        } else {
                            if (count == 2) {
                                if (isLogin) {
                                    if (mChemicalLevel == 1) {
                                        if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
                                            val dialogData =
                                                DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                            mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                            passThrough()
                                        } else {
                                            mHandleScanEvent = false
                                            customDialogView(0, "认证失败")
                                        }
                                    } else {
                                        if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
//                                    将信息扔到全局var中
                                            val dialogData =
                                                DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                            mDoubleDialogBean.add(dialogData)
//                                        直接跳过认证
                                            passThrough()
                                        } else {
                                            mHandleScanEvent = false
                                            customDialogView(0, "认证失败")
                                        }
                                    }

                                } else {
                                    if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        mHandleScanEvent = false
                                        customDialogView(0, "认证失败")
                                    }
                                }
                            }
                        }
                    }

                    0 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
//                        添加到全局变量中
                                mHandleScanEvent = false
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        mHandleScanEvent = false
                                        customDialog()
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                    } else {
                                        mHandleScanEvent = false
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        mHandleScanEvent = false
                                        customDialog()
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                    } else {
                                        mHandleScanEvent = false
                                        customDialogView(0, "无权限信息")
                                    }
                                }

                            }
                        } else {
                            if (count == 2) {
                                if (isLogin) {
                                    if (mChemicalLevel == 1) {
                                        if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                            val dialogData =
                                                DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                            mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                            passThrough()
                                        } else {
                                            mHandleScanEvent = false
                                            customDialogView(0, "无权限信息")
                                        }
                                    } else {
                                        if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                            val dialogData =
                                                DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                            mDoubleDialogBean.add(dialogData)
//                                    直接跳过认证
                                            passThrough()
                                        } else {
                                            mHandleScanEvent = false
                                            customDialogView(0, "无权限信息")
                                        }
                                    }

                                } else {
                                    if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        mHandleScanEvent = false
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            }
                        }
                    }
                }
            }, {
                // On error the flag is turned off before the message dialog is shown.
                dismissLoading()
                mHandleScanEvent = false
                throwableView(it)
            }
            )
        )
    }

    /**
     * Pauses the port scanner before the base pause, the reverse order of onResume, which resumes
     * it after the base.
     */
    override fun onPause() {
        mPortScanHelper.onPause()
        super.onPause()
    }

    /** Registering again is a no-op while the receiver from opCards is still registered. */
    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume()
    }

    /**
     * Every key event goes to mPortScanHelper first and is then handled normally. The helper's
     * result does not stop the event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    //============================================开启扫码枪===============================================================
    private var mUsbReceiver: UsbReceiver? = null

    /**
     * Created on first use, which is opCards in initViews. Later calls reuse the same helper,
     * whose SerialScanListener is bound to this activity.
     */
    private val mPortScanHelper: PortScanHelper by lazy {
        PortScanHelper(this@TwoVerificationActivity, SerialScanListener(this@TwoVerificationActivity))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }

    /**
     * Called once, from initViews. Registering the same object with EventBus a second time would
     * throw.
     */
    private fun opCards() {
        EventBus.getDefault().register(this)
        mPortScanHelper.onResume()
        registerUsbBroadcast()
    }

    /**
     * 注册usb设备状态广播
     */
    private fun registerUsbBroadcast() {
        // The null check registers the receiver at most once; onDestroy unregisters it.
        if (mUsbReceiver == null) {
            val filter = IntentFilter()
            // A custom permission action plus the system broadcasts for USB attach, detach and
            // state.
            filter.addAction("com.android.example.USB_PERMISSION")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
            filter.addAction("android.hardware.usb.action.USB_STATE")

            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, filter)
        }
    }

    /**
     * 获取认证
     * */
    private fun obtainCertification(it: UserValidationBean, macId: String) {
        // Same role check as the one-argument obtainCertification; scanLogin calls this form.
        if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                    将信息扔到全局var中
            customDialog()
            val dialogData = DoubleDialogBean(it.userName, it.faceImg, it.userId)
            mDoubleDialogBean.add(dialogData)
        } else {
            customDialogView(0, "认证失败")
        }
    }

    /**
     *存入出库
     * */
    private fun toBeStored(it: UserValidationBean, macId: String) {

        // Unlike the one-argument toBeStored, level 1 here accepts only the three roles and not
        // belongUser or toipcUser. A first person who scans therefore needs a role at every level.
        if (mChemicalLevel == 1) {
            if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                        将信息扔到全局var中
                customDialog()
                val dialogData =
                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                mDoubleDialogBean.add(dialogData)
            } else {
                customDialogView(0, "认证失败")
            }
        } else {
            if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
//                                            将信息扔到全局var中
                customDialog()
                val dialogData =
                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                mDoubleDialogBean.add(dialogData)
            } else {
                customDialogView(0, "认证失败")
            }
        }
    }

    /**
     *扫码登录
     */
    private fun scanLogin(macId: String) {
        // From the second person on, the poll sends the second QR code's time code.
        // currentDateTimeOne is overwritten, so the first code is never polled again.
        if (count == 2) {
            currentDateTimeOne = currentDateTimeTwo
        }
        showLoading("查询中...")
        // Asks the server who scanned the QR code with this time code. delayedTask calls this
        // every 4 s, and each answer goes through the mTag rules.
        addDisposable(ApiRepository.aioScanLogin(
            ChemicalApp.subjectId!!,
            mDoorId!!,
            currentDateTimeOne!!
        )
            .subscribe({
                dismissLoading()
                // The first person to scan is remembered for the same-person check on the second.
                if (count == 1) {
                    mUserId = it.userId
                    RcLog.info("第a一个人 " + mUserId + "    " + it.userId)
                } else {
                    if (mUserId.equals(it.userId) && count == 2) {
                        customDialogView(0, "不能是同一个人")
                        return@subscribe
                    }
                }
                when (mTag) {
                    1 -> {
                        if (count == 1) {
//                        刷到这个人这个人是不是登录人
                            if (it.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                obtainCertification(it, macId)
                            }
                        } else {
                            if (isLogin) {
                                if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }

                    2 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                customDialog()
//                            添加到全局变量中
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)
                            } else {
                                // The two-argument toBeStored, which at level 1 also requires one
                                // of the three roles.
                                toBeStored(it, macId)
                            }
                        } else {
                            if (isLogin) {
                                if (mChemicalLevel == 1) {
                                    if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                } else {
                                    if (it.safeUser == true || it.adminUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }

                    0 -> {
                        if (count == 1) {
                            if (it.userId == ChemicalApp.userData!!.userId) {
//                                添加到全局变量中
                                isLogin = true
                                customDialog()
                                val dialogData =
                                    DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                mDoubleDialogBean.add(dialogData)

                            } else {
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        customDialog()
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
//                                  将信息扔到全局var中
                                        customDialog()
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            }
                        } else {
                            if (isLogin) {
                                if (mChemicalLevel == 1) {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                        直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (it.adminUser == true || it.safeUser == true || it.cabinetAdmin == true) {
                                        val dialogData =
                                            DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                        mDoubleDialogBean.add(dialogData)
//                                    直接跳过认证
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            } else {
                                if (it.userId == ChemicalApp.userData!!.userId) {
//                                将信息扔到全局var中
                                    val dialogData =
                                        DoubleDialogBean(it.userName, it.faceImg, it.userId)
                                    mDoubleDialogBean.add(dialogData)
//                                直接跳过认证
                                    passThrough()
                                } else {
                                    customDialogView(0, "无权限信息")
                                }
                            }
                        }
                    }
                }
            }, {
                // Errors do not stop the poll, because delayedTask reposts itself whatever the
                // result is. throwableView decides whether a dialog appears.
                dismissLoading()
                throwableView(it)
            }
            )
        )
    }

    /**
     * 二维码展示UI
     * */
    private fun loadQRCodeIntoImageView(text: String?, width: Int, height: Int, imageView: ImageView) {
        // A null bitmap, which comes from a failed encode, leaves the ImageView unchanged.
        val bitmap = generateQRCode(text, width, height)
        bitmap?.let {
            Glide.with(this)
                .load(it)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)) // 可根据需要配置磁盘缓存
                .into(imageView)
        }
    }

    /**
     * Encodes text as a QR matrix and paints the width by height area pixel by pixel, black for
     * set modules and white otherwise. At 100 by 100 that is 10,000 setPixel calls. Returns null
     * only when the encode throws WriterException.
     */
    private fun generateQRCode(text: String?, width: Int, height: Int): Bitmap? {
        try {
            val writer = MultiFormatWriter()
            val bitMatrix: BitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bmp
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**dialog展示方法
     *types：展示类型
     *msg：展示icon和消息备注
     */
    private fun customDialogView(types: Int, msg: String) {
        // The dialog is built every time but shown only while the activity is neither finishing
        // nor destroyed, since a late network result may arrive after finish. Rule refusals here
        // pass type 0, and network errors pass type 2.
        val customDialog = CustomDialog(this@TwoVerificationActivity, types, msg)
        if (!this@TwoVerificationActivity.isFinishing && !this@TwoVerificationActivity.isDestroyed) {
            // 只有当Activity既没有正常终止，本地也没被销毁的时候才会去加载对话框
            customDialog.show()
        }
    }

    /**
     * Turns known network failures into messages. A NetException uses its own message, or its code
     * when the message is empty, so code 500 gives 接口请求失败(500). Timeouts, refused connections and
     * Retrofit HTTP errors get fixed texts, and any other error gives null, so no dialog is shown.
     */
    private fun throwableView(e: Throwable) {
        val errMsg: String? = if (e is NetException) {
            if (e.message.isNullOrEmpty()) {
                "接口请求失败(${e.code})"
            } else {
                e.message
            }
        } else if (e is SocketTimeoutException) {
            "请求超时，请稍后重试"
        } else if (e is ConnectException) {
            "无法连接服务器，请检查网络"
        } else if (e is HttpException) {
            "服务器繁忙，请稍后重试"
        } else {
            null
        }
        if (errMsg != null) {
            customDialogView(2, errMsg.toString())
        }
    }

    // 每4秒查询一次扫码登录结果
    private val delayedTask: Runnable = object : Runnable {
        // Polls now and again every 4 s. It never stops on a result; it stops only when mHandler's
        // callbacks are removed by closeOneMission, customDialog, a switch button, passThrough or
        // onDestroy.
        override fun run() {
            // initViews sets mDeviceNum before any post of this task, so it is not null here.
            scanLogin(mDeviceNum!!)
            mHandler.postDelayed(this, 4000)
        }
    }
}
