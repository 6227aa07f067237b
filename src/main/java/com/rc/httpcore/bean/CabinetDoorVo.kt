package com.rc.httpcore.bean

/**
 * 柜门列表
 */
data class CabinetDoorVo(
        val cabinetAdminVoList: List<AdminVoListBean>? = null,
        val cabinetId: String,
        val cabinetLockVoList: List<LockVoListBean>? = null,
        val doorId: String,
        val doorLayers: Int,
        val doorName: String,
        val doorUniqueId: String,
        val stockNum: Int,
        val unlockingMethod: Int,
        val useNum: Any,
        val isControl: Boolean = false,
        var verify:Boolean =true,
        var type: Boolean = false,
)
