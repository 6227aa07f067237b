/*
 * Shows a weighing dialog with an optional hint image from the app config, the density text, and a
 * weight field that the host fills through IViewLint. The weight field stays disabled until
 * imgType is tapped, and that tap also calls onMovement. The dialog closes itself one minute after
 * onCreate unless onStop has removed that pending dismiss.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig

class WeighDialog(private val ct: Context,private var density:String,private var lint: IViewLint) : Dialog(ct) {

    private val mHandler: Handler

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.weigh_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        mHandler = Handler(Looper.getMainLooper())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hint image loads only when the config has weighHintPicture; its URL is
        // HttpConfig.API_BASE_IMG_URL followed by that path.
        if(ChemicalApp.confs!!.weighHintPicture!=null){
            RcLog.info("======称重示意图："+HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.weighHintPicture)
            //初始化
            val imgView = findViewById<ImageView>(R.id.imgView)//拿到imageview对象
            Glide.with(ct)
                .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.weighHintPicture) //路径
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .into(imgView)
        }

        findViewById<TextView>(R.id.density).text=density
        val weigh = findViewById<EditText>(R.id.weigh)
        weigh.isEnabled = false
        findViewById<ImageView>(R.id.imgType).setOnClickListener {
            weigh.isEnabled = true

            lint.onMovement()
        }
        // The host gets the field itself so it can write the weight into it.
        lint.weighingView(weigh)

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            dismiss()
            lint.viewCloses()
        }
        // 1000 * 60 ms is one minute. Unlike tvClose, this timed dismiss does not call viewCloses.
        mHandler.postDelayed({
                dismiss()
            }, 1000 * 60
        )

    }

    override fun onStop() {
        super.onStop()
        RcLog.info("========已经调用1")
        // Clears the pending dismiss so it cannot fire after the dialog has stopped.
        mHandler?.removeCallbacksAndMessages(null)
    }

    interface IViewLint {
        fun onTimerReply()
        fun viewCloses()
        fun onMovement()
        fun weighingView(weighingValue:EditText)

    }

}
