package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * 目录List item
 */

data class ChemicalSearchBean(
    val anotherName: String,


    val anotherNameChar: String,


    val anotherNamePinyin: String,


    val casNum: String,


    val chemicalCategory: String?,


    val chemicalDensity: String?, //比重


    val chemicalId: String,


    val chemicalLevel: Int, //保管等级


    val chemicalName: String,


    val chemicalNameChar: String,


    val chemicalNamePinyin: String,


    val chemicalNum: Any, //药剂编号


    val chemicalPurity: String,


    val createBy: Long,


    val createName: String,


    val createTime: String,


    val depositRequire: Int, //存放要求


    val depositUnit: String?, //存放单位


    val msdsId: Any,


    val updateBy: Long,


    val updateName: String,


    val packNum: BigDecimal?,


    val specNum: BigDecimal?,

    val updateTime: String,
    var chemicalCategoryName:String?
//chemicalCategoryName =化学品类别名称

)
