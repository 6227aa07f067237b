/*
 * Same paging shape as InventoryListBean, but carries MsdsListBean records, and its orders list
 * may hold null entries.
 */
package com.rc.httpcore.bean

data class MsdsBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any?>,
    val pages: Int,
    val records: List<MsdsListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
