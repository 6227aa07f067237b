/*
 * Carries one chemical warning record as an immutable data class.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Generated equals compares applyNum and inStockNum with BigDecimal.equals, which counts scale, so
 * 1.0 and 1.00 give unequal beans; casNum is the only nullable field.
 */
data class ChemicalWarnInfoBean(
    val applyNum: BigDecimal,
    val belongName: String,
    val casNum: String?,
    val chemicalCategory: String,
    val chemicalName: String,
    val chemicalPurity: String,
    val createTime: String,
    val deptName: String,
    val inStockNum: BigDecimal,
    val isStock: Boolean,
    val normsNum: String,
    val source: String,
    val subName: String,
    val waitId: String
)
