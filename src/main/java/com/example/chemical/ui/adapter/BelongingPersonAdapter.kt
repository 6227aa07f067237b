/*
 * Binds each BelongingPersonBean to one item_belonging_person row. Its user name, account, mobile
 * number and department name each go into their own text view. The list data and refreshes come
 * from the BaseQuickAdapter base class.
 */
package com.example.chemical.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.BelongingPersonBean

/**
 * 归属人adapter
 */
class BelongingPersonAdapter : BaseQuickAdapter<BelongingPersonBean, BaseViewHolder>(R.layout.item_belonging_person) {
    override fun convert(holder: BaseViewHolder, item: BelongingPersonBean) {
        holder.setText(R.id.userName, item.userName.toString())
        holder.setText(R.id.account, item.account.toString())
        holder.setText(R.id.mobile, item.mobile.toString())
        holder.setText(R.id.deptName, item.deptName.toString())
    }
}
