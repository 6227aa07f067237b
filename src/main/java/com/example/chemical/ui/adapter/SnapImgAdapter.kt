/*
 * Shows snapshot images, where each item is a path string loaded through Glide using ct as the
 * request context; taps on the image reach the owner as child clicks.
 */
package com.example.chemical.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.rc.httpcore.HttpConfig

class SnapImgAdapter(private val ct: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_snap_img) {
    init {
        addChildClickViewIds(R.id.img)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val img: ImageView = holder.getView(R.id.img)
        // The options are rebuilt on every bind, with corners rounded by 5 pixels and Glide's
        // automatic disk caching.
        val options = RequestOptions()
            .transform(RoundedCorners(5))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // Each row loads its snapshot: the item's path appended to the image base URL.
        Glide.with(ct).load(HttpConfig.API_BASE_IMG_URL + item)
            .apply(options).into(img)
    }
}
