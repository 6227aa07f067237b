/*
 * Displays a person's details and a photo in a centered dialog that tapping outside will not
 * close. onCreate writes the four strings into their TextViews. It then hands the tvView TextView
 * to IClickLit.onUpView, so the caller controls that view's content while the dialog is open.
 * Glide loads the photo from HttpConfig.API_BASE_IMG_URL followed by imgUrl. The dialog has no
 * timer and no dismiss call of its own.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.R
import com.rc.httpcore.HttpConfig

class AuthenticationDialog(

        private val ct: Context,
        private val imgUrl: String?,
        private val subName: String,
        private val deptName: String,
        private val buildName: String,
        private val userName: String?,
        private val iClickLit: IClickLit
) : Dialog(ct) {

    interface IClickLit {
        fun onUpView(tvView: TextView)
    }


    /**
     * Kept as a field and assigned only in onCreate, so it is null until the dialog has been
     * created.
     */
    private var tvView: TextView? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.authentication_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.subName).text = subName
        findViewById<TextView>(R.id.deptName).text = deptName
        findViewById<TextView>(R.id.buildName).text = buildName
        findViewById<TextView>(R.id.userName).text = userName


        val imgView = findViewById<ImageView>(R.id.imgView)


        tvView = findViewById<TextView>(R.id.tvView)
        // The caller receives the view during onCreate, after the text fields are filled, and is
        // responsible for any later updates to it.
        iClickLit.onUpView(tvView!!)

        this.setCanceledOnTouchOutside(false)

        // AUTOMATIC disk caching lets Glide decide what to store, and a failed load shows the
        // icon_zhan_wei mipmap instead.
        Glide.with(ct)
                .load(HttpConfig.API_BASE_IMG_URL + imgUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .error(com.example.chemical.R.mipmap.icon_zhan_wei)
                .into(imgView)

    }


}
