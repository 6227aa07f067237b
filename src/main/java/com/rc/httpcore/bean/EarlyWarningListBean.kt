package com.rc.httpcore.bean

/**
 * One warning notice. noticeStatus 0 is pending; isHandlePeople says whether the current user may
 * handle it. solve is set by the list adapter, not by the server.
 */
data class EarlyWarningListBean(
    val noticeId: String,
    val noticeStatus: Int,
    val isHandlePeople: Boolean,
    val warnTime: String?,
    val warnContent: String?,
    var solve: Boolean
)
