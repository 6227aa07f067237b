/*
 * Lists ChemicalTypeBean labels in a dialog; the label view is registered as a child-click view,
 * so a tap on it reaches the owner's item-child-click listener with its position.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ChemicalTypeBean

class PackingDialogAdapter : BaseQuickAdapter<ChemicalTypeBean, BaseViewHolder>(R.layout.item_packing_dialog) {
    init {
        addChildClickViewIds(R.id.label)
    }
    override fun convert(holder: BaseViewHolder, item: ChemicalTypeBean) {
        holder.setText(R.id.label, item.label.toString())
    }
}
