/*
 * Immutable record of a person's identity, contact and department details.
 */
package com.rc.httpcore.bean

data class BelongingPersonBean(
        val userId: String,
        val userName: String,
        val account: String,
        val mobile: String,
        val deptName: String
)
