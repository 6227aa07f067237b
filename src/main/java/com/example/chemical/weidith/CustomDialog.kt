/*
 * Shows a short centered message with one of two icons and dismisses itself after 1500 ms.
 * onCreate picks the icon and posts the delayed dismissal on a main-looper Handler, and onStop
 * clears that Handler.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.example.chemical.R

class CustomDialog(
    private var ct: Context, private var types: Int,
    private var msgs: String?
) :
    Dialog(ct) {
    private var mHandler = Handler(Looper.getMainLooper())

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val msg = findViewById<TextView>(R.id.msg)
        val imgA = findViewById<ImageView>(R.id.imgA)
        val imgB = findViewById<ImageView>(R.id.imgB)
        // 1 shows imgB and 2 shows imgA. Any other value leaves both icons as the layout sets
        // them.
        when (types) {
            1 -> {
                imgB.visibility = View.VISIBLE
            }
            2 -> {
                imgA.visibility = View.VISIBLE
            }
        }
        // String templating turns a null msgs into the text "null".
        msg.text = "$msgs"
        mHandler.postDelayed({
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }, 1500)
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending dismissal if the dialog stops before 1500 ms have passed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
