// Part of the stand-in for the app's back-end server (not the real server): the routes of taking
// chemicals out for use, returning them and discarding them: the stock list
// and a bottle's lookup by RFID or label, the use records (addUserecord), the bottles out for use
// and their details, giveBack (return with the weighed amount, empty bottle, discard), the idle
// warning of an open door (outTimeWarn), a bottle's new RFID (updateRfid, also the label screen's)
// and the discard screen's stock list and details.
//
// The stock table (Shapes.kt) is the truth: taking out marks a bottle out for use (useStatus 1)
// and opens a use record; a return puts it back (useStatus 0) with the amount weighed; an empty
// bottle leaves stock as status 2, a discarded one as status 3, a whole bottle taken as status 4.
//
// Tables written here (read by LedgerRoutes and WarningRoutes too):
//   userecords      id -> stockDetailsId (the bottle, stock.id); the UseLedgerListBean fields.
//                   useStatus 1 待归还 / 2 超时未归还 while the bottle is out, 0 once closed by a
//                   return, an empty bottle, a discard or a whole-bottle take (statusStr says which)
//   warnings        outTimeWarn adds chemicalWarnType 6 (开锁后超时未操作) rows
// and read: controlConfigs (chemicalLevel -> ConfigModel; metage: weigh the bottle).
// Weights: the scale reads the gross weight in grams; packNum is the bottle's tare in grams, and
// an amount in ml is the net weight divided by chemicalDensity.
package stubserver

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat

object FlowRoutes : RouteGroup {

    /** An amount as the server writes it: two decimals at most, 392.5 rather than 392.50. */
    fun amount(value: Double): BigDecimal =
        BigDecimal(BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())

    /** The amount in a bottle (its unit: ml through the density, else grams) from its gross weight. */
    fun netAmount(bottle: JsonObject, gross: Double): Double {
        val net = gross - bottle.double("packNum")
        val density = bottle.double("chemicalDensity")
        return if (bottle.str("specUnit") == "ml" && density > 0) net / density else net
    }

    /** The bottle of a code the scanner read: its RFID, its label's tag code, or its id. */
    fun bottle(store: Store, code: String?): JsonObject? =
        store.find("stock") { code != null && (it.str("rfidCode") == code || it.str("tagCode") == code || it.str("id") == code) }

    /** The use record a bottle is out on, if any. */
    fun openRecord(store: Store, bottle: JsonObject): JsonObject? =
        store.find("userecords") { it.str("stockDetailsId") == bottle.str("id") && it.int("useStatus") != 0 }

    fun levelName(level: Int) = if (level == 1) "管控" else "非管控"

    /** com.rc.httpcore.bean.ConfigModel of a chemical level. */
    fun controlConfig(store: Store, level: Int): JsonObject =
        store.find("controlConfigs") { it.int("chemicalLevel") == level }?.without("chemicalLevel")
            ?: throw ServerError("未配置${levelName(level)}化学品的管控参数")

    /** The lab's configuration row (configs). */
    private fun config(store: Store, subId: String?): JsonObject = store.findBy("configs", "subId", subId) ?: JsonObject()

    private val timeFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /** expireStatus: 1 expired, 2 expiring within 30 days, 0 otherwise. */
    fun expireStatus(expireTime: String?): Int {
        val at = expireTime?.let { runCatching { timeFormat.parse(it) }.getOrNull() } ?: return 0
        val left = at.time - System.currentTimeMillis()
        return when {
            left <= 0 -> 1
            left <= 30L * 24 * 3600 * 1000 -> 2
            else -> 0
        }
    }

    /** The time left to return a bottle taken at collectTime: the lab's useHour/useMinute. */
    fun surplusTime(store: Store, bottle: JsonObject, collectTime: String?): String {
        val taken = collectTime?.let { runCatching { timeFormat.parse(it) }.getOrNull() } ?: return ""
        val conf = config(store, bottle.str("subId"))
        val due = taken.time + (conf.int("useHour") * 60L + conf.int("useMinute")) * 60_000
        val left = (due - System.currentTimeMillis()) / 60_000
        return if (left <= 0) "已超时" else "${left / 60}小时${left % 60}分钟"
    }

