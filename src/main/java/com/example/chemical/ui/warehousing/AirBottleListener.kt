/*
 * Takes the label text entered in the gas cylinder dialog and, if it is not empty, updates the
 * RFID of the activity's current stock record.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.AirBottleDialog

/**
 * @description 录入气瓶标签后更新 RFID
 */
internal class AirBottleListener(private val activity: ChemicalLabelingActivity) : AirBottleDialog.ILintDate {

    override fun onLintDate(cont: String) {
        if (cont.isNotEmpty()) {
            activity.updateRfid(activity.mData.stockDetailsId, cont)
        }
    }
}
