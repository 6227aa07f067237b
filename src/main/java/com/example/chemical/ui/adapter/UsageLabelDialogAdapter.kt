/*
 * Binds each ChemistryBean in a dialog list, showing name, code, remaining amount, spec and
 * duration, plus a 否/是 spinner that writes the whole-bottle choice back into the item's allBottle.
 * Delete icons are registered as child-click views, so their taps reach the owner with the row
 * position.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.R
import com.example.chemical.utils.ConversionUtils
import com.rc.httpcore.bean.ChemistryBean

class UsageLabelDialogAdapter(private val ct: Context) : BaseQuickAdapter<ChemistryBean, BaseViewHolder>(R.layout.item_usage_label_dialog) {
    init {
        addChildClickViewIds(R.id.imgDelete)
    }

    /**
     * Order matters: index 0 ("否") and index 1 ("是") match allBottle false and true below.
     */
    private val spinnerArray = listOf("否","是")

    override fun convert(holder: BaseViewHolder, item: ChemistryBean) {
        holder.setText(R.id.chemicalName, item.chemicalName.toString())
        holder.setText(R.id.code, item.code.toString())

        // With a weight present and unit g, the remainder is weigh minus packNum, so 120 minus 20
        // gives 100g; for ml, that gram figure goes through gramsToMilliliters with
        // chemicalDensity; otherwise surplus is shown as stored.
        if (item.weigh != null) {
            if (item.specUnit.equals("g")) {
                holder.setText(R.id.surplus,"${item.weigh!!.subtract(item.packNum)}${item.specUnit}")
            } else if (item.specUnit.equals("ml")) {
                holder.setText(R.id.surplus,"${ConversionUtils.gramsToMilliliters(item.weigh!!.subtract(item.packNum), item.chemicalDensity)}${item.specUnit}")
            } else {
                holder.setText(R.id.surplus,"${item.surplus}${item.specUnit}")
            }
        } else {
            holder.setText(R.id.surplus,"${item.surplus}${item.specUnit}")
        }

        holder.setText(R.id.spec, item.spec.toString())
        holder.setText(R.id.duration, item.duration.toString())
        // 《下拉款》
        val sPinner = holder.getView<Spinner>(R.id.sPinner)
        // Each bind creates a new spinner adapter and listener and restores the selection from
        // the item's allBottle value.
        sPinner.adapter = CustomSpinnerFoutAdapter(ct,spinnerArray)
        sPinner.setSelection(if (item.allBottle) 1 else 0)
        sPinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val chat = parent?.getItemAtPosition(position)
                // The choice is stored on the item itself, and any label other than 否 counts as
                // true; because the same mapping restores the selection, a callback for the
                // initial selection leaves allBottle unchanged.
                item.allBottle = chat.toString() != "否"
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 空实现
            }
        }

    }
}
