/*
 * Shows one row per layer number in the item_cabinet_door layout, so 3 is drawn as "3层" (layer 3).
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R

/**
 *  门层数
 */
class DoorStoreyAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_cabinet_door) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.cont, "$item"+"层")
    }

}
