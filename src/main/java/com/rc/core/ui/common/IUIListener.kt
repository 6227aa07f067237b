/*
 * Context-free UI callbacks a screen exposes; implementers such as RcBaseDialog supply the context
 * and forward each call to an AbsUIDelegate.
 */
package com.rc.core.ui.common

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

interface IUIListener {
    fun showLoading(message: String? = null, cancelable: Boolean = false)

    fun dismissLoading()

    fun showToast(message: String)

    fun showNetError(throwable: Throwable)

    fun addDisposable(disposable: Disposable)

    //获取列表中的Item间的Decoration
    fun createItemDecoration(): RecyclerView.ItemDecoration?
}
