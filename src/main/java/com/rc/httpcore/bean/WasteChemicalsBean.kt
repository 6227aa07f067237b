/*
 * Models one page of ReturnDetailsBean records, carried in records alongside the paging fields
 * current, pages, size and total.
 */
package com.rc.httpcore.bean

data class WasteChemicalsBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<ReturnDetailsBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
