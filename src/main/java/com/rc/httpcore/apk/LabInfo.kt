/*
 * Holds floor and subject as id/name string pairs, plus a room string.
 */
package com.rc.httpcore.apk

data class LabInfo(
    val floorId: String,
    val floorName: String,
    val room: String,
    val subjectId: String,
    val subjectName: String
)
