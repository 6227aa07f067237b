/*
 * Base DialogFragment that inflates a ViewBinding supplied by the subclass and routes the
 * IUIListener calls to its own delegate. Android drives the steps in order: onCreate builds the
 * delegate and sets the style, onCreateView runs initWindowConfig and then inflates, onViewCreated
 * calls initViews, and onResume sizes the window. onDestroyView dismisses any loading dialog and
 * clears tracked subscriptions.
 */
package com.rc.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.rc.core.R
import com.rc.core.ui.common.AbsUIDelegate
import com.rc.core.ui.common.IUIListener

import io.reactivex.disposables.Disposable

/**
 * 自定义DialogFragment基类
 */
abstract class RcBaseDialog<VB : ViewBinding> : DialogFragment(), IUIListener {

    private lateinit var _viewBinding: VB
    /**
     * Reading this before onCreateView assigns the binding throws, so subclasses should use it
     * from initViews onward.
     */
    protected val viewBinding get() = _viewBinding

    private lateinit var mUIDelegate: AbsUIDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mUIDelegate = AbsUIDelegate.create()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the binding is inflated; the base version does nothing.
        initWindowConfig()

        _viewBinding = createViewBinding(inflater, container)
        return _viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, when the dialog window exists, so overrides of initDialogSize can
        // size it.
        initDialogSize()
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected open fun initWindowConfig() {

    }

    protected open fun initDialogSize() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    ////////////////////////////IUiListener///////////////////////////////

    override fun showLoading(message: String?, cancelable: Boolean) {
        // requireActivity throws when the fragment is detached; the dialog is built on the
        // activity, not on the fragment's context.
        mUIDelegate.showLoading(requireActivity(), message, cancelable)
    }

    override fun dismissLoading() {
        mUIDelegate.dismissLoading()
    }

    override fun showToast(message: String) {
        // context is null when detached, and then the delegate shows nothing.
        mUIDelegate.showToast(context, message)
    }

    override fun showNetError(throwable: Throwable) {
        mUIDelegate.showNetError(context, throwable)
    }

    override fun addDisposable(disposable: Disposable) {
        mUIDelegate.addDisposable(disposable)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    override fun onDestroyView() {
        //清除事件订阅
        mUIDelegate.dismissLoading()
        // Clearing at view teardown keeps subscriptions from outliving the views they update; a
        // recreated view can add new ones because the container is rebuilt.
        mUIDelegate.clearDisposable()
        super.onDestroyView()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return mUIDelegate.createItemDecoration(context)
    }
}
