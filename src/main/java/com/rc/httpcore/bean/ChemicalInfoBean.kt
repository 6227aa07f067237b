/*
 * Holds one record of sixteen read-only String fields, with equality, hashing, toString and copy
 * generated by the data class.
 */
package com.rc.httpcore.bean

/**
 * Every property is a non-null String, so each must be supplied when an instance is built.
 */
data class ChemicalInfoBean(
    val adminName: String,
    val adminPhone: String,
    val buildId: String,
    val buildName: String,
    val deptId: String,
    val deptName: String,
    val floorId: String,
    val floorName: String,
    val infoId: String,
    val oneSafeName: String,
    val oneSafePhone: String,
    val subId: String,
    val twoSafeName: String,
    val twoSafePhone: String,
    val subName: String,
    val roomNum:String
)
