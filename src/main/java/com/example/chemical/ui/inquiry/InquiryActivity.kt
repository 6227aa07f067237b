/*
 * Runs a cabinet query screen that, when logIn is 1, lists the subject's cabinets and doors and
 * otherwise offers a login entry and shows scan lookups in dialogs. On the logged-in path
 * getCabinet fills the left cabinet list and right door list, picks a selection from the intent
 * ids or the first entries, and hands the chosen ids to the first pager page. The list click
 * handlers then update the same shared mCabinetId, mDoorId and mCabinetLockVoList. Scanner input
 * reaches handleScanEvent through the port scan helper, and mHandleScanEvent lets only one scan be
 * handled at a time. The open button sends a lock request and then polls lock state under a 30
 * second countdown, and the lifecycle methods start and stop the scanner, USB receiver, clock,
 * poller and EventBus registration.
 */
package com.example.chemical.ui.inquiry

import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityInquiryBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.SplashActivity
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.fragments.QueryOneFragment
import com.example.chemical.ui.fragments.QueryTwoFragment
import com.example.chemical.ui.login.FacialCardActivity
import com.example.chemical.ui.login.FacialLoginActivity
import com.example.chemical.ui.login.ScanLoginActivity
import com.example.chemical.ui.login.SwipeActivity
import com.example.chemical.utils.BigDecimalUtils
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.PromptDialog
import com.example.chemical.weidith.ScanCodeDialog
import com.example.chemical.weidith.SwipeViewPager
import com.example.chemical.weidith.TabFragmentPagerAdapter
import com.rc.core.log.RcLog
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.HxpStockWaitListBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.UseNoBean
import com.rc.httpcore.bean.UseNoTwoBean
import com.rc.httpcore.client.ApiRepository

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 柜门查询入库单
 */
class InquiryActivity : BaseCountDownActivity<ActivityInquiryBinding>() {

    /**
     * Created in initData and stopped in onDestroy; its callback writes the current time text into
     * nowTime.
     */
    private lateinit var timeUpdater: TimeUpdater

    /**
     * Both are set only by fragmentInView, which runs only when logIn is 1; the two
     * goQueryTwoFragment methods read them, so those methods need that path to have run.
     */
    private lateinit var viewPager: SwipeViewPager
    private lateinit var pagerAdapter: TabFragmentPagerAdapter

    //是否是登录接口需要已登录状态
    private var logIn = 0

    //带id的入口
    private var mCabinetId: String? = null
    /**
     * Names are sent in the lockOperate request next to the ids; they stay null until a selection
     * is made or the preselected cabinet and door are found.
     */
    private var mCabinetName: String? = null
    private var mDoorId: String? = null
    private var mDoorName: String? = null

    /**
     * Left list holds the cabinets, right list the doors of the selected cabinet; the click
     * handlers clear every item's type flag and set it only on the clicked row.
     */
    private val mAdapterLeft by lazy { CabinetDoorAdapter(this) }
    private val mAdapterRigh by lazy { CabinetDoorRighAdapter(this) }

    //防止多次触发
    internal var mHandleScanEvent = false
    /**
     * Registered once through registerUsbBroadcast in onResume and unregistered in onDestroy.
     */
    private var mUsbReceiver: UsbReceiver? = null

    //记录索引
    private var mLeftPosition: Int = 0

    /**
     * Locks of the selected door; openLock, task and getLocks read them and flag them through
     * isOk, and the countdown's onFinish sets this back to null.
     */
    private var mCabinetLockVoList: List<LockVoListBean>? = null
    /**
     * Lock numbers of the selected door whose unlockingMethod is 2, rebuilt on each open-button
     * click and passed to openLock.
     */
    private val mLockStr = ArrayList<String>()

    //处理定时操作的句柄工具类
    private val handlerUtil = HandlerUtil.getInstance()

    /**
     * Bounds lock polling to 30 seconds; replaced on each startCountdownLock call and cancelled
     * once all locks report open or in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Copied from the login type configuration only when logIn is not 1; getLogin treats null as a
     * configuration error.
     */
    private var mLoginType: String? = null
    /**
     * Assigned only in getUserIds' success callback, right before getLogin reads it.
     */
    private lateinit var faceList: List<String>

