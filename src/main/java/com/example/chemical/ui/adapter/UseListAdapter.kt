/*
 * Fills one stock row of item_use_list from an HxpStockWaitListBean: name, purity, remaining
 * amount with unit, number, and "cabinet-door" location.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.HxpStockWaitListBean

class UseListAdapter : BaseQuickAdapter<HxpStockWaitListBean, BaseViewHolder>(R.layout.item_use_list) {
    override fun convert(holder: BaseViewHolder, item: HxpStockWaitListBean) {
        // Only chemicalPurity is null-checked. The other fields pass through string templates, so
        // a null value shows as the text null.
        holder.setText(R.id.chemicalName, "${item.chemicalName}")
        if (item.chemicalPurity != null) {
            holder.setText(R.id.chemicalPurity, "${item.chemicalPurity}")
        } else holder.setText(R.id.chemicalPurity, "")
        holder.setText(R.id.surplus, "${item.surplus}" + "${item.specUnit}")
        holder.setText(R.id.chemicalNumber, "${item.chemicalNumber}")
        holder.setText(R.id.cabinetName_doorName, "${item.cabinetName}" + "-" + "${item.doorName}")
    }
}
