/*
 * Runs a two-person face check: a repeating main-thread task takes a photo every 4.5 s, sends it
 * to checkUserFaceByPic, and judges the returned user by mTag, mChemicalLevel, count and isLogin.
 * count is the shared phase marker: at 1 the first camera shoots and the result is judged as the
 * first person; once the first person passes, faceTwo builds a second camera on cameraViewTwo and
 * raises count, so later photos and results belong to the second person. isLogin records that the
 * first match was the logged-in user in ChemicalApp.userData. This changes which rule the second
 * person must meet. When the second person passes, passThrough stops the loop, sets
 * Constants.AUTHENTICATION, saves the matched users and shows a dialog that counts down to finish.
 * Independently, a 60 s timer finishes the screen, and the scan and card buttons hand the same
 * intent extras to other screens.
 */
package com.example.chemical.ui.verify

import android.content.Context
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
import com.example.chemical.databinding.ActivityTwoPersonBinding
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.ui.common.BaseCountDownActivity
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
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.HttpException

/**
 * 双人认证
 */
class TwoPersonActivity : BaseCountDownActivity<ActivityTwoPersonBinding>() {

    /**
     * Inflates the view binding from this activity's own LayoutInflater, without a parent view.
     */
    override fun createViewBinding(): ActivityTwoPersonBinding {
        return ActivityTwoPersonBinding.inflate(LayoutInflater.from(this))
    }

    // 第一位认证用户 Id
    private var mUserId: String? = null

    // 自动弹出的双人人脸识别提示框
    private lateinit var dialogsAut: DoublePeopleDialog

    // bottom 登陆标识
    private var isLogin: Boolean = false

    /**
     * Read from the "mTag" extra (default 0); only 0, 1 and 2 have branches in
     * callFaceMatchingApi, so with any other value a successful match past the same-person check
     * does nothing and the photo loop keeps running.
     */
    private var mTag: Int = 0
    /**
     * Read from the "doorId" extra and sent in every face compare request; it is forwarded to the
     * other screens through toString(), so a missing extra becomes the text "null".
     */
    private var mDoorId: String? = null
    /**
     * Read from the "chemicalLevel" extra; level 1 versus any other value selects the role rules,
     * and in toBeStored level 1 additionally admits belongUser or toipcUser.
     */
    private var mChemicalLevel: Int = 0

    /**
     * Built in initViews, so it always exists; mFotoapparatTwo is only assigned in faceTwo, which
     * is why every later use of it outside the second phase sits inside a try block that swallows
     * the uninitialized-property exception.
     */
    private lateinit var mFotoapparat: Fotoapparat // 相机
    private lateinit var mFotoapparatTwo: Fotoapparat // 第2次人脸相机
    /**
     * Posted once on countHandler in initViews, so the screen finishes 60 s after opening whether
     * or not anyone passed.
     */
    private val totalTimeInMillis: Long = 60000 // 60 秒
    /**
     * 1 means the first person is still pending; any other value means the second phase, for
     * example the mTag 2 first-match path goes 1 to 2 to 3 through count++ and faceTwo, and 3 is
     * still treated as "not 1".
     */
    private var count: Int = 1 // 人脸认证标识

    //人脸识别缓存集合
    private val mDoubleDialogBean: MutableList<DoubleDialogBean> = ArrayList()
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Cleared on entry so that results of this session are processed; passThrough sets it to
        // true again to make late results return early.
        Constants.AUTHENTICATION = false
        try {
            // Removes any user list saved by an earlier session; a failure here is ignored so the
            // screen still opens.
            SharedPreferencesHelper.clearList(this)
        } catch (_: Exception) {
        }

        // ChemicalApp.confs must be set before this screen opens, as each !! throws otherwise.
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
        viewBinding.tvReturn.text = "返回" + ChemicalApp.confs!!.backTime.toString() + "s"

