/*
 * Stores the cabinet and door picked in the storage dialog on the activity and shows the cabinet
 * name in its field. Closing the dialog clears the saved cabinet and door ids and restores the
 * default label.
 */
package com.example.chemical.ui.uses

import com.example.chemical.weidith.StorageDialog
import com.rc.httpcore.bean.LockVoListBean

/**
 * 柜体点击监听
 */
class CabinetStorageDialogListener(private val activity: UseActivity) : StorageDialog.IonClickListener {
    override fun onClick(
        cabinetId: String,
        cabinetName: String,
        doorName: String,
        doorId: String,
        cabinetLockVoList: List<LockVoListBean>,
        layers: Int,
        lockNum: String
    ) {
        activity.mCabinetIdTwo = cabinetId
        activity.mCabinetNameTwo = cabinetName
        activity.mDoorIdTwo = doorId
        activity.mDoorNameTwo = doorName
        activity.getViewBinding().cabinetName.setText(activity.mCabinetNameTwo)
    }

    override fun onClose() {
        // Nothing is reset when no cabinet id is set, so closing an untouched dialog leaves the
        // label as it is.
        if (activity.mCabinetIdTwo != null) {
            activity.mCabinetIdTwo = null
            activity.mDoorIdTwo = null
            activity.getViewBinding().cabinetName.setText("化学品柜")
        }
    }
}
