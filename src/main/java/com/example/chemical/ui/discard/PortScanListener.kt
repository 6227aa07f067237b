/*
 * Forwards scanner readings to the activity one at a time. mHandleScanEvent works as a busy flag:
 * it is set when a reading is accepted and cleared elsewhere, so blank input and readings that
 * arrive while busy are dropped. Content starting with "http" is treated as a URL, and only its
 * "code" parameter is passed on; other content is passed as it is.
 */
package com.example.chemical.ui.discard

import com.example.chemical.receiver.OnSerialScanListener
import com.example.chemical.utils.BigDecimalUtils
import com.rc.core.log.RcLog

/**
 * @Description : 扫枪扫码回调
 */
class PortScanListener internal constructor(private val activity: WasteChemicalsActivity) : OnSerialScanListener {

    override fun dispatchScanEvent(type: OnSerialScanListener.ScanType, content: String) {
        if (!activity.mHandleScanEvent && content.isNotBlank())   {
            RcLog.info("==========当前usb返回参数$content  $type")
            activity.mHandleScanEvent = true
            if (content.startsWith("http")) {
                try {
                    val ce = BigDecimalUtils.extractParameterValue(content, "code")
                    RcLog.info("=======ce  $ce")
                    // A missing code makes !! throw, which lands in the catch below and releases
                    // the flag so a rescan is accepted.
                    activity.handleScanEvent(ce!!)
                }catch (_:Exception){
                    activity.showToast("扫码失败，请重新扫码")
                    activity.mHandleScanEvent = false
                }
            }else{
                activity.handleScanEvent(content)
            }

        }
    }

}
