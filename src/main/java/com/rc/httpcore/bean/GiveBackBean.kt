package com.rc.httpcore.bean

/**
 * 退领返回信息
 */
data class GiveBackBean (
    var backOneUser :String?= null,
    var backOneUserName :String?= null,
    var backTwoUser :String?= null,
    var backTwoUserName :String?= null,

    var outOneUser :String?= null,
    var outOneUserName :String?= null,
    var outTwoUser :String?= null,
    var outTwoUserName :String?= null,
    var outType :Int =1,//恢复流程方式  1单人通道领用  2 双人通道流程

    val cabinetId: String,
    val cabinetName: String,
    val doorId: String,
    val doorName: String,
    val id: String,
    val layers: Int,
    val returnType: Int, //归还方式  1湿拖  2干拖
    val stockDetailsId: String,
    val stockId: String,//归还编号
    val useStatus: Int,
    val remark: String? =null,//备注
    val weigh: Double?,//重量
    val disuseReason: String? = null,//停用原因
)
