/*
 * Carries nullable BigDecimal useAmount and remark values alongside a non-null specUnit string.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

data class ReturnGiveBackBean(
    val useAmount: BigDecimal?,
    val remark: BigDecimal?,
    val specUnit: String
)
