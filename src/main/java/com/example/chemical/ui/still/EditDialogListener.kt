/*
 * Puts text returned by the edit dialog into edCont; a null result calls the activity's useList
 * instead.
 */
package com.example.chemical.ui.still

import com.example.chemical.weidith.EdContDialog

internal class EditDialogListener(
    private val activity: ChemicalsAlsoActivity
) : EdContDialog.IClickLit {
    override fun onClickClo(cont: String?) {
        if (cont != null) {
            activity.viewBinding.edCont.setText(cont)
        } else {
            activity.useList()
        }
    }
}