    override fun createViewBinding(): ActivityInquiryBinding {
        return ActivityInquiryBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        //判断是否已登录
        logIn = intent?.getIntExtra("logIn", 0) ?: 0
        //带过来的参数
        val cabinetId = intent?.getStringExtra("cabinetId")
        val doorId = intent?.getStringExtra("doorId")
        // A cabinetId of "a", like a missing extra, leaves both ids null, so getCabinet then
        // selects the first cabinet and its first door.
        if (cabinetId != "a") {
            mCabinetId = cabinetId
            mDoorId = doorId
        }
        viewBinding.tvReturn.text = "返回" + ChemicalApp.confs!!.backTime + "s"
        EventBus.getDefault().register(this)
        // The block given to callLogoutApi clears the stored user and subject id and then switches
        // to the splash screen.
        viewBinding.tvOutLogin.setOnClickListener {
            callLogoutApi {
                ChemicalApp.userData = null
                ChemicalApp.subjectId = null
                // 切换到登录界面
                UiManager.switcherCashier(this, SplashActivity::class.java)
            }
        }

        // The logged-in path dereferences userData and subjectId with !!, so both must be set; it
        // is also the only path that builds the pager and wires the list click handlers.
        if (logIn == 1) {
            viewBinding.loggedIn.visibility = View.VISIBLE
            viewBinding.tvName.text = ChemicalApp.userData!!.userName.toString()
            viewBinding.relOne.visibility = View.GONE
            //查询当前账号关联的柜子 补充参数
            getCabinet(ChemicalApp.subjectId!!)
            RcLog.info("=====$mCabinetId")
            RcLog.info("=====$mDoorId")
            //初始化查询页面
            fragmentInView()
            //柜子和柜门列表
            inAdapter()
            viewBinding.tvReturn.text = "返回" + ChemicalApp.confs!!.backTime + "s"
        } else {
            //登录方式配置，多种方式用逗号隔开
            mLoginType = ChemicalApp.confs!!.loginType
            viewBinding.loggedIn.visibility = View.GONE
            viewBinding.tvName.visibility = View.GONE
        }

        // getUserIds fetches the subject's user ids, then getLogin opens a login screen chosen
        // from mLoginType.
        viewBinding.logIn.setOnClickListener {
            //获取登录的用户 然后 验证刷脸 刷卡 扫码 3单人账号登录 4验证码4-6
            getUserIds()
        }
        initTitle()

        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

        // Only administrators or responsibles may open; with no lock list, or no lock using
        // unlockingMethod 2, the door is reported as already open and no request is sent.
        viewBinding.butOpen.setOnClickListener {
            if (ChemicalApp.administrators || ChemicalApp.responsibles) {
                if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                    mLockStr.clear()
                    var i = 0
                    // For example locks (lockNum 3, method 2) and (lockNum 5, method 1) give
                    // mLockStr ["3"], and openLock is called with that list.
                    while (i < mCabinetLockVoList!!.size) {
                        val lockBean = mCabinetLockVoList!![i]
                        if (lockBean.unlockingMethod == 2) {
                            mLockStr.add(lockBean.lockNum.toString())
                        }
                        i++
                    }
                    if (mLockStr.size > 0) {
                        openLock(mLockStr)
                    } else {
                        customDialogView(1, "柜门已开")
                    }
                } else {
                    customDialogView(1, "柜门已开")
                }
            } else {
                showToast("无权限信息")
            }
        }
    }

    /**
     * Shows the user avatar and hides the login button only when userData is set; the department
     * and room label and the logo come from confs on every path. Image paths are appended to
     * HttpConfig.API_BASE_IMG_URL.
     */
    private fun initTitle() {
        if (ChemicalApp.userData != null) {
            viewBinding.logIn.visibility = View.GONE
            viewBinding.tvName.text = ChemicalApp.userData!!.userName
            //圆形头像
            Glide.with(this)
                .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(viewBinding.imageName)
        }
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum

        //圆形头像
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }

    /**
     * Page 0 is QueryOneFragment and page 1 is QueryTwoFragment; both goQueryTwoFragment methods
     * cast getItem by these indexes, so this order must match them.
     */
    private fun fragmentInView() {
        val fragments: MutableList<RcBaseFragment<*>> = ArrayList()
        fragments.add(QueryOneFragment.newInstance())
        fragments.add(QueryTwoFragment.newInstance())

        //创建自定义适配器
        pagerAdapter = TabFragmentPagerAdapter(supportFragmentManager, fragments)
        //获取ViewPager实例
        viewPager = viewBinding.swipePagerView
        //设置适配器
        viewPager.adapter = pagerAdapter
    }

    /**
     * 柜子和柜门列表
     */
    private fun inAdapter() {
        if (viewBinding.recyclerViewListLeft != null) {
            viewBinding.recyclerViewListLeft.layoutManager = LinearLayoutManager(this)
        }
        if (viewBinding.recyclerViewListLeft != null) {
            viewBinding.recyclerViewListLeft.adapter = mAdapterLeft
        }
        if (viewBinding.recyclerViewListRight != null) {
            viewBinding.recyclerViewListRight.layoutManager = LinearLayoutManager(this)
        }
        if (viewBinding.recyclerViewListRight != null) {
            viewBinding.recyclerViewListRight.adapter = mAdapterRigh
        }

        // Selecting a cabinet clears every door selection and the lock list. mDoorId keeps the
        // previous door's value until a door is clicked.
        mAdapterLeft.setOnItemClickListener { _, _, position ->
            mLeftPosition = position //记录下 方便反选
            // Locks belong to a door and no door of the new cabinet is selected yet; while this is
            // null the open button reports the door as open without sending a request.
            mCabinetLockVoList = null
            //左侧重置
            for (i in mAdapterLeft.data) {
                i.type = false
            }
            //选中
            mAdapterLeft.data[mLeftPosition].type = true
            //右侧重置
            for (i in mAdapterRigh.data) {
                i.type = false
            }
            mAdapterLeft.notifyDataSetChanged()
            //显示右侧的柜子
            if (mAdapterLeft.data[mLeftPosition].cabinetDoorVoList != null) {
                // When the clicked cabinet has no door list, mCabinetId and the right list keep
                // their previous values.
                mCabinetId = mAdapterLeft.data[mLeftPosition].cabinetId//记录 作为右边请求的参数
                mCabinetName = mAdapterLeft.data[mLeftPosition].cabinetName
                mAdapterRigh.setNewInstance(mAdapterLeft.data[mLeftPosition].cabinetDoorVoList.toMutableList())
            }
        }

        mAdapterRigh.setOnItemClickListener { _, _, position ->
            mDoorId = mAdapterRigh.data[position].doorUniqueId
            mDoorName = mAdapterRigh.data[position].doorName
            // The clicked door's locks become the target of the open button and of polling.
            mCabinetLockVoList = mAdapterRigh.data[position].cabinetLockVoList
            //右侧
            for (i in mAdapterRigh.data) {
                i.type = false
            }

            mAdapterRigh.data[position].type = true
            mAdapterRigh.notifyDataSetChanged()
            // The no-argument overload refreshes QueryOneFragment on page 0 with mCabinetId and
            // mDoorId and switches to it.
            goQueryTwoFragment()
            //当前选中的柜子-如果有电磁锁 显示打开按钮
            if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                // Reached only for a non-empty list; a null or empty list leaves the button's
                // visibility from the previous selection unchanged.
                if (mCabinetLockVoList!!.any { it.unlockingMethod == 2 }) {
                    viewBinding.butOpen.visibility = View.VISIBLE
                } else {
                    viewBinding.butOpen.visibility = View.GONE
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        val uiHandler = Handler(Looper.getMainLooper())
        timeUpdater = TimeUpdater(uiHandler) { newTime ->
            viewBinding.nowTime.text = newTime
        }
        timeUpdater.startUpdating()
    }

    /**
     * 获取柜子
     */
    private fun getCabinet(subId: String) {
        // The success callback indexes cabinets[0] and data[0] directly, so it expects at least
        // one cabinet and, for the default selection, a door in the first one.
        showLoading("查询中...")
        addDisposable(ApiRepository.getCabinetList(subId)
            .subscribe({ cabinets ->
                dismissLoading()
                mAdapterLeft.setNewInstance(cabinets.toMutableList())
                // The right list starts with the doors of the first cabinet in the response, and
                // is replaced by the preselected cabinet's doors when that cabinet is found.
                mAdapterRigh.setNewInstance(cabinets[0].cabinetDoorVoList.toMutableList())
                // The preselected cabinet is matched by cabinetId; if none matches, no row is
                // marked and the first cabinet's doors stay in the right list.
                if (mCabinetId != null) {
                    for (j in mAdapterLeft.data.indices) {
                        val item = mAdapterLeft.data[j]
                        if (mCabinetId == item.cabinetId) {
                            mAdapterLeft.data[j].type = true
                            mCabinetName = item.cabinetName
                            mAdapterRigh.setNewInstance(item.cabinetDoorVoList.toMutableList())
                            // The right list was just built from this same door list, so index k
                            // refers to the same door in both and its row can be marked directly.
                            for (k in mAdapterLeft.data[j].cabinetDoorVoList.indices) {
                                val cabinetDoorVoListBean = mAdapterLeft.data[j].cabinetDoorVoList[k]
                                if (mDoorId == cabinetDoorVoListBean.doorUniqueId) {
                                    mAdapterRigh.data[k].type = true
                                    mDoorName = cabinetDoorVoListBean.doorName
                                    mCabinetLockVoList = cabinetDoorVoListBean.cabinetLockVoList
                                    // For example locks with methods [1, 2] show the button and
                                    // [1, 1] hide it; a null or empty list leaves it as it was.
                                    if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                                        viewBinding.butOpen.visibility = if (mCabinetLockVoList!!.any { it.unlockingMethod == 2 }) View.VISIBLE else View.GONE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a preselection the first cabinet and its first door are chosen; the
                    // right list already holds that cabinet's doors, so its data[0] is the door
                    // whose locks are read below.
                    mCabinetId = mAdapterLeft.data[0].cabinetId//获取第一个参数
                    mCabinetName = mAdapterLeft.data[0].cabinetName
                    mAdapterLeft.data[0].type = true
                    mDoorId = mAdapterRigh.data[0].doorUniqueId//获取第一个参数
                    mDoorName = mAdapterRigh.data[0].doorName
                    mAdapterRigh.data[0].type = true
                    mCabinetLockVoList = mAdapterLeft.data[0].cabinetDoorVoList[0].cabinetLockVoList
                    if (mCabinetLockVoList != null) {
                        if (mCabinetLockVoList!!.size > 0) {
                            if (mCabinetLockVoList!!.any { it.unlockingMethod == 2 }) {
                                viewBinding.butOpen.visibility = View.VISIBLE
                            } else {
                                viewBinding.butOpen.visibility = View.GONE
                            }
                        }
                    }
                }
                // Runs on both branches, so QueryOneFragment receives whichever cabinet and door
                // ids were chosen.
                goQueryTwoFragment()
            }, { e ->
                dismissLoading()
                showNetError(e)
            })
        )
    }

    /**
     * fragment1 调用
     * 查询fragment1 回调-替换fragment2
     */
    fun goQueryTwoFragment(stockId: String, hxpStockWaitListBean: HxpStockWaitListBean) {
        (pagerAdapter.getItem(1) as QueryTwoFragment).setData(
            stockId,
            hxpStockWaitListBean,
            mCabinetId,
            mDoorId
        )
        // QueryTwoFragment gets the stock id, the record and the current cabinet and door ids
        // before page 1 is shown, so it has its data when it becomes visible.
        viewPager.currentItem = 1
    }

    /**
     * 刷新fragment1的柜门数据并切换到fragment1
     */
    private fun goQueryTwoFragment() {
        (pagerAdapter.getItem(0) as QueryOneFragment).upDatas(mCabinetId, mDoorId)
        viewPager.currentItem = 0
    }


    /**
     * 外部扫码枪扫码方法回调
     *
     * @param cont 二维码内容
     */
    internal fun handleScanEvent(cont: String) {
        // The logged-in screen looks a scan up as a stock code and shows a ScanCodeDialog;
        // otherwise it is looked up as an RFID and shown in a PromptDialog. Every success and
        // error path resets mHandleScanEvent so the next scan is accepted.
        if (logIn == 1) {
            showLoading("查询中...")
            addDisposable(ApiRepository.getStockDetailsByCode(cont)
                .subscribe({ data: UseNoTwoBean ->
                    dismissLoading()
                    upViewTwo(data)
                }) { e: Throwable ->
                    dismissLoading()
                    showNetError(e)
                    mHandleScanEvent = false
                })
        } else {
            showLoading("查询中...")
            addDisposable(ApiRepository.indexDetailbyRfid(cont)
                .subscribe({ data: UseNoBean ->
                    dismissLoading()
                    upView(data)
                }) { e: Throwable ->
                    dismissLoading()
                    showNetError(e)
                    mHandleScanEvent = false
                })
        }
    }

    //刷卡滴滴滴的
    private fun upView(data: UseNoBean) {
        // The dialog is shown only while the activity is alive, but the scan flag is reset either
        // way.
        val promptDialog = PromptDialog(this, data)
        if (!isFinishing && !isDestroyed) {
            promptDialog.show()
        }
        mHandleScanEvent = false
    }

    // 扫码结果弹窗
    private fun upViewTwo(data: UseNoTwoBean) {
        val scanCodeDialog = ScanCodeDialog(this, data)
        if (!isFinishing && !isDestroyed) {
            scanCodeDialog.show()
        }
        mHandleScanEvent = false
    }

    /**
     * 注册接收usb改变广播
     */
    private fun registerUsbBroadcast() {
        // The null check makes repeated onResume calls register only one receiver.
        if (mUsbReceiver == null) {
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
     * usb扫码的
     */
    private val mPortScanHelper by lazy {
        PortScanHelper(this, object : OnSerialScanListener {

            // A scan is dropped while a previous one is still being handled; blank content returns
            // before the flag is set, so it does not block later scans.
            override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
                if (!mHandleScanEvent) {
                    if (content.isBlank()) return
                    mHandleScanEvent = true
                    // Content starting with http is handled as a URL and only the value extracted
                    // for its code parameter is looked up; a null result throws at !!, and the
                    // catch turns that into a toast and a reset flag.
                    if (content.startsWith("http")) {
                        try {
                            RcLog.info("=======查询扫码  $content")
                            val parameterValue = BigDecimalUtils.extractParameterValue(content, "code")
                            RcLog.info("=======查询扫码  $parameterValue")
                            handleScanEvent(parameterValue!!)
                        } catch (e: Exception) {
                            mHandleScanEvent = false
                            showToast("扫描异常，请重操作")
                        }
                    } else {
                        // Any other content is looked up unchanged.
                        handleScanEvent(content)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Resumed here and paused in onPause, so the helper only runs while the screen is in the
        // foreground.
        mPortScanHelper.onResume()
        registerUsbBroadcast()
    }


    /**
     * Every key event is passed to the scan helper before normal dispatch; the helper's return
     * value is ignored.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // 将KeyEvent分发给mPortScanHelper.dispatchKeyEvent()方法处理
        mPortScanHelper.dispatchKeyEvent(event)
        // 返回super.dispatchKeyEvent(event)，表示将KeyEvent继续分发给父类的dispatchKeyEvent()方法处理
        // 如果不继续分发，则后续的事件处理都会被拦截，可能导致应用程序出现问题
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        mPortScanHelper.onPause()
        super.onPause()
    }

    /**
     * Stops what this screen started: the scan helper, pending poll tasks, the countdown, the
     * clock, the USB receiver and the EventBus registration. The try blocks let cleanup go on if
     * one of those steps throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPortScanHelper.onPause()
        try {
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
        } catch (_: Exception) {
        }
        try {
            timeUpdater.stopUpdating()
        } catch (_: Exception) {
        }
        unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Sends the lock request with operationType 6 for the selected cabinet and door, then starts
     * polling while any method-2 lock is not yet marked open.
     */
    private fun openLock(mLockStr: java.util.ArrayList<String>) {
        val map = mutableMapOf<String, Any>()
        map["subId"] = ChemicalApp.subjectId!!
        map["subName"] = ChemicalApp.subjectName!!
        map["cabinetId"] = "$mCabinetId"
        map["cabinetName"] = "$mCabinetName"
        map["doorId"] = "$mDoorId"
        map["doorName"] = "$mDoorName"
        map["lockNumList"] = mLockStr
        map["operationType"] = 6
        if (ChemicalApp.subRoom != null) {
            map["subRoom"] = ChemicalApp.subRoom!!
        }
        map["type"] = true
        try {
            // Stored two-person records fill the one and two user fields; index 1 is read whenever
            // the list is non-empty, so with a single record the catch ends the block after the
            // one-user fields are set and the two-user fields are left out.
            val list = SharedPreferencesHelper.getList(this)
            if (list != null && list.size > 0) {
                RcLog.info("从本地取出得双人信息" + list[0].name)
                map["oneUserId"] = "${list[0].userId}"
                map["oneUserName"] = "${list[0].name}"
                map["twoUserId"] = "${list[1].userId}"
                map["twoUserName"] = "${list[1].name}"
            }
        } catch (_: java.lang.Exception) {
        }
        // Every lock is marked not open before the request, so polling checks each method-2 lock
        // again.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        addDisposable(ApiRepository.lockOperate(map)
            .subscribe({
                dismissLoading()
                //还有未打开的电磁锁时 开始轮询
                val allOfTrueList = mCabinetLockVoList!!.any { it.unlockingMethod == 2 && !it.isOk }

                // Since isOk was just reset, this is true whenever the door has a method-2 lock;
                // the countdown then bounds polling to 30 seconds.
                if (allOfTrueList) {
                    showLoading("查询中...")
                    startCountdownLock()
                    // handlerUtil runs task with a 1000 ms argument; both task and the countdown's
                    // onFinish stop it with stopAllTasks.
                    handlerUtil.startTask(task, 1 * 1000)
                }
            }) { e: Throwable ->
                dismissLoading()
                showNetError(e)
            })
    }

    private fun startCountdownLock() {
        // 30000 ms with 1000 ms ticks; millisUntilFinished / 1000 truncates, so 29400 ms left
        // prints 29.
        val totalTimeInMillis = 30 * 1000 // 30秒
        val countDownInterval = 1 * 1000 // 1秒

        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(totalTimeInMillis.toLong(), countDownInterval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // 在每个间隔时间结束时执行此代码
                val formattedTime = "剩余时间: ${millisUntilFinished / 1000} 秒"
                println(formattedTime) // 在控制台输出剩余时间
            }

            // On timeout the lock list and lock numbers are cleared, the loading dialog closed and
            // polling stopped, so the user can press open again.
            override fun onFinish() {
                // 在倒计时结束时执行此代码
                println("倒计时结束！")
                mCabinetLockVoList = null
                mLockStr.clear()
                showToast("开锁超时,可重新操作")
                dismissLoading()
                handlerUtil.stopAllTasks()
            }
        }

// 启动倒计时
        println("倒计时开始...")
        countdownTimer!!.start()
    }

    /**
     * Each run either requests the status of locks still pending or, once getLocksDate has marked
     * every method-2 lock open, shows the open dialog, plays the sound and stops both polling and
     * the countdown.
     */
    private val task = Runnable {
        //当所有的锁全部关的时候 终止循环
        val allOfTrueList = mCabinetLockVoList!!.any { !it.isOk && it.unlockingMethod == 2 }
        if (allOfTrueList) {
            getLocks()
        } else {
            dismissLoading()
            customDialogView(1, "柜门已开")
            MediaPlayerHelper.playRawMp3(this, R.raw.guimenkai)
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
        }
    }

    private fun getLocks() {
        // One request per pending lock, each carrying its list index so the reply marks that same
        // lock.
        for (i in mCabinetLockVoList!!.indices) {
            val it = mCabinetLockVoList!![i]
            if (!it.isOk && it.unlockingMethod == 2) {
                getLocksDate(i, it.lockNum)
            }
        }
    }

    private fun getLocksDate(index: Int, fruit: String) {
        addDisposable(ApiRepository.getLocks(ChemicalApp.subjectId!!, fruit)
            .subscribe({
                // A false reply leaves the lock pending for the next run of task; getOrNull and
                // the safe calls skip a reply that arrives after onFinish set the list to null.
                if (it) {
                    mCabinetLockVoList?.getOrNull(index)?.isOk = true
                }
            }) { e: Throwable ->
                dismissLoading()
                showNetError(e)
            })
    }

    /**
     * types is passed on to CustomDialog; this screen uses 1 for the open message and 2 for the
     * login configuration error.
     */
    private fun customDialogView(types: Int, msg: String) {
        val customDialog = CustomDialog(this, types, msg)
        if (!isFinishing && !isDestroyed) {
            customDialog.show()
        }
    }

    /**
     * 刷脸刷卡
     */
    private fun getUserIds() {
        // Nothing happens without a subject id. On a request error the loading dialog is
        // dismissed, the error is shown, and no login screen opens.
        if (ChemicalApp.subjectId != null) {
            showLoading("查询中...")
            addDisposable(ApiRepository.getUserIds(ChemicalApp.subjectId!!)
                .subscribe({
                    dismissLoading()
                    // faceList must be set before getLogin, which passes it to the face login
                    // screens.
                    faceList = it
                    getLogin()
                }) {
                    dismissLoading()
                    showNetError(it)
                })
        }
    }

    private fun getLogin() {
        // A null login type shows an error dialog and keeps this screen open.
        if (mLoginType == null) {
            customDialogView(2, "登录方式配置有误")
            return
        }
        // The screen is finished before a route is chosen, including the case below that only
        // shows a toast.
        finish()
        // Any value containing 4, such as "1,4", opens FacialCardActivity before the other cases
        // are checked.
        if (mLoginType!!.contains("4")) {
            UiManager.switcher(this, FacialCardActivity::class.java)
            return
        } else {
            val middleValues: MutableMap<String, Any> = mutableMapOf()
            // length counts characters, so only one-character values come here: "1" opens face
            // login, "2" card swipe, and any other character, such as "3", scan login, each with
            // mtypes 1.
            if (mLoginType!!.length == 1) {
                when (mLoginType) {
                    "1" -> {//刷脸登录
                        middleValues["faceList"] = faceList.toString()
                        middleValues["mtypes"] = "1"
                        UiManager.switcher(this, middleValues, FacialLoginActivity::class.java)
                    }
                    "2" -> {//刷卡登录
                        middleValues["mtypes"] = "1"
                        UiManager.switcher(this, middleValues, SwipeActivity::class.java)
                    }
                    else -> {//扫码登录
                        middleValues["mtypes"] = "1"
                        UiManager.switcher(this, middleValues, ScanLoginActivity::class.java)
                    }
                }
            } else {
                // Two values map to a screen and an mtypes code in either order: 1 and 2 give face
                // login with 4, 1 and 3 face login with 5, and 2 and 3 the swipe screen with 6.
                val split = mLoginType!!.split(",")
                if (split.size == 2) {
                    if (mLoginType == "1,2" || mLoginType == "2,1") {
                        middleValues["faceList"] = faceList.toString()
                        middleValues["mtypes"] = "4"
                        UiManager.switcher(this, middleValues, FacialLoginActivity::class.java)
                    } else if (mLoginType == "1,3" || mLoginType == "3,1") {
                        middleValues["faceList"] = faceList.toString()
                        middleValues["mtypes"] = "5"
                        UiManager.switcher(this, middleValues, FacialLoginActivity::class.java)
                    } else if (mLoginType == "2,3" || mLoginType == "3,2") {
                        middleValues["mtypes"] = "6"
                        UiManager.switcher(this, middleValues, SwipeActivity::class.java)
                    } else {
                        // Any other pair, such as "2,2", only shows the configured value.
                        showToast("登录方式$mLoginType")
                    }
                } else {
                    // Any other count, such as "1,2,3" or a multi-character single value like
                    // "12", opens face login with mtypes 0; if that throws, the catch opens the
                    // swipe screen with mtypes 0.
                    try {
                        middleValues["mtypes"] = "0"
                        middleValues["faceList"] = faceList.toString()
                        UiManager.switcher(this, middleValues, FacialLoginActivity::class.java)
                    } catch (_: java.lang.Exception) {
                        middleValues["mtypes"] = "0"
                        UiManager.switcher(this, middleValues, SwipeActivity::class.java)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }

}
