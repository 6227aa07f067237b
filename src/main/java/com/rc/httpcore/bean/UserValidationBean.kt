/*
 * Describes a user by id and name, with a reassignable nullable faceImg and seven role flags that
 * default to false but may be null.
 */
package com.rc.httpcore.bean

data class UserValidationBean(
    val cabinetAdmin: Boolean? = false,
    val belongUser: Boolean? = false,
    val toipcUser: Boolean? = false,
    val safeUser: Boolean? = false,
    val collegeAdmin: Boolean? = false,
    val schoolLevelAdmin: Boolean? = false,
    val adminUser: Boolean? = false,
    val userId: String,
    val userName: String,
    var faceImg: String?
)
