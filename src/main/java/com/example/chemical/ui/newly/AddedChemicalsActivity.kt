/*
 * Runs a screen for entering new chemical stock into a lab cabinet. The form is filled by hand,
 * from a chemical search or from a scan, then confirmed with the server, tagged, weighed, queued
 * and submitted. Startup chains getRelList into getCabinet, which fill mChemicalInfoBean and pick
 * a default cabinet door. butDetermine runs getControlConfigs and then certitude, which complete
 * modelA and open the label dialog. Weighing ends in closEnd, which turns modelA, the tag list and
 * the weight into a StockModel that verificationData adds to the queue shown by mAdapter. subAdd
 * sends that queue through identity verification or lock opening before subAddData submits
 * mStockModeBean, and every server call is an Rx subscription passed to addDisposable.
 */
package com.example.chemical.ui.newly

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.caysn.autoreplyprint.AutoReplyPrint
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityAddedChemicalsBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.PrintBean
import com.example.chemical.ui.adapter.ChemicalsAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.utils.BitmapUtils
import com.example.chemical.utils.ButtonDebouncer
import com.example.chemical.utils.ConversionUtils
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.BelongingPersonDialog
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DcaeDialog
import com.example.chemical.weidith.LabelDialog
import com.example.chemical.weidith.PackingDialog
import com.example.chemical.weidith.SelectTopicDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.ChemicalABean
import com.rc.httpcore.bean.ChemicalConfsBean
import com.rc.httpcore.bean.ChemicalInfoBean
import com.rc.httpcore.bean.ChemicalSearchBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.RuleBean
import com.rc.httpcore.bean.StockDetailsModel
import com.rc.httpcore.bean.StockModeBean
import com.rc.httpcore.bean.StockModel
import kotlin.jvm.internal.Ref
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import com.sun.jna.Pointer
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

class AddedChemicalsActivity : BaseCountDownActivity<ActivityAddedChemicalsBinding>() {
    /**
     * Holds only the handler that delayedTaskToUpdateUI creates for its delayed closEnd task. That
     * task removes its own callbacks and sets this field back to null after it runs.
     */
    private var mHandlerTime: Handler? = null
    override fun createViewBinding(): ActivityAddedChemicalsBinding {
        return ActivityAddedChemicalsBinding.inflate(LayoutInflater.from(this))
    }

    private lateinit var timeUpdater: TimeUpdater
    private val mAdapter by lazy { ChemicalsAdapter(this) }
    /**
     * Weight input field read with !! by weiView, turnOffWeighing, connectToDeviceWithTimeout and
     * closEnd. Nothing in this class assigns it, so it must be set before any of those run.
     * Bluetooth mode disables it and manual mode enables it.
     */
    var mWeighingValue: EditText? = null
    private var mCabinetId: String = ""
    private var mCabinetName: String = ""
    /**
     * Layer count of the chosen door. It starts as the first door's doorLayers from getCabinet and
     * is replaced by the storage dialog. It is passed to LabelDialog, to mAdapter.updateData and
     * to every StockModel built in closEnd.
     */
    var mLayers: Int = 1
    var mLayersTow: Int = 1
    private var mDoorId: String = ""
    private var mDoorName: String = ""
    private var mLockNum: String = ""

