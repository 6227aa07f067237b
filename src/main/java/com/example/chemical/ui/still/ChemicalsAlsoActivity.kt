/*
 * Lists pending return records page by page, loads one record's details from a scanned code, and
 * walks the user through returning it: optional verification, opening cabinet locks, weighing,
 * then a return request that shows the door dialog. handleScanEvent stores the record in mDataBean
 * and upView renders it, and nearly every later handler reads that bean, so a successful scan must
 * come first. The lock flow shares mCabinetLockVoList, mLockStr and isok between openLock, a
 * polling task, a 30-second countdown and onResume, and ends either by calling weighData or, when
 * isok is set, by just dismissing the loading view. Weighing reads a device through a coroutine or
 * falls back to manual input, and closEnd validates the value before cabinetOpen sends it. Discard
 * and empty-bottle actions send giveBack requests instead, and labels are printed on a USB printer
 * from background threads.
 */
package com.example.chemical.ui.still

import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import com.caysn.autoreplyprint.AutoReplyPrint
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.databinding.ActivityChemicalsAlsoBinding
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.PrintBean
import com.example.chemical.ui.adapter.ReturningChemicalsAdapter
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
import com.example.chemical.weidith.CabinetOpenDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DiscardDialog
import com.example.chemical.weidith.EdContDialog
import com.example.chemical.weidith.EmptiesDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.GiveBackBean
import com.rc.httpcore.bean.LockVoListBean
import com.rc.httpcore.bean.ReturnDetailsBean
import com.rc.httpcore.bean.ReturnGiveBackBean
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.exception.NetException
import com.sun.jna.Pointer

import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

/**
 * Extends BaseCountDownActivity, whose showLoading, dismissLoading, addDisposable, showNetError
 * and stopCountDown are used throughout; most network calls here are wrapped in addDisposable and
 * follow one pattern of showing loading, then dismissing it in both the success and the error
 * callback.
 */
class ChemicalsAlsoActivity : BaseCountDownActivity<ActivityChemicalsAlsoBinding>(){

    /**
     * Created in initData with a main-looper handler; onDestroy stops it inside a try so a failure
     * there cannot block the unregister calls that follow.
     */
    private lateinit var timeUpdater: TimeUpdater
    /**
     * Null until the first onResume registers it; the null check in registerUsbBroadcast keeps
     * later resumes from registering a second receiver, and onDestroy unregisters it.
     */
    private var mUsbReceiver: UsbReceiver? = null

    /**
     * Set true only when the user opens the door from the door-open dialog (CabinetOpenDialog:
     * CabinetOpenClickListener, or dloViews). When it is true, the lock flow
     * ends once the locks report open, and weighData is not called. Every end path resets it to
     * false.
     */
    internal var isok = false

    /**
     * Created on first use; inAdapter attaches it to rvUse and each useList response replaces or
     * clears its data.
     */
    private val mAdapter by lazy { ReturningChemicalsAdapter() }

    /**
     * Supplies the use amount, remark and unit that dloViews shows, so it must be assigned before
     * dloViews runs.
     */
    lateinit var mReturnDetailsBean:ReturnGiveBackBean
    /**
     * Holds the body of the latest giveBack or returnGiveBack request; discard, empties and
     * cabinetOpen each rebuild it from mDataBean before sending.
     */
    private lateinit var mGiveBackBean: GiveBackBean

    /**
     * Recreated on every weighData call; closEnd and closEndTwo dismiss it through !!, so they
     * only work after weighData has shown a dialog.
     */
    private var mWeighDialog: WeighDialog? = null
    /**
     * Sent as joinType in every GiveBackBean. weiView and turnOffWeighing switch it to 2, and
     * weighData sets it back to 1 for each new weighing.
     */
    private var mJoinType =  1  //1 系统称重  2 手动输入

    /**
     * Set to the page count by initPagesView and reset to 1 after a discard, empty or return
     * succeeds.
     */
    private var mPages = 1

    /**
     * Total pages from the last useList response, -1 before any response; butNext only advances
     * while page is below it, so no paging happens until the first list arrives, and butUpper does
     * nothing when it is 0.
     */
    private var mDataPage = -1

    /**
     * One-based page number sent with every useList request; query, reset and the pager buttons
     * change it before reloading.
     */
    private var page = 1
    /**
     * Records requested per page, sent as pageSize.
     */
    private var pageSize = 10

    /**
     * Main-thread handler whose queued messages onDestroy removes.
     */
    private var mHandler = Handler(Looper.getMainLooper())


    /**
     * Assigned only in handleScanEvent's success callback; discard, empties, reLabel, openLock and
     * cabinetOpen read it without an isInitialized check, so they need a successful scan first.
     * Revert guards it indirectly by ignoring clicks while linTow is hidden, and weighData does
     * nothing without it.
     */
    lateinit var mDataBean: ReturnDetailsBean //Code回显的数据

    /**
     * EditText that WeighDialog passes to weighingView; its enabled state decides between manual
     * entry and reading the device, and closEnd and cabinetOpen parse its text as the weight.
     */
    var mWeighingValue: EditText? = null

    /**
     * Optional cabinet and door filters for useList; each is sent only when non-null, and the
     * resetting button sets both back to null.
     */
    var mCabinetId : String? = null
    var mDoorId : String? = null

