/*
 * Lists BelongingPersonBean entries in a RecyclerView and reports the tapped entry through
 * IClickLit.onClickUserId. onCreate fills the adapter with a mutable copy of listData and starts a
 * one-second countdown on mCountDownHandler. Each touch-down resets mCounter, so the dialog closes
 * on its own only after Constants.OFFTIME_TIME seconds without a touch. Picking an entry or
 * pressing close stops the countdown through closHandle, then dismisses. Tapping outside does not
 * cancel the dialog.
 */
package com.example.chemical.weidith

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
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.ui.adapter.BelongingPersonAdapter
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.BelongingPersonBean

class BelongingPersonDialog(
        private val ct: Context,
        private val listData: List<BelongingPersonBean>,
        private val lint: IClickLit
) : Dialog(ct) {
    interface IClickLit {
        fun onClickUserId(data:BelongingPersonBean)
    }
    private val mAdapter by lazy {
        BelongingPersonAdapter()
    }

    /**
     * Counts seconds since the countdown started or since the last touch-down, and is compared
     * against Constants.OFFTIME_TIME.
     */
    private var mCounter = 0//自动关闭工柜计数器
    private var mCountDownHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.belonging_person_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        this.setCanceledOnTouchOutside(false)
        // Each WHAT_COUNT_DOWN_TWO message computes the remaining seconds and dismisses at zero or
        // below; otherwise it re-posts itself one second later, so a single chain of messages
        // drives the countdown. For example, with OFFTIME_TIME of 3 and no touches, ticks at 0, 1,
        // 2 and 3 seconds see 3, 2, 1 and 0, and the last tick dismisses.
        mCountDownHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (Constants.WHAT_COUNT_DOWN_TWO == msg.what) {
                    val i: Int = Constants.OFFTIME_TIME - mCounter
                    Log.d("======返回时间", "" + i)
                    if (i <= 0) {
                        dismiss()
                    } else {
                        sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000L)
                    }
                    mCounter++
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rvInventory = findViewById<RecyclerView>(R.id.rvInventory)
        rvInventory.layoutManager = LinearLayoutManager(ct)
        rvInventory.adapter = mAdapter
        // toMutableList gives the adapter its own list, separate from the one passed in.
        mAdapter.setNewInstance(listData.toMutableList())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RcLog.info("==========SHU")
            //点击触发
            lint.onClickUserId(mAdapter.data[position])
            closHandle()
            dismiss()
        }
        this.findViewById<Button>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
        }
        // Removing any queued tick first keeps two chains from running at once, which would
        // advance the countdown twice per second.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }


    private fun closHandle(){
         // 终止倒计时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        // Also clears any other callbacks on this handler, which already covers the removeMessages
        // call above.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN){
            // Only ACTION_DOWN resets the counter, so each press restarts the full timeout and
            // move or up events do not.
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        RcLog.info("=========弹框触发了")
        mCounter = 0
    }
}
