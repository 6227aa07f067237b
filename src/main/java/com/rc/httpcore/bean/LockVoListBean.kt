/*
 * Describes one lock on a door; isOk is its only mutable field and starts false.
 */
package com.rc.httpcore.bean

data class LockVoListBean(
    val doorId: String,
    val lockId: String,
    val unlockingMethod: Int,
    val lockName: String,
    val lockNum: String,
    val cabinetLattice: String?,
    var isOk: Boolean = false //是否完成
)
