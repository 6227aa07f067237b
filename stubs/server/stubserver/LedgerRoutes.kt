// Part of the stand-in for the app's back-end server (not the real server): the ledgers,
// computed on each call from the tables the other jobs write:
//   stock       the bottles (Shapes.kt: status, useStatus, surplus...): the stock ledger
//   userecords  one row per take-out, keyed by id, stockDetailsId = the bottle's stock id; the
//               fields of UseLedgerListBean that the take-out and the return know (collectTime,
//               collectStockNum, outOne/outTwoUser(Name), createByName, returnTime, useAmount,
//               backOne/backTwoUserName...). The bottle's own fields fill the rest.
// A use record keeps its useStatus (0 closed: returned, empty, discarded or whole bottle, as its
// statusStr says; 1 待归还); while its bottle is out, the bottle's useStatus (2 超时未归还) wins.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar

object LedgerRoutes : RouteGroup {

    private val STOCK_STATUS = mapOf(
        StockStatus.IN_STOCK to "在库", StockStatus.EMPTY_OUT to "空瓶出库",
        StockStatus.DISCARDED to "废弃出库", StockStatus.WHOLE_BOTTLE_OUT to "整瓶领用",
    )
    private val USE_STATUS = mapOf(UseStatus.OUT to "待归还", UseStatus.OVERDUE to "超时未归还")

    /** A MyBatis-Plus page (UseLedBean, InventoryListBean, MsdsBean, EarlyWarningBean) of rows. */
    fun page(rows: List<JsonObject>, page: Int, size: Int): JsonObject = jsonObject(
        "countId" to null, "current" to page, "maxLimit" to null, "optimizeCountSql" to true,
        "orders" to jsonArray(emptyList()), "pages" to (rows.size + size - 1) / size,
        "records" to jsonArray(rows.drop((page - 1) * size).take(size)),
        "searchCount" to true, "size" to size, "total" to rows.size,
    )

    private fun page(rows: List<JsonObject>, req: Request) =
        page(rows, req.param("page")?.toIntOrNull() ?: 1, req.param("pageSize")?.toIntOrNull() ?: 10)

    /** "cabinet-door-layers层" of a bottle. */
    fun position(store: Store, bottle: JsonObject): String =
        "${store.findBy("cabinets", "cabinetId", bottle.str("cabinetId"))?.str("cabinetName")}-" +
            "${Shapes.door(store, bottle.str("doorId"))?.str("doorName")}-${bottle.str("layers")}层"

    /** Where a row stands and what the filters common to both ledgers test. */
    private fun place(store: Store, row: JsonObject, bottle: JsonObject?) {
        val cabinet = store.findBy("cabinets", "cabinetId", row.str("cabinetId") ?: bottle?.str("cabinetId"))
        val lab = store.findBy("labs", "subjectId", row.str("subId") ?: bottle?.str("subId"))
        row["cabinetId"] = cabinet?.str("cabinetId")
        row["cabinetName"] = cabinet?.str("cabinetName")
        row["doorId"] = row.str("doorId") ?: bottle?.str("doorId")
        row["doorName"] = Shapes.door(store, row.str("doorId"))?.str("doorName")
        row["subId"] = lab?.str("subjectId")
        row["subName"] = lab?.str("subjectName")
        row["subRoom"] = lab?.str("room")
    }

    /**
     * The filters both ledgers send: subId, numberMonths (timeField within the last 1 or 3
     * months), chemicalCategory, chemicalLevel, cabinetId, doorId, searchValue (name, CAS number,
     * tag, RFID or the person named in personField).
     */
    private fun matches(store: Store, req: Request, row: JsonObject, timeField: String, personField: String): Boolean {
        val since = req.param("numberMonths")?.toIntOrNull()?.let {
            store.format(Calendar.getInstance().apply { add(Calendar.MONTH, -it) }.time)
        }
        val text = req.param("searchValue")?.trim().orEmpty()
        return row.str("subId") == req.require("subId") &&
            (since == null || (row.str(timeField) ?: "") >= since) &&
            listOf("chemicalCategory", "chemicalLevel", "cabinetId", "doorId").all { f -> req.param(f).let { it == null || it == row.str(f) } } &&
            (text.isEmpty() || listOf("chemicalName", "casNum", "tagCode", "rfidCode", personField).any { row.str(it)?.contains(text, true) == true })
    }

