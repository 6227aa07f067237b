/*
 * Collects free text from ed_cont_two_dialog. The comt button reads edCont, dismisses, then sends
 * the text to onClickClo. A main-thread timer dismisses after 15000 ms with no callback, and
 * onStop removes that timer.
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
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import com.example.chemical.R

class EdContTwoDialog(private val ct: Context,private var iLint: IClickLit) :Dialog(ct) {

    interface IClickLit {
        fun onClickClo(content: String?)
    }

    private val mHandler = Handler(Looper.getMainLooper())
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ed_cont_two_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.comt).setOnClickListener {
            // Always a string, empty when nothing was typed, even though the callback accepts
            // null.
            var edContent=findViewById<EditText>(R.id.edCont).text.toString()
            dismiss()
            iLint.onClickClo(edContent)
        }

        // Closes automatically 15 seconds after onCreate, even while input is under way.
        mHandler.postDelayed({ dismiss() },15000)

    }

    override fun onStop() {
        super.onStop()
        // Clears the pending auto-dismiss so it cannot fire after the dialog has stopped.
        mHandler.removeCallbacksAndMessages(null)
    }

}
