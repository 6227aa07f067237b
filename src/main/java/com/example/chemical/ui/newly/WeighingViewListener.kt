/*
 * Links a WeighDialog to the activity. When the dialog hands over its weight field, an enabled
 * field means manual entry. Otherwise the activity connects to the scale inside its lifecycle
 * scope. Closing the dialog clears scan handling and sets isClisLit again. Movement falls back to
 * manual entry, and a timer reply stops the countdown.
 */
package com.example.chemical.ui.newly

import android.view.KeyEvent
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import kotlinx.coroutines.launch

class WeighingViewListener(private val activity: AddedChemicalsActivity) : WeighDialog.IViewLint {
    override fun weighingView(weighingValue: EditText) {
        activity.mWeighingValue = weighingValue
        if (activity.mWeighingValue!!.isEnabled) {
            activity.showToast("请手动输入")
            activity.weiView()
        } else {
            activity.isClisLit = false

            activity.lifecycleScope.launch {

                activity.connectToDeviceWithTimeout()
            }
        }
        // Enter key-down events are consumed, while any other editor action calls closEnd and is
        // left unconsumed.
        activity.mWeighingValue!!.setOnEditorActionListener { v, actionId, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                RcLog.info("====键盘测试==1")

                true
            } else {
                RcLog.info("====键盘测试==2  " + activity.mWeighingValue!!.text)
                activity.closEnd()

                false
            }
        }

    }

    override fun viewCloses() {
        // 禁用扫描事件的处理
        activity.mHandleScanEvent = false
        activity.isClisLit = true


        activity.closEndTwo()

    }

    override fun onMovement() {
        activity.showToast("请手动输入")
        activity.weiView()
    }

    override fun onTimerReply() {
        activity.stopCountDown()

    }


}
