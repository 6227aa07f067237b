// Part of the stand-in for the app's back-end server (not the real server): the routes of stocking:
// adding a new chemical (AddedChemicalsActivity) and storing pending purchases
// (WarehousingActivity). Both end in addStock, which puts one row per bottle into the shared stock
// table in the shape Shapes.kt documents, so that the use, return, ledger and inquiry screens list it.
//
// Tables: chemicals (the catalogue; certitude adds a chemical it doesn't know), controlConfigs
// (chemicalLevel -> ChemicalConfsBean: verify, qrCodePrint...), topics (TopicDataBean, userId = the
// owner), producers (producerName), specs (specNum -> packNum/packUnit: the empty bottle's weight),
// purchases (a pending purchase: waitId, subId, chemicalId, applyNum bottles bought, stockNum
// bottles stored so far; it is pending while stockNum < applyNum).
package stubserver

import com.google.gson.JsonObject

object StockRoutes : RouteGroup {

    /** com.rc.httpcore.bean.ChemicalInfoBean of a lab (its building, department and safety officers). */
    fun relInfo(store: Store, lab: JsonObject): JsonObject {
        val subId = lab.str("subjectId")
        val users = subId?.let { Shapes.usersOfLab(store, it) }.orEmpty()
        val admin = users.firstOrNull { it.bool("adminUser") || it.bool("cabinetAdmin") }
        val safe = users.filter { it.bool("safeUser") }
        return jsonObject(
            "infoId" to subId, "subId" to subId, "subName" to lab.str("subjectName"), "roomNum" to lab.str("room"),
            "buildId" to lab.str("buildId"), "buildName" to lab.str("buildName"),
            "floorId" to lab.str("floorId"), "floorName" to lab.str("floorName"),
            "deptId" to lab.str("deptId"), "deptName" to lab.str("deptName"),
            "adminName" to (admin?.str("userName") ?: ""), "adminPhone" to (admin?.str("mobile") ?: ""),
            "oneSafeName" to (safe.getOrNull(0)?.str("userName") ?: ""), "oneSafePhone" to (safe.getOrNull(0)?.str("mobile") ?: ""),
            "twoSafeName" to (safe.getOrNull(1)?.str("userName") ?: ""), "twoSafePhone" to (safe.getOrNull(1)?.str("mobile") ?: ""),
        )
    }

    /** com.rc.httpcore.bean.ChemicalSearchBean: a catalogue row with its category's name. */
    fun searchBean(store: Store, chem: JsonObject): JsonObject = chem.deepCopy().apply {
        this["chemicalCategoryName"] = Shapes.dictLabel(store, "chemicals_category", chem.str("chemicalCategory"))
    }

    fun controlConfig(store: Store, level: Int): JsonObject =
        store.find("controlConfigs") { it.int("chemicalLevel") == level } ?: throw ServerError("未配置管控参数: $level")

    /** com.rc.httpcore.bean.HxpStockWaitListBean of a purchase, with its chemical, buyer, topic and lab. */
    fun waitRecord(store: Store, p: JsonObject): JsonObject {
        val chem = store.findBy("chemicals", "chemicalId", p.str("chemicalId")) ?: JsonObject()
        val lab = store.findBy("labs", "subjectId", p.str("subId")) ?: JsonObject()
        val buyer = Shapes.user(store, p.str("applyUserId")) ?: JsonObject()
        val topic = store.findBy("topics", "topicId", p.str("topicGroupId"))
        return relInfo(store, lab).without("infoId").apply {
            for ((k, v) in p.entrySet()) add(k, v.deepCopy())
            this["id"] = p.str("waitId")
            for (k in listOf("chemicalName", "anotherName", "casNum", "chemicalCategory", "chemicalLevel", "chemicalNum", "chemicalPurity"))
                add(k, chem.get(k)?.deepCopy())
            this["chemicalCategoryName"] = Shapes.dictLabel(store, "chemicals_category", chem.str("chemicalCategory"))
            this["chemicalLevelName"] = if (chem.int("chemicalLevel") == 1) "管控" else "非管控"
            this["chemicalDensity"] = chem.double("chemicalDensity", 1.0)
            this["shape"] = chem.int("chemicalShape", 1)
            this["applyUserName"] = buyer.str("userName")
            this["applyUserPhone"] = buyer.str("mobile")
            this["topicGroupName"] = topic?.str("topicName") ?: ""
            this["topicUserName"] = topic?.str("userName")
            this["topicUserPhone"] = topic?.str("userPhone")
            this["specUnit"] = p.str("normsUnit")
            this["chemicalNumber"] = p.int("applyNum")
            this["layers"] = 1
            this["isDel"] = false
            this["type"] = false
        }
    }

