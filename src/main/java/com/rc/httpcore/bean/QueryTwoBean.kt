/*
 * Immutable value holding QueryTwoListBean records and integer counters; countId, maxLimit and the
 * orders entries are typed Any.
 */
package com.rc.httpcore.bean

data class QueryTwoBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<QueryTwoListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
