/*
 * Shows use and remaining amounts alongside a close button and an open button. The open button is
 * made visible only when isLock is true, and otherwise keeps the layout's setting.
 * mCountDownHandler ticks once per second and dismisses after Constants.OFFTIME_TIME seconds
 * without a touch-down or an open press, since either one resets mCounter. Close stops the
 * countdown, dismisses, then calls IClickLit.onClickClo, whereas open calls onOpenClick and leaves
 * the dialog showing. A timeout dismiss does not call onClickClo.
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
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.comm.Constants

class CabinetOpenDialog(
    ct: Context,
    private var isLock: Boolean,
    private var useAmount: String,//使用量
    private var remark: String,//剩余量
    private var lint: IClickLit
) : Dialog(ct) {


    interface IClickLit {
        fun onClickClo()

        fun onOpenClick()
    }

    private var butClos: Button? = null
    private var mCounter = 0//自动关闭工柜计数器
    private var mCountDownHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.cabinet_opened_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        this.setCanceledOnTouchOutside(false)
        // Uses the same tick rule as BelongingPersonDialog. For example, with OFFTIME_TIME of 2
        // and no touches, ticks at 0, 1 and 2 seconds see 2, 1 and 0, and the third one dismisses.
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
        // An empty string leaves the layout's own text in place; otherwise the value is shown
        // after its label.
        if (useAmount.isNotEmpty()) {
            this.findViewById<TextView>(R.id.useAmount).text = "使用量：$useAmount"
        }

        if (remark.isNotEmpty()) {
            this.findViewById<TextView>(R.id.remark).text = "剩余量：$remark"
        }
        this.findViewById<Button>(R.id.butClos).setOnClickListener {

            // The countdown stops before dismissing, and the caller is notified last, once the
            // dialog is already closing.
            closHandle()
            dismiss()
            lint.onClickClo()
        }
        this.findViewById<Button>(R.id.butOpen).setOnClickListener {
            //开锁触发 每次开锁自动重新计数
            mCounter = 0;
            lint.onOpenClick()
        }
        if (isLock) {
            //锁定
            this.findViewById<Button>(R.id.butOpen).visibility = View.VISIBLE
        }


        // Clears any queued tick first so only one countdown chain runs.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }

    private fun closHandle() {
        // 终止倒计时
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun onUserInteraction() {
        // Called on every touch-down through dispatchTouchEvent, restarting the full OFFTIME_TIME
        // wait.
        mCounter = 0
    }

}
