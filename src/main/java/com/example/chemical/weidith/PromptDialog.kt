/*
 * Shows the fields of one UseNoBean as labelled text lines in a centered, untitled dialog with a
 * transparent background. onCreate fills each TextView, writing only the label when the checked
 * field is null, and wires the close button to dismiss. It also posts a dismiss to a main-looper
 * Handler 15 seconds later. onStop, which the dialog reaches on dismissal, clears that post so it
 * cannot fire on a stopped dialog. Unlike the countdown dialogs here, touches do not postpone the
 * timeout.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.example.chemical.R
import com.rc.httpcore.bean.UseNoBean

class PromptDialog(ct: Context, private val data: UseNoBean) : Dialog(ct) {
    /**
     * Holds only the delayed auto-dismiss runnable, so clearing all its callbacks in onStop
     * touches nothing else.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    init {
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.prompt_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()?.setGravity(Gravity.CENTER)
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // 设置Dialog宽度
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var chemicalName = findViewById<TextView>(R.id.chemicalName)
        // This field is not null-checked, so a null chemicalName is rendered as the text null by
        // the string template.
        chemicalName.text = "${data.chemicalName}"
        if (data.casNum != null) {
            var casNum = findViewById<TextView>(R.id.casNum)
            casNum.text = "CAS: ${data.casNum}"
        } else {
            var casNum = findViewById<TextView>(R.id.casNum)
            casNum.text = "CAS:"
        }
        if (data.chemicalCategory != null) {
            var chemicalCategory = findViewById<TextView>(R.id.chemicalCategory)
            chemicalCategory.text = "类别: ${data.chemicalCategory}"
        } else {
            var chemicalCategory = findViewById<TextView>(R.id.chemicalCategory)
            chemicalCategory.text = "类别: "
        }
        // Both units must be present, but specNum is not checked. For example, specNum 500,
        // specUnit ml and packUnit 瓶 give 规格: 500ml/瓶.
        if (data.specUnit != null && data.packUnit != null) {
            var sepl = findViewById<TextView>(R.id.sepl)
            sepl.text = "规格: ${data.specNum}${data.specUnit}/${data.packUnit}"
        } else {
            var sepl = findViewById<TextView>(R.id.sepl)
            sepl.text = "规格: "
        }
        // expireStatus only matters when expireTime is set. Status 1 or 2 also writes a label into
        // expire, and any other status leaves expire with its layout text.
        if (data.expireTime != null) {
            // 1 为已过期 2为即将过期
            when (data.expireStatus) {
                1 -> {
                    var expireTime = findViewById<TextView>(R.id.expireTime)
                    expireTime.text = "过期时间: ${data.expireTime}"
                    var expire = findViewById<TextView>(R.id.expire)
                    expire.text = "已过期"
                }

                2 -> {
                    var expireTime = findViewById<TextView>(R.id.expireTime)
                    expireTime.text = "过期时间: ${data.expireTime}"
                    var expire = findViewById<TextView>(R.id.expire)
                    expire.text = "即将过期"
                }

                else -> {
                    var expireTime = findViewById<TextView>(R.id.expireTime)
                    expireTime.text = "过期时间: ${data.expireTime}"
                }
            }
        } else {
            var expireTime = findViewById<TextView>(R.id.expireTime)
            expireTime.text = "过期时间:"
        }
        if (data.tagCode != null) {
            var tagCode = findViewById<TextView>(R.id.tagCode)
            tagCode.text = "编码: ${data.tagCode}"
        } else {
            var tagCode = findViewById<TextView>(R.id.tagCode)
            tagCode.text = "编码: "
        }
        if (data.chemicalLevelName != null) {
            var chemicalLevelName = findViewById<TextView>(R.id.chemicalLevelName)
            chemicalLevelName.text = "级别: ${data.chemicalLevelName}"
        } else {
            var chemicalLevelName = findViewById<TextView>(R.id.chemicalLevelName)
            chemicalLevelName.text = "级别: "
        }
        if (data.surplus != null) {
            var surplus = findViewById<TextView>(R.id.surplus)
            // The unit comes from specUnit, which is not checked here, so a null unit would append
            // null.
            surplus.text = "库存量: ${data.surplus}${data.specUnit}"
        } else {
            var surplus = findViewById<TextView>(R.id.surplus)
            surplus.text = "库存量: "
        }
        if (data.belongName != null) {
            var belongName = findViewById<TextView>(R.id.belongName)
            belongName.text = "归属人: ${data.belongName}"
        } else {
            var belongName = findViewById<TextView>(R.id.belongName)
            belongName.text = "归属人: "
        }
        var closBut = findViewById<Button>(R.id.butClos)
        closBut.setOnClickListener {
            this@PromptDialog.dismiss()
        }
        // Dismisses 15 000 ms after onCreate. Dialog runs onCreate only on the first show, so
        // showing the same instance again does not re-post this timer.
        mHandler.postDelayed({ this@PromptDialog.dismiss() }, 15000)
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacksAndMessages(null)
    }
}
