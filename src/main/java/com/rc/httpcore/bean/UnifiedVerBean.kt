package com.rc.httpcore.bean

/**
 * 统一设置
 */
data class UnifiedVerBean(
    val controlType: Boolean,
    val createBy: Long,
    val createTime: String,
    val fluidMax: Int,
    val id: String,
    val inputWeight: Boolean,
    val metage: Boolean,
    val outRange: Boolean,
    var qrCodePrint: Boolean = true,
    val solidMax: Int,
    val updateBy: Long,
    val updateTime: String,
    val verify: Boolean
)
