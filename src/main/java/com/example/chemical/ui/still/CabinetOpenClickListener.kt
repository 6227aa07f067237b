/*
 * Reacts to the dialog's open button by storing the return record, setting isok, and opening every
 * lock of the current item whose unlockingMethod is 2 through openLock. If the lock list is null
 * or empty, or has no such lock, isok is cleared and an information dialog is shown instead.
 */
package com.example.chemical.ui.still

import com.example.chemical.weidith.CabinetOpenDialog
import com.rc.httpcore.bean.ReturnGiveBackBean

internal class CabinetOpenClickListener(
    private val activity: ChemicalsAlsoActivity,
    private val data: ReturnGiveBackBean
) : CabinetOpenDialog.IClickLit {

    override fun onOpenClick() {
        activity.mReturnDetailsBean = data
        activity.isok = true
        activity.mCabinetLockVoList = activity.mDataBean.cabinetLockVoList
        activity.mCabinetLockVoList?.takeIf { it.isNotEmpty() }?.let { _ ->
            activity.mLockStr.clear()
            activity.mCabinetLockVoList?.forEach {
                if (it.unlockingMethod == 2) {
                    activity.mLockStr.add(it.lockNum.toString())
                }
            }
            if (activity.mLockStr.isNotEmpty()) {
                activity.openLock(activity.mLockStr)
            } else {
                activity.isok = false
                activity.customDialogView(1, "柜门已开")
            }
        } ?: run {
            activity.isok = false
            activity.customDialogView(1, "柜门已开")
        }
    }

    override fun onClickClo() {

    }

}
