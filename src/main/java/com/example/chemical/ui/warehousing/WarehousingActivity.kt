/*
 * Runs the screen for putting pending chemical stock into a cabinet. Loading starts in initData
 * with getRelList, which fetches the subject record and then starts getCabinet (default storage
 * location, lock list, door layers) and waitList (one page of pending rows). Tapping a row runs
 * getStockWait, which opens LabelDialog. Its label scans go through getCheckRfids and labelPrint,
 * and its weighing step ends in closEnd, after which verificationData stages a StockModel in
 * mStockModelList and mStockModeBean. Submitting goes through TwoVerificationActivity and
 * onResume, or straight to openLock, which polls lock states under a 30-second countdown before
 * subAddData posts the staged batch.
 */
package com.example.chemical.ui.warehousing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.caysn.autoreplyprint.AutoReplyPrint
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityWarehousingBinding
import com.example.chemical.ui.PrintBean
import com.example.chemical.ui.adapter.ChemicalsAdapter
import com.example.chemical.ui.adapter.InventoryListAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.utils.BitmapUtils
import com.example.chemical.utils.ButtonDebouncer
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.LabelDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.CabinetDoorVo
import com.rc.httpcore.bean.ChemicalInfoBean
import com.rc.httpcore.bean.HxpStockWaitListBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.RuleBean
import com.rc.httpcore.bean.StockDetailsModel
import com.rc.httpcore.bean.StockModeBean
import com.rc.httpcore.bean.StockModel
import com.rc.httpcore.bean.UnifiedVerBean
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import com.sun.jna.Pointer
import java.io.IOException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Relies on BaseCountDownActivity for viewBinding and for the showLoading, dismissLoading,
 * showToast(message), showNetError and addDisposable helpers used by every request below.
 */
class WarehousingActivity : BaseCountDownActivity<ActivityWarehousingBinding>() {

    /**
     * Assigned in initData. onDestroy stops it inside its own try block, so an exception there
     * cannot keep the earlier cleanup steps from running.
     */
    private lateinit var timeUpdater: TimeUpdater

    override fun createViewBinding(): ActivityWarehousingBinding =
        ActivityWarehousingBinding.inflate(LayoutInflater.from(this))

    /**
     * The clock updater is created on the main looper so the callback can write to nowTime
     * directly. getRelList then starts the whole load chain, and nothing else on the screen is
     * populated until it answers.
     */
    override fun initData() {
        super.initData()
        timeUpdater = TimeUpdater(Handler(Looper.getMainLooper())) { currentTime ->
            viewBinding.nowTime.text = currentTime
        }.apply { startUpdating() }  // 初始化后立即启动
        //查询接口
        getRelList()
    }

