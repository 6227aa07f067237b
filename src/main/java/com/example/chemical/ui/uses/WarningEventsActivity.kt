/*
 * Shows a paged list of warning notices for the current subject, filtered by handling status, by a
 * one- or three-month window, or by a single picked day. Every filter or page change first updates
 * the fields mNoticeStatus, mTimeType, mWarnTime and page, then calls getLists. getLists sends
 * those fields as a query map and, on reply, stores the page total and refills the adapter. It
 * also redraws the pager buttons (one, two, three, many and a drop marker): initPagesView resets
 * them for a new total, and upPagesView moves the highlight when the current page is above 1. The
 * header shows the user, department, room, logo, a ticking clock and the pending-notice count, and
 * logout clears the session globals before leaving for the splash screen.
 */
package com.example.chemical.ui.uses

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityWarningEventsBinding
import com.example.chemical.ui.SplashActivity
import com.example.chemical.ui.adapter.WarningEventsAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository
import java.util.Calendar
import java.util.Date

class WarningEventsActivity : BaseCountDownActivity<ActivityWarningEventsBinding>() {
    /**
     * Assigned only in initData, so onDestroy must tolerate it never being set.
     */
    private lateinit var timeUpdater: TimeUpdater
    override fun createViewBinding(): ActivityWarningEventsBinding {
        return ActivityWarningEventsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Requests the pending count before wiring the listeners, so the count request starts as soon
     * as the views exist.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        warningNoticeCount()
        //返回
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
        viewBinding.rvView.layoutManager = LinearLayoutManager(this)
        viewBinding.rvView.adapter = mAdapter
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        viewBinding.tvOutLogin.setOnClickListener {
            // Runs only when callLogoutApi invokes this block; it wipes the stored user, the HTTP
            // token and the subject id, then moves to SplashActivity.
            callLogoutApi {
                ChemicalApp.userData = null
                HttpClient.setToken(null)
                ChemicalApp.subjectId = null
                UiManager.switcherCashier(this, SplashActivity::class.java)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.operate -> {
                    // The clicked row's noticeId travels under the key "noticeId"; for both values
                    // of solve the target is ProcessedActivity.
                    var map = mutableMapOf<String, String>()
                    map["noticeId"] = mAdapter.data[position].noticeId
                    if (mAdapter.data[position].solve) {
                        UiManager.switcher(this@WarningEventsActivity, map, ProcessedActivity::class.java)
                    } else {
                        UiManager.switcher(this@WarningEventsActivity, map, ProcessedActivity::class.java)
                    }

                }

            }

        }
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        //选择日期
        viewBinding.re1.setOnClickListener {
            // Resets page and the month window before opening the picker, so a picked day is sent
            // with no timeType and from page 1.
            viewBinding.whole.isChecked = true
            page = 1
            mTimeType = null
            getTimeView()
        }
        viewBinding.whole.setOnClickListener {
            // The three period buttons keep themselves exclusive by hand: each one unchecks the
            // other two, sets mTimeType (null, "1" or "2") and reloads from page 1.
            page = 1
            viewBinding.oneMonth.isChecked = false
            viewBinding.threeMonths.isChecked = false
            mTimeType = null
            getLists()

        }
        viewBinding.oneMonth.setOnClickListener {
            page = 1
            viewBinding.whole.isChecked = false
            viewBinding.threeMonths.isChecked = false
            mTimeType = "1"
            getLists()

        }
        viewBinding.threeMonths.setOnClickListener {
            page = 1
            viewBinding.whole.isChecked = false
            viewBinding.oneMonth.isChecked = false
            mTimeType = "2"
            getLists()

        }
        //选择
        viewBinding.spLev.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A new status filter always restarts at page 1, because the old page number may
                // not exist under the new filter.
                page = 1
                when (position) {
                    // Position 0 drops the status filter, 1 sends "0" (not handled) and 2 sends
                    // "1" (handled), matching the codes documented in getLists.
                    0 -> {
                        RcLog.info("===测hi是===$position")
                        //全部
                        mNoticeStatus = null
                        getLists()
                    }

                    1 -> {//未处置
                        RcLog.info("===测hi是===$position")
                        mNoticeStatus = "0"
                        getLists()

                    }

                    2 -> {//已处置
                        RcLog.info("===测hi是===$position")
                        mNoticeStatus = "1"
                        getLists()

                    }
                }

            }


            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    override fun initData() {
        super.initData()

        // The handler is bound to the main looper so the TimeUpdater callback can write nowTime
        // directly.
        var handler = Handler(mainLooper)
        timeUpdater = TimeUpdater(handler) { currentTime ->
            // 在回调中更新当前时间
            viewBinding.nowTime.text = currentTime
        }
        timeUpdater.startUpdating()
        // ChemicalApp.userData must be non-null here; the image URLs are formed by appending the
        // stored relative paths to HttpConfig.API_BASE_IMG_URL.
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.imageName)
        viewBinding.deptName.text = "${ChemicalApp.confs!!.deptName}-${ChemicalApp.confs!!.roomNum}"
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(viewBinding.image)
        // Loads page 1 with whatever filters are already set, then wires the pager arrows, which
        // read mDataPage from that reply.
        getLists()
        // mDataPage is -1 before any reply and 0 after an empty result, so the guard only blocks
        // the empty case, and page never drops below 1.
        viewBinding.butUpper.setOnClickListener {
            //上一页
            if (mDataPage!=0){
                if (page != 1) {
                    page--
                    getLists()
                }

            }
        }
        viewBinding.butNext.setOnClickListener {
            //下一页
            if (mDataPage!=0){
                // With mDataPage = 3 the page goes 1, 2, 3 and then further taps do nothing.
                if (page < mDataPage) {
                    page++
                    getLists()
                }

            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unassigned lateinit property throws, so the catch covers a destroy that
        // happens before initData ran.
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {
        }
    }

    /**
     * Created lazily on first access, which is the adapter assignment in initViews.
     */
    private val mAdapter: WarningEventsAdapter by lazy { WarningEventsAdapter(this) }
    /**
     * Null means no status filter; otherwise "0" or "1", as set by the spinner.
     */
    private var mNoticeStatus: String? = null
    /**
     * Null, "1" or "2"; only the period buttons and the date row change it.
     */
    private var mTimeType: String? = null
    /**
     * A yyyy-MM-dd day, set only by the date picker callback.
     */
    private var mWarnTime: String? = null
    private var mPages: Int = 1
    /**
     * Total pages from the last successful reply; -1 until the first one arrives.
     */
    private var mDataPage: Int = -1
    /**
     * 1-based page index sent with each request; pageSize stays fixed at 10 rows.
     */
    private var page: Int = 1
    private var pageSize: Int = 10

    /**
     * 预警通知列表
     */
    private fun getLists() {
        // Optional filters are added only when non-null, so the server sees no key at all for an
        // unset filter; a null subjectId becomes the text "null" through toString.
        var map = mutableMapOf<String, String>()
        map["subId"] =
            ChemicalApp.subjectId.toString()
        if (mNoticeStatus != null) {
            //处置状态	0:未处置	1:已处置
            map["noticeStatus"] =
                mNoticeStatus.toString()

        }
        if (mTimeType != null) {
            map["timeType"] = mTimeType.toString()//1:一个月	2:三个月
        }
        if (mWarnTime != null) {
            map["warnTime"] = mWarnTime.toString()//yyyy-MM-dd
        }
        map["page"] = page.toString()
        map["pageSize"] = pageSize.toString()
        // The loading dialog is dismissed in both the success and error callbacks.
        showLoading("加载中...")
        addDisposable(ApiRepository.warningNoticeList(map).subscribe({
            dismissLoading()
            //总页数
            mDataPage = it.pages
            // The list and the pager are reset on every reply; with pages = 0 this is the final
            // state: the rows stay empty and initPagesView(0) hides every button except one.
            if (mAdapter.data != null) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                initPagesView(it.pages)

            }
            if (it.pages != 0) {
                // Example: with pages = 5 and current = 1 the rows replace the list and the pager
                // is reset with one highlighted; with current = 4 upPagesView relabels and
                // highlights instead.
                if (it.pages > 1 && it.current > 1) {
                    RcLog.info("================1")
                    //修改分页数据
                    upPagesView(pages = it.pages, current = it.current)
                    mAdapter.setList(it.records.toMutableList())

                } else {
                    RcLog.info("================2")
                    //添加分页数据
                    //初始化分页数据
                    mAdapter.setNewInstance(it.records.toMutableList())
                    initPagesView(it.pages)

                }

            }
        }, {
            // On failure the list is not cleared, so the rows from the previous reply stay on
            // screen.
            dismissLoading()

            showNetError(it)
        }))
    }

