package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Generated equals and hashCode cover every constructor field, including the var fields and the
 * mutable detail list, so changing one after the model is stored in a hash set or map breaks
 * lookups. packNum compares by BigDecimal scale, so 1.0 and 1.00 differ.
 */
data class StockModel(
    val belongId:String? = null,//所属id
    val belongName:String? = null,//所属名称
    val belongType:Int,//所属类型
    val buildId:String? = null,//楼栋id
    val buildName:String? = null,//楼栋name
    var cabinetId:String? = null,//库位id
    var cabinetName:String? = null,//库位名称
    val casNum:String? = null,
    val chemicalCategory:Int,//类别
    val chemicalId:String? = null,//化学物质Id
    val chemicalLevel:Int,//风险等级
    val chemicalName:String? = null,//名称
    val chemicalNumber:String? = null,//编号
    val chemicalPurity:String? = null,//纯度
    val deptId:String? = null,//部门编号
    val deptName:String? = null,//部门
    var doorId:String? = null,//门号id
    var doorName:String? = null,//门号名称
    val factory:String? = null,//厂家
    val floorId:String? = null,//楼层id
    val floorName:String? = null,// 楼层名称
    val isNew:Boolean,// 是否是新数据
    val joinType:Int,//接入类型
    val joinVideo:Any,//接入视频id
    var layers:Int,//层
    var layersTow:Int,// 第二层
    val packNum:BigDecimal,// 数量
    val packUnit:String,//数量单位
    val specNum:Double,//规格
    val specUnit:String,// 单位
    val stockDetailsModelList:List<StockDetailsModel>?,//明细列表
    val stockType:Int,//类型
    val subId:String,//准入科室
    val subName:String, //准入科室名称
    val subRoom:String?,//具体科室id
    var waitId:String? = null,//待添加物质管理员签字id
    val weigh:Double,// 物质总重量
    val netContent:Double, //物质净含量
    val expireTime:String? = null, //物质危化有效期
    var oneUserId:String? = null, //第一管理员id
    var oneUserName:String? = null, //第一管理员 名称
    var twoUserId:String? = null, //第二管理员id
    var twoUserName:String? = null, //第二管理员 名称
){

}
