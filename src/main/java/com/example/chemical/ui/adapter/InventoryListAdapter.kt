/*
 * Shows HxpStockWaitListBean entries as selectable rows for choosing chemicals to stock-check.
 * Each bind first applies selected or plain colors from the item's type flag. It then fills name,
 * CAS number, purity, specification, owner and available amount. The owner and amount are derived
 * from other fields rather than copied.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.HxpStockWaitListBean

/**
 * 盘点化学品选择列表
 */
class InventoryListAdapter(private val ct: Context) : BaseQuickAdapter<HxpStockWaitListBean, BaseViewHolder>(R.layout.item_inventory_list) {
    override fun convert(holder: BaseViewHolder, item: HxpStockWaitListBean) {
        // Both branches touch the cont background and the same six text views, so a recycled row
        // is fully repainted either way.
        if (item.type) {//选中状态
            holder.setBackgroundResource(R.id.cont, R.color.purple_ff54a2ea)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.casNum, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.chemicalPurity, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.specifications, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.belonging_person, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.applyNum, ContextCompat.getColor(ct, R.color.white))
        } else {//未选中状态
            holder.setBackgroundResource(R.id.cont, R.color.white)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.casNum, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.chemicalPurity, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.specifications, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.belonging_person, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.applyNum, ContextCompat.getColor(ct, R.color.black))
        }
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        if (item.casNum != null) holder.setText(R.id.casNum, item.casNum.toString()) else holder.setText(R.id.casNum, "")
        if (item.chemicalPurity != null) holder.setText(R.id.chemicalPurity, item.chemicalPurity.toString()) else holder.setText(R.id.chemicalPurity, "")
        // This specification uses normsNum, normsUnit and applyUnit, so 500, ml and 瓶 give
        // "500ml/瓶".
        holder.setText(R.id.specifications, "${item.normsNum}${item.normsUnit}/${item.applyUnit}")
        //归属人字段
        if (item.topicGroup) {//课题组长
            holder.setText(R.id.belonging_person, item.topicGroupName.toString())
        } else {//非组长
            holder.setText(R.id.belonging_person, item.applyUserName.toString())
        }
        //可用余量字段
        holder.setText(R.id.applyNum, "${item.applyNum.minus(item.stockNum!!.toBigDecimal())}")

    }
}
