/*
 * Shows a confirmation dialog for taking an empty bottle of the named chemical out of stock, with
 * its usage amount, and reports the user's choice through IClickLit. A main-looper Handler runs a
 * once-a-second countdown that dismisses the dialog once Constants.OFFTIME_TIME ticks have passed.
 * onCreate starts the countdown, both buttons stop it, and any touch resets the shared mCounter so
 * the countdown begins again.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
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
import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.comm.Constants

class EmptiesDialog (ct: Context, private var chemicalName:String, private var wasteVolume:String, private var lint: IClickLit) :
    Dialog(ct) {
 private    var butClos:Button ?=null
    /**
     * Ticks since the countdown started or since the last touch; the handler reads and increments
     * it, and onUserInteraction sets it back to 0.
     */
    private var mCounter = 0
    private val mCountDownHandler =  object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message ) {
            if (Constants.WHAT_COUNT_DOWN_TWO == msg.what) {
                // The first message arrives with mCounter at 0, so the remaining time starts at
                // OFFTIME_TIME and falls by one on each tick. A timeout dismissal calls neither
                // listener method.
                val timeoutInSeconds: Int = Constants.OFFTIME_TIME - mCounter
                Log.d("======返回时间",timeoutInSeconds.toString())
                if (timeoutInSeconds <= 0) {
                    dismiss()
                } else {
                    // 每秒再发一次，循环倒计时
                    sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000)
                }
                mCounter++
            }
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.empties_dialog)
        //设置背景透明
        window?.setBackgroundDrawable(ColorDrawable(0))
        //居中显示
        window?.setGravity(Gravity.CENTER)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)



    }




    interface IClickLit{
        fun onClickClose()
        fun onDetermineClick()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         findViewById<TextView>(R.id.chemicalName).text = "确认空瓶出库"+chemicalName+"?"
        if (wasteVolume!=null){
            findViewById<TextView>(R.id.tvOne).text = "使用量：" +wasteVolume
        }
        // Close stops the countdown and dismisses before it notifies the listener, whereas the
        // confirm button notifies first.
        findViewById<Button>(R.id.butClos).setOnClickListener{
            closHandle()
            dismiss()
            lint.onClickClose()
        }

        findViewById<Button>(R.id.determine).setOnClickListener{
            lint.onDetermineClick()
            closHandle()
            dismiss()
        }
        // Pending ticks are cleared first so that only one countdown chain runs if onCreate runs
        // again.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }
    private  fun closHandle(){
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.removeCallbacksAndMessages(null)
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onUserInteraction()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    // 用户触摸时重置倒计时
    private  fun onUserInteraction() {
        mCounter = 0
    }
}
