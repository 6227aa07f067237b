/*
 * Base for list screens that show one server page at a time, with prev/next buttons and
 * pull-to-refresh. Subclasses supply the views and adapter and implement queryData, which starts a
 * request whose result goes to dispatchLoadDataSuccess or dispatchLoadDataFailure. loadData sets
 * mCurrentPage and mRefresh before calling queryData, so the query and the dispatch methods share
 * them as the state of the request in flight. The dispatch methods stop the refresh spinner, fill
 * the adapter, give it the page's row offset, and recompute the page label and button visibility
 * from the total count.
 */
package com.example.chemical.ui.common

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.chemical.R
import com.rc.core.util.FastClickDelegate

import io.reactivex.disposables.Disposable

/**
 * common page activity, must support page the widget. use [SwipeRefreshLayout], recyclerView and the page widgets
 */
abstract class CommonListActivity<T, VB : ViewBinding> : BaseCountDownActivity<VB>(),
    OnItemClickListener, OnItemChildClickListener {

    companion object {
        const val FIRST_PAGE = 1
        /**
         * Rows per page; the offset and page count below assume the server returns this many rows
         * per page.
         */
        const val PAGE_SIZE = 7
    }

    /**
     * True when the current request came from pull-to-refresh, telling the dispatch methods to
     * stop the spinner.
     */
    protected var mRefresh = false
    /**
     * 1-based page number, moved by the prev/next buttons and reset to FIRST_PAGE on refresh.
     */
    protected var mCurrentPage = FIRST_PAGE

    // must to implement the widget.
    protected abstract val mTvPageInfo: TextView
    protected abstract val mTvPagePrev: TextView
    protected abstract val mTvPageNext: TextView
    protected abstract val mSrlRefresh: SwipeRefreshLayout
    protected abstract val mRvContent: RecyclerView
    protected abstract val mAdapter: PageQuickAdapter<T>

    // query the data
    abstract fun queryData(): Disposable?

    override fun initViews(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun initListener() {
        mSrlRefresh.setOnRefreshListener {
            loadData(true)
        }

        // 切换上一页
        mTvPagePrev.setOnClickListener(FastClickDelegate {
            // The buttons only move the page number; loadData then queries with it, and the button
            // visibility is only updated once a result is dispatched.
            mCurrentPage--
            loadData()
        })

        // 切换下一页
        mTvPageNext.setOnClickListener(FastClickDelegate {
            mCurrentPage++
            loadData()
        })
    }

    private fun initRecyclerView() {
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        mRvContent.layoutManager = createLayoutManager()
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        createItemDecoration()?.let { mRvContent.addItemDecoration(it) }
        // The adapter is attached last, after its listeners, layout manager and divider are set.
        mRvContent.adapter = mAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val mDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        mDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_item_divider)!!)
        return mDecoration
    }

    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun initData() {
        super.initData()
        // Subclasses can return false from autoLoadData to skip the first query.
        if (autoLoadData()) {
            loadData()
        }
    }

    /**
     * A refresh always restarts at FIRST_PAGE, while a plain call reuses mCurrentPage. A null
     * Disposable from queryData is not registered.
     */
    protected fun loadData(refresh: Boolean = false) {
        if (refresh) {
            mCurrentPage = FIRST_PAGE
        }
        mRefresh = refresh
        queryData()?.let { addDisposable(it) }
    }

    protected open fun autoLoadData(): Boolean {
        return true
    }

    /**
     * dispatch the successful result of the interface
     * @param data list data
     * @param totalCnt total count, count the page information
     */
    protected open fun dispatchLoadDataSuccess(data: List<T>?, totalCnt: Int = 0) {
        // Results may arrive after the activity is destroyed; the views are then left alone.
        if (isDestroyed) {
            return
        }
        if (mRefresh) {
            mSrlRefresh.isRefreshing = false
        }
        // The empty view is set only when the list is null or empty.
        if (data.isNullOrEmpty()) {
            mAdapter.setEmptyView(R.layout.view_list_empty)
        }

        // Row offset of this page's first item, e.g. page 3 gives (3 - 1) * 7 = 14.
        mAdapter.pageOffsite = (mCurrentPage - FIRST_PAGE) * PAGE_SIZE
        mAdapter.setNewInstance(data?.toMutableList())
        updatePageInfo(totalCnt)
    }

    private fun updatePageInfo(total: Int = 0) {
        // Ceiling division: total 15 gives 2 with remainder 1, so 3 pages; total 14 gives 2; total
        // 0 gives 0.
        val pages = if (total % PAGE_SIZE == 0) {
            total / PAGE_SIZE
        } else {
            total / PAGE_SIZE + 1
        }
        // Label shows the current page, the page count and the total record count.
        val info = "当前第 $mCurrentPage 页 共${pages}页 共${total}条记录"
        mTvPageInfo.text = info
        // change the pagePrev's visibility.
        mTvPagePrev.visibility = if (mCurrentPage > FIRST_PAGE) View.VISIBLE else View.GONE
        // change the pageNext's visibility.
        mTvPageNext.visibility = if (mCurrentPage >= pages) View.GONE else View.VISIBLE
    }

    protected open fun dispatchLoadDataFailure(throwable: Throwable) {
        if (isDestroyed) {
            return
        }

        if (mRefresh) {
            mSrlRefresh.isRefreshing = false
        }

        mAdapter.setNewInstance(null)
        mAdapter.setEmptyView(R.layout.view_list_empty)
        throwable.printStackTrace()
        showNetError(throwable)

        // The page info is reset only when the first page fails; on later pages the previous label
        // and buttons stay.
        if (mCurrentPage == FIRST_PAGE) {
            updatePageInfo(0)
        }
    }

    /**
     * item click
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * item child click
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