    /**
     * 初始化分页数据
     */
    private fun initPagesView(pages: Int) {
        // Puts the pager in its page-1 state: one gets white text on bg_sou_suo_page, and the
        // others get black text on bg_sou_suo_two_page.
        mPages = pages
        //初始化
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.three.text = "3"
        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        // Both 0 and totals of 4 or more fall to else; for 5 it shows two, three, drop and many,
        // with many labelled "5".
        when (pages) {
            1 -> {
                //默认显示1页
                viewBinding.one.visibility = View.VISIBLE
            }

            2 -> {
                //默认显示2页
                viewBinding.two.visibility = View.VISIBLE
            }

            3 -> {
                //默认显示3页
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }

            else -> {
                //全部显示
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = "${pages}"
            }
        }
        /**
         * 如果数据是1页 或者0 则删除显示项
         */
        if (pages == 1 || pages == 0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE

        }
        // Buttons shown by an earlier, larger total stay visible unless hidden here; a change from
        // 5 pages to 2 hides three, many and drop.
        if (pages < 4) {
            when (pages) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }

                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }

        }


    }

    /*
    更新分页样式
     */
    private fun upPagesView(pages: Int, current: Int) {
        // Called from getLists only when pages > 1 and current > 1, so it never has to set up the
        // page-1 state itself.
        RcLog.info("======2")
        //------------隐藏显示
        if (pages < 4) {
            // Repeats the hiding rules of initPagesView so that small totals never show stale
            // buttons.
            when (pages) {
                1 -> {
                    viewBinding.two.visibility = View.GONE
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }

                2 -> {
                    viewBinding.three.visibility = View.GONE
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE

                }

                3 -> {
                    viewBinding.many.visibility = View.GONE
                    viewBinding.drop.visibility = View.GONE
                }
            }

            // Under 4 pages each button maps straight to its page number, so only the highlight
            // moves.
            when (current) {
                1 -> {
                    //一
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    //二
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    //三
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)

                }
            }


        } else {
            //不少于4页
            viewBinding.three.text = "3"
            when (current) {
                1 -> {
                    //一
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    //二
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)

                }

                3 -> {
                    //三
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)

                }

                else -> {
                    // Beyond page 3, the three button stands for the current page; with pages = 6
                    // and current = 4 it reads "4" and is highlighted.
                    viewBinding.three.text = current.toString()
                    if (pages == current) {
                        // On the last page, three shows the page before it and many, whose label
                        // initPagesView already set to the total, takes the highlight; with pages
                        // = 6 and current = 6, three reads "5".
                        viewBinding.three.text = (current - 1).toString()
                        //最后一页
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    } else {
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }
                }
            }


        }

    }

    /**
     * 预警通知事件数量
     */
    private fun warningNoticeCount() {
        showLoading("加载中...")
        // Needs a non-null subjectId, since !! throws otherwise; the reply value is shown after
        // the pending label.
        addDisposable(ApiRepository.warningNoticeCount(ChemicalApp.subjectId!!).subscribe({
            dismissLoading()
            viewBinding.countSi.text = "待处理:${it}"
        }, {
            dismissLoading()
            showNetError(it)
        }))
    }

    private fun getTimeView() {
        var datePickDialog = DatePickDialog(this)
        //设置上下年分限制
        datePickDialog.setYearLimt(5)
        //设置标题
        datePickDialog.setTitle("选择时间")
        //设置类型
        datePickDialog.setType(DateType.TYPE_YMD)

        //设置消息体的显示格式，日期格式
        datePickDialog.setMessageFormat("yyyy-MM-dd")
        //设置选择回调
        datePickDialog.setOnSureLisener {
            var year: Int? = null
            var month: Int? = null
            var day: Int? = null
            // The picked milliseconds become a Date, and each helper reads its field in the
            // default time zone.
            var date = Date(it.time)
            year = getYearFromDate(date)
            month = getMonthFromDate(date)
            day = getDayFromDate(date)
            // Pads to two digits, so month 3 becomes "03" while 12 stays "12"; day is padded the
            // same way.
            val month1: String = if (month < 10) {
                "0" + month.toString()
            } else {
                month.toString()
            }
            val day1: String = if (day < 10) {
                "0" + day.toString()
            } else {
                day.toString()
            }
            // A picked day replaces the month windows in the check state, so whole is marked and
            // the other two are cleared.
            viewBinding.whole.isChecked = true
            viewBinding.oneMonth.isChecked = false
            viewBinding.threeMonths.isChecked = false
            viewBinding.dateTime.text = "$year-${month1}-${day1}"

            // Page was already reset by the date row click, so this reload starts at page 1.
            mWarnTime = "$year-${month1}-${day1}"
            getLists()
        }
        datePickDialog.show()
    }

    private fun getYearFromDate(date: Date): Int {
        // Each helper builds its own Calendar, so the three calls share no state.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    private fun getMonthFromDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH counts from 0, so adding 1 gives the range 1 to 12 used in the yyyy-MM-dd
        // text.
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun getDayFromDate(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

}
