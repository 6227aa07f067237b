package com.example.chemical.ui.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * use encapsulation class [BaseQuickAdapter] as
 * support page adapter
 */
abstract class PageQuickAdapter<T>(private val layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * This is the index of the current page's first row within the whole result set.
     * CommonListActivity sets it before new data is applied.
     */
    var pageOffsite: Int = 0

}