    /** Where a bottle is: lab, cabinet and door names and the door's check and locks. */
    private fun place(store: Store, bottle: JsonObject): JsonObject {
        val lab = store.findBy("labs", "subjectId", bottle.str("subId")) ?: JsonObject()
        val cabinet = store.findBy("cabinets", "cabinetId", bottle.str("cabinetId")) ?: JsonObject()
        val door = Shapes.door(store, bottle.str("doorId")) ?: JsonObject()
        return jsonObject(
            "subName" to lab.str("subjectName"), "subRoom" to lab.str("room"), "roomNum" to lab.str("room"),
            "buildId" to lab.str("buildId"), "buildName" to lab.str("buildName"),
            "floorId" to lab.str("floorId"), "floorName" to lab.str("floorName"),
            "deptId" to lab.str("deptId"), "deptName" to lab.str("deptName"),
            "cabinetName" to cabinet.str("cabinetName"), "doorName" to door.str("doorName"),
            "verify" to door.bool("verify"),
            "cabinetLockVoList" to jsonArray(Shapes.locksOf(store, door.str("doorId")).map { Shapes.lockVo(it) }),
        )
    }

    private val BOTTLE_FIELDS = arrayOf(
        "stockId", "chemicalId", "chemicalName", "anotherName", "casNum", "chemicalCategory", "chemicalLevel",
        "chemicalPurity", "chemicalDensity", "chemicalShape", "chemicalNumber", "factory", "specNum", "specUnit",
        "packNum", "packUnit", "surplus", "rfidCode", "tagCode", "wxCode", "subId", "cabinetId", "doorId",
        "status", "useStatus", "belongType", "belongId", "belongName", "joinType", "joinTime", "oneUserId",
        "oneUserName", "twoUserId", "twoUserName", "expireTime", "isNew", "outTime", "disuseReason",
    )

    /**
     * com.rc.httpcore.bean.ReturnDetailsBean of a bottle (backDetail, discardDetail, stockDetailsList).
     * With req, a blank wxCode (its label's QR content) reads as the app's labels have it:
     * "<server>/qc?code=<tagCode>&type=9".
     */
    fun details(store: Store, bottle: JsonObject, req: Request? = null): JsonObject {
        val record = openRecord(store, bottle)
        return bottle.pick(*BOTTLE_FIELDS).apply {
            val p = place(store, bottle)
            p.entrySet().forEach { (k, v) -> add(k, v) }
            this["id"] = bottle.str("id")
            this["stockDetailsId"] = bottle.str("id")
            this["layers"] = bottle.str("layers")
            this["chemicalLevelName"] = levelName(bottle.int("chemicalLevel"))
            this["chemicalCategoryName"] = Shapes.dictLabel(store, "chemicals_category", bottle.str("chemicalCategory"))
            this["joinUserName"] = bottle.str("joinUserName")
            this["createTime"] = bottle.str("joinTime")
            this["expireStatus"] = expireStatus(bottle.str("expireTime"))
            this["userecordId"] = record?.str("id")
            this["collectStockNum"] = record?.get("collectStockNum") ?: bottle.get("surplus")
            this["collectTime"] = record?.str("collectTime") ?: bottle.str("collectTime")
            this["createByName"] = record?.str("useUserName") ?: bottle.str("collectUserName") ?: bottle.str("joinUserName")
            this["outUserName"] = record?.str("useUserName")
            this["surplusTime"] = if (record == null) "" else surplusTime(store, bottle, record.str("collectTime"))
            this["usages"] = 0
            this["stockTypeStr"] = "领用"
            this["type"] = false
            if (req != null && str("wxCode").isNullOrBlank()) this["wxCode"] = req.url("qc") + "?code=${bottle.str("tagCode")}&type=9"
        }
    }

