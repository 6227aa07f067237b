/*
 * Binds InventoryBean stock-check records to item_inventory. The row shows identity, spec, cabinet
 * location, expiry, owner, in and out times, usage, status text and remaining amount. Quantities
 * carry the unit from specUnit, and only the expiry field changes color, driven by expireStatus.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.InventoryBean

/**
 * 盘点adapter
 */
class InventoryAdapter(private val ct: Context) : BaseQuickAdapter<InventoryBean, BaseViewHolder>(R.layout.item_inventory) {
    override fun convert(holder: BaseViewHolder, item: InventoryBean) {
        holder.setText(R.id.chemicalName, item.chemicalName)
        holder.setText(R.id.tagCode, item.tagCode)
        holder.setText(R.id.specNum, "${item.specNum}${item.specUnit}/${item.packUnit}")
        holder.setText(R.id.cabinetName, "${item.cabinetName}-${item.doorName}-${item.layers}层")
        // Without an expire time the field is emptied; with one, expireStatus decides how it
        // looks.
        if (null != item.expireTime){
            // expireStatus 1 marks the date as expired: the text turns purple_ffff7919 and gets
            // 已过期 (expired) appended. Any other status resets it to black, so a recycled expired
            // row does not stay colored.
            if (item.expireStatus == 1){
                holder.setTextColor(R.id.expireTime,ContextCompat.getColor(ct,R.color.purple_ffff7919))
                holder.setText(R.id.expireTime,"${item.expireTime}已过期")
            }else{
                holder.setTextColor(R.id.expireTime,ContextCompat.getColor(ct,R.color.black))
                holder.setText(R.id.expireTime,"${item.expireTime}")
            }
        }else{
            holder.setText(R.id.expireTime,"")
        }
        holder.setText(R.id.belongName,item.belongName)
        holder.setText(R.id.joinTime, item.joinTime)
        // Usage and surplus both take specUnit, so a usage of 5 and a surplus of 95 with ml show
        // "5ml" and "95ml".
        holder.setText(R.id.usages,"${item.usages}${item.specUnit}")
        holder.setText(R.id.outTime, item.outTime)
        holder.setText(R.id.statusStr,item.statusStr)
        holder.setText(R.id.surplus, "${item.surplus}${item.specUnit}")

    }
}
