/*
 * Shows one image in a full-width, centered dialog with a transparent background. Glide loads the
 * image from HttpConfig.API_BASE_IMG_URL followed by the path passed in as datas.
 */
package com.example.chemical.weidith

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.R
import com.rc.httpcore.HttpConfig

class ImgDialogs (private    val ct: Context, private val datas:String) :
    Dialog(ct) {


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is set here in init, so the ImageView is already present when onCreate looks
        // it up.
        setContentView(R.layout.img_dialogs)
        //设置背景透明
        window?.setBackgroundDrawable(ColorDrawable(0))
        //居中显示
        window?.setGravity(Gravity.CENTER)
        //宽为match_parent，高为wrap_content
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Corners are rounded with a radius of 10 pixels, and Glide chooses the disk caching mode
        // for each source.
        var myScaleOptions: RequestOptions = RequestOptions()
            .transform(RoundedCorners(10)) // 圆角半径
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(ct)
            .load(HttpConfig.API_BASE_IMG_URL + datas)
            .apply(myScaleOptions)
            .into(findViewById<ImageView>(R.id.imgs));
    }



}
