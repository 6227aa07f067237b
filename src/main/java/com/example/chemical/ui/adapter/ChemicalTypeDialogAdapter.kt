package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ChemicalTypeBean

class ChemicalTypeDialogAdapter : BaseQuickAdapter<ChemicalTypeBean, BaseViewHolder>(R.layout.chemical_type_dialog_rv) {
    init {
        // Taps on the label go to the child click listener, which picks the category.
        addChildClickViewIds(R.id.label)
    }

    override fun convert(holder: BaseViewHolder, item: ChemicalTypeBean) {
        holder.setText(R.id.label, item.label.toString())
    }
}
