/*
 * Handles a replacement code from the dialog: a code that differs from the current rfidCode goes
 * to updateRfid, and an identical one raises a toast.
 */
package com.example.chemical.ui.still

import com.example.chemical.weidith.AirBottleNewDialog

internal class AirBottleNewListener(
    private val activity: ChemicalsAlsoActivity
) : AirBottleNewDialog.ILintDate {
    override fun onLintDate(cont: String) {
        // rfidCode must be set here, or the !! throws.
        if (activity.mDataBean.rfidCode!! != cont) {
            activity.updateRfid(activity.mDataBean.stockDetailsId, cont)
        } else {
            activity.showToast("更换的标签不能重复")
        }
    }
}
