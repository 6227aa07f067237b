/*
 * Shows the current subject's return checklist one page at a time, using
 * ApiRepository.useReturnList. It also shows a header with the user's name and avatar, the
 * department and room, a logo and a ticking clock. initViews wires the list and the buttons, then
 * initData fills the header, starts the clock and calls getLists for the first page. The previous
 * and next buttons move page within the bound held in mDataPage and call getLists again. Each
 * successful response replaces the adapter rows and redraws the numbered page buttons through
 * initPagesView and upPagesView, and onDestroy stops the clock.
 */
package com.example.chemical.ui.discard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.ActivityChecklistsBinding
import com.example.chemical.ui.adapter.ChecklistsAdapter
import com.example.chemical.ui.common.BaseCountDownActivity
import com.example.chemical.ui.still.ChemicalsAlsoActivity
import com.example.chemical.utils.TimeUpdater
import com.example.chemical.utils.UiManager
import com.rc.core.log.RcLog
import com.rc.httpcore.HttpConfig
import com.rc.httpcore.client.ApiRepository

/**
 * createViewBinding inflates ActivityChecklistsBinding, the layout that the inherited viewBinding
 * refers to in every method below.
 */
class ChecklistsActivity : BaseCountDownActivity<ActivityChecklistsBinding>() {
    /**
     * Created in initData and stopped in onDestroy; being lateinit, reading it before initData has
     * run throws, which the catch in onDestroy absorbs.
     */
    private lateinit var timeUpdater: TimeUpdater
    override fun createViewBinding(): ActivityChecklistsBinding {
        return ActivityChecklistsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Built lazily on first use in initViews; getLists replaces its rows on every successful
     * response.
     */
    private val mAdapter by lazy { ChecklistsAdapter(this) }
    /**
     * Wires the list and the navigation buttons only; the first request comes later from initData.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initTitle()
        // rvView is nullable in the generated binding, which happens when the view is absent from
        // some layout variant; the safe calls then skip the list setup.
        viewBinding.rvView?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvView?.adapter = mAdapter
        // Shows the configured back time in seconds, e.g. a backTime of 60 reads "返回60s"; the !!
        // throws if ChemicalApp.confs is null.
        viewBinding.tvReturn.text = "返回${ChemicalApp.confs!!.backTime}s"
        viewBinding.tvReturn.setOnClickListener {
            finish()
        }
        // Opens ChemicalsAlsoActivity through UiManager.switcher, while tvReturn just finishes
        // this screen.
        viewBinding.butReturn.setOnClickListener {
            UiManager.switcher(this, ChemicalsAlsoActivity::class.java)
        }
        // Previous page is ignored when no pages are known (mDataPage is 0) or when already on
        // page 1; otherwise it steps back and refetches.
        viewBinding.butUpper.setOnClickListener {
            if (mDataPage == 0) return@setOnClickListener
            if (mDataPage == 0) return@setOnClickListener
            if (page == 1) return@setOnClickListener
            page--
            getLists()
        }
        // Next page is ignored when no pages are known or when page already equals the last page,
        // e.g. with 3 pages a tap on page 3 does nothing. Before any response, mDataPage keeps its
        // initial 10.
        viewBinding.butNext.setOnClickListener {
            if (mDataPage == 0) return@setOnClickListener
            if (mDataPage == 0) return@setOnClickListener
            if (mDataPage == page) return@setOnClickListener
            page++
            getLists()
        }
    }

    /**
     * Fills the header, starts the clock and triggers the first fetch, which uses the field
     * defaults below, so it asks for page 1 with 10 rows.
     */
    override fun initData() {
        super.initData()
        // TimeUpdater gets a handler bound to the main looper, and its callback writes the time
        // straight into nowTime.
        val handler = Handler(Looper.getMainLooper())
        timeUpdater = TimeUpdater(handler) { currentTime ->
            viewBinding.nowTime.text = currentTime.toString() // 直接更新 UI
        }
        timeUpdater.startUpdating()
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        // The avatar URL is the API image base joined to the user's avatar path; AUTOMATIC lets
        // Glide decide what to keep in its disk cache.
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.AUTOMATIC
                )
            )
            .into(viewBinding.imageName)
        // Joins department and room with a dash, e.g. "Lab-301"; like the lines above, it throws
        // if confs or userData is null.
        viewBinding.deptName.text = ChemicalApp.confs!!.deptName + "-" + ChemicalApp.confs!!.roomNum
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.confs!!.circularLogo)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.AUTOMATIC
                )
            )
            .into(viewBinding.image)
        // First fetch; later fetches come only from the page buttons.
        getLists()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from stopping is swallowed, including the one a never-initialized
        // timeUpdater raises.
        try {
            timeUpdater.stopUpdating()
        } catch (e: Exception) {
        }
    }


    private var mPages = 1
    /**
     * Total pages from the latest response, which is the bound the page buttons check; a value of
     * 0 disables both buttons.
     */
    private var mDataPage = 10
    /**
     * The 1-based page number that getLists requests.
     */
    private var page = 1
    /**
     * Rows requested per page.
     */
    private var pageSize = 10

    /**
     * Puts the user name and avatar from ChemicalApp.userData into the header; initData later sets
     * the same views again.
     */
    private fun initTitle() {
        viewBinding.tvName.text = ChemicalApp.userData!!.userName
        Glide.with(this)
            .load(HttpConfig.API_BASE_IMG_URL + ChemicalApp.userData!!.avatar)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.AUTOMATIC
                )
            )
            .into(viewBinding.imageName)
    }

    /**
     * Requests page `page` for ChemicalApp.subjectId and, on success, redraws the list, the page
     * buttons and the count. On failure only an error is shown and the adapter is left as it was.
     * The subscription is handed to addDisposable.
     */
    private fun getLists() {
        showLoading(message = "查询中...")
        // subjectId!! throws before any request is made if no subject is set.
        ApiRepository.useReturnList(
            subId = ChemicalApp.subjectId!!,
            page = page,
            pageSize = pageSize,
        ).subscribe({ bean ->
            dismissLoading()
            // Stored before the list is touched so the button bounds follow the server, e.g. a
            // shrink from 5 to 3 pages makes next stop at 3.
            mDataPage = bean.pages
            // Clears the old rows and resets the page buttons to "first page selected" before the
            // branch below decides the new state.
            if (mAdapter.data != null) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                initPagesView(bean.pages)
            }
            // With zero pages the list stays empty after the clear above.
            if (bean.pages != 0) {
                // A single page or the first page keeps the reset layout; any later page redraws
                // the selection through upPagesView. E.g. 5 pages with current 1 takes this
                // branch, while 5 pages with current 3 takes the else branch.
                if (bean.pages <= 1 || bean.current <= 1) {
                    mAdapter.setNewInstance(bean.records.toMutableList())
                    initPagesView(bean.pages)
                } else {
                    upPagesView(bean.pages, bean.current)
                    mAdapter.setList(bean.records.toMutableList())
                }
            }
            // The count is the server's total across all pages, not the rows on screen, e.g. 23
            // rows over 3 pages reads 23.
            viewBinding.tvCount.text = "待归还清单 （${bean.total}）"
        }, { e ->
            dismissLoading()
            RcLog.info("=======数据失败")
            showNetError(e)
        }).apply { addDisposable(this) }
    }

    //初始化底部按钮
    private fun initPagesView(pages: Int) {
        mPages = pages
        // Resets the selection to button one: one gets the selected background and white text, and
        // two and three get the plain background.
        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
        // Reveals buttons up to the page count; with 4 or more pages, drop and many also appear
        // and many shows the last page number, e.g. 7. This step only makes views visible; the
        // blocks below do the hiding.
        when (pages) {
            1 -> {
                viewBinding.one.visibility = View.VISIBLE
            }

            2 -> {
                viewBinding.two.visibility = View.VISIBLE
            }

            3 -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
            }

            else -> {
                viewBinding.two.visibility = View.VISIBLE
                viewBinding.three.visibility = View.VISIBLE
                viewBinding.drop.visibility = View.VISIBLE
                viewBinding.many.visibility = View.VISIBLE
                viewBinding.many.text = pages.toString()
            }
        }
        // Zero or one page hides every button except one. With 0 pages, the else branch above
        // first reveals two, three, drop and many, and this block undoes that.
        if (pages == 1 || pages == 0) {
            viewBinding.two.visibility = View.GONE
            viewBinding.three.visibility = View.GONE
            viewBinding.many.visibility = View.GONE
            viewBinding.drop.visibility = View.GONE
        }
        // Hides buttons beyond the count, so a list that shrinks from 5 pages to 2 loses the
        // three, drop and many buttons that an earlier call revealed.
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

    //更新底部按钮
    private fun upPagesView(pages: Int, current: Int) {
        // Redraws the buttons for a response whose current page is past the first; it runs after
        // initPagesView has already reset them.
        RcLog.info("======2")
        // With three pages or fewer, buttons one, two and three map directly to pages 1 to 3, so
        // the highlight simply follows current.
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
            // The selected button gets the selected background and white text; the others get the
            // plain background and black text.
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        } else {
            // From four pages up, button three first shows "3", and cases 1 to 3 below only move
            // the highlight.
            viewBinding.three.setText("3")
            when (current) {
                1 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }

                else -> {
                    // Past page 3, button three shows the current page and is highlighted, e.g.
                    // page 5 of 8 reads 1, 2, 5, drop, 8 with 5 selected.
                    viewBinding.three.setText(current.toString())
                    // On the last page, many (which already holds the page count) is highlighted
                    // and three shows current minus 1, e.g. page 8 of 8 reads 1, 2, 7, drop, 8
                    // with 8 selected.
                    if (pages == current) {
                        viewBinding.three.setText((current - 1).toString())
                        viewBinding.one.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.two.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.three.setTextColor(ContextCompat.getColor(this, R.color.black))
                        viewBinding.many.setTextColor(ContextCompat.getColor(this, R.color.white))
                        viewBinding.one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        viewBinding.many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    } else {
                        // On a middle page, three is selected and many goes back to the plain
                        // style.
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
}