        // LOGO
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
        mTag = intent.getIntExtra("mTag", 0)
        mDoorId = intent.getStringExtra("doorId")
        mChemicalLevel = intent.getIntExtra("chemicalLevel", 0)
        // 定义是否隐藏
        val hides = intent.getIntExtra("hides", 0)
        // 0 hides both scan buttons, 1 hides both card buttons, 4 hides the lint views; any other
        // value hides nothing.
        when (hides) {
            0 -> {
                viewBinding.scan.visibility = View.GONE
                viewBinding.scanTwo.visibility = View.GONE
            }

            1 -> {
                viewBinding.campus.visibility = View.GONE
                viewBinding.campusTwo.visibility = View.GONE
            }

            4 -> {
                viewBinding.lint.visibility = View.GONE
                viewBinding.lintTwo.visibility = View.GONE
            }
        }
        // Carries the same four extras on to the scan or card screen so that it can resume the
        // same two-person request.
        val mMap = mutableMapOf<String, Any>()
        mMap["chemicalLevel"] = mChemicalLevel
        mMap["doorId"] = mDoorId.toString()
        mMap["mTag"] = mTag
        mMap["hides"] = hides

        // Each switch finishes this activity, so onDestroy clears the camera and handlers once the
        // other screen takes over.
        viewBinding.scan.setOnClickListener {
            UiManager.switcher(this, mMap, ScanCodeTwoActivity::class.java)
            finish()
        }

        viewBinding.campus.setOnClickListener {
            UiManager.switcher(this, mMap, SwipeCodeTwoActivity::class.java)
            finish()
        }

        viewBinding.scanTwo.setOnClickListener {
            UiManager.switcher(this, mMap, ScanCodeTwoActivity::class.java)
            finish()
        }

        viewBinding.campusTwo.setOnClickListener {
            UiManager.switcher(this, mMap, SwipeCodeTwoActivity::class.java)
            finish()
        }

        viewBinding.tvReturn.setOnClickListener { v: View ->
            finish()
        }

