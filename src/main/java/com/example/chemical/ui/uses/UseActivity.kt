/*
 * Runs the screen where a user picks a cabinet and door, has the door's locks opened, collects the
 * chemicals being taken by RFID scan, and submits them as usage records. Cabinets fill the left
 * list; picking one fills the right list with its doors, and picking a door either starts identity
 * verification or goes to lock opening. Lock opening polls the status of each remote lock under a
 * 30-second countdown and, once every one reports open, shows the usage-label dialog. Each scanned
 * item may need weighing by a connected scale or by manual entry before it is checked against the
 * expected remaining amount and added to the shared pick list. A paged stock list is loaded
 * separately, and leaving while a door is open sends a timeout warning first.
 */
package com.example.chemical.ui.uses

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityUseBinding
import com.example.chemical.iml.IBankTeps
import com.example.chemical.ui.adapter.CabinetDoorAdapter
import com.example.chemical.ui.adapter.CabinetDoorRighAdapter
import com.example.chemical.ui.adapter.UsageLabelDialogAdapter
import com.example.chemical.ui.adapter.UseListAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.utils.BigDecimalUtils
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.UsageLabelDialog
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.ChemistryBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.TimeWarBean
import com.rc.httpcore.bean.UseBean
import com.rc.httpcore.bean.UsePostDataBean
import com.rc.httpcore.client.ApiRepository
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the withdrawal flow and also receives the IBankTeps callback through onViewLint, which it
 * registers for itself in initViews.
 */
class UseActivity : BaseCountDownActivity<ActivityUseBinding>(), IBankTeps {
    /**
     * The weight field of the current weighing dialog, captured when that dialog reports its view;
     * closEnd, weiView and turnOffWeighing all read it with !!, so they need a weighing dialog to
     * have been shown first.
     */
    var mWeighingValue: EditText? = null
    /**
     * Only cleared here, by the delayed task in delayedTaskToUpdateUI; nothing in this class sets
     * it to true.
     */
    var taskStarted = false; // 标志任务是否已开始
    private lateinit var timeUpdater: TimeUpdater

    private var mHandlerTime: Handler? = null
    /**
     * True when the selected door has at least one lock whose unlockingMethod is 2; it is passed
     * to each new usage-label dialog.
     */
    private var isLcok = false
    private var mDoorId: String? = null
    private var mDoorName: String? = null
    private var mCabinetId: String? = null
    private var mCabinetName: String? = null
    private val mAdapter: UseListAdapter by lazy(UseListAdapterProvider)
    private val mAdapterLeft: CabinetDoorAdapter by lazy { CabinetDoorAdapter(this) }
    private val mAdapterRigh: CabinetDoorRighAdapter by lazy { CabinetDoorRighAdapter(this) }

    /**
     * Locks of the selected door; the isOk flag on each entry records whether the lock-status
     * query has confirmed it open. The countdown sets the whole list to null when it runs out.
     */
    private var mCabinetLockVoList: List<LockVoListBean>? = null
    /**
     * These four public values are read in this class only as optional stock filters; getStockList
     * leaves a filter out of the request while its value is null.
     */
    var mDoorIdTwo: String? = null
    var mCabinetIdTwo: String? = null
    var mDoorNameTwo: String? = null
    var mCabinetNameTwo: String? = null

    /**
     * True once the door's locks have been confirmed open and false again after a successful
     * submission. While it is true, the return button, Back and onViewLint send the timeout
     * warning instead of closing at once.
     */
    private var mIsLock: Boolean = false
    /**
     * One request object reused for every submission; putDataUse replaces only its
     * userecordModelList before each call.
     */
    private var mUsePostDataBean = UsePostDataBean(ArrayList())
    private var mUsageLabelDialog: UsageLabelDialog? = null
    /**
     * The running pick list for the open dialog. onPositions can make it point at the dialog
     * adapter's own list, after which adds land directly in that adapter data.
     */
    private var mChemistryBean: MutableList<ChemistryBean> = ArrayList()
    private var mWeighDialog: WeighDialog? = null
    /**
     * Lock numbers (as strings) of the selected door's method-2 locks; a non-empty list means
     * opening must go through openLock first.
     */
    private var mLockStr = ArrayList<String>()
    /**
     * Starts at 1 and is set back to 1 for each weighing; scanning sets 0, and manual entry sets 2.
     */
    private var mJoinType: Int = 1;
    private val handlerUtil: HandlerUtil = HandlerUtil.getInstance()

