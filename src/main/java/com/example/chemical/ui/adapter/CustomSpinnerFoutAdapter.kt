package com.example.chemical.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.example.chemical.R

/**
 * Spinner adapter of the whole-bottle choice of a use row: each option is a custom_spinner_item text view.
 */
class CustomSpinnerFoutAdapter(context: Context, list: List<String>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner_item, list) {
    init {
        setDropDownViewResource(R.layout.custom_spinner_item)
    }
}
