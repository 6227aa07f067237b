/*
 * Holds a set of configuration values as a data class, so equals, copy and destructuring cover
 * every constructor property; only backTime, signOutTime and offTime may change later.
 */
package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Omitted arguments default to backTime 40, signOutTime 50, offTime 30 and vinVex 5.
 */
data class ConfigBean(
    val createBy: Long,
    val createTime: String,
    val id: String,
    val loginType: String,
    val circularLogo:String,
    val subName:String,
    val levelName:String?,
    val levelColor:String,
    val roomNum:String,
    val deptName:String,
    val buildName:String,
    val floorName:String,
    val operateTimeout:Int,
    val remark: Any,
    val subscribe: Boolean,
    val timeoutHour: Int,
    val timeoutMinute: Any,
    val updateBy: Long,
    val updateTime: String,
    val useHour: Int,
    val useMinute: Any,
    val weighHintPicture: String? = null,
    var backTime:Int = 40,
    var signOutTime:Int = 50,
    var offTime:Int = 30,
    val verifyType: String,
    val vinVex: BigDecimal = BigDecimal(5.0)
)
