/*
 * Binds each QueryTwoListBean into a usage-detail row of tag code, spec, remaining amount, owner,
 * storage place and status.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.QueryTwoListBean

class UesItemDetail : BaseQuickAdapter<QueryTwoListBean, BaseViewHolder>(R.layout.item_ues_details) {
    /**
     * Spec and surplus use plain decimals plus units, so specNum 500, specUnit g and packUnit
     * bottle give 500g/bottle; storage joins cabinet, door and layer, so A, 2 and 3 give A-2-3层.
     */
    override fun convert(holder: BaseViewHolder, item: QueryTwoListBean) {
        // 标签编码
        holder.setText(R.id.tagCode, item.tagCode.toString())
        // 规格
        holder.setText(R.id.specNum,item.specNum.toPlainString() + item.specUnit + "/" + item.packUnit)
        // 剩余
        holder.setText(R.id.surplus,item.surplus.toPlainString() + item.specUnit)
        // 所属人
        holder.setText(R.id.belongName,item.belongName.toString())
        // 所在位置
        holder.setText(R.id.storage,item.cabinetName + "-" + item.doorName + "-" + item.layers + "层")
        // The status text is set only when statusStr is present, and cleared otherwise.
        if (item.statusStr != null) {
            holder.setText(R.id.statusStr, item.statusStr.toString())
        } else holder.setText(R.id.statusStr, "")
    }

}
