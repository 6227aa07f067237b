/*
 * Callback for the input dialog. Non-null text is written into the search field. Null resets
 * paging to page 1 and reloads the labeling list from the start.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.EdContTwoDialog

/**
 * @description 输入内容对话框回调
 */
internal class EdContListener(private val activity: ChemicalLabelingActivity) : EdContTwoDialog.IClickLit {

    override fun onClickClo(editText: String?) {
        if (editText != null) {
            activity.viewBinding.edCont.setText(editText)
        } else {
            activity.page = 1
            // 重新查询数据
            activity.labelingData()
        }
    }
}
