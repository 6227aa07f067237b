/*
 * Holds a user's account, token and profile fields; every property is read-only except cardNum,
 * which can be reassigned.
 */
package com.rc.httpcore.bean

data class UserData(
    val account: String,
    val avatar: String,
    val expiresIn: Int,
    val isInitPasswd: Any,
    val license: String,
    val tenantId: Int,
    val token: String,
    val userId: String,
    val userName: String,
    val userType: Int,
    var cardNum: String,
)
