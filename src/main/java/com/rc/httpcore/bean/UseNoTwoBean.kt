/*
 * Immutable chemical item record with cabinet, door and layer location and use status; quantities
 * are exact decimals.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Generated equals compares BigDecimal scale, so surplus 1.0 and 1.00 differ.
 */
data class UseNoTwoBean(
    val casNum: String?,
    val chemicalCategoryName: String,
    val chemicalName: String?,
    val specNum: BigDecimal,
    val specUnit: String,
    val packUnit: String?,
    val expireTime: String?,
    val cabinetName: String?,
    val doorName: String?,
    val layers: Int,
    val useStatus: Int,
    val collectTime: String,
    val tagCode: String,
    val chemicalLevelName: String,
    val surplus: BigDecimal,
    val belongName: String,
    val useName: String,
    val statusStr: String


)
