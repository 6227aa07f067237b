/*
 * Shows a modal list of label rows, one per requested item, and fills each row with an RFID
 * delivered by mPortScanHelper. onCreate builds the rows, wires a layer spinner, row deletion and
 * two buttons, and starts a one-second countdown that dismisses the dialog after
 * Constants.OFFTIME_TIME idle ticks. Scans pass through upViewRfid, which fills the first empty
 * row and reports it through IRfidClick.onPrint. The mHandleScanEvent flag gates scanning, and
 * touches or scans reset the idle counter mCounter. The USB receiver and EventBus are registered
 * on create and start and released in onStop.
 */
package com.example.chemical.weidith

import android.app.Activity
import android.app.Dialog
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.adapter.CustomSpinnerAdapter
import com.example.chemical.ui.adapter.LabelDialogAdapter
import com.example.chemical.utils.MediaPlayerHelper
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.bean.StockDetailsModel

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * number is parsed with toInt() in onCreate to give the row count, so a non-numeric value throws
 * and zero yields no rows; layers sets how many entries the spinner offers.
 */
class LabelDialog(
    private val ac: Activity,
    private val number: String,
    private val layers: Int,
    private var density: String,
    private var chemicalName: String,
    click: IRfidClick,
) : Dialog(ac) {
    private var recyclerView: RecyclerView? = null
    /**
     * Rows are built here in onCreate and handed to the adapter; everything after that reads and
     * edits mAdapter.data.
     */
    private var listData: MutableList<StockDetailsModel>? = mutableListOf()
    private val clickListener: IRfidClick = click
    private val mAdapter by lazy {
        LabelDialogAdapter()
    }

    /**
     * Every scan event resets the idle counter, even an ignored one. The gate flag is set before
     * the duplicate check so overlapping events are dropped, and it is cleared again if the RFID
     * already sits on a row.
     */
    private val mPortScanHelper: PortScanHelper by lazy {
        PortScanHelper(ac, object : OnSerialScanListener {
            override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, rfid: String) {
                mCounter = 0
                if (!mHandleScanEvent && rfid.isNotBlank()) {
                    RcLog.info("========aa==当前rfid返回参数${rfid}")
                    mHandleScanEvent = true
                    var isRepeat = false
                    mAdapter.data.forEachIndexed { _, product ->
                        if (product.rfidCode != null && product.rfidCode.equals(rfid)) {
                            showToast("RFID不能重复")
                            mHandleScanEvent = false
                            isRepeat = true
                        }
                    }
                    if (!isRepeat) {
                        upViewRfid(rfid)
                    }
                }
            }
        })
    }

    /**
     * True while a scan is processed and left true once the last row is filled, so later scans are
     * ignored until getRfidTag clears it.
     */
    var mHandleScanEvent = false
    private val mStoreyList = mutableListOf<String>()
    var mCounter = 0
    /**
     * Stays 1 until the spinner reports a selection.
     */
    private var mLayers = 1
    private var butClos: Button? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.label_dialogs)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Produces a 15-character stamp: two digits each for year, month, day, hour, minute and
     * second, then three for milliseconds.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyMMddHHmmssSSS")

    val currentDateTimeString: String
        get() = LocalDateTime.now().format(formatter)

    //获取时间戳的后8位
    private val last8DigitsOfTimestamp: String
        get() {
            val formatted = System.currentTimeMillis().toString()
            return if (formatted.length >= 8) formatted.takeLast(8) else formatted
        }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes the EventBus registration from onStart and the USB receiver registration from
     * onCreate, and pauses the scanner.
     */
    override fun onStop() {
        super.onStop()
        mPortScanHelper.onPause()
        ac.unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this)
    }

    private var mUsbReceiver: UsbReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerUsbBroadcast()
        val chemicalNameTv = findViewById<TextView>(R.id.chemicalName)
        chemicalNameTv.text = chemicalName
        val densityTv = findViewById<TextView>(R.id.density)
        densityTv.text = "净重：$density"
        recyclerView = findViewById(R.id.rvView)
        //生成层数列表
        for (item in 1..layers) {
            mStoreyList.add(item.toString())
        }
        val spPinner = findViewById<Spinner>(R.id.sPinner)
        spPinner.adapter = CustomSpinnerAdapter(ac, mStoreyList) // mStoreyList 作为列表
        spPinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions index mStoreyList, so position 0 selects layer 1.
                mLayers = mStoreyList[position].toInt()
                RcLog.info("=======当前1选择 $mLayers")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                RcLog.info("=======DUOC")
            }
        }
        // takeLast(7) keeps the minutes, seconds and milliseconds of the stamp, and the 10 ms
        // sleep gives neighbouring rows different codes; with number "3" the main thread pauses
        // about 30 ms and the rows get index 1, 2 and 3.
        for (index in 1..number.toInt()) {
            val email = currentDateTimeString
            RcLog.info("====CAS码生成 ${number}  $email")
            val timestamp = email.takeLast(7)
            val code = HttpConfig.API_BASE_QC_URL + "?code=${timestamp}&type=9"
            val newItem = StockDetailsModel(null, null, timestamp, index, code)
            listData!!.add(newItem)
            Thread.sleep(10)
        }
        val lsm = LinearLayoutManager(ac)
        lsm.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = lsm
        recyclerView!!.adapter = mAdapter
        mAdapter.setNewInstance(listData)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imgDelete -> {
                    // Renumbering keeps the no values consecutive from 1; removing the second of
                    // three rows leaves 1 and 2.
                    mAdapter.data.removeAt(position)
                    var newIndex = 1
                    mAdapter.data.forEach { product ->
                        product.no = newIndex
                        newIndex++
                    }
                    mAdapter.notifyDataSetChanged()

                }
            }
        }
        findViewById<Button>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
            clickListener.onItemClick(null, 1)
        }
        // Rows that all have an RFID go to onItemClick with the chosen layer, rows with none go to
        // opTageCode, a mix keeps the dialog open with a toast, and an empty list reports null and
        // layer 1 like the close button.
        findViewById<Button>(R.id.determine).setOnClickListener {
            closHandle()
            if (mAdapter.data.size > 0) {
                val hasRfidCode = mAdapter.data.any { product ->
                    product.rfidCode != null
                }
                RcLog.info("=======当前2选择 $mLayers")
                if (hasRfidCode) {
                    val hasAllRfidCode = mAdapter.data.all { product ->
                        product.rfidCode != null
                    }
                    if (!hasAllRfidCode) {
                        println("至少有一条数据的字段 a 为 null")
                        showToast("RFID不能为空")
                    } else {
                        println("所有数据的字段 a 都不为 null")
                        dismiss()
                        RcLog.info("=======当前4选择 $mLayers")
                        clickListener.onItemClick(mAdapter.data, mLayers)
                    }
                } else {
                    dismiss()
                    RcLog.info("=======当前5选择 $mLayers")
                    clickListener.opTageCode(mAdapter.data,mLayers)
                }
            } else {
                dismiss()
                clickListener.onItemClick(null, 1)
            }

        }

        MediaPlayerHelper.playRawMp3(ac, R.raw.saomiaobiaoqian)
        butClos = findViewById(R.id.butClos)
        // Removing first keeps a single countdown chain; the first tick runs at once with mCounter
        // at 0.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }

    private fun closHandle() {
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Passing null clears every pending message and callback of this handler, which stops the
        // countdown.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Each tick either dismisses or reschedules itself one second later, and mCounter rises either
     * way. With a limit of 3 and no interaction, ticks at 0, 1 and 2 s reschedule and the tick at
     * 3 s dismisses; timeout dismissal calls no IRfidClick method.
     */
    private val mCountDownHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                Constants.WHAT_COUNT_DOWN_TWO -> {
                    if (Constants.OFFTIME_TIME - mCounter <= 0) {
                        dismiss()
                    } else {
                        sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000)
                    }
                    mCounter++
                }
                else -> {
                }
            }
        }
    }

    /**
     * Back is consumed before the scanner sees it, so it never closes the dialog; other keys go to
     * the scanner and then to normal handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        mPortScanHelper.dispatchKeyEvent(event)
        return super.dispatchKeyEvent(event)
    }

    private fun registerUsbBroadcast() {
        // The null check registers the receiver only once; onStop unregisters that same instance.
        if (mUsbReceiver == null) {
            val filter = IntentFilter()
            filter.addAction("com.android.example.USB_PERMISSION")//接受广播的类型
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            filter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            ac.registerReceiver(mUsbReceiver, filter)//注册广播
        }
    }

    //刷新界面 ui  AA
    fun upViewRfid(rfid: String) {
        // Fills the first row whose rfidCode is null and copies its two codes, which must be
        // non-null or !! throws. With three rows and two filled, a scan fills index 2, the gate
        // stays true because that is the last row, and onPrint gets position 2. With no empty row
        // the gate is cleared and nothing is reported.
        var tageCode = ""
        var wxCode = ""
        var rfidCode = ""
        var no = -1
        for (index in 0..(mAdapter.data.size - 1)) {
            val productList = mAdapter.data[index]
            if (productList.rfidCode == null) {
                productList.rfidCode = rfid//RFID存入
                tageCode = productList.tagCode!!
                wxCode = productList.wxCode!!
                rfidCode = productList.rfidCode!!
                no = index
                RcLog.info("====下标 ${no + 1}  ${mAdapter.data.size}")
                mHandleScanEvent = false
                if (index + 1 == mAdapter.data.size) {
                    mHandleScanEvent = true
                }
                break
            }
        }

        if (no == -1) {
            mHandleScanEvent = false
            return
        }
        mAdapter.notifyDataSetChanged()
        val last = mAdapter.data.lastOrNull()
        // 最后一条已填入时，需确认其RFID不为空才回调打印
        if (mHandleScanEvent) {
            if (last!!.rfidCode == null) {
                return
            }
        }
        RcLog.info("打印回调========")
        clickListener.onPrint(tageCode, wxCode, rfidCode, no)
    }

    fun showToast(message: String) {
        Toast.makeText(ac, message, Toast.LENGTH_SHORT).show()
    }

    private fun customDialogView(type: Int, msg: String) {
        val customDialog = CustomDialog(ac, type, msg)
        customDialog.show()
    }

    /**
     * Clears one row's RFID and reopens the scan gate, so the next scan refills the first empty
     * row, which is this one when earlier rows are filled.
     */
    fun getRfidTag(position: Int) {
        mHandleScanEvent = false
        mAdapter.data[position].rfidCode = null
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Hands over all rows with the chosen layer without the RFID checks the confirm button
     * applies.
     */
    fun printingCom() {
        dismiss()
        clickListener.onItemClick(mAdapter.data, mLayers)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        RcLog.info("=========弹框触发了")
        mCounter = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }

    /**
     * onItemClick gets null and layer 1 on close or empty confirm, otherwise the rows and chosen
     * layer; onPrint fires once per filled row with its 0-based index; opTageCode receives rows
     * confirmed without any RFID.
     */
    interface IRfidClick {
        fun onItemClick(modelList: List<StockDetailsModel>?, layer: Int)
        fun onPrint(tagCode: String, wxCode: String, rfidCode: String, position: Int)
        fun opTageCode(data: List<StockDetailsModel>?, layer: Int)
    }
}