    /**
     * Only wires views and listeners. Data arrives later from initData's request chain, so the
     * handlers below must tolerate null or empty state, such as mListData and mCabinetLockVoList.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initTitle()
        initAdapter()
        // The label shows the configured backTime followed by "s". ChemicalApp.confs is
        // dereferenced with !!, so the config must be loaded before this screen opens.
        viewBinding.tvReturn.setText("返回" + ChemicalApp.confs!!.backTime + "s")
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        viewBinding.tvOutLogin.setOnClickListener {
            callLogoutApi(LogoutHandler(this))
        }
        //状态选择
        viewBinding.options.setOnClickListener {
            getOptions()
        }
        //状态选择后查询
        viewBinding.reSou.setOnClickListener {
            // A new search or category filter always restarts at page 1. Without this, a filter
            // that yields fewer pages could request a page past the end.
            page = 1
            waitList()
        }
        //点击选择存储位置
        viewBinding.imgPosition.setOnClickListener {
            // The picker opens only after getCabinet has stored mListData. Before that, the elvis
            // return makes the click do nothing.
            val storageDialog = StorageDialog(
                this,
                list = mListData ?: return@setOnClickListener,
                listener = StorageDialogListener(this))
            storageDialog.show()
        }
        //开锁
        viewBinding.butOpen.setOnClickListener {
            // Only locks whose unlockingMethod is 2 are sent to openLock. When the list is null or
            // empty, or has no such lock, the batch is posted directly with subAddData(0), which
            // plays the "put chemicals in" prompt instead of the "door opened" one.
            if (mCabinetLockVoList != null) {
                if (mCabinetLockVoList!!.size > 0) {
                    mLockStr.clear()
                    for (bean in mCabinetLockVoList!!) {
                        if (bean.unlockingMethod == 2) {
                            mLockStr.add("${bean.lockNum}")
                        }
                    }
                    if (mLockStr.size > 0) {
                        openLock(mLockStr)
                    } else {
                        subAddData(0)
                    }
                } else {
                    subAddData(0)
                }
            } else {
                subAddData(0)
            }
        }
        //提交
        ButtonDebouncer.setDebouncedOnClickListener(viewBinding.subAdd, 500) {
            // Submitting needs at least one staged chemical in mAdapterChemicals. mUnifiedVerBean
            // was set by getStockWait when a row was opened, which any staged row required.
            if (mAdapterChemicals.data.size > 0) {
                //是否需要二次验证
                if (mUnifiedVerBean.verify) {
                    // A one-character verifyType means a single verification method. For example,
                    // "2" sends mVerTyps 2. A one-character value other than 1, 2 or 3 leaves
                    // mVerTyps unset. Comma-separated combinations such as "1,3" are handled by
                    // verifyChecking instead.
                    if (ChemicalApp.confs!!.verifyType.length == 1) {
                        val paramsMap = mutableMapOf<String, Any>()
                        // Starts at 2 and drops to 1 as soon as any staged chemical has
                        // chemicalLevel 1. Staged levels [2, 1, 2] therefore send 1, and [2, 2]
                        // send 2.
                        var levelAll = 2
                        for (i in mAdapterChemicals.data) {
                            if (i.chemicalLevel == 1) {
                                levelAll = i.chemicalLevel
                            }
                        }
                        paramsMap["chemicalLevel"] = levelAll    //取出化学品列表中是否包含管控化学品
                        // The cabinet view's tag holds the doorUniqueId stored by getCabinet.
                        // String concatenation turns a tag that was never set into the text
                        // "null".
                        paramsMap["doorId"] = "" + viewBinding.cabinet.tag  //总柜uuid
                        paramsMap["mTag"] = 2  //验证成功调用的接口
                        when (ChemicalApp.confs!!.verifyType) {
                            "1" -> paramsMap["mVerTyps"] = 1
                            "2" -> paramsMap["mVerTyps"] = 2
                            "3" -> paramsMap["mVerTyps"] = 3
                        }
                        // No result is awaited here. When the activity resumes with
                        // Constants.AUTHENTICATION true, onResume continues with the unlock and
                        // the submit.
                        UiManager.switcher(this, paramsMap, TwoVerificationActivity::class.java)
                    } else {
                        verifyChecking()
                    }
                } else {
                    // With no verification required, this takes the same lock-selection path as
                    // the open button: method-2 locks go to openLock, and otherwise the batch goes
                    // directly to subAddData(0).
                    if (mCabinetLockVoList != null) {
                        if (mCabinetLockVoList!!.size > 0) {
                            mLockStr.clear()
                            for (bean in mCabinetLockVoList!!) {
                                if (bean.unlockingMethod == 2) {
                                    mLockStr.add("${bean.lockNum}")
                                }
                            }
                            if (mLockStr.size > 0) {
                                openLock(mLockStr)
                            } else {
                                subAddData(0)
                            }
                        } else {
                            subAddData(0)
                        }
                    } else {
                        subAddData(0)
                    }
                }
            } else {
                showToast("缺少录入信息")
            }
        }
        //上页
        viewBinding.butUpper.setOnClickListener {
            // Paging reloads only the wait list once the subject info is loaded, so the chosen
            // storage location is kept. mDataPage 0 means no pages, so both buttons do
            // nothing.
            if (mDataPage != 0 && page != 1) {
                page--
                if (mChemicalInfoBean != null) waitList() else getRelList()
            }
        }
        //下页
        viewBinding.butNext.setOnClickListener {
            // mDataPage is -1 until the first wait-list response arrives. Before that, 1 < -1 is
            // false, so the next button does nothing.
            if (page < mDataPage) {
                page++
                if (mChemicalInfoBean != null) waitList() else getRelList()
            }
        }
    }

    /**
     * Builds the request for a combined verification. hides is chosen by the pair of methods in
     * either order: "1,2" or "2,1" gives 1, "1,3" or "3,1" gives 2, and "2,3" or "3,2" gives 3.
     * Anything else, such as "1,2,3", gives 4. chemicalLevel and doorId are computed exactly as in
     * the single-method branch of the submit handler.
     */
    private fun verifyChecking() {
        val paramsMap = mutableMapOf<String, Any>()
        var levelAll = 2
        for (i in mAdapterChemicals.data) {
            if (i.chemicalLevel == 1) {
                levelAll = i.chemicalLevel
            }
        }
        paramsMap["chemicalLevel"] = levelAll    //取出化学品列表中是否包含管控化学品
        paramsMap["doorId"] = "" + viewBinding.cabinet.tag  //总柜uuid
        paramsMap["mTag"] = 2  //验证成功调用的接口
        paramsMap["mVerTyps"] = 0  //使用多验证
        if (ChemicalApp.confs!!.verifyType == "1,2" || ChemicalApp.confs!!.verifyType == "2,1") {
            paramsMap["hides"] = 1
        } else if (ChemicalApp.confs!!.verifyType == "1,3" || ChemicalApp.confs!!.verifyType == "3,1") {
            paramsMap["hides"] = 2
        } else if (ChemicalApp.confs!!.verifyType == "2,3" || ChemicalApp.confs!!.verifyType == "3,2") {
            paramsMap["hides"] = 3
        } else {
            paramsMap["hides"] = 4
        }
        UiManager.switcher(
            this,
            paramsMap,
            TwoVerificationActivity::class.java,
            6
        )
    }

