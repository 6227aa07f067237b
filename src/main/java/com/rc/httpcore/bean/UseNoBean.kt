/*
 * Immutable value holding one chemical item's fields; category, expiry, level and owner may be
 * null, the rest are required.
 */
package com.rc.httpcore.bean

data class UseNoBean(
    val casNum: String?,
    val chemicalCategory: String?,
    val expireTime: String?,
    val expireStatus: Int?,
    val chemicalLevelName: String?,
    val belongName: String?,
    val specNum: Int,
    val specUnit: String,
    val packUnit: String,
    val tagCode: String,
    val surplus: String,
    val chemicalName: String
)
