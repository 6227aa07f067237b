// Part of the stand-in for the app's back-end server (not the real server): the warnings and
// their handling. Table warnings (seed/warnings.json), one row per notice, keyed by
// noticeId (a number: handleMessage writes it bare), with the fields of EarlyWarningListBean and
// ProcessedBean plus subId:
//   chemicalWarnType 1 违规带离, 2 超时未归还, 3 过期, 4 过期预警, 5 自动入库超时未收存, 6 开锁后超时未操作
//   noticeStatus 0 未处置, 1 已处置, 2 作废; handleType 1 手动, 2 归还, 3 出库, 4 入库
// Seed rows give their age as daysAgo / handleDaysAgo (warnTime / handleTime are then counted back
// from the server's start, so the period filters have something to show). Other route groups may
// add rows (e.g. outTimeWarn); missing fields read as empty. Expired bottles raise a warning of
// their own: a bottle in stock past its expireTime that no type 3 notice of its lab listed yet
// opens one (pending) listing the lab's expired bottles; a pending one follows the list, and once
// none is left in stock it counts as handled by 出库.
// Who may handle a lab's notices: its users with a role of adminUser, safeUser, cabinetAdmin,
// collegeAdmin or schoolLevelAdmin.
package stubserver

import com.google.gson.JsonObject
import java.util.Calendar

object WarningRoutes : RouteGroup {

    private val HANDLER_ROLES = listOf("adminUser", "safeUser", "cabinetAdmin", "collegeAdmin", "schoolLevelAdmin")

    private fun ago(store: Store, field: Int, amount: Int): String =
        store.format(Calendar.getInstance().apply { add(field, -amount) }.time)

    /** The warnings of lab subId, newest first, after the expiry sweep. */
    fun warnings(store: Store, subId: String): List<JsonObject> {
        store.table("warnings").forEach { w ->
            if (w.str("warnTime") == null && w.has("daysAgo")) w["warnTime"] = ago(store, Calendar.DATE, w.int("daysAgo"))
            if (w.str("handleTime") == null && w.has("handleDaysAgo")) w["handleTime"] = ago(store, Calendar.DATE, w.int("handleDaysAgo"))
        }
        sweepExpired(store, subId)
        return store.filterBy("warnings", "subId", subId).sortedByDescending { it.str("warnTime") ?: "" }
    }

    /** Keeps the lab's pending 过期 notice in step with the expired bottles in stock. */
    private fun sweepExpired(store: Store, subId: String) {
        val now = store.now()
        val expired = Shapes.inStock(store) { it.str("subId") == subId && (it.str("expireTime") ?: "9999") < now }
        val pending = store.find("warnings") { it.str("subId") == subId && it.int("chemicalWarnType") == 3 && it.int("noticeStatus") == 0 }
        if (expired.isEmpty()) {
            pending?.apply { this["noticeStatus"] = 1; this["handleType"] = 3; this["handleTime"] = now; this["handlePerson"] = "系统" }
            return
        }
        // A new notice only for bottles that no earlier one listed (one handled by hand stays so).
        val listed = store.filter("warnings") { it.str("subId") == subId && it.int("chemicalWarnType") == 3 }
            .flatMap { w -> w.getAsJsonArray("chemicalExpireList")?.map { it.asJsonObject.str("stockDetailId") }.orEmpty() }
        if (pending == null && expired.all { it.str("id") in listed }) return
        val row = pending ?: store.insert("warnings", jsonObject(
            "noticeId" to store.nextId(), "subId" to subId, "chemicalWarnType" to 3, "noticeStatus" to 0,
            "warnTime" to now, "alarmType" to "过期"), idField = null)
        row["chemicalName"] = expired.first().str("chemicalName")
        row["warnContent"] = "有${expired.size}个化学品过期"
        row["chemicalExpireList"] = jsonArray(expired.map { b ->
            jsonObject(
                "stockDetailId" to b.str("id")?.toLongOrNull(), "chemicalName" to b.str("chemicalName"),
                "tagCode" to b.str("tagCode"), "belongName" to b.str("belongName"),
                "position" to LedgerRoutes.position(store, b), "expireTime" to b.str("expireTime"),
                "normsNum" to "${b.str("specNum")}${b.str("specUnit")}/${b.str("packUnit")}",
                "surplus" to "${b.str("surplus")}${b.str("specUnit")}",
            )
        })
    }

    /** Whether the user of the request's token may handle the notices of lab subId. */
    private fun isHandler(store: Store, token: String?, subId: String?): Boolean {
        val user = Shapes.user(store, store.userIdForToken(token)) ?: return false
        val roles = LoginRoutes.validation(store, user, subId ?: return false)
        return HANDLER_ROLES.any { roles.bool(it) }
    }