    private fun pending(p: JsonObject) = p.int("stockNum") < p.int("applyNum")

    /**
     * Checks one StockModel as addStockCheck and addStock do; returns its door and catalogue row.
     * taken: RFIDs already claimed by earlier models of the same request.
     */
    private fun check(store: Store, model: JsonObject, taken: MutableSet<String>): Pair<JsonObject, JsonObject> {
        val chem = store.findBy("chemicals", "chemicalId", model.str("chemicalId")) ?: throw ServerError("化学品不存在: ${model.str("chemicalId")}")
        val door = Shapes.door(store, model.str("doorId")) ?: throw ServerError("柜门不存在: ${model.str("doorId")}")
        if (model.str("cabinetId").let { !it.isNullOrEmpty() && it != door.str("cabinetId") }) throw ServerError("柜门不属于该化学品柜")
        if (model.int("layers") !in 1..door.int("doorLayers", 1)) throw ServerError("层数有误: ${model.int("layers")}")
        if (model.double("weigh") <= 0.0) throw ServerError("未称重")
        val details = model.getAsJsonArray("stockDetailsModelList")?.map { it.asJsonObject }.orEmpty()
        if (details.isEmpty()) throw ServerError("缺少入库明细")
        for (d in details) {
            val rfid = d.str("rfidCode") ?: continue
            if (!taken.add(rfid) || store.findBy("stock", "rfidCode", rfid) != null) throw ServerError("rfid标签不能重复: $rfid")
        }
        model.str("waitId")?.takeIf { it.isNotEmpty() }?.let { waitId ->
            val p = store.findBy("purchases", "waitId", waitId) ?: throw ServerError("待入库单不存在: $waitId")
            if (p.int("stockNum") + details.size > p.int("applyNum")) throw ServerError("入库数量超过申购数量")
        }
        return door to chem
    }

