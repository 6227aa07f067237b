/*
 * Collects free text from ed_cont_th_dialog. Pressing comt reads edCont, dismisses, then hands the
 * text to onClickClo. A main-thread timer closes the dialog after 15000 ms without calling the
 * listener, and onStop cancels it.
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

class EdContThDialog(private val ct: Context,private var iLint:IClickLit)  :Dialog(ct) {
    interface IClickLit {
        fun onClickClo(content: String?)
    }

    private val mHandler = Handler(Looper.getMainLooper())

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.ed_cont_th_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.comt).setOnClickListener {
            // The value is never null, because an empty field yields an empty string.
            var edContent=findViewById<EditText>(R.id.edCont).text.toString()
            dismiss()
            iLint.onClickClo(edContent)
        }

        // Closes automatically 15 seconds after onCreate, regardless of typing in progress.
        mHandler.postDelayed({ dismiss() },15000)
    }
    override fun onStop() {
        super.onStop()
        // Removes the pending timeout so it cannot run once the dialog has stopped.
        mHandler.removeCallbacksAndMessages(null)
    }
}