    override fun createViewBinding(): ActivityChemicalsAlsoBinding {
        return ActivityChemicalsAlsoBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Starts the clock that writes into nowTime, loads the first list page, then plays the scan
     * prompt and shows a type 0 dialog asking for a label scan.
     */
    override fun initData() {
        super.initData()
        timeUpdater = TimeUpdater(Handler(Looper.getMainLooper())) { time ->
            viewBinding.nowTime.text = time.toString()
        }
        timeUpdater.startUpdating()
        useList()
        MediaPlayerHelper.playRawMp3(this,R.raw.saomiaobiaoqian)
        customDialogView(0,"请扫描标签")
    }


    /**
     * Registers this activity on EventBus, matched by the unregister in onDestroy, fills the
     * header and wires every button.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        EventBus.getDefault().register(this)
        initTitle()

        viewBinding.tvOutLogin.setOnClickListener {
            callLogoutApi(SignOutCallback(this))
        }

        inAdapter()

        // The return label shows the configured backTime followed by s, e.g. backTime 60 gives
        // "返回60s"; confs must already be loaded or the !! throws.
        viewBinding.tvReturn.text = "返回"+ChemicalApp.confs!!.backTime+"s"
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }

        viewBinding.revert.setOnClickListener {
            // linTow is only made visible by upView, so clicks are ignored until a scanned record
            // is shown and again after a record has been finished.
            if(viewBinding.linTow.visibility==View.GONE)return@setOnClickListener
            // Records that need verification leave this screen: a single verification type goes
            // straight to TwoVerificationActivity with mVerTyps set, and a combined type goes
            // through verifyChecking.
            if (mDataBean.verify){
                val ms = mutableMapOf<String, Any>()
                ms["chemicalLevel"] = mDataBean.chemicalLevel
                ms["doorId"] = viewBinding.cabinet.tag.toString()
                ms["mTag"] = 1
                // For example verifyType "2" has length 1 and sends mVerTyps 2, while "1,3" has
                // length 3 and goes to verifyChecking; a one-character value other than 1, 2 or 3
                // still switches, with no mVerTyps entry.
                if (ChemicalApp.confs!!.verifyType.length==1){
                    when (ChemicalApp.confs!!.verifyType) {
                        "1" -> {
                            ms["mVerTyps"] = 1
                        }

                        "2" -> {
                            ms["mVerTyps"] = 2
                        }

                        "3" -> {
                            ms["mVerTyps"] = 3
                        }
                    }
                    UiManager.switcher(this, ms, TwoVerificationActivity::class.java)
                }else{
                    verifyChecking()
                }

            }else{
                // Without verification, locks opened by method 2 are collected and opened first,
                // and openLock later calls weighData once they report open; records with no such
                // lock, or no lock list at all, go straight to weighing. For example locks 3
                // (method 2) and 5 (method 1) give mLockStr ["3"].
                mCabinetLockVoList = mDataBean.cabinetLockVoList
                if (mCabinetLockVoList!=null && mCabinetLockVoList!!.size>0){
                    // mLockStr is a shared field, so it is emptied first to drop lock numbers left
                    // from an earlier record.
                    mLockStr.clear()

                    mCabinetLockVoList!!.forEach {
                        if (it.unlockingMethod==2){
                            mLockStr.add(it.lockNum.toString())
                        }
                    }

                    if (mLockStr.size>0){
                        openLock(mLockStr) //开锁
                    }else{
                        weighData()
                    }


                }else{
                    weighData()
                }
            }

        }

        viewBinding.butDiscard.setOnClickListener {  //废弃

            discardDialogShow()
        }

        viewBinding.butEmpties.setOnClickListener {
            emptiesDialogsShow()
        }

        // Both cabinet controls load the same cabinet list; only the tag passed to StorageDialog
        // and CabinetStorageListener differs, 1 here and 0 for relCabinet.
        viewBinding.imgCabinet.setOnClickListener {
            getCabinet(ChemicalApp.subjectId!!,1)
        }
        viewBinding.relCabinet.setOnClickListener {

            getCabinet(ChemicalApp.subjectId!!,0)
        }


        // Reprints the current record's label: wxCode and chemicalName are read with !!, a null
        // casNum prints as an empty string, and chemicalLevel 1 maps to "管控" while any other level
        // maps to "非管控".
        viewBinding.reLabel.setOnClickListener {
            val bean = PrintBean()
            bean.tag = mDataBean.tagCode
            bean.wxCode = mDataBean.wxCode!!
            bean.name = mDataBean.chemicalName!!


            if (mDataBean.casNum!=null){
                bean.casNo = mDataBean.casNum!!
            }else{
                bean.casNo = ""
            }


            bean.person = mDataBean.belongName

            if (mDataBean.chemicalLevel==1){
                bean.level = "管控"
            }else{
                bean.level = "非管控"
            }

            bean.types = mDataBean.chemicalCategoryName.toString()

            labelPrint(bean)
        }

        viewBinding.replaceLabel.setOnClickListener {
            // upView sets this text to "更换RFID" when the record has an rfidCode and to "绑定RFID"
            // otherwise, so the first character picks between replacing the existing tag and
            // binding a new one.
            if(viewBinding.replaceLabel.text.toString().startsWith("更")){
                AirBottleNewDialog(this,mDataBean.rfidCode, AirBottleNewListener(this)).show()
                //有rfid标签
            }else{//无标签绑定
                AirBottleDialog(this, AirBottleListener(this)).show()
            }
        }

        // The search field opens EdContDialog on click; useList later reads the field's trimmed
        // text as searchValue.
        viewBinding.edCont.setOnClickListener {
            EdContDialog(this, EditDialogListener(this)).show()
        }


        viewBinding.reQuy.setOnClickListener {
            // Query keeps the current cabinet, door and search filters and restarts from page 1.
            page = 1
            useList()
        }
        viewBinding.resetting.setOnClickListener {
            // Reset clears both filters, the search text and the cabinet label before loading page
            // 1 again.
            page = 1
            mCabinetId=null
            mDoorId=null
            viewBinding.edCont.setText("")
            viewBinding.cabinetName.text = "化学品柜"
            useList()
        }

        viewBinding.butUpper.setOnClickListener {
            // Nothing happens when the last response had zero pages or when already on page 1;
            // otherwise the previous page is requested.
            if (mDataPage!=0){
                if (page != 1){
                    page--
                    useList()
                }
            }

        }
        viewBinding.butNext.setOnClickListener {
            // Advances only while page is below the last reported page count, e.g. page 3 of 3
            // stays put.
            if (page < mDataPage){
                page++
                useList()
            }
        }

    }




    /**
     * Runs on a new thread so printer I/O stays off the main thread, and holds printLock for the
     * whole job because the port handle lives in the shared field h. The job opens the USB
     * printer, renders the bean with BitmapUtils, moves the paper to the print position, prints
     * the raster image and the page, then half-cuts; exceptions while printing are swallowed and
     * the port is closed on each exit path.
     */
    private fun labelPrint(printDate:PrintBean){
        Thread{
            synchronized(printLock) {
            try {
                // The handle is stored in h rather than a local so closePort can close and reset
                // it.
                h = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E",1)
            } catch (e: Exception) {
                try {
                    RcLog.info("初始化异常")
                } catch (e: Exception) {
                    closePort()
                    return@Thread
                }


            }

            try {
                val bitmap = BitmapUtils.generateBitmap(printDate)
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(h)
                //标签页标签纸使用下面的方法打印image或者文字
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    h,
                    bitmap!!.width,
                    bitmap.height,
                    bitmap,
                    1,
                    0
                )
                AutoReplyPrint.INSTANCE.CP_Label_PagePrint(h, 1)
                // The confirmation sound plays only when the half cut reports success; both
                // branches close the port before leaving the thread.
                if (AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(h)){
                    MediaPlayerHelper.playRawMp3(this,R.raw.huaxuepinbiaoqian)
                    closePort()
                    return@Thread
                }
                closePort()
                return@Thread

            }catch (e:Exception){
            }
            closePort()
            }


        }.start()

    }

