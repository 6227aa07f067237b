/*
 * Polls a Bluetooth scale socket and mirrors readings into the activity's weighing field every 200
 * ms. It stops when a positive reading repeats the value already shown; it then marks the task
 * started, closes the socket and schedules the UI update.
 */
package com.example.chemical.ui.warehousing

import android.bluetooth.BluetoothSocket
import com.rc.core.log.RcLog
import kotlinx.coroutines.delay

internal suspend fun WarehousingActivity.readWeights(socket: BluetoothSocket) {
    while (true) {
        val buffer = ByteArray(1024)
        // 读取数据的字节数
        val bytes = socket.inputStream.read(buffer)
        if (bytes > 0) {
            val rawWeight = String(buffer, 0, bytes)
             val weights = String(buffer, 0, bytes).split("\n")
             // Only the first line counts: for "12.5\n12.6" the weight is 12.5.
             val weight = weights[0].trim()
            RcLog.info("===================称重未处理之前=======$rawWeight")
            RcLog.info("===================weight=======$weight")
            RcLog.info("=====称重数据${weight} ${taskStarted} " + " " + mWeighingValue!!.text)
            // Non-numeric text is skipped without touching the field.
            if (weight.toDoubleOrNull() == null) {
                delay(200)
                continue
            }
            if ((weight.toDouble() > 2999)) {
                turnOffWeighing()
            } else if (weight.toDouble() > 0) {
                // The field holds the reading set on the previous pass, so equality means the
                // value repeated. The taskStarted flag stops this from firing twice.
                if (mWeighingValue!!.text.toString().trim().isNotEmpty() && weight.toDouble() == mWeighingValue!!.text.toString().trim().toDouble() && !taskStarted) {
                    taskStarted = true
                    RcLog.info("=====执行了")
                    socket.close()
                    delayedTaskToUpdateUI()
                    break
                }
                mWeighingValue!!.setText(weight)
            } else {
                mWeighingValue!!.setText("")
            }
            delay(200) // 每次循环加入延迟
        } else {
            socket.close()
            showToast("请手动输入")
            weiView()
            break
        }
    }
}
