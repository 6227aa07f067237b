/*
 * Holds one page of HxpStockWaitListBean records together with its page number, page size, page
 * count and total.
 */
package com.rc.httpcore.bean

data class HxpStockWaitModeBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<HxpStockWaitListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