    /**
     * Closes the port only when h holds an open handle and then resets it to Pointer.NULL, so
     * calling it twice closes once.
     */
    private fun closePort() {
        if (h != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(h)
            h = Pointer.NULL
        }
    }

    /**
     * Prints a label for an RFID value using a local handle, so it neither takes printLock nor
     * touches h; the finally block closes the port whenever the open call returned a handle, even
     * if printing threw.
     */
    private fun labelPrint(rfid: String){
        Thread{
            var pointer: Pointer? = Pointer.NULL
            try {
                try {
                    pointer = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb("VID:0x0FE6,PID:0x811E",1)
                } catch (e: Exception) {
                    RcLog.info("初始化异常")
                }
                val bitmap = BitmapUtils.airBottlePrint(rfid)
                AutoReplyPrint.INSTANCE.CP_Label_BackPaperToPrintPosition(pointer)
                AutoReplyPrint.CP_Pos_PrintRasterImageFromData_Helper.PrintRasterImageFromBitmap(
                    pointer,
                    bitmap!!.width,
                    bitmap.height,
                    bitmap,
                    1,
                    0
                )
                AutoReplyPrint.INSTANCE.CP_Label_PagePrint(pointer, 1)
                if (AutoReplyPrint.INSTANCE.CP_Pos_HalfCutPaper(pointer)){
                    MediaPlayerHelper.playRawMp3(this,R.raw.zhantiefrid)
                    // This block runs on the worker thread and dialogs must be shown on the UI
                    // thread, hence runOnUiThread.
                    runOnUiThread { customDialogView(0,"请将二维码粘贴在RFID标签上") }
                }
            }catch (e:Exception){
            }finally {
                if (pointer != Pointer.NULL) {
                    AutoReplyPrint.INSTANCE.CP_Port_Close(pointer)
                }
            }
        }.start()
    }


    /**
     * Tears down everything started here: the scan helper, the lock countdown, queued handler
     * messages, the clock, the USB receiver and the EventBus registration. The countdown and clock
     * steps sit in try blocks so a failure there does not skip the rest.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPortScanHelper.onPause()
        try {
            countdownTimer?.cancel()
            mHandler.removeCallbacksAndMessages(null)
        }catch (e:Exception){}
        try {
            timeUpdater.stopUpdating()
        }catch (e:Exception){}
        this.unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * USB printer handle shared by labelPrint(PrintBean) threads; Pointer.NULL means no port is
     * open.
     */
    var h: Pointer? = Pointer.NULL

    /**
     * Monitor that serialises labelPrint(PrintBean) jobs so two threads never use h at the same
     * time.
     */
    private val printLock = Any()


    /**
     * Created by delayedTaskToUpdateUI and set back to null by its own runnable once it has run.
     */
    private var mHandlerTime: Handler? =null
    var taskStarted = false



    /**
     * Schedules closEnd on the main thread 3300 ms later, which dismisses the weigh dialog and
     * submits the weight if it is valid; the runnable then resets taskStarted and clears and drops
     * its handler.
     */
    fun delayedTaskToUpdateUI() {
        mHandlerTime = Handler(Looper.getMainLooper())
        val variableToDeleteCallback = Runnable {
            RcLog.info("=====执行了")
            closEnd()
            taskStarted = false
            mHandlerTime?.removeCallbacksAndMessages(null)
            mHandlerTime = null
        }
        mHandlerTime?.postDelayed(variableToDeleteCallback, 3300)
    }



    /**
     * Fills the header from the logged-in user and the config: avatar and logo URLs are
     * API_BASE_IMG_URL plus the stored path, and the department line reads deptName-roomNum, e.g.
     * "Lab-301".
     */
    private fun initTitle() {
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text =  ChemicalApp.confs!!.deptName+"-"+ ChemicalApp.confs!!.roomNum
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
    }

    /**
     * 获取化学品柜列表
     */
    private fun getCabinet(subId:String,tag:Int) {
        // Loads cabinets for subId and, on success, opens StorageDialog with the tag and a
        // CabinetStorageListener built with the same tag; a failure only dismisses loading and
        // shows the network error.
        showLoading("查询中...")
        addDisposable(
            ApiRepository.getCabinetList(subId)
                .subscribe(
                    {
                        dismissLoading()
                        StorageDialog(this, tag, it, CabinetStorageListener(tag, this)).show()
                    },
                    {
                        dismissLoading()
                        showNetError(it)
                    }
                )
        )
    }