    /**
     * Both images are loaded from HttpConfig.API_BASE_IMG_URL plus a relative path taken from the
     * logged-in user and from the room config. userData and confs must both be non-null.
     */
    private fun initTitle() {
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)) // 启用自动缓存
            .into(viewBinding.imageName)
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)) // 启用自动缓存
            .into(viewBinding.image)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * mAdapter lists the pending wait-list rows. mAdapterChemicals lists the StockModels staged
     * for submission, and subAddData and the submit handler read its data.
     */
    private val mAdapter: InventoryListAdapter by lazy {
        InventoryListAdapter(this)
    }

    val mAdapterChemicals: ChemicalsAdapter by lazy {
        ChemicalsAdapter(this)
    }

    private fun initAdapter() {
        viewBinding.rvInventory?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvInventory?.adapter = mAdapter
        viewBinding.recyclerViewList?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewList?.adapter = mAdapterChemicals
        // Deleting a staged row removes it from the adapter's list. mStockModelList and
        // mStockModeBean.stockModelList are then pointed at that same list, so the next
        // stockWaitAdd payload no longer carries the row. The storage picker reappears only once
        // nothing is staged, because verificationData hides it while any row is staged.
        mAdapterChemicals.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.imgDelete) {
                mAdapterChemicals.data.removeAt(position)
                mStockModelList = mAdapterChemicals.data
                RcLog.info("=======删除前" + mStockModeBean.stockModelList.size)
                mStockModeBean.stockModelList = mStockModelList
                if (mAdapterChemicals.data.size == 0) {
                    viewBinding.imgPosition.visibility = View.VISIBLE
                }
                RcLog.info("=======删除后" + mStockModeBean.stockModelList.size)
                mAdapterChemicals.notifyItemRemoved(position)
            }
        }
        // Single selection: every row's type flag is cleared, the tapped row's flag is set, and
        // the full list is redrawn. Then the row's details are fetched, which leads to the label
        // dialog.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in mAdapter.data) {
                bean.type = false
            }
            mAdapter.data[position].type = true
            mAdapter.notifyDataSetChanged()
            getStockWait(mAdapter.data[position].waitId, mAdapter.data[position])
        }
    }

    /**
     * The body posted by stockWaitAdd. verificationData replaces it with a new bean wrapping
     * mStockModelList, and a deletion reassigns its list, so the bean and the staged list stay in
     * step.
     */
    private var mStockModeBean: StockModeBean = StockModeBean(mutableListOf())
    var mStockModelList: MutableList<StockModel> = mutableListOf()
    /**
     * On success, the response becomes mUnifiedVerBean, whose verify and qrCodePrint flags steer
     * the submit and print paths. The tapped row becomes modelA, and putDateInfo opens the label
     * dialog. mUnifiedVerBean is lateinit and is first assigned here.
     */
    private fun getStockWait(waitId: String, hxpStockWaitListBean: HxpStockWaitListBean) {
        showLoading("查询中...")
        val disposable = ApiRepository.getStockWaitDetails(waitId).subscribe({
            dismissLoading()
            mUnifiedVerBean = it
            modelA = hxpStockWaitListBean
            putDateInfo()
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Filled by getCabinet with the first cabinet and its first door. They are used as the storage
     * location in closEnd and in the openLock request. mLayers is that door's layer count and
     * defaults to 1 until loaded.
     */
    var mCabinetLockVoList: List<LockVoListBean>? = null
    var mCabinetId: String = ""
    var mCabinetName: String = ""
    var mDoorName: String = ""
    var mDoorId: String = ""
    var mLayers: Int = 1
    /**
     * The layer picked in the label dialog. closEnd writes it into each StockModel alongside
     * mLayers.
     */
    private var mLayersTow: Int = 1
    private var mStockDetailsModel: List<StockDetailsModel>? = null

    /**
     * types selects the voice prompt and message after a successful post: 0 when no lock was
     * opened, 1 after openLock confirmed every method-2 lock. The saved two-person list is cleared
     * before posting, so a later unlock cannot reuse it.
     */
    private fun subAddData(types: Int) {
        try {
            // Errors from the preference store are ignored so that the stock post still goes
            // ahead.
            val users = SharedPreferencesHelper.getList(this)
            if (users != null && users.size > 0) {
                SharedPreferencesHelper.clearList(this)
            }
        } catch (e: Exception) {
        }
        showLoading("入库中...")
        val disposable = ApiRepository.stockWaitAdd(mStockModeBean).subscribe({
            dismissLoading()
            if (types == 0) {
                MediaPlayerHelper.playRawMp3(this, R.raw.qingjianghuaxuekaimen)
                customDialogView(1, "请将化学品放入化学品柜")
            } else {
                MediaPlayerHelper.playRawMp3(this, R.raw.guimenyikai)
                customDialogView(1, "柜门已开，请将化学品放入化学品柜")
            }
            // After a successful post, the staged rows are dropped from both the adapter and
            // mStockModelList. The empty placeholder and the storage picker are shown again, and
            // getRelList reloads the wait list. getRelList also resets the storage location to the
            // first cabinet's first door.
            mAdapterChemicals.data.clear()
            mStockModelList.clear()
            viewBinding.lintView.visibility = View.VISIBLE
            viewBinding.imgPosition.visibility = View.VISIBLE
            mAdapterChemicals.notifyDataSetChanged()
            getRelList()
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * The wait-list row currently being stocked. putDateInfo, taskPrint, getCheckRfids and closEnd
     * all read it with !!, so it must have been set by getStockWait first.
     */
    private var modelA: HxpStockWaitListBean? = null
    private var mLabelDialog: LabelDialog? = null
    /**
     * Recorded in each StockModel. It is reset to 1 when the weighing dialog opens and becomes 2
     * once weiView or turnOffWeighing switches to manual entry.
     */
    private var mJoinType: Int = 1
    private var mLayer: Int = -1

    /**
     * The spec text is normsNum, normsUnit, "/" and applyUnit, so 500, "ml" and "bottle" give
     * "500ml/bottle". The quantity still to stock is applyNum minus stockNum as BigDecimal: 10
     * minus 4 gives "6".
     */
    private fun putDateInfo() {
        //拆封签收
        val applyTime =
            modelA!!.normsNum.toString() + modelA!!.normsUnit + "/" + modelA!!.applyUnit
        val applyNUM =
            modelA!!.applyNum.subtract(BigDecimal(modelA!!.stockNum!!)).toString()  //待申购用量
        val chemicalName = modelA!!.chemicalName   //化学品名称
        mLabelDialog = LabelDialog(
            this,
            applyNUM,
            mLayers,
            applyTime,
            chemicalName,
            object : LabelDialog.IRfidClick {
                // Keeps the scanned label list and chosen layer for closEnd, which counts the list
                // for the quantity. The weighing dialog opens only for a non-null list.
                override fun onItemClick(modelList: List<StockDetailsModel>?, layer: Int) {
                    mStockDetailsModel = modelList
                    mLayersTow = layer
                    if (modelList != null) {
                        mJoinType = 1
                        mWeighDialog = WeighDialog(
                            this@WarehousingActivity,
                            applyTime,
                            WeighingViewListener(this@WarehousingActivity)
                        )
                        mWeighDialog!!.show()
                        mHandler.postDelayed({
                        }, 60000)  //60秒
                    }
                }

                //信包标签打印
                override fun onPrint(
                    tagCode: String,
                    wxCode: String,
                    rfidCode: String,
                    position: Int
                ) {
                    RcLog.info("=======打印标记" + mUnifiedVerBean.qrCodePrint + " " + position)
                    // Printing waits for the RFID uniqueness check in getCheckRfids. A tag already
                    // known to the server is never printed.
                    getCheckRfids(rfidCode, tagCode, wxCode, position)
                }

                // With qrCodePrint on, the labels in data are printed one by one by taskPrint,
                // scheduled through handlerPrint at 3000 ms, while a loading overlay stays up.
                // With qrCodePrint off, the dialog is told immediately that printing is finished.
                override fun opTageCode(data: List<StockDetailsModel>?, layer: Int) {
                    if (mUnifiedVerBean.qrCodePrint) {
                        showLoading("打印中，请稍等")
                        mStockDetailsModel = data
                        mLayer = layer
                        mPrintTag = mStockDetailsModel!!.size
                        handlerPrint.startTask(
                            taskPrint,
                            3000
                        )
                    } else {
                        mLabelDialog!!.printingCom()
                    }
                }
            })
        mLabelDialog!!.show()
    }

    //切换成手动输入
    fun weiView() {
        showToast("请手动输入")
        mJoinType = 2
        mWeighingValue!!.isEnabled = true
        mWeighingValue!!.requestFocus()
    }

    //连接电子秤并处理超时
    suspend fun connectToDeviceWithTimeout() {
        showToast("连接中...", Toast.LENGTH_SHORT)
        RcLog.info("===================weight=======1")
        RcLog.info("===================weight=======2")
        val deviceAddress = withContext(Dispatchers.IO) {
            // bondedDevices is a Set, so with several paired devices the one chosen is whichever
            // the set yields first.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.firstOrNull()?.address
        }
        RcLog.info("===================weight=======2")
        if (deviceAddress != null) {
            // 连接到设备
            val socket: BluetoothSocket? = withContext(Dispatchers.IO) {
                var bluetoothSocket: BluetoothSocket? = null
                try {
                    val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress)
                    bluetoothSocket = device.createRfcommSocketToServiceRecord(
                        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
                    )
                    bluetoothSocket.connect()
                    bluetoothSocket
                } catch (e: Exception) {
                    try {
                        bluetoothSocket?.close()
                    } catch (ignored: IOException) {
                    }
                    null
                }
            }
            RcLog.info("===================weight=======3")
            if (socket != null) {
                RcLog.info("===================weight=======4")
                MediaPlayerHelper.playRawMp3(this, R.raw.qing_zheng_zhong)
                withContext(Dispatchers.Main) {
                    readWeights(socket)
                }
            } else {
                RcLog.info("===================weight=======4")
                showToast("连接失败或超时", Toast.LENGTH_SHORT)
                weiView()
            }
        } else {
            showToast("找不到设备", Toast.LENGTH_SHORT)
            weiView()
        }
    }

    /**
     * Overload with an explicit duration. Calls with only a message use the base class's showToast
     * instead.
     */
    private fun showToast(message: String, duration: Int) {
        Toast.makeText(this, message, duration).show()
    }

    /**
     * isClisLit set to true suppresses delayedTaskToUpdateUI. taskStarted is reset to false when
     * that delayed task runs.
     */
    var isClisLit = false
    var taskStarted = false
    /**
     * Labels still to print in the current batch. opTageCode sets it to the list size, and
     * taskPrint counts it down.
     */
    private var mPrintTag: Int = 0
    /**
     * Each run prints item mPrintTag - 1, so a batch of 3 prints indices 2, 1 and 0 on successive
     * runs. The fourth run sees 0, closes the overlay, stops handlerPrint and tells the label
     * dialog printing is finished. The decrement also runs after that final pass, leaving -1.
     */
    private val taskPrint = Runnable {
        if (mPrintTag == 0) {
            RcLog.info("=====csd====打印完成" + mPrintTag)
            dismissLoading()
            handlerPrint.stopAllTasks()
            mLabelDialog!!.printingCom()
        } else {
            val printDate = PrintBean()
            printDate.tag = mStockDetailsModel!![mPrintTag - 1].tagCode!!
            printDate.wxCode = mStockDetailsModel!![mPrintTag - 1].wxCode!!
            printDate.name = modelA!!.chemicalName!!
            if (modelA!!.casNum != null) {
                printDate.casNo = modelA!!.casNum!!
            } else printDate.casNo = ""
            // The label names the topic group when the row has one, and the applicant otherwise.
            // chemicalLevel 1 prints the "controlled" level text, and any other value prints
            // "non-controlled".
            if (modelA!!.topicGroup) {
                printDate.person = modelA!!.topicGroupName
            } else
                printDate.person = modelA!!.applyUserName
            if (modelA!!.chemicalLevel == 1) {
                printDate.level = "管控"
            } else {
                printDate.level = "非管控"
            }
            printDate.types = modelA!!.chemicalCategoryName.toString()
            labelPrint(printDate)
        }
        mPrintTag--
    }

    /**
     * Closes the weighing dialog without building or staging a StockModel.
     */
    fun closEndTwo() {
        mWeighDialog!!.dismiss()
    }

    //获取重量，可根据需求接入物联电子秤读取电子秤重量值
    fun closEnd() {
        mWeighDialog!!.dismiss()
        val weiG = mWeighingValue!!.text.toString()
        if (weiG.trim().isEmpty()) {
            showToast("未称重")
            return
        }
        if ((weiG.trim().toDoubleOrNull() ?: 0.0) <= 0) {
            showToast("当前重量有误")
            return
        }
        // Density times the per-unit spec amount: density 1.25 with normsNum 20 gives 25.0. It is
        // sent as the StockModel's purity argument.
        val purity = modelA!!.chemicalDensity * modelA!!.normsNum  //如：20ml*1.25  化学品密度
        val doType: Int
        var buildId: String
        var topicGroupName = ""
        // doType 1 attributes the stock to the topic group, with its id and name. doType 2
        // attributes it to the applicant.
        if (modelA!!.topicGroup) { //有课题组时传课题组信息，否则传申请人信息
            doType = 1
            buildId = modelA!!.topicGroupId
            topicGroupName = modelA!!.topicGroupName
        } else {
            doType = 2
            buildId = modelA!!.applyUserId
            topicGroupName = modelA!!.applyUserName
        }
        // Only a loaded but empty cabinet list stops here. A null list, when getCabinet has not
        // answered, lets the model through with whatever storage fields are currently set.
        if (mListData != null) {
            if (mListData!!.size == 0) {
                showToast("化学品柜 未到找")
                return
            }
        }
        // Positional arguments must follow StockModel's constructor order. The quantity is the
        // number of scanned labels as text, so 3 labels give "3". The door id comes from the
        // cabinet view's tag. The weight is parsed from the same field validated above.
        val model = StockModel(
            buildId,
            topicGroupName,
            doType,
            modelA!!.buildId,
            modelA!!.buildName,
            mCabinetId,
            mCabinetName,
            modelA!!.casNum,
            modelA!!.chemicalCategory.toInt(),
            modelA!!.chemicalId,
            modelA!!.chemicalLevel,
            modelA!!.chemicalName,
            mStockDetailsModel!!.size.toString(),
            modelA!!.chemicalPurity,
            modelA!!.deptId,
            modelA!!.deptName,
            viewBinding.cabinet.tag.toString(),
            mDoorName,
            modelA!!.factory,
            modelA!!.floorId,
            modelA!!.floorName,
            true,
            mJoinType,
            "",
            mLayersTow,
            mLayers,
            modelA!!.applyNum,
            modelA!!.applyUnit,
            modelA!!.normsNum,
            modelA!!.normsUnit,
            mStockDetailsModel,
            2,
            modelA!!.subId,
            modelA!!.subName,
            modelA!!.roomNum,
            modelA!!.waitId,
            mWeighingValue!!.text.toString().toDouble(),
            purity,
            modelA!!.expireTime
        )
        verificationData(model)
    }

    /**
     * mDataPage holds the total page count from the last wait-list response, or -1 before the
     * first one. page is 1-based, and each request asks for pageSize rows.
     */
    private var mDataPage = -1
    private var page = 1
    private var pageSize = 10

    /**
     * A model is staged only after the server accepts it through addStockCheck. On failure nothing
     * changes. On success the list is appended, the payload bean is rebuilt, and the storage
     * picker is hidden so the location stays fixed while rows are staged.
     */
    private fun verificationData(model: StockModel) {
        showLoading("查询中...")
        val disposable = ApiRepository.addStockCheck(model).subscribe({
            dismissLoading()
            mStockModelList.add(model)
            mStockModeBean = StockModeBean(mStockModelList)
            mAdapterChemicals.updateData(mLayers)
            // For an empty adapter, the first row is handed over as a copy with setNewInstance,
            // and the empty placeholder is hidden. Later rows replace the adapter's contents with
            // setList.
            if (mAdapterChemicals.data == null || mAdapterChemicals.data.size <= 0) {
                viewBinding.lintView.visibility = View.GONE
                mAdapterChemicals.setNewInstance(mStockModelList.toMutableList())
            } else {
                mAdapterChemicals.setList(mStockModelList)
            }
            viewBinding.imgPosition.visibility = View.GONE
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * A true answer means the RFID is already in use: an error dialog is shown and the label
     * dialog is asked to rescan that position. A false answer prints the label if qrCodePrint is
     * on. A request error also triggers the rescan.
     */
    private fun getCheckRfids(rfid: String, tagCode: String, wxCode: String, position: Int) {
        showLoading("查询标签...")
        val disposable = ApiRepository.checkRfids(rfid).subscribe({
            dismissLoading()
            RcLog.info("===========查询成功" + it)
            if (it) {
                customDialogView(2, "rfid标签不能重复,请重新扫描")
                mLabelDialog!!.getRfidTag(position)
            } else {
                if (mUnifiedVerBean.qrCodePrint) {
                    val printDate = PrintBean()
                    printDate.tag = tagCode
                    printDate.wxCode = wxCode
                    printDate.name = modelA!!.chemicalName!!
                    if (modelA!!.casNum != null) {
                        printDate.casNo = modelA!!.casNum!!
                    } else printDate.casNo = ""
                    if (modelA!!.topicGroup) {
                        printDate.person = modelA!!.topicGroupName
                    } else
                        printDate.person = modelA!!.applyUserName
                    if (modelA!!.chemicalLevel == 1) {
                        printDate.level = "管控"
                    } else {
                        printDate.level = "非管控"
                    }
                    printDate.types = modelA!!.chemicalCategoryName.toString()
                    labelPrint(printDate)
                }
            }
        }, {
            showNetError(it)
            mLabelDialog!!.getRfidTag(position)
            dismissLoading()
        })
        addDisposable(disposable)
    }

    /**
     * printerHandle stays Pointer.NULL until a USB open succeeds. pritBot records whether it is
     * open, so later prints skip reopening.
     */
    private var printerHandle = Pointer.NULL
    private var pritBot = false

    /**
     * Printing runs off the main thread. The USB port is opened until a print gets a handle and then
     * reused through printerHandle until closePort runs in onDestroy. The sequence is: feed back
     * to the print position, print the bitmap, print the page, then cut. The sound plays only when
     * the cut reports success. Exceptions are swallowed.
     */
    private fun labelPrint(printDate: PrintBean) {
        Thread {
            // Locking the activity makes concurrent print threads take turns, so the commands for
            // two labels cannot interleave on one handle.
            synchronized(this) {
            try {
                if (!pritBot) {
                    try {
                        val labelDeviceName = "VID:0x0FE6,PID:0x811E"
                        printerHandle =
                            AutoReplyPrint.CP_Port_OpenUsb(labelDeviceName, 1)
                    } catch (e: java.lang.Exception) {
                        RcLog.info("初始化异常")
                    }
                }
                pritBot = printerHandle != Pointer.NULL
                // The label is rendered to a bitmap from the PrintBean. If generateBitmap returns
                // null, the !! below throws into the outer catch and nothing prints.
                val bitmap = BitmapUtils.generateBitmap(printDate)
                AutoReplyPrint.CP_Label_BackPaperToPrintPosition(printerHandle)
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    printerHandle,
                    bitmap!!.width,
                    bitmap.height,
                    bitmap,
                    1,
                    0
                )
                AutoReplyPrint.CP_Label_PagePrint(printerHandle, 1)
                if (AutoReplyPrint.CP_Pos_HalfCutPaper(printerHandle)) {
                    MediaPlayerHelper.playRawMp3(this, R.raw.huaxuepinbiaoqian)
                }
            } catch (e: java.lang.Exception) {
            }
            }
        }.start()
    }

    /**
     * Closes the port only when a handle is open, and resets it to NULL so a second call does
     * nothing. onDestroy calls it.
     */
    private fun closePort() {
        if (printerHandle != Pointer.NULL) {
            AutoReplyPrint.CP_Port_Close(printerHandle)
            printerHandle = Pointer.NULL
        }
    }

    /**
     * The first cabinet and its first door become the default storage location. The caption, the
     * tag used as doorId, the ids and names, the lock list and the layer count are all taken from
     * that door.
     */
    private fun getCabinet(subId: String) {
        showLoading("查询中...")
        val disposable = ApiRepository.getCabinetList(subId).subscribe({
            dismissLoading()
            mListData = it
            viewBinding.cabinet.text =
                "存储位置:" + it[0].cabinetName + "-" + (it[0].cabinetDoorVoList.get(0) as CabinetDoorVo).doorName
            viewBinding.cabinet.tag = "" + (it[0].cabinetDoorVoList.get(0)).doorUniqueId  //总柜唯一id
            mCabinetId = it[0].cabinetId
            mCabinetName = it[0].cabinetName
            mDoorName = (it[0].cabinetDoorVoList.get(0)).doorName
            mDoorId = (it[0].cabinetDoorVoList.get(0)).doorUniqueId
            mCabinetLockVoList = (it[0].cabinetDoorVoList.get(0)).cabinetLockVoList
            mLayers = (it[0].cabinetDoorVoList.get(0)).doorLayers
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * mPages is the page count recorded by initPagesView. mListData is the cabinet list used by
     * the storage picker and by closEnd's empty check.
     */
    private var mPages: Int = 1
    private var mListData: List<RuleBean>? = null
    private var mHandlerTime: Handler? = null

    /**
     * 延时3300毫秒后关闭称重弹窗并提交称重结果
     */
    fun delayedTaskToUpdateUI() {
        // Each call creates a fresh main-looper handler and posts closEnd after 3300 ms. The task
        // clears its handler afterwards, so onDestroy's cancel applies only while a task is still
        // pending.
        if (!isClisLit) {
            mHandlerTime = Handler(Looper.getMainLooper())
            // 创建一个Runnable任务
            val updateUITask = Runnable {
                // 执行完毕后，移除任务以防内存泄漏
                RcLog.info("=====执行了")
                closEnd()
                taskStarted = false
                mHandlerTime?.removeCallbacksAndMessages(null)  //移除所有任务
                mHandlerTime = null
            }
            mHandlerTime?.postDelayed(updateUITask, 3300)
        }
    }

    /**
     * Same switch to manual entry as weiView, but without moving focus to the field.
     */
    fun turnOffWeighing() {
        showToast("超过量程,手动输入")
        mJoinType = 2
        mWeighingValue!!.isEnabled = true
    }

    private lateinit var mUnifiedVerBean: UnifiedVerBean
    /**
     * Lock numbers for openLock, rebuilt from mCabinetLockVoList on every submit and on every
     * verified resume.
     */
    private var mLockStr: java.util.ArrayList<String> = java.util.ArrayList()
    /**
     * handlerUtil drives the one-second lock polling through task. handlerPrint drives the label
     * batches through taskPrint.
     */
    private val handlerUtil: HandlerUtil = HandlerUtil.getInstance()
    private val handlerPrint: HandlerUtil = HandlerUtil.getInstance()
    /**
     * The 30-second unlock limit started by startCountdownLock. It is cancelled once all locks are
     * confirmed and in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Stays null until getRelList succeeds. The pager buttons use it to choose between reloading
     * only the wait list and redoing the whole load.
     */
    private var mChemicalInfoBean: ChemicalInfoBean? = null
    /**
     * Requires ChemicalApp.subjectId. On success it starts getCabinet and waitList together, using
     * the subject's subId, and each shows its own loading.
     */
    private fun getRelList() {
        val subjectId: String = ChemicalApp.subjectId!!
        val disposable = ApiRepository.getRelList(subjectId).subscribe({
            mChemicalInfoBean = it
            getCabinet(mChemicalInfoBean!!.subId)
            waitList()
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * The query always has subId, page and pageSize. searchValue is added only for non-empty
     * input, and chemicalCategory only when the category view has a tag.
     */
    private fun waitList() {
        val searchValue =
            mutableMapOf<String, Any>()
        searchValue["subId"] = mChemicalInfoBean!!.subId
        if (viewBinding.searchValue.text.toString()
                .isNotEmpty()
        ) searchValue["searchValue"] = viewBinding.searchValue.text.toString()
        try {
            val tag = viewBinding.value.tag
            if (tag != null) searchValue["chemicalCategory"] = tag
        } catch (e: Exception) {
        }
        searchValue["page"] = page
        searchValue["pageSize"] = pageSize
        showLoading("加载中...")
        val disposable = ApiRepository.waitList(searchValue).subscribe({
            dismissLoading()
            // Stored before the list is updated so the pager buttons know the limit. When pages is
            // 0, the list is only cleared and the indicator reset.
            mDataPage = it.pages
            if (it.records != null && it.records.size == 0) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                initPagesView(it.pages)
            }
            RcLog.info("===条==" + it.pages + "    ===条==" + it.current)
            if (it.pages != 0) {
                // The first page, or a single page, rebuilds the indicator with initPagesView. Any
                // later page re-highlights it with upPagesView. For example, pages 5 and current 1
                // go to initPagesView(5), and current 3 goes to upPagesView(5, 3).
                if (it.pages <= 1 || it.current <= 1) {
                    mAdapter.setNewInstance(it.records.toMutableList())
                    initPagesView(it.pages)
                } else {
                    upPagesView(it.pages, it.current)
                    mAdapter.setList(it.records.toMutableList())
                }
            }
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Resets the page indicator to page 1 highlighted, with "3" on the third pill. The pill count
     * follows pages: 2 shows one and two; 7 shows one, two and three plus drop, with many labelled
     * "7". pages of 0 or 1 hides everything past one.
     */
    private fun initPagesView(pages: Int) {
        mPages = pages
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.text = "3"
        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        when (pages) {
            1 -> {
                viewBinding.one.isVisible = true
            }

            2 -> {
                viewBinding.two.isVisible = true
            }

            3 -> {
                viewBinding.two.isVisible = true
                viewBinding.three.isVisible = true
            }

            else -> {
                viewBinding.two.isVisible = true
                viewBinding.three.isVisible = true
                viewBinding.drop.isVisible = true
                viewBinding.many.isVisible = true
                viewBinding.many.text = pages.toString()
            }
        }
        if (pages == 1 || pages == 0) {
            viewBinding.two.isGone = true
            viewBinding.three.isGone = true
            viewBinding.many.isGone = true
            viewBinding.drop.isGone = true
        }
        if (pages < 4) {
            when (pages) {
                1 -> {
                    viewBinding.two.isGone = true
                    viewBinding.three.isGone = true
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }

                2 -> {
                    viewBinding.three.isGone = true
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }

                3 -> {
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }
            }
        }
    }

    /**
     * With up to 3 pages, the pill matching current is highlighted. With more pages, pages 1 to 3
     * highlight their own pill. Beyond that, the third pill shows current and is highlighted,
     * except on the last page: there it shows current - 1 and the many pill, which holds the
     * total, is highlighted. For example, with pages 7, current 5 highlights "5", and current 7
     * shows "6" and highlights "7".
     */
    private fun upPagesView(pages: Int, current: Int) {
        RcLog.info("======2")
        if (pages < 4) {  //3页以内情况
            when (pages) {
                1 -> {
                    viewBinding.two.isGone = true
                    viewBinding.three.isGone = true
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }

                2 -> {
                    viewBinding.three.isGone = true
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }

                3 -> {
                    viewBinding.many.isGone = true
                    viewBinding.drop.isGone = true
                }
            }
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))  //当前第一页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black)) //当前第二页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black)) //当前第三页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        } else {  //大于3页情况
            viewBinding.three.text = "3"
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))  //第一页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black)) //第二页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)

                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black)) //第三页
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }

                else -> {
                    viewBinding.three.text = current.toString()  //其他页
                    if (pages == current) {
                        viewBinding.three.text = (current - 1).toString()  //显示上一页
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    } else {
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }
                }
            }
        }
    }

    /**
     * Loads the "chemicals_category" dictionary and offers it in ChemicalTypeDialog. The selection
     * is handled by ChemicalTypeClickListener, and the reSou button then queries with it.
     */
    private fun getOptions() {
        showLoading("查询中...")
        val disposable = ApiRepository.getOptions("chemicals_category").subscribe({
            dismissLoading()
            val dialog = ChemicalTypeDialog(
                this, it.toMutableList(), ChemicalTypeClickListener(this)
            )
            if (!dialog.isShowing) {
                dialog.show()
            }
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * The request carries the room, cabinet, door and selected lock numbers. The two saved
     * verifiers, at indices 0 and 1, are added when a list is stored. Errors reading that list are
     * ignored, so the unlock is sent without them.
     */
    private fun openLock(mLockStr: java.util.ArrayList<String>) {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["subId"] = ChemicalApp.subjectId!!
        paramsMap["subName"] = ChemicalApp.subjectName!!
        paramsMap["cabinetId"] = mCabinetId
        paramsMap["cabinetName"] = mCabinetName
        paramsMap["doorId"] = mDoorId
        paramsMap["doorName"] = mDoorName
        paramsMap["lockNumList"] = mLockStr
        paramsMap["operationType"] = 2
        if (ChemicalApp.subRoom != null) {
            paramsMap["subRoom"] = ChemicalApp.subRoom!!
        }
        paramsMap["type"] = true
        try {
            val mLockParam = SharedPreferencesHelper.getList(this)
            if (mLockParam != null && mLockParam.size > 0) {
                RcLog.info("从本地取出得双人信息" + mLockParam[0].name)
                paramsMap["oneUserId"] = "${mLockParam[0].userId}"
                paramsMap["oneUserName"] = "" + mLockParam[0].name
                paramsMap["twoUserId"] = "${mLockParam[1].userId}"
                paramsMap["twoUserName"] = "" + mLockParam[1].name
            }
        } catch (e: Exception) {
        }
        // Every lock is marked unconfirmed before the request, so the polling below must see each
        // method-2 lock reported open again.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        val disposable = ApiRepository.lockOperate(paramsMap).subscribe({
            dismissLoading()
            var mc = false
            // isOk was just reset, so whenever the list holds a method-2 lock this finds one
            // pending, and the polling branch is taken.
            for (bean in mCabinetLockVoList!!) {
                if (!bean.isOk && bean.unlockingMethod == 2) {
                    mc = true
                    break
                }
            }
            if (mc) {
                showLoading("查询中...")
                // Polling through task at 1000 ms runs alongside the 30-second limit. Whichever
                // finishes first stops the other.
                startCountdownLock()
                handlerUtil.startTask(task, 1000)
            } else {
                dismissLoading()
                subAddData(1)
                handlerUtil.stopAllTasks()
                if (countdownTimer != null) {
                    countdownTimer!!.cancel()
                }
            }
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    // 开始或重新开始倒计时
    private fun startCountdownLock() {
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
        countdownTimer = object : CountDownTimer(
            30000,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining =
                    millisUntilFinished / 1000
                val remainingTime = "剩余时间: $secondsRemaining 秒"
                println(remainingTime)
            }

            override fun onFinish() { // 倒计时结束后显示按钮
                println("倒计时结束！")
                viewBinding.butOpen.visibility = View.VISIBLE
                showToast("开锁超时,可重新操作")
                dismissLoading()
                handlerUtil.stopAllTasks()
            }
        }
        println("倒计时开始...")
        countdownTimer!!.start()  // 开始倒计时
    }

    /**
     * Each run rechecks the flags set asynchronously by getLocksDate, so a confirmation is noticed
     * on a later run. For example, with locks A and B pending, the first run queries both. If A
     * reports open, the next run queries only B. Once B is open, the following run submits with
     * subAddData(1) and stops polling and the countdown.
     */
    private val task = Runnable {
        var mc = false
        for (bean in mCabinetLockVoList!!) {
            if (!bean.isOk && bean.unlockingMethod == 2) {
                mc = true
                break
            }
        }
        RcLog.info("=======查询调用开锁状态====$mc")
        if (mc) {
            getLocks()
        } else {
            dismissLoading()
            subAddData(1)
            handlerUtil.stopAllTasks()
            if (countdownTimer != null) {
                countdownTimer!!.cancel()
            }
        }
    }

    /**
     * Runs on every resume but acts only when Constants.AUTHENTICATION is true, and resets it to
     * false on both the normal and the exception path, so each verification triggers one submit.
     * The saved verifiers are copied into every staged StockModel first. The list must still be
     * stored at that point, because subAddData clears it before posting.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Constants.AUTHENTICATION) {
                try {
                    val mLockParam = SharedPreferencesHelper.getList(this)
                    if (mLockParam != null && mLockParam.size > 0) {
                        RcLog.info("===a===" + mLockParam[0].userId)
                        // The local name refers to the same list as the field, so the verifier ids
                        // are written into the staged models themselves.
                        val mStockModelList = mStockModelList
                        if (mStockModelList.size > 0) {
                            for (i in mStockModelList) {
                                i.oneUserId = "${mLockParam[0].userId}"
                                i.oneUserName = "" + mLockParam[0].name
                                i.twoUserId = "${mLockParam[1].userId}"
                                i.twoUserName = "" + mLockParam[1].name
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // Same lock selection as the submit handler: method-2 locks go to openLock, and
                // otherwise the batch is posted directly with subAddData(0).
                if (mCabinetLockVoList != null) {
                    if (mCabinetLockVoList!!.size > 0) {
                        mLockStr.clear()
                        for (bean in mCabinetLockVoList!!) {
                            if (bean.unlockingMethod == 2) {
                                mLockStr.add("${bean.lockNum}")
                            }
                        }
                    } else mLockStr.clear()
                } else mLockStr.clear()
                if (mLockStr.size > 0) {
                    openLock(mLockStr)
                } else {
                    subAddData(0)
                }
            }
            Constants.AUTHENTICATION = false
        } catch (e: java.lang.Exception) {
            Constants.AUTHENTICATION = false
        }
    }

    /**
     * Stops the lock polling, the pending handler tasks, the countdown and the printer port. A
     * failure in that group is swallowed, and the clock is stopped in a separate try so it still
     * runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handlerUtil.stopAllTasks()
            mHandler.removeCallbacksAndMessages(null) //移除所有任务
            mHandlerTime?.removeCallbacksAndMessages(null)
            if (countdownTimer != null) {
                countdownTimer!!.cancel()
            }
            closePort()
        } catch (e: java.lang.Exception) {
        }
        try {
            timeUpdater.stopUpdating()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Main-looper handler used for the delayed post when the weighing dialog opens. onDestroy
     * clears it.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Queries only locks still unconfirmed with unlockingMethod 2. The list index is passed along
     * so each answer can flag the right entry.
     */
    private fun getLocks() {
        for ((i, bean: LockVoListBean) in mCabinetLockVoList!!.withIndex()) {
            if (!bean.isOk && bean.unlockingMethod == 2) {
                getLocksDate(i, bean.lockNum)
            }
        }
    }

    /**
     * A true answer marks the lock confirmed, and false leaves it pending for the next poll. An
     * error shows the message but does not stop polling, so later runs retry until every lock
     * opens or the countdown ends.
     */
    private fun getLocksDate(index: Int, fruit: String) {
        val disposable = ApiRepository.getLocks(ChemicalApp.subjectId!!, fruit).subscribe({
            if (it) {
                mCabinetLockVoList!![index].isOk = true
            }
        }, {
            dismissLoading()
            showNetError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Set from outside this class. weiView, turnOffWeighing and closEnd dereference it with !!, so
     * it must be set before any of them runs.
     */
    var mWeighingValue: EditText? = null
    private var mWeighDialog: WeighDialog? = null
    /**
     * Responses can arrive after the activity starts closing, so the dialog is shown only while it
     * is neither finishing nor destroyed. In this file, type 1 is used for placement prompts and
     * type 2 for errors.
     */
    private fun customDialogView(types: Int, msg: String) {
        if (!this@WarehousingActivity.isFinishing && !this@WarehousingActivity.isDestroyed
        ) {
            CustomDialog(this@WarehousingActivity, types, msg).show()
        }
    }

    private fun throwableView(throwable: Throwable) {
        // NetException is checked first. Its own message is shown when present, and otherwise a
        // generic failure text with the code, such as "(500)". Timeouts, connection failures and
        // HTTP errors get fixed texts. Any other throwable produces no dialog.
        val errMsg: String? = when (throwable) {
            is NetException -> {
                if (throwable.message.isNullOrEmpty()) {
                    "接口请求失败(${throwable.code})"
                } else {
                    throwable.message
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
        errMsg?.let {
            customDialogView(2, it)
        }
    }

}
