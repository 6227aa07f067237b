/*
 * Shows a paged, filterable list of stocked chemical tag records. For the row the user picks, it
 * shows the details and offers actions to reprint the label, bind or replace its RFID and unlock
 * its cabinet door. labelingData fetches a page and updates the pager views. A row click goes
 * through getIdDate into upView, which fills mData and mCabinetLockVoList; every later action
 * reads these two fields. Unlocking may first pass through TwoVerificationActivity and continue in
 * onResume via Constants.AUTHENTICATION; openLock then sends the request, and task, getLocks and
 * getLocksDate poll each lock's isOk flag under a 30-second countdown.
 */
package com.example.chemical.ui.warehousing

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.caysn.autoreplyprint.AutoReplyPrint
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityChemicalLabelingBinding
import com.example.chemical.ui.PrintBean
import com.example.chemical.ui.adapter.ChemicalLabelingAdapter
import com.example.chemical.ui.adapter.CustomSpinnerTwoAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.utils.BitmapUtils
import com.example.chemical.utils.HandlerUtil
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.example.chemical.weidith.AirBottleDialog
import com.example.chemical.weidith.AirBottleNewDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.EdContTwoDialog
import com.example.chemical.weidith.StorageDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.ReturnDetailsBean
import com.rc.httpcore.client.ApiRepository
import com.sun.jna.Pointer

/**
 * 入库标签
 */
class ChemicalLabelingActivity : BaseCountDownActivity<ActivityChemicalLabelingBinding>() {

    /**
     * Index chosen in the level spinner. 0 is the 级别 placeholder and sends no filter; 1 and 2 are
     * sent as chemicalLevel by labelingData and match the 管控 and 非管控 entries of sPrinDate.
     * Changing the spinner only stores this value; the list reloads on the next search, page
     * change or reset.
     */
    private var mPosition = 0
    /**
     * Spinner entries, added in initViews. Their order fixes the level code, because the selected
     * index itself is sent to the server.
     */
    private val sPrinDate: MutableList<String> = ArrayList()
    /**
     * Details of the row last loaded by upView, which is its only writer. The reprint, RFID and
     * door buttons, openLock and updateRfid all read it, so they depend on a row having been
     * clicked and its details fetched first.
     */
    lateinit var mData: ReturnDetailsBean
    /**
     * Lock numbers, as strings, of the current locks whose unlockingMethod is 2. The list is
     * rebuilt from mCabinetLockVoList right before each openLock call and cleared when the unlock
     * countdown runs out.
     */
    private val mLockStr: ArrayList<String> = arrayListOf()
    /**
     * Schedules the lock-status task. The two success paths, the countdown's onFinish and
     * onDestroy all call stopAllTasks on it.
     */
    private val handlerUtil = HandlerUtil.getInstance()
    /**
     * Cabinet filter for labelingData; while it is null the cabinetId key is left out. The reset
     * button sets it and mDoorId back to null.
     */
    var mCabinetId: String? = null
    /**
     * Page count last handed to initPagesView.
     */
    private var mPages = 1
    var mDoorId: String? = null
    /**
     * Total pages from the last list response, -1 before the first response arrives. Both paging
     * buttons do nothing while it is 0, and butNext also uses it as the upper bound.
     */
    private var mDataPage = -1
    /**
     * 1-based page number sent by labelingData. The search and reset buttons set it back to 1
     * before reloading.
     */
    var page = 1
    /**
     * Rows per page requested from the server.
     */
    private var pageSize = 10

    // 更新显示当前时间的线程
    private lateinit var timeUpdater: TimeUpdater

    /**
     * Created on first use, when initViews attaches it to rvInventory. The same instance is reused
     * for every page load.
     */
    private val mAdapter by lazy {
        ChemicalLabelingAdapter(this)
    }

