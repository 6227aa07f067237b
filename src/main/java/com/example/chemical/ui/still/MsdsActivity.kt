/*
 * Lists MSDS records fetched from ApiRepository and shows the selected record's HTML in a WebView,
 * with a QR code built from API_BASE_QC_URL and the record id. Both msdsDetails (the first search
 * result) and the list click handler write the shared fields mCont, mName and mId. The fullscreen
 * button sends those same fields to MsdsScreenActivity. The search button re-runs the query with
 * the trimmed keyword, or with null when the box is blank. initData starts a clock updater that
 * onDestroy stops.
 */
package com.example.chemical.ui.still

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.databinding.ActivityMsdsBinding
import com.example.chemical.ui.adapter.MsdsListAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.king.zxing.util.CodeUtils
import com.rc.core.log.RcLog
import com.rc.core.util.EscapeUnescape
import com.rc.core.util.VideoFullScreenWebChromeClient
import com.rc.core.util.WebViewHelper
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository

class MsdsActivity : BaseCountDownActivity<ActivityMsdsBinding>() {

    override fun createViewBinding(): ActivityMsdsBinding =
        ActivityMsdsBinding.inflate(LayoutInflater.from(this))

    /**
     * Created on first access, which is the adapter assignment in initViews.
     */
    private val mAdapter by lazy { MsdsListAdapter(this) }
    /**
     * mCont, mName and mId describe the record currently shown; they stay null until a non-empty
     * result or an item click with content assigns them.
     */
    private var mCont: String? = null
    private var mName: String? = null
    private var mId: String? = null
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvView?.adapter = mAdapter
        // The !! throws if ChemicalApp.confs has not been loaded before this screen opens; the
        // same holds in initData.
        viewBinding.tvReturn.text ="返回${ChemicalApp.confs!!.backTime}s"
        // The first load passes null, the same value the search button sends for an empty box.
        msdsDetails(null)
        viewBinding.screen.setOnClickListener {
            // Only mCont is checked here; the !! on mName and mId relies on both being assigned
            // together with mCont in msdsDetails and in the item click handler.
            if (mCont.isNullOrEmpty()){
               showToast("文件地址不能为空")
                return@setOnClickListener
            }
            // These keys match the names MsdsScreenActivity reads back with getStringExtra.
            val map = mapOf(
                "mCont" to mCont!!,
                "mName" to mName!!,
                "mId" to mId!!,
            )
            UiManager.switcher(
                this,
                map,
                MsdsScreenActivity::class.java
            )
        }
        viewBinding.butSearch.setOnClickListener {
            // Whitespace-only input trims to an empty string and takes the null branch, e.g. "  "
            // → "" → msdsDetails(null).
            val value= viewBinding.searchValue.text.toString().trim()
            if (value.isNotEmpty()){
                msdsDetails(value)
            }else{
                msdsDetails(null)
            }

        }
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // 初始化 Handler 和时间更新器
        timeUpdater = TimeUpdater(
            Handler(Looper.getMainLooper()),
            { formattedTime ->
                // 时间更新回调
                viewBinding.nowTime.text = formattedTime
            }
        )
        timeUpdater.startUpdating()
        viewBinding.deptName.text="${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
        WebViewHelper(
            viewBinding.webView,
            viewBinding.progressbar
        ).initWebView(
            webChromeClientProxy = VideoFullScreenWebChromeClient(
                viewBinding.videoFullScreen,
            )
        )
        // Keeps a single selection: clear every type flag, mark the clicked row, then redraw the
        // whole list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEach {
                it.type = false
            }
            mAdapter.data[position].type = true
            mAdapter.notifyDataSetChanged()
            // A row with null content only moves the highlight; the WebView, QR code and the three
            // fields keep showing the previous record.
            if (mAdapter.data[position].content != null) { // html 内容
                mCont = mAdapter.data[position].content
                mName = mAdapter.data[position].name
                WebViewHelper(
                    viewBinding.webView,
                    viewBinding.progressbar
                ).initWebView(
                    webChromeClientProxy = VideoFullScreenWebChromeClient(
                        viewBinding.videoFullScreen,
                    )
                )
                // Unlike msdsDetails, this passes no base URL and does not wrap the content with
                // the simple_table.css stylesheet.
                viewBinding.webView.loadDataWithBaseURL(
                    null,
                    EscapeUnescape.unescape(
                        mCont.toString()
                    ),
                    "text/html",
                    "utf-8",
                    null
                )
                mId = mAdapter.data[position].id
                RcLog.info("当前文档地址:${HttpConfig.API_BASE_QC_URL + "?code=${mAdapter.data[position].id}&type=1"}")
                // Builds a 200 px QR code for the document address, e.g. id 42 gives
                // API_BASE_QC_URL + "?code=42&type=1".
                val qrCodeBitmap = CodeUtils.createQRCode(
                    HttpConfig.API_BASE_QC_URL + "?code=$mId&type=1",
                    200,
                    null
                )
                viewBinding.imgSign.setImageBitmap(qrCodeBitmap)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // 退出页面的时候停止时间器
            timeUpdater.stopUpdating()
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Shows a loading dialog, queries with the given keyword (null for an unfiltered query), and
     * dismisses the dialog in both the success and error callbacks; addDisposable registers the
     * subscription with the base activity.
     */
    private fun msdsDetails(msdsDetails:String?){
        showLoading("查询中...")
        ApiRepository.getMsdsDetails(msdsDetails)
            .subscribe(
                { data ->
                    dismissLoading()
                    RcLog.info("===1====数据成功")
                    // An empty result clears the list but leaves mCont, mName, mId, the WebView
                    // and the QR code from the earlier result, so the fullscreen button still
                    // opens that earlier document.
                    if (data.records.isEmpty()) {
                        mAdapter.setNewInstance(data.records.toMutableList())
                        return@subscribe
                    }
                    // The first record is flagged before being handed to the adapter, so it is
                    // drawn as selected and matches the content loaded below.
                    data.records[0].type = true
                    mAdapter.setNewInstance(data.records.toMutableList())
                    mCont = mAdapter.data[0].content
                    mName = mAdapter.data[0].name
                    mId = mAdapter.data[0].id
                    val qrCodeBitmap = CodeUtils.createQRCode(
                        HttpConfig.API_BASE_QC_URL + "?code=" + mAdapter.data[0].id + "&type=1",
                        200,
                        null
                    )
                    RcLog.info("当前文档初始化地址:${HttpConfig.API_BASE_QC_URL + "?code=" + mAdapter.data[0].id + "&type=1"}")
                    viewBinding.imgSign.setImageBitmap(qrCodeBitmap)
                    val unescapedHtml =
                        EscapeUnescape.unescape(mCont)
                    // With the assets folder as base URL, the relative simple_table.css link in
                    // the wrapper resolves to the app's bundled stylesheet.
                    viewBinding.webView.loadDataWithBaseURL(
                        "file:///android_asset/",  // 使用 assets 作为基准路径
                        "<HTML><HEAD><LINK href=\"simple_table.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + unescapedHtml + "</body></HTML>",
                        "text/html",
                        "utf-8",
                        null
                    )
                },
                { error ->
                    dismissLoading()
                    RcLog.info("===1====数据失败")
                    showNetError(error)
                }
            )
            .also { addDisposable(it) }
    }

    private lateinit var timeUpdater: TimeUpdater
}
