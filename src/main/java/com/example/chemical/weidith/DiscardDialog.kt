/*
 * Shows a discard-reason prompt with the waste amount, three reason buttons that exclude one
 * another and a free-text field, and closes itself after a run of idle seconds. A main-thread
 * handler ticks once per second, raising mCounter until it reaches Constants.OFFTIME_TIME, then
 * dismisses. Any touch-down or text edit zeroes mCounter and calls onTimerReply, which restarts
 * the wait. Confirm hands typed text, or else the checked button's label, to onDetermineClick, and
 * the close button calls onClickClose. Both buttons cancel the ticks before dismissing, while a
 * timeout dismiss reports nothing to the listener.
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
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.rc.core.log.RcLog

/**
 * lint receives the close, activity and choice callbacks; wasteVolume is used only in the heading
 * text.
 */
class DiscardDialog(private val ct: Context, private var wasteVolume: String, var lint: IClickLit) : Dialog(ct) {

    private var butClos: Button? = null
    /**
     * Seconds since the last user interaction, compared with OFFTIME_TIME on each tick and reset
     * to 0 by onUserInteraction.
     */
    private var mCounter = 0

    private val mCountDownHandler: Handler
    init {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.discard_dialog)
        // A transparent window background lets the layout's own shapes show, and the window spans
        // the full width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Taps outside the window don't close it, so it ends through a button or the countdown.
        setCanceledOnTouchOutside(false)

        // Runs on the main looper, so ticks share the UI thread with touch handling. With a limit
        // of 3, for example, ticks at counter 0, 1 and 2 see 3, 2 and 1 and reschedule, and the
        // tick at counter 3 sees 0 and dismisses.
        mCountDownHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (Constants.WHAT_COUNT_DOWN_TWO == msg.what) {
                    val mDialogCloseTime = Constants.OFFTIME_TIME - mCounter
                    Log.d("======返回时间", mDialogCloseTime.toString())
                    if (mDialogCloseTime > 0) {
                        //时间递减
                        sendEmptyMessageDelayed(Constants.WHAT_COUNT_DOWN_TWO, 1000)
                    } else {
                        dismiss()
                    }
                    // Increments after the check, so the first tick sees the full limit.
                    mCounter++
                }
            }
        }
    }

    interface IClickLit {
        fun onClickClose()
        fun onTimerReply()
        fun onDetermineClick(cont :String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rb1: RadioButton = findViewById(R.id.radio_one)
        val rb2: RadioButton = findViewById(R.id.radio_two)
        val rb3: RadioButton = findViewById(R.id.radio_three)
        findViewById<TextView>(R.id.wasteVolume).text="本次废气量：$wasteVolume，请选择废弃原因"
        // Each listener enforces exclusivity by hand: it checks and highlights its own button and
        // returns any other checked button to the plain background and black text.
        rb1.setOnClickListener {
            rb1.isChecked = true
            if (rb2.isChecked) {
                rb2.isChecked = false
                rb2.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb2.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            if (rb3.isChecked) {
                rb3.isChecked = false;
                rb3.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb3.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            rb1.setBackgroundResource(R.drawable.bg_shou_ru_two)
            rb1.setTextColor(ContextCompat.getColor(ct, R.color.purple_ff0072dd))
        }
        rb2.setOnClickListener {
            rb2.isChecked = true
            if (rb1.isChecked) {
                rb1.isChecked = false
                rb1.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb1.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            if (rb3.isChecked) {
                rb3.isChecked = false;
                rb3.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb3.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            rb2.setBackgroundResource(R.drawable.bg_shou_ru_two)
            rb2.setTextColor(ContextCompat.getColor(ct, R.color.purple_ff0072dd))
        }
        rb3.setOnClickListener {
            rb3.isChecked = true
            if (rb1.isChecked) {
                rb1.isChecked = false;
                rb1.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb1.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            if (rb2.isChecked) {
                rb2.isChecked = false;
                rb2.setBackgroundResource(R.drawable.bg_shu_ru_kuang)
                rb2.setTextColor(ContextCompat.getColor(ct, R.color.black))
            }
            rb3.setBackgroundResource(R.drawable.bg_shou_ru_two)
            rb3.setTextColor(ContextCompat.getColor(ct, R.color.purple_ff0072dd))
        }
        // Stops the countdown before dismissing so that no pending tick fires on a closed dialog.
        findViewById<Button>(R.id.butClos).setOnClickListener {
            closHandle()
            dismiss()
            lint.onClickClose()
        }

        // Any edit counts as activity and restarts the idle countdown.
        findViewById<EditText>(R.id.edPut).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onUserInteraction()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<Button>(R.id.determine).setOnClickListener {
            val edContent = findViewById<EditText>(R.id.edPut).text.toString()
            // Typed text takes priority over the buttons. With empty text, each checked button's
            // label is sent; if none is checked, no callback is made, but the dialog still closes.
            if (edContent.isNotEmpty()) {
                RcLog.info("======废弃时填写得参数 $edContent")
                lint.onDetermineClick(edContent)
            } else {
                if (rb1.isChecked) {
                    val rb1String = rb1.text.toString()
                    lint.onDetermineClick(rb1String)
                }
                if (rb2.isChecked) {
                    val rb2String = rb2.text.toString()
                    lint.onDetermineClick(rb2String)
                }
                if (rb3.isChecked) {
                    val rb3String = rb3.text.toString()
                    lint.onDetermineClick(rb3String)
                }
            }
            closHandle()
            dismiss()
        }
        // Clears any earlier tick before starting, so only one countdown chain runs.
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.sendEmptyMessage(Constants.WHAT_COUNT_DOWN_TWO)
    }



    private fun closHandle() {
        mCountDownHandler.removeMessages(Constants.WHAT_COUNT_DOWN_TWO)
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only ACTION_DOWN resets the countdown, so a whole gesture counts once, and super still
     * delivers the event to child views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction() {
        lint.onTimerReply()
        mCounter = 0
    }
}
