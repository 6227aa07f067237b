package com.example.chemical.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.example.chemical.R

/**
 * Spinner adapter of the label dialog's layer spinner: each option is a custom_spinner_item text view.
 */
class CustomSpinnerAdapter(context: Context, list: MutableList<String>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner_item, list) {
    init {
        setDropDownViewResource(R.layout.custom_spinner_item)
    }
}