    /**
     * 废弃
     */
    private fun discardDialogShow(){
        // The dialog shows the stock as collectStockNum followed by specUnit, e.g. 12.5 and "g"
        // give "12.5g". On confirm a giveBack request is sent with operationType 4, the entered
        // reason and no sysAmount.
        DiscardDialog(this, (mDataBean.collectStockNum.toString()+mDataBean.specUnit), object :DiscardDialog.IClickLit{
            override fun onDetermineClick(cont:String) {
                mGiveBackBean = GiveBackBean(
                    applyId = mDataBean.id,
                    id = mDataBean.id,
                    stockDetailsId = mDataBean.stockDetailsId,
                    joinType = mJoinType,
                    cabinetId = mDataBean.cabinetId,
                    cabinetName = mDataBean.cabinetName,
                    doorId = mDataBean.doorId,
                    doorName = mDataBean.doorName,
                    layers = mDataBean.layers.toInt(),
                    operationType = 4,
                    sysAmount = null,
                    reason = cont,
                    )
                showLoading("加载中...")
                addDisposable(
                    ApiRepository.giveBack(mGiveBackBean)
                        .subscribe(
                            {
                                dismissLoading()
                                MediaPlayerHelper.playRawMp3(this@ChemicalsAlsoActivity,R.raw.feiqichuku)
                                customDialogView(1,"已废弃出库,请及时进行废弃回收")

                                // On success the screen returns to the list: the detail panel is
                                // hidden, revert is unchecked and disabled so its handler ignores
                                // clicks, and the current page is reloaded.
                                viewBinding.relOne.visibility = View.VISIBLE
                                viewBinding.linTow.visibility = View.GONE
                                viewBinding.revert.isChecked = false
                                viewBinding.revert.isEnabled = false
                                mHandleScanEvent = false
                                mPages = 1
                                useList()
                            },
                            {
                                dismissLoading()
                                showNetError(it)
                            }
                        )
                )
            }

            override fun onTimerReply() {
                stopCountDown()
            }

            override fun onClickClose() {

            }
        }).show()
    }


    /**
     * 空瓶
     */
    private fun emptiesDialogsShow(){
        EmptiesDialog(this, mDataBean.chemicalName, (mDataBean.collectStockNum.toString()+mDataBean.specUnit), object :EmptiesDialog.IClickLit{
            // Same request as discard but with operationType 3 and no reason; the success path
            // resets the screen the same way.
            override fun onDetermineClick() {
                mGiveBackBean = GiveBackBean(
                    applyId = mDataBean.id,
                    id = mDataBean.id,
                    stockDetailsId = mDataBean.stockDetailsId,
                    joinType = mJoinType,
                    cabinetId = mDataBean.cabinetId,
                    cabinetName = mDataBean.cabinetName,
                    doorId = mDataBean.doorId,
                    doorName = mDataBean.doorName,
                    layers = mDataBean.layers.toInt(),
                    operationType = 3,
                    sysAmount = null,
                )
                showLoading("加载中...")
                addDisposable(
                    ApiRepository.giveBack(mGiveBackBean)
                        .subscribe(
                            {
                                dismissLoading()

                                MediaPlayerHelper.playRawMp3(this@ChemicalsAlsoActivity,R.raw.kongpinfeiqi)
                                customDialogView(1,"已空瓶出库,请及时进行废弃回收")

                                viewBinding.relOne.visibility = View.VISIBLE
                                viewBinding.linTow.visibility = View.GONE
                                viewBinding.revert.isChecked = false
                                viewBinding.revert.isEnabled = false
                                mHandleScanEvent = false
                                mPages = 1
                                useList()
                            },
                            {
                                dismissLoading()
                                showNetError(it)
                            }
                        )
                )

            }
            override fun onClickClose() {

            }

        }).show()
    }

    /**
     * 称重
     */
    private fun weighData(){
        // Does nothing until a scan has set mDataBean. The dialog label is specNum, specUnit and
        // packUnit, e.g. 500, "g" and "bottle" give "500g/bottle".
        if (this::mDataBean.isInitialized) {
            mJoinType = 1
            mWeighDialog = WeighDialog(this, ("${mDataBean.specNum}${mDataBean.specUnit}/${mDataBean.packUnit}"),object :WeighDialog.IViewLint{
                // The dialog hands over its weight field: if it is already enabled the user types
                // the weight, otherwise a device reading is attempted, which itself falls back to
                // manual entry on failure.
                override fun weighingView(weighingValue: EditText) {
                    mWeighingValue = weighingValue
                    if (mWeighingValue!!.isEnabled){
                        weiView()
                    }else{
                        connectToDeviceWithTimeout()
                    }
                    // An Enter key-down (action 0 is ACTION_DOWN) is consumed and does not submit;
                    // any other editor action, including an IME action with a null event,
                    // dismisses the dialog through closEnd and returns false.
                    mWeighingValue!!.setOnEditorActionListener { v, actionId, event ->
                        val res = if (event?.action?.toInt() == 0 && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                            true
                        } else {
                            closEnd()
                            false
                        }
                        res
                    }

                }

                // Closing the dialog discards the weight without validation or request, and
                // cancels every child coroutine of lifecycleScope, including one started by
                // connectToDeviceWithTimeout.
                override fun viewCloses() {
                    closEndTwo()
                    try {
                        // 手动取消当前 lifecycleScope 的所有协程
                        lifecycleScope.coroutineContext.cancelChildren()
                        RcLog.info("=====协程关闭成功")
                    } catch (e: Exception) {
                        RcLog.info("=====协程关闭失败")

                    }

                }

                // Switches to manual entry and cancels the lifecycleScope coroutines, so a device
                // connection started by connectToDeviceWithTimeout is cancelled as well.
                override fun onMovement() {
                    weiView()
                    try {
                        // 手动取消当前 lifecycleScope 的所有协程
                        lifecycleScope.coroutineContext.cancelChildren()
                        RcLog.info("=====协程关闭成功")
                    } catch (e: Exception) {
                        RcLog.info("=====协程关闭失败")

                    }
                }

                override fun onTimerReply() {
                    stopCountDown()
                }
            })

            mWeighDialog!!.show()
            mHandler.postDelayed({ }, 60000)
        }

    }

    /**
     * Manual entry mode: joinType 2 goes with the next request, and the field is enabled and
     * focused; it needs weighingView to have set mWeighingValue.
     */
    fun weiView(){
        mJoinType = 2
        showToast("请手动输入")
        mWeighingValue!!.isEnabled = true
        mWeighingValue!!.requestFocus()
    }

