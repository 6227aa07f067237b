/*
 * Shows a modal, full-width dialog that collects scanned codes for a usage request and passes each
 * scan, confirm, close, delete and unlock action to the host through IIneSwipeLin. Key events go
 * into PortScanHelper. Its callback accepts one scan at a time, and the host clears
 * mHandleScanEvent through setMessage or notifyData before the next scan is taken. A main-thread
 * handler ticks once a second and dismisses the dialog when mCounter reaches
 * Constants.OFFTIME_TIME; scans and touches reset mCounter to zero. onCreate starts scanning, the
 * USB receiver and the countdown, and onStop releases them.
 */
package com.example.chemical.weidith

import android.app.Activity
import android.app.Dialog
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.receiver.PortScanHelper
import com.example.chemical.receiver.UsbReceiver
import com.example.chemical.ui.adapter.UsageLabelDialogAdapter
import com.example.chemical.utils.BigDecimalUtils
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.ChemistryBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isLcok decides whether butOpen is visible, cabinet is shown as the cabinet text, and lint
 * receives every user and scan result.
 */
class UsageLabelDialog(private val ac: Activity,private var isLcok:Boolean,private var cabinet:String,
val lint: IIneSwipeLin) : Dialog(ac) {

    private var butClos:Button?=null

    /**
     * Ticks counted since the last scan or touch; the countdown compares it with
     * Constants.OFFTIME_TIME.
     */
    internal var mCounter = 0

    private val mAdapter by lazy {   UsageLabelDialogAdapter(ac) }

    private var mUsbReceiver: UsbReceiver? = null
    /**
     * Created on first use, which is either dispatchKeyEvent or onCreate, whichever runs first.
     */
    private val mPortScanHelper: PortScanHelper by lazy { PortScanHelper(ac, object :
        OnSerialScanListener {
        // Every scan, even one that is then ignored, counts as activity: the host timer is told
        // and the idle countdown restarts.
        override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
            lint.onTimerReply()
            mCounter = 0

            // While one scan is waiting for the host's reply, later scans and blank input are
            // dropped.
            if (mHandleScanEvent || content.isBlank()) {
                return
            }

            RcLog.info("========a==当前usb返回参数" + content)
            mHandleScanEvent = true

            // For scanned content starting with http, only its "code" parameter goes to the host;
            // any other content is sent as it is.
            if (content.startsWith("http")) {
                try {
                    val parameterValue = BigDecimalUtils.extractParameterValue(content, "code")
                    RcLog.info("=======ce  ${parameterValue}")
                    lint.onCardInContent(parameterValue!!)
                } catch (e: Exception) {
                    mHandleScanEvent = false
                    RcLog.info("刷卡异常了")
                    showToast("未获取到二维码信息，请重新扫描", 3000)
                }

            } else {
                lint.onCardInContent(content)
            }


        }

    } ) }

    /**
     * Compares the number of codes with the number of distinct codes; codes A, B, A give 2 against
     * 3, so the result is true.
     */
    private fun hasDuplicateCodes(list: List<ChemistryBean>): Boolean {
        val codes = list.map { it.code }
        return codes.distinct().size != codes.size
    }


    /**
     * Set by an accepted scan and cleared by setMessage, either notifyData, or a failed http
     * extraction.
     */
    internal var mHandleScanEvent : Boolean = false

    /**
     * The back key is consumed here, so it neither closes the dialog nor reaches the scanner;
     * every other key goes to PortScanHelper and then to normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        mPortScanHelper.dispatchKeyEvent(event)

        return super.dispatchKeyEvent(event)
    }

    internal fun showToast(message: String, duration: Int) {
        Toast.makeText(ac, message, duration).show()
    }

    /**
     * Drives the idle countdown with Constants.WHAT_COUNT_DOWN_TWO messages on the main looper.
     */
    private val mCountDownHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.usage_label_dialog)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.setGravity(Gravity.CENTER)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        setCanceledOnTouchOutside(false)

        mCountDownHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    Constants.WHAT_COUNT_DOWN_TWO -> {
                        // With OFFTIME_TIME of 3 and no activity, ticks at mCounter 0, 1 and 2
                        // give counts 3, 2 and 1 and reschedule; the tick at mCounter 3 gives 0
                        // and dismisses, about three seconds after the first.
                        val count = Constants.OFFTIME_TIME - mCounter
                        Log.d("======返回时间", count.toString())

                        if (count <= 0) {
                            dismiss()
                        } else {
                            sendEmptyMessageDelayed(
                                Constants.WHAT_COUNT_DOWN_TWO,
                                1000L
                            )
                        }
                        // The counter rises after the check, so the first tick sees the full
                        // OFFTIME_TIME.
                        mCounter++
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The subscription is removed in onStop, so it lasts only while the dialog is started.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        // Stops scanning and drops the USB receiver and the EventBus subscription.
        mPortScanHelper.onPause()
        ac.unregisterReceiver(mUsbReceiver)
        EventBus.getDefault().unregister(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wires the buttons, the list and the delete clicks, then starts scanning, the USB
        // receiver and the countdown.
        if (isLcok) {
            findViewById<Button>(R.id.butOpen).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.butOpen).visibility = View.GONE
        }
        findViewById<TextView>(R.id.cabinet).text=cabinet
        findViewById<Button>(R.id.butClos).setOnClickListener {
            // closHandle runs before each dismiss so a pending tick cannot fire after the dialog
            // closes.
            closHandle()
            dismiss()
        }

        // Unlike butClos, this close also tells the host through onCloses.
        findViewById<Button>(R.id.cloe).setOnClickListener {
            closHandle()
            lint.onCloses()
            dismiss()
        }

        findViewById<Button>(R.id.useEn).setOnClickListener {
            // With an empty list the tap does nothing. A list with a repeated code keeps the
            // dialog open and shows a toast instead of sending.
            if (mAdapter.data.isNotEmpty() && mAdapter.data.size>0) {
                val hasDuplicateCodes = hasDuplicateCodes(mAdapter.data)
                RcLog.info("========hasDuplicateCodes  ${hasDuplicateCodes}")
                if (!hasDuplicateCodes) {
                    closHandle()
                    lint.onUseClick(mAdapter.data)
                    dismiss()
                } else {
                    RcLog.info("===========2")
                    Toast.makeText(ac, "不能重复领用", Toast.LENGTH_SHORT).show()
                }
            }
        }

        findViewById<Button>(R.id.butOpen).setOnClickListener {
            closHandle()
            dismiss()
            // openLock is called after the dialog has already been dismissed.
            lint.openLock()
        }

        findViewById<RecyclerView>(R.id.reView).apply {
            layoutManager = LinearLayoutManager(ac)
            adapter =mAdapter
        }

        mPortScanHelper.onResume()
        registerUsbBroadcast()

        // 开启倒计时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Any pending tick is removed first so only one countdown chain runs, and the first tick
        // is sent at once.
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)


        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.imgDelete -> {
                    // The host gets the position and the adapter itself and carries out the
                    // deletion.
                    lint.onPositions(i,mAdapter)
                }
            }
        }
    }

    private fun registerUsbBroadcast() {
        // Registers only while mUsbReceiver is still null.
        if (mUsbReceiver == null) {
            val filter = IntentFilter()
            filter.addAction("com.android.example.USB_PERMISSION")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
            filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
            filter.addAction("android.hardware.usb.action.USB_STATE")
            mUsbReceiver = UsbReceiver()
            ac.registerReceiver(mUsbReceiver, filter)
        }
    }



    /**
     * Switches from the waiting view to the list view by hiding img and butClos and showing linTow
     * and reView. It then loads a copy of dataList and accepts scans again.
     */
    fun setMessage(message:String,dataList: List<ChemistryBean>){
        RcLog.info("====================数据过来了")
        mHandleScanEvent = false
        findViewById<ImageView>(R.id.img).visibility=View.GONE
        findViewById<Button>(R.id.butClos).visibility=View.GONE
        findViewById<LinearLayout>(R.id.linTow).visibility=View.VISIBLE
        findViewById<RecyclerView>(R.id.reView).visibility=View.VISIBLE
        mAdapter.setNewInstance(dataList.toMutableList())
    }


    /**
     * Assigns the caller's list as the adapter data, redraws the whole list, and accepts scans
     * again.
     */
    @Suppress("INVISIBLE_SETTER")
    fun notifyData(mChemistryBean: MutableList<ChemistryBean>) {
        mHandleScanEvent = false
        mAdapter.data = mChemistryBean
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only accepts scans again, for replies that change no data.
     */
    fun notifyData() {
        mHandleScanEvent = false
    }


    private fun closHandle(){
        // The second call removes every pending message and callback, which also covers the
        // countdown message removed just before.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Callbacks the host implements; onTimerReply is called on every scan and every touch-down.
     */
    interface IIneSwipeLin {
        fun onCardInContent(cont:String)
        fun onUseClick(data: List<ChemistryBean>)
        fun onCloses()
        fun onPositions(position: Int,mData: UsageLabelDialogAdapter)
        fun onTimerReply()
        fun openLock()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down counts as activity, so a drag resets the countdown once.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onUserInteraction()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Restarts the idle countdown and tells the host's timer.
     */
    fun onUserInteraction() {
        RcLog.info("=========弹框触发了")
        lint.onTimerReply()
        mCounter = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventEvent(event: KeyEvent) {
    }
}
