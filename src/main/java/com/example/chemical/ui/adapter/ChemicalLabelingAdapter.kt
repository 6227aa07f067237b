/*
 * Draws QueryTwoListBean items as selectable item_chemical_labeling rows with name, tag code, RFID
 * code, specification and owner. The item's type flag switches the whole row between highlighted
 * and plain colors. The text is then filled the same way in either state.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.QueryTwoListBean

/**
 * 二级页面
 */
class ChemicalLabelingAdapter(private val ct: Context) :
    BaseQuickAdapter<QueryTwoListBean, BaseViewHolder>(R.layout.item_chemical_labeling) {
    override fun convert(holder: BaseViewHolder, item: QueryTwoListBean) {
        // The highlight sets the cont background to purple_ff54a2ea and turns all five text views
        // white. The plain branch restores a white background and black text, so both branches
        // must list the same views.
        if (item.type) {//选中状态
            holder.setBackgroundResource(R.id.cont, R.color.purple_ff54a2ea)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.tagCode, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.rfidCode, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.specNum, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.belongName, ContextCompat.getColor(ct, R.color.white))
            
        } else {//未选中状态
            holder.setBackgroundResource(R.id.cont, R.color.white)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.tagCode, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.rfidCode, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.specNum, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.belongName, ContextCompat.getColor(ct, R.color.black))
        }
        holder.setText(R.id.chemicalName, item.chemicalName)
        holder.setText(R.id.tagCode, item.tagCode)
        // A missing RFID code shows 无 (none) instead of leaving the previous row's value.
        if (item.rfidCode != null) {
            holder.setText(R.id.rfidCode, item.rfidCode)
        } else {
            holder.setText(R.id.rfidCode, "无")
        }
        // The specification reads amount, unit, then pack unit: specNum 500, specUnit ml and
        // packUnit 瓶 show "500ml/瓶".
        holder.setText(R.id.specNum, "${item.specNum}${item.specUnit}/${item.packUnit}")
        holder.setText(R.id.belongName, item.belongName)
    }
}
