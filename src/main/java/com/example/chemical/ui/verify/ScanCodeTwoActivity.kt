/*
 * Runs a two-person check by QR scan. It draws two QR codes, each holding the door ID, subject ID,
 * device MAC and its own timestamp code, then asks the server every 4 seconds who scanned the code
 * currently in play. The count field tracks whether the first or the second person is being
 * checked, and mTag and mChemicalLevel from the intent decide which users or roles are accepted at
 * each step. When the second person passes, passThrough stops polling and voice prompts, saves
 * both users, sets Constants.AUTHENTICATION and shows a dialog that counts down and closes the
 * screen. The face and card buttons instead hand the same extras to other verification screens and
 * finish this one.
 */
package com.example.chemical.ui.verify

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityScanCodeTwoBinding
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimesUils
import com.example.chemical.utils.UiManager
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import retrofit2.HttpException

/**
 * 双人验证扫码
 */
class ScanCodeTwoActivity : BaseCountDownActivity<ActivityScanCodeTwoBinding>() {

    /**
     * 1 while waiting for the first person and 2 once the first person is accepted. It selects
     * which code scanLogin polls, which voice prompt the task plays and which branch of the
     * response handling runs.
     */
    private var count = 1
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity. It drives the 4-second delayedTask polling.
     */
    private val handler = Handler()
    /**
     * Assigned only in passThrough. countdownRunnable and the outside-touch listener read it, and
     * both only run after passThrough has set it.
     */
    private lateinit var dialogsAut: DoublePeopleDialog// 弹框
    private var mChemicalLevel = 0//危险等级
    private var mTag = 0//识别逻辑
    private var currentDateTimeOne: String? = null//当前时间的时间戳
    private var currentDateTimeTwo: String? = null//当前时间的时间戳
    private var mDoorId: String? = null//柜子ID
    private var mDeviceNum: String? = null//设备mac地址
    private val mTimer = Timer()
    /**
     * Supplied by the DoublePeopleDialog callback. countdownRunnable writes the remaining seconds
     * into it with !!, so the dialog must have handed it over before the first countdown tick.
     */
    private var mTvView: TextView? = null
    /**
     * Starts at 1 and goes up after each repeated prompt. The run that finds 6 closes the screen,
     * so five repeat prompts play after the first one from initViews. If the task runs every 10
     * seconds, that is about a minute.
     */
    private var mVoiceCount = 1//提示语计数
    private var mLztek: Lztek? = null
    private val handlerUtil = HandlerUtil.instance
    /**
     * The first accepted person's user ID. The second step compares against it to reject the same
     * person scanning twice.
     */
    private var mUserId: String? = null//用户id
    /**
     * True only when the first person was the logged-in app user (ChemicalApp.userData). In the
     * second step it decides the rule: with true, the second person must hold a role; with false,
     * the second person must be that logged-in user.
     */
    private var isLogin = false//第一个人是否登录成功

    // 保存扫码登录后的用户（ID/姓名/头像）
    private val mDoubleDialogBean: MutableList<DoubleDialogBean> = ArrayList()

