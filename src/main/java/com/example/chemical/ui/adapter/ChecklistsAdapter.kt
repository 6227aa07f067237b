/*
 * Fills one item_checklists row per UseLedgerListBean of the chemical usage ledger. The row shows
 * names, tag code, location, collection time, collector, quantity, the two out-people and
 * duration. The useStatus code picks both the status text and its color. Optional fields are
 * written in both branches, so recycled rows are cleared.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.UseLedgerListBean

/**
 * 查询化学品使用台账
 */
class ChecklistsAdapter(private val ct: Context) :
    BaseQuickAdapter<UseLedgerListBean, BaseViewHolder>(R.layout.item_checklists) {
    override fun convert(holder: BaseViewHolder, item: UseLedgerListBean) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        holder.setText(R.id.tagCode, item.tagCode.toString())
        // Location joins cabinet, door and layer: cabinet A, door 2 and layer 3 give "A-2-3层" (层
        // means layer).
        holder.setText(R.id.cabinetName, "${item.cabinetName}-${item.doorName}-${item.layers}层")
        if (null!=item.collectTime){
            holder.setText(R.id.collectTime, item.collectTime.toString())
        }else{
            holder.setText(R.id.collectTime, "")
        }
        holder.setText(R.id.createByName, item.createByName.toString())
        holder.setText(R.id.collectStockNum, "${item.collectStockNum}${item.specUnit}")
        // The pair is shown as "one-two" only when both names are present; if either is null the
        // field is emptied.
        if (null != item.outOneUserName && null != item.outTwoUserName) {
            holder.setText(R.id.outOneName, "${item.outOneUserName}-${item.outTwoUserName}")
        } else {
            holder.setText(R.id.outOneName, "")
        }
        holder.setText(R.id.duration, item.duration.toString())
        // Status 1 shows 待归还 (awaiting return) in black and 2 shows 超时未归还 (overdue, not returned)
        // in purple_FFFF8C11. Any other code shows a blank in black, so the color is reset on
        // every bind.
        when (item.useStatus) {
            1 -> {
                holder.setTextColor(R.id.status, ContextCompat.getColor(ct, R.color.black))
                holder.setText(R.id.status, "待归还")
            }
            2 -> {
                holder.setTextColor(R.id.status, ContextCompat.getColor(ct, R.color.purple_FFFF8C11))
                holder.setText(R.id.status, "超时未归还")
            }
            else -> {
                holder.setTextColor(R.id.status, ContextCompat.getColor(ct, R.color.black))
                holder.setText(R.id.status, " ")
            }
        }

    }
}
