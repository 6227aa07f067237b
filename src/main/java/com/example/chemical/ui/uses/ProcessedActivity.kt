/*
 * Shows the detail of one warning notice and, for a pending notice the current user may handle,
 * lets that user submit its handling. initViews fills a header from ChemicalApp.userData and
 * ChemicalApp.confs, attaches click listeners, and reads the "noticeId" intent extra. If the extra
 * is present, getLists fetches the notice through ApiRepository.warningNoticeDetail and passes the
 * resulting ProcessedBean to upView. upView reveals and fills view groups chosen by noticeStatus
 * and chemicalWarnType, and binds image, chemical and log lists to lazily created adapters.
 * mNoticeId and mHandleNotes carry data from the fetch to the revert button: upView stores them
 * before revealing it, and its click sends them through ApiRepository.handleMessage.
 */
package com.example.chemical.ui.uses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityProcessedBinding
import com.example.chemical.ui.adapter.ChemicalTimeoutAdapter
import com.example.chemical.ui.adapter.LogVoListAdapter
import com.example.chemical.ui.adapter.NotReceivedAdapter
import com.example.chemical.ui.adapter.SnapImgAdapter
import com.example.chemical.ui.adapter.TimeoutAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.weidith.ImgDialogs
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import com.rc.httpcore.apk.ProcessedBean

/**
 *待处理
 */
