/*
 * Declares the UI helper contract that screens hand their context to: a loading dialog, toasts,
 * network error text, RxJava subscription tracking and list dividers.
 */
package com.rc.core.ui.common

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable

abstract class AbsUIDelegate {

    companion object {
        /**
         * Returns a new instance on every call, so each host keeps its own dialog and
         * subscriptions.
         */
        fun create(): UIDelegateImpl {
            return UIDelegateImpl()
        }
    }

    abstract fun showLoading(context: Context, message: String? = null, cancelable: Boolean = false)

    abstract fun dismissLoading()

    abstract fun showToast(context: Context?, message: String)

    abstract fun showNetError(context: Context?, throwable: Throwable)

    abstract fun addDisposable(disposable: Disposable)

    abstract fun clearDisposable()

    abstract fun createItemDecoration(context: Context?): RecyclerView.ItemDecoration?
}