    /** com.rc.httpcore.apk.ProcessedBean of notice w. */
    private fun detail(store: Store, w: JsonObject, token: String?): JsonObject {
        val subId = w.str("subId")
        val lab = store.findBy("labs", "subjectId", subId) ?: JsonObject()
        val people = Shapes.usersOfLab(store, subId ?: "").map { u -> LoginRoutes.validation(store, u, subId!!) to u }
        fun info(role: String) = jsonArray(people.filter { it.first.bool(role) }.map { it.second.pick("userId", "userName", "mobile", "account", "deptName") })
        val pending = w.int("noticeStatus") == 0
        val level = w.str("alarmType") ?: "预警"
        val log = mutableListOf(jsonObject("noticePreson" to "系统", "noticeTime" to w.str("warnTime"), "noticeType" to "发出预警", "warningLevel" to level))
        if (!pending && w.str("handleTime") != null) log += jsonObject("noticePreson" to (w.str("handlePerson") ?: ""), "noticeTime" to w.str("handleTime"), "noticeType" to "处置", "warningLevel" to level)
        return w.without("daysAgo", "handleDaysAgo", "subId").apply {
            this["subName"] = lab.str("subjectName"); this["buildName"] = lab.str("buildName")
            this["floorName"] = lab.str("floorName"); this["deptName"] = lab.str("deptName"); this["roomNum"] = lab.str("room")
            this["isHandlePeople"] = pending && isHandler(store, token, subId)
            this["handleNotes"] = w.str("handleNotes") ?: if (pending) "" else null
            this["warnType"] = w.int("chemicalWarnType")
            this["adminInfoList"] = info("adminUser"); this["safeInfoList"] = info("safeUser")
            for (list in listOf("chemicalExpireList", "chemicalOverdueStockList", "chemicalTimeoutList", "snapImg"))
                if (!has(list) || get(list).isJsonNull) this[list] = jsonArray(emptyList())
            this["warningNoticeLogVoList"] = jsonArray(log)
        }
    }

    override fun register(router: Router, store: Store) {

        // ApiService.warningNoticeCount -> String: the lab's pending (未处置) notices.
        router.get("system/aioUnify/warningNoticeCount") { req ->
            val subId = req.require("subId")
            warnings(store, subId).count { it.int("noticeStatus") == 0 }.toString()
        }

        // ApiService.warningNoticeList -> EarlyWarningBean: noticeStatus, timeType (1 the last
        // month, 2 the last three months) and warnTime (yyyy-MM-dd, that day) narrow the list.
        router.post("system/aioUnify/warningNoticeList") { req ->
            val subId = req.require("subId")
            val status = req.param("noticeStatus")
            val since = when (req.param("timeType")) {
                "1" -> ago(store, Calendar.MONTH, 1)
                "2" -> ago(store, Calendar.MONTH, 3)
                else -> null
            }
            val day = req.param("warnTime")
            val rows = warnings(store, subId).filter { w ->
                (status == null || w.str("noticeStatus") == status) &&
                    (since == null || (w.str("warnTime") ?: "") >= since) &&
                    (day == null || w.str("warnTime")?.startsWith(day) == true)
            }
            val handler = isHandler(store, req.token, subId)
            LedgerRoutes.page(rows.map { w ->
                jsonObject(
                    "noticeId" to w.str("noticeId"), "noticeStatus" to w.int("noticeStatus"),
                    "isHandlePeople" to (handler && w.int("noticeStatus") == 0),
                    "warnTime" to w.str("warnTime"), "warnContent" to w.str("warnContent"), "solve" to false,
                )
            }, req.param("page")?.toIntOrNull() ?: 1, req.param("pageSize")?.toIntOrNull() ?: 10)
        }

        // ApiService.warningNoticeDetail -> ProcessedBean.
        router.get("system/aioUnify/warningNoticeDetail") { req ->
            val w = store.get("warnings", "noticeId", req.require("id"), "预警不存在")
            warnings(store, w.str("subId") ?: "")
            detail(store, w, req.token)
        }

        // ApiService.handleMessage {noticeId, handleNotes} -> ProcessedBean: a handler of the
        // lab marks a pending notice handled (手动处理) by name and time.
        router.post("system/warningNotice/handleMessage", auth = true) { req ->
            val w = store.get("warnings", "noticeId", req.require("noticeId"), "预警不存在")
            if (w.int("noticeStatus") != 0) throw ServerError("该预警已处置")
            if (!isHandler(store, req.token, w.str("subId"))) throw ServerError("当前人员无权处置该预警")
            val user = Shapes.user(store, req.userId)!!
            w["noticeStatus"] = 1
            w["handleType"] = 1
            w["handlePerson"] = user.str("userName")
            w["handlePersonPhone"] = user.str("mobile")
            w["handleTime"] = store.now()
            w["handleNotes"] = req.param("handleNotes").orEmpty()
            detail(store, w, req.token)
        }
    }
}
