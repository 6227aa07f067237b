/*
 * Receives the cabinet and door picked in the storage dialog and applies the choice according to
 * tag. With tag 1 the choice is written onto the item being returned and shown in the cabinet
 * field. Any other tag only records the cabinet and door ids as a selection and shows the door
 * name.
 */
package com.example.chemical.ui.still

import com.example.chemical.weidith.StorageDialog
import com.rc.httpcore.bean.LockVoListBean

internal class CabinetStorageListener(
    private val tag: Int,
    private val activity: ChemicalsAlsoActivity
) : StorageDialog.IonClickListener {
    override fun onClick(
        cabinetId: String,
        cabinetName: String,
        doorName: String,
        doorId: String,
        cabinetLockVoList: List<LockVoListBean>,
        layers: Int,
        lockNum: String
    ) {
        if (tag == 1) {
            activity.mDataBean.cabinetId = cabinetId
            activity.mDataBean.cabinetName = cabinetName
            activity.mDataBean.doorId = doorId
            activity.mDataBean.doorName = doorName
            activity.mDataBean.layers = layers.toString()

            // Example: cabinet A, door 2 and layers 3 give the text A-2-3 followed by the layer
            // suffix.
            activity.viewBinding.cabinet.text =
                "${activity.mDataBean.cabinetName}-${activity.mDataBean.doorName}-${activity.mDataBean.layers}层"

            activity.viewBinding.cabinet.tag = activity.mDataBean.doorId.toString()
            activity.mDataBean.cabinetLockVoList = cabinetLockVoList
            activity.mCabinetLockVoList = cabinetLockVoList
        }else{
            activity.mCabinetId = cabinetId
            activity.mDoorId = doorId
            activity.viewBinding.cabinetName.text = doorName
        }
    }

    override fun onClose() {
        // Resets only when a selection exists, clearing both ids and restoring the default label.
        if (activity.mCabinetId != null) {
            activity.mCabinetId = null
            activity.mDoorId = null
            activity.viewBinding.cabinetName.text = "化学品柜"
        }
    }
}