    override fun createViewBinding(): ActivityChemicalLabelingBinding {
        return ActivityChemicalLabelingBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Wires every button and the level spinner, then issues the first list request. The inner
     * apply on sPinner only changes the receiver: views are still resolved on viewBinding, and
     * listeners pass this@ChemicalLabelingActivity as the context.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.apply {
            sPinner.apply {
                rvInventory.layoutManager = LinearLayoutManager(this@ChemicalLabelingActivity)
                rvInventory.adapter = mAdapter
                // Shows the configured back timeout in seconds. ChemicalApp.confs must already be
                // set, or the !! throws.
                tvReturn.text = "返回" + ChemicalApp.confs!!.backTime + "s"
                tvOutLogin.setOnClickListener {
                    //退出按钮
                    callLogoutApi(ChemicalLogoutCallback(this@ChemicalLabelingActivity))
                }
                tvReturn.setOnClickListener {
                    //返回按钮
                    finish()
                }
                mAdapter.setOnItemClickListener { _, _, position ->
                    for (re in mAdapter.data) {
                        // Single selection: every row's type flag is cleared, only the tapped
                        // row's flag is set, and the whole list redraws. The detail request
                        // follows, and mAdIndex keeps the position so updateRfid can patch the
                        // same row later. For example, tapping the third row sets mAdIndex to 2
                        // and fetches that row's id.
                        re.type = false
                    }
                    mAdapter.data[position].type = true
                    mAdapter.notifyDataSetChanged()
                    getIdDate("" + mAdapter.data[position].id)
                    mAdIndex = position
                }

                cabinetName.setOnClickListener {
                    getCabinet()
                }

                reSou.setOnClickListener {
                    // A new search always starts on page 1 with the current level, cabinet, door
                    // and text filters.
                    page = 1
                    labelingData()
                }

                edCont.setOnClickListener {
                    // The search text is entered through EdContTwoDialog, not typed into edCont
                    // directly. The dialog gets an EdContListener bound to this activity.
                    EdContTwoDialog(this@ChemicalLabelingActivity, EdContListener(this@ChemicalLabelingActivity)).show()
                }

                resetting.setOnClickListener {
                    // Clears every filter, restores the cabinet caption and the spinner
                    // placeholder, and reloads page 1.
                    page = 1
                    mCabinetId = null
                    mDoorId = null
                    edCont.text = ""
                    cabinetName.text = "化学品柜"
                    sPinner.setSelection(0)
                    labelingData()
                }

                reLabel.setOnClickListener {
                    // Reprints the label of the selected record from mData. wxCode and
                    // chemicalName must be non-null, or the !! throws. A null casNum prints as
                    // empty, and chemicalLevel 1 maps to 管控 while any other value maps to 非管控.
                    // updateRfid builds the same PrintBean after a successful RFID change.
                    val printDate = PrintBean()
                    printDate.tag = mData.tagCode
                    printDate.wxCode = mData.wxCode!!
                    printDate.name = mData.chemicalName!!
                    if (mData.casNum != null) {
                        printDate.casNo = mData.casNum!!
                    } else {
                        printDate.casNo = ""
                    }
                    printDate.person = mData.belongName
                    if (mData.chemicalLevel == 1) {
                        printDate.level = "管控"
                    } else {
                        printDate.level = "非管控"
                    }
                    printDate.types = mData.chemicalCategoryName.toString()//化学品类别
                    labelPrint(printDate)
                }

                replaceLabel.setOnClickListener {
                    // The button text set in upView picks the dialog. A record that already has an
                    // rfidCode shows 更换RFID, so AirBottleNewDialog opens with the current code. A
                    // record without one shows 绑定RFID, which opens AirBottleDialog.
                    if(replaceLabel.text.toString().startsWith("更")){
                        AirBottleNewDialog(
                            this@ChemicalLabelingActivity,mData.rfidCode,AirBottleNewListener(this@ChemicalLabelingActivity)
                        ).show()
                    }else{
                        AirBottleDialog(
                            this@ChemicalLabelingActivity,AirBottleListener(this@ChemicalLabelingActivity)).show()
                    }
                }

                openLok.setOnClickListener {
                    // Any text other than 打开柜门, such as 再次开门 set once a door has opened, unlocks
                    // straight away with no verification. Only locks with unlockingMethod 2 are
                    // collected. If the list is null or empty, a voice prompt plays instead; if it
                    // holds no such lock, nothing happens.
                    if (openLok.text.toString() != "打开柜门") {
                        if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                            mLockStr.clear()
                            for (re in mCabinetLockVoList!!) {
                                if (re.unlockingMethod == 2)
                                    mLockStr.add("" + re.lockNum)
                            }
                            if (mLockStr.size > 0) {
                                openLock(mLockStr)
                            }
                        } else {
                            MediaPlayerHelper.playRawMp3(
                                this@ChemicalLabelingActivity,
                                R.raw.quchuhuaxuepin
                            )
                        }
                        return@setOnClickListener
                    }
                    //打开柜门
                    if (mData.verify) {
                        // When mData.verify is set, a single-character verifyType of 1, 2 or 3 is
                        // passed on as mVerTyps, so TwoVerificationActivity handles one method. A
                        // longer value such as 1,2 goes through verifyChecking. Any other single
                        // character leaves mVerTyps out of the map. The unlock itself then happens
                        // in onResume once Constants.AUTHENTICATION is true.
                        if (ChemicalApp.confs!!.verifyType.length == 1) {
                            val printDate = linkedMapOf<String, Any>()
                            printDate["chemicalLevel"] = mData.chemicalLevel
                            printDate["doorId"] = "" + mData.doorId
                            printDate["mTag"] = 1
                            when(ChemicalApp.confs!!.verifyType){
                                "1"->printDate["mVerTyps"]= 1
                                "2"->printDate["mVerTyps"]= 2
                                "3"-> printDate["mVerTyps"]= 3
                            }
                            UiManager.switcher(this@ChemicalLabelingActivity, printDate, TwoVerificationActivity::class.java)
                        } else {
                            verifyChecking()
                        }
                    } else {
                        // Records that need no verification unlock at once, with the same
                        // collection and voice-prompt rules as the repeat-open branch above.
                        if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                            mLockStr.clear()
                            for (re in mCabinetLockVoList!!) {
                                if (re.unlockingMethod == 2)
                                    mLockStr.add("" + re.lockNum)
                            }
                            if (mLockStr.size > 0) {
                                openLock(mLockStr)
                            }
                        } else {
                            MediaPlayerHelper.playRawMp3(
                                this@ChemicalLabelingActivity,
                                R.raw.quchuhuaxuepin
                            )
                        }
                    }
                }

                sPrinDate.add("级别")
                sPrinDate.add("管控")
                sPrinDate.add("非管控")
                RcLog.info("=======当前级别条数" + sPrinDate.size)
                sPinner.adapter = CustomSpinnerTwoAdapter(this@ChemicalLabelingActivity, sPrinDate)
                sPinner.setSelection(0)
                // Selecting an entry only updates mPosition; the new level takes effect on the
                // next labelingData call.
                sPinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        RcLog.info("=======当前选择下标 " + sPrinDate[position])
                        mPosition = position
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        RcLog.info("=======DUOC")
                    }
                }
                // Loads page 1 with no filters as soon as the screen is built.
                labelingData()

                butUpper.setOnClickListener {
                    // Moves back one page, unless the list is already on page 1 or the last
                    // response reported zero pages.
                    if (mDataPage != 0) {
                        if (page != 1) {
                            page--
                            labelingData()
                        }
                    }
                }

                butNext.setOnClickListener {
                    // Stops at the last page: page grows only while it is below mDataPage.
                    if (mDataPage != 0) {
                        if (page < mDataPage) {
                            page++
                            labelingData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the header clock and fills in the user's name and avatar, the department and room,
     * and the logo. ChemicalApp.userData and confs must be non-null. Images are loaded from
     * HttpConfig.API_BASE_IMG_URL plus the stored relative path.
     */
    override fun initData() {
        super.initData()
        val handler = Handler(Looper.getMainLooper())
        // TimeUpdater gets a main-looper handler and a callback that writes the formatted time
        // into nowTime; onDestroy stops it.
        timeUpdater = TimeUpdater(handler) { formattedTime ->
            viewBinding.nowTime.text = formattedTime
        }
        timeUpdater.startUpdating()
        viewBinding.apply {
            tvName.text = ChemicalApp.userData!!.userName
            Glide.with(this@ChemicalLabelingActivity)
                .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))//设置缓存
                .into(imageName)//设置图片
            deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
            Glide.with(this@ChemicalLabelingActivity)
                .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))//设置缓存
                .into(viewBinding.image)//设置图片
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        // Constants.AUTHENTICATION works as a one-shot flag. When it is true on return to this
        // screen, the method-2 locks of the current record are opened, or a voice prompt plays if
        // the record has no lock list. The flag is cleared in both paths, and the catch clears it
        // too if anything throws, so a later resume does not repeat the unlock.
        super.onResume()
        try {
            if (Constants.AUTHENTICATION) {
                if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                    mLockStr.clear()
                    for (re in mCabinetLockVoList!!) {
                        if (re.unlockingMethod == 2)
                            mLockStr.add("" + re.lockNum)
                    }
                    if (mLockStr.size > 0) {
                        openLock(mLockStr)
                    }
                } else {
                    MediaPlayerHelper.playRawMp3(this, R.raw.quchuhuaxuepin)
                }
                Constants.AUTHENTICATION = false
            }
        } catch (e: Exception) {
            Constants.AUTHENTICATION = false
        }
    }

    /**
     * -1 until a row is clicked, and again whenever the list reloads.
     */
    private var mAdIndex = -1
    /**
     * Opens TwoVerificationActivity for two verification methods. It passes mVerTyps 0 and a hides
     * code derived from verifyType regardless of order: 1,2 or 2,1 gives 1; 1,3 or 3,1 gives 2;
     * 2,3 or 3,2 gives 3; anything else, for example 1,2,3, gives 4. The map also carries the
     * record's chemicalLevel, doorId and mTag 1, and the switch is made with the extra argument 6.
     */
    private fun verifyChecking() {
        val printDate = linkedMapOf<String, Any>()
        printDate["chemicalLevel"] = mData.chemicalLevel
        printDate["doorId"] = "" + mData.doorId
        printDate["mTag"] = 1
        printDate["mVerTyps"] = 0
        if (ChemicalApp.confs!!.verifyType == "1,2" || ChemicalApp.confs!!.verifyType == "2,1") {
            printDate["hides"] = 1
        } else if (ChemicalApp.confs!!.verifyType == "1,3" || ChemicalApp.confs!!.verifyType == "3,1") {
            printDate["hides"] = 2
        } else if (ChemicalApp.confs!!.verifyType == "2,3" || ChemicalApp.confs!!.verifyType == "3,2") {
            printDate["hides"] = 3
        } else {
            printDate["hides"] = 4
        }
        UiManager.switcher(this, printDate, TwoVerificationActivity::class.java, 6)
    }

    /**
     * 更换rfid
     */
    fun updateRfid(ids: String, rfid: String) {
        // Sends the new RFID for the given ids. On success it shows a dialog, prints a fresh label
        // built the same way as the reprint button, stores rfid in mData and sets the button to
        // 更换RFID so the next tap offers replacement. The list row is patched only while mAdIndex
        // still points into the adapter data; a list reload in between sets it to -1, and the row
        // is then left unchanged.
        showLoading("操作中...")
        ApiRepository.updateRfid(ids, rfid)
            .subscribe({
                dismissLoading()
                customDialogView(1, "更换成功")
                val printDate = PrintBean()
                printDate.tag = mData.tagCode
                printDate.wxCode = mData.wxCode!!
                printDate.name = mData.chemicalName!!
                if (mData.casNum != null) {
                    printDate.casNo = mData.casNum!!
                } else {
                    printDate.casNo = ""
                }
                printDate.person = mData.belongName
                if (mData.chemicalLevel == 1) {
                    printDate.level = "管控"
                } else {
                    printDate.level = "非管控"
                }
                printDate.types = mData.chemicalCategoryName.toString()//化学品类别

                labelPrint(printDate)
                mData.rfidCode = rfid
                viewBinding.replaceLabel.text = "更换RFID"
                if (mAdIndex in mAdapter.data.indices) {
                    mAdapter.data[mAdIndex].rfidCode = rfid
                    mAdapter.notifyItemChanged(mAdIndex)
                }
            }, {
                dismissLoading()
                showNetError(it)
            }).apply {
                addDisposable(this)
            }
    }

    // 每次打印新建打印机初始化 再释放
    var h: Pointer? = Pointer.NULL
    /**
     * Serialises print jobs. Each job opens, uses and closes h while holding this lock, so a
     * second job waits instead of reusing or closing the first job's handle.
     */
    private val printLock = Any()
    /**
     * Prints on a new thread so USB I/O stays off the UI thread. It opens the printer by its
     * VID/PID string, renders the PrintBean to a bitmap, backs the paper to the print position,
     * sends the raster image, prints the label page and half-cuts. A successful cut plays the
     * label voice prompt. Every path, including an exception, ends in closePort, and a failure to
     * open is only logged.
     */
    private fun labelPrint(printDate: PrintBean) {
        val thread = Thread {
            synchronized(printLock) {
            try {
                try {
                    h = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E", 1)
                } catch (e: Exception) {
                    RcLog.info("初始化异常")
                }
                val bitmap = BitmapUtils.generateBitmap(
                    printDate
                )
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(h)
                // The raster call gets the bitmap's own width and height, so the label size comes
                // entirely from BitmapUtils.generateBitmap. A null bitmap throws at the !! and
                // lands in the catch.
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    h,
                    bitmap!!.width,
                    bitmap.height,
                    bitmap,
                    1,
                    0
                )
                AutoReplyPrint.INSTANCE.CP_Label_PagePrint(
                    h,
                    1
                )
                // A false result from CP_Pos_HalfCutPaper is only logged; the port is closed
                // either way.
                if (AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(h)) {
                    MediaPlayerHelper.playRawMp3(
                        this@ChemicalLabelingActivity,
                        R.raw.huaxuepinbiaoqian
                    )
                    closePort()
                } else {
                    closePort()
                    RcLog.info("=====异常2222")
                }
            } catch (e: Exception) {
                closePort()
                RcLog.info("=======异常" + e.message)
            }
            }
        }
        thread.start()
    }

    private fun labelPrint(rfid: String) {
        val thread = Thread {
            var pHandle: Pointer? = Pointer.NULL
            try {
                try{
                    pHandle = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E", 1)
                }catch (e: Exception) {
                    RcLog.info("初始化异常")
                }
                val bitmap = BitmapUtils.airBottlePrint(rfid)
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(pHandle)
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    pHandle,
                    bitmap!!.width,
                    bitmap.height,
                    bitmap,
                    1,
                    0
                )
                AutoReplyPrint.INSTANCE.CP_Label_PagePrint(
                    pHandle,
                    1
                )
                if (AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(pHandle)) {
                    MediaPlayerHelper.playRawMp3(
                        this@ChemicalLabelingActivity,
                        R.raw.zhantiefrid
                    )
                } else {
                    RcLog.info("=====异常2222")
                }
            } catch (e: Exception) {
                RcLog.info("=======异常" + e.message)
            } finally {
                if (pHandle != Pointer.NULL) {
                    AutoReplyPrint.INSTANCE.CP_Port_Close(pHandle)
                }
            }
        }
        thread.start()
    }

    /**
     * Network callbacks can arrive after the user has left, so the dialog is shown only while the
     * activity is neither finishing nor destroyed. The types value is passed to CustomDialog
     * unchanged.
     */
    private fun customDialogView(types: Int, msg: String) {
        if (!isFinishing && !isDestroyed) {
            CustomDialog(this, types, msg).show()
        }
    }

    /**
     * 入库标签
     */
    fun labelingData() {
        // Builds the list query with every value as a string. subId is always sent; chemicalLevel
        // only for spinner index 1 or 2; cabinetId and doorId only when set; searchValue only for
        // non-empty text; then page and pageSize. For example, level 管控 on page 2 sends
        // chemicalLevel 1, page 2 and pageSize 10.
        showLoading("查询中...")
        val printDate = linkedMapOf<String, Any>()
        printDate["subId"] = "${ChemicalApp.subjectId}"
        if (mPosition == 1 || mPosition == 2) {
            printDate["chemicalLevel"] = "$mPosition"
        }
        if (mCabinetId != null) {
            printDate["cabinetId"] = "$mCabinetId"
        }
        if (mDoorId != null) {
            printDate["doorId"] = "$mDoorId"
        }
        val search = viewBinding.edCont.text.toString()
        if (search.isNotEmpty() && search.isNotEmpty()) {
            printDate["searchValue"] = "$search"
        }
        printDate["page"] = "$page"
        printDate["pageSize"] = "$pageSize"
        ApiRepository.tagDetailsList(printDate)
            .subscribe({
                // On success the stored page count is refreshed and mAdIndex is reset, and the
                // adapter is emptied and the pager reset before new rows go in. With 0 pages the
                // list stays empty. For a later page (pages above 1 and current above 1),
                // upPagesView highlights the current page before setList. Otherwise setNewInstance
                // loads the rows and initPagesView runs again. For example, pages 5 with current 3
                // takes the first path, and pages 5 with current 1 takes the second.
                dismissLoading()
                RcLog.info("====列表==成功")
                mDataPage = it.pages
                mAdIndex = -1
                if (mAdapter.data != null) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()//创建新数据刷新
                    initPagesView(it.pages)
                }

                if (it.pages != 0) {
                    if (it.pages > 1 && it.current > 1) {
                        upPagesView(it.pages, it.current)
                        mAdapter.setList(it.records.toMutableList())
                    } else {
                        mAdapter.setNewInstance(it.records.toMutableList())
                        initPagesView(it.pages)
                    }
                }
            }, {
                dismissLoading()
                showNetError(it)
                RcLog.info("====列表==失败")
            }).apply {
                addDisposable(this)
            }
    }


    /**
     * Resets the pager to its first-page look: box one highlighted with white text, the other
     * boxes plain, and three captioned 3. Visibility follows the page count: 1 shows one; 2 shows
     * two; 3 shows two and three; 4 or more, and also 0, shows two, three, drop and many, with
     * many captioned with the total, e.g. 8. The later checks then hide what the count does not
     * need: 0 pages ends with two, three, drop and many gone, and 2 pages with three, drop and
     * many gone.
     */
    private fun initPagesView(pages: Int) {
        viewBinding.apply {
            mPages = pages
            one.setBackgroundResource(R.drawable.bg_sou_suo_page)
            two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
            three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
            one.setTextColor(ContextCompat.getColor(this@ChemicalLabelingActivity, R.color.white))
            two.setTextColor(ContextCompat.getColor(this@ChemicalLabelingActivity, R.color.black))
            three.text = "3"
            three.setTextColor(ContextCompat.getColor(this@ChemicalLabelingActivity, R.color.black))
            many.setTextColor(ContextCompat.getColor(this@ChemicalLabelingActivity, R.color.black))
            many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
            //设置显示
            when (pages) {
                1 -> {
                    one.visibility = View.VISIBLE
                }

                2 -> {
                    two.visibility = View.VISIBLE
                }

                3 -> {
                    two.visibility = View.VISIBLE
                    three.visibility = View.VISIBLE
                }

                else -> {
                    two.visibility = View.VISIBLE
                    three.visibility = View.VISIBLE
                    drop.visibility = View.VISIBLE
                    many.visibility = View.VISIBLE
                    many.text = "$pages"
                }
            }
            //隐藏
            if (pages == 1 || pages == 0) {
                two.visibility = View.GONE
                three.visibility = View.GONE
                many.visibility = View.GONE
                drop.visibility = View.GONE
            }

            if (pages < 4) {
                when (pages) {
                    1 -> {
                        two.visibility = View.GONE
                        three.visibility = View.GONE
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }

                    2 -> {
                        three.visibility = View.GONE
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }

                    3 -> {
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Highlights the box for the current page and leaves the rest plain. With fewer than four
     * pages, the unused boxes are hidden and the box numbered current is lit. With four or more,
     * pages 1 to 3 light their own box. From page 4 on, box three is relabelled to the current
     * page and lit, except on the last page. For example, at 7 pages and page 5, three shows 5 and
     * is lit.
     */
    private fun upPagesView(pages: Int, current: Int) {
        viewBinding.apply {
            RcLog.info("======2")
            if (pages < 4) {
                when (pages) {
                    1 -> {
                        two.visibility = View.GONE
                        three.visibility = View.GONE
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }

                    2 -> {
                        three.visibility = View.GONE
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }

                    3 -> {
                        many.visibility = View.GONE
                        drop.visibility = View.GONE
                    }
                }

                when (current) {
                    1 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }

                    2 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }

                    3 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    }
                }
            } else {
                // Restores the caption of three, because an earlier call may have replaced it with
                // a page number.
                three.text = "3"
                when (current) {
                    1 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }

                    2 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }

                    3 -> {
                        one.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        two.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.black
                            )
                        )
                        three.setTextColor(
                            ContextCompat.getColor(
                                this@ChemicalLabelingActivity,
                                R.color.white
                            )
                        )
                        one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    }

                    else -> {
                        three.text = "$current"
                        // On the last page the current number already appears in many, so three
                        // shows the page before it and many is lit instead. For example, 9 pages
                        // at page 9 gives three 8 and a lit many showing 9.
                        if (pages == current) {
                            three.text = "${current - 1}"
                            one.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            two.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            three.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            many.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.white
                                )
                            )
                            one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                            two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                            three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                            many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        } else {
                            one.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            two.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            three.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.white
                                )
                            )
                            many.setTextColor(
                                ContextCompat.getColor(
                                    this@ChemicalLabelingActivity,
                                    R.color.black
                                )
                            )
                            one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                            two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                            three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                            many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        }
                    }
                }
            }
        }
    }

    private fun getIdDate(id: String) {
        // Fetches the full record for a row id, passed as a string, and hands it to upView. A
        // failure shows the network error and leaves the previous details on screen.
        showLoading("查询中...")
        ApiRepository.getDetailsById(id)
            .subscribe({ it ->
                dismissLoading()
                upView(it)
            }, {
                dismissLoading()
                showNetError(it)
            }).apply {
                addDisposable(this)
            }
    }

    private fun upView(data: ReturnDetailsBean) {
        // Swaps the placeholder panel relOne for the detail panel linTow and fills it. Values are
        // joined by string concatenation, so a null field shows as the text null, except
        // expireTime, which stays blank when null. Spec reads number, unit, slash, package unit,
        // e.g. 500ml/bottle. The location reads cabinet-door-layer, e.g. A-2-3层.
        viewBinding.apply {
            relOne.visibility = View.GONE
            linTow.visibility = View.VISIBLE
            chemicalName.text = "" + data.chemicalName
            tagCode.text = "编码" + data.tagCode
            chemicalLevelName.text = "" + data.chemicalLevelName
            chemicalCategoryName.text = "" + data.chemicalCategoryName
            spec.text = "" + data.specNum + data.specUnit + "/" + data.packUnit
            belongName.text = "" + data.belongName
            surplus.text = "" + data.surplus + data.specUnit
            expireTime.text = ""
            if (data.expireTime != null) {
                expireTime.text = "" + data.expireTime
            }
            cabinet.text = "" + data.cabinetName + "-" + data.doorName + "-" + data.layers + "层"
            // mData is replaced only here, after the text fields are set, so every later action
            // works on this record.
            mData = data
            if (data.rfidCode == null) {
                replaceLabel.text = "绑定RFID"
            } else {
                replaceLabel.text = "更换RFID"
            }

            // The record's lock list replaces the previous one. openLok is made visible when at
            // least one lock has unlockingMethod 2; this method only ever shows it.
            mCabinetLockVoList = mData.cabinetLockVoList
            if (mCabinetLockVoList != null && mCabinetLockVoList!!.size > 0) {
                var openLock = false
                for (re in mCabinetLockVoList!!) {
                    if (re.unlockingMethod == 2) {
                        openLock = true
                    }
                }
                if (openLock) {
                    openLok.visibility = View.VISIBLE
                }
            }


        }
    }

    /**
     * Locks of the selected record's door, replaced on each upView. Each entry's isOk flag is
     * cleared by openLock and set by getLocksDate as unlock confirmations arrive. The countdown's
     * onFinish sets the whole list to null; after that, openLok only plays the voice prompt until
     * another row is loaded.
     */
    private var mCabinetLockVoList: List<LockVoListBean>? = null

    /**
     * 开门
     */
    private fun openLock(mLockStr: ArrayList<String>) {
        // Sends an unlock request (operationType 7) for the given lock numbers. The request
        // carries the record's subId, subName, cabinet and door ids and names, the optional
        // subRoom and type true. If a pair of users is stored locally, the first two entries are
        // sent as oneUser and twoUser. Any exception while reading them is swallowed, and the
        // request goes out with whatever keys were already added.
        val printDate = linkedMapOf<String, Any>()
        printDate["subId"] = mData.subId
        printDate["subName"] = mData.subName
        printDate["cabinetId"] = "" + mData.cabinetId
        printDate["cabinetName"] = "" + mData.cabinetName
        printDate["doorId"] = "" + mData.doorId
        printDate["doorName"] = "" + mData.doorName
        printDate["lockNumList"] = mLockStr
        printDate["operationType"] = 7 //"打开柜门"
        if (ChemicalApp.subRoom != null) {
            printDate["subRoom"] = ChemicalApp.subRoom!!
        }
        printDate["type"] = true
        try {
            val userData = SharedPreferencesHelper.getList(this)
            if (userData != null && userData.size > 0) {
                RcLog.info("从本地取出得双人信息" + userData[0].name)
                printDate["oneUserId"] = "" + userData[0].userId
                printDate["oneUserName"] = "" + userData[0].name
                printDate["twoUserId"] = "" + userData[1].userId
                printDate["twoUserName"] = "" + userData[1].name
            }
        } catch (e: Exception) {
        }
        // Every isOk flag is cleared before the request, so the confirmation check after the
        // response always starts from scratch.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        ApiRepository.lockOperate(printDate)
            .subscribe({
                dismissLoading()
                // The flags were just cleared, so the response leads to polling whenever any
                // method-2 lock is listed: a loading dialog, the 30-second countdown and task
                // after 1000 ms. Only when no method-2 lock is left unconfirmed does it report
                // success at once. It then stops polling and the countdown, and relabels the
                // button 再次开门 so the next tap skips verification.
                var type = true
                for (re in mCabinetLockVoList!!) {
                    if (re.isOk != true && re.unlockingMethod == 2) {
                        type = false
                    }
                }
                if (!type) {
                    showLoading("查询中...")
                    startCountdownLock()
                    handlerUtil.startTask(task, 1000)
                } else {
                    dismissLoading()
                    customDialogView(1, "柜门已开，请取出化学品")
                    MediaPlayerHelper.playRawMp3(
                        this@ChemicalLabelingActivity,
                        R.raw.bgm_qu_chu_hua_xue_p
                    )
                    handlerUtil.stopAllTasks()
                    countdownTimer?.cancel()
                    viewBinding.openLok.text = "再次开门"
                }
            }, {
                dismissLoading()
                RcLog.info("=========开始调用解析失败")
                showNetError(it)
            }).apply {
                addDisposable(this)
            }
    }

    /**
     * 30-second limit on waiting for unlock confirmation; it is cancelled on success and in
     * onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null
    private fun startCountdownLock() {
        // 创建一个倒计时器，总时长为 30000ms，间隔为 1000ms
        countdownTimer?.cancel()
        // Any running countdown is cancelled first, so repeated unlock attempts never leave two
        // timers running. Ticks only print the remaining seconds. onFinish gives up: it drops the
        // lock list and pending lock numbers, shows a timeout toast, closes the loading dialog and
        // stops the polling task.
        countdownTimer = object : CountDownTimer((30 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 每次倒计时的间隔时间触发时调用
                println("剩余时间: ${millisUntilFinished / 1000} 秒")
            }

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
     * Each run checks whether any method-2 lock is still unconfirmed. If so, getLocks queries
     * those locks again; otherwise the run takes the same success path as openLock. The queries
     * answer asynchronously, so a confirmation they bring is only seen on a later run of this
     * task.
     */
    private val task = Runnable {
        //查询开锁状态
        var type = true
        for (re in mCabinetLockVoList!!) {
            if (re.isOk != true && re.unlockingMethod == 2) {
                type = false
            }
        }
        RcLog.info("=======查询调用开锁状态====${!type}")
        if (!type) {
            getLocks()
        } else {
            dismissLoading()
            customDialogView(1, "柜门已开，请取出化学品")
            MediaPlayerHelper.playRawMp3(this, R.raw.bgm_qu_chu_hua_xue_p)
            handlerUtil.stopAllTasks()
            countdownTimer?.cancel()
            viewBinding.openLok.text = "再次开门"
        }
    }

    private fun getLocks() {
        //查询开锁状态
        for ((index, re) in mCabinetLockVoList!!.withIndex()) {
            // Fires one status query per unconfirmed method-2 lock and passes the lock's list
            // index, so the answer marks the matching entry.
            if (re.isOk != true && re.unlockingMethod == 2) {
                getLocksDate(index, re.lockNum)
            }
        }
    }

    private fun closePort() {
        // Closes the print port only when h holds a handle, then resets h to Pointer.NULL, so a
        // second call does nothing.
        if (h != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(h)
            h = Pointer.NULL
        }
    }

    private fun getLocksDate(index: Int, lockStr: String) {
        // A true answer marks that lock's isOk. getOrNull skips the update if the timeout has set
        // the list to null, or if the list loaded for a new row is shorter. A false answer changes
        // nothing and the lock stays pending. An error closes the loading dialog and shows the
        // network error.
        ApiRepository.getLocks(ChemicalApp.subjectId!!, lockStr)
            .subscribe({
                RcLog.info("=======开锁查询成功")
                if (it) {
                    mCabinetLockVoList?.getOrNull(index)?.isOk = true
                    RcLog.info("=======设置成功")
                }
            }, {
                RcLog.info("=======开锁查询成功 解析失败")
                dismissLoading()
                showNetError(it)
            }).apply {
                addDisposable(this)
            }
    }

    override fun onDestroy() {
        // Polling, countdown and clock are stopped in separate try blocks. A failure in one, for
        // example timeUpdater never initialised because initData did not run, does not skip the
        // others.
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
     * 获取仓库列表
     */
    private fun getCabinet() {
        // Fetches the cabinets of the current subject and shows them in a StorageDialog, passing a
        // CabinetDialogListener bound to this activity. ChemicalApp.subjectId must be non-null, or
        // the !! throws.
        showLoading("查询中...")
        ApiRepository.getCabinetList(ChemicalApp.subjectId!!)
            .subscribe({
                dismissLoading()
                StorageDialog(
                    this@ChemicalLabelingActivity,
                    list = it,
                    listener = CabinetDialogListener(this@ChemicalLabelingActivity)
                ).show()
            }, {
                dismissLoading()
                showNetError(it)
            }).apply {
                addDisposable(this)
            }
    }
}