    /**
     * When true, tapping chemType opens the category picker. upView sets it false so a category
     * taken from a search result cannot be changed, and emptyViews sets it back to true.
     */
    private var chemTypeIsBoo: Boolean = true
    /**
     * Built by the butDetermine handler and completed by certitude with chemicalId and status.
     * subAdd only reads it when the queue is non-empty, and filling the queue requires closEnd,
     * which itself reads modelA, so the lateinit is already set by then.
     */
    private lateinit var modelA: ChemicalABean
    private var mStockModeBean = StockModeBean(ArrayList())
    /**
     * Queue of weighed entries waiting to be stored. mStockModeBean wraps this queue for
     * stockWaitAdd and is rebuilt whenever an entry is added or deleted.
     */
    private var mStockModelList: MutableList<StockModel> = ArrayList()
    /**
     * Tag entries whose size becomes the quantity in closEnd. taskPrint indexes this list from
     * mPrintTag - 1 downwards. It is only read in this class, so it must be filled before either
     * of those runs.
     */
    internal var mStockDetailsModel: List<StockDetailsModel>? = null
    /**
     * Scratch list of lock numbers. It is rebuilt from mCabinetLockVoList before each openLock
     * call, keeping only locks whose unlockingMethod is 2.
     */
    private var mLockStr: ArrayList<String> = ArrayList()
    private val handlerUtil: HandlerUtil = HandlerUtil.getInstance()
    /**
     * Cabinet list from getCabinet. storageDialogView reads it with !!, so the location picker
     * only works after that request has succeeded.
     */
    private var mListData: List<RuleBean>? = null
    /**
     * Locks of the chosen door, set by getCabinet or by the storage dialog. Their isOk flags are
     * reset by openLock and set by getLocksDate while polling. When the unlock countdown finishes,
     * the list is set to null, so the next open or submit goes straight to subAddData(0) until a
     * location is chosen again.
     */
    private var mCabinetLockVoList: List<LockVoListBean>? = null
    private var mJoinType: Int = 1//接入方式 1 串口  2 手动
    /**
     * Set only by upView from a search or scan result and passed as the last ChemicalABean
     * argument. emptyViews does not clear it.
     */
    private var mChemicalId: String? = null
    private var mWeighing: String? = null//重量、
    /**
     * Starts as the logged-in user's id and is used as belongId unless a topic is chosen. The
     * topic picker refuses to open while it is null.
     */
    internal var mUserId: String? = null
    /**
     * Relation data from getRelList. It supplies the building, floor, department, subject and room
     * fields of each StockModel, and the subId and subName sent by openLock.
     */
    private var mChemicalInfoBean: ChemicalInfoBean? = null
    var mLabelDialog: LabelDialog? = null
    var mWeighDialog: WeighDialog? = null
    var taskStarted: Boolean = false//判断是否开始计时任务
    /**
     * Written by getControlConfigs just before certitude opens the label dialog, so getCheckRfids
     * can read qrCodePrint. Reading it before the first successful config request throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mChemicalConfsBean: ChemicalConfsBean
    /**
     * Reset to false by emptyViews, by a successful subAddData and by a failed handleScanEvent
     * lookup. Nothing in this class sets it to true.
     */
    var mHandleScanEvent: Boolean = false
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initTitle()
        inAdapter()
        // Pairs with the unregister in onDestroy. The empty onUpdateEventEvent subscriber is what
        // lets EventBus accept this class as a subscriber.
        EventBus.getDefault().register(this)
        searchProducer()
        // The owner field starts as "userName-account" of the logged-in user, and mUserId is set
        // to match. A form submitted without using the owner picker therefore records the current
        // user as owner.
        viewBinding.edName.setText("${ChemicalApp.userData!!.userName}-${ChemicalApp.userData!!.account}")
        viewBinding.tvReturn.setText("返回" + "${ChemicalApp.confs!!.backTime}s")
        mUserId = ChemicalApp.userData!!.userId
        viewBinding.tvOutLogin.setOnClickListener {
            callLogoutApi(LogoutCallback(this))
        }
        RcLog.info("==当前人员权限===" + ChemicalApp.responsibles + "  " + ChemicalApp.administrators)
        // Non-administrators are forced to the unregulated level with the control button disabled,
        // so butDetermine computes chemicalLevel 2 for them. upView can still check butControl for
        // a search result whose level is not 2.
        if (!ChemicalApp.administrators) {
            viewBinding.butUnregulated.isChecked = true
            viewBinding.butControl.isChecked = false
            viewBinding.butControl.isEnabled = false
        }
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        viewBinding.butPSearch.setOnClickListener {
            viewBinding.packNum.setText("")
            if (viewBinding.chemicalName.text.toString().isNotEmpty()) {
                // Responsible users search with chemicalLevel "2" and everyone else with null. The
                // same rule is used by the CAS search button below.
                if (ChemicalApp.responsibles) {
                    searchChemica(viewBinding.chemicalName.text.toString(), "2")
                } else {
                    searchChemica(viewBinding.chemicalName.text.toString(), null)
                }
            } else {
                showToast("请输入化学品名称")
            }
        }
        viewBinding.imgPosition.setOnClickListener {
            storageDialogView()
        }
        viewBinding.butOpen.setOnClickListener {
            // Only locks with unlockingMethod 2 are sent to openLock. With no such lock, or no
            // lock list at all, the queue is submitted at once with types 0, which plays the "put
            // the chemicals in the cabinet" prompt instead of the "door open" prompt.
            if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                mLockStr.clear()
                for (locDate in mCabinetLockVoList!!) {
                    if (locDate.unlockingMethod == 2) {
                        mLockStr.add(locDate.lockNum.toString())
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
        }
        viewBinding.butCSearch.setOnClickListener {
            viewBinding.packNum.setText("")
            if (viewBinding.casNum.text.toString().isNotEmpty()) {
                RcLog.info("==当前人员权限=2==" + ChemicalApp.responsibles + "  " + ChemicalApp.administrators)
                if (ChemicalApp.responsibles) {
                    searchChemica(viewBinding.casNum.getText().toString(), "2")
                } else {
                    searchChemica(viewBinding.casNum.text.toString(), null)
                }
            } else {
                showToast("请输入CAS号")
            }
        }
        viewBinding.chemType.setOnClickListener {
            // The picker is blocked after upView has filled the category from a search result,
            // until emptyViews resets chemTypeIsBoo.
            if (!chemTypeIsBoo) return@setOnClickListener

            showLoading("查询中...")
            // Categories are fetched again on every tap, with no cache. The dialog listener
            // receives the user's pick.
            val disposable = ApiRepository.getOptions("chemicals_category")
                .subscribe({ categories ->
                    dismissLoading()
                    val dialog = ChemicalTypeDialog(
                        this,
                        categories.toMutableList(),
                        ChemTypeClickListener(this)
                    )
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                }, { throwable ->
                    dismissLoading()
                    showNetError(throwable)
                })
            addDisposable(disposable)
        }
        viewBinding.butName.setOnClickListener {
            val search = viewBinding.edName.text.toString()
            // The owner search text is required; blank or whitespace-only input only shows a
            // toast.
            if (!search.isBlank()) {
                showLoading("查询中...")
                val disposable = ApiRepository.getSelects(search)
                    .subscribe({ belongingList ->
                        dismissLoading()
                        val dialog = BelongingPersonDialog(
                            this,
                            belongingList,
                            BelongingPersonClickListener(this)
                        )
                        dialog.show()
                    }, { throwable ->
                        dismissLoading()
                        showNetError(throwable)
                    })
                addDisposable(disposable)
            } else {
                showToast("姓名或工号不能为空")
            }
        }
        viewBinding.topic.setOnClickListener {
            // Topics are listed per owner, so an owner id must be known first.
            if (mUserId == null) {
                showToast("未选择归属人")
                return@setOnClickListener
            }
            showLoading("查询中...")
            val disposable = ApiRepository.getTopicList(mUserId!!)
                .subscribe({ topicList ->
                    dismissLoading()
                    val dialog = SelectTopicDialog(
                        this,
                        topicList,
                        TopicItemListener(this)
                    )
                    dialog.show()
                }, { throwable ->
                    dismissLoading()
                    showNetError(throwable)
                })
            addDisposable(disposable)
        }
        viewBinding.specType.setOnClickListener {
            showLoading("查询中...")
            // Packing options are fetched on each tap and handed to PackingDialog with its
            // listener.
            val disposable = ApiRepository.getOptions("chemical_pack_utils")
                .subscribe({ options ->
                    dismissLoading()
                    PackingDialog(
                        this,
                        options,
                        PackingClickListener(this)
                    ).show()
                }, { throwable ->
                    dismissLoading()
                    showNetError(throwable)
                })
            addDisposable(disposable)
        }
        viewBinding.butResetting.setOnClickListener {
            emptyViews()
        }

        val contents = viewBinding.contents
        contents.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(contents, this))
        // tvThe and tvTwo act as an exclusive pair. Only tvTwo enables packNum; with it disabled,
        // butDetermine sends a pack number of "0" and passes !tvTwo.isChecked as cabinetType.
        viewBinding.tvThe.setOnClickListener {
            viewBinding.tvTwo.isChecked = false
            viewBinding.packNum.isEnabled = false
            viewBinding.packNum.setText("")
        }
        viewBinding.tvTwo.setOnClickListener {
            viewBinding.tvThe.isChecked = false
            viewBinding.packNum.isEnabled = true
        }
        // Left and right unit buttons are also exclusive. The left one sets the pack unit to 件 and
        // the right one to 瓶, and butDetermine uses ml as specUnit when the right one is checked
        // and g otherwise.
        viewBinding.bugCationsLeft.setOnClickListener {
            viewBinding.bugCationsRight.isChecked = false
            viewBinding.packUnit.setText("件")
        }
        viewBinding.bugCationsRight.setOnClickListener {
            viewBinding.bugCationsLeft.isChecked = false
            viewBinding.packUnit.setText("瓶")
        }
        viewBinding.butControl.setOnClickListener {
            viewBinding.butUnregulated.isChecked = false
        }
        viewBinding.butUnregulated.setOnClickListener {
            viewBinding.butControl.isChecked = false
        }
        // When packNum gains focus with tvTwo checked and a spec number present, searchSpecView
        // looks up a pack number for that spec and fills it in. An empty spec number skips the
        // lookup.
        viewBinding.packNum.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    RcLog.info("=======1")
                    if (viewBinding.tvTwo.isChecked) {
                        val specNum = viewBinding.specNum.getText().toString()
                        if (specNum.isNotEmpty()) {
                            RcLog.info("=======2")
                            searchSpecView(specNum)
                        }
                    }
                }
            }
        // Clicks within 500 ms of the previous one are dropped by ButtonDebouncer. The checks
        // below run in form order, and the first missing field shows a toast and stops without
        // building modelA.
        ButtonDebouncer.setDebouncedOnClickListener(viewBinding.butDetermine, 500) {
            val cabinetType = !viewBinding.tvTwo.isChecked
            val chemicalName = viewBinding.chemicalName.getText().toString().trim()
            if (chemicalName.isEmpty()) {
                showToast("化学品名称不能为空")
                return@setDebouncedOnClickListener
            }
            val casNum = viewBinding.casNum.text.toString().trim()
            val cas = if (casNum.isNotEmpty()) casNum else null
            // The category id is read from chemType's tag, which the category picker or upView
            // sets. emptyViews sets it back to null.
            val chemicalCategory = try {
                viewBinding.chemType.tag.toString()
            } catch (e: Exception) {
                showToast("类别不能为空")
                return@setDebouncedOnClickListener
            }
            val chemicalDensity = viewBinding.chemicalDensity.getText().toString().trim()
            val chemicalPurity = viewBinding.chemicalPurity.getText().toString().trim()
            val chemicalPurity1 = if (chemicalPurity.isNotEmpty()) chemicalPurity else null
            if (chemicalDensity.isEmpty()) {
                showToast("密度不能为空")
                return@setDebouncedOnClickListener
            }
            // Unregulated maps to level 2 and anything else to level 1. This level later selects
            // the control config and the printed 管控 or 非管控 text.
            val chemicalLevel = if (viewBinding.butUnregulated.isChecked) 2 else 1
            val belongName = viewBinding.edName.getText().toString().trim()
            if (belongName.isEmpty()) {
                showToast("归属人不能为空")
                return@setDebouncedOnClickListener
            }
            var belongId = mUserId
            var belongName1 = belongName
            val topic = viewBinding.topicName.getText().toString().trim()
            // A chosen topic takes over as owner: belongId becomes the topic's tag and the name
            // becomes the topic text. closEnd repeats this check to set belongType.
            if (!topic.isBlank()) {
                belongId = viewBinding.topicName.tag.toString()
                belongName1 = topic
            }
            val number = viewBinding.number.getText().toString().trim()
            if (number.isEmpty()) {
                showToast("数量不能为空")
                return@setDebouncedOnClickListener
            }
            val factory = viewBinding.edManufacturer.getText().toString().trim()
            var packNum = viewBinding.packNum.getText().toString().trim()
            // An enabled packNum must not be empty. A disabled one is sent as "0", so BigDecimal
            // always gets a value.
            if (viewBinding.packNum.isEnabled) {
                if (packNum.isEmpty()) {
                    showToast("包装不能为空")
                    return@setDebouncedOnClickListener
                }
            } else {
                packNum = "0"
            }
            val packUnit = viewBinding.packUnit.getText().toString().trim()
            val specNum = viewBinding.specNum.getText().toString().trim()
            if (specNum.isEmpty()) {
                showToast("规格不能为空")
                return@setDebouncedOnClickListener
            }
            val specUnit = if (viewBinding.bugCationsRight.isChecked) "ml" else "g"
            modelA = ChemicalABean(
                belongId,
                belongName1,
                cas,
                chemicalCategory,
                chemicalDensity.toDouble(),
                chemicalLevel,
                chemicalName,
                number.toInt(),
                chemicalPurity1,
                factory,
                cabinetType,
                BigDecimal(packNum),
                packUnit,
                BigDecimal(specNum),
                specUnit,
                mChemicalId
            )
            // The typed quantity goes to getControlConfigs, which passes it to certitude and then
            // to LabelDialog.
            getControlConfigs(number)
        }

        ButtonDebouncer.setDebouncedOnClickListener(viewBinding.subAdd, 500) {
            // An empty queue only shows a toast. With entries present, a modelA status other than
            // 2, including null, needs identity verification before storing; status 2 goes
            // straight to lock opening or submission.
            if (mAdapter.data.size > 0) {
                if (modelA.status == null || modelA.status != 2) {
                    // A single-character verifyType starts TwoVerificationActivity with mVerTyps
                    // set to that digit, without a request code. Any other single character leaves
                    // mVerTyps out of the map, and longer values take the two-factor path in
                    // verifyChecking.
                    if (ChemicalApp.confs!!.verifyType.length == 1) {
                        val hashMap = LinkedHashMap<String,Any>()
                        hashMap["chemicalLevel"] = modelA.chemicalLevel
                        hashMap["doorId"]="${viewBinding.cabinet.tag}"
                        hashMap["mTag"]=0
                        when (ChemicalApp.confs!!.verifyType) {
                            "1" -> {
                                hashMap["mVerTyps"]=1
                            }
                            "2" -> {
                                hashMap["mVerTyps"]=2
                            }
                            "3" -> {
                                hashMap["mVerTyps"]=3
                            }
                        }
                        UiManager.switcher(this,hashMap, TwoVerificationActivity::class.java)
                    } else {
                        verifyChecking()
                    }
                } else {
                    // The same lock rule as butOpen: only locks with unlockingMethod 2 are opened,
                    // otherwise subAddData(0) submits at once.
                    if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                        mLockStr.clear()
                        for (locDate in mCabinetLockVoList!!) {
                            if (locDate.unlockingMethod == 2) {
                                mLockStr.add(locDate.lockNum.toString())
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
                }
            } else {
                showToast("缺少录入信息")
            }
        }
    }

    private fun getControlConfigs(chemicalNumber: String) {
        // Fetches the control config for modelA's level and stores it before certitude runs, so
        // the label dialog and its RFID checks always see a config. On failure the flow stops and
        // no label dialog opens.
        showLoading("提交中...")
        val disposable = ApiRepository.controlConfigs(modelA.chemicalLevel)
            .subscribe({ config ->
                dismissLoading()
                mChemicalConfsBean = config
                certitude(chemicalNumber)
            }, { throwable ->
                showNetError(throwable)
                dismissLoading()
            })
        addDisposable(disposable)
    }

    /**
     * Checks a scanned RFID against the server. A duplicate shows an error dialog and calls
     * mLabelDialog.getRfidTag(position), and so does a failed request. A new RFID prints a label
     * only when the config's qrCodePrint is true. mLabelDialog is read with !!, so this must run
     * while the label dialog from certitude exists.
     */
    internal fun getCheckRfids(rfid: String, tagCode: String, wxCode: String, position: Int) {
        showLoading("查询标签...")
        val disposable = ApiRepository.checkRfids(rfid)
            .subscribe({ isExist ->
                if (isExist) {
                    dismissLoading()
                    customDialogView(2, "rfid标签不能重复,请重新扫描")
                    mLabelDialog!!.getRfidTag(position)
                } else {
                    dismissLoading()
                    if (mChemicalConfsBean.qrCodePrint) {
                        val printDate = PrintBean()
                        printDate.tag = tagCode
                        printDate.wxCode = wxCode
                        printDate.name = modelA.chemicalName!!
                        // A null CAS number prints as an empty string, and level 1 prints as 管控
                        // with every other level as 非管控. taskPrint uses the same rules.
                        if (modelA.casNum != null) {
                            printDate.casNo = modelA.casNum!!
                        } else {
                            printDate.casNo = ""
                        }
                        printDate.person = modelA.belongName!!
                        if (modelA.chemicalLevel == 1) {
                            printDate.level = "管控"
                        } else {
                            printDate.level = "非管控"
                        }
                        printDate.types = viewBinding.chemType.text.toString()
                        labelPrint(printDate)
                    }
                }
            }, { throwable ->
                showNetError(throwable)
                mLabelDialog!!.getRfidTag(position)
                dismissLoading()
            })
        addDisposable(disposable)
    }

    private fun storageDialogView() {
        // mListData!! throws if getCabinet has not succeeded yet.
        StorageDialog(this, list = mListData!!, listener = object : StorageDialog.IonClickListener {
            override fun onClick(
                cabinetId: String,
                cabinetName: String,
                doorName: String,
                doorId: String,
                cabinetLockVoList: List<LockVoListBean>,
                layers: Int,
                lockNum: String
            ) {
                // 更新全局变量
                mCabinetId = cabinetId
                mCabinetName = cabinetName
                mDoorId = doorId
                mDoorName = doorName
                mLockNum = lockNum
                mCabinetLockVoList = cabinetLockVoList

                // 更新UI
                viewBinding.cabinet.setText("存储位置:${cabinetName}-${doorName}")
                // The cabinet view's tag keeps the chosen door id. verifyChecking, subAdd and
                // closEnd read it back as doorId and storage position.
                viewBinding.cabinet.tag = doorId.toString()

                mLayers = layers

                // 同步更新已有数据的信息
                if (mStockModelList.isNotEmpty()) {
                    mStockModelList.forEach {
                        it.cabinetId = mCabinetId
                        it.cabinetName = mCabinetName
                        it.doorId = mDoorId
                        it.doorName = mDoorName
                        it.layers = mLayers
                    }
                }

                // 更新Adapter显示
                mAdapter.updateData(mLayers)
            }

            override fun onClose() {
            }
        }).show()
    }

    private fun verifyChecking() {
        // Used for two-factor verification. mVerTyps is 0 here, and hides picks the pair of
        // methods, regardless of order: "1,2" gives 1, "1,3" gives 2, "2,3" gives 3, and any other
        // value gives 4. For example, verifyType "3,1" sends hides 2.
        val hashMap = LinkedHashMap<String,Any>()
        hashMap["chemicalLevel"] = modelA.chemicalLevel
        hashMap["doorId"]="${viewBinding.cabinet.tag}"
        hashMap["mTag"]=0
        hashMap["mVerTyps"]=0
        val typeTag = when (ChemicalApp.confs!!.verifyType) {
            "1,2", "2,1" -> 1
            "1,3", "3,1" -> 2
            "2,3", "3,2" -> 3
            else -> 4
        }
        hashMap["hides"]=typeTag
        // Request code 6 is the one onActivityResult checks for a failed login.
        UiManager.switcher(this, hashMap, TwoVerificationActivity::class.java,6)
    }

    private fun initTitle() {
        // Fills the header with the user's name and avatar and the department, room and logo from
        // ChemicalApp.confs. Image paths are appended to HttpConfig.API_BASE_IMG_URL and loaded by
        // Glide with automatic disk caching.
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(
                HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar
            )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        Glide.with(this)
            .load(
                HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo
            )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }

    private fun certitude(number: String) {
        showLoading("提交中...")
        val disposable = ApiRepository.certitude(modelA)
            .subscribe({ certResult ->
                dismissLoading()
                // The server's chemicalId and status are written back into modelA. status later
                // decides in subAdd whether verification is needed.
                modelA.chemicalId = certResult.chemicalId
                modelA.status = certResult.status
                // Spec label of spec number, spec unit and pack unit. For example, specNum 500,
                // specUnit "g" and packUnit "瓶" give "500g/瓶". It is shown by LabelDialog and
                // given to RfidClickListener wrapped in a Ref.ObjectRef.
                val SL = "${modelA.specNum}${modelA.specUnit}/${modelA.packUnit}"
                val density = Ref.ObjectRef<String>().apply { element = SL }
                mLabelDialog = LabelDialog(this, number, mLayers, SL, modelA.chemicalName!!,
                    RfidClickListener(this, density))
                mLabelDialog!!.show()
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }

    internal fun weiView() {
        // Switches to manual mode: mJoinType 2 is what closEnd records as the access mode, and the
        // weight field is enabled and focused for typing.
        mJoinType = 2
        mWeighingValue!!.setEnabled(true)
        mWeighingValue!!.requestFocus()
    }

    private fun verificationData(model: StockModel) {
        showLoading("查询中...")
        // The entry is queued only after addStockCheck succeeds. A failed check shows the network
        // error and leaves the queue unchanged.
        val disposable = ApiRepository.addStockCheck(model)
            .subscribe({ success ->
                dismissLoading()

                mStockModelList.add(model)
                mStockModeBean = StockModeBean(mStockModelList)
                mAdapter.updateData(mLayers)
                // The first entry hides labelView and gives the adapter a copy of the queue
                // through setNewInstance. Later entries pass the queue list itself through
                // setList.
                if (mAdapter.data != null && mAdapter.data.size > 0) {
                    mAdapter.setList(mStockModelList)
                } else {
                    viewBinding.labelView.visibility = View.GONE
                    mAdapter.setNewInstance(mStockModelList.toMutableList())
                }
                // The location picker is hidden while entries are queued, so every queued entry
                // keeps the same door. It returns after submission, after a reset, or after the
                // last entry is deleted.
                viewBinding.imgPosition.visibility = View.GONE
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }

    /**
     * 新增化学品
     */
    private fun subAddData(types: Int) {
        try {
            // The stored verification users are cleared before submitting; openLock and onResume
            // read them earlier in the same flow. Any error while reading or clearing them is
            // ignored, and submission still goes ahead.
            val X =SharedPreferencesHelper.getList(this)
            if (X != null) {
                if (X.size > 0) {
                    SharedPreferencesHelper.clearList(this)
                }
            }
        }catch (e:Exception){

        }


        showLoading("入库中...")
        val disposable = ApiRepository.stockWaitAdd(mStockModeBean)
            .subscribe({ success ->
                dismissLoading()
                // On success the queue and adapter are emptied and the location and label views
                // return. The queue list is cleared but mStockModeBean is not rebuilt here;
                // verificationData rebuilds it when the next entry is added.
                mStockModelList.clear()
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                viewBinding.imgPosition.visibility = View.VISIBLE
                viewBinding.labelView.visibility = View.VISIBLE
                // types 0 means the queue was stored without opening a lock, and types 1 means the
                // locks reported open first. They choose the voice prompt and dialog text.
                if (types == 0) {
                    MediaPlayerHelper.playRawMp3(
                        this@AddedChemicalsActivity,
                        R.raw.qingjianghuaxuekaimen
                    )
                    customDialogView(1, "请将化学品放入化学品柜")
                } else {
                    MediaPlayerHelper.playRawMp3(this@AddedChemicalsActivity, R.raw.guimenyikai)
                    customDialogView(1, "柜门已开，请将化学品放入化学品柜")
                }
                mHandleScanEvent = false
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }

    /**
     * Tracks whether printerHandle is usable. It is recomputed after every open attempt.
     */
    private var pritBot: Boolean = false//判断打印机当前状态状态
    private var printerHandle = Pointer.NULL//打印机Handle
    /**
     * Countdown index used by taskPrint. It counts down to 0 and then to -1.
     */
    var mPrintTag: Int = 0//当前打印标签

    private fun labelPrint(printDate: PrintBean) {
        //初始化打印机
        if (!pritBot) {
            try {
                // The USB printer is opened on the first print, and again while no handle is held,
                // guarded by pritBot. A failed open is retried once with the same arguments.
                printerHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E", 1)
            } catch (e: Exception) {
                printerHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E", 1)
            }
        }
        pritBot = printerHandle != Pointer.NULL
        val bitmap = BitmapUtils.generateBitmap(printDate)
        // Print sequence for one label: move the paper back to the print position, print the
        // bitmap from BitmapUtils at its own width and height, print the label page, then
        // half-cut. The sound plays only when the half cut returns true.
        AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(printerHandle)
        AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
            printerHandle,
            bitmap!!.width,
            bitmap.height,
            bitmap,
            1,
            0
        )
        AutoReplyPrint.INSTANCE.CP_Label_PagePrint(printerHandle, 1)
        val halt = AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(printerHandle)
        if (halt) {
            MediaPlayerHelper.playRawMp3(this, R.raw.huaxuepinbiaoqian)
        }
    }

    private fun closePort() {
        // Closing a NULL handle is skipped, and the handle is set back to NULL so the next
        // labelPrint opens the port again.
        if (printerHandle != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(printerHandle)
            printerHandle = Pointer.NULL
        }
    }

    val handlerPrint = HandlerUtil.getInstance()

    /**
     * Each run prints the entry at mPrintTag - 1 and then decrements. With mPrintTag 2, runs print
     * indexes 1 and 0, and the third run, at 0, dismisses loading, stops handlerPrint's tasks and
     * calls printingCom on the label dialog before the value drops to -1.
     */
    val taskPrint = Runnable {
        if (mPrintTag == 0) {
            dismissLoading()
            handlerPrint.stopAllTasks()
            mLabelDialog!!.printingCom()
        } else {
            val printDate = PrintBean()
            printDate.tag = mStockDetailsModel!!.get(mPrintTag - 1).tagCode!!
            printDate.wxCode = mStockDetailsModel!!.get(mPrintTag - 1).wxCode!!
            printDate.name = modelA.chemicalName!!
            if (modelA.casNum != null) {
                printDate.casNo = modelA.casNum!!
            } else {
                printDate.casNo = ""
            }
            printDate.person = modelA.belongName!!
            if (modelA.chemicalLevel == 1) {
                printDate.level = "管控"
            } else {
                printDate.level = "非管控"
            }
            printDate.types = viewBinding.chemType.text.toString()
            labelPrint(printDate)
        }
        mPrintTag--
    }


    /**
     * While true, delayedTaskToUpdateUI schedules nothing.
     */
    var isClisLit: Boolean = false//判断是否可以关闭关闭
    internal fun delayedTaskToUpdateUI() {
        if (!isClisLit) {
            // After 3300 ms on the main looper, closEnd builds and checks the queued entry, then
            // the task clears taskStarted and releases its own handler.
            val task = Runnable {
                RcLog.info(        "=====执行了"  )
                closEnd()
                taskStarted = false
                val handlerCXT = this.mHandlerTime
                handlerCXT?.removeCallbacksAndMessages(null)
                this.mHandlerTime = null
            }
            mHandlerTime = Handler(Looper.getMainLooper())
            mHandlerTime?.postDelayed(task, 3300)
        }
    }

    /**
     * 连接蓝牙称重设备，失败时切换为手动输入
     */
    internal suspend fun connectToDeviceWithTimeout() {
        // Looks for a weighing device among the paired devices and, if it connects, reads the
        // weight from it; every failure falls back to weiView for manual entry.
        showToast("连接中...", Toast.LENGTH_SHORT)
        val deviceAddress = withContext(Dispatchers.IO) {
            // Only the first paired device is tried, whatever it is. No paired devices, or no
            // adapter, gives null and manual entry.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.firstOrNull()?.address
        }
        if (deviceAddress == null) {
            showToast("找不到设备", Toast.LENGTH_SHORT)
            weiView()
            return
        }
        val socket: BluetoothSocket? = withContext(Dispatchers.IO) {
            try {
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress)
                // An RFCOMM socket is opened with a fixed service UUID. A socket that fails to
                // connect is closed before the error escapes, and any error in this block becomes
                // a null socket.
                val bluetoothSocket = device.createRfcommSocketToServiceRecord(
                    UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
                )
                try {
                    bluetoothSocket.connect()
                } catch (e: Exception) {
                    bluetoothSocket.close()
                    throw e
                }
                bluetoothSocket
            } catch (e: Exception) {
                null
            }
        }
        // On success the UI switches to serial mode, mJoinType 1, with the field disabled, and
        // BluetoothWeighReader takes over the socket on the main dispatcher.
        if (socket != null) {
            MediaPlayerHelper.playRawMp3(this, R.raw.qing_zheng_zhong)
            withContext(Dispatchers.Main) {
                mJoinType = 1
                mWeighingValue!!.isEnabled = false
                BluetoothWeighReader(socket, this@AddedChemicalsActivity).readWeight()
            }
            return
        }
        showToast("连接失败或超时", Toast.LENGTH_SHORT)
        weiView()
    }


    internal fun turnOffWeighing() {
        // Called when the reading is over range. It switches to manual entry like weiView but does
        // not focus the field.
        showToast("超过量程,手动输入")
        mJoinType = 2
        mWeighingValue!!.setEnabled(true)
    }

    private fun showToast(message: String, duration: Int) {
        Toast.makeText(this, message, duration).show()
    }

    private val mPortScanHelper by lazy {
        // Created lazily on first use and resumed and paused with the activity. dispatchKeyEvent
        // feeds it every key event.
        PortScanHelper(this, SerialScanListener(this))
    }

    /**
     * 完成调用场景
     */
    internal fun closEndTwo() {
        // Closes the weigh dialog and clears the form without building a stock entry; mWeighDialog
        // must exist.
        mWeighDialog!!.dismiss()
        emptyViewsTwo()
    }

    /**
     * 交易完成比对
     */
    internal fun closEnd() {
        // mWeighDialog is read with !!, so this must run after the weigh dialog was created. The
        // form is cleared first; the entry built below comes from modelA, topicName, the cabinet
        // tag and mWeighingValue, which emptyViewsTwo leaves untouched.
        dismissLoading()
        mWeighDialog!!.dismiss()
        emptyViewsTwo()
        taskStarted = false

        val mWeigh = mWeighingValue!!.text.toString().trim()
        // An empty weight, or one that does not parse or is not above 0, shows a toast and queues
        // nothing.
        if (mWeigh.isEmpty()) {
            showToast("未秤重")
            return
        }
        if ((mWeigh.toDoubleOrNull() ?: 0.0) <= 0.0) {
            showToast("当前重量有误")
            return
        }
        val topic = viewBinding.topicName.getText().toString().trim()
        // Mirrors the owner rule from butDetermine: a non-blank topic gives belongType 1,
        // otherwise 2.
        var belongType = 1
        if (!topic.isBlank()) {
            belongType = 1
        } else {
            belongType = 2
        }
        var mDifferent: BigDecimal = BigDecimal(0.0)
        // Difference is the weighed value minus modelA.packNum. For g, weight 520 and packNum 20
        // give 500. For ml the gram difference is passed with the density to
        // ConversionUtils.gramsToMilliliters. Any other unit keeps 0.
        if (modelA.specUnit.equals("g")) {
            //G为单位  计算差值
            mDifferent = BigDecimal((mWeigh)).subtract((modelA.packNum))
        } else if (modelA.specUnit.equals("ml")) {
            //ML为单位  计算差值后换算为毫升
            val mWeigh2 = BigDecimal(mWeigh)
            val mDifferent2 = mWeigh2.subtract(modelA.packNum)
            val bigDensity = BigDecimal(modelA.chemicalDensity)
            mDifferent = ConversionUtils.gramsToMilliliters(mDifferent2, bigDensity)
        }

        RcLog.info("=======当前3选择 ${mLayers}")

        // Quantity is the size of mStockDetailsModel, not the number typed on the form.
        // Integer.parseInt needs a numeric category tag, and mChemicalInfoBean, modelA.chemicalId
        // and modelA.factory must be non-null.
        verificationData(
            StockModel(
                modelA.belongId.toString(),//当前归属ID
                modelA.belongName.toString(),//当前归属名称
                belongType,//归属类型 1话题组 2为人员
                mChemicalInfoBean!!.buildId,
                mChemicalInfoBean!!.buildName,
                mCabinetId,
                mCabinetName,
                modelA.casNum,//当前化学品CAS
                Integer.parseInt(modelA.chemicalCategory!!),
                modelA.chemicalId!!,//当前化学品ID
                modelA.chemicalLevel,//当前化学品管控类型
                modelA.chemicalName!!,//当前化学品名称
                mStockDetailsModel!!.size.toString(),//当前化学品数量 数量==数据长度
                modelA.chemicalPurity,//当前化学品纯度
                mChemicalInfoBean!!.deptId,
                mChemicalInfoBean!!.deptName,
                viewBinding.cabinet.tag.toString(),//存储位置id
                mDoorName,//柜门名称
                modelA.factory!!,//生产厂家
                mChemicalInfoBean!!.floorId,
                mChemicalInfoBean!!.floorName,
                modelA.isNew,//是否柜内
                mJoinType,//接入方式1串口模式，2手动模式
                "",//当前化学品备注
                mLayersTow,
                mLayers,//当前化学品选择层数
                modelA.packNum,
                modelA.packUnit!!,//单位
                modelA.specNum.toDouble(),//规格值
                modelA.specUnit!!,//规格单位
                mStockDetailsModel,//当前二维码列表
                6,
                mChemicalInfoBean!!.subId,
                mChemicalInfoBean!!.subName,
                mChemicalInfoBean!!.roomNum,
                null,
                mWeighingValue!!.text.toString().toDouble(),
                mDifferent.toDouble()
            )
        )
    }


    override fun initData() {
        super.initData()
        // A TimeUpdater posts the current time to nowTime on the main looper; onDestroy stops it.
        val handler = Handler(Looper.getMainLooper())
        timeUpdater = TimeUpdater(handler) { newTime ->
            viewBinding.nowTime.text = newTime.toString()
        }
        timeUpdater.startUpdating()
        // Starts the startup chain: getRelList loads mChemicalInfoBean and then getCabinet picks
        // the default door. Both are needed before entries can be built or locks opened.
        getRelList(ChemicalApp.subjectId!!)
    }


    private fun inAdapter() {
        viewBinding.recyclerViewList?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerViewList?.adapter = mAdapter
        // Only clicks on imgDelete are handled. The row is removed from the adapter's data, and
        // mStockModelList then points to that same list, so later changes to either affect both.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 检查点击的是哪个控件
            when (view.id) {
                R.id.imgDelete -> {
                    mAdapter.data.removeAt(position)
                    mStockModelList = mAdapter.data
                    mStockModeBean = StockModeBean(mStockModelList)
                    mAdapter.notifyItemRemoved(position)
                    RcLog.info("=======当前条数 ${mStockModelList.size}")
                    // With the last row gone, the location picker shows again.
                    if (mStockModelList.size == 0) {
                        RcLog.info("=======当前条数 ${mStockModelList.size}")
                        viewBinding.imgPosition.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 获取库位
     */
    private fun getCabinet(subId: String) {
        showLoading("查询中...")
        val disposable = ApiRepository.getCabinetList(subId)
            .subscribe({ cabinetList ->

                dismissLoading()
                // The first cabinet and its first door become the default location, with that
                // door's locks and layer count. The storage dialog can replace them later.
                mListData = cabinetList
                viewBinding.cabinet.text = "存储位置:" + cabinetList.get(0).cabinetName + "-" + cabinetList.get(0).cabinetDoorVoList.get(0).doorName
                viewBinding.cabinet.tag = cabinetList.get(0).cabinetDoorVoList.get(0).doorUniqueId.toString()
                mCabinetLockVoList = cabinetList.get(0).cabinetDoorVoList.get(0).cabinetLockVoList
                mLayers = cabinetList.get(0).cabinetDoorVoList.get(0).doorLayers
                mCabinetId = cabinetList.get(0).cabinetId
                mCabinetName = cabinetList.get(0).cabinetName
                mDoorId = cabinetList.get(0).cabinetDoorVoList.get(0).doorUniqueId
                mDoorName = cabinetList.get(0).cabinetDoorVoList.get(0).doorName
                mLockNum = cabinetList.get(0).lockNum
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }

    override fun onDestroy() {
        // Stops the clock, pauses the port scanner, stops lock polling and the unlock countdown,
        // and closes the printer. Errors from the middle group are ignored so the later steps
        // still run.
        super.onDestroy()
        timeUpdater.stopUpdating()
        mPortScanHelper.onPause()
        try {
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
            closePort()
        } catch (e: Exception) {

        }
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {

        }
        // Unregisters the USB receiver from onResume and the EventBus registration from initViews.
        unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 查询科室关系
     */
    private fun getRelList(id: String) {
        showLoading("加载中...")
        val disposable = ApiRepository.getRelList(id)
            .subscribe({ relList ->
                dismissLoading()
                mChemicalInfoBean = relList
                // getCabinet runs only after the relation data arrives, because it needs
                // relList.subId.
                getCabinet(relList.subId)
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }


    /**
     * 查询本地化学品
     */
    private fun searchChemica(searchValue: String, chemicalLevel: String?) {

        RcLog.info("=============管控搜索$searchValue $chemicalLevel")
        showLoading("加载中...")
        // Results open a DcaeDialog; its listener handles the chosen chemical.
        val disposable = ApiRepository.searchChemica(searchValue, chemicalLevel)
            .subscribe({ searchResults ->
                dismissLoading()
                DcaeDialog(this, searchResults.toMutableList(), DcaeItemListener(this)).show()
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }


    internal fun upView(bean: ChemicalSearchBean) {
        // Fills the form from a search or scan result. Null fields leave their views as they were,
        // except density, which is always set.
        mChemicalId = bean.chemicalId
        viewBinding.chemicalName.setText(bean.chemicalName.toString())
        if (bean.casNum != null) {
            viewBinding.casNum.setText(bean.casNum.toString())
        }
        viewBinding.chemicalDensity.setText(bean.chemicalDensity.toString())
        if (bean.chemicalPurity != null) {
            viewBinding.chemicalPurity.setText(bean.chemicalPurity.toString())
        }
        if (bean.specNum != null) {
            viewBinding.specNum.setText(bean.specNum.toString())
        }
        // Units L and ml select the right-hand (ml, 瓶) option, and KG and g select the left-hand
        // (g, 件) option. Both buttons are disabled right after this block anyway, so the unit
        // cannot be changed for a found chemical.
        if (bean.depositUnit != null) {
            when (bean.depositUnit) {
                "L" -> {
                    viewBinding.bugCationsRight.isChecked = true
                    viewBinding.bugCationsLeft.isChecked = false
                    viewBinding.bugCationsLeft.isEnabled = false
                    viewBinding.packUnit.setText("瓶")
                }

                "KG", "g" -> {
                    viewBinding.bugCationsLeft.isChecked = true
                    viewBinding.bugCationsRight.isChecked = false
                    viewBinding.bugCationsRight.isEnabled = false
                    viewBinding.packUnit.setText("件")
                }

                "ml" -> {
                    viewBinding.bugCationsRight.isChecked = true
                    viewBinding.bugCationsLeft.isChecked = false
                    viewBinding.bugCationsLeft.isEnabled = false
                    viewBinding.packUnit.setText("瓶")
                }
            }
        }
        if (bean.packNum != null) {
            viewBinding.packNum.setText(bean.packNum.toString())
        }
        // The category picker is locked even when the result has no category; emptyViews unlocks
        // it.
        chemTypeIsBoo = false
        if (bean.chemicalCategory != null) {
            viewBinding.chemType.setText(bean.chemicalCategoryName.toString())
            viewBinding.chemType.tag = bean.chemicalCategory.toString()
        }
        viewBinding.bugCationsLeft.isEnabled = false
        viewBinding.bugCationsRight.isEnabled = false
        // Level 2 checks unregulated and any other level checks control, which sets the
        // chemicalLevel that butDetermine will compute.
        if (bean.chemicalLevel == 2) {
            viewBinding.butUnregulated.isChecked = true
            viewBinding.butControl.isChecked = false
        } else {
            viewBinding.butControl.isChecked = true
            viewBinding.butUnregulated.isChecked = false
        }
    }

    private var mOptionsList: MutableList<String> = mutableListOf()

    /**
     * 查询生产厂家
     */
    private fun searchProducer() {
        val disposable = ApiRepository.searchProducer()
            .subscribe({ options ->
                mOptionsList.clear()
                options.forEach { clinicalOptionsBean ->
                    mOptionsList.add(clinicalOptionsBean.producerName)
                }
                // 创建适配器
                val adapter = object : ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    mOptionsList
                ) {}
                // 将适配器设置给AutoCompleteTextView
                viewBinding.edManufacturer.setAdapter(adapter)
            }, { throwable ->
                showNetError(throwable)
            })
        addDisposable(disposable)
    }


    /**
     * 查询包装
     */
    private fun searchSpecView(specNum: String) {
        val disposable = ApiRepository.searchSpec(specNum)
            .subscribe({ spec ->
                if (spec != null && spec.packNum != null) {
                    viewBinding.packNum.setText(spec.packNum.toString())
                }
            }, { throwable ->
                showNetError(throwable)
            })
        addDisposable(disposable)
    }

    private fun emptyViews() {
        // Full reset: form defaults (density "1", count "1", pack unit 瓶), an unlocked category
        // and unit choice, an empty queue, and the location and label views shown again.
        // mChemicalId, the owner field and topicName keep their values.
        viewBinding.chemicalName.setText("")
        viewBinding.casNum.setText("")
        viewBinding.edManufacturer.setText("")
        viewBinding.chemicalPurity.setText("")
        viewBinding.chemicalDensity.setText("1")
        viewBinding.specNum.setText("")
        viewBinding.packNum.setText("")
        viewBinding.number.setText("1")
        viewBinding.packUnit.setText("瓶")
        viewBinding.chemType.setText("")
        viewBinding.topic.setText("搜索")
        viewBinding.chemType.tag = null
        chemTypeIsBoo = true
        viewBinding.bugCationsLeft.isEnabled = true
        viewBinding.bugCationsRight.isEnabled = true
        hideKeyboard()
        // 清空库存模型列表
        mStockModelList.clear()
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        viewBinding.imgPosition.visibility = View.VISIBLE
        viewBinding.labelView.visibility = View.VISIBLE

        // 清除所有输入框的焦点
        closeKeyboard(viewBinding.number)
        closeKeyboard(viewBinding.chemicalName)
        closeKeyboard(viewBinding.casNum)
        closeKeyboard(viewBinding.edManufacturer)
        closeKeyboard(viewBinding.chemicalPurity)
        closeKeyboard(viewBinding.chemicalDensity)
        closeKeyboard(viewBinding.specNum)
        closeKeyboard(viewBinding.packNum)
        closeKeyboard(viewBinding.number)
        mHandleScanEvent = false//接收完结
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard for whichever view currently has focus.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // 以当前焦点的窗口令牌关闭键盘
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private fun emptyViewsTwo() {
        // Resets only the text fields. Unlike emptyViews, it keeps the queue, the category tag,
        // the unit button states and mHandleScanEvent.
        viewBinding.chemicalName.setText("")
        viewBinding.casNum.setText("")
        viewBinding.edManufacturer.setText("")
        viewBinding.chemicalPurity.setText("")
        viewBinding.chemicalDensity.setText("1")
        viewBinding.specNum.setText("")
        viewBinding.packNum.setText("")
        viewBinding.number.setText("1")
        viewBinding.packUnit.setText("瓶")
        viewBinding.chemType.setText("")
        viewBinding.topic.setText("搜索")

        // 清除所有输入框的焦点
        closeKeyboard(viewBinding.chemicalName)
        closeKeyboard(viewBinding.casNum)
        closeKeyboard(viewBinding.edManufacturer)
        closeKeyboard(viewBinding.chemicalPurity)
        closeKeyboard(viewBinding.chemicalDensity)
        closeKeyboard(viewBinding.specNum)
        closeKeyboard(viewBinding.packNum)
        closeKeyboard(viewBinding.number)
    }

    private fun closeKeyboard(edit: EditText) {
        // Only drops focus from the field; hiding the keyboard is done by hideKeyboard.
        edit.clearFocus()
    }

    internal fun handleScanEvent(cont: String) {
        // Looks up the scanned content for the current subject and fills the form through upView.
        // Only a failure resets mHandleScanEvent here.
        RcLog.info("=====刷卡信息" + cont)
        showLoading("查询中...")
        val disposable = ApiRepository.chemicalSearchBean(cont, ChemicalApp.subjectId!!)
            .subscribe({ chemicalBean ->
                dismissLoading()
                upView(chemicalBean)
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
                mHandleScanEvent = false//接收完结
            })
        addDisposable(disposable)
    }


    private var mUsbReceiver: UsbReceiver? = null
    private fun registerUsbBroadcast() {
        // 在应用程序的主活动中进行注册
        if (mUsbReceiver == null) {
            val filter = IntentFilter()
            filter.addAction("com.android.example.USB_PERMISSION")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
            filter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, filter)
        }
    }

    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume() // 初始化端口扫描器
        registerUsbBroadcast()
        try {
            // Constants.AUTHENTICATION marks that verification has completed. On the next resume,
            // the first two stored users are copied into every queued entry as first and second
            // verifier. The lock or submit flow then runs, and the flag is cleared so this happens
            // only once.
            if (Constants.AUTHENTICATION) {
                try {
                    val X = SharedPreferencesHelper.getList(this)
                    if (X != null) {
                        // Both the first and second stored entries are read, so a list with one
                        // entry throws, and the catch leaves the remaining entries unchanged.
                        if (X.size > 0) {
                            RcLog.info("===a===" + X[0].userId)
                            if (mStockModelList.size > 0) {
                                for (stockModel in mStockModelList) {
                                    stockModel.oneUserId = X[0].userId.toString()
                                    stockModel.oneUserName = X[0].name.toString()
                                    stockModel.twoUserId = X[1].userId.toString()
                                    stockModel.twoUserName = X[1].name.toString()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
                if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                    mLockStr.clear()
                    for (locDate in mCabinetLockVoList!!) {
                        if (locDate.unlockingMethod == 2) {
                            mLockStr.add(locDate.lockNum.toString())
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
                Constants.AUTHENTICATION = false
            }
        } catch (e: Exception) {
            // An error anywhere in the block still clears the flag, so a failed attempt is not
            // repeated on later resumes.
            Constants.AUTHENTICATION = false
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event goes to the port scanner first and is then dispatched normally, so
        // focused views still receive it.
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        mPortScanHelper.onPause() // 暂停端口扫描器
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 根据requestCode判断是哪个Activity返回的结果
        if (requestCode == 6) {
            when (resultCode) {
                RESULT_OK -> {
                    if (data?.getBooleanExtra("isLogin", false) != true) {
                        showToast("认证失败!!")
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }


    /**
     * 开锁
     */
    private fun openLock(mLockStr: ArrayList<String>) {
        // The lab's relation info supplies subId and subName, so the door also opens again
        // (butOpen) once the queue has been submitted.
        val map = LinkedHashMap<String, Any>()
        map["subId"] = mChemicalInfoBean!!.subId
        map["subName"] = mChemicalInfoBean!!.subName
        map["cabinetId"] = mCabinetId
        map["cabinetName"] = mCabinetName
        map["doorId"] = mDoorId
        map["doorName"] = mDoorName
        map["lockNumList"] = mLockStr
        map["operationType"] = 1
        if (ChemicalApp.subRoom != null) {
            map["subRoom"] = ChemicalApp.subRoom!!
        }
        // The two verifier users come from the same stored list that onResume reads. If reading
        // fails, the request is sent without them.
        map["type"] = true
        try {
            val X = SharedPreferencesHelper.getList(this)
            if (X != null) {
                if (X.size > 0) {
                    RcLog.info("===b===" + X[0].userId)
                    map["oneUserId"] = X[0].userId.toString()
                    map["oneUserName"] = X[0].name.toString()
                    map["twoUserId"] = X[1].userId.toString()
                    map["twoUserName"] = X[1].name.toString()
                }
            }
        } catch (e: Exception) {
        }
        // All isOk flags are reset before the request, so polling sees every lock as closed until
        // getLocksDate confirms it open.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        val disposable = ApiRepository.lockOperate(map)
            .subscribe({ relList ->
                dismissLoading()

                // A lock still counts as closed while isOk is false and unlockingMethod is 2. Any
                // closed lock starts the countdown and hands task to handlerUtil with a 1000
                // delay; with none closed, the queue is stored with types 1.
                val allOpen =
                    !mCabinetLockVoList!!.any { !it.isOk && it.unlockingMethod == 2 }//判断所有锁是否是开启的
                if (!allOpen) {
                    showLoading("查询中...")
                    startCountdownLock()
                    //开始循环查锁
                    handlerUtil.startTask(task, 1000)
                } else {
                    try {
                        countdownTimer?.cancel()
                    } catch (e: Exception) {

                    }
                    dismissLoading()
                    subAddData(1)
                    handlerUtil.stopAllTasks()
                }
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }


    /**
     * 开锁定时器/开始计时，持续30s
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Any previous countdown is cancelled first, so only one unlock timeout runs at a time.
     */
    private fun startCountdownLock() {
        countdownTimer?.cancel()
        // 100 * 300 = 30000 ms, a 30 s limit ticking every second. The ticks only print the
        // remaining seconds.
        countdownTimer = object : CountDownTimer((100 * 300).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                println("剩余时间: ${millisUntilFinished / 1000} 秒")
            }

            // On timeout, polling stops and the lock list is dropped, so nothing is stored for
            // this attempt.
            override fun onFinish() {
                println("倒计时结束！")
                mCabinetLockVoList = null
                mLockStr.clear()
                showToast("开锁超时,可重新操作")
                dismissLoading()
                handlerUtil.stopAllTasks()
            }
        }
        println("倒计时开始...")
        countdownTimer?.start()
    }

    /**
     * 遍历所有锁
     */
    private val task = Runnable {
        // Each run checks the flags: closed locks get another status request through getLocks, and
        // once every lock reads open, the countdown is cancelled, the queue is stored with types 1
        // and polling stops.
        val allOpen =
            !mCabinetLockVoList!!.any { !it.isOk && it.unlockingMethod == 2 }//判断所有锁是否是开启的
        if (!allOpen) {
            getLocks()
        } else {
            try {
                countdownTimer?.cancel()
            } catch (e: Exception) {

            }
            dismissLoading()
            subAddData(1)
            handlerUtil.stopAllTasks()
        }
    }

    private fun getLocks() {
        // 遍历列表并调用接口
        mCabinetLockVoList!!.forEachIndexed { index, fruit ->
            if (!fruit.isOk && fruit.unlockingMethod == 2) {
                getLocksDate(index, fruit.lockNum)
            }
        }
    }

    private fun getLocksDate(index: Int, fruit: String) {
        // A true answer marks the lock at that index open, and a false answer leaves it for the
        // next poll. Errors only show the network error, and polling goes on.
        val disposable = ApiRepository.getLocks(ChemicalApp.subjectId!!, fruit)
            .subscribe({ isOpen ->
                if (isOpen) {
                    //成功后将isOk修改为true
                    mCabinetLockVoList?.let { it[index].isOk = true }
                }
            }, { throwable ->
                dismissLoading()
                showNetError(throwable)
            })
        addDisposable(disposable)
    }


    /**
     * 交互界面
     */
    private fun customDialogView(types: Int, msg: String) {
        // types 1 is used for success prompts after storing, and types 2 for error messages.
        CustomDialog(this, types, msg).show()
    }

    /**
     * 异常捕捉与处理
     */
    private fun throwableView(throwable: Throwable) {
        // Maps an error to a dialog message: a NetException uses its own message, or the
        // request-failed text with its code when the message is empty. Timeouts, connection
        // failures and HTTP errors get fixed texts, and any other error shows no dialog.
        val errorMessage = throwable.message
        val errorString = when (throwable) {
            is NetException -> {
                // 接口错误
                errorMessage?.takeIf { it.isNotEmpty() } ?: "接口请求失败(${throwable.code})"
            }

            is SocketTimeoutException -> "请求超时，请稍后重试"
            is ConnectException -> "无法连接服务器，请检查网络"
            is HttpException -> "服务器繁忙，请稍后重试"
            else -> null
        }
        errorString?.let { customDialogView(2, it) }
    }
}
