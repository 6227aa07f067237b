/*
 * Renders the chemical ledger query list, binding each HxpStockWaitListBean to item_inquiry. The
 * row shows name, CAS number, category name, level name, purity, remaining amount with its unit,
 * and count.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.HxpStockWaitListBean

/**
 * 查询化学品台账列表
 */
class InquiryItemAdapter : BaseQuickAdapter<HxpStockWaitListBean, BaseViewHolder>(R.layout.item_inquiry) {
    override fun convert(holder: BaseViewHolder, item: HxpStockWaitListBean) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        // Logs the row's adapter position with its CAS number through RcLog on every bind, and
        // does the same with purity further down.
        RcLog.info("===" + holder.adapterPosition.toString() + "====" + item.casNum)
        // A null value clears the view's text.
        if (item.casNum != null) {
            holder.setText(R.id.casNum, item.casNum.toString())
        } else holder.setText(R.id.casNum, "")
        holder.setText(R.id.chemicalCategoryName, item.chemicalCategoryName.toString())
        holder.setText(R.id.chemicalLevelName, item.chemicalLevelName.toString())
        RcLog.info("===" + holder.adapterPosition.toString() + "====" + item.chemicalPurity)
        if (item.chemicalPurity != null) holder.setText(R.id.chemicalPurity, item.chemicalPurity.toString()) else holder.setText(R.id.chemicalPurity, "")
        // The remaining amount is printed straight before its unit, so surplus 20 and specUnit g
        // give "20g".
        holder.setText(R.id.surplus, "${item.surplus}${item.specUnit}")
        holder.setText(R.id.chemicalNumber, item.chemicalNumber.toString())
    }
}