    override fun createViewBinding(): ActivityUseBinding {
        return ActivityUseBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        super.initData()
        // Writes the current time into nowTime on the main thread; onDestroy stops it.
        timeUpdater = TimeUpdater(Handler(Looper.getMainLooper())) { currentTime: String ->
            viewBinding.nowTime.text = currentTime
        }
        timeUpdater.startUpdating()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Set here and cleared again in onViewLint.
        Constants.VIEW_TYPE = true;
        seIBanks(this)
        initTitle()
        inAdapter()
        getStockList()
        // Tag 0 loads cabinets into the left list; tag 1, from the cabinet header, shows them in a
        // StorageDialog instead.
        getCabinet(0)
        viewBinding.tvReturn.text = "返回" + ChemicalApp.confs!!.backTime + "s"
        viewBinding.tvReturn.setOnClickListener {
            // Same rule as onBackPressed and onViewLint: while a door is open, the screen closes
            // only after the timeout warning has been posted successfully.
            if (mIsLock) {
                outTimeWarnData()
            } else {
                finish()
            }
        }
        viewBinding.tvOutLogin.setOnClickListener { callLogoutApi(LogoutCallback(this)) }
        viewBinding.relCabinet.setOnClickListener { getCabinet(1) }
        // A new query always restarts from page 1, so the search text and filters apply from the
        // start.
        viewBinding.reQuy.setOnClickListener {
            page = 1
            getStockList()
        }
        viewBinding.butUpper.setOnClickListener {
            // mDataPage is -1 until the first response and 0 when there are no results; stepping
            // back is allowed only once results exist and the current page is not the first.
            if (mDataPage != 0 && page != 1) {
                page--
                getStockList()
            }
        }
        viewBinding.butNext.setOnClickListener {
            // Before the first response mDataPage is -1, so this does nothing; with 5 pages and
            // page 5 it also does nothing.
            if (page < mDataPage) {
                page++
                getStockList()
            }
        }
        MediaPlayerHelper.playRawMp3(this, R.raw.lingyongguimen)
        // Type 0 is the prompt dialog shown on entry; putDataUse uses type 1 for the success
        // message.
        customDialogView(0, "请选择要打开的柜门")
    }

    private fun initTitle() {
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }


    private fun inAdapter() {
        viewBinding.rvUse?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvUse?.adapter = mAdapter
        viewBinding.recyclerLeft?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerLeft?.adapter = mAdapterLeft
        // Selecting a cabinet marks only that row and clears every door selection flag, then loads
        // its doors into the right list. A cabinet with a null door list keeps the previous doors
        // and the previous mCabinetId and mCabinetName.
        mAdapterLeft.setOnItemClickListener { adapter, view, position ->
            for (bean in mAdapterLeft.data) {
                bean.type = false
            }
            mAdapterLeft.data[position].type = true
            for (bean in mAdapterRigh.data) {
                bean.type = false
            }
            mAdapterLeft.notifyDataSetChanged()
            // mCabinetId and mCabinetName are read later by openLock, the dialog title and the
            // timeout warning, so they must follow the chosen cabinet.
            if (mAdapterLeft.data[position].cabinetDoorVoList != null) {
                mCabinetId = mAdapterLeft.data[position].cabinetId
                mCabinetName = mAdapterLeft.data[position].cabinetName
                mAdapterRigh.setNewInstance(mAdapterLeft.data[position].cabinetDoorVoList.toMutableList())
            }
        }

        // Selecting a door drops any items already picked, records the door's method-2 locks, and
        // then goes to verification, lock opening or straight to the label dialog, in that order
        // of priority.
        mAdapterRigh.setOnItemClickListener { adapter, view, position ->
            mChemistryBean.clear()
            for (bean in mAdapterRigh.data) {
                bean.type = false
            }
            mAdapterRigh.data[position].type = true
            mAdapterRigh.notifyDataSetChanged()
            // All three else branches reset isLcok and mLockStr, so a door with a null or empty
            // lock list never keeps the locks of the door picked before it. For example, locks
            // with methods 1, 2, 2 give two lock numbers and isLcok true.
            if (mAdapterRigh.data[position].cabinetLockVoList != null) {
                if (mAdapterRigh.data[position].cabinetLockVoList!!.size > 0) {
                    mCabinetLockVoList = mAdapterRigh.data[position].cabinetLockVoList
                    if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                        mLockStr.clear()
                        isLcok = false
                        for (bean in mCabinetLockVoList!!) {
                            if (bean.unlockingMethod == 2) {
                                isLcok = true
                                mLockStr.add(bean.lockNum.toString())
                            }
                        }
                    } else {
                        isLcok = false
                        mLockStr.clear()
                    }
                } else {
                    isLcok = false
                    mLockStr.clear()
                }
            } else {
                isLcok = false
                mLockStr.clear()
            }

            // Set before either branch below, because verifyChecking, openLock and the dialog
            // title all read the door values.
            mDoorId = mAdapterRigh.data[position].doorUniqueId
            mDoorName = mAdapterRigh.data[position].doorName

            // Doors that need verification open TwoVerificationActivity; isControl gives
            // chemicalLevel 1, anything else gives 2.
            if (mAdapterRigh.data[position].verify) {
                var chemicalLevel = 2
                if (mAdapterRigh.data[position].isControl) {
                    chemicalLevel = 1
                } else {
                    chemicalLevel = 2
                }
                // A single-character verifyType picks one method directly; "1", "2" or "3" become
                // mVerTyps 1 to 3, and any other single character sends no mVerTyps at all.
                if (ChemicalApp.confs!!.verifyType.length == 1) {
                    val map = mutableMapOf<String, Any>()
                    map.put("chemicalLevel", chemicalLevel)
                    map.put("doorId", mDoorId.toString())
                    map.put("mTag", 1)
                    when (ChemicalApp.confs!!.verifyType) {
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
                } else {
                    // A verifyType with more than one character, such as "1,2", goes through
                    // verifyChecking.
                    verifyChecking(chemicalLevel)
                }
            } else {
                // With no verification required, doors with method-2 locks are opened through the
                // server first; doors without them go straight to the label dialog.
                if (mLockStr.size > 0) {
                    openLock(mLockStr)
                } else {
                    MediaPlayerHelper.playRawMp3(this, R.raw.quchuhuaxuepin)
                    RcLog.info("=====测hi是111")
                    usageLabelDialog()
                }
            }
        }
        viewBinding.recyclerRgi?.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerRgi?.adapter = mAdapterRigh
    }

