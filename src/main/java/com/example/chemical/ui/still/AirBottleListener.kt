/*
 * Passes a non-empty code from the dialog to updateRfid for the activity's current stock item; an
 * empty code is ignored.
 */
package com.example.chemical.ui.still

import com.example.chemical.weidith.AirBottleDialog

internal class AirBottleListener(
    private val activity: ChemicalsAlsoActivity
) : AirBottleDialog.ILintDate {
    override fun onLintDate(cont: String) {
        if (cont.isNotEmpty()) {
            activity.updateRfid(activity.mDataBean.stockDetailsId, cont)
        }
    }
}
