/*
 * Drives a screen for discarding stocked chemicals: it pages through stock records, loads one
 * record by tag code from a list tap or a scanner result, unlocks that record's cabinet door when
 * needed, and submits the discard. A list tap goes through codeDateIn, which either hands off to
 * TwoVerificationActivity or fetches the door's locks. openLock then polls lock state through task
 * and getLocks until every lock with unlockingMethod 2 reports open, or until a 30 s countdown
 * ends. mDataBean holds the record that every later step reads, so the lock, discard and
 * timeout-report paths all need a lookup to have run first. mIsLock marks a door that is open
 * without a completed discard; while it is true, leaving the screen first posts a timeout record.
 * Paging state lives in page and mDataPage and is drawn by initPagesView and upPagesView.
 */
package com.example.chemical.ui.discard

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityWasteChemicalsBinding
import com.example.chemical.iml.IBankTeps
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.adapter.WasteChemicalsAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DiscardDialog
import com.example.chemical.weidith.EdContDialog
import com.example.chemical.weidith.StorageDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.GiveBackBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.ReturnDetailsBean
import com.rc.httpcore.bean.TimeWarBean
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import java.net.ConnectException
import java.net.SocketTimeoutException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

/**
 * Screen class; initViews registers it as the IBankTeps through seIBanks, and it overrides
 * onViewLint below.
 */
class WasteChemicalsActivity: BaseCountDownActivity<ActivityWasteChemicalsBinding>(),IBankTeps {

