/*
 * Shows the fields of one UseNoTwoBean, including storage location, collector and status, in a
 * centered dialog that touches outside cannot cancel. It uses the same inactivity countdown as the
 * packing dialog. A WHAT_COUNT_DOWN_TWO message on a main-looper Handler re-posts itself each
 * second and increments mCounter, and the dialog dismisses once OFFTIME_TIME minus mCounter
 * reaches zero, while any touch-down sets mCounter back to 0. The close button clears the
 * countdown and dismisses. The MSDS text starts MsdsActivity through UiManager.switcher with the
 * saved context and leaves the dialog and its countdown running.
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
import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.comm.Constants.WHAT_COUNT_DOWN_TWO
import com.example.chemical.ui.still.MsdsActivity
import com.example.chemical.utils.UiManager
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.UseNoTwoBean

class ScanCodeDialog(ct: Context, private var data: UseNoTwoBean) : Dialog(ct) {

    private var butClos: Button? = null
    /**
     * Kept so the MSDS click can start an activity from the dialog's creating context.
     */
    private val ct: Context
    private var mCounter = 0 //倒计时计数

    private val mCountDownHandler: Handler
    init {
        this.ct = ct
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.scan_code_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setGravity(Gravity.CENTER)
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置Dialog宽度
        setCanceledOnTouchOutside(false)
        val looper = Looper.getMainLooper()
        mCountDownHandler = object : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    WHAT_COUNT_DOWN_TWO -> {
                        //无操作倒计时，时间到关闭弹框
                        var time = Constants.OFFTIME_TIME - mCounter
                        Log.d("======返回时间", time.toString())
                        // The time counts down from OFFTIME_TIME because mCounter starts at 0 and
                        // rises after each check. The tick that sees 0 or less dismisses and sends
                        // no further message.
                        if (time <= 0) {
                            this@ScanCodeDialog.dismiss()
                        } else {
                            sendEmptyMessageDelayed(WHAT_COUNT_DOWN_TWO, 1000)
                        }
                        mCounter++
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var chemicalName = findViewById<TextView>(R.id.chemicalName)
        chemicalName.text = "${data.chemicalName}"

        // Only casNum, collectTime and useName are null-checked. Every other field is interpolated
        // as is, so a null value appears as the text null.
        if (data.casNum != null) {
            var casNum = findViewById<TextView>(R.id.casNum)
            casNum.text = "CAS: ${data.casNum}"
        } else {
            var casNum = findViewById<TextView>(R.id.casNum)
            casNum.text = "CAS:"
        }

        var chemicalCategoryName = findViewById<TextView>(R.id.chemicalCategoryName)
        chemicalCategoryName.text = "类别: ${data.chemicalCategoryName}"

        var specNum = findViewById<TextView>(R.id.specNum)
        specNum.text = "规格: ${data.specNum}${data.specUnit}/${data.packUnit}"

        // Without an expireTime the view keeps its layout text, and unlike the other lines no
        // label is prefixed.
        if (data.expireTime != null) {
            var expireTime = findViewById<TextView>(R.id.expireTime)
            expireTime.text = "${data.expireTime}"
        }

        var storageLocation = findViewById<TextView>(R.id.storageLocation)
        // For example, cabinetName A, doorName 2 and layers 3 give 存储位置：A-2-3层.
        storageLocation.text = "存储位置：${data.cabinetName}-${data.doorName}-${data.layers}层"

        if (data.collectTime != null) {
            var collectTime = findViewById<TextView>(R.id.collectTime)
            collectTime.text = "领用时间: ${data.collectTime}"
        } else {
            var collectTime = findViewById<TextView>(R.id.collectTime)
            collectTime.text = "领用时间: "
        }

        var tagCode = findViewById<TextView>(R.id.tagCode)
        tagCode.text = "编码: ${data.tagCode}"

        var chemicalLevelName = findViewById<TextView>(R.id.chemicalLevelName)
        chemicalLevelName.text = "级别: ${data.chemicalLevelName}"

        var surplus = findViewById<TextView>(R.id.surplus)
        surplus.text = "库存量: ${data.surplus}${data.specUnit}"

        var belongName = findViewById<TextView>(R.id.belongName)
        belongName.text = "归属人: ${data.belongName}"

        if (data.useName != null) {
            var useName = findViewById<TextView>(R.id.useName)
            useName.text = "领用人: ${data.useName}"
        } else {
            var useName = findViewById<TextView>(R.id.useName)
            useName.text = "领用人:"
        }

        var statusStr = findViewById<TextView>(R.id.statusStr)
        statusStr.text = "${data.statusStr}"

        var closBut = findViewById<Button>(R.id.butClos)
        closBut.setOnClickListener {
            closHandle()
            this@ScanCodeDialog.dismiss()
        }

        var tvMsds = findViewById<TextView>(R.id.tvMsds)
        // Opening MsdsActivity does not stop the countdown. If no touch reaches the dialog for the
        // timeout period, it still dismisses.
        tvMsds.setOnClickListener {
            UiManager.switcher(ct, MsdsActivity::class.java)
        }
        //启动倒计时（无操作超时自动关闭弹框）
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN_TWO)
        // Any queued tick is removed just before this, which keeps a single message chain. A
        // second chain would bump mCounter twice per second.
        mCountDownHandler.sendEmptyMessage(WHAT_COUNT_DOWN_TWO)
    }

    // 关闭倒计时
    private fun closHandle() {
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN_TWO) //移除倒计时，否则退出后，倒计时程序仍在运行
        // A null token removes every pending callback and message on this handler, which includes
        // the countdown message.
        mCountDownHandler.removeCallbacksAndMessages(null) //移除倒计时，否则退出后，倒计时程序仍在运行
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        /// 更新无操作计时 (发生点击动作，重置倒计时)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Every touch-down that reaches the dialog window resets the countdown, whatever view
            // it lands on.
            onUserInteraction()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onUserInteraction(): Unit {
        RcLog.info("=========弹框触发了")
        mCounter = 0 //点击了弹框的内容,则刷新倒计时
    }
}