    /** One page of rows as the app's page beans have it (records, current, pages, total...). */
    fun page(rows: List<JsonObject>, req: Request): JsonObject {
        val size = req.param("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val pages = (rows.size + size - 1) / size
        val current = (req.param("page")?.toIntOrNull() ?: 1).coerceIn(1, maxOf(pages, 1))
        return jsonObject(
            "countId" to null, "maxLimit" to null, "optimizeCountSql" to true, "orders" to jsonArray(emptyList()),
            "searchCount" to true, "current" to current, "pages" to pages, "size" to size, "total" to rows.size,
            "records" to jsonArray(rows.drop((current - 1) * size).take(size)),
        )
    }

    /** The list filters every list screen sends: lab, cabinet, door and a search text. */
    private fun listFilter(req: Request): (JsonObject) -> Boolean {
        val subId = req.require("subId")
        val cabinetId = req.param("cabinetId")
        val doorId = req.param("doorId")
        val search = req.param("searchValue")?.trim().orEmpty()
        return { b ->
            b.str("subId") == subId &&
                (cabinetId.isNullOrEmpty() || b.str("cabinetId") == cabinetId) &&
                (doorId.isNullOrEmpty() || b.str("doorId") == doorId) &&
                (search.isEmpty() || listOf("chemicalName", "anotherName", "casNum", "tagCode", "rfidCode", "chemicalNamePinyin")
                    .any { f -> b.str(f)?.contains(search, ignoreCase = true) == true })
        }
    }

    private fun userName(store: Store, userId: String?) = Shapes.user(store, userId)?.str("userName")

    /** A bottle's id in any of the giveBack vocabularies (return screen, discard dialog, discard screen). */
    private val BOTTLE_ID_FIELDS = listOf("stockDetailsId", "mStockDetailsId", "mStockSurplusId", "userItemId", "chemicalId", "take", "id", "applyId")

    /** Closes a bottle's open use record (return, empty bottle, discard). */
    private fun closeRecord(store: Store, record: JsonObject?, body: JsonObject, userId: String?, statusStr: String, left: Double) {
        if (record == null) return
        record["useStatus"] = 0
        record["statusStr"] = statusStr
        record["returnTime"] = store.now()
        record["returnStockNum"] = amount(left)
        record["usableNumber"] = amount(left)
        record["collectNowNum"] = amount(left)
        record["useAmount"] = amount(maxOf(record.double("collectStockNum") - left, 0.0))
        record["backUserId"] = userId
        record["backUser"] = userName(store, userId)
        for (f in listOf("backOneUser", "backOneUserName", "backTwoUser", "backTwoUserName")) record[f] = body.str(f)
        record["returnType"] = 1
    }

    /**
     * Takes bottle b out for the user userId as addUserecord does with one of its items (a
     * ChemistryBean: weigh, allBottle, outOneUser...): a use record, and the bottle marked out.
     */
    fun takeOut(store: Store, b: JsonObject, item: JsonObject, userId: String?) {
        val user = Shapes.user(store, userId)
        val now = store.now()
        val weigh = item.str("weigh")?.toDoubleOrNull()
        val taken = amount(if (weigh != null) maxOf(netAmount(b, weigh), 0.0) else b.double("surplus"))
        val whole = item.bool("allBottle")
        val p = place(store, b)
        store.insert("userecords", b.pick("stockId", "chemicalId", "chemicalName", "casNum", "chemicalCategory",
            "chemicalPurity", "chemicalShape", "belongName", "subId", "cabinetId", "doorId", "tagCode", "rfidCode", "specNum",
            "specUnit", "packNum", "packUnit", "expireTime").apply {
            p.pick("cabinetName", "doorName", "subName", "subRoom").entrySet().forEach { (k, v) -> add(k, v) }
            this["stockDetailsId"] = b.str("id")
            this["chemicalLevel"] = b.str("chemicalLevel")
            this["layers"] = b.str("layers")
            this["collectTime"] = now
            this["collectStockNum"] = taken
            this["collectNowNum"] = taken
            this["surplus"] = taken
            this["weigh"] = weigh
            this["useUserId"] = userId
            this["useUserName"] = user?.str("userName")
            this["createByName"] = user?.str("userName")
            for (f in listOf("outOneUser", "outOneUserName", "outTwoUser", "outTwoUserName")) this[f] = item.str(f)
            this["joinType"] = if (item.str("outTwoUser") != null) 1 else 0
            this["outType"] = item.int("outType", 1)
            this["allBottle"] = whole
            this["useStatus"] = if (whole) 0 else UseStatus.OUT
            this["status"] = if (whole) StockStatus.WHOLE_BOTTLE_OUT else StockStatus.IN_STOCK
            this["statusStr"] = if (whole) "整瓶领用" else "待归还"
            this["duration"] = item.str("duration")
        })
        b["surplus"] = taken
        b["collectUserId"] = userId
        b["collectUserName"] = user?.str("userName")
        b["collectTime"] = now
        if (whole) {
            b["status"] = StockStatus.WHOLE_BOTTLE_OUT
            b["outTime"] = now
        } else {
            b["useStatus"] = UseStatus.OUT
        }
    }

    override fun register(router: Router, store: Store) {

        // ApiService.getStockList -> HxpStockWaitModeBean: the bottles in the cabinets that can be
        // taken out (in stock, not out for use), filtered by cabinet, door and search text.
        router.post("chemical/aio/stockList") { req ->
            val filter = listFilter(req)
            page(Shapes.inStock(store) { it.int("useStatus") == UseStatus.IN_CABINET && filter(it) }
                .sortedWith(compareBy({ it.str("cabinetId") }, { it.str("doorId") }, { it.str("id") }))
                .map { b ->
                    b.pick("chemicalId", "chemicalName", "anotherName", "casNum", "chemicalCategory", "chemicalLevel",
                        "chemicalPurity", "chemicalDensity", "chemicalNumber", "factory", "surplus", "specUnit",
                        "expireTime", "subId").apply {
                        place(store, b).pick("cabinetName", "doorName", "subName", "roomNum", "buildId", "buildName",
                            "floorId", "floorName", "deptId", "deptName").entrySet().forEach { (k, v) -> add(k, v) }
                        this["id"] = b.str("id")
                        this["layers"] = b.int("layers")
                        this["normsNum"] = b.get("specNum")
                        this["normsUnit"] = b.str("specUnit")
                        this["stockNum"] = 1
                        this["chemicalCategoryName"] = Shapes.dictLabel(store, "chemicals_category", b.str("chemicalCategory"))
                        this["chemicalLevelName"] = levelName(b.int("chemicalLevel"))
                        this["type"] = false
                    }
                }, req)
        }

        // ApiService.getByRfid -> UseBean: a bottle to take out, by its RFID or label code, with
        // the control configuration of its level (configModel.metage: weigh it).
        router.get("chemical/aio/byRfid") { req ->
            val code = req.require("rfidCode")
            val b = bottle(store, code) ?: throw ServerError("未找到该化学品: $code")
            if (b.int("status") != StockStatus.IN_STOCK) throw ServerError("该化学品已出库")
            if (b.int("useStatus") != UseStatus.IN_CABINET) throw ServerError("该化学品已被领用，尚未归还")
            val conf = config(store, b.str("subId"))
            b.pick("chemicalId", "chemicalName", "chemicalDensity", "packNum", "packUnit", "rfidCode", "specNum",
                "specUnit", "stockId", "tagCode", "useStatus", "surplus").apply {
                this["id"] = b.str("id")
                this["stockDetailsId"] = b.str("id")
                this["chemicalLevel"] = b.int("chemicalLevel") == 1
                this["duration"] = "${conf.int("useHour")}小时" + (if (conf.int("useMinute") > 0) "${conf.int("useMinute")}分钟" else "")
                this["configModel"] = controlConfig(store, b.int("chemicalLevel"))
            }
        }

        // ApiService.addUseRecord: takes the bottles of userecordModelList out for use, each
        // with a use record; weigh (the gross weight read at the scale) sets the amount taken,
        // allBottle takes the whole bottle out of stock. All or none.
        router.post("chemical/aio/addUserecord", auth = true) { req ->
            val items = req.json.getAsJsonArray("userecordModelList")?.map { it.asJsonObject }.orEmpty()
            if (items.isEmpty()) throw ServerError("无领用信息")
            val bottles = items.map { item ->
                val b = bottle(store, item.str("stockDetailsId") ?: item.str("id"))
                    ?: bottle(store, item.str("code")) ?: throw ServerError("未找到该化学品: ${item.str("code")}")
                if (b.int("status") != StockStatus.IN_STOCK || b.int("useStatus") != UseStatus.IN_CABINET)
                    throw ServerError("${b.str("chemicalName")}(${b.str("tagCode")})不在柜中，不能领用")
                b
            }
            if (bottles.map { it.str("id") }.distinct().size != bottles.size) throw ServerError("不能重复领用")
            items.zip(bottles).forEach { (item, b) -> takeOut(store, b, item, req.userId) }
            "领用成功"
        }

        // ApiService.useList -> ReturningChemicalsBean: the lab's bottles out for use (useStatus
        // in backStatusCollect, "[1,2]"), with who took them.
        router.post("chemical/aio/useList") { req ->
            val filter = listFilter(req)
            val wanted = req.param("backStatusCollect")?.trim('[', ']')?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
                ?.takeIf { it.isNotEmpty() } ?: listOf(UseStatus.OUT, UseStatus.OVERDUE)
            page(Shapes.inStock(store) { it.int("useStatus") in wanted && filter(it) }
                .sortedBy { openRecord(store, it)?.str("collectTime") ?: "" }
                .map { b ->
                    val record = openRecord(store, b)
                    details(store, b, req).apply {
                        this["subId"] = b.str("subId")?.toLongOrNull()
                        this["useName"] = record?.str("useUserName") ?: b.str("collectUserName")
                        this["collectNowNum"] = record?.get("collectNowNum") ?: b.get("surplus")
                        this["duration"] = record?.str("duration")
                        this["outType"] = record?.int("outType") ?: 1
                        this["useAmount"] = record?.get("useAmount")
                    }
                }, req)
        }

        // ApiService.backDetail -> ReturnDetailsBean: a bottle out for use, by RFID or label code.
        router.get("chemical/aio/backDetail") { req ->
            val code = req.require("rfidCode")
            val b = bottle(store, code) ?: throw ServerError("未找到该化学品: $code")
            if (b.int("status") != StockStatus.IN_STOCK || b.int("useStatus") == UseStatus.IN_CABINET)
                throw ServerError("该化学品未领用，无需归还")
            details(store, b, req)
        }

        // ApiService.giveBack / returnGiveBack. Three vocabularies (GiveBackBean):
        //  - the return screen: operationType 0 return (sysAmount: the gross weight), 3 empty
        //    bottle, 4 discard (reason); the cabinet, door and layers it goes back to;
        //  - the discard screen's dialog listener: type 3, used "repeal", remarks;
        //  - the discard screen: chemicalOperationType 3, chemicalRemarkType "repeal", discardRemark.
        // The discard screen's operation is always a discard. A return answers ReturnGiveBackBean.
        router.post("chemical/aio/giveBack", auth = true) { req ->
            val body = req.json
            val id = BOTTLE_ID_FIELDS.firstNotNullOfOrNull { f -> body.str(f)?.takeIf { it.isNotEmpty() } }
                ?: throw ServerError("缺少参数 stockDetailsId")
            val b = store.findBy("stock", "id", id) ?: throw ServerError("未找到该化学品: $id")
            if (b.int("status") != StockStatus.IN_STOCK) throw ServerError("该化学品已出库")
            val operation = body.str("operationType")?.toIntOrNull() ?: 4
            val record = openRecord(store, b)
            val now = store.now()
            when (operation) {
                0 -> {
                    if (record == null && b.int("useStatus") == UseStatus.IN_CABINET) throw ServerError("该化学品未领用，无需归还")
                    val gross = body.str("sysAmount")?.toDoubleOrNull() ?: body.str("weigh")?.toDoubleOrNull()
                        ?: throw ServerError("未称重")
                    val left = amount(maxOf(netAmount(b, gross), 0.0))
                    val taken = record?.double("collectStockNum") ?: b.double("surplus")
                    closeRecord(store, record, body, req.userId, "已归还", left.toDouble())
                    b["surplus"] = left
                    b["useStatus"] = UseStatus.IN_CABINET
                    body.str("cabinetId")?.let { b["cabinetId"] = it }
                    body.str("doorId")?.let { b["doorId"] = it }
                    body.str("layers")?.let { b["layers"] = it.toIntOrNull() ?: it }
                    b["backTime"] = now
                    jsonObject("useAmount" to amount(maxOf(taken - left.toDouble(), 0.0)), "remark" to left, "specUnit" to b.str("specUnit"))
                }
                3, 4 -> {
                    val discard = operation == 4
                    val reason = listOf("reason", "remarks", "discardRemark").firstNotNullOfOrNull { body.str(it) }
                    closeRecord(store, record, body, req.userId, if (discard) "废弃出库" else "空瓶出库", 0.0)
                    b["status"] = if (discard) StockStatus.DISCARDED else StockStatus.EMPTY_OUT
                    b["useStatus"] = UseStatus.IN_CABINET
                    if (!discard) b["surplus"] = 0
                    b["outTime"] = now
                    b["outUserId"] = req.userId
                    b["outUserName"] = userName(store, req.userId)
                    b["disuseReason"] = if (discard) reason else "空瓶"
                    jsonObject("useAmount" to null, "remark" to null, "specUnit" to b.str("specUnit"))
                }
                else -> throw ServerError("不支持的操作类型: $operation")
            }
        }

        // ApiService.updateRfid {id, rfidCode}: binds a new RFID tag to a bottle.
        router.post("chemical/aio/updateRfid", auth = true) { req ->
            val id = req.require("id")
            val rfid = req.require("rfidCode")
            val b = store.findBy("stock", "id", id) ?: throw ServerError("未找到该化学品: $id")
            if (store.find("stock") { it.str("rfidCode") == rfid && it.str("id") != id } != null)
                throw ServerError("该RFID标签已被使用")
            b["rfidCode"] = rfid
            store.update("userecords", { it.str("stockDetailsId") == id }) { it["rfidCode"] = rfid }
            "更换成功"
        }

        // ApiService.stockDetailsList -> WasteChemicalsBean: the lab's bottles of a stock status
        // (status, "1" in stock) with their details, for the discard screen.
        router.post("chemical/aio/stockDetailsList") { req ->
            val filter = listFilter(req)
            val status = req.param("status")?.toIntOrNull()
            page(store.filter("stock") { (status == null || it.int("status") == status) && filter(it) }
                .sortedWith(compareBy({ it.str("expireTime") ?: "" }, { it.str("id") }))
                .map { details(store, it, req) }, req)
        }

        // ApiService.discardDetail -> ReturnDetailsBean: a bottle in stock, by RFID or label code.
        router.get("chemical/aio/discardDetail") { req ->
            val code = req.require("rfidCode")
            val b = bottle(store, code) ?: throw ServerError("未找到该化学品: $code")
            if (b.int("status") != StockStatus.IN_STOCK) throw ServerError("该化学品已出库")
            details(store, b, req)
        }

        // ApiService.outTimeWarn {stockModelList: [TimeWarBean]}: a door left open without the
        // job being finished; each entry becomes a warning (chemicalWarnType 6) of the lab.
        router.post("chemical/aio/outTimeWarn", auth = true) { req ->
            val entries = req.json.getAsJsonArray("stockModelList")?.map { it.asJsonObject }.orEmpty()
            if (entries.isEmpty()) throw ServerError("缺少参数 stockModelList")
            val person = userName(store, req.userId)
            entries.forEach { e ->
                val lab = store.findBy("labs", "subjectId", e.str("subId")) ?: JsonObject()
                val position = listOfNotNull(e.str("cabinetName"), e.str("doorName")).joinToString("-")
                store.insert("warnings", jsonObject(
                    "subId" to e.str("subId"),
                    "noticeStatus" to 0,
                    "warnTime" to store.now(),
                    "warnContent" to "$position：${e.str("stockTypeStr") ?: ""}开门后超时未操作",
                    "chemicalWarnType" to 6,
                    "alarmType" to "开门超时",
                    "stockTypeStr" to e.str("stockTypeStr"),
                    "operationPerson" to person,
                    "operationUserId" to req.userId,
                    "position" to position,
                    "subName" to (e.str("subName") ?: lab.str("subjectName")),
                    "deptName" to (e.str("deptName") ?: lab.str("deptName")),
                    "buildName" to (e.str("buildName") ?: lab.str("buildName")),
                    "floorName" to (e.str("floorName") ?: lab.str("floorName")),
                    "roomNum" to (e.str("subRoom") ?: lab.str("room")),
                    "handleType" to 0,
                    "collectTimeAging" to 0,
                ), idField = "noticeId")
            }
            true
        }
    }
}
