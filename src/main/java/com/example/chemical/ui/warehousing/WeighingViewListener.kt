/*
 * Links the weighing dialog to the warehousing activity. The activity keeps the dialog's input
 * field. An enabled field goes straight to weiView, while a disabled one starts a Bluetooth
 * connection in the activity's lifecycle scope, which is cancelled with the activity. Close,
 * movement and timer callbacks are passed on to the activity.
 */
package com.example.chemical.ui.warehousing

import android.view.KeyEvent
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.example.chemical.weidith.WeighDialog
import com.rc.core.log.RcLog
import kotlinx.coroutines.launch

class WeighingViewListener(private val activity: WarehousingActivity) : WeighDialog.IViewLint {
    override fun weighingView(weighingValue: EditText) {
        activity.mWeighingValue = weighingValue
        RcLog.info("========" +activity.mWeighingValue!!.isEnabled)
        if (activity.mWeighingValue!!.isEnabled) {
            activity.weiView()
        } else {
            // Cleared before connecting; viewCloses sets it back to true.
            activity.isClisLit = false
            activity.lifecycleScope.launch {
                activity.connectToDeviceWithTimeout()
            }
        }
        // Only an Enter key-down event is consumed. Any other editor action, including one with a
        // null event, calls closEnd and returns false.
        activity.mWeighingValue!!.setOnEditorActionListener { _, _, event ->
            val r = event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            if (!r) {
                activity.closEnd()
            }
            r
        }
    }

    override fun viewCloses() {
        activity.isClisLit = true
        activity.closEndTwo()
    }

    override fun onMovement() {
        activity.weiView()
    }
    override fun onTimerReply() {
        activity.stopCountDown()
    }
}
