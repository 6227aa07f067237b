/*
 * Binds a ReturnDetailsBean row into the shared item_use_list layout and reuses that layout's view
 * ids for other fields. chemicalPurity shows tagCode, chemicalNumber shows belongName, and
 * cabinetName_doorName shows the expiry time with its status. The item's type flag picks the row
 * colours. expireStatus can then override the expiry text colour.
 */
package com.example.chemical.ui.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.ReturnDetailsBean

class WasteChemicalsAdapter(private val ct: Context) : BaseQuickAdapter<ReturnDetailsBean, BaseViewHolder>(R.layout.item_use_list) {
    override fun convert(holder: BaseViewHolder, item: ReturnDetailsBean) {
        // type true gives a purple background with white text, and false resets to white and
        // black. Both branches set every view, because holders are recycled.
        if (item.type) {
            holder.setBackgroundResource(R.id.cont, R.color.purple_ff54a2ea)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.chemicalPurity, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.surplus, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.chemicalNumber, ContextCompat.getColor(ct, R.color.white))
            holder.setTextColor(R.id.cabinetName_doorName, ContextCompat.getColor(ct, R.color.white))
        } else {
            holder.setBackgroundResource(R.id.cont, R.color.white)
            holder.setTextColor(R.id.chemicalName, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.chemicalPurity, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.surplus, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.chemicalNumber, ContextCompat.getColor(ct, R.color.black))
            holder.setTextColor(R.id.cabinetName_doorName, ContextCompat.getColor(ct, R.color.black))
        }
        holder.setText(R.id.chemicalName, "${item.chemicalName}")
        holder.setText(R.id.chemicalPurity, "${item.tagCode}")
        // The result reads as amount, unit, slash, pack unit, so 3, "g" and "bottle" show
        // "3g/bottle".
        holder.setText(R.id.surplus, "${item.surplus}" + "${item.specUnit}" + "/" + "${item.packUnit}")
        holder.setText(R.id.chemicalNumber, "${item.belongName}")
        // With no expireTime the expiry view is cleared.
        if (item.expireTime != null) {
            // Status 1 appends "已过期" and status 2 appends "即将过期", both in orange. Any other status
            // shows the bare time in black.
            when (item.expireStatus) {
                1 -> {
                    holder.setText(R.id.cabinetName_doorName, item.expireTime.toString() + "已过期")
                    holder.setTextColor(R.id.cabinetName_doorName, ContextCompat.getColor(ct, R.color.purple_ffff7919))
                }

                2 -> {
                    holder.setTextColor(R.id.cabinetName_doorName, ContextCompat.getColor(ct, R.color.purple_ffff7919))
                    holder.setText(R.id.cabinetName_doorName, item.expireTime.toString() + "即将过期")
                }

                else -> {
                    holder.setText(R.id.cabinetName_doorName, "${item.expireTime}")
                    holder.setTextColor(R.id.cabinetName_doorName, ContextCompat.getColor(ct, R.color.black))
                }
            }
        } else holder.setText(R.id.cabinetName_doorName, "")
    }

}
