package com.rc.httpcore.bean

/**
 * type is the only mutable property and defaults to false when not passed.
 */
data class MsdsListBean(
    val alias: Any,
    val casNum: Any,
    val code: String,
    val content: String,
    val createBy: Long,
    val createByName: String,
    val createTime: String,
    val id: String,
    val name: String,
    val pinYin: String,
    val pinYinChar: String,
    val qrCodeUrl: Any,
    val remark: Any,
    val scanCount: Int,
    val updateBy: Long,
    var type: Boolean = false,
    val updateTime: String
)
