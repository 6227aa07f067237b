/*
 * Reads weight text from a Bluetooth scale socket every 200 ms and shows each positive reading in
 * the activity's weighing field. A read of zero or fewer bytes closes the socket and falls back to
 * manual entry. The loop also ends once a reading matches the value already shown, and taskStarted
 * lets that path run only once.
 */
package com.example.chemical.ui.uses

import android.bluetooth.BluetoothSocket

import com.rc.core.log.RcLog

import kotlinx.coroutines.delay

/**
 * 循环读取蓝牙称重数据
 */
internal suspend fun UseActivity.readWeighingLoop(socket: BluetoothSocket) {
    while (true) {
        val buffer = ByteArray(1024)
        val bytesRead = socket.inputStream.read(buffer)
        //  读取失败直接出循环
        if (bytesRead <= 0) {
            socket.close()
            showToast("请手动输入")
            weiView()
            break
        }

        // Only the first line of each chunk is kept, so "12.5\n13.0" gives "12.5".
        val weight = String(buffer, 0, bytesRead).split("\n")[0].trim()
        RcLog.info(
            "===================称重未处理之前======="
                    + String(buffer, 0, bytesRead)
        )
        RcLog.info("===================weight=======$weight")
        RcLog.info(
            "=====称重数据" + weight + " " + taskStarted + "  " + mWeighingValue!!
                .getText()
        )

        val weightD = weight.toDoubleOrNull()
        if (weightD == null) {
            delay(200)
            continue
        }

        // 避免非法数值
        if (weightD > 2999) {
            turnOffWeighing()
        } else if (weightD > 0) {
            // A reading equal to the one shown, such as 12.5 twice in a row, counts as stable.
            if (mWeighingValue!!.getText().toString()
                    .trim().isNotEmpty() && weightD == mWeighingValue!!.getText().toString().trim()
                    .toDouble()
            ) {
                if (!taskStarted) {
                    taskStarted = true
                    RcLog.info("=====执行了")
                    //关闭连接
                    socket.close()
                    delayedTaskToUpdateUI()
                    break
                }
            }
            mWeighingValue!!.setText(weight)
        } else {
            mWeighingValue!!.setText("")
        }
        delay(200)
    }
}
