/*
 * Shows scanned StockModel entries waiting for storage in item_chemicals_view. Each row has a
 * delete icon whose taps reach the host's child-click listener.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.rc.httpcore.bean.StockModel

/**
 * 查询化学品台账  扫码入库列表
 */
class ChemicalsAdapter(private val ct: Context) : BaseQuickAdapter<StockModel, BaseViewHolder>(R.layout.item_chemicals_view) {
    private var layersCount: List<String>? = null

    init {
        // Registering imgDelete routes its taps to BaseQuickAdapter's child click callback; the id
        // must exist in the item layout.
        addChildClickViewIds(R.id.imgDelete)

    }
    override fun convert(holder: BaseViewHolder, item: StockModel) {
        holder.setText(R.id.chemicalName, item.chemicalName)
        holder.setText(R.id.specifications, "${item.specNum}${item.specUnit}/${item.packUnit}")
        holder.setText(R.id.net_content, "${item.netContent}${item.specUnit}")
        // New items show the specification amount as net content, while existing ones show their
        // recorded netContent, both followed by specUnit.
        if (item.isNew) {
            holder.setText(R.id.net_content, "${item.specNum}${item.specUnit}")
        } else {
            holder.setText(R.id.net_content, "${item.netContent}${item.specUnit}")
        }
        holder.setText(R.id.number, item.chemicalNumber.toString())
        holder.setText(R.id.layers, item.layers.toString() + "层")
    }

    /**
     *  更新数据
     */
    fun updateData(item: Int) {
        // Builds the labels "1" up to item, so 3 gives ["1","2","3"]; 0 or less gives an empty
        // list.
        layersCount = (1..item).map { it.toString() }
    }
}
