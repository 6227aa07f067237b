/*
 * Immutable page of ChemicalSearchBean records with paging counters; countId and maxLimit are
 * typed Any.
 */
package com.rc.httpcore.bean

data class ChemicalDataBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val pages: Int,
    val records: List<ChemicalSearchBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
