/*
 * Runs a paged list screen. Pull-to-refresh, the retry button and network reconnection call
 * loadData(true), while the adapter's load-more callback advances mCurrentPage and calls
 * loadData(false). loadData records the mode and hands off to the subclass's queryData, which is
 * expected to report back through dispatchLoadDataSuccess or dispatchLoadDataFailure. Those
 * methods update the adapter, the status view and the refresh spinner. Pages hold PAGE_SIZE items,
 * and a short page marks the end of the list. The activity also listens for RefreshEvent on
 * EventBus while it is alive.
 */
package com.rc.core.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rc.core.R
import com.rc.core.event.RefreshEvent
import com.rc.core.ui.widget.MultipleStatusView
import com.rc.core.util.net.NetConnectedListener
import com.rc.core.util.net.NetWatchdog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RcRefreshActivity<T, VB : ViewBinding>(val mAdapter: BaseQuickAdapter<T, BaseViewHolder>) :
    RcBaseActivity<VB>(), OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    private val mNetWatchdog by lazy { NetWatchdog(this) }

    protected abstract val mSrlRefresh: SwipeRefreshLayout
    protected abstract val mRvContent: RecyclerView
    protected abstract val mMultipleStatusView: MultipleStatusView?

    private var mLoadingData = false
    /**
     * Set by loadData before queryData runs, so both dispatch methods can tell a refresh from a
     * load-more.
     */
    protected var mRefresh = false
    /**
     * Starts at 1. It is reset on refresh, raised in onLoadMore and lowered again when a load-more
     * fails.
     */
    protected var mCurrentPage = FIRST_PAGE

    override fun initListener() {
        mMultipleStatusView?.setOnRetryClickListener {
            loadData(true)
        }
        mSrlRefresh.setOnRefreshListener {
            loadData(true)
        }
        initNetWatchdog()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        mRvContent.layoutManager = createLayoutManager()
        // 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // 加载动画
        mAdapter.animationEnable = true
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        // 分割线
        createItemDecoration()?.let { mRvContent.addItemDecoration(it) }
        mRvContent.adapter = mAdapter
    }

    protected open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    private fun initNetWatchdog() {
        mNetWatchdog.startWatch()
        mNetWatchdog.setNetConnectedListener(object : NetConnectedListener {
            override fun onReNetConnected(isReconnect: Boolean) {
                if (mMultipleStatusView != null && isReconnect)
                    mMultipleStatusView?.showContent()
                // A reconnect reloads only when the list is empty and no request is in flight, so
                // existing data is not replaced.
                if (mAdapter.data.isEmpty() && !mLoadingData && isReconnect)
                    loadData(true)
            }

            override fun onNetUnConnected() {
                if (mAdapter.data.isEmpty()) mMultipleStatusView?.showNoNetwork()
            }
        })
    }

    /**
     * Registration happens after super.onCreate has already run all the init hooks. It is undone
     * in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Events with refresh false are ignored. dispatchRefreshEvent does nothing unless a
        // subclass overrides it.
        if (event.refresh) dispatchRefreshEvent(event)
    }

    protected open fun dispatchRefreshEvent(event: RefreshEvent) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mNetWatchdog.stopWatch()
    }

    protected open fun dispatchLoadDataSuccess(data: List<T>?) {
        mLoadingData = false
        // The in-flight flag is cleared before the destroyed check, so a late result still ends
        // the load.
        if (isDestroyed) return
        mMultipleStatusView?.showContent()
        if (mRefresh) {
            if (data==null || data.isEmpty()) {
                if (mMultipleStatusView == null) {
                    mAdapter.setEmptyView(R.layout.view_list_empty)
                } else {
                    mMultipleStatusView?.showEmpty()
                }
            }
            // Replaces the whole list. Null data produces an empty list, and the empty view is
            // chosen above.
            mAdapter.setNewInstance(data?.toMutableList())
            mAdapter.loadMoreModule.loadMoreComplete()
            // A refresh that returns fewer than PAGE_SIZE items, for example 10, ends load-more at
            // once.
            if (data==null || data.size < PAGE_SIZE)
                mAdapter.loadMoreModule.loadMoreEnd(goneLoadMoreView())
            mSrlRefresh.isRefreshing = false
        } else {
            // A full page of 15 is appended and allows another load. A shorter or null page
            // appends what arrived and marks the end.
            if (data != null && data.size >= PAGE_SIZE) {
                mAdapter.addData(data)
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                data?.let{ mAdapter.addData(it) }
                // 最后一页
                mAdapter.loadMoreModule.loadMoreEnd(goneLoadMoreView())
            }
        }
    }

    protected open fun dispatchLoadDataFailure(throwable: Throwable) {
        mLoadingData = false
        if (isDestroyed) return
        if (mRefresh) {
            if (mMultipleStatusView == null) {
                mAdapter.setEmptyView(R.layout.view_list_empty)
            } else {
                mMultipleStatusView?.showError()
            }
            mSrlRefresh.isRefreshing = false
        } else {
            // Rolls back the page raised in onLoadMore so the next attempt requests the same page,
            // for example 3 back to 2. The comparison uses the value before the decrement.
            if (mCurrentPage-- < FIRST_PAGE) mCurrentPage = FIRST_PAGE
            mAdapter.loadMoreModule.loadMoreFail()
        }
        // Refresh failures show the error or empty view, while load-more failures show the
        // adapter's retry footer. Both also report the error through the delegate.
        throwable.printStackTrace()
        showNetError(throwable)
    }

    /**
     * 是否隐藏footer
     */
    protected open fun goneLoadMoreView(): Boolean = false

    private fun showLoadingView() {
        if (mMultipleStatusView != null && mRefresh) {
            mMultipleStatusView?.showLoading()
        }
    }

    abstract fun queryData(): Disposable?

    protected fun loadData(refresh: Boolean) {
        // Only dispatchLoadDataSuccess and dispatchLoadDataFailure clear this flag. The reconnect
        // handler checks it.
        mLoadingData = true
        if (refresh) mCurrentPage = FIRST_PAGE
        mRefresh = refresh
        showLoadingView()
        // The returned Disposable goes to the UI delegate, so onDestroy clears it.
        queryData()?.let { addDisposable(it) }
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore() {
        // Pages are only requested while the list is an exact multiple of PAGE_SIZE. Example: 30
        // items raises the page to 3, while 31 or 14 items ends load-more.
        val size = mAdapter.data.size
        when {
            size < PAGE_SIZE -> mAdapter.loadMoreModule.loadMoreEnd(false)
            size % PAGE_SIZE != 0 -> mAdapter.loadMoreModule.loadMoreEnd(false)
            else -> {
                mCurrentPage++
                loadData(false)
            }
        }
    }

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 15
    }

}