    /**
     * Lazily built list adapter; each stockDetailsList response clears and refills its data, and a
     * tap on a row starts a detail lookup.
     */
    private val mAdapter by lazy { WasteChemicalsAdapter(this) }
    /**
     * Lock numbers of the current door whose unlockingMethod is 2; the lock lookup fills it,
     * openLock receives it, and it is cleared when the unlock countdown expires. butOpen retries
     * openLock with it, or falls back to upList when it is empty.
     */
    private var mLockStr = ArrayList<String>()
    /**
     * Lock states of the current door. openLock resets every isOk to false, getLocksDate flips
     * them to true one by one, and task finishes once no lock with unlockingMethod 2 is still
     * false. Set to null when the countdown expires.
     */
    private var mCabinetLockVoList:List<LockVoListBean>? = null
    private val handlerUtil= HandlerUtil.getInstance()
    /**
     * Request body for the latest discard submission; every confirm rebuilds it from mDataBean.
     */
    lateinit var mGiveBackBean:GiveBackBean
    private var mPages = 1
    /**
     * Total page count from the last list response; the prev/next buttons treat 0 as no data and
     * stop "next" at this value. It holds 10 until the first response arrives.
     */
    private var mDataPage = 10
    /**
     * 1-based page number sent with the next list request; search and reset put it back to 1.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Chooses the panel after the door opens: 1 shows upList, 2 shows upListTwo with the lint3
     * section. Every lock lookup in this class sets it to 2.
     */
    private var mTyps = 1
    /**
     * Optional cabinet and door filters for the list request; when null, the parameter is left
     * out.
     */
    var mCabinetId:String? = null
    var mDoorId:String? = null
    /**
     * True from the moment every polled lock reports open until a discard succeeds; while it is
     * set, return, back and onViewLint post a timeout record before closing.
     */
    var mIsLock = false
    /**
     * 30 s unlock deadline started by openLock; it is cancelled when the locks open, when it
     * expires, or in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null
    override fun createViewBinding(): ActivityWasteChemicalsBinding {
        return ActivityWasteChemicalsBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        inAdapter()
        // Shared flag that stays set while this screen is open; onViewLint clears it.
        Constants.VIEW_TYPE = true
        seIBanks(this)
        // Back button label built from the configured back time; for example, a backTime of 60
        // gives "返回60s". Throws if confs is null.
        viewBinding.tvReturn.text = "返回"+ ChemicalApp.confs!!.backTime+"s"
        viewBinding.tvOutLogin.setOnClickListener {
            callLogoutApi(LogoutCallback(this))
        }
        viewBinding.tvReturn.setOnClickListener {
            // A door that was opened but not yet used for a discard is reported first; the screen
            // closes only after that report succeeds.
            if (mIsLock) {
                outTimeWarnData()
            }  else {
                finish()
            }
        }

        viewBinding.butDiscard.setOnClickListener {
            // Only upView makes linTow visible, so the discard dialog opens only after
            // handleScanEvent has loaded a record into mDataBean. List taps end in upList or
            // upListTwo, which both hide linTow.
            if (viewBinding.linTow.visibility == View.VISIBLE) {
                //弹框手动选择弹出数量
                val mStr ="${mDataBean.surplus}${mDataBean.specUnit}"
                val dialog = DiscardDialog(this, mStr ,object : DiscardDialog.IClickLit {
                    override fun onDetermineClick(cont: String) {
                        //弹框回来进行的交互
                        mGiveBackBean = GiveBackBean(
                            mStockCabinetId =mDataBean.cabinetId,
                            mStockCabinetName = mDataBean.cabinetName,
                            mStockDoorId = mDataBean.doorId,
                            mStockDoorName =mDataBean.doorName ,
                            mStockDetailsId =mDataBean.id ,
                            mStockLayer = mDataBean.layers.toInt(),
                            mStockUnit = 1,
                            mStockSurplusId = mDataBean.stockDetailsId,
                            mStockChemicalId = mDataBean.id,
                            chemicalOperationType =3,
                            chemicalRemarkType = "repeal",
                            stockDiscardNumber = 1.0,
                            discardRemark = cont )
                        //检查当前是否有双人认证过的人如有则填充
                        try {
                            val data = SharedPreferencesHelper.getList(this@WasteChemicalsActivity)
                            if (!data.isNullOrEmpty() && data.size > 0) {
                                // Reads entries 0 and 1, then clears the stored list so the next
                                // discard does not pick up the same pair; any exception in this
                                // block is swallowed and the request is still sent.
                                mGiveBackBean.backOneUser = data[0].userId.toString()
                                mGiveBackBean.backOneUserName = data[0].name.toString()
                                mGiveBackBean.backTwoUser = data[1].userId.toString()
                                mGiveBackBean.backTwoUserName = data[1].name.toString()
                                SharedPreferencesHelper.clearList(this@WasteChemicalsActivity)
                            }
                        } catch (e: Exception) { }

                        showLoading("加载中...")
                        // On success, the detail panels are hidden, the completion panel shows the
                        // discarded quantity, mIsLock drops so leaving no longer posts a timeout
                        // record, and the list reloads. On failure, only the loading view is
                        // dismissed and the error is shown.
                        addDisposable(ApiRepository.giveBack(mGiveBackBean).subscribe({
                            dismissLoading()
                            MediaPlayerHelper.playRawMp3(this@WasteChemicalsActivity,R.raw.feiqichuku)
                            customDialogView(1, "已废弃出库,请及时进行废弃回收")
                            viewBinding.relOne.visibility = View.GONE
                            viewBinding.lint3.visibility = View.GONE
                            viewBinding.linTow.visibility = View.GONE
                            viewBinding.lintComplete.visibility = View.VISIBLE
                            viewBinding.surplusTow.text = "废弃量：${mDataBean.surplus}${mDataBean.specUnit}"
                            mHandleScanEvent = false
                            mIsLock = false
                            stockDetailsList()
                        }, {error ->
                            dismissLoading()
                            showNetError(error)
                        }))
                    }

                    override fun onTimerReply() {
                        // The dialog's timer callback stops the base class countdown.
                        stopCountDown()
                    }

                    override fun onClickClose() { }
                })
                if (!isFinishing && !isDestroyed) {
                    dialog.show()
                }
            } else {
                showToast("请扫描或点击需要废弃的化学品")
            }
        }
        viewBinding.butOpen.setOnClickListener {
            // Retries unlocking with the last collected lock numbers. When there are none, it only
            // redraws the location panel for mDataBean, which must already be loaded.
            if (mLockStr.isNotEmpty()) {
                openLock(mLockStr)
            } else upList(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
        }

        viewBinding.relCabinet.setOnClickListener {
            // Opens the cabinet picker; StorageDialogListener handles the choice.
            getCabinet()
        }

        viewBinding.edCont.setOnClickListener {
            // Opens EdContDialog with a listener bound to this screen; whatever text edCont holds
            // becomes searchValue in stockDetailsList.
            EdContDialog(this, EdContDialogListener(this)).show()
        }

        viewBinding.reQuy.setOnClickListener {
            // A new search always restarts from page 1 with the current filters.
            page = 1
            stockDetailsList()
        }
        viewBinding.resetting.setOnClickListener {
            // Clears the page, cabinet, door and text filters and restores the default cabinet
            // label before reloading.
            page = 1
            mDoorId = null
            mCabinetId = null
            viewBinding.cabinetName.text = "化学品柜"
            viewBinding.edCont.setText("")
            stockDetailsList()
        }
    }

    override fun initData() {
        super.initData()
        // Clock text is pushed to nowTime through a main-looper Handler; onDestroy stops it.
        timeUpdater = TimeUpdater(Handler(Looper.getMainLooper()),
           { currentTime ->
               viewBinding.nowTime.text  = currentTime
           }
        )
        timeUpdater.startUpdating()
        initTitle()
        // Loads page 1 of the list as soon as the screen starts.
        stockDetailsList()
        viewBinding.butUpper.setOnClickListener {
            // Paging does nothing while the last response reported 0 pages.
            if (mDataPage == 0 || mDataPage == 0) {
                return@setOnClickListener        }
            // "Previous" stops at page 1.
            if (page != 1) {
                page -= 1
                stockDetailsList()
            }
        }
        viewBinding.butNext.setOnClickListener {
            if (mDataPage == 0 || mDataPage == 0) {
                return@setOnClickListener        }
            // "Next" stops when page equals mDataPage; for example, with 5 pages, "next" does
            // nothing on page 5.
            if (mDataPage != page) {
                page += 1
                stockDetailsList()
            }
        }
    }

    //上报超时记录
    private fun outTimeWarnData() {
        // Builds a one-element stockModelList from the lab location in labInfo, the current
        // record's cabinet and door, the department, and the fixed type "废弃". Needs mDataBean,
        // labInfo and confs to be set.
        val list = ArrayList<TimeWarBean>()
        val map  = mutableMapOf<String, Any>()
        val bean = TimeWarBean()
        bean.floorId = ChemicalApp.labInfo!!.floorId
        bean.floorName = ChemicalApp.labInfo!!.floorName
        bean.subId = ChemicalApp.labInfo!!.subjectId
        bean.subName = ChemicalApp.labInfo!!.subjectName
        bean.subRoom = ChemicalApp. labInfo!!.room
        bean.cabinetName = mDataBean.cabinetName
        bean.doorName = mDataBean.doorName
        bean.deptName = ChemicalApp.confs!!.deptName
        bean.stockTypeStr = "废弃"

        list.add(bean)
         showLoading("提交中...")
        map.put("stockModelList", list)
        // The screen closes only when the report succeeds; on failure it stays open with mIsLock
        // still true.
        addDisposable(ApiRepository.outTimeWarn(map).subscribe({
            dismissLoading()
            finish()
        }, {error ->
            dismissLoading()
            showNetError(error)
        }))
    }

    /**
     * Builds the extras for verification when verifyType is not a single character; codeDateIn
     * calls it in that case. mVerTyps is fixed at 0 here.
     */
    private fun verifyChecking() {
        val map = mutableMapOf<String,Any>()
            map.put("chemicalLevel", mDataBean.chemicalLevel)
            map.put("doorId", "${mDataBean.doorId}")
            map.put("mTag", 1)
            map.put("mVerTyps", 0)
            // The pair maps to hides in either order: 1 and 2 give 1, 1 and 3 give 2, 2 and 3 give
            // 3, and any other value gives 4.
            when(ChemicalApp.confs!!.verifyType) {
                "1,2" -> {
                    map.put("hides", 1)
                }

                "2,1" -> {
                    map.put("hides", 1)
                }
                "1,3" -> {
                    map.put("hides", 2)
                }
                "3,1" -> {
                    map.put("hides", 2)
                }
                "2,3" -> {
                    map.put("hides", 3)
                }
                "3,2" -> {
                    map.put("hides", 3)
                }
                else->{
                    map.put("hides", 4)
                }
            }
        // Unlike the single-method call in codeDateIn, this call passes an extra argument 6 to
        // UiManager.switcher.
        UiManager.switcher(this, map, TwoVerificationActivity::class.java , 6)
    }
    //点击选择柜子
    private  fun getCabinet() {
        showLoading("查询中...")
        // Fetches the cabinets of the current subject and lists them in StorageDialog.
        addDisposable(ApiRepository.getCabinetList(ChemicalApp.subjectId!!).subscribe({
            dismissLoading()
            val dialog = StorageDialog(this, list = it, listener = StorageDialogListener(this))
            // The response can arrive after the user has left, so the dialog is skipped once the
            // activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        }, {error ->
            dismissLoading()
            showNetError(error)
        }))

    }