    /** com.rc.httpcore.bean.UseLedgerListBean of use record r. */
    private fun useRecord(store: Store, r: JsonObject): JsonObject {
        val bottle = store.findBy("stock", "id", r.str("stockDetailsId"))
        val row = (bottle?.pick("chemicalId", "chemicalName", "casNum", "chemicalCategory", "chemicalLevel", "chemicalPurity",
            "chemicalShape", "tagCode", "rfidCode", "specNum", "specUnit", "packNum", "packUnit", "stockId", "belongName",
            "expireTime", "surplus", "joinType", "layers", "subId") ?: JsonObject())
        r.entrySet().forEach { (k, v) -> if (!v.isJsonNull) row.add(k, v.deepCopy()) }
        place(store, row, bottle)
        val out = r.int("useStatus") != 0 && bottle?.int("status") == StockStatus.IN_STOCK && bottle.int("useStatus") != 0
        val useStatus = if (out) bottle!!.int("useStatus") else r.int("useStatus")
        row["useStatus"] = useStatus
        row["statusStr"] = if (useStatus == 0) r.str("statusStr") ?: "已归还" else USE_STATUS[useStatus]
        // 时长: from the take-out to the return, or to now while it is out.
        val time = { t: String? -> runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t!!).time }.getOrNull() }
        val end = if (useStatus == 0) time(r.str("returnTime")) else System.currentTimeMillis()
        time(r.str("collectTime"))?.let { start -> end?.let { row["duration"] = "${(it - start) / 3_600_000}小时" } }
        return row
    }

    /** com.rc.httpcore.bean.InventoryBean of bottle b. */
    private fun inventory(store: Store, b: JsonObject): JsonObject {
        val row = b.deepCopy()
        place(store, row, b)
        val lab = store.findBy("labs", "subjectId", b.str("subId")) ?: JsonObject()
        row["buildName"] = lab.str("buildName"); row["floorName"] = lab.str("floorName"); row["deptName"] = lab.str("deptName")
        row["statusStr"] = STOCK_STATUS[b.int("status")]
        row["chemicalCategoryName"] = Shapes.dictLabel(store, "chemicals_category", b.str("chemicalCategory"))
        row["chemicalLevelName"] = if (b.int("chemicalLevel") == 1) "管控" else "非管控"
        row["expireStatus"] = if ((b.str("expireTime") ?: "9999") < store.now()) 1 else 0
        row["usages"] = store.filterBy("userecords", "stockDetailsId", b.str("id")).sumOf { it.double("useAmount") }
        row["createByName"] = b.str("joinUserName"); row["createTime"] = b.str("joinTime")
        row["position"] = position(store, b)
        return row
    }

    override fun register(router: Router, store: Store) {

        // ApiService.useRecords -> UseLedBean: the use ledger, newest take-out first.
        router.post("chemical/aio/useRecords") { req ->
            page(store.all("userecords").map { useRecord(store, it) }
                .filter { matches(store, req, it, "collectTime", "createByName") }
                .sortedByDescending { it.str("collectTime") ?: "" }, req)
        }

        // ApiService.useReturnList -> UseLedBean: use records whose useStatus is in
        // backStatusCollect (1 待归还, 2 超时未归还), oldest take-out first.
        router.post("chemical/aio/useReturnList") { req ->
            val subId = req.require("subId")
            val wanted = req.json.strings("backStatusCollect").ifEmpty { listOf("1", "2") }
            page(store.all("userecords").map { useRecord(store, it) }
                .filter { it.str("subId") == subId && it.str("useStatus") in wanted }
                .sortedBy { it.str("collectTime") ?: "" }, req)
        }

        // ApiService.stockLedger -> InventoryListBean: the lab's bottles with the ledger filters and
        // status (StockStatus), the latest stored first.
        router.post("chemical/aio/stockLedger") { req ->
            val status = req.param("status")
            page(store.all("stock").map { inventory(store, it) }
                .filter { matches(store, req, it, "joinTime", "belongName") && (status == null || it.str("status") == status) }
                .sortedWith(compareByDescending<JsonObject> { it.str("joinTime") ?: "" }.thenBy { it.str("id") }), req)
        }
    }
}
