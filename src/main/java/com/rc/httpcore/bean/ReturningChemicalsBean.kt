/*
 * Holds a list of ReturningList records alongside the counters current, size, pages and total.
 */
package com.rc.httpcore.bean

data class ReturningChemicalsBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val pages: Int,
    val records: List<ReturningList>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
