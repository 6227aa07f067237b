/*
 * Shows an untitled, centered, full-width list of ChemicalTypeBean choices and reports the tapped
 * one through IonClickListener. When the dialog is shown, onCreate fills the adapter and starts a
 * countdown on a main-looper Handler that ticks once per second. Each tick compares mCounter with
 * Constants.OFFTIME_TIME and dismisses the dialog when no time remains. Any touch-down resets
 * mCounter, so the dialog closes itself only after that many idle ticks.
 */
package com.example.chemical.weidith

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.ui.adapter.ChemicalTypeDialogAdapter
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.ChemicalTypeBean

class ChemicalTypeDialog(
    private val ct: Context, private val listData: List<ChemicalTypeBean>,
    private val listener: IonClickListener
) :
    Dialog(ct) {

    private val mAdapter: ChemicalTypeDialogAdapter by lazy { ChemicalTypeDialogAdapter() }
    private var butClos: Button? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.chemical_type_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps do not cancel the dialog, so only a choice, the close button or the
        // countdown ends it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mRvContent = findViewById<RecyclerView>(R.id.rvView)
        mRvContent.layoutManager = FlowLayoutLayoutManager(4)
        mRvContent.adapter = mAdapter
        // toMutableList makes a new list, so changes the adapter makes do not reach listData.
        mAdapter.setNewInstance(listData.toMutableList())
        // Only child views the adapter registers for clicks fire this. The listener runs first,
        // then the queue is cleared so no tick runs after the dialog is dismissed.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            listener.onClick(mAdapter.data[position])
            closHandle()
            dismiss()
        }
        findViewById<Button>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
        }
        butClos = findViewById(R.id.butClos);
        //开始倒计时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // The first tick runs at once with mCounter at 0. The removeMessages call above keeps a
        // single tick chain.
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }

    private fun closHandle() {
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Clears every pending message and callback on this Handler, which ends the countdown
        // chain.
        mCountDownHandler.removeCallbacksAndMessages(null)

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so a drag resets the countdown once and not once per move
        // event.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        RcLog.info("=========弹框触发了")
        mCounter = 0
    }

    private var mCounter = 0
    private val mCountDownHandler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {

            if (Constants.WHAT_COUNT_DOWN_TWO == msg.what) {

                // Example with a limit of 3: ticks at 0 s, 1 s and 2 s compute 3, 2 and 1 and
                // reschedule. The tick at 3 s computes 0 and dismisses. A limit of 0 or less
                // dismisses on the first tick.
                val time = Constants.OFFTIME_TIME - mCounter
                Log.d("======返回时间", time.toString())
                if (time <= 0) { //关闭弹窗
                    dismiss()
                } else { //递归计时
                    sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000)
                }
                mCounter++
            }
        }
    }

    interface IonClickListener {
        fun onClick(data: ChemicalTypeBean)
    }
}
