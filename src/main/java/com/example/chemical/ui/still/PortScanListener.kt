/*
 * Passes scanner input to ChemicalsAlsoActivity, using the activity's mHandleScanEvent as a busy
 * flag that blocks further scans once one is accepted. A URL-like scan is reduced to its code
 * parameter first.
 */
package com.example.chemical.ui.still

import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.utils.BigDecimalUtils
import com.rc.core.log.RcLog

/**
 * 接收串口或者USB 接口数据
 */
class PortScanListener(private val activity: ChemicalsAlsoActivity) :
    OnSerialScanListener {
    override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
        if (activity.mHandleScanEvent) return
        if (content.isBlank()) return
        RcLog.info("==========当前usb返回参数$content")
        activity.mHandleScanEvent = true
        // If the code parameter is missing, the !! throws; the catch clears the busy flag and asks
        // for a new scan.
        if (content.startsWith("http")) {
            try {
                val sub = BigDecimalUtils.extractParameterValue(content, "code")
                RcLog.info("=======ce  ${sub}")
                activity.handleScanEvent(sub!!)
            } catch (e: Exception) {
                activity.mHandleScanEvent = false
                activity.showToast("请重新扫码")
            }
        } else {
            activity.handleScanEvent(content)
        }
    }
}