class ProcessedActivity:BaseCountDownActivity<ActivityProcessedBinding>() {
    /**
     * Notice id sent by the revert click; it is set only in upView when noticeStatus is 0 and
     * isHandlePeople is true, so it stays null for every other notice.
     */
    private var mNoticeId: String? = null
    /**
     * Handling notes passed with mNoticeId to ApiRepository.handleMessage; filled in the same
     * upView branch, which requires handleNotes to be non-null there.
     */
    private var mHandleNotes: String? = null
    /**
     * Adapter for chemicalExpireList, shared by warn types 3 and 4 in upView; being lazy, it is
     * built only when one of those types is shown.
     */
    private val mAdapter: TimeoutAdapter by lazy {
        TimeoutAdapter()
    }
    /**
     * Adapter for chemicalOverdueStockList under warn type 5; it takes this activity as its
     * constructor argument.
     */
    private val mAdapterNotReceived: NotReceivedAdapter by lazy {
        NotReceivedAdapter(this)
    }
    private val mChemicalTimeoutAdapter: ChemicalTimeoutAdapter by lazy {
        ChemicalTimeoutAdapter()
    }
    /**
     * Adapter for warningNoticeLogVoList, bound at the end of upView for every warn type.
     */
    private val mAdapterLogVoList: LogVoListAdapter by lazy {
        LogVoListAdapter()
    }
    /**图片**/
    private val mImgAdapter: SnapImgAdapter by lazy {
        // Bound to rvProcessed for warn types 1 and 2; its data list also backs the image tap
        // handler set up in initViews.
        SnapImgAdapter(this)
    }
    /**
     * Returns the ActivityProcessedBinding that the rest of this class reaches through
     * viewBinding.
     */
    override fun createViewBinding(): ActivityProcessedBinding {
        return ActivityProcessedBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Runs the base setup first, then fills the header, attaches the back, revert and image-tap
     * listeners, and only then starts the detail fetch, whose result arrives later through upView.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Header fields read ChemicalApp.userData and ChemicalApp.confs with !!, so both must be
        // loaded before this screen is started.
        viewBinding.tvName.setText(ChemicalApp.userData!!.userName)
        // The back label shows the configured backTime in seconds, e.g. a backTime of 30 gives
        // 返回30s; the text is set once and is not updated here.
        viewBinding.tvReturn.setText("返回${ChemicalApp.confs!!.backTime}s")
        // The avatar URL is API_BASE_IMG_URL with the user's avatar path appended, and the same
        // URL is logged below; AUTOMATIC lets Glide choose its disk caching.
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp
            .userData!!.avatar).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.AUTOMATIC
        )).into(viewBinding.imageName);
        RcLog.info("==图片地址" + HttpConfig.API_BASE_IMG_URL + ChemicalApp
            .userData!!.avatar)
        // The title joins department name and room number with a hyphen, e.g. deptName A and
        // roomNum 101 give A-101.
        viewBinding.titleDeptName.setText(ChemicalApp.confs!!.deptName + "-" +
            ChemicalApp.confs!!.roomNum)
        // The logo uses the same base URL prefix and caching option as the avatar.
        Glide.with(this).load(HttpConfig.API_BASE_IMG_URL + ChemicalApp
            .confs!!.circularLogo).apply(RequestOptions.diskCacheStrategyOf(
            DiskCacheStrategy.AUTOMATIC
        )).into(viewBinding.image);
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        // The revert click relies on upView having stored mNoticeId and mHandleNotes. It submits
        // them and closes the screen on success, or stays open with a network error on failure;
        // loading is dismissed in both branches.
        viewBinding.revert.setOnClickListener {
            showLoading("加载中...")
            val disposable = ApiRepository
                .handleMessage(mNoticeId!!, mHandleNotes!!)
                .subscribe({ datas ->
                    dismissLoading()
                    finish()
                },{e ->
                    dismissLoading()
                    showNetError(e)
                })
            // The subscription is handed to addDisposable, as in getLists.
            addDisposable(disposable)
        }
        // Tapping a child with id img opens an ImgDialogs for the image entry at that adapter
        // position; other child ids are ignored.
        mImgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.img -> {
                    var imgDialogs = ImgDialogs(this,mImgAdapter.data[position]!!)
                    // The guard checks the dialog that was just built, so each tap constructs and
                    // shows a new ImgDialogs.
                    if(!imgDialogs.isShowing){
                        imgDialogs.show()
                    }
                }
            }
        }
        // Detail is loaded only when the intent carries a noticeId extra; without it the screen
        // keeps only the header set above.
        var noticeId = intent.getStringExtra("noticeId")
        if(noticeId != null){
            getLists(noticeId!!)
        }
    }

    /**
     * Fetches the notice detail for noticeId and shows a loading indicator until the call ends.
     * Success hands the ProcessedBean to upView, and failure goes to showNetError.
     */
    private fun getLists(noticeId: String) {
        showLoading("加载中...")
        val notice = ApiRepository
            .warningNoticeDetail(noticeId)
            .subscribe({ datas ->
                dismissLoading()
                upView(datas)
            }, { e ->
                dismissLoading()
                showNetError(e)
            })
        addDisposable(notice)
    }

    /**
     * Updates the layout from one ProcessedBean in three steps: a status badge, a block chosen by
     * chemicalWarnType, then the log list. Views are only made VISIBLE here, except lint3, which
     * is set GONE, so values outside the handled cases leave those views untouched.
     */
    private fun upView(datas: ProcessedBean){
       // Status 0 and status 2 both reveal dStatus. Only status 0 with isHandlePeople true stores
       // the handling fields and reveals revert, and other status values show no badge.
       when(datas.noticeStatus){
           1 -> {//已处理
               viewBinding.yStatus.visibility = View.VISIBLE
           }
           0 -> {//待处理
               viewBinding.dStatus.visibility = View.VISIBLE
               //是否显示立即处理按钮
               if(datas.isHandlePeople){
                   mNoticeId = datas.noticeId
                   mHandleNotes = datas.handleNotes!!
                   viewBinding.revert.visibility = View.VISIBLE
               }
           }
           2 ->{//作废
               viewBinding.dStatus.visibility = View.VISIBLE
           }
       }
        // Kotlin's toString on a null value yields the text null, so these common fields show that
        // text when a value is absent.
        viewBinding.warnTime.setText(datas.warnTime.toString())
        viewBinding.deptName.setText(datas.deptName.toString())
        viewBinding.subName.setText(datas.subName.toString())
        RcLog.info("======当前状态" + datas.chemicalWarnType)
        // Each warn type reveals its own group: 1 and 2 show one chemical's fields with optional
        // snapshot images, 3 to 5 show a chemical list in rvView, and 6 shows the operator and
        // cabinet for an unlock timeout; other values add nothing.
        when (datas.chemicalWarnType) {
            1 -> {//化学品违规带离
                viewBinding.lin1.visibility = View.VISIBLE
                viewBinding.collectUserName.visibility = View.VISIBLE
                viewBinding.rlBelong.visibility = View.VISIBLE
                viewBinding.belongName.setText(datas.belongName.toString())
                // The snapshot grid appears only for a non-null, non-empty snapImg. With
                // HORIZONTAL orientation the span count of 4 is the number of rows, so 6 images
                // fill one column of 4 and a second of 2.
                val snapImg = datas.snapImg
                if (snapImg != null) {
                    if (snapImg.size > 0) {
                        viewBinding.tvProc.visibility = View.VISIBLE
                        viewBinding.rvProcessed.visibility = View.VISIBLE
                        val gridLayoutManager = GridLayoutManager(
                            this,
                            4,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        viewBinding.rvProcessed.layoutManager = gridLayoutManager
                        viewBinding.rvProcessed.adapter = mImgAdapter
                        mImgAdapter.setNewInstance(snapImg.toMutableList())
                    }
                }

                viewBinding.normsNum.setText("规格："+datas.normsNum)
                viewBinding.surplus.setText("余量："+datas.surplus)
                viewBinding.processing.visibility = View.VISIBLE
                viewBinding.lingVi.visibility = View.VISIBLE
                // handleType values 1 to 4 each set a fixed label in typeMsg; any other value
                // leaves typeMsg unchanged.
                when(datas.handleType){
                    1 ->{//手动处理
                        viewBinding.typeMsg.setText("手动处理")
                    }
                    2 ->{//归还处理
                        viewBinding.typeMsg.setText("归还操作")
                    }
                    3 ->{//出库处理
                        viewBinding.typeMsg.setText("出库操作")
                    }
                    4 ->{//入库处理
                        viewBinding.typeMsg.setText("入库操作")
                    }
                }
                // The warning text starts with the chemical name when it is present; otherwise it
                // shows only the violation text.
                if(datas.chemicalName != null){
                    viewBinding.warnContent.setText(datas.chemicalName + "化学品违规带离")
                }else{
                    viewBinding.warnContent.setText("化学品违规带离")
                }


                // Handler fields are filled only when present, so for a notice not yet handled
                // these views keep their current text.
                if(datas.handlePerson != null){
                    viewBinding.handlePerson.setText(datas.handlePerson.toString())
                }
                if(datas.handleTime != null){
                    viewBinding.handleTime.setText(datas.handleTime.toString())
                }
                if(datas.handleNotes != null){
                    viewBinding.handleNotes.setText(datas.handleNotes.toString())
                }
                viewBinding.msg.setText("违规带离的化学品确认已放入化学品柜指定位置后，点击处理")
            }
            2 -> {// 化学品超时未归还
                // Builds the same snapshot grid as type 1, before the rest of the type 2 fields
                // are set.
                val snapImg = datas.snapImg
                if (snapImg != null) {
                    if (snapImg.size > 0) {
                        viewBinding.tvProc.visibility = View.VISIBLE
                        viewBinding.rvProcessed.visibility = View.VISIBLE
                        val gridLayoutManager = GridLayoutManager(
                            this,
                            4,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        viewBinding.rvProcessed.layoutManager = gridLayoutManager
                        viewBinding.rvProcessed.adapter = mImgAdapter
                        mImgAdapter.setNewInstance(snapImg.toMutableList())
                    }
                }
                viewBinding.lin1.visibility = View.VISIBLE
                viewBinding.rlBelong.visibility = View.VISIBLE
                viewBinding.lingOne.visibility = View.VISIBLE
                viewBinding.lingTwo.visibility = View.VISIBLE
                viewBinding.belongName.setText(datas.belongName.toString())
                viewBinding.collectTime.setText(datas.collectTime.toString())
                // Hours are appended as a unit, e.g. a collectTimeAging of 5 shows 5小时; the
                // position below is suffixed with 层 in the same way.
                viewBinding.collectTimeAging.setText(datas.collectTimeAging.toString() + "小时")
                if (datas.chemicalName != null) {
                    viewBinding.chemicalName.setText(datas.chemicalName.toString())
                }

                viewBinding.position.setText(datas.position+"层")
                viewBinding.collectUserName.setText("领用人："+datas.collectUserName)
                viewBinding.normsNum.setText("规格："+datas.normsNum)
                viewBinding.surplus.setText("余量："+datas.surplus)
                viewBinding.msg.setText("操作归还后报警状态自动恢复正常")
                viewBinding.processing.visibility = View.VISIBLE
                viewBinding.lingVi.visibility = View.VISIBLE
                // lint3 is hidden for types 2 to 5, the only view this method ever hides.
                viewBinding.lint3.visibility = View.GONE

                when(datas.handleType){
                    1 ->{//手动处理
                        viewBinding.typeMsg.setText("手动处理")
                    }
                    2 ->{//归还处理
                        viewBinding.typeMsg.setText("归还操作")
                    }
                    3 ->{//出库处理
                        viewBinding.typeMsg.setText("出库操作")
                    }
                    4 ->{//入库处理
                        viewBinding.typeMsg.setText("入库操作")
                    }
                }
                if(datas.handlePerson != null){
                    viewBinding.handlePerson.setText(datas.handlePerson.toString())
                }
                if(datas.handleTime != null){
                    viewBinding.handleTime.setText(datas.handleTime.toString())
                }

                if(datas.chemicalName != null){
                    viewBinding.warnContent.setText(datas.chemicalName+"超时未归还")
                }else{
                    viewBinding.warnContent.setText("超时未归还")
                }
                // The RFID code view is revealed, with the code after a hyphen, only when rfidCode
                // is present.
                if(datas.rfidCode != null){
                    viewBinding.chemicalCode.visibility = View.VISIBLE
                    viewBinding.chemicalCode.setText("-"+datas.rfidCode)
                }

            }
            3 -> {//化学品过期
                viewBinding.lin2.visibility = View.VISIBLE
                // rvView is reached with safe calls, so if the binding has no such view the list
                // is not bound while the other fields still update.
                viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
                viewBinding.rvView?.adapter = mAdapter
                // setNewInstance receives a mutable copy of chemicalExpireList.
                mAdapter.setNewInstance(datas.chemicalExpireList.toMutableList())
                viewBinding.msg.setText("出库后报警状态自动恢复正常")
                // With chemicalName present the text counts the expired entries, e.g. 3 entries
                // give 有3个化学品过期; otherwise a generic expiry text is shown.
                if (datas.chemicalName != null) {
                    viewBinding.warnContent.setText("有"+datas.chemicalExpireList.size +"个化学品过期")
                } else {
                    viewBinding.warnContent.setText("化学品过期")
                }
                viewBinding.lingVi.visibility = View.VISIBLE
                viewBinding.lint3.visibility = View.GONE
                when(datas.handleType){
                    1 ->{//手动处理
                        viewBinding.typeMsg.setText("手动处理")
                    }
                    2 ->{//归还处理
                        viewBinding.typeMsg.setText("归还操作")
                    }
                    3 ->{//出库处理
                        viewBinding.typeMsg.setText("出库操作")
                    }
                    4 ->{//入库处理
                        viewBinding.typeMsg.setText("入库操作")
                    }
                }
                if(datas.handlePerson != null){
                    viewBinding.handlePerson.setText(datas.handlePerson.toString())
                }
                if(datas.handleTime != null){
                    viewBinding.handleTime.setText(datas.handleTime.toString())
                }
            }
            4 -> {//化学品过期预警
                viewBinding.lin2.visibility = View.VISIBLE
                viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
                viewBinding.rvView?.adapter = mAdapter
                mAdapter.setNewInstance(datas.chemicalExpireList.toMutableList())
                viewBinding.msg.setText("出库后报警状态自动恢复正常")
                // Type 4 always shows the count of entries, whether or not chemicalName is
                // present.
                viewBinding.warnContent.setText("有"+datas.chemicalExpireList.size+"个化学品即将过期")
                viewBinding.lingVi.visibility = View.VISIBLE
                viewBinding.lint3.visibility = View.GONE
                when(datas.handleType){
                    1 ->{//手动处理
                        viewBinding.typeMsg.setText("手动处理")
                    }
                    2 ->{//归还处理
                        viewBinding.typeMsg.setText("归还操作")
                    }
                    3 ->{//出库处理
                        viewBinding.typeMsg.setText("出库操作")
                    }
                    4 ->{//入库处理
                        viewBinding.typeMsg.setText("入库操作")
                    }
                }
                if(datas.handlePerson != null){
                    viewBinding.handlePerson.setText(datas.handlePerson.toString())
                }
                if(datas.handleTime != null){
                    viewBinding.handleTime.setText(datas.handleTime.toString())
                }
            }
            5 -> {//化学品自动入库超时，未收存
                viewBinding.lin2.visibility = View.VISIBLE
                viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
                viewBinding.rvView?.adapter = mAdapterNotReceived
                // The overdue list may be null, in which case setNewInstance is called with null;
                // warnContent is set only when the list has at least one entry.
                mAdapterNotReceived.setNewInstance(datas.chemicalOverdueStockList?.toMutableList())
                viewBinding.msg.setText("入库后报警状态自动恢复正常")
                if(datas.chemicalOverdueStockList != null){
                    if(datas.chemicalOverdueStockList!!.size > 0){
                        viewBinding.warnContent.setText("有"+datas.chemicalOverdueStockList!!.size+"个化学品超期未入库")
                    }
                }
                viewBinding.lingVi.visibility = View.VISIBLE
                viewBinding.lint3.visibility = View.GONE
                when(datas.handleType){
                    1 ->{//手动处理
                        viewBinding.typeMsg.setText("手动处理")
                    }
                    2 ->{//归还处理
                        viewBinding.typeMsg.setText("归还操作")
                    }
                    3 ->{//出库处理
                        viewBinding.typeMsg.setText("出库操作")
                    }
                    4 ->{//入库处理
                        viewBinding.typeMsg.setText("入库操作")
                    }
                }
                if(datas.handlePerson != null){
                    viewBinding.handlePerson.setText(datas.handlePerson.toString())
                }
                if(datas.handleTime != null){
                    viewBinding.handleTime.setText(datas.handleTime.toString())
                }
            }
            // Type 6 shows fixed message texts and reveals rlBelongTow; cabinetName is filled from
            // position only when position is present.
            6 -> {//开锁后超时未操作预警
                viewBinding.msg.setText("打开柜门后未完成业务操作，系统自动报警")
                viewBinding.warnContent.setText("业务操作超时，请尽快处理。")
                viewBinding.rlBelongTow.visibility = View.VISIBLE
                viewBinding.operationPerson.setText(datas.operationPerson.toString())
                viewBinding.alarmType.setText(datas.alarmType.toString())
                if (datas.position != null) {
                    viewBinding.cabinetName.setText(datas.position.toString())
                }
            }
        }
        // The log list is bound after the type-specific block for every warn type, including types
        // not handled above.
        viewBinding.rvUse?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvUse?.adapter = mAdapterLogVoList
        mAdapterLogVoList.setNewInstance(datas.warningNoticeLogVoList.toMutableList())
    }
}