    // 文字提示语固定10秒后执行
    private val task = Runnable {
        // Reached on the sixth run: nobody finished the check in time, so the screen closes
        // instead of prompting again.
        if (mVoiceCount == 6) {
            finish()
            return@Runnable
        }

        // Repeats the prompt for whichever person is due to scan next.
        if (count == 1) {
            MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_saoma)
        } else {
            MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
        }
        mVoiceCount++

    }

    // 创建延迟任务
    private val delayedTask = object : Runnable {
        override fun run() {
            // Polls the server with the MAC that initViews computed. The macId argument is only
            // passed along through scanLogin's own recursive calls.
            scanLogin(mDeviceNum!!)
            // Reposts itself, so polling goes on until passThrough or onDestroy removes it. Failed
            // or rejected polls do not stop it.
            handler.postDelayed(this, 4000) // 设置每4000ms执行一次
        }
    }

    private var timeLeftInSeconds = 5//自动返回倒计时秒数
    private val handlerBack = Handler(Looper.getMainLooper())

    // 认证通过后倒计时，结束时关闭弹框并返回
    private val countdownRunnable = object : Runnable {
        override fun run() {
            // Example trace: the text shows 5, 4, 3, 2 and 1 at one-second steps. The run that
            // sees 0 dismisses the dialog and finishes, about five seconds after passThrough
            // posted it.
            if (timeLeftInSeconds > 0) {
                mTvView!!.text = timeLeftInSeconds.toString() + "秒后自动返回首页"
                timeLeftInSeconds--
                handlerBack.postDelayed(this, 1000)
            } else {
                dialogsAut.dismiss()
                finish()
            }
        }
    }


    /**
     * Inflates the layout binding that the base activity uses as the content view.
     */
    override fun createViewBinding(): ActivityScanCodeTwoBinding {
        return ActivityScanCodeTwoBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Clears any earlier pass, so other screens cannot see a stale success before this check
        // completes.
        Constants.AUTHENTICATION = false

        try {
            // Drops the verified-user list a previous session saved. Any failure here is ignored
            // so the screen still opens.
            SharedPreferencesHelper.clearList(this)
        } catch (e: Exception) {
        }

        //识别逻辑 0双人 1主 2副
        mTag = intent.getIntExtra("mTag", 0)

        //接收柜子ID
        mDoorId = intent.getStringExtra("doorId")

        //接收危险等级
        mChemicalLevel = intent.getIntExtra("chemicalLevel", 0)

        //获取隐藏字段位
        val hides = intent.getIntExtra("hides", 0)
        Constants.AUTHENTICATION = false

        // Shows the return button label with the configured back time. This requires
        // ChemicalApp.confs to be loaded already.
        viewBinding.tvReturn.text =
            "返回" + ChemicalApp.confs!!.backTime + "s"

        // 根据 hides 值设置扫码按钮的显示状态
        when (hides) {
            // hides 2 removes both face buttons, and hides 4 removes both lint views. Any other
            // value leaves every option visible.
            2 -> {
                viewBinding.face.visibility = View.GONE
                viewBinding.faceTow.visibility = View.GONE
            }

            4 -> {
                viewBinding.lint.visibility = View.GONE
                viewBinding.lintTwo.visibility = View.GONE

            }
        }


        // 生成动态二维码
        mLztek = Lztek.create(this)
        // Reads the Ethernet MAC through Lztek, uppercases it and strips the colons. For example,
        // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
        mDeviceNum = mLztek!!.ethMac.uppercase(Locale.getDefault()).replace(":", "")
        // 获取当前的日期和时间
        currentDateTimeOne = TimesUils.getCurrentDateTime()
        // Pauses the main thread 10 ms between the two reads, so the two codes come from different
        // instants and each QR code carries its own code.
        Thread.sleep(10)
        currentDateTimeTwo = TimesUils.getCurrentDateTime()

        // The code parameter is the value scanLogin later sends as currentDateTimeOne, which ties
        // a server-side scan to this screen. The two URLs differ only in code.
        val url =
            "https://portal.example/labTest?doorId=" + mDoorId.toString() + "" + "&subId=" + ChemicalApp.subjectId!!.toString() + "" + "&type=12" + "&macId=" + mDeviceNum + "&code=" + currentDateTimeOne
        // Both codes are rendered at 100 by 100 pixels.
        loadQRCodeIntoImageView(url, 100, 100, viewBinding.imgOne)
        val urltwo =
            "https://portal.example/labTest?doorId=" + mDoorId.toString() + "" + "&subId=" + ChemicalApp.subjectId!!.toString() + "" + "&type=12" + "&macId=" + mDeviceNum + "&code=" + currentDateTimeTwo
        // The second image is made visible by scanLogin when the second step begins, if it is GONE
        // at that point.
        loadQRCodeIntoImageView(urltwo, 100, 100, viewBinding.imgTwo)

        // Extras forwarded to the alternative verification screens, so they apply the same level,
        // door, mode and hidden-button settings.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["chemicalLevel"] = mChemicalLevel
        map["doorId"] = mDoorId.toString()
        map["mTag"] = mTag
        map["hides"] = hides

        viewBinding.face.setOnClickListener {
            UiManager.switcher(
                this@ScanCodeTwoActivity,
                map,
                TwoPersonActivity::class.java
            )
            finish()
        }

        // Unlike cardTow, this call passes an extra argument of 6 to UiManager.switcher.
        viewBinding.card.setOnClickListener {
            UiManager.switcher(
                this@ScanCodeTwoActivity,
                map,
                SwipeCodeTwoActivity::class.java,
                6
            )
            finish()
        }

        viewBinding.faceTow.setOnClickListener {
            UiManager.switcher(
                this@ScanCodeTwoActivity,
                map,
                TwoPersonActivity::class.java
            )
            finish()
        }

        viewBinding.cardTow.setOnClickListener {
            UiManager.switcher(
                this@ScanCodeTwoActivity,
                map,
                SwipeCodeTwoActivity::class.java
            )
            finish()
        }

        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

        // Plays the first prompt right away. The repeating task then replays a prompt at its
        // interval until passThrough or onDestroy stops it.
        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_saoma)
        // 开始第一个任务，每10秒执行一次
        handlerUtil.startTask(task, 10000)

    }

    // 登录校验
    override fun initData() {
        // Shows department and room from the loaded config, loads the circular logo, and schedules
        // the first poll 4 seconds later.
        super.initData()
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"

        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)


        // 启动延迟任务，每4秒执行一次
        handler.postDelayed(delayedTask, 4000)

    }

    private fun scanLogin(macId: String) {
        // Runs once per step change. On the first poll with count 2, it reveals the second QR code
        // and switches the polled code to the second timestamp, so later requests ask who scanned
        // the second code. The GONE check stops the swap from repeating.
        if (count == 2) {
            if (viewBinding.imgTwo.visibility == View.GONE) {
                viewBinding.imgTwo.visibility = View.VISIBLE
                currentDateTimeOne = currentDateTimeTwo
            }
        }
        //扫码界面直接发起登录请求

        showLoading("查询中...")
        // Asks the server which user scanned the given code for this subject and door. The
        // subscription is registered with the base activity through addDisposable.
        val subscribe = ApiRepository.aioScanLogin(
            ChemicalApp.subjectId!!,
            mDoorId!!,
            currentDateTimeOne!!
        ).subscribe({ data ->
            dismissLoading()
            // Records the first scanner's ID before any role checks, so a rejected first attempt
            // is overwritten by the next poll.
            if (count == 1) {
                mUserId = data.userId
                RcLog.info("第a一个人 $mUserId    ${data.userId}")
            } else {
                // Rejects a second scan by the first person. Polling continues, so another person
                // can still scan.
                if (mUserId == data.userId && count == 2) {
                    customDialogView(0, "不能是同一个人")
                    return@subscribe
                }
            }
            // In every mode, the first scanner is accepted without a role check if they are the
            // logged-in app user; otherwise they need the adminUser, safeUser or cabinetAdmin
            // flag. What the second person needs depends on isLogin.
            when (mTag) {
                0 -> {
                    if (count == 1) {
                        // The logged-in user is first. count becomes 2 and isLogin is set, and
                        // scanLogin is called at once so the second code is polled immediately,
                        // alongside the 4-second timer.
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            isLogin = true
                            scanLogin(macId)
                            customDialog(data.userName, data.faceImg)
                            val element4 =
                                DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(element4)
                        } else {
                            // Both level branches here apply the same three-flag role test.
                            if (mChemicalLevel == 1) {
                                if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "无权限信息")
                                } else {
                                    // count goes from 1 to 2 here, so the next response takes the
                                    // second-step branch.
                                    count++
                                    if (count == 2) {
                                        scanLogin(macId)
                                        customDialog(data.userName, data.faceImg)
                                        val element4 = DoubleDialogBean(
                                            data.userName,
                                            data.faceImg,
                                            data.userId
                                        )
                                        mDoubleDialogBean.add(element4)
                                    } else {
                                        val element4 =
                                            DoubleDialogBean(
                                                data.userName,
                                                data.faceImg,
                                                data.userId
                                            )
                                        mDoubleDialogBean.add(element4)
                                        passThrough()
                                    }
                                }
                            } else {
                                if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "无权限信息")
                                } else {
                                    count++
                                    if (count == 2) {
                                        scanLogin(macId)
                                        customDialog(data.userName, data.faceImg)
                                        val element4 = DoubleDialogBean(
                                            data.userName,
                                            data.faceImg,
                                            data.userId
                                        )
                                        mDoubleDialogBean.add(element4)
                                    } else {
                                        val element4 = DoubleDialogBean(
                                            data.userName,
                                            data.faceImg,
                                            data.userId
                                        )
                                        mDoubleDialogBean.add(element4)
                                        passThrough()
                                    }
                                }
                            }
                        }
                    } else {
                        // The logged-in user went first, so the second person must hold one of the
                        // three role flags. Both level branches test the same flags.
                        if (isLogin) {
                            if (mChemicalLevel == 1) {
                                if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "无权限信息")
                                } else {
                                    val element4 =
                                        DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(element4)
                                    passThrough()
                                }


                            } else {
                                if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "无权限信息")
                                } else {
                                    val element4 =
                                        DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(element4)
                                    passThrough()
                                }
                            }
                        } else {
                            // A role holder went first, so the second person must be the logged-in
                            // user. For example, an admin scans first and then the logged-in user
                            // scans second, which passes.
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val element4 =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(element4)
                                passThrough()
                            } else {
                                customDialogView(0, "无权限信息")
                            }
                        }

                    }
                }


                // Same flow as mode 0, but a first scanner who is not the logged-in user is
                // checked by obtainCertification, and rejections show "认证失败".
                1 -> {
                    if (count == 1) {
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            isLogin = true
                            scanLogin(macId)
                            customDialog(data.userName, data.faceImg)
                            val element4 =
                                DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(element4)
                        } else {
                            // Checks role flags and, if they pass, advances to the second step.
                            obtainCertification(data, macId)
                        }

                    } else {
                        if (isLogin) {
                            if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                val element4 =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(element4)
                                passThrough()
                            } else {
                                customDialogView(0, "认证失败")
                            }
                        } else {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val element4 =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(element4)
                                passThrough()
                            } else {
                                customDialogView(0, "认证失败")
                            }
                        }
                    }
                }

                //副
                2 -> {
                    // Same shape as mode 1, with toBeStored handling a first scanner who is not
                    // the logged-in user.
                    if (count == 1) {//第一个人
                        if (data.userId == ChemicalApp.userData!!.userId) {
                            count++
                            isLogin = true
                            scanLogin(macId)
                            customDialog(data.userName, data.faceImg)
                            val element4 =
                                DoubleDialogBean(data.userName, data.faceImg, data.userId)
                            mDoubleDialogBean.add(element4)
                        } else {
                            // Checks role flags and, if they pass, advances to the second step.
                            toBeStored(data, macId)
                        }
                    } else {
                        if (isLogin) {
                            if (mChemicalLevel == 1) {
                                if (!(data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "认证失败")
                                } else {
                                    val element4 =
                                        DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(element4)
                                    passThrough()
                                }
                            } else {
                                if (!(data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true)) {
                                    customDialogView(0, "认证失败")
                                } else {
                                    val element4 =
                                        DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(element4)
                                    passThrough()
                                }
                            }
                        } else {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                val element4 =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(element4)
                                passThrough()
                            } else {
                                customDialogView(0, "认证失败")
                            }
                        }
                    }

                }
            }

        }, { throwable ->
            dismissLoading()
            // Shows a message for known network errors. The poll timer keeps running, so the next
            // poll retries.
            throwableView(throwable)

        })
        // Registers the subscription with the base activity so it can be disposed along with the
        // screen.
        addDisposable(subscribe)
    }

    // 一验 {操作人认证}
    private fun obtainCertification(data: UserValidationBean, macId: String) {
        // A first scanner who is not the logged-in user must hold a role. On success, count
        // becomes 2, the second code is polled at once, the first person's card is shown and they
        // are recorded.
        if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
            customDialogView(0, "认证失败")
        } else {
            count++
            scanLogin(macId)
            customDialog(data.userName, data.faceImg)
            val element4 = DoubleDialogBean(data.userName, data.faceImg, data.userId)
            mDoubleDialogBean.add(element4)
        }
    }


    // 二验 {待存放人认证}
    private fun toBeStored(data: UserValidationBean, macId: String) {
        // Both level branches apply the same role test and the same step-advance as
        // obtainCertification.
        if (mChemicalLevel == 1) {
            if (!(data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true)) {
                customDialogView(0, "认证失败")
            } else {
                count++
                scanLogin(macId)
                customDialog(data.userName, data.faceImg)
                val element4 = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(element4)
            }
        } else {
            if (!(data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true)) {
                customDialogView(0, "认证失败")
            } else {
                count++
                scanLogin(macId)
                customDialog(data.userName, data.faceImg)
                val element4 = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(element4)
            }

        }
    }

    // 扫码显示登录用户信息
    @SuppressLint("SetTextI18n")
    private fun customDialog(userName: String?, imgUrl: String?) {
        // Shows the first person's name and photo, with a placeholder if the image fails to load,
        // then prompts the second person to scan.
        viewBinding.through.visibility = View.VISIBLE
        viewBinding.userName.text = userName.toString()
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + imgUrl)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .error(R.mipmap.icon_zhan_wei)
            .into(viewBinding.imgView)
        MediaPlayerHelper.playRawMp3(this, R.raw.dierren_saoma)
    }

    // 二维码
    private fun loadQRCodeIntoImageView(url: String, width: Int, height: Int, img: ImageView) {
        // 生成二维码的Bitmap对象
        val qrCodeBitmap = generateQRCode(url, width, height)

        // 使用Glide加载生成的二维码Bitmap
        qrCodeBitmap?.let {
            Glide.with(this).load(it)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(img)
        }
    }

    // 生成二维码
    private fun generateQRCode(text: String, width: Int, height: Int): Bitmap? {
        // Encodes the text as a QR matrix of the requested size. A WriterException returns null,
        // which the caller skips.
        val bitMatrix: BitMatrix = try {
            MultiFormatWriter().encode(
                text,
                BarcodeFormat.QR_CODE,
                width,
                height
            )
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }

        // Copies the matrix pixel by pixel: set bits become black and clear bits white. At 100 by
        // 100 this is 10,000 setPixel calls.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * Cancels the prompt task, the polling and the countdown, so none of them runs against a
     * destroyed activity. Errors while cancelling are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // 取消所有任务
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
        } catch (e: Exception) {
        }

        try {
            // 停止自动关闭倒计时
            handlerBack.removeCallbacks(countdownRunnable)
            handlerBack.removeCallbacksAndMessages(null)

        } catch (e: Exception) {
        }

        try {
            handler.removeCallbacks(delayedTask)
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }

    }

    // 弹框回调
    private fun customDialogView(types: Int, msg: String) {
        // Skips the dialog while the activity is finishing or destroyed, since showing a dialog on
        // a dead window fails.
        if (isFinishing || isDestroyed) {
            return
        }
        CustomDialog(this, types, msg).show()
    }

    // 接口错误回调
    private fun throwableView(throwable: Throwable) {
        // Maps an error to a message. A NetException with an empty message shows its code; for
        // example, code 500 gives "接口请求失败(500)". Unrecognised throwables map to null, so no dialog
        // appears.
        val tipMsg: String? = when (throwable) {
            is NetException -> {
                if (throwable.message.isNullOrEmpty()) {
                    "接口请求失败(${throwable.code})"
                } else {
                    throwable.message!!
                }
            }

            is SocketTimeoutException -> {
                "请求超时，请稍后重试"
            }

            is ConnectException -> {
                "无法连接服务器，请检查网络"
            }

            is HttpException -> {
                "服务器繁忙，请稍后重试"
            }

            else -> {
                null
            }
        }

        tipMsg?.let {
            // Type 2 is used for network errors, while rejections elsewhere use type 0.
            customDialogView(2, it)
        }
    }

    // 双人认证通过后的弹框
    private fun passThrough() {
        // Stops prompts and polling first, so no later response can add to the user list or
        // trigger another pass.
        try {
            handlerUtil.removeCallbacks(task)
            handlerUtil.stopAllTasks()
        } catch (e: Exception) {

        }

        try {
            handler.removeCallbacks(delayedTask)
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {

        }

        // Marks the check as passed for other code that reads this flag, and persists both
        // verified users in scan order.
        Constants.AUTHENTICATION = true

        SharedPreferencesHelper.saveList(
            this,
            mDoubleDialogBean
        )


        // The dialog hands back the TextView that countdownRunnable updates each second.
        dialogsAut = DoublePeopleDialog(this, mDoubleDialogBean, object : DoublePeopleDialog.IClickLit {
            override fun onUpView(tvView: TextView) {
                mTvView = tvView
            }
        })
        dialogsAut.show()

        // Starts the five-second countdown that dismisses the dialog and closes the screen.
        handlerBack.post(countdownRunnable)


        // 监听窗口外点击
        dialogsAut.window?.decorView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Touch coordinates are relative to the dialog's decor view, so a value below 0 or
                // beyond its width or height means the touch landed outside.
                val x = event.x
                val y = event.y

                // 获取窗口尺寸
                val decorView = dialogsAut.window?.decorView

                // 判断点击位置是否在窗口外
                if (decorView != null && (x < 0 || x > decorView.width || y < 0 || y > decorView.height)) {
                    // A touch outside closes the dialog and the screen at once, without waiting
                    // for the countdown.
                    dialogsAut.dismiss()
                    finish()
                    return@setOnTouchListener true
                }
            }
            // Touches inside the dialog are not consumed and get normal handling.
            false
        }
        // Plays the two-person success sound once the dialog is up.
        MediaPlayerHelper.playRawMp3(this@ScanCodeTwoActivity, R.raw.shuangren_tongguo)
    }


}
