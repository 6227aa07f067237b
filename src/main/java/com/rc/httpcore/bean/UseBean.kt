/*
 * Immutable record for one use entry of a chemical, with BigDecimal amounts for density, pack,
 * spec and surplus, plus RFID and tag codes and an integer status.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Every property is non-nullable and read-only. Any-typed ones carry no type check, so readers
 * must test or cast them. The generated equals and copy cover all properties. BigDecimal equality
 * counts scale, so 1.0 differs from 1.00.
 */
data class UseBean(
    val allBottle: Any,
    val backOneUser: Any,
    val backOneUserName: Any,
    val backTwoUser: Any,
    val backTwoUserName: Any,
    val chemicalDensity: BigDecimal,
    val chemicalId: String,
    val chemicalLevel: Boolean,
    val chemicalName: String,
    val collectNowNum: Any,
    val collectStockNum: Any,
    val collectTime: Any,
    val configModel: ConfigModel,
    val duration: String,
    val id: String,
    val lossAmount: Any,
    val outOneUser: Any,
    val outOneUserName: Any,
    val outTwoUser: Any,
    val outTwoUserName: Any,
    val outType: Any,
    val outVideo: Any,
    val packNum: BigDecimal,
    val packUnit: String,
    val remark: Any,
    val returnStockNum: Any,
    val returnTime: Any,
    val returnType: Any,
    val returnVideo: Any,
    val rfidCode: String,
    val specNum: BigDecimal,
    val specUnit: String,
    val stockId: Any,
    val tagCode: String,
    val useStatus: Int,
    val stockDetailsId: String,
    val surplus:BigDecimal
)
