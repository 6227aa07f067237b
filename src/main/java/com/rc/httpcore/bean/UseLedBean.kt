package com.rc.httpcore.bean

/**
 * 使用-使用台账集合实体
 */
data class UseLedBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<UseLedgerListBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
