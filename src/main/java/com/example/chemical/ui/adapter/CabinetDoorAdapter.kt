/*
 * Renders RuleBean cabinets as selectable rows in item_cabinet_door. The bean's own type flag, set
 * by whoever owns the list, decides whether a row is drawn as selected.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.RuleBean

/**
 * 库柜门adapter  左侧
 */
class CabinetDoorAdapter(private val ct: Context) :
    BaseQuickAdapter<RuleBean, BaseViewHolder>(R.layout.item_cabinet_door) {
    override fun convert(holder: BaseViewHolder, item: RuleBean) {
        // Selected rows get white text on the purple_ff54a2ea background, and unselected rows get
        // black text on white. Both branches set color, background and text, so a recycled view
        // never keeps the previous row's style.
        if(item.type){//选中状态
            holder.setTextColor(R.id.cont,ContextCompat.getColor(ct,R.color.white))
            holder.setBackgroundResource(R.id.cont,R.color.purple_ff54a2ea)
            holder.setText(R.id.cont, item.cabinetName.toString())
        }else{//未选中状态
            holder.setTextColor(R.id.cont,ContextCompat.getColor(ct,R.color.black))
            holder.setBackgroundResource(R.id.cont,R.color.white)
            holder.setText(R.id.cont, item.cabinetName.toString())
        }
    }
}
