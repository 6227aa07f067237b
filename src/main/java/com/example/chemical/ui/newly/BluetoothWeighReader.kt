/*
 * Reads weight readings from a Bluetooth scale socket in a loop, about every 200 ms, and writes
 * them into the activity's weighing field. Each read keeps only the first line of the received
 * text and skips it if it is not a number. Readings above 2999 call turnOffWeighing, positive
 * readings update the field, and zero or below clear it. The loop ends when the stream gives no
 * bytes, which falls back to manual entry through weiView. It also ends when a reading matches the
 * value already shown while taskStarted is false, which closes the socket and calls
 * delayedTaskToUpdateUI.
 */
package com.example.chemical.ui.newly

import android.bluetooth.BluetoothSocket
import com.rc.core.log.RcLog
import kotlinx.coroutines.delay

internal class BluetoothWeighReader(
    private val socket: BluetoothSocket?,
    private val activity: AddedChemicalsActivity
) {

    suspend fun readWeight() {
        while (true) {
            val buffer = ByteArray(1024)
            val bytesRead = socket!!.inputStream.read(buffer)
            // A result of 0 or -1 means no more data, so the socket is closed and manual entry is
            // offered instead.
            if (bytesRead <= 0) {
                socket.close()
                activity.showToast("请手动输入")
                activity.weiView()
                break
            }

            val rawWeight = String(buffer, 0, bytesRead)
            // Only the text before the first newline counts, so "12.5\n13.0" gives "12.5".
            val weight = rawWeight.split("\n")[0].trim()

            RcLog.info("===================称重未处理之前=======$rawWeight")
            RcLog.info("===================weight=======$weight")
            RcLog.info("=====称重数据$weight ${activity.taskStarted}  ${activity.mWeighingValue!!.text}")

            if (weight.toDoubleOrNull() == null) {
                delay(200)
                continue
            }

            if (weight.toDouble() > 2999.0) {
                activity.turnOffWeighing()
            } else if (weight.toDouble() > 0) {
                // A repeated value counts as settled, so if the field shows "12.5" and the reading
                // is 12.5 with taskStarted false, the loop finishes.
                if (activity.mWeighingValue!!.text.toString().trim { it <= ' ' }.isEmpty() ||
                    weight.toDouble() != activity.mWeighingValue!!.text.toString().trim { it <= ' ' }.toDouble() ||
                    activity.taskStarted
                ) {
                    activity.mWeighingValue!!.setText(weight)
                } else {
                    activity.taskStarted = true
                    RcLog.info("=====执行了")
                    socket.close()
                    activity.delayedTaskToUpdateUI()
                    break
                }
            } else {
                activity.mWeighingValue!!.setText("")
            }

            RcLog.info("==========蓝牙称 内存测试")
            delay(200)
        }
    }
}
