/*
 * Binds StockDetailsModel rows of a dialog list and puts the scan prompt in str as the hint on the
 * row that should receive the next RFID code; taps on imgDelete reach the owner as child clicks.
 */
package com.example.chemical.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.StockDetailsModel

class LabelDialogAdapter : BaseQuickAdapter<StockDetailsModel, BaseViewHolder>(R.layout.label_dialog_rv) {
    private var isOK = false
    private val str: String = "请扫描RFID标签"

    init {
        addChildClickViewIds(R.id.imgDelete)
    }

    override fun convert(holder: BaseViewHolder, item: StockDetailsModel) {
        holder.setText(R.id.no, item.no.toString())
        holder.setText(R.id.tagCode, item.tagCode.toString())
        val rfidCode: TextView = holder.getView(R.id.rfidCode)
        rfidCode.hint = ""
        if (item.rfidCode != null) {
            rfidCode.text = item.rfidCode.toString()
        } else {
            rfidCode.text = ""
        }
        // The hint was cleared above, so recycled views drop stale hints. For example, if row 0
        // has a code and row 1 is empty, row 1 gets the hint and row 2 does not, because row 2's
        // predecessor is empty.
        if (holder.adapterPosition==0 && data.size == 1){
            rfidCode.hint = str
        } else if (holder.adapterPosition == 0 && item.rfidCode == null) {
            rfidCode.hint = str
        } else if (holder.adapterPosition > 0){
            if (data[holder.adapterPosition - 1].rfidCode != null) {
                rfidCode.hint = str
            }
        }
    }
}
