/*
 * A FrameLayout that switches between its other children and two views it adds itself: a spinner
 * and a centred message. Every show call goes through one private method. That method hides or
 * shows all other children at once, shows at most one of the two status views, and sets or clears
 * the message's tap listener.
 */
package com.rc.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A container that shows its content, or instead a loading, empty, error or no-network state;
 * a tap on the error or no-network text retries.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val loading = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private var retry: OnClickListener? = null

    init {
        // These are added in the constructor, so they come before any children inflated from XML.
        // show tells them apart by identity, not by position.
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loading.visibility = View.GONE
        message.visibility = View.GONE
    }

    /**
     * The listener is read when showError or showNoNetwork runs, so one set later takes effect
     * only on the next such call.
     */
    fun setOnRetryClickListener(listener: OnClickListener) {
        retry = listener
    }

    private fun show(state: View?, text: String? = null, retryOnTap: Boolean = false) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== loading && child !== message) child.visibility = if (state == null) View.VISIBLE else View.GONE
        }
        loading.visibility = if (state === loading) View.VISIBLE else View.GONE
        message.visibility = if (state === message) View.VISIBLE else View.GONE
        // Content and loading pass null, which clears the previous message.
        message.text = text
        message.setOnClickListener(if (retryOnTap) retry else null)
    }

    fun showContent() = show(null)

    fun showLoading() = show(loading)

    fun showEmpty() = show(message, "暂无数据")

    fun showError() = show(message, "加载失败，点击重试", true)

    fun showNoNetwork() = show(message, "网络不可用，点击重试", true)
}
