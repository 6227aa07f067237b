/*
 * Binds ReturningList items into the item_use_list layout, reusing its views for tag code, spec,
 * owner and user.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ReturningList

class ReturningChemicalsAdapter : BaseQuickAdapter<ReturningList, BaseViewHolder>(R.layout.item_use_list) {
    override fun convert(holder: BaseViewHolder, item: ReturningList) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        holder.setText(R.id.chemicalPurity, item.tagCode.toString())
        // The spec reads as number, unit, slash, pack unit: specNum 500, specUnit g and packUnit
        // bottle give 500g/bottle.
        holder.setText(R.id.surplus, item.specNum.toPlainString() + item.specUnit + "/" + item.packUnit)
        holder.setText(R.id.chemicalNumber, item.belongName.toString())
        holder.setText(R.id.cabinetName_doorName, item.useName.toString())
    }
}
