/*
 * Builds dropdown rows from the given strings, placing each string in R.id.text of
 * R.layout.dropdown_item.
 */
package com.example.chemical.ui.newly

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.example.chemical.R

open class SearchProducerAdapter(private var activity: AddedChemicalsActivity, list: MutableList<String>) : ArrayAdapter<String>(activity, R.layout.dropdown_item, R.id.text, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter may reuse convertView, so the size changes below are made again on
        // every call.
        val view = super.getView(position, convertView, parent)
        val text = view.findViewById<TextView>(R.id.text)
        text.textSize = 10f
        val layoutParams = text.layoutParams
        // This height is in raw pixels, not dp, so a row looks taller or shorter on screens of
        // different density.
        layoutParams.height = 30
        text.layoutParams = layoutParams
        return   view
    }
}
