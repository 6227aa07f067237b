/*
 * Binds an early-warning notice row and labels its operate button by notice status. As a side
 * effect, binding also sets the item's solve flag.
 */
package com.example.chemical.ui.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.EarlyWarningListBean

class WarningEventsAdapter(private var ct: Context) :
  BaseQuickAdapter<EarlyWarningListBean, BaseViewHolder>(R.layout.item_warning_notice) {
  init {
    // Registers operate as a child-click view, so the adapter's child-click listener fires when it
    // is tapped.
    addChildClickViewIds(R.id.operate)
  }

  override fun convert(holder: BaseViewHolder, item: EarlyWarningListBean) {
    holder.setText(R.id.warnTime, "${item.warnTime}")
    holder.setText(R.id.warnContent, "${item.warnContent}")
    // solve is true only when noticeStatus is 0 and isHandlePeople is false. Code reading solve
    // sees the value from the item's latest bind.
    when (item.noticeStatus) {
      0 -> {
        if (item.isHandlePeople) {
            holder.setText(R.id.operate, "处理")
            item.solve=false
        } else {
            holder.setText(R.id.operate, "详情")
            item.solve=true
        }
      }
      else -> {
        holder.setText(R.id.operate, "详情")
          item.solve=false
      }
    }
  }


}