    /**
     * Sends mVerTyps 0 with a "hides" value chosen from the pair of methods in verifyType, in
     * either order: 1 and 2 give 1, 1 and 3 give 2, 2 and 3 give 3. Any other string, such as
     * "1,2,3", gives 4.
     */
    private fun verifyChecking(chemicalLevel: Int) {
        val map = mutableMapOf<String, Any>()
        map.put("chemicalLevel", chemicalLevel)
        map.put("doorId", mDoorId.toString())
        map.put("mTag", 1)
        map.put("mVerTyps", 0)
        // Only these exact strings are matched, so "1, 2" with a space falls through to 4.
        if (ChemicalApp.confs!!.verifyType == "1,2" || ChemicalApp.confs!!.verifyType == "2,1") {
            map.put("hides", 1)
        } else if (ChemicalApp.confs!!.verifyType == "1,3" || ChemicalApp.confs!!.verifyType == "3,1") {
            map.put("hides", 2)
        } else if (ChemicalApp.confs!!.verifyType == "2,3" || ChemicalApp.confs!!.verifyType == "3,2") {
            map.put("hides", 3)
        } else {
            map.put("hides", 4)
        }
        UiManager.switcher(
            this, map, TwoVerificationActivity::class.java, 6
        )

    }

    /**领用*/

