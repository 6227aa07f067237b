package com.example.chemical.ui.discard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.support.KioskRule

/** Lays a list out on a 1000 x 2000 px screen area, as a frame would, so that its rows exist. */
private fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 2000)
}

/** The rows a list shows, each as the texts it shows joined by " | ". */
fun KioskRule.rows(list: RecyclerView): List<String> {
    list.layOut()
    return (0 until list.childCount).map { shownText(list.getChildAt(it)).joinToString(" | ") }
}

/** A tap on the view id (or the whole row when id is 0) of the row at position. */
fun KioskRule.tapRow(list: RecyclerView, position: Int, id: Int = 0) {
    list.layOut()
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == 0) row else row.findViewById<View>(id)).performClick()
    idle()
}
