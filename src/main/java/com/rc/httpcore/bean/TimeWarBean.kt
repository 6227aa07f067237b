package com.rc.httpcore.bean

/**
 * 功能描述: 时间预警
 *
 * @param belongName 所属单位
 * @param buildId 楼栋ID
 * @param buildName 所属楼栋
 * @param cabinetName 柜
 * @param casNum casNum
 * @param chemicalCategoryName 试剂品类
 * @param chemicalName 试剂名称
 * @param chemicalPurity 纯度
 * @param deptId 实验室ID
 * @param deptName 实验室
 * @param doorName 门
 * @param floorId 楼层ID
 * @param floorName 所属楼层
 * @param layers 所属层
 * @param packUnit 包装规格
 * @param specNum specNum
 * @param specUnit 规格单位
 * @param stockTypeStr 存储条件
 * @param subId 单位（所属房间）id
 * @param subName 单位（所属房间）
 * @param subRoom 柜
 * @param surplus 剩余数量
 * @param tagCode 试剂编码
 */
data class TimeWarBean(
        var belongName: String? = null,
        var buildId: String? = null,
        var buildName: String? = null,
        var cabinetName: String? = null,
        var casNum: String? = null,
        var chemicalCategoryName: String? = null,
        var chemicalName: String? = null,
        var chemicalPurity: String? = null,
        var deptId: String? = null,
        var deptName: String? = null,
        var doorName: String? = null,
        var floorId: String? = null,
        var floorName: String? = null,
        var layers: String? = null,
        var packUnit: String? = null,
        var specNum: String? = null,
        var specUnit: String? = null,
        var stockTypeStr: String? = null,
        var subId: String? = null,
        var subName: String? = null,
        var subRoom: String? = null,
        var surplus: String? = null,
        var tagCode: String? = null,
)
