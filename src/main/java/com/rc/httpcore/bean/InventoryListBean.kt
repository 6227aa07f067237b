/*
 * Holds one page of InventoryBean records together with its paging counts: current, pages, size
 * and total.
 */
package com.rc.httpcore.bean

data class InventoryListBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<InventoryBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
