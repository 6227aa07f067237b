/*
 * Shows a page's full-screen custom view inside the given container and removes it when the page
 * asks to hide it, keeping at most one such view at a time.
 */
package com.rc.core.util

import android.view.View
import android.widget.FrameLayout

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient

class VideoFullScreenWebChromeClient(private val fullScreen: FrameLayout) : WebChromeClient() {

    private var mCustomView: View? = null
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    override fun onShowCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
        // 如果已有全屏视图，则立即通知隐藏新视图并返回
        super.onShowCustomView(view, callback)
        // A second request while a view is already shown is refused by telling its callback that
        // the view is hidden.
        if (mCustomView != null) {
            callback?.onCustomViewHidden()
            return
        }
        mCustomView = view
        mCustomView?.visibility = View.VISIBLE
        mCustomViewCallback = callback
        fullScreen.addView(mCustomView)
        fullScreen.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        if (mCustomView == null) return
        mCustomView?.visibility = View.GONE
        fullScreen.removeView(mCustomView)
        mCustomView = null
        // The stored callback is told only after the view has been removed.
        mCustomViewCallback?.onCustomViewHidden()
    }
}
