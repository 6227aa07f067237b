/*
 * Immutable record of chemical, position, tag and expiry text, plus a Long stockDetailId.
 */
package com.rc.httpcore.apk

data class ChemicalExpire(
    val belongName: String,
    val chemicalName: String,
    val expireTime: String,
    val normsNum: String,
    val position: String,
    val tagCode: String,
    val stockDetailId: Long,
    val surplus: String
)
