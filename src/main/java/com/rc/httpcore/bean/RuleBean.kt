package com.rc.httpcore.bean

/**
 * type is the only mutable field and defaults to false; it still counts in equals and hashCode,
 * so flipping it changes equality.
 */
data class RuleBean(
    val buildId: String,
    val buildName: String,
    val cabinetDoorVoList: List<CabinetDoorVo>,
    val cabinetId: String,
    val doorUniqueId: String,
    val cabinetName: String,
    val cameraId: String,
    val chemicalNum: Any,
    val collectorId: String,
    val createBy: String,
    val createName: String,
    val createTime: String,
    val deptId: String,
    val deptName: String,
    val doorNum: Int,
    val floorId: String,
    val floorName: String,
    val lockNum: String,
    val safeInfo: Any,
    val subId: String,
    val subName: String,
    val updateBy: String,
    val updateName: Any,
    var type: Boolean = false,
    val updateTime: String
)
