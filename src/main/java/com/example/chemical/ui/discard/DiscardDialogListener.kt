/*
 * Handles confirmation in the discard dialog. It builds a GiveBackBean from the activity's current
 * mDataBean and the entered remark, adds two approvers saved earlier in shared preferences, and
 * submits it through ApiRepository.giveBack. On success it switches the activity to its completed
 * view, resets the scan and lock flags, and reloads stock details. On failure it shows the network
 * error. Closing the dialog does nothing, and the timer callback stops the activity's countdown.
 */
package com.example.chemical.ui.discard

import android.view.View

import com.example.chemical.R
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.utils.MediaPlayerHelper
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.weidith.DiscardDialog
import com.rc.httpcore.bean.GiveBackBean
import com.rc.httpcore.client.ApiRepository

/**
 * @Description : 废弃弹窗点击事件
 */
class DiscardDialogListener(private val activity: WasteChemicalsActivity) : DiscardDialog.IClickLit {

    override fun onDetermineClick(cont: String) {
        // This replaces the activity's mGiveBackBean, which the steps below fill in further and
        // then send. A discard always records one unit (takeQuantity 1.0) from one door, with type
        // 3 and used "repeal".
        activity.mGiveBackBean = GiveBackBean(
            cabinetId = activity.mDataBean.cabinetId,
            cabinetName = activity.mDataBean.cabinetName,
            chemicalId = activity.mDataBean.id,
            userItemId = activity.mDataBean.stockDetailsId,
            doorId = activity.mDataBean.doorId,
            doorName = activity.mDataBean.doorName,
            layer = activity.mDataBean.layers.toInt(),
            take = activity.mDataBean.id,
            used = "repeal",
            takeQuantity = 1.0,
            doorNum = 1,
            type = 3,
            remarks = cont
        )

        try {
            val sharedPreferencesHelper: List<DoubleDialogBean>? =
                SharedPreferencesHelper.getList(activity)
            // Entries 0 and 1 become the first and second approver, so the saved list is expected
            // to hold two people. Any exception here is swallowed and the request is still sent.
            // The list is cleared only after both entries are copied, so saved approvers apply to
            // a single submission.
            if (sharedPreferencesHelper != null && sharedPreferencesHelper.isNotEmpty()) {
                activity.mGiveBackBean.backOneUser = sharedPreferencesHelper[0].userId.toString()
                activity.mGiveBackBean.backOneUserName = sharedPreferencesHelper[0].name.toString()
                activity.mGiveBackBean.backTwoUser = sharedPreferencesHelper[1].userId.toString()
                activity.mGiveBackBean.backTwoUserName = sharedPreferencesHelper[1].name.toString()
                SharedPreferencesHelper.clearList(activity)
            }
        } catch (_: Exception) {
        }

        activity.showLoading("加载中...")
        val giveBack = ApiRepository.giveBack(activity.mGiveBackBean).subscribe({ _ ->
            activity.dismissLoading()
            MediaPlayerHelper.playRawMp3(activity, R.raw.feiqichuku)
            activity.customDialogView(1, "已废弃出库,请及时进行废弃回收")
            activity.viewBinding.relOne.visibility = View.GONE
            activity.viewBinding.lint3.visibility = View.GONE
            activity.viewBinding.linTow.visibility = View.GONE
            activity.viewBinding.lintComplete.visibility = View.VISIBLE
            activity.viewBinding.surplusTow.text = "废弃量：${activity.mDataBean.surplus}${activity.mDataBean.specUnit}"
            // Clearing this flag lets PortScanListener accept the next scan.
            activity.mHandleScanEvent = false
            activity.mIsLock = false
            activity.stockDetailsList()
        }, {
            activity.dismissLoading()
            activity.showNetError(it)
        })
        // Registering the subscription with the activity ties the request's lifetime to it.
        activity.addDisposable(giveBack)

    }

    override fun onClickClose() {
    }

    override fun onTimerReply() {
        activity.stopCountDown()
    }

}
