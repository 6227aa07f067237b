/*
 * Shows two people side by side, taking name and photo from the first two entries of
 * mDoubleDialogBean. During onCreate the caller fills the tvView text through onUpView. Photos
 * load through Glide from HttpConfig.API_BASE_IMG_URL followed by each entry's urls path.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.R
import com.example.chemical.ui.DoubleDialogBean
import com.rc.httpcore.HttpConfig

/**
 * mDoubleDialogBean needs at least two entries, because indexes 0 and 1 are read without a check
 * in onCreate.
 */
class DoublePeopleDialog(val ct: Context, val mDoubleDialogBean: List<DoubleDialogBean>, private var iClickLit: IClickLit) : Dialog(ct) {

    private var butClos: Button? = null


    init {

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.double_people_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    /**
     * Gives the caller the dialog's text view after the layout is inflated, so the caller can set
     * its content.
     */
    interface IClickLit {
        fun onUpView(tvView: TextView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.nameA).text = mDoubleDialogBean[0].name
        findViewById<TextView>(R.id.nameB).text = mDoubleDialogBean[1].name
        val imgA = findViewById<ImageView>(R.id.imgA);
        val imgB = findViewById<ImageView>(R.id.imgB);


        val templateView: TextView = findViewById(R.id.tvView);
        iClickLit.onUpView(templateView)

        // Loads only when a path is present. With a null path the view keeps its layout image, and
        // a failed load shows the icon_zhan_wei placeholder.
        if (mDoubleDialogBean[0].urls != null) {
            Glide.with(ct)
                .load(HttpConfig.API_BASE_IMG_URL+mDoubleDialogBean[0].urls)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .error(R.mipmap.icon_zhan_wei)
                .into(imgA)
        }
        if (mDoubleDialogBean[1].urls != null) {
            Glide.with(ct)
                .load(HttpConfig.API_BASE_IMG_URL+mDoubleDialogBean[1].urls)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .error(R.mipmap.icon_zhan_wei)
                .into(imgB)
        }

    }

}
