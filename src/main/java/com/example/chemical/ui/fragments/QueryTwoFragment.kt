/*
 * Shows one chemical's header details and a paged list of its records from the server, with
 * previous/next buttons and a numbered page bar. setData is the entry point: it fills the header
 * labels from the stock item, stores the chemical, cabinet and door filters, resets to page 1 and
 * calls getList. getList sends those filters and the page number through
 * ApiRepository.indexDetailsList. The response's page count goes into mDataPage, which the
 * previous/next listeners read to keep page in range. The response also decides whether
 * initPagesView rebuilds the bar or upPagesView restyles it. The bar is made of the views one,
 * two, three, drop and many, where many shows the total once there are at least four pages.
 */
package com.example.chemical.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.databinding.FragmentQueryTwoBinding
import com.example.chemical.ui.adapter.UesItemDetail
import com.rc.core.log.RcLog
import com.rc.core.ui.fragment.RcBaseFragment
import com.rc.httpcore.bean.HxpStockWaitListBean
import com.rc.httpcore.bean.QueryTwoBean
import com.rc.httpcore.client.ApiRepository

class QueryTwoFragment : RcBaseFragment<FragmentQueryTwoBinding>() {
    companion object {
        /**
         * Takes no arguments; the fragment gets its data later through setData.
         */
        fun newInstance(): QueryTwoFragment {
            return QueryTwoFragment()
        }
    }

