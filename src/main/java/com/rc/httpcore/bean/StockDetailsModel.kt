package com.rc.httpcore.bean

/**
 * Only tagCode and no lack defaults; rfidCode and wxCode stay reassignable later.
 */
data class StockDetailsModel(
    var rfidCode: String? = null,     //条码
    val stockId: String? = null,      //入库单编号
    val tagCode: String?,        //商品code
    var no: Int,     //编号
    var wxCode: String? = null  //物创编码
)
