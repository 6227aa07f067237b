/*
 * Immutable data holder for a chemical configuration: boolean switches, two BigDecimal maxima, and
 * creation and update audit strings.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Remark is the only nullable property, so every other value must be supplied on construction.
 */
data class ChemicalConfsBean(
    val controlType: Boolean,
    val createBy: String,
    val createTime: String,
    val fluidMax: BigDecimal,
    val id: String,
    val inputWeight: Boolean,
    val metage: Boolean,
    val outRange: Boolean,
    val qrCodePrint: Boolean,
    val remark: String?,
    val solidMax: BigDecimal,
    val updateBy: String,
    val updateTime: String,
    val verify: Boolean
)