    /**
     * Looks up the device address and opens a socket on the IO dispatcher, then reads the weight
     * on Main; a null address or a null socket shows a toast and falls back to weiView. The
     * coroutine lives in lifecycleScope, so viewCloses and onMovement can cancel it.
     */
    private fun connectToDeviceWithTimeout(){
        showToast("连接中...", Toast.LENGTH_SHORT)
        lifecycleScope.launch {
            val deviceAddress = withContext(Dispatchers.IO) {
                fetchDeviceAddress()
            }
            if (deviceAddress == null) {
                showToast("找不到设备", Toast.LENGTH_SHORT)
                weiView()
                return@launch
            }
            val socket = withContext(Dispatchers.IO) {
                connectSocket(deviceAddress)
            }
            if (socket != null) {
                MediaPlayerHelper.playRawMp3(this@ChemicalsAlsoActivity,R.raw.qing_zheng_zhong)
                withContext(Dispatchers.Main) {
                    readWeighing(this@ChemicalsAlsoActivity, socket)
                }
            } else {
                showToast("连接失败或超时", Toast.LENGTH_SHORT)
                weiView()
            }
        }

    }



    private fun showToast(message:String,duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }



    /**
     * Skips the dialog once the activity is finishing or destroyed, since showing a dialog on a
     * dead window throws; network callbacks and the printer thread can arrive after the user has
     * left. This class passes type 0, 1 or 2.
     */
    fun customDialogView(types: Int, msg: String) {
        if (!isFinishing&&!isDestroyed){
            CustomDialog(this,types, msg).show()
        }
    }


    /**
     * Same switch to manual entry as weiView, with its own toast and without requesting focus.
     */
    fun turnOffWeighing() {


            showToast("超过量程,手动输入")
            mJoinType = 2
            mWeighingValue!!.isEnabled = true

    }

    /**
     * Dismisses the dialog first, then submits only a positive number: empty text shows "未称重", and
     * unparsable or non-positive text shows "当前重量有误". For example "abc" parses to null, becomes
     * 0.0 and is rejected, "0" is rejected, and "12.3" reaches cabinetOpen.
     */
    private  fun closEnd(){

        mWeighDialog!!.dismiss()
        if (mWeighingValue!!.text.toString().trim().isEmpty()){
            showToast("未称重")
            return
        }

        if ((mWeighingValue!!.text.toString().trim().toDoubleOrNull() ?: 0.0)<=0.0){
            showToast("当前重量有误")
            return
        }

        cabinetOpen()
    }


    /**
     * Dismisses the weigh dialog without checking or sending anything.
     */
    private  fun closEndTwo(){

        mWeighDialog!!.dismiss()

    }

    /**
     * Cleared to false whenever a record is finished by discard, empty, return or RFID update, and
     * when a detail lookup fails.
     */
    internal var mHandleScanEvent = false

    /**
     * 开柜
     */
    private fun cabinetOpen(){

        // Return request: operationType 0, the entered weight as sysAmount, and mJoinType telling
        // whether the weight came from the device or was typed.
        mGiveBackBean = GiveBackBean(
            applyId = mDataBean.id,
            id = mDataBean.id,
            stockDetailsId = mDataBean.stockDetailsId,
            sysAmount = mWeighingValue!!.text.toString().toDouble(),
            cabinetId = mDataBean.cabinetId,
            cabinetName = mDataBean.cabinetName,
            doorId = mDataBean.doorId,
            doorName = mDataBean.doorName,
            joinType = mJoinType,
            layers = mDataBean.layers.toInt(),
            operationType = 0,
            )
        try {
            // When users were stored, the first two become backOne and backTwo and the list is
            // cleared so they are not reused for the next return. With only one stored entry,
            // list[1] throws; the catch keeps the first user's fields and skips clearList.
            val list = SharedPreferencesHelper.getList(this)

            if (list != null && list.size>0){
                //                backOneUser 归还操作的第一个人的用户id
                mGiveBackBean.backOneUser = list[0].userId.toString()
                //                backOneUserName 归还操作的第一个人的用户名字
                mGiveBackBean.backOneUserName = list[0].name.toString()

                //                backTwoUser 	归还操作的第二个人的用户id
                mGiveBackBean.backTwoUser = list[1].userId.toString()
                //                backTwoUserName 归还操作的第二个人的用户名字
                mGiveBackBean.backTwoUserName = list[1].name.toString()

                SharedPreferencesHelper.clearList(this)
            }


        }catch (e:Exception){}

        showLoading("加载中...")
        addDisposable(
            ApiRepository.returnGiveBack(mGiveBackBean)
                .subscribe(
                    {
                        // On success the door dialog shows the response's useAmount and remark,
                        // each followed by specUnit, and gets a flag that is true when any lock of
                        // the record opens by method 2, e.g. methods [1, 2] give true. The
                        // response goes to CabinetOpenClickListener, and the screen resets to the
                        // list as after a discard.
                        dismissLoading()

                        customDialogView(1,"请将化学品放入化学品柜")
                        MediaPlayerHelper.playRawMp3(this@ChemicalsAlsoActivity,R.raw.guimenkai_fang)
                        var b = false
                        mCabinetLockVoList = mDataBean.cabinetLockVoList
                        if (mCabinetLockVoList!=null && mCabinetLockVoList!!.size>0){
                            mCabinetLockVoList!!.forEach {
                                if (it.unlockingMethod==2){
                                    b = true
                                }
                            }
                        }
                        CabinetOpenDialog(this, b,(it.useAmount!!.toString()+it.specUnit),(it.remark!!.toString() + it.specUnit), CabinetOpenClickListener(this, it)).show()

                        mHandleScanEvent = false
                        mPages = 1
                        useList()

                        viewBinding.relOne.visibility = View.VISIBLE
                        viewBinding.linTow.visibility = View.GONE
                        viewBinding.revert.isChecked = false
                        viewBinding.revert.isEnabled = false

                    },
                    {
                        dismissLoading()
                        // Return failures use throwableView's error dialog rather than
                        // showNetError.
                        throwableView(it)
                    }
                )
        )
    }
    /**
     * Shows the door dialog from mReturnDetailsBean with the lock flag false. Opening sets isok so
     * that openLock, when needed, ends by dismissing loading instead of weighing; with no method-2
     * lock the door is reported open directly.
     */
    private fun dloViews(){

        customDialogView(1,"请将化学品放入化学品柜")
        MediaPlayerHelper.playRawMp3(this@ChemicalsAlsoActivity,R.raw.guimenkai_fang)
        CabinetOpenDialog(this, false,(mReturnDetailsBean.useAmount!!.toString()+mReturnDetailsBean.specUnit),(mReturnDetailsBean.remark!!.toString()+mReturnDetailsBean.specUnit),object :CabinetOpenDialog.IClickLit{
            override fun onOpenClick() {
                isok = true
                mCabinetLockVoList = mDataBean.cabinetLockVoList

                if (mCabinetLockVoList!=null && mCabinetLockVoList!!.size>0){
                    mLockStr.clear()

                    mCabinetLockVoList!!.forEach {
                        if (it.unlockingMethod==2){
                            mLockStr.add(it.lockNum.toString())
                        }
                    }

                    if (mLockStr.size>0){
                        openLock(mLockStr) //开锁
                    }else{
                        customDialogView(1,"柜门已开")
                    }

                }else{
                    customDialogView(1,"柜门已开")
                }



            }

            override fun onClickClo() {

            }
        }).show()
    }


