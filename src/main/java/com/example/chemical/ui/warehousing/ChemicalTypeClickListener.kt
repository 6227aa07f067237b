/*
 * Shows the chosen chemical type in the activity's value field. The label becomes the text, and
 * the value is kept in the view's tag.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.ChemicalTypeDialog
import com.rc.httpcore.bean.ChemicalTypeBean

class ChemicalTypeClickListener(private val activity: WarehousingActivity) : ChemicalTypeDialog.IonClickListener {
    override fun onClick(data: ChemicalTypeBean) {
        activity.viewBinding.value.setText(data.label.toString())
        activity.viewBinding.value.tag = data.value.toString()
    }
}
