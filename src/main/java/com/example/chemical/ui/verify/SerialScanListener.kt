/*
 * Passes a non-blank scan to the verification activity, setting the activity's mHandleScanEvent
 * flag first so that any scan arriving while the flag is set is dropped.
 */
package com.example.chemical.ui.verify

import com.example.chemical.receiver.OnSerialScanListener

/**
 * @description 扫码监听事件
 */
internal class SerialScanListener(private val activity: TwoVerificationActivity) : OnSerialScanListener {

    override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
        if (!activity.mHandleScanEvent) {
            if (content.isNotBlank()) {
                activity.mHandleScanEvent = true
                activity.handleScanEvent(content)
            }
        }
    }
}
