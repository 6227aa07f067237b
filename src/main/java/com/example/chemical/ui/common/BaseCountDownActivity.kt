/*
 * Runs an idle countdown for activities that subclass this base. A main-looper Handler ticks once
 * a second. onResume and every user interaction restart the count, and onPause stops it. When the
 * remaining time reaches zero, either the registered IBankTeps callback's onViewLint runs (when
 * Constants.VIEW_TYPE is set) or UiManager switches to MainActivity. The limit MAX_TIME lives in
 * the companion, so all subclasses share it. It is taken from ChemicalApp.confs.backTime.
 */
package com.example.chemical.ui.common

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.viewbinding.ViewBinding

import com.example.chemical.ChemicalApp
import com.example.chemical.comm.Constants
import com.example.chemical.iml.IBankTeps
import com.example.chemical.ui.MainActivity
import com.example.chemical.utils.TimesUils
import com.example.chemical.utils.UiManager
import com.rc.core.ui.activity.RcBaseActivity
import com.rc.httpcore.client.ApiRepository
import com.tobey.dialogloading.DialogUtils

abstract class BaseCountDownActivity<VB : ViewBinding>() : RcBaseActivity<VB>() {
    private val mCountDownHandler = CountDownHandler()
    /**
     * Counts the ticks handled since the last restart.
     */
    private var mCounter = 0

    var mDialog: Dialog? = null
    /**
     * When Constants.VIEW_TYPE is true at timeout, the handler dereferences this callback with !!,
     * so it must be set before then.
     */
    fun seIBanks(callback: IBankTeps) {
        this.mIBankTeps = callback
    }

    private var mIBankTeps: IBankTeps? = null

    /**
     * Ticks start only while a user is logged in. Otherwise the removal below leaves nothing
     * queued, so no timeout fires.
     */
    protected fun startCountDown() {
        mCounter = 0
        Log.d("======父页面返回", "--------${ChemicalApp.confs!!.backTime}")
        // Dropping any queued tick first keeps a single tick chain running; two chains would
        // double the counting speed.
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN)
        if (ChemicalApp.userData != null) {
            Constants.OFFTIME_TIME = ChemicalApp.confs!!.offTime
            mCountDownHandler.sendEmptyMessage(WHAT_COUNT_DOWN)
            Log.d("======父页面返回", "--------${ChemicalApp.confs!!.backTime}")
            if (ChemicalApp.confs!!.backTime != 0) {
                TimesUils.secondsToMillisecondst(ChemicalApp.confs!!.backTime)
                // MAX_TIME counts ticks, that is, seconds. A backTime of 0 keeps the previous
                // value, which starts at 60.
                MAX_TIME = ChemicalApp.confs!!.backTime
                Log.d("======父页面返回", "--------${MAX_TIME}")
            }
        }

    }

    fun stopCountDown() {
        mCounter = 0
        mCountDownHandler.removeMessages(WHAT_COUNT_DOWN)
    }

    companion object {
        /**
         * This value is static, so a value set by one activity persists for every later instance.
         */
        private var MAX_TIME = 60

        // 倒计时对应 Handler 的 what
        private const val WHAT_COUNT_DOWN = 1
    }

    override fun onResume() {
        super.onResume()
        Log.d("======父页面返回", "--------232131---3231")
        // 每次页面可见, 都必须启动倒计时
        startCountDown()
    }

    override fun onPause() {
        // 每次页面不可见, 都必须停止倒计时
        stopCountDown()
        super.onPause()
    }

    override fun onDestroy() {
        // Removes every pending tick so none is handled after destruction.
        mCountDownHandler.removeCallbacksAndMessages(null)
        if (mDialog != null) {
            DialogUtils.closeDialog(mDialog!!)
        }
        // Clears the shared overlay flag, so the next activity's timeout does not follow the
        // callback branch.
        if (Constants.VIEW_TYPE) {
            Constants.VIEW_TYPE = false
        }
        super.onDestroy()
    }


    private inner class CountDownHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (WHAT_COUNT_DOWN == msg.what) {
                // With MAX_TIME 60, ticks at counters 0 to 59 reschedule. The tick at counter 60
                // leaves 0 remaining and fires the timeout about 60 seconds after start.
                val surplusTime = MAX_TIME - mCounter
                if (isDestroyed) {
                    return
                } else if (surplusTime <= 0) {
                    //遮罩
                    if (Constants.VIEW_TYPE) {
                        //tep回调
                        mIBankTeps!!.onViewLint()
                    } else {
                        //退出
                         UiManager.switcherCashier(this@BaseCountDownActivity, MainActivity::class.java)
                    }
                } else {
                    sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000)
                }
                // After a timeout nothing is rescheduled, so the chain stops until startCountDown
                // resets the counter.
                mCounter++
            }
        }
    }

    override fun onUserInteraction() {
        Log.d("===页面有交互","---------------")
        // 只要有触屏操作, 就重启倒计时
        startCountDown()
    }


    /**
     * The loading dialog is dismissed on both success and error, and the callback receives true or
     * false. The subscription is passed to addDisposable.
     */
    protected fun callLogoutApi(callback: ((success: Boolean) -> Unit)? = null) {
        showLoading("退出中...")
        val disposable = ApiRepository.loginOut()
            .subscribe({
                dismissLoading()
                callback?.invoke(true)
            }, {
                dismissLoading()
                callback?.invoke(false)
            })
        addDisposable(disposable)
    }
}
