/*
 * Shows one MSDS document full screen from the mCont, mName and mId extras that MsdsActivity
 * sends. It draws the name and a QR code for the document address, then renders the unescaped HTML
 * inside the same asset-stylesheet wrapper that MsdsActivity uses. The close button finishes the
 * activity.
 */
package com.example.chemical.ui.still

import android.os.Bundle
import android.view.LayoutInflater
import com.example.chemical.databinding.ActivityMsdsScreenBinding
import com.king.zxing.util.CodeUtils
import com.rc.core.ui.activity.RcBaseActivity
import com.rc.core.util.EscapeUnescape
import com.rc.core.util.VideoFullScreenWebChromeClient
import com.rc.core.util.WebViewHelper
import com.rc.httpcore.HttpConfig

/**
 * 文件全屏展示
 */
class MsdsScreenActivity : RcBaseActivity<ActivityMsdsScreenBinding>() {


    override fun createViewBinding(): ActivityMsdsScreenBinding =
        ActivityMsdsScreenBinding.inflate(LayoutInflater.from(this))


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.closeScreen.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // Each extra is null if absent; string concatenation then turns a null mId into the
        // literal text "null" inside the QR address.
        val mCont = intent.getStringExtra("mCont")
        val mName = intent.getStringExtra("mName")
        val mId = intent.getStringExtra("mId")
        val qrCodeBitmap = CodeUtils.createQRCode(
            HttpConfig.API_BASE_QC_URL + "?code=" + mId + "&type=1",
            200,
            null
        )
        viewBinding.imgSign.setImageBitmap(qrCodeBitmap)
        viewBinding.name.text=mName
        WebViewHelper(
            viewBinding.webView,
            viewBinding.progressbar
        ).initWebView(
            webChromeClientProxy = VideoFullScreenWebChromeClient(
                viewBinding.videoFullScreen,
            )
        )
        val unescapedHtml =
            EscapeUnescape.unescape(mCont)
        // The assets base URL lets the wrapper's relative simple_table.css link load from the
        // app's assets.
        viewBinding.webView.loadDataWithBaseURL(
            "file:///android_asset/",  // 使用 assets 作为基准路径
            "<HTML><HEAD><LINK href=\"simple_table.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + unescapedHtml + "</body></HTML>",
            "text/html",
            "utf-8",
            null
        )
    }





}
