// Part of the stand-in for the app's back-end server (not the real server): the inquiry screen's
// routes (InquiryActivity and its two lists): a scanned bottle identified without a
// log-in (indexDetailbyRfid) or with one (getStockDetailsByCode), a door's chemicals
// (indexStockList: the bottles in stock grouped by chemical) and one chemical's bottles
// (indexDetailsList). Read from the stock table (Shapes.kt); the filters are LabelRoutes'.
// A code is a bottle's RFID or its label's tag code (the scanner hands on the code of a QR URL).
package stubserver

import com.google.gson.JsonObject
import java.math.BigDecimal

object InquiryRoutes : RouteGroup {

    private fun bottle(store: Store, code: String): JsonObject =
        store.find("stock") { it.str("rfidCode") == code || it.str("tagCode") == code }
            ?: throw ServerError("未找到该化学品: $code")

    /** What a bottle's state reads: 在库 / 待归还 / 超时未归还 while in stock, else how it left. */
    private fun statusStr(b: JsonObject): String = when (b.int("status")) {
        StockStatus.IN_STOCK -> when (b.int("useStatus")) { UseStatus.OUT -> "待归还"; UseStatus.OVERDUE -> "超时未归还"; else -> "在库" }
        StockStatus.EMPTY_OUT -> "空瓶出库"
        StockStatus.DISCARDED -> "废弃出库"
        else -> "整瓶领用"
    }

    private fun sum(rows: List<JsonObject>, field: String): BigDecimal =
        FlowRoutes.amount(rows.sumOf { it.double(field) })

    override fun register(router: Router, store: Store) {

        // ApiService.indexDetailbyRfid -> UseNoBean: a bottle in stock, for anyone at the kiosk.
        router.get("chemical/aio/indexDetailbyRfid") { req ->
            val b = bottle(store, req.require("rfidCode"))
            if (b.int("status") != StockStatus.IN_STOCK) throw ServerError("该化学品已出库")
            b.pick("casNum", "expireTime", "belongName", "specUnit", "packUnit", "tagCode", "chemicalName").apply {
                this["chemicalCategory"] = Shapes.dictLabel(store, "chemicals_category", b.str("chemicalCategory"))
                this["expireStatus"] = FlowRoutes.expireStatus(b.str("expireTime"))
                this["chemicalLevelName"] = FlowRoutes.levelName(b.int("chemicalLevel"))
                this["specNum"] = b.double("specNum").toInt()
                this["surplus"] = FlowRoutes.amount(b.double("surplus")).toPlainString()
            }
        }

        // ApiService.getStockDetailsByCode -> UseNoTwoBean: a bottle, its place and its use.
        router.get("chemical/aio/getStockDetailsByCode") { req ->
            val b = bottle(store, req.require("rfidCode"))
            val d = FlowRoutes.details(store, b)
            val record = FlowRoutes.openRecord(store, b)
            d.pick("casNum", "chemicalCategoryName", "chemicalName", "specNum", "specUnit", "packUnit", "expireTime",
                "cabinetName", "doorName", "tagCode", "chemicalLevelName", "surplus", "belongName", "useStatus").apply {
                this["layers"] = b.int("layers")
                this["collectTime"] = record?.str("collectTime")
                this["useName"] = record?.str("useUserName")
                this["statusStr"] = statusStr(b)
            }
        }

        // ApiService.indexStockList -> HxpStockWaitModeBean: the chemicals in stock, one row each
        // with its bottles' count (chemicalNumber) and total amount (surplus).
        router.post("chemical/aio/indexStockList") { req ->
            val rows = store.filter("stock", LabelRoutes.listFilter(store, req)).groupBy { it.str("chemicalId") }.values.map { bottles ->
                val d = FlowRoutes.details(store, bottles.first())
                d.pick("chemicalId", "chemicalName", "anotherName", "casNum", "chemicalCategory", "chemicalCategoryName",
                    "chemicalLevel", "chemicalLevelName", "chemicalPurity", "chemicalDensity", "factory", "specUnit",
                    "subId", "subName", "deptId", "deptName", "buildId", "buildName", "floorId", "floorName").apply {
                    this["id"] = bottles.first().str("chemicalId")
                    this["surplus"] = sum(bottles, "surplus")
                    this["chemicalNumber"] = bottles.size
                    this["stockNum"] = bottles.size
                    this["expireTime"] = bottles.mapNotNull { it.str("expireTime") }.minOrNull()
                    if (bottles.map { it.str("doorId") }.distinct().size == 1) {
                        this["cabinetName"] = d.str("cabinetName")
                        this["doorName"] = d.str("doorName")
                    }
                }
            }
            FlowRoutes.page(rows.sortedBy { it.str("chemicalName") }, req)
        }

        // ApiService.indexDetailsList -> QueryTwoBean: the bottles in stock of one chemical.
        router.post("chemical/aio/indexDetailsList") { req ->
            req.require("chemicalId")
            val rows = store.filter("stock", LabelRoutes.listFilter(store, req)).sortedBy { it.str("tagCode") }
            FlowRoutes.page(rows.map { b -> LabelRoutes.details(store, b, req).apply { this["statusStr"] = statusStr(b) } }, req)
        }
    }
}
