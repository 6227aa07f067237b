/*
 * Copies the label of the packing type chosen in PackingDialog into the activity's packUnit field.
 */
package com.example.chemical.ui.newly

import com.example.chemical.weidith.PackingDialog
import com.rc.httpcore.bean.ChemicalTypeBean

class PackingClickListener(private val activity: AddedChemicalsActivity ) : PackingDialog.IonClickListener {
    override fun onClick(model: ChemicalTypeBean) {

        activity.viewBinding.packUnit.setText(model.label)
    }
}
