/*
 * Applies the storage location picked in the storage dialog to the warehousing activity. It copies
 * the cabinet, door, lock list and layer count into the activity's fields and shows the location
 * on screen. It then stamps the same location onto every stock entry already listed and refreshes
 * the chemicals adapter with the layer count.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.weidith.StorageDialog
import com.rc.httpcore.bean.LockVoListBean

class StorageDialogListener(private val activity: WarehousingActivity) : StorageDialog.IonClickListener {
    override fun onClick(
        cabinetId: String,
        cabinetName: String,
        doorName: String,
        doorId: String,
        cabinetLockVoList: List<LockVoListBean>,
        layers: Int,
        lockNum :String
    ) {
        activity.mCabinetId = cabinetId
        activity.mCabinetName = cabinetName
        activity.mDoorName = doorName
        activity.mDoorId = doorId
        activity.mCabinetLockVoList = cabinetLockVoList
        activity.viewBinding.cabinet.text = "存储位置:"+cabinetName + "-" + doorName
        activity.viewBinding.cabinet.tag = doorId
        activity.mLayers = layers
        // Entries added before a location was chosen get it here; a null or empty list is skipped.
        if (activity.mStockModelList!=null&& (activity.mStockModelList?.size ?:0)>0){
            activity.mStockModelList?.forEach {
                it.cabinetId = activity.mCabinetId
                it.cabinetName = activity.mCabinetName
                it.doorId = activity.mDoorId
                it.doorName = activity.mDoorName
                it.layers = activity.mLayers
            }
        }
        activity.mAdapterChemicals.updateData(activity.mLayers)
    }

    /**
     * Closing the dialog leaves the activity's state unchanged.
     */
    override fun onClose() {
    }
}
