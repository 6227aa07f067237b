/*
 * Fills the chemical-name search popup from ChemicalSearchBean results, showing name, CAS number
 * and purity.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ChemicalSearchBean

/**
 * 化学品名称搜索弹出框
 */
class DcaeDialogAdapter : BaseQuickAdapter<ChemicalSearchBean, BaseViewHolder>(R.layout.chemical_search_rv) {
    override fun convert(holder: BaseViewHolder, item: ChemicalSearchBean) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        // When casNum or purity is null, the view's text is cleared.
        if (item.casNum != null) {
            holder.setText(R.id.casNum, item.casNum.toString())
        } else {
            holder.setText(R.id.casNum, "")
        }
        // An empty string is written rather than skipping the call, because holders are recycled
        // and would otherwise show the previous result's purity.
        if (item.chemicalPurity != null) holder.setText(R.id.chemicalPurity, item.chemicalPurity.toString()) else holder.setText(R.id.chemicalPurity, "")
    }
}