    private fun initTitle() {
        // The header shows the user name, avatar and department logo; image paths are appended to
        // API_BASE_IMG_URL and cached with Glide's automatic disk strategy.
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load("${HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar}")
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        // Shown as deptName-roomNum.
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName+"-"+ ChemicalApp.confs!!.roomNum
        Glide.with(this)
            .load("${HttpConfig.API_BASE_IMG_URL +ChemicalApp.confs!!.circularLogo}")
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }


    //废弃弹框
    private fun discardDialogShow() {
        //按化学品等级区分是否弹框
        if (mDataBean.chemicalLevel == 1){
            //弹框手动选择弹出数量
            val mStr ="${mDataBean.surplus}${mDataBean.specUnit}"
            // Level 1 records ask for a remark in DiscardDialog before submitting; any other level
            // submits at once with no discardRemark. Both paths build the same body otherwise and
            // share the same success handling.
            val dialog = DiscardDialog(this, mStr ,object : DiscardDialog.IClickLit {
                override fun onDetermineClick(cont: String) {
                    mGiveBackBean = GiveBackBean(
                        mStockCabinetId =mDataBean.cabinetId,
                        mStockCabinetName = mDataBean.cabinetName,
                        mStockDoorId = mDataBean.doorId,
                        mStockDoorName =mDataBean.doorName ,
                        mStockDetailsId =mDataBean.id ,
                        mStockLayer = mDataBean.layers.toInt(),
                        mStockUnit = 1,
                        mStockSurplusId = mDataBean.stockDetailsId,
                        mStockChemicalId = mDataBean.id,
                        chemicalOperationType =3,
                        chemicalRemarkType = "repeal",
                        stockDiscardNumber = 1.0,
                        discardRemark = cont )
                    //检查当前是否有双人认证过的人如有则填充
                    try {
                        val data = SharedPreferencesHelper.getList(this@WasteChemicalsActivity)
                        if (!data.isNullOrEmpty() && data.size > 0) {
                            mGiveBackBean.backOneUser = data[0].userId.toString()
                            mGiveBackBean.backOneUserName = data[0].name.toString()
                            mGiveBackBean.backTwoUser = data[1].userId.toString()
                            mGiveBackBean.backTwoUserName = data[1].name.toString()
                            SharedPreferencesHelper.clearList(this@WasteChemicalsActivity)
                        }
                    } catch (e: Exception) { }

                    showLoading("加载中...")
                    addDisposable(ApiRepository.giveBack(mGiveBackBean).subscribe({
                        dismissLoading()
                        MediaPlayerHelper.playRawMp3(this@WasteChemicalsActivity,R.raw.feiqichuku)
                        customDialogView(1, "已废弃出库,请及时进行废弃回收")
                        viewBinding.relOne.visibility = View.GONE
                        viewBinding.lint3.visibility = View.GONE
                        viewBinding.linTow.visibility = View.GONE
                        viewBinding.lintComplete.visibility = View.VISIBLE
                        viewBinding.surplusTow.text = "废弃量：${mDataBean.surplus}${mDataBean.specUnit}"
                        mHandleScanEvent = false
                        mIsLock = false
                        stockDetailsList()
                    }, {error ->
                        dismissLoading()
                        showNetError(error)
                    }))

                }

                override fun onTimerReply() {
                    stopCountDown()
                }
                override fun onClickClose() { }
            })
            if (!isFinishing && !isDestroyed) {
                dialog.show()
            }
        } else {
            // Same body as the dialog path, minus discardRemark.
            mGiveBackBean = GiveBackBean(
                mStockCabinetId =mDataBean.cabinetId,
                mStockCabinetName = mDataBean.cabinetName,
                mStockDoorId = mDataBean.doorId,
                mStockDoorName =mDataBean.doorName ,
                mStockDetailsId =mDataBean.id ,
                mStockLayer = mDataBean.layers.toInt(),
                mStockUnit = 1,
                mStockSurplusId = mDataBean.stockDetailsId,
                mStockChemicalId = mDataBean.id,
                chemicalOperationType =3,
                chemicalRemarkType = "repeal",
                stockDiscardNumber = 1.0 )
            //检查当前是否有双人认证过的人如有则填充
            try {
                val data = SharedPreferencesHelper.getList(this)
                if (!data.isNullOrEmpty() && data.size > 0) {
                    mGiveBackBean.backOneUser = data[0].userId.toString()
                    mGiveBackBean.backOneUserName = data[0].name.toString()
                    mGiveBackBean.backTwoUser = data[1].userId.toString()
                    mGiveBackBean.backTwoUserName = data[1].name.toString()
                    SharedPreferencesHelper.clearList(this)
                }
            } catch (e: Exception) { }

            showLoading("加载中...")
            addDisposable(ApiRepository.giveBack(mGiveBackBean).subscribe({
                dismissLoading()
                MediaPlayerHelper.playRawMp3(this,R.raw.feiqichuku)
                customDialogView(1, "已废弃出库,请及时进行废弃回收")
                viewBinding.relOne.visibility = View.GONE
                viewBinding.lint3.visibility = View.GONE
                viewBinding.linTow.visibility = View.GONE
                viewBinding.lintComplete.visibility = View.VISIBLE
                viewBinding.surplusTow.text = "废弃量：${mDataBean.surplus}${mDataBean.specUnit}"
                mHandleScanEvent = false
                mIsLock = false
                stockDetailsList()
            }, {error ->
                dismissLoading()
                showNetError(error)
            }))
        }
    }

