package com.rc.httpcore.bean

/**
 * 专题数据
 */
data class TopicDataBean(
    val account: String,
    val createBy: Long,
    val createByName: String,
    val createTime: String,
    val deptId: String,
    val deptName: String,
    val id: String,
    val isStart: Boolean,
    val num: Int,
    val remark: Any,
    val source: Int,
    val topicName: String,
    val topicId: String,
    val updateBy: Long,
    val updateTime: String,
    val userId: String,
    val userName: String,
    val userPhone: String
)
