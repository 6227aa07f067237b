/*
 * Base activity that builds its screen from a ViewBinding through a fixed onCreate sequence of
 * hooks. It routes loading dialogs, toasts, network errors, Rx disposables and list dividers to an
 * AbsUIDelegate. Each instance joins ActivityCollector on creation and leaves it on destruction,
 * after the delegate's dialog and disposables are released. ScreenAdapter density is applied on
 * both create and resume.
 */
package com.rc.core.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.rc.core.ui.ActivityCollector
import com.rc.core.ui.common.AbsUIDelegate
import com.rc.core.ui.common.IUIListener
import com.rc.core.util.ScreenAdapter
import io.reactivex.disposables.Disposable

abstract class RcBaseActivity<VB : ViewBinding> : AppCompatActivity(), IUIListener {

    private lateinit var _viewBinding: VB
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the explicit
     * getViewBinding function below.
     */
    val viewBinding: VB @JvmName("viewBinding") get() = _viewBinding

    fun getViewBinding(): VB = _viewBinding

    private lateinit var mUIDelegate: AbsUIDelegate

    /**
     * The order matters: the delegate must exist before any hook can show loading or add
     * disposables, and the binding must be set before initViews, initListener and initData run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityCollector.addActivity(this)

        ScreenAdapter.setCustomDensity(this)

        mUIDelegate = AbsUIDelegate.create()
        configImmersiveMode()

        beforeSetContentView()

        _viewBinding = createViewBinding()
        setContentView(_viewBinding.root)

        initViews(savedInstanceState)
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Density is applied again on resume, not only at creation.
        ScreenAdapter.setCustomDensity(this)
    }

    /**
     * On API 23 and above, content is laid out under the status bar and the status bar icons are
     * dark. On API 21 and above, the bar colour comes from statusBarColor(), which is white by
     * default.
     */
    protected open fun configImmersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            window.statusBarColor = statusBarColor()
        }
    }

    /**
     * Closes any loading dialog and clears the delegate's disposables before the activity leaves
     * the collector.
     */
    override fun onDestroy() {
        super.onDestroy()
        mUIDelegate.dismissLoading()
        mUIDelegate.clearDisposable()
        ActivityCollector.removeActivity(this)
    }

    protected abstract fun createViewBinding(): VB

    protected open fun beforeSetContentView() {}

    protected open fun initViews(savedInstanceState: Bundle?) {}

    protected open fun initListener() {}

    protected open fun initData() {}

    protected open fun statusBarColor(): Int {
        return Color.WHITE
    }

    override fun showLoading(message: String?, cancelable: Boolean) {
        // Skips showing the dialog once the activity is destroyed.
        if (!isDestroyed) {
            mUIDelegate.showLoading(this, message, cancelable)
        }
    }

    override fun dismissLoading() {
        mUIDelegate.dismissLoading()
    }

    override fun showToast(message: String) {
        mUIDelegate.showToast(this, message)
    }

    override fun showNetError(throwable: Throwable) {
        mUIDelegate.showNetError(this, throwable)
    }

    override fun addDisposable(disposable: Disposable) {
        mUIDelegate.addDisposable(disposable)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return mUIDelegate.createItemDecoration(this)
    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token. Otherwise it does nothing.
     */
    open fun hintKeyBoard() {
        val imm = getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val focus = currentFocus
        if (imm.isActive) {
            if (focus != null) {
                if (focus.windowToken != null) {
                    imm.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

}