    private fun usageLabelDialog() {
        // A new dialog is built on each call and replaces the previous reference. Its title joins
        // cabinet and door names, so with neither set it shows "null-null".
        mUsageLabelDialog = UsageLabelDialog(this,
            isLcok,
            mCabinetName + "-" + mDoorName,
            object : UsageLabelDialog.IIneSwipeLin {
                override fun onCardInContent(cont: String) {
                    getByRfid(cont)
                }

                // At submit time every row gets the current mJoinType as outType, so the most
                // recent scan, weighing or manual-entry mode applies to all rows in the batch.
                override fun onUseClick(data: List<ChemistryBean>) {
                    if (data.size > 0) {
                        for (bean in data) {
                            bean.outType = mJoinType
                        }
                        putDataUse(data)
                    } else {
                        showToast("无领用信息")
                    }
                }

                override fun onCloses() {
                    mChemistryBean.clear()
                }

                // Sets isok, so from then on every dialog built by usageLabelDialog is refilled
                // with the current pick list.
                override fun openLock() {
                    isok = true
                    if (mLockStr.size > 0) {
                        this@UseActivity.openLock(mLockStr)
                    } else {
                        MediaPlayerHelper.playRawMp3(this@UseActivity, R.raw.quchuhuaxuepin)
                        RcLog.info("=====测hi是222")
                        usageLabelDialog()
                    }
                }

                // Removes the row from the adapter's list and then shares that same list as
                // mChemistryBean. A position outside the list raises an exception that is caught
                // and ignored, leaving both unchanged.
                override fun onPositions(position: Int, mData: UsageLabelDialogAdapter) {
                    RcLog.info("=====当前有几条 " + mChemistryBean.size)
                    try {
                        mData.data.removeAt(position)
                        mChemistryBean = mData.data
                        mData.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }

                override fun onTimerReply() {
                    stopCountDown()
                }

            })
        mUsageLabelDialog!!.show()
        // Without this refill, a dialog rebuilt after reopening the lock would start empty,
        // although the pick list still holds earlier items.
        if (isok) {
            mUsageLabelDialog!!.setMessage("11", mChemistryBean)
        }
    }

    /**
     * Stamps the two-person record saved in SharedPreferences onto every row: entry 0 is the first
     * user and entry 1 the second. The stored list is then cleared, so it is used for one
     * submission only.
     */
    private fun putDataUse(upData: List<ChemistryBean>) {
        try {
            val list = SharedPreferencesHelper.getList(this)
            // Any exception while reading or stamping is caught, and the submission still goes
            // ahead with whatever fields were set before it.
            if (list != null && list.size>0) {
                for (bean in upData) {
                    bean.outOneUser = list.get(0).userId.toString()
                    bean.outOneUserName = list.get(0).name.toString()
                    bean.outTwoUser = list.get(1).userId.toString()
                    bean.outTwoUserName = list.get(1).name.toString()
                }
                SharedPreferencesHelper.clearList(this)
            }
        } catch (e: Exception) {
        }
        // The same list object the dialog passed in becomes the request body.
        mUsePostDataBean.userecordModelList = upData
        showLoading("查询中...")
        // On success the pick list is emptied and mIsLock goes false, so leaving no longer needs
        // the timeout warning. The stock list then reloads at the current page.
        addDisposable(
            ApiRepository.addUseRecord(mUsePostDataBean).subscribe({
                dismissLoading()
                mChemistryBean.clear()
                mIsLock = false;
                customDialogView(1, "领用成功")
                mPages = 1
                getStockList()
            }, {
                dismissLoading()
                showNetError(it)
            }))
    }

    /**
     * Looks up a scanned tag. Items whose config asks for weighing go to the weighing dialog;
     * others are added to the pick list at once with join type 0. A response without configModel
     * adds nothing and only shows a toast.
     */
    private fun getByRfid(rfidCode: String) {
        showLoading("查询中...")
        addDisposable(
            ApiRepository.getByRfid(rfidCode).subscribe({
                dismissLoading()
                // configModel decides the path: metage true means the item must be weighed before
                // it is added.
                if (it.configModel != null) {
                    if (it.configModel.metage) {
                        weighData(rfidCode, it)
                    } else {
                        // Set before building the row, so both this row and the outType stamped at
                        // submit time use 0.
                        mJoinType = 0;
                        val bean = ChemistryBean(
                            it.id,
                            it.id,
                            null,
                            null,
                            null,
                            null,
                            null,
                            mJoinType,
                            false,
                            it.chemicalName,
                            rfidCode,
                            "" + it.specNum + it.specUnit + "/" + it.packUnit,
                            it.duration.toString(),
                            it.stockDetailsId,
                            it.surplus,
                            it.packNum,
                            it.chemicalDensity,
                            it.specUnit
                        )
                        mChemistryBean.add(bean)
                        // The first row is set with setMessage and later rows go through
                        // notifyData; this branch relies on the dialog already being shown,
                        // because it is dereferenced with !!.
                        if (mChemistryBean.size > 1) {
                            mUsageLabelDialog!!.notifyData(mChemistryBean)
                        } else {
                            mUsageLabelDialog!!.setMessage("11", mChemistryBean)
                        }
                    }
                } else {
                    showToast("当前信息配置不全")
                }
            }, {
                // On failure the label dialog is refreshed with no data argument so it can
                // continue with its current contents.
                dismissLoading()
                showNetError(it)
                mUsageLabelDialog?.notifyData()
            })
        )
    }

    private var mRfidCode: String? = null
    private var mData: UseBean? = null
    private var mConnectJob: Job? = null

    /**
     * Keeps the tag and lookup result for closEnd, resets the mode to weighing (1) and opens the
     * weighing dialog. The dialog's callbacks choose between the scale connection and manual
     * entry.
     */
    private fun weighData(rfidCode: String, data: UseBean) {
        this.mRfidCode = rfidCode
        this.mData = data
        mJoinType = 1
        mWeighDialog = WeighDialog(this,
            "${data.specNum}${data.specUnit}/${data.packUnit}",
            object : WeighDialog.IViewLint {
                override fun weighingView(weighingValue: EditText) {
                    this@UseActivity.mWeighingValue = weighingValue
                    // An enabled field means manual entry; a disabled one means the reading should
                    // come from the scale, so a connection attempt starts.
                    if (mWeighingValue!!.isEnabled) {
                        weiView()
                    } else {
                        connectToDeviceWithTimeout()
                    }
                    // A key-down Enter event is consumed without acting. Every other editor
                    // action, including an IME action such as Done whose event is null, runs
                    // closEnd; that call dismisses the dialog and validates the value.
                    mWeighingValue!!.setOnEditorActionListener { v, actionId, event ->
                        return@setOnEditorActionListener if (event?.action == KeyEvent.ACTION_DOWN && event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                            RcLog.info("====键盘测试==1")
                            true
                        } else {
                            val editableText: Editable? = mWeighingValue!!.getText()
                            RcLog.info("====键盘测试==2  " + editableText)
                            closEnd()
                            false
                        }
                    }
                }

                // Closing the dialog by hand cancels any scale connection still running and
                // refreshes the label dialog. Exceptions from either step are caught and ignored.
                override fun viewCloses() {
                    closEndTwo()
                    try {
                        mConnectJob?.cancel()
                        RcLog.info("=====协程关闭成功")
                    } catch (e: Exception) {
                        RcLog.info("=====协程关闭失败")
                    }
                    try {
                        mUsageLabelDialog?.notifyData()
                    }catch (e: Exception) {}

                }

                // Cancels the scale job before switching to manual entry, so a late reading does
                // not overwrite what the user types.
                override fun onMovement() {
                    try {
                        mConnectJob?.cancel()
                        RcLog.info("=====协程关闭成功")
                    } catch (e: Exception) {
                        RcLog.info("=====协程关闭失败")
                    }
                    weiView()
                }

                // Passes interaction in the weighing dialog on to the label dialog underneath it.
                override fun onTimerReply() {
                    mUsageLabelDialog!!.onUserInteraction()
                }
            })
        mWeighDialog!!.show()
    }


    /**
     * Switches to manual entry: mode 2, then enables and focuses the weight field. It needs
     * mWeighingValue to be set.
     */
    fun weiView() {
        showToast("请手动输入")
        mJoinType = 2
        mWeighingValue!!.setEnabled(true)
        mWeighingValue!!.requestFocus()
    }

    /**
     * Looks up the scale address and opens the socket on the IO dispatcher, then reads weights on
     * Main. The job is kept in mConnectJob so the weighing dialog's callbacks can cancel it.
     */
    private fun connectToDeviceWithTimeout() {
        showToast("连接中...", Toast.LENGTH_SHORT)
        mConnectJob = lifecycleScope.launch {
            val address = withContext(Dispatchers.IO) {
                fetchDeviceAddress()
            }

            // No address or no socket both fall back to manual entry, so weighing can always go
            // on.
            if (address == null) {
                showToast("找不到设备", Toast.LENGTH_SHORT)
                weiView()
                return@launch
            }

            val socket = withContext(Dispatchers.IO) {
                connectSocket(address)
            }

            // The connection result decides the next step: a live socket plays the weighing prompt
            // and starts the read loop, and a null one shows a toast and switches to manual entry.
            if (socket != null) {
                MediaPlayerHelper.playRawMp3(this@UseActivity, R.raw.qing_zheng_zhong)
                withContext(Dispatchers.Main) {
                    readWeighingLoop(socket)
                }
            } else {
                showToast("连接失败或超时", Toast.LENGTH_SHORT)
                weiView()
            }
        }
    }

    private fun showToast(message: String, duration: Int) {
        Toast.makeText(this, message, duration).show()
    }

    private fun closEndTwo() {
        mWeighDialog!!.dismiss()
    }

    /**
     * Validates a weight and, if it falls within the allowed error, adds the weighed item to the
     * pick list. Rejected values show a toast and add nothing.
     */
    private fun closEnd() {
        // The dialog is dismissed first, so it closes whether or not the value is accepted.
        mWeighDialog!!.dismiss()
        val content: String = mWeighingValue!!.getText().toString().trim()
        if (content.isEmpty()) {
            showToast("未称重")
            return
        }

        // Text that cannot be parsed becomes 0.0 and is rejected with the same message as zero or
        // a negative weight.
        if ((content.toDoubleOrNull() ?: 0.0) <= 0) {
            showToast("当前重量有误")
            return
        } else {
            // For ml items the expected value is density times surplus; for example 1.2 × 100
            // gives 120. The measured value is the reading minus packNum; for example 170 − 50
            // gives 120. BigDecimalUtils.errorRate compares the two, and a result above
            // confs.vinVex rejects the reading.
            if (mData!!.specUnit == "ml") {
                val a: BigDecimal =
                    mData!!.chemicalDensity.multiply(mData!!.surplus)
                RcLog.info("===a====" + mData!!.chemicalDensity)
                RcLog.info("===a====" + mData!!.surplus)
                RcLog.info("===a====" + a)
                // The difference is taken in BigDecimal, so the decimal text of the reading is
                // kept exactly.
                val b = BigDecimal(content).subtract(mData!!.packNum as BigDecimal?)
                RcLog.info("===a====" + content)
                RcLog.info("===a====" + b)
                RcLog.info("===a====" + mData!!.packNum)
                val offsetValue = BigDecimalUtils.errorRate(a, b)
                RcLog.info("===a====" + offsetValue.toString() + "   " + ChemicalApp.confs!!.vinVex)
                // An out-of-range reading refreshes the label dialog and reports user interaction
                // to it before showing the toast.
                if (offsetValue!! > ChemicalApp.confs!!.vinVex) {
                    mUsageLabelDialog!!.notifyData()
                    mUsageLabelDialog!!.onUserInteraction()
                    showToast("超出允许误差范围")
                    return
                }
            } else {
                // For all other units surplus is compared directly with the reading minus packNum,
                // with no density factor.
                val b = BigDecimal(content).subtract(mData!!.packNum as BigDecimal?)
                val offsetValue = BigDecimalUtils.errorRate(mData!!.surplus, b)
                RcLog.info("===b====" + mData!!.packNum)
                RcLog.info("===b====" + mData!!.surplus)
                RcLog.info("===b====" + b)
                RcLog.info("===b====" + offsetValue)
                RcLog.info("===b====" + content + "   " + ChemicalApp.confs!!.vinVex)
                if (offsetValue!! > ChemicalApp.confs!!.vinVex) {
                    mUsageLabelDialog!!.notifyData()
                    mUsageLabelDialog!!.onUserInteraction()
                    showToast("超出允许误差范围")
                    return
                }
            }
            // Unlike the scan path, the accepted reading is stored in the third field and the
            // join-type argument is the literal 0; onUseClick overwrites outType with mJoinType at
            // submit time.
            val bean = ChemistryBean(
                mData!!.id,
                mData!!.id,
                BigDecimal(content),
                null,
                null,
                null, null, 0, false,
                mData!!.chemicalName,
                mRfidCode!!, "" + mData!!.specNum + mData!!.specUnit + "/" + mData!!.packUnit,
                mData!!.duration.toString(),
                mData!!.stockDetailsId, mData!!.surplus,
                mData!!.packNum,
                mData!!.chemicalDensity,
                mData!!.specUnit
            )
            mChemistryBean.add(bean)
            // The first row is set with setMessage and later rows with notifyData, the same rule
            // as in getByRfid.
            if (mChemistryBean.size > 1) {
                mUsageLabelDialog!!.notifyData(mChemistryBean)
            } else {
                mUsageLabelDialog!!.setMessage("11", mChemistryBean)
            }
        }
    }

    private fun customDialogView(types: Int, msg: String) {
        if (!isFinishing && !isDestroyed) {
            CustomDialog(this, types, msg).show()
        }
    }

    /**
     * Creates a fresh main-thread handler and, after 3300 ms, runs closEnd with whatever is in the
     * weight field. It then clears taskStarted and drops the handler.
     */
    fun delayedTaskToUpdateUI() {
        mHandlerTime = Handler(Looper.getMainLooper())
        val task = Runnable {
            RcLog.info("=====执行了")
            closEnd()
            taskStarted = false
            mHandlerTime?.removeCallbacksAndMessages(null)
            mHandlerTime = null
        }
        // 延迟 3300 毫秒后执行
        mHandlerTime?.postDelayed(task, 3300)
    }

    /**
     * Enables manual entry with mode 2 but, unlike weiView, does not move focus to the field.
     */
    fun turnOffWeighing() {
        showToast("超过量程,手动输入")
        mJoinType = 2
        mWeighingValue!!.isEnabled = true
    }


    /**
     * mPages is written only by initPagesView and putDataUse. mDataPage holds the total page count
     * from the last response, and page is the page that is requested.
     */
    private var mPages = 1
    private var mDataPage = -1
    private var page: Int = 1
    private var pageSize: Int = 10

    /**
     * 获取库存
     */
    private fun getStockList() {
        // Loads one page of stock for the subject, optionally narrowed by cabinet, door and search
        // text. The response decides whether the pager is rebuilt or only re-highlighted.
        val map = mutableMapOf<String, Any>()
        map.put("subId", ChemicalApp.subjectId!!.toString())

        // Filters that are still null are left out of the request rather than sent as null.
        if (mCabinetIdTwo != null) {
            map.put("cabinetId", mCabinetIdTwo!!) //柜子id
        }
        if (mDoorIdTwo != null) {
            map.put("doorId", mDoorIdTwo!!) //柜门id
        }
        var str = viewBinding.edCont.getText().toString()
        if (str.length > 0) {
            map.put("searchValue", str)
        }
        map.put("page", page) //页数
        map.put("pageSize", pageSize)
        showLoading("查询中...")
        addDisposable(
            ApiRepository.getStockList(map).subscribe({
                dismissLoading()
                mDataPage = it.pages
                RcLog.info("===page" + it.pages + "  " + "curent " + it.current)
                // An empty page clears the list here, because with 0 pages neither branch below
                // touches the adapter; the pager is then reset to the empty result.
                if (it.records != null && it.records.size == 0) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                // With 0 pages the pager is reset to its empty state; the list itself is cleared
                // by the branch above.
                if (it.pages != 0) {
                    // When there are several pages and the page is past the first, only the
                    // highlight moves and the rows are replaced with setList. Otherwise the pager
                    // is rebuilt with page 1 highlighted.
                    if (it.pages > 1 && it.current > 1) {
                        upPagesView(it.pages, it.current)
                        mAdapter.setList(it.records.toMutableList())
                    } else {
                        initPagesView(it.pages)
                        mAdapter.setNewInstance(it.records.toMutableList())
                    }
                } else initPagesView(it.pages)
            }, {
                dismissLoading()
                showNetError(it)
            })
        )
    }

    /**
     * Resets the pager to page 1 highlighted and shows as many number buttons as there are pages.
     * "many" carries the total when there are 4 or more pages; for example 7 pages show one, two,
     * three, drop and a "many" labelled 7.
     */
    private fun initPagesView(it: Int) {
        mPages = it
        viewBinding.three.text = "3"
        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
        // This when only turns buttons on; the checks below then hide whatever a smaller count
        // does not use.
        when (it) {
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
                viewBinding.many.text = it.toString()
            }
        }
        // With 0 or 1 page every button except "one" is hidden. With 0 pages "one" keeps its
        // previous visibility, since nothing here sets it.
        if (it == 1 || it == 0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }
        // For 2 or 3 pages the buttons beyond the count are hidden; for example 2 pages leave only
        // one and two visible.
        if (it < 4) {
            when (it) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Moves the highlight to the current page without rebuilding the pager. For 4 or more pages it
     * changes no visibility, so the buttons keep what initPagesView last set.
     */
    private fun upPagesView(it: Int, current: Int) {
        RcLog.info("======2")
        // With fewer than 4 pages each page has its own button, so the one matching current is
        // highlighted directly.
        if (it < 4) {
            when (it) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        } else {
            // With 4 or more pages, buttons one to three stand for pages 1 to 3. Deeper pages
            // reuse button three, which is relabelled here before the current page is checked.
            viewBinding.three.text = "3"
            viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
            viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }

                else -> {
                    // For example, with 7 pages and current 5, "three" shows 5 and is highlighted.
                    // With current 7, it shows 6 and "many", which holds the total, is highlighted
                    // instead.
                    viewBinding.three.text = current.toString()
                    if (it == current) {
                        viewBinding.three.text = (current - 1).toString()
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
     * 获取柜子
     */
    private fun getCabinet(tag: Int) {
        // Tag 0 fills the left cabinet list; any other tag shows the same result in a
        // StorageDialog.
        showLoading("查询中...")
        addDisposable(
            ApiRepository.getCabinetList(ChemicalApp.subjectId!!).subscribe({
                dismissLoading()
                if (tag == 0) {
                    mAdapterLeft.setNewInstance(it.toMutableList())
                } else {
                    StorageDialog(this, 0, it!!, CabinetStorageDialogListener(this)).show()
                }
            }, {
                dismissLoading()
                showNetError(it)
            })
        )
    }

    /**
     * 开锁
     */

    private var countdownTimer: CountDownTimer? = null

    /**
     * Sends a status query for each method-2 lock not yet confirmed open; getLocksDate sets the
     * flag at the same index when the reply is true.
     */
    private fun getLocks() {
        for (i in mCabinetLockVoList!!.indices) {
            if (!mCabinetLockVoList!![i].isOk && mCabinetLockVoList!![i].unlockingMethod == 2) {
                getLocksDate(i, mCabinetLockVoList!![i].lockNum)
            }
        }
    }

    /**
     * Asks the server to open the given locks, adding the saved two-person record when one exists.
     * It then either polls until every method-2 lock reports open or opens the label dialog at
     * once.
     */
    private fun openLock(mLockStr: ArrayList<String>) {
        val map = mutableMapOf<String, Any>()
        map.put("subId", ChemicalApp.subjectId!!)
        map.put("subName", ChemicalApp.subjectName!!)
        map.put("cabinetId", mCabinetId.toString())
        map.put("cabinetName", mCabinetName.toString())
        map.put("doorId", mDoorId.toString())
        map.put("doorName", mDoorName.toString())
        map.put("lockNumList", mLockStr)
        map.put("operationType", 3)
        if (ChemicalApp.subRoom != null)
            map.put("subRoom", ChemicalApp.subRoom!!)
        map.put("type", true)
        // The two-person record is only read here; putDataUse clears it after the submission.
        try {
            val list = SharedPreferencesHelper.getList(this)
            if (list != null && list.size>0) {
                RcLog.info("从本地取出得双人信息" + list.get(0).name)
                map.put("oneUserId", list.get(0).userId.toString())
                map.put("oneUserName", list.get(0).name.toString())
                map.put("twoUserId", list.get(1).userId.toString())
                map.put("twoUserName", list.get(1).name.toString())
            }
        } catch (e: Exception) {
        }
        showLoading("加载中...")
        addDisposable(
            ApiRepository.lockOperate(map).subscribe({
                dismissLoading()
                var isCount = false
                // Every flag is reset first, so the check that follows is true whenever the door
                // has any method-2 lock; such doors always go through polling.
                mCabinetLockVoList?.forEach { it.isOk = false }
                for (i in mCabinetLockVoList!!.indices) {
                    if (!mCabinetLockVoList!![i].isOk && mCabinetLockVoList!![i].unlockingMethod == 2) {
                        isCount = true
                        break
                    } else {
                        isCount = false
                    }
                }
                // Polling runs under a 30-second countdown, and the status task is handed to
                // handlerUtil with a 1000 ms interval.
                if (isCount) {
                    showLoading("查询中...")
                    startCountdownLock()
                    handlerUtil.startTask(task, 1000L)
                } else {
                    // With nothing to confirm, the door counts as open at once, and the dialog is
                    // shown without polling.
                    dismissLoading()
                    mIsLock = true;
                    MediaPlayerHelper.playRawMp3(this, R.raw.guimenkaiquchuhuaxue)
                    RcLog.info("=====测hi是444")
                    usageLabelDialog()
                    handlerUtil.stopAllTasks()
                    countdownTimer?.cancel()
                }
            }, {
                dismissLoading()
                RcLog.info("=========开始调用解析失败")
                showNetError(it)
            })
        )
    }

    /**
     * Replaces any countdown still running with a 30-second one. Its ticks only print, and its
     * finish abandons the opening attempt.
     */
    private fun startCountdownLock() {
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(30000, 1000) { // 30秒，每秒触发一次
            override fun onTick(millisUntilFinished: Long) {
                // 每次计时触发时调用
                val secondsRemaining = millisUntilFinished / 1000
                println("剩余时间: $secondsRemaining 秒")
            }

            // On timeout the lock list and lock numbers are dropped and polling stops, so the user
            // has to pick the door again.
            override fun onFinish() {
                // 计时结束时调用
                println("倒计时结束！")
                mCabinetLockVoList = null
                mLockStr.clear()
                showToast("开锁超时,可重新操作")
                dismissLoading()
                handlerUtil.stopAllTasks()
            }
        }

        // 开始倒计时
        println("倒计时开始...")
        countdownTimer?.start()
    }

    /**
     * When Constants.AUTHENTICATION is set on return to this screen, it continues as an unverified
     * door would: openLock when there are method-2 locks, otherwise the label dialog. The flag is
     * cleared afterwards, and in the catch as well, so this runs once per set.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Constants.AUTHENTICATION) {
                if (mLockStr.size > 0) {
                    openLock(mLockStr)
                } else {
                    MediaPlayerHelper.playRawMp3(this, R.raw.quchuhuaxuepin)
                    RcLog.info("=====测hi是555")
                    usageLabelDialog()
                }
                Constants.AUTHENTICATION = false
            }
        } catch (e: Exception) {
            Constants.AUTHENTICATION = false
        }

    }

    /**
     * Each run checks whether any method-2 lock is still unconfirmed. If one is, it re-queries
     * them; once all are confirmed, it marks the door open, shows the label dialog and stops the
     * polling and the countdown.
     */
    private val task: Runnable = Runnable {
        var isCount = false
        for (i in mCabinetLockVoList!!.indices) {
            if (!mCabinetLockVoList!![i].isOk && mCabinetLockVoList!![i].unlockingMethod == 2) {
                isCount = true
                break
            } else {
                isCount = false
            }
        }
        RcLog.info("=======查询调用开锁状态====" + isCount)
        // When isCount is true, each unconfirmed lock is queried again through getLocks; otherwise
        // the door is treated as open.
        if (isCount) {
            getLocks()
        } else {
            dismissLoading()
            mIsLock = true;
            MediaPlayerHelper.playRawMp3(this, R.raw.guimenkaiquchuhuaxue)
            RcLog.info("=====测hi是333")
            usageLabelDialog()
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
        }
    }

    private var isok = false
    /**
     * While a door is open, Back posts the timeout warning and stays on screen; the screen
     * finishes only when that post succeeds.
     */
    override fun onBackPressed() {
        if (mIsLock) {
            outTimeWarnData()
            return
        }
        super.onBackPressed()
        finish()
    }

    /**
     * Stops lock polling, the countdown and the clock; each stop is in its own try, so one failure
     * does not skip the other.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
        } catch (e: Exception) {
        }
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {
        }
    }

    /**
     * Queries one lock by number and marks the entry at index i confirmed when the reply is true.
     * The ?. calls leave the list untouched if the countdown has already cleared it.
     */
    private fun getLocksDate(i: Int, fruit: String) {
        addDisposable(
            ApiRepository.getLocks(ChemicalApp.subjectId!!, fruit).subscribe({
                RcLog.info("=======开锁查询成功")
                // A false reply leaves isOk unchanged, so the next polling run queries that lock
                // again.
                if (it) {
                    mCabinetLockVoList?.get(i)?.isOk = true
                    RcLog.info("=======设置成功")
                }
            }, {
                RcLog.info("=======开锁查询成功 解析失败")
                dismissLoading()
                showNetError(it)
            })
        )
    }

    /**
     * Clears VIEW_TYPE, then leaves by the same rule as the return button.
     */
    override fun onViewLint() {
        if (Constants.VIEW_TYPE) {
            Constants.VIEW_TYPE = false
        }
        if (mIsLock) {
            outTimeWarnData()
        } else {
            finish()
        }
    }

    /**
     * Posts a single TimeWarBean under stockModelList, made of lab location, department and the
     * selected cabinet and door names with the stock type fixed. The screen finishes only on
     * success; on failure the error is shown and the screen stays.
     */
    private fun outTimeWarnData() {
        val mBean: MutableList<TimeWarBean> = ArrayList()
        val map = mutableMapOf<String, Any>()
        val bean = TimeWarBean()
        bean.floorId = ChemicalApp.labInfo!!.floorId
        bean.floorName = ChemicalApp.labInfo!!.floorName
        bean.subId = ChemicalApp.labInfo!!.subjectId
        bean.subName = ChemicalApp.labInfo!!.subjectName
        bean.subRoom = ChemicalApp.labInfo!!.room
        bean.cabinetName = mCabinetName
        bean.doorName = mDoorName
        bean.deptName = ChemicalApp.confs!!.deptName
        bean.stockTypeStr = "领用"
        mBean.add(bean)
        map.put("stockModelList", mBean)
        showLoading("提交中...")
        // While the post is running a loading indicator covers the screen.
        addDisposable(
            ApiRepository.outTimeWarn(map).subscribe({
                dismissLoading()
                finish()
            }, {
                dismissLoading()
                showNetError(it)
            })
        )
    }

    private var mStockModelList: List<TimeWarBean> = ArrayList()
}
