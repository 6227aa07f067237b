/*
 * Holds one administrator's profile as an immutable record whose fields are all non-null; only
 * mobile, userId and userName are typed String, so callers must check or cast the other values.
 */
package com.rc.httpcore.apk

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * records are equal only when all fields match.
 */
data class AdminInfo(
    val account: Any,
    val accountType: Any,
    val avatar: Any,
    val birthday: Any,
    val cardNum: Any,
    val cardNumSimple: Any,
    val category: Any,
    val createTime: Any,
    val deptId: Any,
    val deptName: Any,
    val education: Any,
    val email: Any,
    val grade: Any,
    val gradeName: Any,
    val identity: Any,
    val isCheck: Any,
    val major: Any,
    val majorName: Any,
    val mobile: String,
    val nickName: Any,
    val position: Any,
    val positionName: Any,
    val postCode: Any,
    val roleIds: Any,
    val sex: Any,
    val signature: Any,
    val source: Any,
    val state: Any,
    val topicName: Any,
    val tutorUserId: Any,
    val tutorUserMobile: Any,
    val tutorUserName: Any,
    val updateTime: Any,
    val userId: String,
    val userName: String,
    val userState: Any,
    val userType: Any
)
