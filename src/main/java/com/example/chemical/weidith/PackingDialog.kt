/*
 * Shows the given ChemicalTypeBean list as a RecyclerView inside a centered, untitled dialog, and
 * reports the picked item through IonClickListener before closing. An inactivity countdown runs on
 * a main-looper Handler. One WHAT_COUNT_DOWN_TWO message re-posts itself every second while
 * mCounter climbs, and the dialog dismisses itself once OFFTIME_TIME minus mCounter reaches zero.
 * Every touch-down on the dialog resets mCounter to 0, so the timeout counts from the last touch.
 * The item and close-button paths clear the pending messages before dismissing.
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
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.comm.Constants.WHAT_COUNT_DOWN_TWO
import com.example.chemical.ui.adapter.PackingDialogAdapter
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.ChemicalTypeBean

class PackingDialog(ct: Context, private val list: List<ChemicalTypeBean>, private val listener: IonClickListener) :
    Dialog(ct) {
    interface IonClickListener {
        fun onClick(model: ChemicalTypeBean)
    }

    private var butClos: Button? = null
    private val ct: Context
    /**
     * Ticks since the dialog was created or last touched. The handler reads and bumps it, and
     * onUserInteraction sets it back to 0.
     */
    private var mCounter = 0 //倒计时计数

    private val mCountDownHandler: Handler
    init {
        this.ct = ct
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.packing_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setGravity(Gravity.CENTER)
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置Dialog宽度
        setCanceledOnTouchOutside(false)
        val looper = Looper.getMainLooper()
        // Bound to the main looper, so dismiss() in handleMessage runs on the UI thread.
        mCountDownHandler = object : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    WHAT_COUNT_DOWN_TWO -> {
                        //无操作倒计时，时间到关闭弹框
                        var time = Constants.OFFTIME_TIME - mCounter
                        Log.d("======返回时间", time.toString())
                        // The first message arrives with mCounter 0. If OFFTIME_TIME were 3, ticks
                        // at 0, 1, 2 and 3 seconds would see 3, 2, 1 and 0, and the last one
                        // dismisses without re-posting, which ends the chain.
                        if (time <= 0) {
                            this@PackingDialog.dismiss()
                        } else {
                            sendEmptyMessageDelayed(WHAT_COUNT_DOWN_TWO, 1000)
                        }
                        mCounter++
                    }
                }
            }
        }
    }

    private val mAdapter: PackingDialogAdapter by lazy { PackingDialogAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rvView = findViewById<RecyclerView>(R.id.rvView)
        rvView.layoutManager = FlowLayoutLayoutManager(4)
        rvView.adapter = mAdapter
        mAdapter.setNewInstance(list.toMutableList())
        // Only clicks on registered child views fire this. The item at that position goes to the
        // listener first, then the countdown is cleared so no pending tick runs after dismissal.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            listener.onClick(mAdapter.data[position])
            closHandle()
            this@PackingDialog.dismiss()

        }
        var butClos = findViewById<Button>(R.id.butClos)
        butClos!!.setOnClickListener {
            closHandle()
            this@PackingDialog.dismiss()
        }
        this.butClos = findViewById(R.id.butClos)
        //启动倒计时（无操作超时自动关闭弹框）
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN_TWO)
        // Any queued tick is removed just before this, which keeps a single message chain. Two
        // chains would each bump mCounter and halve the timeout.
        mCountDownHandler.sendEmptyMessage(WHAT_COUNT_DOWN_TWO)
    }

    // 关闭倒计时
    private fun closHandle() {
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN_TWO) //移除倒计时，否则退出后，倒计时程序仍在运行
        mCountDownHandler.removeCallbacksAndMessages(null) //移除倒计时，否则退出后，倒计时程序仍在运行
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        /// 更新无操作计时 (发生点击动作，重置倒计时)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN resets the count, so a long drag counts as one interaction.
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction(): Unit {
        RcLog.info("=========弹框触发了")
        mCounter = 0 //点击了弹框的内容,则刷新倒计时
    }

}
