/*
 * Detects the soft keyboard from global layout changes on the root view and, when it is up over an
 * EditText, sets mHandleScanEvent on the activity.
 */
package com.example.chemical.ui.newly

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.RelativeLayout

class KeyboardLayoutListener(
    private val rootView: RelativeLayout,
    private val activity: AddedChemicalsActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleThreshold = 100

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val totalHeight = rootView.height

        // A gap of more than 100 px between the view height and the visible bottom is taken as the
        // keyboard being shown.
        if (totalHeight - rect.bottom > visibleThreshold) {
            val currentFocus: View? = activity.currentFocus
            if (currentFocus is EditText) {
                activity.mHandleScanEvent = true
            }
        }
    }
}
