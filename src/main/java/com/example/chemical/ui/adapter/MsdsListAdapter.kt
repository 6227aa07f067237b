package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.MsdsListBean

class MsdsListAdapter(private val ct : Context) : BaseQuickAdapter<MsdsListBean, BaseViewHolder>(R.layout.item_msds_list) {
    override fun convert(holder: BaseViewHolder, item: MsdsListBean) {
        holder.setText(R.id.name, item.name.toString())
        // type chooses the style: white text on bg_sou_suo_tow, otherwise black on
        // bg_sou_suo_tow_tou. Both branches set colour and background so a recycled row never
        // keeps the other style.
        if (item.type) {
            holder.setTextColor(R.id.name, ContextCompat.getColor(ct, R.color.white))
            holder.setBackgroundResource(R.id.name, R.drawable.bg_sou_suo_tow)
        } else {
            holder.setTextColor(R.id.name, ContextCompat.getColor(ct, R.color.black))
            holder.setBackgroundResource(R.id.name, R.drawable.bg_sou_suo_tow_tou)
        }
    }
}
