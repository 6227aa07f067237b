/*
 * Inflates a view binding supplied by the subclass and routes loading dialogs, toasts, network
 * errors, Rx disposables and list item decorations through one AbsUIDelegate. The delegate is
 * created in onCreate and the binding in onCreateView, so the IUIListener methods and viewBinding
 * cannot be used before those callbacks run. Subclasses build the binding in createViewBinding and
 * set up their views in initViews, which runs from onViewCreated after the binding's root has been
 * returned as the fragment's view.
 */
package com.rc.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.rc.core.ui.common.AbsUIDelegate
import com.rc.core.ui.common.IUIListener
import io.reactivex.disposables.Disposable

abstract class RcBaseFragment<VB : ViewBinding> : Fragment(), IUIListener {

    private lateinit var _viewBinding: VB

    private lateinit var mUIDelegate: AbsUIDelegate
    val viewBinding: VB
        @JvmName("viewBinding") get() = _viewBinding

    fun getViewBinding(): VB = _viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUIDelegate = AbsUIDelegate.create() as AbsUIDelegate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = createViewBinding(inflater, container)
        return _viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun initViews(savedInstanceState: Bundle?)

    override fun showLoading(message: String?, cancelable: Boolean) {
        // requireActivity throws if the fragment is not attached to an activity at this point.
        mUIDelegate.showLoading(requireActivity(), message, cancelable)
    }

    override fun dismissLoading() {
        mUIDelegate.dismissLoading()
    }

    override fun showToast(message: String) {
        mUIDelegate.showToast(context, message)
    }

    override fun showNetError(throwable: Throwable) {
        mUIDelegate.showNetError(context, throwable)
    }

    override fun addDisposable(disposable: Disposable) {
        mUIDelegate.addDisposable(disposable)
    }

    /**
     * Before the view goes away, the loading dialog is dismissed and the disposables registered
     * through addDisposable are handed to the delegate to clear.
     */
    override fun onDestroyView() {
        mUIDelegate.dismissLoading()
        mUIDelegate.clearDisposable()
        super.onDestroyView()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return mUIDelegate.createItemDecoration(context)
    }

}
