/*
 * Follows the same flow as AirBottleDialog but with its own layout. When rfids is non-null, it is
 * written into the rfids TextView. A raw sound resource is then passed to
 * MediaPlayerHelper.playRawMp3 during onCreate. Confirming sends the trimmed, non-blank input to
 * ILintDate and dismisses, while blank input does nothing. A main-looper handler auto-dismisses
 * the dialog after 15 seconds, and onStop removes its pending callbacks.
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
import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.utils.MediaPlayerHelper

class AirBottleNewDialog(private val ct: Context,private val rfids: String?, private val lintDate: ILintDate) : Dialog(ct) {
    interface ILintDate {
        fun onLintDate(cont: String)
    }

    private var mHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.air_bottle_new_dialog)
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
        // When rfids is null, the TextView keeps whatever text the layout gives it.
        if(rfids!=null){
            this.findViewById<TextView>(R.id.rfids).text=rfids
        }
        this.findViewById<Button>(R.id.butDetermine).setOnClickListener {
            val editText = this.findViewById<EditText>(R.id.cont).text.toString().trim();
            if (editText.isEmpty()) {
                return@setOnClickListener
            }
            lintDate.onLintDate(editText)
            dismiss()
        }
        // The sound is started before the timeout is posted, once per onCreate, which runs when
        // the dialog is first shown.
        MediaPlayerHelper.playRawMp3(ct,R.raw.xinrfidbiaoqian)
        mHandler.postDelayed(object :Runnable{
            override fun run() {
                this@AirBottleNewDialog.dismiss()
            }
        }, 15000);

    }

    override fun onStop() {
        super.onStop()
        // Clearing the queue here keeps the delayed dismiss from firing after the dialog stops.
        mHandler?.removeCallbacksAndMessages(null)

    }
}
