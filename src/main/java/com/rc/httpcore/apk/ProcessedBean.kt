/*
 * Holds one record's values as a Kotlin data class, so equals, hashCode, toString, componentN and
 * copy are generated from every constructor property, and it has no logic of its own.
 */
package com.rc.httpcore.apk

import com.rc.httpcore.bean.ChemicalTimeoutListBean
import com.rc.httpcore.bean.ChemicalWarnInfoBean

/**
 * Nullable properties may be absent, while non-null ones like buildName must always be given;
 * handlePersonPhone and safeInfoStr are typed Any, so readers must check their runtime type.
 * chemicalExpireList and snapImg are MutableList, so their contents can change after construction,
 * which also changes equals and hashCode results.
 */
data class ProcessedBean(
    val adminInfoList: List<AdminInfo>,
    val buildName: String,
    val chemicalExpireList: MutableList<ChemicalExpire>,
    val chemicalOverdueStockList: List<ChemicalWarnInfoBean>?,
    val chemicalTimeoutList: List<ChemicalTimeoutListBean>?,
    val chemicalWarnType: Int,
    val deptName: String,
    val floorName: String,
    val handleNotes: String?,
    val handlePerson: String?,
    val handlePersonPhone: Any,
    val handleTime: String?,
    val handleType: Int,
    val isHandlePeople: Boolean,
    val noticeId: String,
    val noticeStatus: Int,
    val roomNum: String,
    val safeInfoList: List<SafeInfo>,
    val safeInfoStr: Any,
    val subName: String,
    val warnContent: String,
    val warnTime: String,
    val belongName: String?,
    val chemicalName: String?,
    val rfidCode: String?,
    val position: String?,
    val collectUserName: String?,
    val surplus: String?,
    val normsNum: String?,
    val collectTime: String?,
    val collectTimeAging: Int,
    val warnType: Int,
    val alarmType: String?,
    val operationPerson: String?,
    val snapImg: MutableList<String>?,
    val warningNoticeLogVoList: List<WarningNoticeLogVo>
)
