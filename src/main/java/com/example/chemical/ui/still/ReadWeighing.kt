/*
 * Polls a Bluetooth scale socket every 200 ms, takes the first line of each read as the weight and
 * mirrors it into the activity's weighing field. The loop closes the socket and ends in two cases.
 * In the first, a read returns no bytes and manual entry is requested. In the second, a positive
 * reading equals the value already shown while taskStarted is false, and delayedTaskToUpdateUI
 * runs.
 */
package com.example.chemical.ui.still

import android.bluetooth.BluetoothSocket

import com.rc.core.log.RcLog

import java.io.InputStream
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.delay

suspend fun readWeighing(activity: ChemicalsAlsoActivity, socket: BluetoothSocket) {
    while (true) {
        val inputStream: InputStream = socket.inputStream
        val buffer = ByteArray(1024)
        val bytes: Int = inputStream.read(buffer)
        if (bytes <= 0) {
            socket.close()
            activity.showToast("请手动输入")
            activity.weiView()
            break
        } else {
            // Example: bytes reading 12.50, a newline, then 13.0 give the weight 12.50.
            val weight = String(buffer, 0, bytes, StandardCharsets.UTF_8).split("\n")[0].trim()
            RcLog.info("===================称重未处理之前=======${String(buffer, 0, bytes, StandardCharsets.UTF_8)}")
            RcLog.info("===================weight=======${weight}")
            RcLog.info("=====称重数据${weight} ${activity.taskStarted}  ${activity.mWeighingValue!!.text}")
            if (weight.toDoubleOrNull() == null) {
                // Skips a reading that is not a number.
                delay(200)
                continue
            }
            // A reading above 2999 calls turnOffWeighing and the loop keeps running; zero or
            // negative readings clear the field.
            if (weight.toDouble() > 2999) {
                activity.turnOffWeighing()
            } else if (weight.toDouble() > 0) {
                if (activity.mWeighingValue!!.text.toString().trim().isNotEmpty()) {
                    // A reading equal to the one shown, for example 12.5 then 12.5, ends the loop;
                    // taskStarted stops a second trigger.
                    if (weight.toDouble() == activity.mWeighingValue!!.text.toString().trim()
                            .toDouble() && !activity.taskStarted) {
                        activity.taskStarted = true
                        RcLog.info("=====执行了")
                        socket.close()
                        activity.delayedTaskToUpdateUI()
                        break
                    }
                }
                activity.mWeighingValue!!.setText(weight)
            } else {
                activity.mWeighingValue!!.setText("")
            }
            delay(200)
        }
    }
}
