/*
 * Passes a scan to the activity only while mHandleScanEvent is false, and drops blank content and
 * the scan type.
 */
package com.example.chemical.ui.newly

import com.example.chemical.receiver.OnSerialScanListener

// 扫码监听
open class SerialScanListener(private var activity: AddedChemicalsActivity) : OnSerialScanListener {
    override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
        if (!activity.mHandleScanEvent) {
            if (content.isNotBlank()) {
                // The flag is set before handling, so scans that come in meanwhile are dropped
                // until it goes back to false.
                activity.mHandleScanEvent = true
                activity.handleScanEvent(content)
            }
        }
    }
}