    override fun register(router: Router, store: Store) {

        // ApiService.getRelList (body {"subId": id}) -> List<ChemicalInfoBean> of the lab.
        router.post("laboratory/subRelInfo/getRelList") { req ->
            jsonArray(listOf(relInfo(store, Shapes.lab(store, req.require("subId")))))
        }

        // ApiService.searchChemica -> List<ChemicalSearchBean>: catalogue rows whose name, other
        // name, pinyin or CAS number contains searchValue; chemicalLevel, when given, filters.
        router.get("chemical/aio/searchChemica") { req ->
            val q = req.require("searchValue").trim().lowercase()
            val level = req.param("chemicalLevel")?.takeIf { it.isNotEmpty() }
            jsonArray(store.filter("chemicals") { c ->
                (level == null || c.str("chemicalLevel") == level) &&
                    listOf("chemicalName", "anotherName", "chemicalNamePinyin", "chemicalNameChar", "casNum")
                        .any { c.str(it)?.lowercase()?.contains(q) == true }
            }.map { searchBean(store, it) })
        }

        // ApiService.searchProducer -> List<SearchBean>: the known producers and those of the stock.
        router.get("chemical/aio/searchProducer") { _ ->
            val names = (store.all("producers").mapNotNull { it.str("producerName") } +
                store.all("stock").mapNotNull { it.str("factory") }).filter { it.isNotBlank() }.distinct()
            jsonArray(names.map { jsonObject("producerName" to it) })
        }

        // ApiService.searchSpec -> SearchSpecBean: the empty bottle's weight for a spec.
        router.get("chemical/aio/searchSpec") { req ->
            val spec = req.require("specNum").toDoubleOrNull()
            store.find("specs") { it.double("specNum") == spec }?.pick("packNum", "packUnit")
                ?: jsonObject("packNum" to null, "packUnit" to null)
        }

        // ApiService.getSelects (body {"searchValue"}) -> List<BelongingPersonBean>: users whose
        // name or account holds one of the words ("李芳-lifang" finds 李芳).
        router.post("system/user/select") { req ->
            val words = req.require("searchValue").split('-', ' ', ',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }
            jsonArray(store.filter("users") { u ->
                words.any { w -> listOf("userName", "account").any { u.str(it)?.lowercase()?.contains(w) == true } }
            }.map { it.pick("userId", "userName", "account", "mobile", "deptName") })
        }

        // ApiService.getTopicList -> List<TopicDataBean>: the topic groups the user leads.
        router.get("system/topic/getTopicByUserId") { req ->
            jsonArray(store.filterBy("topics", "userId", req.require("userId")))
        }

        // ApiService.scanCodeChemical -> ChemicalSearchBean of a scanned label: a bottle's RFID,
        // tag code or QR ("…?code=<tag>"), else a catalogue number or CAS number.
        router.get("chemical/stockWait/scanCodeChemical") { req ->
            val label = req.require("label").trim().let { l -> Regex("[?&]code=([^&]+)").find(l)?.groupValues?.get(1) ?: l }
            val chemicalId = store.find("stock") { s -> listOf("rfidCode", "tagCode", "wxCode").any { s.str(it) == label } }?.str("chemicalId")
            val chem = (if (chemicalId != null) store.findBy("chemicals", "chemicalId", chemicalId) else null)
                ?: store.find("chemicals") { it.str("chemicalNum") == label || it.str("casNum") == label }
                ?: throw ServerError("未找到标签对应的化学品: $label")
            searchBean(store, chem)
        }

        // ApiService.controlConfigs -> ChemicalConfsBean of a control level.
        router.get("chemical/aio/controlConfig") { req ->
            controlConfig(store, req.require("chemicalLevel").toInt()).without("chemicalLevel")
        }

        // ApiService.certitude (ChemicalABean) -> the same with chemicalId (the catalogue row of that
        // id, else of that name and CAS number, else a new one) and status: 2 when the level's
        // control config asks no two-person check, else 1.
        router.post("chemical/aio/certitude") { req ->
            val body = req.json
            val name = body.str("chemicalName")?.trim().takeUnless { it.isNullOrEmpty() } ?: throw ServerError("化学品名称不能为空")
            val level = body.int("chemicalLevel")
            val config = controlConfig(store, level)
            val chem = store.findBy("chemicals", "chemicalId", body.str("chemicalId"))
                ?: store.find("chemicals") { it.str("chemicalName") == name && (body.str("casNum") == null || it.str("casNum") == body.str("casNum")) }
                ?: store.insert("chemicals", jsonObject(
                    "chemicalName" to name, "anotherName" to "", "casNum" to body.str("casNum"),
                    "chemicalCategory" to body.str("chemicalCategory"), "chemicalDensity" to body.str("chemicalDensity"),
                    "chemicalLevel" to level, "chemicalPurity" to body.str("chemicalPurity"), "chemicalShape" to 1,
                    "depositUnit" to body.str("specUnit"), "specNum" to body.get("specNum"), "specUnit" to body.str("specUnit"),
                    "packNum" to 1, "createBy" to req.userIdOrNull(store), "createTime" to store.now(),
                ), idField = "chemicalId")
            body.deepCopy().apply {
                this["chemicalId"] = chem.str("chemicalId")
                this["status"] = if (config.bool("verify")) 1 else 2
                this["qrCodePrint"] = config.bool("qrCodePrint")
            }
        }

        // ApiService.checkRfids -> Boolean: whether a bottle already carries the RFID.
        router.get("chemical/aio/checkRfid") { req ->
            store.findBy("stock", "rfidCode", req.require("rfid")) != null
        }

        // ApiService.addStockCheck (StockModel): refuses what addStock would refuse; stores nothing.
        router.post("chemical/aio/addStockCheck") { req ->
            check(store, req.json, HashSet())
            true
        }

        // ApiService.stockWaitAdd (StockModeBean): every model is checked first, then each detail
        // becomes a stock row (status 在库, in the cabinet); a purchase's stockNum rises by its
        // bottles. A whole new bottle (isNew) holds its spec amount (surplus = specNum) and its
        // tare is the weight beyond that; a part bottle holds netContent and its tare is packNum.
        router.post("chemical/aio/addStock") { req ->
            // An empty list (the door opened again after the stock-in, butOpen) stores nothing.
            val models = req.json.getAsJsonArray("stockModelList")?.map { it.asJsonObject }.orEmpty()
            val taken = HashSet<String>()
            val checked = models.map { check(store, it, taken) }
            val userId = req.userIdOrNull(store)
            val user = Shapes.user(store, userId)
            models.zip(checked).forEach { (m, dc) ->
                val (door, chem) = dc
                val batchId = store.nextId()
                val density = chem.double("chemicalDensity", 1.0)
                val specNum = m.double("specNum")
                val isNew = m.bool("isNew")
                val content = if (m.str("specUnit") == "ml") specNum * density else specNum
                val details = m.getAsJsonArray("stockDetailsModelList").map { it.asJsonObject }
                for (d in details) store.insert("stock", jsonObject(
                    "stockId" to batchId, "no" to d.int("no"),
                    "chemicalId" to chem.str("chemicalId"), "chemicalName" to chem.str("chemicalName"),
                    "anotherName" to chem.str("anotherName"), "casNum" to (m.str("casNum") ?: chem.str("casNum")),
                    "chemicalCategory" to m.str("chemicalCategory"), "chemicalLevel" to m.int("chemicalLevel"),
                    "chemicalPurity" to m.str("chemicalPurity"), "chemicalDensity" to density,
                    "chemicalShape" to chem.int("chemicalShape", 1), "chemicalNumber" to 1, "factory" to m.str("factory"),
                    "specNum" to specNum, "specUnit" to m.str("specUnit"),
                    "packNum" to if (isNew) maxOf(0.0, m.double("weigh") - content) else m.double("packNum"),
                    "packUnit" to m.str("packUnit"),
                    "surplus" to if (isNew) specNum else m.double("netContent"),
                    "weigh" to m.double("weigh"), "netContent" to m.double("netContent"),
                    "rfidCode" to d.str("rfidCode"), "tagCode" to d.str("tagCode"), "wxCode" to d.str("wxCode"),
                    "subId" to m.str("subId"), "cabinetId" to door.str("cabinetId"), "doorId" to door.str("doorId"),
                    "layers" to m.int("layers"), "status" to StockStatus.IN_STOCK, "useStatus" to UseStatus.IN_CABINET,
                    "belongType" to m.int("belongType"), "belongId" to m.str("belongId"), "belongName" to m.str("belongName"),
                    "joinType" to m.int("joinType"), "joinTime" to store.now(),
                    "joinUserId" to userId, "joinUserName" to user?.str("userName"),
                    "oneUserId" to m.str("oneUserId"), "oneUserName" to m.str("oneUserName"),
                    "twoUserId" to m.str("twoUserId"), "twoUserName" to m.str("twoUserName"),
                    "expireTime" to m.str("expireTime"), "isNew" to isNew, "stockType" to m.int("stockType"),
                    "waitId" to m.str("waitId"),
                    "collectUserId" to null, "collectUserName" to null, "collectTime" to null, "outTime" to null, "disuseReason" to null,
                ))
                m.str("waitId")?.let { w -> store.update("purchases", { it.str("waitId") == w }) { it["stockNum"] = it.int("stockNum") + details.size } }
            }
            true
        }

        // ApiService.waitList (body {subId, searchValue?, chemicalCategory?, page, pageSize}) ->
        // PageHxpStockBean of the lab's pending purchases.
        router.post("chemical/aio/waitList") { req ->
            val subId = req.require("subId")
            val q = req.param("searchValue")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
            val category = req.param("chemicalCategory")?.takeIf { it.isNotEmpty() }
            val rows = store.filterBy("purchases", "subId", subId).filter { pending(it) }.map { waitRecord(store, it) }.filter { r ->
                (category == null || r.str("chemicalCategory") == category) &&
                    (q == null || listOf("chemicalName", "casNum", "applyUserName", "topicGroupName").any { r.str(it)?.lowercase()?.contains(q) == true })
            }
            val size = req.param("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
            val page = req.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            jsonObject(
                "records" to jsonArray(rows.drop((page - 1) * size).take(size)),
                "current" to page, "size" to size, "total" to rows.size, "pages" to (rows.size + size - 1) / size,
                "optimizeCountSql" to true, "searchCount" to true,
            )
        }

        // ApiService.getStockWaitDetails -> UnifiedVerBean: the control config of the purchase's
        // chemical (verify: the two-person check; qrCodePrint: labels are printed).
        router.get("chemical/aio/getStockWaitDetails") { req ->
            val p = store.get("purchases", "waitId", req.require("waitId"), "待入库单不存在")
            val chem = store.findBy("chemicals", "chemicalId", p.str("chemicalId")) ?: throw ServerError("化学品不存在")
            controlConfig(store, chem.int("chemicalLevel", 2)).without("chemicalLevel", "remark")
        }
    }

    private fun Request.userIdOrNull(store: Store): String? = store.userIdForToken(token)
}
