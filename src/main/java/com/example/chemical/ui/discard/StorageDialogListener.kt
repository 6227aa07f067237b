/*
 * Tracks the cabinet chosen in StorageDialog. A selection stores the cabinet and door ids on the
 * activity and shows the door name.
 */
package com.example.chemical.ui.discard

import com.example.chemical.weidith.StorageDialog
import com.rc.httpcore.bean.LockVoListBean

/**
 * @Description : 选择存储柜
 */
class StorageDialogListener(private val activity: WasteChemicalsActivity) : StorageDialog.IonClickListener {

    override fun onClick(
        cabinetId: String,
        cabinetName: String,
        doorName: String,
        doorId: String,
        cabinetLockVoList: List<LockVoListBean>,
        layers: Int,
        lockNum: String
    ) {
        activity.mCabinetId = cabinetId
        activity.mDoorId = doorId
        activity.viewBinding.cabinetName.text = doorName
    }

    override fun onClose() {
        // The reset runs only when a cabinet was chosen. It clears both ids and restores the
        // default label.
        if (activity.mCabinetId != null) {
            activity.mCabinetId = null
            activity.mDoorId = null
            activity.viewBinding.cabinetName.text = "化学品柜"
        }
    }

}
