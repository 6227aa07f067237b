package com.rc.httpcore.bean

/**
 * One page of warning notices with current and pages counters.
 */
data class EarlyWarningBean(
    val current: Int,
    val pages: Int,
    val records: MutableList<EarlyWarningListBean>
)
