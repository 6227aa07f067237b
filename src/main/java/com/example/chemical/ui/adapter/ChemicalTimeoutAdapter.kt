/*
 * Lists overdue chemicals in item_chemical_timeout, one row per ChemicalTimeoutListBean.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ChemicalTimeoutListBean

/**
 * 超时化学品列表
 */
class ChemicalTimeoutAdapter : BaseQuickAdapter<ChemicalTimeoutListBean, BaseViewHolder>(R.layout.item_chemical_timeout) {
    override fun convert(holder: BaseViewHolder, item: ChemicalTimeoutListBean) {
        // Name and tag code are joined with a dash. The spec, remaining amount and owner are
        // prefixed with the labels 规格, 余量 and 归属人.
        holder.setText(R.id.chemicalName,"${item.chemicalName}-${item.tagCode}")
        holder.setText(R.id.position,item.position.toString())
        holder.setText(R.id.normsNum,"规格：${item.normsNum}")
        holder.setText(R.id.surplus,"余量：${item.surplus}")
        holder.setText(R.id.belong,"归属人：${item.belongName}")
    }
}
