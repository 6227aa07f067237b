/*
 * Shows each ChemicalWarnInfoBean as a card with name and norms, applied and in-stock counts,
 * owner, deadline, and a stock badge styled by isStock. All text is built in convert from labelled
 * string templates.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ChemicalWarnInfoBean

class NotReceivedAdapter(private val ct: Context): BaseQuickAdapter<ChemicalWarnInfoBean, BaseViewHolder>(R.layout.item_not_received) {
    override fun convert(holder: BaseViewHolder, item: ChemicalWarnInfoBean) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        holder.setText(R.id.normsNum, item.normsNum.toString())
        holder.setText(R.id.number, "数量：${item.applyNum}")
        holder.setText(R.id.expireTime, "已入库数量：${item.inStockNum}")

        // Both branches set the background and the text, so a recycled row never keeps the other
        // badge; false shows the overdue-not-stocked label.
        if (item.isStock) {
            holder.setBackgroundResource(R.id.isStock, R.drawable.bg_ruku_two)
            holder.setText(R.id.isStock, "已入库")
        } else {
            holder.setBackgroundResource(R.id.isStock, R.drawable.bg_ruku)
            holder.setText(R.id.isStock, "超期未入库")
        }

        holder.setText(R.id.belong, "归属人：${item.belongName}")
        holder.setText(R.id.expire, "入库期限：${item.createTime}")

    }
}
