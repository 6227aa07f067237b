/*
 * Immutable value holding a list of HxpStockWaitListBean records together with current, pages,
 * size and total counters.
 */
package com.rc.httpcore.bean

data class PageHxpStockBean(
    val current: Int,
    val optimizeCountSql: Boolean,
    val pages: Int,
    val records: List<HxpStockWaitListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
