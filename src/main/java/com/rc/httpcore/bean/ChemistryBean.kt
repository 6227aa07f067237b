package com.rc.httpcore.bean

import java.math.BigDecimal

/**
 * Generated equals and hashCode use BigDecimal.equals, where 1.0 differs from 1.00. Changing a var
 * field changes hashCode while the bean sits in a hash set.
 */
data class ChemistryBean(
    val id: String,
    val stockId: String,
    val weigh: BigDecimal? = null,//填写数量
    var outOneUser: String? = null,//领药人1
    var outOneUserName: String? = null,//领药人1
    var outTwoUser: String? = null,//领药人2
    var outTwoUserName: String? = null,//领药人2
    var outType: Int = 1,//领药类型-1 按量 2 按瓶
    var allBottle: Boolean = false,//是否全部瓶口使用
    var chemicalName: String,
    var code: String,
    var spec: String,
    var duration: String, //持续领用时间
    val stockDetailsId: String, //库存id
    val surplus: BigDecimal,//剩余容量
    val packNum: BigDecimal, //瓶规格
    val chemicalDensity: BigDecimal, //密度
    val specUnit: String?, //单位

    )