        // FACE_TAG 0 selects the front lens, any other value the back lens; the detector only
        // draws face rectangles, while the photos come from countdownRunnableTwo.
        mFotoapparat = Fotoapparat
            .with(this)
            .into(viewBinding.cameraView)
            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
            .frameProcessor(
                FaceDetectorProcessor.with(this)
                    .listener { faces ->
                        RcLog.info("=========认证中")
                        viewBinding.rectanglesView.setRectangles(faces)
                    }
                    .build()
            )
            .logger(
                loggers(
                    logcat(), fileLogger(this)
                )
            )
            .build()
        // Plays the prompt for the first person, then starts the photo loop at once (first shot
        // now, then every 4500 ms) and arms the 60 s timeout.
        MediaPlayerHelper.playRawMp3(this, R.raw.diyiren_renlianshibie)
        handlerBackTwo.post(countdownRunnableTwo)
        countHandler.postDelayed({
            finish()
        }, totalTimeInMillis)
    }

    /**
     * count rises above 1 only right next to a faceTwo call, so by the time the else branch runs
     * mFotoapparatTwo has been built.
     */
    override fun onStart() {
        super.onStart()
        // 打开相机
        if (count == 1) mFotoapparat.start() else mFotoapparatTwo.start()
    }

    /**
     * Stops both cameras; the second may not exist yet, and that exception is ignored so the first
     * still stops.
     */
    override fun onStop() {
        super.onStop()
        try {
            mFotoapparat.stop()
        } catch (_: Exception) {
        }
        try {
            mFotoapparatTwo.stop()
        } catch (_: Exception) {
        }
    }

    /**
     * 切换相机
     */
    private fun toggleCameraTwo() {
        // Stops the first camera and restarts the second in place without rebuilding it, unlike
        // faceTwo.
        mFotoapparat.stop()
        mFotoapparatTwo.stop()
        mFotoapparatTwo.start()
    }

    /**
     * Moves into the second-person phase: raises count so takePicture switches cameras, builds a
     * new camera bound to cameraViewTwo with the same lens rule, then stops the first camera and
     * starts the new one; the photo loop itself keeps running.
     */
    private fun faceTwo() {
        count += 1
        mFotoapparatTwo = Fotoapparat
            .with(this)
            .into(viewBinding.cameraViewTwo)
            .lensPosition(if (Constants.FACE_TAG == 0) front() else back())
            .frameProcessor(
                FaceDetectorProcessor.with(this)
                    .listener { faces ->
                        //人脸追踪框渲染
                        viewBinding.rectanglesViewTwo.setRectangles(
                            faces
                        )
                    }
                    .build()
            )
            .logger(
                loggers(
                    logcat(), fileLogger(this)
                )
            )
            .build()
        // 打开相机
        mFotoapparat.stop()
        mFotoapparatTwo.stop()
        mFotoapparatTwo.start()
    }

    /**
     * 返回键
     */
    override fun onBackPressed() {
        // The base class handles the back press; finish() is then called on top of it.
        super.onBackPressed()
        finish()
    }

    /**
     * 人脸识别
     */
    internal fun callFaceMatchingApi(featureData: File) {
        // The loading overlay stays up until either callback below dismisses it.
        showLoading("认证中....")

        val facePhoto = FaceCompareReq()
        // No inline data is sent; the photo file itself goes as the request body, along with the
        // subject and door ids.
        facePhoto.data = null
        facePhoto.subId = ChemicalApp.subjectId
        facePhoto.doorId = mDoorId

        // Both callbacks delete the photo, so each 4.5 s capture is removed after its request
        // completes instead of piling up in the photos directory.
        val disposable = ApiRepository.checkUserFaceByPic(featureData, facePhoto).subscribe(
            { data ->
                dismissLoading()
                featureData.delete()
                // Both people have already passed; later results are ignored.
                if (Constants.AUTHENTICATION) return@subscribe
                // mUserId is set by customDialog only after the first person passes, so before
                // that it is null and this check is skipped; a second match with that same id is
                // rejected and the loop keeps shooting.
                if (mUserId != null && mUserId.equals(data.userId)) {
                    customDialogView(0, "不能是同一个人")
                } else {
                    // In every mTag branch, a first-phase match of the logged-in user passes at
                    // once and sets isLogin. In the second phase, an isLogin session needs a role
                    // holder, and otherwise the second person must be the logged-in user. Example
                    // for mTag 0: logged-in A without roles and admin B; if B appears first, B
                    // passes by role with isLogin false, so only A can complete the pair and
                    // another admin C is rejected with "无权限信息".
                    when (mTag) {
                        0 -> if (count == 1) {
                            // ChemicalApp.userData must be non-null here; the !! throws otherwise,
                            // and the error ends up in the subscribe error callback.
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                faceTwo()
                                customDialog(data.userName, data.faceImg, data.userId)
                                val doubleDialogBean =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(doubleDialogBean)
                            } else {

                                // Both level branches check the same three roles; they differ only
                                // in the order of recording, showing and switching cameras.
                                if (mChemicalLevel == 1) {
                                    if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                        customDialog(data.userName, data.faceImg, data.userId)
                                        faceTwo()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                        faceTwo()
                                        customDialog(data.userName, data.faceImg, data.userId)
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            }
                        } else {
                            if (isLogin) {
                                if (mChemicalLevel == 1) {
                                    if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                } else {
                                    if (data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true) {
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                        passThrough()
                                    } else {
                                        customDialogView(0, "无权限信息")
                                    }
                                }
                            } else {
                                if (data.userId == ChemicalApp.userData!!.userId) {
                                    val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(doubleDialogBean)
                                    passThrough()
                                } else {
                                    customDialogView(0, "无权限信息")
                                }
                            }
                        }

                        // For mTag 1 a first person other than the logged-in user goes through
                        // obtainCertification, rejections read "认证失败", and the second-phase role
                        // check does not depend on mChemicalLevel.
                        1 -> if (count == 1) {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                faceTwo()
                                customDialog(data.userName, data.faceImg, data.userId)
                                val doubleDialogBean =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(doubleDialogBean)
                            } else {
                                obtainCertification(data)
                            }
                        } else {
                            if (isLogin) {
                                if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                    val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(doubleDialogBean)
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            } else {
                                if (data.userId == ChemicalApp.userData!!.userId) {
                                    val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(doubleDialogBean)
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }

                        // For mTag 2 a first person other than the logged-in user goes through
                        // toBeStored, which is wider at level 1.
                        2 -> if (count == 1) {
                            if (data.userId == ChemicalApp.userData!!.userId) {
                                isLogin = true
                                // Together with the increment in faceTwo this leaves count at 3,
                                // which still counts as the second phase.
                                count++
                                faceTwo()
                                customDialog(data.userName, data.faceImg, data.userId)
                                val doubleDialogBean =
                                    DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                mDoubleDialogBean.add(doubleDialogBean)

                            } else {
                                toBeStored(data)
                            }
                        } else {
                            if (isLogin) {
                                if (mChemicalLevel == 1) {
                                    if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                } else {
                                    if (data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true) {
                                        val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                        mDoubleDialogBean.add(doubleDialogBean)
                                        passThrough()
                                    } else {
                                        customDialogView(0, "认证失败")
                                    }
                                }
                            } else {
                                if (data.userId == ChemicalApp.userData!!.userId) {
                                    val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                                    mDoubleDialogBean.add(doubleDialogBean)
                                    passThrough()
                                } else {
                                    customDialogView(0, "认证失败")
                                }
                            }
                        }
                    }
                }
            },
            { throwable ->
                dismissLoading()
                featureData.delete()
                // Network failures are shown as a dialog only when throwableView maps them to a
                // message; the loop continues either way.
                throwableView(throwable)
            }
        )
        // The subscription is passed to addDisposable from the base class rather than kept in a
        // field here.
        addDisposable(disposable)
    }

    /**
     * 取取出验证
     */
    private fun obtainCertification(data: UserValidationBean) {
        // Only admin, safety or cabinet-admin users pass as first person here; on a pass count
        // goes 1 to 2 and then to 3 in faceTwo, the first person's card is shown and the user is
        // recorded.
        if (data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
            count++
            faceTwo()
            customDialog(data.userName, data.faceImg, data.userId)
            val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
            mDoubleDialogBean.add(doubleDialogBean)
        } else {
            customDialogView(0, "认证失败")
        }
    }

    /**
     * Level 1 also admits belongUser and toipcUser as first person, while other levels admit only
     * the three admin-type roles; a pass moves to the second phase exactly like
     * obtainCertification.
     */
    private fun toBeStored(data: UserValidationBean) {
        if (mChemicalLevel == 1) {
            if (data.belongUser == true || data.toipcUser == true || data.adminUser == true || data.safeUser == true || data.cabinetAdmin == true) {
                count++
                faceTwo()
                customDialog(data.userName, data.faceImg, data.userId)
                val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(doubleDialogBean)
            } else {
                customDialogView(0, "认证失败")
            }
        } else {
            if (data.safeUser == true || data.adminUser == true || data.cabinetAdmin == true) {
                count++
                faceTwo()
                customDialog(data.userName, data.faceImg, data.userId)
                val doubleDialogBean = DoubleDialogBean(data.userName, data.faceImg, data.userId)
                mDoubleDialogBean.add(doubleDialogBean)
            } else {
                customDialogView(0, "认证失败")
            }
        }
    }

    /**
     * 显示第一位认证人的信息
     */
    private fun customDialog(name: String?, images: String?, userId: String?) {
        // This stored id is what the same-person check in callFaceMatchingApi compares the second
        // match against.
        mUserId = userId
        viewBinding.through.visibility = View.VISIBLE
        viewBinding.userName.text = name.toString()

        // The avatar path is appended to the image base URL; if loading fails the placeholder
        // icon_zhan_wei is shown.
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + images)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .error(R.mipmap.icon_zhan_wei)
            .into(viewBinding.imgView)
        // Prompts the second person once the first card is shown.
        MediaPlayerHelper.playRawMp3(this, R.raw.dierwei_renlianshibie)
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // A millisecond timestamp in the form yyyyMMdd_HHmmssSSS names the photo, so shots 4.5 s
        // apart do not overwrite each other in the app's external "photos" directory.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(
            Calendar.getInstance().time
        )
        val file = File(getExternalFilesDir("photos"), "$timestamp.jpg")
        RcLog.info("==========当前认证数 $count")
        // count selects the camera of the current phase; the request is only sent after
        // Fotoapparat has written the file.
        if (count == 1) {
            mFotoapparat
                .takePicture().saveToFile(file)
                .whenAvailable { photo ->
                    RcLog.info("=====人脸识别D=" + photo + " " + file)
                    // 照片已准备好
                    callFaceMatchingApi(file)
                }
        } else {
            mFotoapparatTwo
                .takePicture().saveToFile(file)
                .whenAvailable {
                    RcLog.info("=====人脸识别B=")
                    // 照片已准备好
                    callFaceMatchingApi(file)
                }
        }
    }

    //人脸识别 定时了类
    private val handlerBack: Handler = Handler(Looper.getMainLooper())
    /**
     * All three handlers use the main looper: handlerBack drives the pass dialog countdown,
     * handlerBackTwo the photo loop, and countHandler the 60 s timeout.
     */
    private val handlerBackTwo: Handler = Handler(Looper.getMainLooper())
    private val countHandler: Handler = Handler(Looper.getMainLooper())

    /* 每 4.5 秒拍照认证 */
    private val countdownRunnableTwo: Runnable = object : Runnable {
        // Shoots and then reschedules itself 4500 ms later, without waiting for the previous
        // request; it stops only when passThrough or onDestroy removes its callbacks, and the
        // AUTHENTICATION check drops results that arrive after a pass.
        override fun run() {
            RcLog.info("=======双人刷卡人脸认证中")
            takePicture()
            handlerBackTwo.postDelayed(this, 4500)
        }
    }

    /**
     * Removes the pending runnables of all three handlers so that no photo, countdown or timeout
     * runs against the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            RcLog.info("=====清空双人认证1 人脸信息")
            mFotoapparat.stop()
            RcLog.info("=====清空双人认证2 人脸信息")
            RcLog.info("=====清空双人认证3 人脸信息")
            handlerBackTwo.removeCallbacks(countdownRunnableTwo)
            RcLog.info("=====清空双人认证4 人脸信息")
            handlerBackTwo.removeCallbacksAndMessages(null)
            RcLog.info("=====清空双人认证5 人脸信息")
        } catch (_: Exception) {
        }

        // Kept in its own try block because mFotoapparatTwo is uninitialized if the first person
        // never passed.
        try {
            mFotoapparatTwo.stop()
            RcLog.info("=====清空双人认证6 人脸信息")
        } catch (_: Exception) {
        }

        try {
            handlerBack.removeCallbacks(countdownRunnable)
            RcLog.info("=====清空双人认证7 人脸信息")
        } catch (_: Exception) {
        }

        try {
            handlerBack.removeCallbacksAndMessages(null)
            RcLog.info("=====清空双人认证8 人脸信息")
        } catch (_: Exception) {
        }

        try {
            countHandler.removeCallbacksAndMessages(null)
        } catch (_: Exception) {
        }
    }


    /**
     * 对话框
     *
     * @param types 类型
     * @param msg   对讲框信息
     */
    private fun customDialogView(types: Int, msg: String) {
        // types is handed straight to CustomDialog; this file uses 0 for rejections and 2 for
        // request errors. The dialog is skipped when results arrive after the activity began
        // finishing.
        val customDialog = CustomDialog(this, types, msg)
        if (!isFinishing && !isDestroyed) {
            customDialog.show()
        }
    }

    /**
     * Http 异常处理
     */
    private fun throwableView(throwable: Throwable) {

        // A NetException with an empty message shows its code, for example "接口请求失败(500)" for code
        // 500; the three transport types get fixed texts, and any other throwable maps to null and
        // shows nothing.
        val errorMsg = when (throwable) {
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
        if (errorMsg != null) {
            customDialogView(2, errorMsg)
        }
    }

    /**
     * Assigned by DoublePeopleDialog through onUpView; countdownRunnable dereferences it with !!,
     * so the dialog must call onUpView before the first tick.
     */
    private var mTvView: TextView? = null
    /**
     * Worked run: ticks show 5, 4, 3, 2 and 1 one second apart, and the sixth tick (count1 at 0)
     * dismisses the dialog and finishes, about 5 s after passThrough.
     */
    private var count1 = 5
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (count1 > 0) {
                mTvView!!.text = "${count1}秒后自动返回首页"
                count1--
                handlerBack.postDelayed(this, 1000)
            } else {
                dialogsAut.dismiss()
                finish()
            }
        }
    }

    /**
     * Completes the pair: stops the second camera and the photo loop, marks authentication done,
     * saves the matched users, shows them in DoublePeopleDialog and starts the 5 s auto-return.
     */
    private fun passThrough() {
        try {
            RcLog.info("=====清空双人认证3 人脸信息")
            mFotoapparatTwo.stop()
            handlerBackTwo.removeCallbacks(countdownRunnableTwo)
            RcLog.info("=====清空双人认证4 人脸信息")
            handlerBackTwo.removeCallbacksAndMessages(null)
        } catch (_: Exception) {
        }
        // Set before any dialog work so that results still in flight return early in
        // callFaceMatchingApi.
        Constants.AUTHENTICATION = true
        // Saves the list with both matched users before the dialog and countdown start.
        SharedPreferencesHelper.saveList(this, mDoubleDialogBean)
        dialogsAut = DoublePeopleDialog(this, mDoubleDialogBean, object : DoublePeopleDialog.IClickLit {
            override fun onUpView(mTvView: TextView) {
                this@TwoPersonActivity.mTvView = mTvView
            }
        })
        dialogsAut.show()
        // Posted rather than run directly, so the first tick happens after show() has returned.
        handlerBack.post(countdownRunnable)
        // 为 Dialog 窗口的 decorView 添加触摸事件监听器
        val dialogWindow = dialogsAut.window
        // Treats an ACTION_DOWN whose coordinates fall outside the decor view's 0..width and
        // 0..height bounds as a tap outside the dialog, which dismisses it and finishes at once
        // without waiting for the countdown.
        dialogWindow?.decorView?.setOnTouchListener { v: View?, event: MotionEvent? ->
            // 检测是否点击了 Dialog 窗口的边缘区域
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val x: Float = event.x
                val y: Float = event.y

                // 检测是否点击了 Dialog 窗口的非可点击区域
                val dialogWindow = dialogsAut.window
                val dialogView = dialogWindow?.decorView
                if (dialogView != null) {
                    if (x < 0 || x > dialogView.getWidth()
                        || y < 0 || y > dialogView.getHeight()
                    ) {
                        // 点击了 Dialog 窗口的非可点击区域，执行相应的操作

                        dialogsAut.dismiss()
                        finish()
                        return@setOnTouchListener true // 返回 true 表示事件已处理，不再向下传递
                    }
                }
            }

            false // 返回 false 表示事件未处理，继续向下传递
        }
        // Plays the two-person pass audio after the dialog and its touch handling are set up.
        MediaPlayerHelper.playRawMp3(this, R.raw.shuangren_tongguo)
    }
}
