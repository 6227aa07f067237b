package com.rc.httpcore.bean

/**
 * 超时的list item
 */

data class ChemicalTimeoutListBean(
    val belongName: String,
    val casNum: String,
    val chemicalCategoryName: String,
    val chemicalName: String,
    val chemicalPurity: String,
    val deptName: String,
    val normsNum: String,
    val position: String,
    val surplus: String,
    val tagCode: String
)
