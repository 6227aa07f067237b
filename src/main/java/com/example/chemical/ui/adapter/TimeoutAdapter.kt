/*
 * Binds ChemicalExpire items into expiry-list rows: name, tag code prefixed with a dash, optional
 * position, owner, spec, remaining amount and expiry time.
 */
package com.example.chemical.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.apk.ChemicalExpire

class TimeoutAdapter : BaseQuickAdapter<ChemicalExpire, BaseViewHolder>(R.layout.item_timeout) {
    override fun convert(holder: BaseViewHolder, item: ChemicalExpire) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        holder.setText(R.id.tagCode, "-${item.tagCode}")

        // Visibility is set in both branches, so a recycled row shows or hides position according
        // to its own item; a null position collapses the view with GONE.
        if (item.position != null) {
            holder.setText(R.id.position, item.position.toString())
            holder.getView<TextView>(R.id.position).visibility = View.VISIBLE
        } else {
            val normsNum: TextView =  holder.getView(R.id.position)
            normsNum.visibility = View.GONE
        }

        // A null owner gives empty text instead of the label followed by null.
        if (item.belongName != null) {
            holder.setText(R.id.belongName, "归属人：${item.belongName}")
        } else holder.setText(R.id.belongName, "")

        holder.setText(R.id.normsNum, "规格：${item.normsNum}")
        holder.setText(R.id.surplus, "余量：${item.surplus}")
        holder.setText(R.id.expireTime, "过期时间：${item.expireTime}")
    }
}
