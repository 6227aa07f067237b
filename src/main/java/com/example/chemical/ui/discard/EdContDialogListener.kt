/*
 * Puts the remark returned by the edit dialog into edCont; a null result reloads the activity's
 * stock details instead.
 */
package com.example.chemical.ui.discard

import com.example.chemical.weidith.EdContDialog

/**
 * @Description : 备注输入弹窗回调
 */
class EdContDialogListener(private val activity: WasteChemicalsActivity) : EdContDialog.IClickLit {

    override fun onClickClo(cont: String?) {
        if (cont != null){
            activity.viewBinding.edCont.setText(cont)
        }else{
            activity.stockDetailsList()
        }
    }

}
