/*
 * Configures a WebView with fixed settings and installs a view client and a chrome client that
 * drive a progress bar. Selected callbacks go to optional caller-supplied clients. A page start
 * resets the bar to zero, progress reports are animated toward the new value, and the bar hides
 * once it reaches 99. URL overrides and file choosers are decided by the proxy when one is given,
 * and otherwise by the default implementation.
 */
package com.rc.core.util

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewHelper(private val webView: WebView, private val progressBar: ProgressBar) {

    /**
     * Created on first use, which happens when initWebView builds the chrome client.
     */
    private val mProgressHelper by lazy {
        ProgressHelper(progressBar)
    }

    /**
     * Each call replaces both clients with new wrappers and appends another suffix to the user
     * agent string.
     */
    fun initWebView(
        webViewClientProxy: WebViewClient? = null,
        webChromeClientProxy: WebChromeClient? = null
    ) {
        val webSetting = webView.settings
        // 允许访问文件
        webSetting.allowContentAccess = true
        webSetting.allowFileAccess = true
        // Files can be loaded, but scripts in file URLs get no access to other files or remote
        // origins.
        webSetting.setAllowFileAccessFromFileURLs(false)
        webSetting.setAllowUniversalAccessFromFileURLs(false)
        // 缩放至屏幕的大小
        webSetting.loadWithOverviewMode = true

        // 设置默认编码
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.setSupportZoom(true)
        // 开启JavaScript支持
        webSetting.javaScriptEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            webSetting.safeBrowsingEnabled = false

        //将图片调整到适合webview的大小
        webSetting.useWideViewPort = true

        webSetting.savePassword = false
        webSetting.userAgentString = "${webSetting.userAgentString}; MYAPP"
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        webSetting.domStorageEnabled = true
        // 不使用缓存
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient =
            MyWebViewClient(
                progressBar,
                webView,
                webViewClientProxy
            )
        webView.webChromeClient =
            MyWebChromeClient(
                mProgressHelper,
                webChromeClientProxy
            )
    }

    /**
     * Smooths progress updates with one reusable animator that runs for 500 ms.
     */
    private class ProgressHelper(
        val progressBar: ProgressBar
    ) {

        private val animator: ValueAnimator

        init {
            animator = ValueAnimator()
            animator.duration = 500
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                val toProgress = it.animatedValue as Int
                progressBar.progress = toProgress
                // The bar is shown while the animated value is below 99 and hidden from 99 on, so
                // a value of 100 also hides it.
                if (toProgress >= 99) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

        fun setProgress(toProgress: Int) {
            // A lower target cancels the animation and resets the bar, so the next animation
            // starts from zero instead of running backwards.
            if (progressBar.progress > toProgress) {
                animator.cancel()
                progressBar.progress = 0
            }
            if (!animator.isRunning) {
                animator.setIntValues(progressBar.progress, toProgress)
                animator.start()
            } else {
                // A running animation restarts from its current animated value. For example, if it
                // is at 55 on its way to 70 and 90 arrives, it now runs from 55 to 90 without a
                // jump.
                val curProgress = animator.animatedValue as Int
                animator.cancel()
                animator.setIntValues(curProgress, toProgress)
                animator.start()
            }
        }
    }

    private class MyWebViewClient(
        val progressBar: ProgressBar,
        val webView: WebView,
        val proxy: com.tencent.smtt.sdk.WebViewClient? = null
    ) : com.tencent.smtt.sdk.WebViewClient() {
        /**
         * Resets the bar directly. An animation still running from the previous page keeps
         * updating the bar until the next progress report restarts it.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.progress = 0
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // The proxy receives the request's URL as a string; when no proxy is set, the result
            // comes from the default client.
            val b = proxy?.shouldOverrideUrlLoading(view, request?.url.toString())
            return b ?: super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Every certificate error cancels the load, and the view's mixed-content mode is then
            // set to never allow.
            handler?.cancel()
            // 从不允许混合内容
            if (Build.VERSION.SDK_INT >= 21) webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    private class MyWebChromeClient(
        val progressHelper: ProgressHelper,
        val proxy: com.tencent.smtt.sdk.WebChromeClient? = null
    ) : com.tencent.smtt.sdk.WebChromeClient() {
        /**
         * 加载进度监听
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress goes only to the animated bar; the proxy does not receive it.
            progressHelper.setProgress(toProgress = newProgress)
        }

        /**
         * 视频全屏监听
         */
        override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
            // The default handling runs first, and then the proxy, if any, gets the same view and
            // callback.
            super.onShowCustomView(view, callback)
            proxy?.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            proxy?.onHideCustomView()
        }

        /**
         * 文件上传
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // As with URL overrides, the proxy's answer wins; without a proxy, the default result
            // is returned.
            val b = proxy?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            return b ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }
}
