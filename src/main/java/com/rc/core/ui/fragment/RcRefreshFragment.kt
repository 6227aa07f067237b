/*
 * Paged, pull-to-refresh list fragment built on a BaseQuickAdapter: loadData resets or advances
 * mCurrentPage, shows a loading state and registers the Disposable from the subclass's queryData,
 * whose result is reported back through dispatchLoadDataSuccess or dispatchLoadDataFailure. Those
 * two methods use mRefresh and the size of the returned page against PAGE_SIZE to decide whether
 * to replace or append the list, show the empty or error state, and end or continue load-more. A
 * NetWatchdog started in initViews reloads an empty list when the network returns and shows a
 * no-network state when it drops. RefreshEvent posts on the default EventBus are received between
 * onCreate and onDestroy.
 */
package com.rc.core.ui.fragment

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
import com.rc.core.event.RefreshEvent
import com.rc.core.ui.widget.MultipleStatusView
import com.rc.core.util.net.NetConnectedListener
import com.rc.core.util.net.NetWatchdog
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RcRefreshFragment<T, VB : ViewBinding>(val mAdapter: BaseQuickAdapter<T, BaseViewHolder>) :
    RcLazyFragment<VB>(), OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * A page with fewer than this many items is taken as the last page.
         */
        const protected val PAGE_SIZE = 15
        const protected val FIRST_PAGE = 1
    }

    /**
     * Set by loadData and cleared only by the two dispatch methods; while it is set, a reconnect
     * does not start a second load.
     */
    private var mLoadingData: Boolean = false

    protected var mRefresh = false
    /**
     * Reset to FIRST_PAGE on refresh, advanced by onLoadMore and stepped back by a failed
     * load-more; queryData implementations can read it to pick the page.
     */
    protected var mCurrentPage = 1

    protected abstract val mMultipleStatusView: MultipleStatusView?

    protected abstract val mRvContent: RecyclerView

    protected abstract val mSrlRefresh: SwipeRefreshLayout

    /**
     * Created on first use, which happens in initViews; context!! throws if the fragment is not
     * attached by then.
     */
    private val mNetWatchdog: NetWatchdog by lazy { NetWatchdog(context!!) }

    override fun initViews(savedInstanceState: Bundle?) {
        initNetWatchdog()
        initSwipeRecyclerView()
    }

    private fun initSwipeRecyclerView() {
        mMultipleStatusView?.setOnRetryClickListener {
            loadData(true)
        }
        mSrlRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { loadData(true) })
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        mRvContent.setLayoutManager(LinearLayoutManager(context))
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Load-more fires automatically as the list end is reached, even when the first page does
        // not fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mAdapter.animationEnable = true
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        val itemDecoration: RecyclerView.ItemDecoration? = createItemDecoration()
        if (null != itemDecoration) {
            mRvContent.addItemDecoration(itemDecoration)
        }
        mRvContent.setAdapter(mAdapter)
    }

    private fun initNetWatchdog() {
        mNetWatchdog.startWatch()
        mNetWatchdog.setNetConnectedListener(object : NetConnectedListener {
            // On reconnect the content view comes back, and a refresh starts only when the list is
            // still empty and no load is in flight.
            override fun onReNetConnected(isReconnect: Boolean) {
                val multipleStatusView = mMultipleStatusView
                if (null != multipleStatusView) {
                    if (isReconnect) {
                        multipleStatusView.showContent()
                    }
                }
                if (mAdapter.data.isEmpty() && !mLoadingData) {
                    if (isReconnect) {
                        loadData(true)
                    }
                }
            }

            override fun onNetUnConnected() {
                // A list that already has items keeps showing them while offline.
                if (mAdapter.data.isEmpty()) {
                    mMultipleStatusView?.showNoNetwork()
                }
            }
        })
    }

    /**
     * Its Disposable is passed to addDisposable, so it is cleared in onDestroyView; the load state
     * is reset only when the dispatch methods are called.
     */
    abstract fun queryData(): Disposable

    override fun onDestroyView() {
        mNetWatchdog.stopWatch()
        super.onDestroyView()
    }

    protected fun loadData(refresh: Boolean) {
        // mRefresh must be set before showLoadingView, which reads it, and before queryData runs.
        mLoadingData = true
        if (refresh) {
            mCurrentPage = FIRST_PAGE
        }
        mRefresh = refresh
        showLoadingView()
        addDisposable(queryData())
    }

    override fun onLoadData() {
        loadData(true)
    }

    /**
     * Example: after two full pages size is 30, 30 % 15 is 0, so page 2 becomes 3 and loads; size
     * 37 or 10 means the last page was partial, so load-more ends.
     */
    override fun onLoadMore() {
        val size: Int = mAdapter.data.size
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreModule.loadMoreEnd(false)
        } else {
            if (size % PAGE_SIZE != 0) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mCurrentPage += 1
                loadData(false)
            }
        }
    }

    protected open fun goneLoadMoreView(): Boolean {
        return false
    }

    protected open fun dispatchLoadDataSuccess(data: List<T>?) {
        mLoadingData = false
        // mLoadingData is cleared before this check so a detached fragment does not block later
        // reconnect reloads.
        if (isDetached()) {
            return
        }
        mMultipleStatusView?.showContent()
        if (mRefresh) {
            if (data == null || data.isEmpty()) {
                mMultipleStatusView?.showEmpty()
            }
            mAdapter.setNewInstance(data?.toMutableList())
            mAdapter.loadMoreModule.loadMoreComplete()
            // E.g. a refresh returning 8 items ends load-more at once; goneLoadMoreView is passed
            // as loadMoreEnd's gone flag.
            if (data == null || data.size < PAGE_SIZE) {
                mAdapter.loadMoreModule.loadMoreEnd(goneLoadMoreView())
            }
            mSrlRefresh.setRefreshing(false)
        } else {
            // Only a full page keeps load-more open for the next onLoadMore.
            if (data != null && data.size >= PAGE_SIZE) {
                mAdapter.addData(data)
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                if (data != null) {
                    mAdapter.addData(data)
                }
                mAdapter.loadMoreModule.loadMoreEnd(goneLoadMoreView())
            }
        }
    }

    protected open fun dispatchLoadDataFailure() {
        mLoadingData = false
        if (isDetached()) {
            return
        }
        if (mRefresh) {
            mMultipleStatusView?.showError()
            mSrlRefresh.setRefreshing(false)
        } else {
            // The post-decrement compares the old value: a failed load of page 3 leaves
            // mCurrentPage at 2, undoing onLoadMore's increment, while an old value below 1 gives
            // 1.
            mCurrentPage = if (mCurrentPage-- < 1) 1 else mCurrentPage
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun showLoadingView() {
        val multipleStatusView = mMultipleStatusView
        // Load-more uses the adapter's footer instead, so the status view only shows loading for
        // refreshes.
        if (null != multipleStatusView && mRefresh) {
            multipleStatusView.showLoading()
        }
    }

    override fun loadDateCompleted(): Boolean {
        // True as soon as the adapter holds any item.
        return !mAdapter.data.isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; events with refresh false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        if (event.refresh) {
            dispatchRefreshEvent(event)
        }
    }

    /**
     * 通用的事件触发刷新数据
     */
    protected open fun dispatchRefreshEvent(event: RefreshEvent) {
    }

    /**
     * Empty by default; subclasses override to react to item and child-view clicks, which the
     * adapter routes here from initSwipeRecyclerView.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}

}
