package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * 采集
 * 已出库列表
 * */
data class ReturningList(
    val adventWarnDay: Any,
    /**是否全瓶出*/
    val allBottle: Any,
    /**退回1号userId*/
    val backOneUser: Any,
    /**退回1号userName*/
    val backOneUserName: Any,
    /**退回2号userId*/
    val backTwoUser: Any,
    /**退回2号userName*/
    val backTwoUserName: Any,
    /**所属部门*/
    val belongName: String,
    /**所在柜子*/
    val cabinetName: String,
    /**cas编号*/
    val casNum: String,
    /**化学品类型*/
    val chemicalCategory: String,
    /**化学品id*/
    val chemicalId: Any,
    /**管制级别 1,2,3级*/
    val chemicalLevel: Int,
    /**化学品名称*/
    val chemicalName: String,
    /**化学品纯度*/
    val chemicalPurity: String,
    /**化学品状态（固，液，气）*/
    val chemicalShape: Int,
    /**采集后当前数量*/
    val collectNowNum: BigDecimal,
    /**采集盘点数量*/
    val collectStockNum: BigDecimal,
    /**采集时间*/
    val collectTime: String,
    /**所在门*/
    val doorName: String,
    /**距过期还有多少天*/
    val duration: String,
    /**过期时间*/
    val expireTime: String?,
    /**是否已过期 0未过期且超过警示期，1未过期且进入警示期，2已过期过期*/
    val expireStatus: Int,
    val id: String,
    /**领用流程（0单人，1双人）*/
    val joinType: Int,
    /**具体位置，存储层*/
    val layers: String,
    /**损耗数量*/
    val lossAmount: Any,
    /**出库1号userId*/
    val outOneUser: Any,
    /**出库1号userName*/
    val outOneUserName: Any,
    /**出库2号userId*/
    val outTwoUser: Any,
    /***出库2号userName*/
    val outTwoUserName: Any,
    /**出库类型（加料0，全瓶1）*/
    val outType: Int,
    /**保管员出库*/
    val outUserName: Any,
    /**保管员出库视频路径*/
    val outVideo: Any,
    /**包装单位数量*/
    val packNum: BigDecimal,
    /**包装单位名称*/
    val packUnit: String,
    /**备注*/
    val remark: Any,
    /**退回数量*/
    val returnStockNum: Any,
    /**退回时间*/
    val returnTime: Any,
    /**退回类型（过期移出0，使用退回1）*/
    val returnType: Any,
    /**保管员归还视频路径*/
    val returnVideo: Any,
    /**rfid码*/
    val rfidCode: String,
    /**安全备注*/
    val safeInfo: Any,
    /**安全员手机号*/
    val securityPhone: Any,
    /**安全员userName*/
    val securityUserName: Any,
    /**规格*/
    val specNum: BigDecimal,
    /**规格的单位*/
    val specUnit: String,
    val status: Int,
    /**物品详情id*/
    val stockDetailsId: String,
    /**库存id*/
    val stockId: String,
    val subId: Long,
    /***化学品俗名*/
    val subName: String,
    /**所在房间*/
    val subRoom: String,
    /**采集前数量*/
    val surplus: BigDecimal,
    /**电子标签唯一表示*/
    val tagCode: String,
    /**领用数量*/
    val useAmount: Any,
    /**使用后状态*/
    val useStatus: Int,
    /**领用人*/
    val useName: String
)