    //更新列表
    fun stockDetailsList() {
        // Builds the query: subject and status 1 always; cabinetId, doorId and searchValue only
        // when set; then page and pageSize.
        showLoading("查询中...")
        val map = mutableMapOf<String, String>()
        map.put("subId", "${ChemicalApp.subjectId!!}")
        map.put("status", "1")
        if (mCabinetId != null) {
            map.put("cabinetId", "${mCabinetId}")
        }
        if (mDoorId != null) {
            map.put("doorId", "${mDoorId}")
        }
        // The search text is read from edCont at call time, so every reload uses whatever that
        // field currently shows.
        val mInStr = viewBinding.edCont.text.toString()
        RcLog.info("======ceshi======${mInStr}")
        if(mInStr.isNotEmpty()) {
            map.put("searchValue", mInStr)
        }
        map.put("page", "${page}")
        map.put("pageSize", "${pageSize}")
        addDisposable(ApiRepository.stockDetailsList(map)
            .subscribe({ data ->
                dismissLoading()
                // The old rows are cleared and the paging bar is reset to page 1 before the new
                // page is applied.
                if (mAdapter.data != null) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    //分页
                    initPagesView(data.pages)
                }
                // Stored for the prev/next buttons.
                mDataPage = data.pages
                RcLog.info("===条==" + data.pages + "    ===条==" + data.current)
                // With 0 pages, the list stays empty. A single page, or page 1, replaces the data
                // and keeps the page-1 highlight. Later pages move the highlight through
                // upPagesView; for example, 6 pages with current 4 highlights button three,
                // labelled "4".
                if (data.pages != 0) {
                    if (data.pages <= 1 || data.current <= 1) {
                        mAdapter.setNewInstance(data.records.toMutableList())
                        initPagesView(data.pages)
                    } else {
                        upPagesView(data.pages, data.current)
                        mAdapter.setList(data.records.toMutableList())
                    }
                }
            }, {error ->
                dismissLoading()
                showNetError(error)
            }))
    }

    //分页
    private fun initPagesView(pages:Int) {
        // Resets the paging bar to page 1: button one is highlighted, two, three and many are
        // plain, and three is labelled "3". Visibility then follows the total: 2 adds button two,
        // 3 adds button three, and 4 or more adds the drop marker and many labelled with the
        // total. For example, 8 pages shows 1 2 3 … 8.
        mPages = pages
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.text = "3"
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
        when(pages) {
            1 -> {
                viewBinding.one.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.two.visibility = View.VISIBLE
            }
            3 -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = "$pages"
            }
        }
        // 0 pages falls into the else branch above, so those buttons are hidden again here,
        // together with the 1-page case.
        if (pages == 1 || pages == 0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }
        // Hides buttons that a small total does not need, since a previous larger result may have
        // left them visible.
        if (pages < 4) {
            when(pages) {
                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }
            }
        }
    }


    /**
     * Moves the highlight to the current page pag out of pages in total. stockDetailsList calls it
     * after initPagesView has reset the bar.
     */
    private fun upPagesView(pages: Int, pag :Int){
        RcLog.info("======2")
        // Up to 3 pages, each button stands for its own number.
        if (pages < 4) {
            when(pages) {
                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
            when(pag) {
                1 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                2 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                3 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
            }
        } else {
            // With 4 or more pages, buttons one to three stand for pages 1 to 3 and many stands
            // for the last page; a page beyond 3 is shown by relabelling button three.
            viewBinding.three.text = "3"
            when(pag) {
                1 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                2 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                }
                3 -> {
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
                else -> {
                    // Example with 6 pages: page 4 or 5 shows three as "4" or "5", highlighted.
                    // Page 6 shows three as "5" and highlights many, which initPagesView labelled
                    // "6".
                    viewBinding.three.text = "$pag"
                    if (pages == pag) {
                        viewBinding.three.text = "${pag - 1}"
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.white))
                    } else {
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
                    }
                }
            }
        }
    }

    //初始化列表适配器
    private fun inAdapter() {
        // A tap marks only the tapped row as selected through type, redraws the whole list, and
        // looks up that row's tag code. Any exception thrown while starting the lookup shows a
        // parameter-error toast.
        viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            for (mData in mAdapter.data) {
               mData.type = false
            }
            mAdapter.data[position].type = true
            mAdapter.notifyDataSetChanged()
            try {
                this.codeDateIn(mAdapter.data[position].tagCode)
            } catch (e: Exception) {
                showToast("参数异常")
            }
        }
    }

    private fun upList(cabinetName:String, doorName:String , layers:String) {
        // Hides the detail and completion panels but leaves lint3 as it was; the location reads
        // cabinet-door-layer, for example "A-1-2层".
        viewBinding.relOne.visibility = View.GONE
        viewBinding.linTow.visibility = View.GONE
        viewBinding.lintComplete.visibility = View.GONE
        viewBinding.cabinet.text = "$cabinetName-$doorName-${layers}层"
    }

    private fun upListTwo(cabinetName:String, doorName:String , layers:String) {
        viewBinding.relOne.visibility = View.GONE
        // Same as upList, but also shows lint3.
        viewBinding.lint3.visibility = View.VISIBLE
        viewBinding.linTow.visibility = View.GONE
        viewBinding.lintComplete.visibility = View.GONE
        viewBinding.cabinet.text = "$cabinetName-$doorName-${layers}层"
    }

    //显示化学品详情
    private fun upView() {
        // Shows the linTow detail panel for mDataBean, which is the state butDiscard checks before
        // opening the discard dialog. Spec reads specNum specUnit/packUnit, for example
        // "500ml/bottle".
        viewBinding.relOne.visibility = View.GONE
        viewBinding.lint3.visibility = View.GONE
        viewBinding.linTow.visibility = View.VISIBLE
        viewBinding.lintComplete.visibility = View.GONE
        viewBinding.chemicalName.text = "${mDataBean.chemicalName}"
        viewBinding.chemicalLevelName.text = "${mDataBean.chemicalLevelName}"
        viewBinding.chemicalCategoryName.text = "${mDataBean.chemicalCategoryName}"
        viewBinding.tagCode.text ="编码${mDataBean.tagCode}"
        viewBinding.spec.text = "${mDataBean.specNum}${mDataBean.specUnit}/${mDataBean.packUnit}"
        viewBinding.belongName.text = "${mDataBean.belongName}"
        viewBinding.surplus.text ="${mDataBean.surplus}${mDataBean.specUnit}"
        // When expireTime is null, the field keeps whatever text it showed before.
        if (mDataBean.expireTime != null) {
            viewBinding.expireTime.text = "${mDataBean.expireTime}"
        }
        viewBinding.storage.text = "${mDataBean.cabinetName}-${mDataBean.doorName}-${mDataBean.layers}层"
        if (mDataBean.expireStatus == 1) {
            viewBinding.tvNoName.visibility = View.VISIBLE
        }
    }

    /**
     * Record loaded by the latest lookup. It is lateinit, so reading it before any lookup throws;
     * onResume catches that case.
     */
    lateinit var mDataBean: ReturnDetailsBean
    var mHandleScanEvent = false //按键和广播的回调 去掉重复
    private var mUsbReceiver: UsbReceiver?= null
    /**
     * Assigned in initData; onDestroy wraps its stop call in a try.
     */
    private lateinit var timeUpdater:TimeUpdater
    //监听按键
    private val mPortScanHelper by lazy {
        // Created on first use; dispatchKeyEvent forwards key events to it, and its results arrive
        // through PortScanListener.
        PortScanHelper(this, PortScanListener(this))
    }

    //物理扫码枪结果回调 查询详情
    fun handleScanEvent(cont: String) {
         // Public entry for scanner results: loads the record for the scanned code and shows its
         // detail panel, with no verification or unlock step. throwableView reports any failure.
         showLoading("查询中...")
        addDisposable(ApiRepository.discardDetail(cont)
            .subscribe({ data ->
                dismissLoading()
                mDataBean =data
                upView()
                mHandleScanEvent = false
            }, {it2 ->
                dismissLoading()
                mHandleScanEvent = false
                throwableView(it2)
            })
        )
    }

    ///获取详情
    private fun codeDateIn(tagCode: String) {
        // Loads the record for a tapped row. If the record needs verification, the screen hands
        // off to TwoVerificationActivity; otherwise it fetches the door's locks and unlocks those
        // with unlockingMethod 2.
        showLoading("查询中...")
        addDisposable(ApiRepository.discardDetail(tagCode)
            .subscribe({ data ->
                dismissLoading()
                mDataBean =data
                if (mDataBean.verify) {
                    // A single-character verifyType goes straight to TwoVerificationActivity with
                    // mVerTyps equal to it; for example, "2" gives 2. Longer values go through
                    // verifyChecking.
                    if (ChemicalApp.confs!!.verifyType.length == 1) {
                        val map = mutableMapOf<String,Any>()
                        map.put("chemicalLevel", mDataBean.chemicalLevel)
                        map.put("doorId", "${data.doorId}")
                        map.put("mTag", 1)
                        // A single character other than 1, 2 or 3 leaves mVerTyps out of the
                        // extras.
                        when(ChemicalApp.confs!!.verifyType) {
                            "1" -> {
                                map.put("mVerTyps", 1)
                            }
                            "2" -> {
                                map.put("mVerTyps", 2)
                            }
                            "3" -> {
                                map.put("mVerTyps", 3)
                            }
                        }
                        UiManager.switcher(this, map, TwoVerificationActivity::class.java)
                    }  else  {
                        verifyChecking()
                    }
                } else {
                    //获取门锁 是否有密码锁
                    mTyps = 2
                    // mTyps 2 makes task show upListTwo once the door opens.
                    showLoading("查询中...")
                    addDisposable(ApiRepository.getCabinetLock(mDataBean.doorId).subscribe({list ->
                        dismissLoading()
                        mCabinetLockVoList =list
                        // Only locks with unlockingMethod 2 are collected. When there are none, or
                        // the door has no locks, the location panel is shown without an unlock
                        // request.
                        if (!list.isNullOrEmpty() && list.size > 0) {
                            mLockStr.clear()
                            for (str in list) {
                                if (str.unlockingMethod == 2)
                                    mLockStr.add("${str.lockNum}")
                            }
                            if (mLockStr.isNotEmpty()) {
                                viewBinding.butOpen.visibility = View.VISIBLE
                                openLock(mLockStr)
                            } else {
                                viewBinding.butOpen.visibility = View.GONE
                                upListTwo(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
                            }
                        } else {
                            upListTwo(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
                        }
                    }, {error ->
                        dismissLoading()
                        showNetError(error)
                    }))
                }
            }, {it2 ->
                dismissLoading()
                throwableView(it2)
            })
        )
    }


    private fun throwableView(it2: Throwable) {
        // Maps a failure to a message. A NetException uses its own message or, when that is empty,
        // its code; for example, code 500 gives "接口请求失败(500)". Timeouts, refused connections and
        // HTTP errors get fixed texts, and any other throwable shows nothing.
        val errorMsg = when (it2) {
            is NetException -> {
                if (it2.message.isNullOrEmpty()) "接口请求失败(${it2.code})" else it2.message
            }
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is ConnectException -> "无法连接服务器，请检查网络"
            is HttpException -> "服务器繁忙，请稍后重试"
            else -> null
        }
        errorMsg?.let {
            customDialogView(2, it) }
    }

    // 注册动态广播接收扫码枪
    private fun registerUsbBroadcast() {
        // Registers only once: the receiver is never set back to null here, so later onResume
        // calls skip this block, and onDestroy unregisters it.
        if (mUsbReceiver == null) {
            //动态注册广播
            val filter = IntentFilter().apply {
                addAction("com.android.example.USB_PERMISSION")
                addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
                addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
                addAction("android.hardware.usb.action.USB_STATE")
            }
            mUsbReceiver = UsbReceiver()

            registerReceiver(mUsbReceiver, filter)
        }
    }


    /**
     * Besides resuming the scan helper, this repeats the lock lookup from codeDateIn for the
     * record already loaded whenever AUTHENTICATION is set.
     */
    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume()
        //判断是否确认
        try {
            // If no record has been loaded yet, reading mDataBean throws, and the catch below
            // clears the flag.
            if (Constants.AUTHENTICATION) {
                mTyps = 2
                showLoading("查询中...")
                addDisposable(ApiRepository.getCabinetLock(mDataBean.doorId).subscribe({list ->
                    dismissLoading()
                    mCabinetLockVoList =list
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        mLockStr.clear()
                        for (str in list) {
                            if (str.unlockingMethod == 2)
                                mLockStr.add("${str.lockNum}")
                        }
                        if (mLockStr.isNotEmpty()) {
                            viewBinding.butOpen.visibility = View.VISIBLE
                            openLock(mLockStr)
                        } else {
                            viewBinding.butOpen.visibility = View.GONE
                            upListTwo(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
                        }
                    } else {
                        upListTwo(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
                    }
                }, {error ->
                    dismissLoading()
                    showNetError(error)
                }))
            }
        } catch (e: Exception) { Constants.AUTHENTICATION = false }

        // 注册动态广播接收扫码枪
         registerUsbBroadcast()
    }

    // 扫码枪监听
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event goes to the scan helper first, then through normal dispatch, whose
        // result is returned unchanged.
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)

    }

    override fun onPause() {
        // The scan helper is paused before the base pause.
        mPortScanHelper.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan helper, polling, the unlock countdown and the clock; the try blocks
        // ignore failures such as timeUpdater never having been assigned.
        mPortScanHelper.onPause()
        try {
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
        } catch (e : Exception){
        }
        try {
            timeUpdater.stopUpdating()
        } catch (e : Exception){
        }
        // Unregisters the receiver registered in onResume.
        this.unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }

    //   按键
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) { }

    override fun onBackPressed() {
        // Same rule as the return button: an open, unused door is reported, and the screen closes
        // when the report succeeds.
        if (mIsLock) {
            outTimeWarnData()
            return
        }
        super.onBackPressed()
        finish()
    }

    private fun openLock(mLockStr: ArrayList<String>) {
        // Unlock request for the current door with operationType 5 and the given lock numbers.
        // subRoom is added when known, and a stored two-person pair is attached but, unlike on the
        // discard path, not cleared.
        val map = mutableMapOf<String, Any>()
        map.put("subId", ChemicalApp.subjectId!!)//实验室id
        map.put("subName", ChemicalApp.subjectName!!)//实验室名
        map.put("cabinetId", "${this.mDataBean.cabinetId}")//柜子id
        map.put("cabinetName", "${this.mDataBean.cabinetName}")//柜子名
        map.put("doorId", "${this.mDataBean.doorId}")//门id
        map.put("doorName", "${this.mDataBean.doorName}")//门名
        map.put("lockNumList", mLockStr)//锁列表
        map.put("operationType", 5)
        if (ChemicalApp.subRoom != null) {
            map.put("subRoom",ChemicalApp.subRoom!!)
        }
        map.put("type", true)
        //如有同时认证过的人则获取信息
        try {
            val data = SharedPreferencesHelper.getList(this)
            if (!data.isNullOrEmpty() && data.size > 0) {
                RcLog.info("从本地取出得双人信息${data[0].name}")
                map.put("oneUserId",data[0].userId.toString())//第一个用户id
                map.put("oneUserName",data[0].name.toString())//第一个用户姓名
                map.put("twoUserId",data[1].userId.toString())//第二个用户id
                map.put("twoUserName",data[1].name.toString())//第二个用户姓名
            }
        } catch (e: Exception) { }
        // Every lock starts as not open, so polling waits for fresh confirmations.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        addDisposable(ApiRepository.lockOperate(map).subscribe({

            dismissLoading()
            // Polling and the 30 s deadline start only when some lock with unlockingMethod 2 is
            // still unconfirmed; the loading view then stays up until task or the deadline
            // dismisses it.
            if (mCabinetLockVoList!!.any{ !it.isOk && it.unlockingMethod == 2}) {
                showLoading("查询中...")
                //启动倒计时
                startCountdownLock()
                handlerUtil.startTask(task,1000)
            }

        }, {error ->
            dismissLoading()
            showNetError(error)
        }))

    }

    //开锁超时倒计时
    private fun startCountdownLock() {
        // Cancels any earlier deadline, so repeated unlock attempts keep only one timer.
        countdownTimer?.cancel()
        // 30 000 ms in total with 1 000 ms ticks; the ticks only print the seconds left. On
        // expiry, the lock state and numbers are dropped, polling stops, and a timeout toast is
        // shown.
        countdownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每秒更新一次
                val secondsLeft = millisUntilFinished / 1000
                println("剩余时间: $secondsLeft 秒")
            }
            override fun onFinish() {
                // 结束时执行的操作
                println("倒计时结束！")
                mCabinetLockVoList =null
                mLockStr.clear()
                showToast("开锁超时,可重新操作")
                dismissLoading()
                handlerUtil.stopAllTasks()
            }
        }
        // 启动倒计时
        println("倒计时开始...")
        countdownTimer?.start()
    }
    //轮询开锁状态
    private val task = Runnable {
        // Each run either asks again about every pending lock or, once none is pending, finishes:
        // it sets mIsLock, plays the door-open sound, stops polling and the deadline, and picks
        // the location panel by mTyps.
        if (mCabinetLockVoList!!.any{ !it.isOk && it.unlockingMethod == 2}) {
            getLocks()
        } else {
            dismissLoading()
            mIsLock =true
            MediaPlayerHelper.playRawMp3(this,R.raw.gui_men_kai_qing_fei_qi)
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
            if (mTyps == 1) {
                upList(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
            } else {
                upListTwo(mDataBean.cabinetName, mDataBean.doorName, mDataBean.layers)
            }
        }
    }

    private fun getLocks(){
        // Sends one status request per pending lock with unlockingMethod 2; for example, locks
        // [open, pending, pending] send two requests, for indexes 1 and 2.
        for (fruit in  mCabinetLockVoList!!.withIndex()) {
            if (!fruit.value.isOk && fruit.value.unlockingMethod == 2) {
                getLocksDate(fruit.index,fruit.value.lockNum)
            }
        }
    }

    private  fun getLocksDate(index :Int, fruit: String ) {
        // A true result marks the lock at that index as open; the index is ignored if it is no
        // longer in the list or if the deadline has set the list to null.
        addDisposable(ApiRepository.getLocks(ChemicalApp.subjectId!!,fruit).subscribe({
            if (it) {
                mCabinetLockVoList?.getOrNull(index)?.isOk = true
            }
        }, {error ->
            dismissLoading()
            showNetError(error)
        }))
    }

    /**
     * Shows CustomDialog with the given type and message, unless the activity is finishing or
     * destroyed.
     */
    fun customDialogView(types:Int ,msg: String) {
        val dialog = CustomDialog(this,types,msg)
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun onViewLint() {
        // Clears the shared VIEW_TYPE flag set in initViews, then leaves the same way as the
        // return button.
        if (Constants.VIEW_TYPE) {
            Constants.VIEW_TYPE = false
        }
        if (mIsLock) {
            outTimeWarnData()
        }  else {
            finish()
        }
    }
}
