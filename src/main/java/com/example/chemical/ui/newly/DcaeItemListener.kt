/*
 * Hands the ChemicalSearchBean chosen in a DcaeDialog straight to the activity's upView and keeps
 * no state of its own.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.DcaeDialog
import com.rc.httpcore.bean.ChemicalSearchBean

open class DcaeItemListener(private var activity: AddedChemicalsActivity) : DcaeDialog.IonItemClick {
    override fun onItem(chemicalSearchBean: ChemicalSearchBean) {
        activity.upView(chemicalSearchBean)
    }
}
