/*
 * Implements the delegate, with one reusable loading dialog and one lazily created
 * CompositeDisposable as its only state. showLoading creates or reuses the dialog, and
 * dismissLoading drops it so the next show builds a new one. showNetError turns known network
 * exceptions into toast text and passes it through showToast, which does nothing without a
 * context. Subscriptions added with addDisposable are released together by clearDisposable.
 */
package com.rc.core.ui.common

import android.content.Context
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rc.core.R
import com.rc.core.ui.dialog.LoadingDialog
import com.rc.core.ui.widget.decoration.NoLastLineItemDecoration
import com.rc.httpcore.exception.NetException

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException

import retrofit2.HttpException

class UIDelegateImpl : AbsUIDelegate() {

    private var mPdLoading: LoadingDialog? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun showLoading(context: Context, message: String?, cancelable: Boolean) {
        // The dialog keeps the context it was first built with until dismissLoading clears it;
        // later calls only update the message and cancelability.
        if (mPdLoading == null) {
            mPdLoading = LoadingDialog(context, message)
        }
        mPdLoading?.apply {
            setMessage(message)
            setCancelable(cancelable)
            // Skipping show() while the dialog is visible lets repeated calls just refresh the
            // text.
            if (!isShowing) {
                show()
            }
        }
    }

    override fun dismissLoading() {
        if (mPdLoading != null && mPdLoading!!.isShowing) {
            mPdLoading?.dismiss()
            mPdLoading = null
        }
    }

    override fun showToast(context: Context?, message: String) {
        context?.let { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showNetError(context: Context?, throwable: Throwable) {
        var errorTips: String? = null
        // Any other throwable type leaves errorTips null, so no toast appears. Example: a
        // NetException with code 500 and an empty message yields the fallback text ending in
        // (500).
        when (throwable) {
            is NetException -> {
                errorTips = if (throwable.message.isNullOrEmpty()) {
                    "接口请求失败(${throwable.code})"
                } else {
                    throwable.message!!
                }
            }
            is SocketTimeoutException -> {
                errorTips = "请求超时，请稍后重试"
            }
            is ConnectException -> {
                errorTips = "无法连接服务器，请检查网络"
            }
            is HttpException -> {
                errorTips = "服务器繁忙，请稍后重试"
            }
        }

        errorTips?.let { showToast(context, it) }
    }

    override fun addDisposable(disposable: Disposable) {
        var compositeDisposable = mCompositeDisposable ?: CompositeDisposable()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.add(disposable)
        }
        mCompositeDisposable = compositeDisposable
    }

    override fun clearDisposable() {
        // clear() disposes the held subscriptions, and dropping the reference makes the next
        // addDisposable start a new container.
        mCompositeDisposable?.clear()
        mCompositeDisposable = null
    }

    override fun createItemDecoration(context: Context?): RecyclerView.ItemDecoration? {
        return if (context == null) null else {
            NoLastLineItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider)!!)
            }
        }
    }
}
