/*
 * Fills one use-ledger list row from a UseLedgerListBean for a BaseQuickAdapter list built on the
 * item_use_ledger layout. The adapter calls convert for each bound position, and convert writes
 * every view in the row on each call. Timestamps are split into a date part and a time part shown
 * in two views. useStatus decides whether the return-time block or the status text is visible.
 */
package com.example.chemical.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.core.log.RcLog
import com.rc.httpcore.bean.UseLedgerListBean

/**
 * Binds one use-ledger row. An optional field that is null clears its view, so a recycled holder
 * shows nothing of the row it showed before.
 */
class UseLedgerAdapter : BaseQuickAdapter<UseLedgerListBean, BaseViewHolder>(R.layout.item_use_ledger) {
    override fun convert(holder: BaseViewHolder, item: UseLedgerListBean) {
        holder.setText(R.id.chemicalName, item.chemicalName)
        holder.setText(R.id.tagCode, item.tagCode)
        if (item.collectTime != null) {
            RcLog.info("==带归还清单 " + item.collectTime)
            // The string is split at every space: part 0 goes to collectTime and part 1 to times,
            // so "D T" shows "D" and "T" in two views, and any third part is dropped.
            val split = item.collectTime.split(" ")
            val collectTime = split[0]
            val times = split[1]
            holder.setText(R.id.collectTime, collectTime)
            holder.setText(R.id.times, times)
        } else {
            holder.setText(R.id.collectTime, "")
            holder.setText(R.id.times, "")
        }
        holder.setText(R.id.createByName, item.createByName)
        // The view is cleared unless both names are present.
        if (item.outOneUserName != null && item.outTwoUserName != null) {
            // The two names are joined with a hyphen, so "A" and "B" show as "A-B".
            holder.setText(R.id.outOneUserName, item.outOneUserName + "-" + item.outTwoUserName)
        } else holder.setText(R.id.outOneUserName, "")
        if (item.collectStockNum != null) {
            // Amount and unit are concatenated with no separator, so 5 and "ml" show as "5ml".
            holder.setText(R.id.surplus, "${item.collectStockNum}" + "${item.specUnit}")
        } else holder.setText(R.id.surplus, "")
        // Status 0 shows the lintc block with the return time and hides wholeBottle; any other
        // status swaps them and shows statusStr.
        if (item.useStatus == 0) {
            // Both visibilities are set in each branch, because a recycled holder may still carry
            // the other status's layout.
            holder.getView<LinearLayout>(R.id.lintc).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.wholeBottle).visibility = View.GONE
           if(item.returnTime!=null){
               RcLog.info("==带归还清单 " + item.returnTime)
               // Uses the same split as collectTime: the date goes to returnTime and the time to
               // returnTimeTwo.
               val split = item.returnTime!!.split(" ")
               val returnTime = split[0]
               val times = split[1]
               holder.setText(R.id.returnTime, returnTime)
               holder.setText(R.id.returnTimeTwo, times)
           } else {
               holder.setText(R.id.returnTime, "")
               holder.setText(R.id.returnTimeTwo, "")
           }

        } else {
            holder.getView<LinearLayout>(R.id.lintc).visibility = View.GONE
            holder.getView<TextView>(R.id.wholeBottle).visibility = View.VISIBLE
            // A null statusStr shows as empty text.
            holder.setText(R.id.wholeBottle, item.statusStr ?: "")
        }
        if (item.backUser != null) {
            // The template turns any non-null backUser into its string form.
            holder.setText(R.id.backUser, "${item.backUser}")
        } else holder.setText(R.id.backUser, "")
        if (item.backOneUserName != null && item.backTwoUserName != null) {
            holder.setText(R.id.backUserName, item.backOneUserName + "-" + item.backTwoUserName)
        } else holder.setText(R.id.backUserName, "")
        if (item.useAmount != null) {
            // The used amount and its unit go into the view whose id is useStatus.
            holder.setText(R.id.useStatus, "${item.useAmount}" + "${item.specUnit}")
        } else holder.setText(R.id.useStatus, "")
    }
}