    /**
     * Optional filters stored by setData; while null, getList leaves them out of the request
     * rather than sending an empty value.
     */
    private var mCabinetId: String? = null
    private var mDoorId: String? = null
    private var mStockId: String? = null
    /**
     * Required by getList, which asserts it non-null, so setData must run before either paging
     * button sends a request.
     */
    private var mChemicalId: String? = null
    /**
     * Created on first access and attached to the list in initViews; every successful response
     * replaces its rows.
     */
    private val mAdapterUse: UesItemDetail by lazy {
        UesItemDetail()
    }
    /**
     * Total page count as last passed to initPagesView.
     */
    private var mPages = 1
    /**
     * Total page count from the latest response. Until the first response arrives it holds 10, so
     * the buttons treat the list as ten pages long.
     */
    private var mDataPage = 10
    /**
     * The 1-based page sent with the next request. The buttons change it before calling getList,
     * and setData resets it to 1.
     */
    private var page = 1
    /**
     * Sent as the request's page size; it is only ever set to 10, here and in setData.
     */
    private var pageSize = 10
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQueryTwoBinding {
        // Inflates without attaching to container, because a fragment's view is attached by the
        // fragment manager.
        return FragmentQueryTwoBinding.inflate(inflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // LinearLayoutManager defaults to a vertical list.
        getViewBinding().rvUse?.layoutManager =
            LinearLayoutManager(requireActivity())
        getViewBinding().rvUse?.adapter = mAdapterUse

        // Previous page: ignored on page 1 or when the last response reported 0 pages. For
        // example, page 3 of 5 moves to 2 and reloads, while page 1 does nothing.
        getViewBinding().butUpper.setOnClickListener {
            if (mDataPage != 0 && page != 1) {
                page -= 1
                getList()
            }
        }
        getViewBinding().butNext.setOnClickListener {
            // Next page stops once page equals the total from the last response. With 4 pages,
            // page 2 moves to 3, and a click on page 4 does nothing.
            if (mDataPage != 0 && mDataPage != page) {
                page += 1
                getList()
            }
        }

    }

    /**
     * 获取查询详情
     */
    private fun getList() {
        // The loading indicator is dismissed in both the success and the error callback.
        showLoading("查询中...")
        val request: MutableMap<String, String> = mutableMapOf()
        // Both ids are non-null asserted, so a null chemicalId or ChemicalApp.subjectId throws
        // before any request is built.
        request["chemicalId"] = mChemicalId!!
        request["subId"] = ChemicalApp.subjectId!!
        // Cabinet and door narrow the query only when setData received them.
        if (mCabinetId != null) {
            request["cabinetId"] = mCabinetId.toString()
        }
        if (mDoorId != null) {
            request["doorId"] = mDoorId.toString()
        }
        // The map holds strings only, so the numeric paging values are converted here.
        request["page"] = page.toString()
        request["pageSize"] = pageSize.toString()

        // The response supplies pages (total), current (the page returned) and records (this
        // page's rows), which drive the branches below.
        val dis = ApiRepository.indexDetailsList(request)
            .subscribe({ bean: QueryTwoBean ->
                dismissLoading()
                // The total is stored even when it is 0, which then disables both paging buttons.
                mDataPage = bean.pages
                // Only responses for a later page go through upPagesView. A response for page 1,
                // including a return to it via the previous button, or an empty result (0 pages)
                // rebuilds the list and the bar with initPagesView instead.
                if (bean.pages > 1 && bean.current > 1) {
                    // Restyles the existing bar for the current page. The total shown on many is
                    // not touched here and stays as initPagesView last set it.
                    upPagesView(
                        bean.pages,
                        bean.current
                    )
                    // toMutableList copies the records into a new list before handing them to the
                    // adapter.
                    mAdapterUse.setList(bean.records.toMutableList())
                } else {
                    mAdapterUse.setNewInstance(bean.records.toMutableList())
                    // Rebuilds the bar for bean.pages, so a new item with a different page count
                    // gets the right set of visible buttons.
                    initPagesView(bean.pages)
                }
            }, { e ->
                dismissLoading()
                // On failure mDataPage, the list rows and the bar are left as they were.
                showNetError(e)
            }
            )
        // The Disposable is handed to the base fragment instead of being dropped.
        addDisposable(dis)
    }

    /**
     * Writes directly to the bound views, so it needs the view binding to exist when called. It
     * reloads from page 1 for every call, even when the same item is passed again.
     */
    fun setData(stockId: String, hxpStockWaitListBean: HxpStockWaitListBean, cabinetId: String?, doorId: String?) {
        val chemicalName = hxpStockWaitListBean.chemicalName
        val chemicalLevelName = hxpStockWaitListBean.chemicalLevelName
        val chemicalCategoryName = hxpStockWaitListBean.chemicalCategoryName
        val specUnit = hxpStockWaitListBean.specUnit
        var con = ""
        // The state label depends only on the unit. Exactly "g" gives 固体 (solid), and any other
        // unit gives 液体 (liquid).
        con = if (specUnit.equals("g")) {
            "固体"
        } else {
            "液体"
        }

        val casNum = hxpStockWaitListBean.casNum
        val chemicalPurity = hxpStockWaitListBean.chemicalPurity
        val surplus = hxpStockWaitListBean.surplus
        val chemicalNumber = hxpStockWaitListBean.chemicalNumber

        // toString() on a null field puts the text "null" into the label.
        getViewBinding().chemicalName.text = chemicalName.toString()
        getViewBinding().chemicalLevelName.text = chemicalLevelName.toString()
        getViewBinding().chemicalCategoryName.text = chemicalCategoryName.toString()

        // cont joins the state label with whichever of CAS number and purity are non-blank,
        // separated by "/". For example, unit "g", casNum "50-00-0" and a blank purity give
        // 固体/50-00-0, and with both blank it is just 固体.
        if (!chemicalPurity.isNullOrBlank() && !casNum.isNullOrBlank()) {
            getViewBinding().cont.text = "${con}/$casNum/$chemicalPurity"
        } else if (!casNum.isNullOrBlank()) {
            getViewBinding().cont.text = "${con}/$casNum"
        } else if (!chemicalPurity.isNullOrBlank()) {
            getViewBinding().cont.text = "${con}/$chemicalPurity"
        } else {
            getViewBinding().cont.text = con

        }

        // Total and unit are joined without a space, e.g. surplus 500 and unit "g" give 总量:500g.
        getViewBinding().surplus.text = "总量:${surplus}${specUnit}"
        getViewBinding().chemicalNumber.text = "数量:${chemicalNumber}"

        mChemicalId = hxpStockWaitListBean.chemicalId
        // Null cabinet or door ids are kept as null so getList omits those keys.
        mCabinetId = cabinetId
        mDoorId = doorId
        // Starting again at page 1 makes the first response go through initPagesView, which resets
        // the bar for the new item.
        page = 1
        pageSize = 10
        getList()
    }


    /**
     * 分页初始布局
     *
     * @param pages page总页数
     */
    private fun initPagesView(pages: Int) {
        // Resets the bar to the page-1 state: button one is highlighted with white text on
        // bg_sou_suo_page, and two, three and many get black text on bg_sou_suo_two_page. Button
        // three is set back to "3" in case upPagesView had moved it.
        mPages = pages
        //设置初始就是page=1 的状态
        getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_page)
        getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        getViewBinding().one.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        getViewBinding().two.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
        getViewBinding().three.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
        getViewBinding().three.text = "3"
        getViewBinding().many.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
        getViewBinding().many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
        // This when only makes views visible; the blocks below hide them. Button one is made
        // visible only for exactly one page and otherwise keeps its current visibility. Counts 0
        // and 4 or more both reach else, so 7 pages shows two, three, drop and many, with many
        // reading 7.
        when (pages) {
            1 -> getViewBinding().one.visibility = View.VISIBLE
            2 -> getViewBinding().two.visibility = View.VISIBLE
            3 -> {
                getViewBinding().two.visibility = View.VISIBLE
                getViewBinding().three.visibility = View.VISIBLE
            }

            else -> {
                getViewBinding().two.visibility = View.VISIBLE
                getViewBinding().three.visibility = View.VISIBLE
                getViewBinding().drop.visibility = View.VISIBLE
                getViewBinding().many.visibility = View.VISIBLE
                getViewBinding().many.text = "${pages}"
            }
        }
        /**
         * 0条 或者1条 就是page 1
         */
        if (pages == 0 || pages == 1) {
            getViewBinding().two.visibility = View.GONE
            getViewBinding().three.visibility = View.GONE
            getViewBinding().many.visibility = View.GONE
            getViewBinding().drop.visibility = View.GONE
        }
        // Hides buttons beyond the page count that an earlier, longer result may have left
        // visible. Going from a 5-page item to a 2-page one, for example, hides three, drop and
        // many. For 1 page this repeats the block above.
        when (pages) {
            1 -> {
                getViewBinding().two.visibility = View.GONE
                getViewBinding().three.visibility = View.GONE
                getViewBinding().many.visibility = View.GONE
                getViewBinding().drop.visibility = View.GONE
            }

            2 -> {
                getViewBinding().three.visibility = View.GONE
                getViewBinding().many.visibility = View.GONE
                getViewBinding().drop.visibility = View.GONE
            }

            3 -> {
                getViewBinding().many.visibility = View.GONE
                getViewBinding().drop.visibility = View.GONE
            }
        }
    }


