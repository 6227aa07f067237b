package com.rc.httpcore.bean

/**
 * 退领返回信息: the body of chemical/aio/giveBack. The return, discard and empty-bottle screens
 * each fill it under their own names; every field is optional.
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

    val cabinetId: String? = null,
    val cabinetName: String? = null,
    val doorId: String? = null,
    val doorName: String? = null,
    val id: String? = null,
    val layers: Int? = null,
    val returnType: Int? = null, //归还方式  1湿拖  2干拖
    val stockDetailsId: String? = null,
    val stockId: String? = null,//归还编号
    val useStatus: Int? = null,
    val remark: String? =null,//备注
    val weigh: Double? = null,//重量
    val disuseReason: String? = null,//停用原因

    // The return screen (ChemicalsAlsoActivity) sends the use record, how the weight was taken,
    // the operation (0 return, 3 empty bottle, 4 discard), the weighed amount and the reason.
    val applyId: String? = null,
    val joinType: Int? = null,
    val operationType: Int? = null,
    val sysAmount: Double? = null,
    val reason: String? = null,

    // The discard screen's dialog listener (DiscardDialogListener) sends these names.
    val chemicalId: String? = null,
    val userItemId: String? = null,
    val layer: Int? = null,
    val take: String? = null,
    val used: String? = null,
    val takeQuantity: Double? = null,
    val doorNum: Int? = null,
    val type: Int? = null,
    val remarks: String? = null,

    // The discard screen itself (WasteChemicalsActivity) sends these names.
    val mStockCabinetId: String? = null,
    val mStockCabinetName: String? = null,
    val mStockDoorId: String? = null,
    val mStockDoorName: String? = null,
    val mStockDetailsId: String? = null,
    val mStockLayer: Int? = null,
    val mStockUnit: Int? = null,
    val mStockSurplusId: String? = null,
    val mStockChemicalId: String? = null,
    val chemicalOperationType: Int? = null,
    val chemicalRemarkType: String? = null,
    val stockDiscardNumber: Double? = null,
    val discardRemark: String? = null,
)
