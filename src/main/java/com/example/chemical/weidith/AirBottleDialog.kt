/*
 * Shows a centered, untitled dialog that collects one line of text and hands it to the ILintDate
 * callback. The confirm button passes the trimmed, non-blank input and dismisses, and the close
 * button only dismisses. A main-looper handler dismisses the dialog 15 seconds after onCreate, and
 * onStop clears that handler's queue.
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
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.example.chemical.R

class AirBottleDialog(private val ct: Context, private val lintDate: ILintDate) : Dialog(ct) {
    interface ILintDate {
        fun onLintDate(cont: String)
    }

    private var mHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.air_bottle_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        mHandler = Handler(Looper.getMainLooper());
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.findViewById<Button>(R.id.butClos).setOnClickListener {
            dismiss()
        }
        this.findViewById<Button>(R.id.butDetermine).setOnClickListener {
            // Surrounding whitespace is trimmed, so input made only of spaces counts as empty and
            // leaves the dialog open.
            val editText = this.findViewById<EditText>(R.id.cont).text.toString().trim();
            if (editText.isEmpty()) {
                return@setOnClickListener
            }
            lintDate.onLintDate(editText)
            dismiss()
        }
        mHandler.postDelayed(object :Runnable{
            override fun run() {
                this@AirBottleDialog.dismiss()
            }
        }, 15000);
    }

    override fun onStop() {
        super.onStop()
        // Dropping every pending message keeps the 15-second dismiss from running once the dialog
        // has stopped.
        mHandler?.removeCallbacksAndMessages(null)

    }
}