    /**
     * 列表
     */
     fun useList(){

        // Builds the list query: subId, a fixed backStatusCollect of "[1,2]", cabinet and door
        // only when set, the page and size, and the trimmed search text only when not blank. For
        // example page 2 with search " acetone " sends searchValue "acetone" and page "2".
        val ms = mutableMapOf<String, String>()
        ms["subId"] = ChemicalApp.subjectId!!.toString()
        ms["backStatusCollect"] = "[1,2]"
        if (mCabinetId != null){
            ms["cabinetId"] = mCabinetId.toString()
        }
        if (mDoorId != null){
            ms["doorId"] = mDoorId.toString()
        }
        ms["page"] = page.toString()
        ms["pageSize"] = pageSize.toString()
        val string = viewBinding.edCont.text.toString().trim()
        if (string.isNotEmpty()){
            ms["searchValue"] = string
        }

        showLoading("查询中...")
        addDisposable(
            ApiRepository.useList(ms)
                .subscribe(
                    {
                        dismissLoading()
                        // mDataPage drives the next and previous buttons.
                        mDataPage = it.pages
                        // An empty page clears the adapter. When pages is 0 the pager is reset to
                        // the empty result.
                        if (it.records.size == 0){
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                        if (it.pages != 0){
                            // A later page of a multi-page result replaces the list and moves the
                            // pager highlight, e.g. pages 5 and current 3 call upPagesView(5, 3);
                            // the first page, or a single page, starts a fresh list and redraws
                            // the pager from page 1.
                            if (it.pages>1 && it.current>1){
                                upPagesView(it.pages,it.current)
                                mAdapter.setList(it.records.toMutableList())
                            }else{
                                mAdapter.setNewInstance(it.records.toMutableList())
                                initPagesView(it.pages)
                            }


                        } else initPagesView(it.pages)

                    },
                    {
                        dismissLoading()
                        showNetError(it)
                    }
                )
        )
    }


    /**
     * Uses a vertical LinearLayoutManager; the safe calls skip setup if the binding has no rvUse.
     */
    private fun inAdapter(){
        viewBinding.rvUse?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvUse?.adapter = mAdapter
    }


    /**
     * Redraws the pager for a fresh result with button one highlighted, button three's label back
     * at "3" and the last-page button un-highlighted. Visibility follows the count: 1 shows only
     * one, 2 adds two, 3 adds three, and 4 or more also shows drop and many, with many labelled by
     * the count, e.g. 7 gives "7".
     */
    private fun initPagesView(pages: Int){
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

        when(pages){
            1->{
                viewBinding.one.visibility = View.VISIBLE
            }
            2->{
                viewBinding.two.visibility = View.VISIBLE
            }
            3->{
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }

            else->{
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = pages.toString()
            }
        }

        // Zero pages first falls into the else branch above, which shows every button with many
        // labelled "0"; this hides them again so only button one remains.
        if (pages == 1 || pages==0){
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }


        // The when above only makes buttons visible, so for 2 or 3 pages the surplus buttons left
        // visible by a larger earlier result must be hidden here.
        if ((pages < 4)){
            when(pages){
                1 ->{
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                2 ->{
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                3 ->{
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Moves the highlight for a page past the first. Under four pages it hides surplus buttons and
     * highlights the button whose number equals current. From four pages up it changes no
     * visibility, so buttons keep the state left by the last initPagesView call, and pages beyond
     * 3 are shown on button three, except the last page, which highlights many.
     */
    private fun upPagesView(pages: Int,current:Int){
        RcLog.info("======2")
        if (pages<4){
            when(pages){
                1->{

                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }

                2->{

                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }


                3->{

                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }

            when(current){
                1->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                2->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }
                3->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        }else{

            viewBinding.three.text = "3"
            viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
            viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))

            when(current){

                1->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)

                }
                2->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3->{
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }

                else->{
                    // For example 7 pages at current 5 label three "5" and highlight it; at
                    // current 7, three shows "6" and many is highlighted instead.
                    viewBinding.three.text = current.toString()



                    if (pages == current){
                        viewBinding.three.text = (current-1).toString()
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    }else{
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black) )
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
     * Switches from the list to the detail panel and enables revert, then renders mDataBean. The
     * door id is stored in cabinet.tag, which revert and verifyChecking read back as doorId, and
     * the lock list is copied into mCabinetLockVoList for onResume. Cabinet text is
     * cabinetName-doorName-layers followed by 层, e.g. "A-Left-2层".
     */
    private fun upView(){
        viewBinding.relOne.visibility = View.GONE
        viewBinding.linTow.visibility = View.VISIBLE

        viewBinding.revert.isChecked = true
        viewBinding.revert.isEnabled = true

        viewBinding.chemicalName.text = mDataBean.chemicalName.toString()
        viewBinding.chemicalLevelName.text = mDataBean.chemicalLevelName.toString()
        viewBinding.chemicalCategoryName.text = mDataBean.chemicalCategoryName.toString()
        viewBinding.tagCode.text = "编码"+ mDataBean.tagCode
        viewBinding.spec.text = (mDataBean.specNum.toString()+mDataBean.specUnit+"/"+mDataBean.packUnit)
        viewBinding.belongName.text = mDataBean.belongName.toString()
        viewBinding.collectStockNum.text = (mDataBean.collectStockNum.toString()+mDataBean.specUnit)
        viewBinding.createByName.text = mDataBean.createByName.toString()
        viewBinding.collectTime.text = (mDataBean.collectTime+" |")
        viewBinding.surplusTime.text = mDataBean.surplusTime.toString()
        viewBinding.cabinet.text = (mDataBean.cabinetName+"-"+mDataBean.doorName+"-"+mDataBean.layers+"层")
        viewBinding.cabinet.tag = mDataBean.doorId.toString()
        mCabinetLockVoList = mDataBean.cabinetLockVoList
        RcLog.info("========A========"+mDataBean.rfidCode)
        // A null rfidCode labels the button for binding, any other value for replacing; the
        // replaceLabel handler branches on this text.
        if (mDataBean.rfidCode==null){
            RcLog.info("========B========"+mDataBean.rfidCode)
            viewBinding.replaceLabel.text = "绑定RFID"
        }else{
            RcLog.info("========C========"+mDataBean.rfidCode)
            viewBinding.replaceLabel.text = "更换RFID"
        }

    }

    /**
     * Locks of the current record; each entry's isOk marks whether the lock has been confirmed
     * open. upView, revert, cabinetOpen and dloViews copy it from mDataBean, and the lock
     * countdown sets it to null on timeout.
     */
    var mCabinetLockVoList: List<LockVoListBean>? = null
    /**
     * Combined verification types map to hides in either order: 1 and 2 give 1, 1 and 3 give 2, 2
     * and 3 give 3, and anything else, such as "1,2,3", gives 4. mVerTyps is 0 here, and the
     * switch passes an extra argument of 6 that the single-type path in revert does not.
     */
    private fun verifyChecking(){
        val ms = mutableMapOf<String, Any>()
        ms["chemicalLevel"] = mDataBean.chemicalLevel
        ms["doorId"] = viewBinding.cabinet.tag.toString()
        ms["mTag"] = 1

        ms["mVerTyps"] = 0
        when(ChemicalApp.confs!!.verifyType){
            "1,2"->{
                ms["hides"] = 1
            }
            "2,1"->{
                ms["hides"] = 1
            }

            "1,3"->{
                ms["hides"] = 2
            }
            "3,1"->{
                ms["hides"] = 2
            }
            "2,3"->{
                ms["hides"] = 3
            }
            "3,2"->{
                ms["hides"] = 3
            }
            else->{
                ms["hides"] = 4
            }

        }

        UiManager.switcher(this, ms, TwoVerificationActivity::class.java,6)
    }


    /**
     * Replaces the record's RFID value on the server and, on success, prints a new label for the
     * current record with the same field rules as the reLabel button.
     */
    fun updateRfid(ids:String,rfid: String){
        showLoading("操作中...")
        addDisposable(
            ApiRepository.updateRfid(ids,rfid)
                .subscribe(
                    {
                        dismissLoading()
                        customDialogView(1,"更换成功")
                        mHandleScanEvent = false
                        PrintBean().apply {
                            tag = mDataBean.tagCode
                            wxCode = mDataBean.wxCode!!
                            name = mDataBean.chemicalName!!
                            if (mDataBean.casNum!=null){
                               casNo = mDataBean.casNum!!
                            }else{
                                casNo = ""
                            }
                            person = mDataBean.belongName
                            if (mDataBean.chemicalLevel==1){
                                level = "管控"
                            }else{
                                level = "非管控"
                            }
                            types = mDataBean.chemicalCategoryName.toString()
                        }.also {
                            labelPrint(it)
                        }
                    },
                    {
                        dismissLoading()
                        showNetError(it)
                    }
                )
        )
    }


    /**
     * Looks up return details for the scanned code; success stores the record and shows the detail
     * panel, failure clears mHandleScanEvent and shows throwableView's dialog.
     */
    fun handleScanEvent(cont:String) {
        showLoading("查询中...")
        addDisposable(
            ApiRepository.backDetail(cont)
                .subscribe(
                    {
                        dismissLoading()
                        mDataBean = it
                        upView()

                    },
                    {
                        dismissLoading()
                        mHandleScanEvent = false
                        throwableView(it)
                    }
                )
        )
    }

    /**
     * Created on first access; resume, pause, destroy and key dispatch are forwarded to it.
     */
    private val mPortScanHelper by lazy {
        PortScanHelper(this, PortScanListener(this))
    }

    /**
     * Registers once: the filter covers a custom USB permission action, device attach and detach,
     * and the USB state broadcast.
     */
    private fun registerUsbBroadcast() {

        if (mUsbReceiver == null) {
            // 添加接收参数
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.android.example.USB_PERMISSION")
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            intentFilter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            registerReceiver(mUsbReceiver, intentFilter)
        }
    }

    /**
     * When Constants.AUTHENTICATION is set, this resume runs the same lock-then-weigh sequence as
     * revert's no-verification path, using the lock list already copied by upView, then clears the
     * flag so it runs once. If the countdown had cleared the lock list, it goes straight to
     * weighData.
     */
    override fun onResume() {
        super.onResume()
        mPortScanHelper.onResume()
        if (Constants.AUTHENTICATION){
            if (mCabinetLockVoList!=null && mCabinetLockVoList!!.size>0){
                mLockStr.clear()

                mCabinetLockVoList!!.forEach {
                    if (it.unlockingMethod==2){
                        mLockStr.add(it.lockNum.toString())
                    }
                }

                if (mLockStr.size>0){
                    openLock(mLockStr) //开锁
                }else{
                    weighData()
                }


            }else{
                weighData()
            }


            Constants.AUTHENTICATION= false
        }
        registerUsbBroadcast()
    }
    /**
     * Every key event reaches the scan helper before normal dispatch; the return value is
     * unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }
    /**
     * The scan helper pauses before the activity itself.
     */
    override fun onPause() {
        mPortScanHelper.onPause()
        super.onPause()
    }
    override fun onBackPressed() {

        super.onBackPressed()
        finish()
    }

    /**
     * Lock numbers, as strings, of locks opened by method 2; rebuilt before each openLock call and
     * cleared on countdown timeout.
     */
    var mLockStr = arrayListOf<String>()



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {

    }


    /**
     * Sends one unlock request for the given lock numbers with the record's cabinet and door,
     * operationType 4, type true, subRoom when set, and the two stored users when present; unlike
     * cabinetOpen it leaves the stored user list in place.
     */
    fun openLock(mLockStr: ArrayList<String>) {
        val ms = mutableMapOf<String, Any>()
        ms["subId"] =  ChemicalApp.subjectId!!
        ms["subName"] =  ChemicalApp.subjectName!!

        ms["cabinetId"] = mDataBean.cabinetId.toString()
        ms["cabinetName"] =  mDataBean.cabinetName.toString()
        ms["doorId"] = mDataBean.doorId.toString()
        ms["doorName"] = mDataBean.doorName.toString()

        ms["lockNumList"] = mLockStr

        ms["operationType"] = 4
        if (ChemicalApp.subRoom!=null){
            ms["subRoom"] = ChemicalApp.subRoom!!
        }

        ms["type"] = true


        try {
            val list = SharedPreferencesHelper.getList(this)

            if (list != null && list.size>0){
                //                backOneUser 归还操作的第一个人的用户id
                ms["oneUserId"] = list[0].userId.toString()
                //                backOneUserName 归还操作的第一个人的用户名字
                ms["oneUserName"] = list[0].name.toString()

                //                backTwoUser 	归还操作的第二个人的用户id
                ms["twoUserId"] = list[1].userId.toString()
                //                backTwoUserName 归还操作的第二个人的用户名字
                ms["twoUserName"] = list[1].name.toString()
            }


        }catch (e:Exception){}


        // Every lock is marked unconfirmed before the request, so the check below and the polling
        // task treat each method-2 lock as still closed until getLocksDate reports it open.
        mCabinetLockVoList?.forEach { it.isOk = false }
        showLoading("加载中...")
        addDisposable(
            ApiRepository.lockOperate(ms)
                .subscribe(
                    {
                        dismissLoading()
                        var b = false
                        mCabinetLockVoList!!.forEach { bean ->
                            if (!bean.isOk && bean.unlockingMethod == 2) {
                                b = true
                            }
                        }

                        RcLog.info("====开锁信息"+b+"  "+isok)

                        // With a method-2 lock unconfirmed, a loading view, the 30-second
                        // countdown and the polling task start; otherwise the flow ends at once,
                        // weighing unless isok was set by the door dialog.
                        if (b){
                            showLoading("查询中...")
                            startCountdownLock()
                            handlerUtil.startTask(task, 1000)
                        }else{
                            if (isok){
                                handlerUtil.stopAllTasks()
                                countdownTimer?.cancel()
                                dismissLoading()
                                isok = false
                            }else{
                                handlerUtil.stopAllTasks()
                                countdownTimer?.cancel()
                                dismissLoading()
                                weighData()
                            }
                        }
                    },
                    {
                        dismissLoading()
                        showNetError(it)
                    }
                )
        )
    }




    /**
     * Shared HandlerUtil instance that runs task; each end of the lock flow calls stopAllTasks on
     * it.
     */
    private val handlerUtil = HandlerUtil.getInstance()
    private var countdownTimer: CountDownTimer? = null



    /**
     * Cancels any earlier countdown so only one runs, then counts 30000 ms in 1000 ms ticks that
     * only log the remaining seconds. On expiry it drops the lock list and mLockStr, tells the
     * user to retry, dismisses loading and stops the polling.
     */
    private fun startCountdownLock() {
        countdownTimer?.cancel()
        countdownTimer = object :CountDownTimer(30000, 1000){

            override fun onTick(millisUntilFinished: Long) {
                // 每秒打印剩余时间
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
     * Each run either asks for the state of every still-unconfirmed method-2 lock and returns,
     * leaving later runs to see the replies, or, once all are confirmed, stops the polling and
     * countdown and ends the flow as openLock does.
     */
    private val task =
        Runnable {
        RcLog.info("======归还开锁查询")
            if (mCabinetLockVoList!!.any { !it.isOk && it.unlockingMethod==2 }) {
                getLocks()
                return@Runnable
            }
            if (isok) {
                handlerUtil.stopAllTasks()
                countdownTimer?.cancel()
                dismissLoading()
                isok = false
            }else{
                handlerUtil.stopAllTasks()
                countdownTimer?.cancel()
                dismissLoading()
                weighData()
            }
        }


    /**
     * Requests only locks that are method 2 and still unconfirmed, passing each one's index; e.g.
     * with lock A confirmed, B unconfirmed and C method 1, only B at index 1 is queried.
     */
    private fun getLocks() {
        mCabinetLockVoList!!.forEachIndexed { index, it ->
            if (!it.isOk && it.unlockingMethod==2){
                getLocksDate(index,it.lockNum)
            }
        }
    }
    /**
     * A true reply marks the lock at index as open; getOrNull and the safe call leave nothing to
     * update if the countdown has cleared the list meanwhile. A false reply changes nothing, so
     * the next task run asks again.
     */
    private fun getLocksDate(index:Int,fruit:String) {
        addDisposable(
            ApiRepository.getLocks(ChemicalApp.subjectId!!, fruit).subscribe(
                {
                  if (it){
                      mCabinetLockVoList?.getOrNull(index)?.isOk = true
                  }
                }, {
                    dismissLoading()
                    showNetError(it)
                }
            )
        )

    }


    /**
     * Turns known failures into an error dialog of type 2: a NetException shows its message, or
     * "接口请求失败(code)" when the message is null or empty, e.g. code 500 gives "接口请求失败(500)";
     * timeouts, connection failures and HTTP errors get fixed texts. Any other throwable shows
     * nothing.
     */
    private fun throwableView(throwable: Throwable){
        var str: String? = null
        when (throwable) {
            is NetException -> str = throwable.message
                .takeUnless { it.isNullOrEmpty() } ?: "接口请求失败(${throwable.code})"

            is SocketTimeoutException -> str = "请求超时，请稍后重试"

            is ConnectException -> str = "无法连接服务器，请检查网络"

            is HttpException -> str = "服务器繁忙，请稍后重试"
        }
        if (str != null) {
            customDialogView(2,str)
        }
    }

}
