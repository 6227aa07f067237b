/*
 * Handles a replacement label: a code that differs from the record's current rfidCode updates the
 * RFID, while an identical code only shows a toast.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.AirBottleNewDialog

/**
 * @description 更换标签，新标签与原标签相同时提示
 */
internal class AirBottleNewListener(private val activity: ChemicalLabelingActivity) : AirBottleNewDialog.ILintDate {

    override fun onLintDate(cont: String) {
        // The !! throws a NullPointerException if the current record has no rfidCode.
        if (activity.mData.rfidCode!! != cont) {
            activity.updateRfid(activity.mData.stockDetailsId, cont)
        } else {
            activity.showToast("更换的标签不能重复")
        }
    }
}
