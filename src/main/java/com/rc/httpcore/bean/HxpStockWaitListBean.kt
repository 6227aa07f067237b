package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable id, layers
 * and type, so changing them alters the hash of an instance held in a set or map key. BigDecimal
 * equality is scale-sensitive, so applyNum or surplus of 1.0 and 1.00 make unequal beans.
 */
data class HxpStockWaitListBean(
    var id: String?,
    val adminName: String,
    val adminPhone: String,
    val anotherName: Any,
    val applyNum: BigDecimal,
    val applyReason: String,
    val applyUnit: String,
    val applyUserId: String,
    val applyUserName: String,
    val applyUserPhone: String,
    val buildId: String,
    val buildName: String,
    val casNum: String?,
    val chemicalCategory: String,
    val chemicalCategoryName: String?,
    val chemicalDensity: Double,
    val chemicalId: String,
    val chemicalLevel: Int,
    val chemicalLevelName: Any,
    val chemicalName: String,
    val chemicalNum: Any,
    val chemicalPurity: String?,
    val deptId: String,
    val deptName: String,
    val expireTime: String? = null,
    val factory: String,
    val floorId: String,
    val floorName: String,
    var layers: Int,

    val isDel: Boolean,
    val isOverdue: Any,
    val mentorId: Any,
    val mentorName: Any,
    val mentorPhone: Any,
    val normsNum: Double,
    val normsUnit: String,
    val oneSafeName: String,
    val oneSafePhone: String,
    val remarks: Any,
    val roomNum: String,
    val shape: Any,
    val source: Int,
    val stockPeriod: String,
    val subId: String,
    val subName: String,
    val topicGroup: Boolean,
    val topicGroupId: String,
    val topicGroupName: String,
    val topicUserName: Any,
    val topicUserPhone: Any,
    val twoSafeName: String,
    val twoSafePhone: String,
    val waitId: String,
    val cabinetName: String?,

    val doorName: String?,

    val surplus: BigDecimal?,

    val chemicalNumber: Int?,
    val stockNum: Int?,
    var type: Boolean = false,
    val specUnit: String?
)
