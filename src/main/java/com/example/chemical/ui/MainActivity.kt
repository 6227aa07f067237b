/*
 * Runs the kiosk home screen: it shows the signed-in user or a log-in entry, a horizontally
 * rotating row of cabinets, a clock and site details, and sends each tile to its own screen. The
 * lifecycle drives the timers. initViews loads the user ID list used by face log-in, wires the
 * tiles and loads the cabinets, and initData fetches the site config. onResume restarts the
 * carousel, the clock and, for a signed-in user, the idle countdown, and onPause and onDestroy
 * remove them again. Guarded tiles call basicConfLog while no user is stored, and it picks a
 * log-in screen from the configured login type. A main-thread handler reports the device's
 * Ethernet MAC once at creation and then hourly.
 */
package com.example.chemical.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityMainBinding
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.adapter.CabinetAdapter
import com.example.chemical.ui.discard.LedgerActivity
import com.example.chemical.ui.discard.WasteChemicalsActivity
import com.example.chemical.ui.inquiry.InquiryActivity
import com.example.chemical.ui.login.FacialCardActivity
import com.example.chemical.ui.login.FacialLoginActivity
import com.example.chemical.ui.login.ScanLoginActivity
import com.example.chemical.ui.login.SwipeActivity
import com.example.chemical.ui.newly.AddedChemicalsActivity
import com.example.chemical.ui.still.ChemicalsAlsoActivity
import com.example.chemical.ui.still.MsdsActivity
import com.example.chemical.ui.uses.UseActivity
import com.example.chemical.ui.uses.WarningEventsActivity
import com.example.chemical.ui.warehousing.ChemicalLabelingActivity
import com.example.chemical.ui.warehousing.WarehousingActivity
import com.example.chemical.utils.RelativeLayoutDebouncer
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.CustomDialog
import com.lztek.toolkit.Lztek
import com.rc.core.log.RcLog
import com.rc.core.ui.activity.RcBaseActivity
import com.rc.core.util.DeviceUtils
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class MainActivity : RcBaseActivity<ActivityMainBinding>() {
    /**
     * Created on first use; its data list holds the cabinets from getCabinetIn and is read by the
     * arrows, the carousel and the door clicks.
     */
    private val mAdapter by lazy { CabinetAdapter() }
    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * A stored user gets name, avatar and sign-out icon and a fresh idle countdown; otherwise the
     * log-in entry is shown. The carousel restarts only with more than one cabinet, because only
     * then has getCabinetIn created handlerBanner and updateRunnable, which startUpdating uses.
     */
    override fun onResume() {
        super.onResume()
        if (ChemicalApp.userData != null) {
            viewBinding.inc.userLogin.visibility = View.GONE
            viewBinding.inc.loggedIn.visibility = View.VISIBLE
            viewBinding.inc.tvName.text = ChemicalApp.userData!!.userName
            Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(viewBinding.inc.imageName)
            viewBinding.inc.imgE.setBackgroundResource(R.mipmap.cshrk_dl_tc)
            // Assumes ChemicalApp.confs is loaded while a user is signed in; mCountDownHandler
            // counts this value in one-second ticks.
            MAX_TIME = ChemicalApp.confs!!.signOutTime
            // Dropping any pending tick before posting a new one keeps a single countdown chain;
            // two chains would each advance mCounter and halve the time to sign-out.
            mCountDownHandler.removeMessages(WHAT_COUNT_DOWN)
            mCountDownHandler.sendEmptyMessage(WHAT_COUNT_DOWN)
        } else {
            viewBinding.inc.loggedIn.visibility = View.GONE
            viewBinding.inc.userLogin.visibility = View.VISIBLE
            viewBinding.inc.imgE.setBackgroundResource(R.mipmap.icon_login_img)
        }
        if (mAdapter.data != null && mAdapter.data.size > 1) {
            startUpdating()
        }
        timeUpdater.startUpdating()
    }

    /**
     * Main-thread handler that owns the hourly device report posted in onCreate; onDestroy clears
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.versionName.text = "版本号：${DeviceUtils.getVersionName(this)}"

        // The runnable re-posts itself after each run, 60 * 60 * 1000 = 3,600,000 ms, so
        // subAddData runs once right away and then hourly until onDestroy removes it.
        runnable = object : Runnable {
            override fun run() {
                subAddData()
                // 任务完成后的逻辑
                handler.postDelayed(this, 60 * 60 * 1000)
            }
        }
        // 每小时调用一次 subAddData
        handler.post(runnable)

        // Opens SettingActivity only when the typed text equals the pwd in the saved settings, or
        // a fixed default when none is stored or reading them throws. A null result means the
        // dialog was cancelled, and an empty entry does nothing.
        viewBinding.test.setOnClickListener{
          showTextInputDialog("请输入内容"){ inputValue ->
                    if(inputValue != null){
                        if(inputValue.isNotEmpty()){
                             var pwd = try {
                                 var b:SettingsBean? = SharedPreferencesHelper.getUrlBase(this)
                                 if (b!=null&&b.pwd!=null){
                                     b.pwd!!}
                                 else "123"
                             }catch (e:Exception){"123"}
                             if(inputValue == pwd) {
                                 UiManager.switcher(this, SettingActivity::class.java)
                             }else{ this.showToast("密码错误")}
                        }
                    }else{
                        this.showToast("用户取消了输入")
                    }
                }
        }
    }

    /**
     * The config fetched here fills the header; basicConfLog fetches it again on each log-in
     * request, so it always uses a fresh loginType.
     */
    override fun initData() {
        super.initData()
        basicConf()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onStop() {
        super.onStop()
        RcLog.info("============onStop")
    }
    /**
     * Stops the carousel, the clock and every pending countdown tick while hidden, and onResume
     * starts them again; any exception is swallowed so super.onPause still runs.
     */
    override fun onPause() {
        RcLog.info("============onPause")
        try {
            stopUpdating()
            timeUpdater.stopUpdating()
            RcLog.info("========UI在刷新停止")
            mCountDownHandler.removeMessages(WHAT_COUNT_DOWN)
            mCountDownHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Order matters: initAdapter must set recyclerView and layoutManager before getCabinetIn,
     * whose success callback scrolls them. getUserIds starts loading faceList here so that
     * basicConfLog can find it already set.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        LogUtils.d(ActivityUtils.getLauncherActivity())
        getUserIds()
        // Writes each time value from TimeUpdater into the header; onResume and onPause start and
        // stop it.
        timeUpdater = TimeUpdater(Handler(Looper.getMainLooper())) { currentTime ->
            // Update your UI with currentTime
            viewBinding.inc.nowTime.text = currentTime.toString()
        }
        timeUpdater.startUpdating()
        initAdapter()
        // The arrows keep their own index, bounded to 0..size-1 (with 3 cabinets the right arrow
        // stops at 2), while the carousel reads the first visible item, so the two do not share a
        // position.
        viewBinding.imgLeft.setOnClickListener {
            if (currentPosition > 0) {
                currentPosition--
                recyclerView.smoothScrollToPosition(currentPosition)
            }
        }
        viewBinding.imgRight.setOnClickListener {
            if (currentPosition < mAdapter.data.size - 1) {
                currentPosition++
                recyclerView.smoothScrollToPosition(currentPosition)
            }
        }
        RelativeLayoutDebouncer.setDebouncedOnClickListener(viewBinding.inc.userLogin, 1000L) {
            basicConfLog()
        }
        // Adding chemicals needs a stored user flagged by administrators or responsibles; others
        // get a dialog, and with no user the log-in flow starts.
        viewBinding.addChemicals.setOnClickListener {
            if (ChemicalApp.userData != null) {
                if (ChemicalApp.administrators || ChemicalApp.responsibles) {
                    UiManager.switcher(this, AddedChemicalsActivity::class.java)
                } else {
                    customDialogView(2, "当前人员无权限")
                }
            } else {
                basicConfLog()
            }
        }
        // This tile and the guarded ones below follow one rule: with a stored user they open their
        // screen, otherwise basicConfLog routes to a log-in screen.
        viewBinding.reSto.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, WarehousingActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.reDis.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, WasteChemicalsActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        // Inquiry is open without log-in; logIn tells InquiryActivity whether a user is stored,
        // and the literal cabinetId and doorId "a" are passed as they stand.
        viewBinding.reInq.setOnClickListener {
            val mapData = mutableMapOf<String, Any>()
            if (ChemicalApp.userData != null) {
                mapData["logIn"] = 1
            } else {
                mapData["logIn"] = 0
            }
            mapData["cabinetId"] = "a"
            mapData["doorId"] = "a"
            UiManager.switcher(this, mapData, InquiryActivity::class.java)
        }
        viewBinding.reCla.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, UseActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.reRet.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, ChemicalsAlsoActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.rlLedger.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, LedgerActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.reLedger.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, ChemicalLabelingActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.rlWarning.setOnClickListener {
            if (ChemicalApp.userData != null) {
                UiManager.switcher(this, WarningEventsActivity::class.java)
            } else {
                basicConfLog()
            }
        }
        viewBinding.rlDem.setOnClickListener{
            UiManager.switcher(this, MsdsActivity::class.java)
        }
        // Sign-out waits for the logout call, and callLogoutApis runs the callback on success and
        // on error, so user, token and screen are cleared either way.
        viewBinding.inc.tvOutLogin.setOnClickListener {
            callLogoutApis {
                ChemicalApp.userData = null
                HttpClient.setToken(null)
                UiManager.switcherCashier(this, SplashActivity::class.java)
            }
        }
        getCabinetIn()
    }
    /**
     * Loads the cabinets for ChemicalApp.subjectId, asserted non-null, into the adapter. Only with
     * two or more cabinets does it build and start the carousel, since a single cabinet has
     * nothing to rotate to.
     */
    private fun getCabinetIn() {
        showLoading("查询中...")
        addDisposable(
            ApiRepository.getCabinetBySubId(ChemicalApp.subjectId!!)
                .subscribe({
                    dismissLoading()
                    mAdapter.setNewInstance(it.toMutableList())
                    if (mAdapter.data != null && mAdapter.data.size > 1) {
                        handlerBanner = Handler(Looper.getMainLooper())
                        updateRunnable = object : Runnable {
                            override fun run() {
                                //刷新UI
                                RcLog.info("========UI在刷新")
                                val currentPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    // Wraps with modulo: with 3 cabinets and item 2 first visible,
                                    // (2 + 1) % 3 = 0 scrolls back to the start.
                                    val position =
                                        (currentPosition + 1) % mAdapter.itemCount
                                    recyclerView.smoothScrollToPosition(position)
                                }
                                // stopUpdating clears isUpdating and removes the pending post, so
                                // a run already in progress does not post again and the 5000 ms
                                // loop ends.
                                if (isUpdating) {
                                    handlerBanner.postDelayed(this, 5000)
                                }
                            }
                        }
                        startUpdating()
                    }
                }, {
                    dismissLoading()
                    it.printStackTrace()
                    showNetError(it)
                })
        )
    }

    /**
     * Set by getUserIds; basicConfLog checks isInitialized before sending it to face log-in.
     */
    private lateinit var faceList :List<String>

    /**
     * Skipped when no subjectId is set; on failure faceList stays uninitialised, which
     * basicConfLog handles by reloading or by opening SwipeActivity.
     */
    private fun getUserIds() {
        if (ChemicalApp.subjectId != null) {
            showLoading("查询中...")
            addDisposable(
                ApiRepository.getUserIds(ChemicalApp.subjectId!!)
                    .subscribe({
                        dismissLoading()
                        faceList = it
                    }, {
                        dismissLoading()
                        showNetError(it)
                    })
            )
        }
    }

    internal lateinit var handlerBanner: Handler
    internal lateinit var layoutManager: LinearLayoutManager
    internal lateinit var recyclerView: RecyclerView
    private lateinit var timeUpdater: TimeUpdater
    private lateinit var runnable: Runnable
    internal fun initAdapter() {
        recyclerView = viewBinding.relView
        layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mAdapter
        // Returning true consumes touches on the list itself, so it is not dragged by hand and
        // moves only through smoothScrollToPosition from the arrows and carousel.
        recyclerView.setOnTouchListener { _, _ -> true }
        // Child clicks need a stored user. imgViews opens the general inquiry, and the four door
        // views map to door indices 0 to 3 of the tapped cabinet, so each slot assumes the cabinet
        // has at least that many doors.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ChemicalApp.userData != null) {
                val mapData = mutableMapOf<String, Any>()
                mapData["logIn"] = 1
                when (view.id) {

                    R.id.imgViews -> {
                        mapData["cabinetId"] = "a"
                        mapData["doorId"] = "a"
                        UiManager.switcher(this, mapData, InquiryActivity::class.java)
                    }
                    R.id.lingOne -> {
                        // The first door takes the cabinet's own cabinetId, the other three the
                        // cabinetId on their door entry.
                        mapData["cabinetId"] = mAdapter.data[position].cabinetId
                        mapData["doorId"] =
                            mAdapter.data[position].cabinetDoorVoList[0].doorUniqueId
                        UiManager.switcher(this, mapData, InquiryActivity::class.java)
                    }

                    R.id.lintTwo -> {
                        mapData["cabinetId"] = mAdapter.data[position].cabinetDoorVoList[1].cabinetId
                        mapData["doorId"] = mAdapter.data[position].cabinetDoorVoList[1].doorUniqueId
                        UiManager.switcher(this, mapData, InquiryActivity::class.java)
                    }

                    R.id.lintThree -> {
                        mapData["cabinetId"] = mAdapter.data[position].cabinetDoorVoList[2].cabinetId
                        mapData["doorId"] = mAdapter.data[position].cabinetDoorVoList[2].doorUniqueId
                        UiManager.switcher(this, mapData, InquiryActivity::class.java)
                    }

                    R.id.lintFour -> {
                        mapData["cabinetId"] = mAdapter.data[position].cabinetDoorVoList[3].cabinetId
                        mapData["doorId"] = mAdapter.data[position].cabinetDoorVoList[3].doorUniqueId
                        UiManager.switcher(this, mapData, InquiryActivity::class.java)

                    }
                }
            } else {
                basicConfLog()
            }
        }
    }

    /**
     * True while the carousel loop is posted; it keeps startUpdating from posting twice and
     * stopUpdating from touching handlerBanner when nothing was started.
     */
    private var isUpdating = false
    private var currentPosition = 0
    internal lateinit var updateRunnable: Runnable
    /**
     * A second call while running posts nothing, so only one 5000 ms loop exists.
     */
    private fun startUpdating() {
        if (!isUpdating) {
            isUpdating = true
            handlerBanner.post(updateRunnable)
        }
    }

    private fun stopUpdating() {
        if (isUpdating) {
            isUpdating = false
            handlerBanner.removeCallbacks(updateRunnable)
        }
    }

    private var mUsbReceiver: UsbReceiver? = null
    /**
     * Registers one UsbReceiver for the permission, attach, detach and state actions; the null
     * check keeps it to one registration.
     */
    private fun registerUsbBroadcast() {
        if (mUsbReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.android.example.USB_PERMISSION")
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
            intentFilter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, intentFilter)
        }
    }

    /**
     * Removes the hourly report, carousel, clock and countdown so no post runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            timeUpdater.stopUpdating()
            handler.removeCallbacks(runnable)
            handler.removeCallbacksAndMessages(null)
            stopUpdating()
            mCountDownHandler.removeMessages(WHAT_COUNT_DOWN)
            mCountDownHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
    }

    private var mDeviceNum: String? = null
    private var mLztek: Lztek? = null
    /**
     * Builds the device number from the Ethernet MAC, upper-cased with colons removed, so
     * aa:bb:cc:00:11:22 becomes AABBCC001122, and sends it to monitor; success is ignored and
     * errors are shown.
     */
    private fun subAddData() {
        mLztek = Lztek.create(this)
        mDeviceNum = mLztek!!.ethMac.uppercase().replace(":", "")
          addDisposable(
              ApiRepository.monitor(mDeviceNum!!)
                  .subscribe({
                  }, {
                      showNetError(it)
                  })
          )
    }
    /**
     * Stores the config app-wide, keeps loginType and fills the level badge, site name, department
     * and logo.
     */
    private fun basicConf() {
        addDisposable(
            ApiRepository.basicConfig(ChemicalApp.subjectId!!)
                .subscribe({
                    ChemicalApp.confs = it
                    mLoginType = it.loginType
                    if (it.levelName !=null){
                        // 将名称拆成单个字符，竖排显示
                        val charArray = it.levelName!!.toCharArray()
                        // For example "ABC" becomes "A\nB\nC", one character per line.
                        val result = charArray.joinToString("\n")
                        viewBinding.tvNoName.text = result
                        // The badge background uses levelColor through Color.parseColor, which
                        // expects forms such as #RRGGBB.
                        val gradientDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE // 设置形状为矩形
                            setColor(Color.parseColor(it.levelColor)) // 设置背景颜色
                            cornerRadius = 5f // 设置圆角半径为5
                        }

                        viewBinding.tvNoName.background = gradientDrawable
                    }else{
                        viewBinding.tvNoName.visibility = View.GONE
                    }
                    viewBinding.subName.text = it.subName
                    viewBinding.inc.deptName.text = it.deptName.toString()

                    Glide.with(this).load(HttpConfig.API_BASE_IMG_URL+it.circularLogo)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .into(viewBinding.inc.circularLogo)
                }, {
                    showNetError(it)
                })
        )
    }
    private var mLoginType: String? = null
    /**
     * Chooses the log-in screen from loginType, read as a comma-separated list. Any value
     * containing the character 4 opens FacialCardActivity first. A single 1, 2 or other value
     * opens FacialLoginActivity, SwipeActivity or ScanLoginActivity with mtypes 1; a pair is
     * matched in either order and sends mtypes 4, 5 or 6; three or more values try face log-in
     * with mtypes 0.
     */
    private fun basicConfLog() {
        addDisposable(
            ApiRepository.basicConfig(ChemicalApp.subjectId!!)
                .subscribe({
                    ChemicalApp.confs = it
                    mLoginType = it.loginType
                    if (mLoginType == null) {
                        customDialogView(2, "登录方式配置有误")
                    } else {
                        if (mLoginType!!.contains("4")) {
                            UiManager.switcher(this, FacialCardActivity::class.java)
                        } else if (mLoginType!!.split(",").let { "1" in it && it.size < 3 } && !::faceList.isInitialized) {
                            // Face log-in (alone or with one other way) needs the face list first.
                            getUserIds()
                            // This branch opens no screen; the user taps again once getUserIds has
                            // stored the list.
                            showToast("人脸数据加载中，请稍后重试")
                        } else {
                            val mapData = mutableMapOf<String, Any>()
                            if (mLoginType!!.length == 1) {
                                if (mLoginType == "1") {
                                    // faceList is sent as List.toString(), so two IDs a and b
                                    // arrive as "[a, b]".
                                    mapData["faceList"] = faceList.toString()
                                    mapData["mtypes"] = "1"
                                    UiManager.switcher(this, mapData, FacialLoginActivity::class.java)
                                } else if (mLoginType == "2") {
                                    mapData["mtypes"] = "1"
                                    UiManager.switcher(this, mapData, SwipeActivity::class.java)
                                } else {
                                    mapData["mtypes"] = "1"
                                    UiManager.switcher(this, mapData, ScanLoginActivity::class.java)
                                }
                            } else {
                                // Example: "3,2" splits into two items and opens SwipeActivity
                                // with mtypes 6, while an unlisted pair such as "1,1" only shows a
                                // toast.
                                val it = mLoginType!!.split(",").toTypedArray()
                                if (it.size == 2) {
                                    if (mLoginType == "1,2" || mLoginType == "2,1") {
                                        mapData["faceList"] = faceList.toString()
                                        mapData["mtypes"] = "4"
                                        UiManager.switcher(this, mapData, FacialLoginActivity::class.java)
                                    } else if (mLoginType == "1,3" || mLoginType == "3,1") {
                                        mapData["faceList"] = faceList.toString()
                                        mapData["mtypes"] = "5"
                                        UiManager.switcher(this, mapData, FacialLoginActivity::class.java)
                                    } else if (mLoginType == "2,3" || mLoginType == "3,2") {
                                        mapData["mtypes"] = "6"
                                        UiManager.switcher(this, mapData, SwipeActivity::class.java)
                                    } else {
                                        showToast("登录方式" + mLoginType)
                                    }
                                } else {
                                    // With three or more types the face-list check above does not
                                    // apply, so faceList may be uninitialised; reading it then
                                    // throws UninitializedPropertyAccessException, which is caught
                                    // to open SwipeActivity instead.
                                    try {
                                        mapData["mtypes"] = "0"
                                        mapData["faceList"] = faceList.toString()
                                        UiManager.switcher(this, mapData,FacialLoginActivity::class.java)
                                    }catch (e:Exception){
                                        mapData["mtypes"] = "0"
                                        UiManager.switcher(this, mapData, SwipeActivity::class.java)
                                    }

                                }
                            }
                        }
                    }
                }, {
                    showNetError(it)
                })
        )
    }

    /**
     * Shows the dialog only while the activity is alive, since a late network callback could
     * otherwise show a window on a finishing activity.
     */
    private fun customDialogView(types: Int, msg: String) {
        val customDialog = CustomDialog(this, types, msg)
        if (!isFinishing && !isDestroyed) customDialog.show()
    }

    /**
     * Maps known network errors to messages, and a NetException without a message shows its code;
     * other throwables give null and no dialog.
     */
    private fun throwableView(throwable: Throwable) {
        val errorMessage = when (throwable) {
            is NetException -> if (throwable.message.isNullOrEmpty()) "接口请求失败(${throwable.code})" else throwable.message!!
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is ConnectException -> "无法连接服务器，请检查网络"
            is HttpException -> "服务器繁忙，请稍后重试"
            else -> null
        }
        errorMessage?.let {
            customDialogView(2, "$it")
        }
    }

    /**
     * 空闲退出登录
     * */
    private var mCounter: Int = 0
    private val WHAT_COUNT_DOWN = 1
    private var MAX_TIME = 60
    /**
     * Each tick computes MAX_TIME - mCounter, re-posts itself after 1000 ms while time remains and
     * then increments mCounter. With MAX_TIME 60 and no touches the 61st tick, about 60 s after
     * the first, sees 0: it clears confs, subjectId and userData, signs out and posts no further
     * tick.
     */
    private val mCountDownHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (WHAT_COUNT_DOWN == msg.what) {
                val timerSurplus = MAX_TIME - mCounter
                Log.d("======返回首页时间", "${timerSurplus}")
                // After destruction the tick returns without re-posting, which ends the chain.
                if (isDestroyed) {
                    return
                } else {
                    if (timerSurplus <= 0) {
                        ChemicalApp.confs = null
                        ChemicalApp.subjectId = null
                        ChemicalApp.userData = null
                        callLogoutApis {
                            HttpClient.setToken(null)
                            UiManager.switcherCashier(this@MainActivity, SplashActivity::class.java)
                        }
                    } else {
                        sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000)
                    }
                }
                mCounter++
            }
        }
    }

    /**
     * Any touch or key restarts the full idle period by zeroing the count the countdown subtracts
     * from MAX_TIME.
     */
    override fun onUserInteraction() {
        mCounter = 0
    }

    /**
     * Hides the loading view and then calls the optional callback with true on success or false on
     * error.
     */
    private fun callLogoutApis(callback: ((Boolean) -> Unit)? = null) {
        showLoading("退出中...")
        addDisposable(
            ApiRepository.loginOut()
                .subscribe({ response ->
                    dismissLoading()
                    callback?.invoke(true)
                }, { error ->
                    // 处理错误
                    dismissLoading()
                    callback?.invoke(false)
                })
        )
    }
    /**
     * The positive button passes the typed text, possibly empty, and the negative button passes
     * null; dismissing with back or an outside tap calls neither.
     */
    private fun showTextInputDialog(
        title: String,
        callback: (String?) -> Unit) {
            val editText = EditText(this)
            AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定") { _, _ ->
                    callback(editText.text.toString())
                }
                .setNegativeButton("取消") { _, _ ->
                    callback(null)
                }
                .create()
                .show()
    }

    private var mHandleScanEvent = false

    private fun handleScanEvent(cont: String) {
    }
}