    /**
     * 分页布局
     * pages 小于4时：按 pages 隐藏多余的页码，按 current 高亮 1、2、3；
     * pages 大于等于4时：current 为 1~3 时高亮对应页码；
     * current 大于3时，第3个页码显示 current，
     * 若 current 为最后一页则第3个显示 current-1 并高亮末页，否则高亮第3个。
     *
     * @param pages   page总页数
     * @param current 当前page
     */
    private fun upPagesView(pages: Int, current: Int) {
        RcLog.info("======2")
        //刷新UI显示
        if (pages < 4) {
            // Hides the buttons above the page count, as initPagesView does for the same count.
            when (pages) {
                1 -> {
                    getViewBinding().two.visibility = View.GONE
                    getViewBinding().three.visibility = View.GONE
                    getViewBinding().many.visibility = View.GONE
                    getViewBinding().drop.visibility = View.GONE
                }

                2 -> {
                    getViewBinding().three.visibility = View.GONE
                    getViewBinding().many.visibility = View.GONE
                    getViewBinding().drop.visibility = View.GONE
                }

                3 -> {
                    getViewBinding().many.visibility = View.GONE
                    getViewBinding().drop.visibility = View.GONE
                }
            }
            // The current page gets white text on bg_sou_suo_page and the others black on
            // bg_sou_suo_two_page. For example, with 3 pages and current 2, only two is
            // highlighted.
            when (current) {
                1 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                2 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                3 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                }
            }
        } else {
            // Puts "3" back on three, since the else case below may have replaced it with a later
            // page number. Going back from page 4 to page 3 of 6, for example, turns "4" back into
            // "3".
            getViewBinding().three.text = "3"
            when (current) {
                1 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().three.setBackgroundResource(
                        R.drawable.bg_sou_suo_two_page
                    )
                }

                2 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    getViewBinding().three.setBackgroundResource(
                        R.drawable.bg_sou_suo_two_page
                    )
                }

                // Also clears the highlight on many, which the last-page case below sets.
                3 -> {
                    getViewBinding().one.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().two.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().three.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.white
                        )
                    )
                    getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    getViewBinding().many.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.black
                        )
                    )
                    getViewBinding().many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                }

                else -> {

                    // From page 4 on, three acts as a moving slot that shows current, while one
                    // and two stay as pages 1 and 2 and many keeps the total.
                    getViewBinding().three.text = current.toString()
                    // On the last page many already shows current, so three shows the page before
                    // it and many is highlighted. With 6 pages, current 6 shows 1, 2, 5, 6 with 6
                    // highlighted, while current 5 shows the same numbers with 5 highlighted.
                    if (pages == current) {
                        getViewBinding().three.text = "${current - 1}"
                        getViewBinding().one.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().two.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().three.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().many.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        getViewBinding().many.setBackgroundResource(R.drawable.bg_sou_suo_page)
                    } else {
                        // Not the last page: three shows current and is highlighted, and many is
                        // set back to unhighlighted in case the previous response was for the last
                        // page.
                        getViewBinding().one.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().two.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().three.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        getViewBinding().many.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.black
                            )
                        )
                        getViewBinding().one.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        getViewBinding().two.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                        getViewBinding().three.setBackgroundResource(R.drawable.bg_sou_suo_page)
                        getViewBinding().many.setBackgroundResource(R.drawable.bg_sou_suo_two_page)
                    }

                }
            }
        }
    }

}
