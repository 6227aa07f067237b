/*
 * Stores the cabinet and door picked in the storage dialog on the labeling activity and shows the
 * cabinet name. Closing the dialog sets both ids back to null and restores the default cabinet
 * caption.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.StorageDialog
import com.rc.httpcore.bean.LockVoListBean

/**
 * @description 点击事件
 */
internal class CabinetDialogListener(private val activity: ChemicalLabelingActivity) : StorageDialog.IonClickListener {
    override fun onClick(
        cabinetId: String,
        cabinetName: String,
        doorName: String,
        doorId: String,
        cabinetLockVoList: List<LockVoListBean>,
        layers: Int,
        lockNum: String
    ) {
        // These ids stay on the activity until the next pick or the next close.
        activity.mCabinetId = cabinetId
        activity.mDoorId = doorId
        activity.viewBinding.cabinetName.text = cabinetName
    }

    override fun onClose() {
        activity.mCabinetId = null
        activity.mDoorId = null
        activity.viewBinding.cabinetName.text = "化学品柜"
    }
}
