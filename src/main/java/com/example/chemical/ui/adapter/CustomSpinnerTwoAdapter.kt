package com.example.chemical.ui.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.example.chemical.R

/**
 * Spinner adapter of the filter spinners of the lists and ledgers: each option is a custom_spinner_tow_item text view.
 */
class CustomSpinnerTwoAdapter(context: Context, list: MutableList<String>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner_tow_item, list) {
    init {
        setDropDownViewResource(R.layout.custom_spinner_tow_item)
    }
}
