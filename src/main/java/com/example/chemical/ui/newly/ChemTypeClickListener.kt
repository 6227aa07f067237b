/*
 * Fills the activity's chemType field from a ChemicalTypeDialog pick, showing the label as text.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.ChemicalTypeDialog
import com.rc.httpcore.bean.ChemicalTypeBean

open class ChemTypeClickListener(private var activity: AddedChemicalsActivity) : ChemicalTypeDialog.IonClickListener {
    override fun onClick(data: ChemicalTypeBean) {
        activity.viewBinding.chemType.setText(data.label.toString())
        // The value goes in the tag rather than the text, so the shown label and the stored value
        // can differ.
        activity.viewBinding.chemType.tag = data.value.toString()
    }
}
