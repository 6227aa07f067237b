// Part of the stand-in for the app's back-end server (not the real server): builders of the
// bean-shaped JSON that several route groups answer with (LabInfo, RuleBean, CabinetDoorVo,
// LockVoListBean, AdminVoListBean of com.rc.httpcore), computed from the store's tables, and the
// meaning of the stock table's status codes. Call them inside a handler (under the store's lock).
//
// Tables (stubserver/seed/<table>.json), their keys and links:
//   labs        subjectId; room, buildId/buildName, floorId/floorName, deptId/deptName, levelName/levelColor
//   devices     deviceNo (the MAC, upper case, no colons) -> subjectId; lastReportTime, lastHeartbeat...
//   configs     subId -> the ConfigBean fields of that lab's kiosk (the lab-derived ones are added)
//   apps        code ("aio_chemical") -> version, type, remark, fileName (a row of table files)
//   files       name -> contentType, resource (class-path resource); served at /files/<name>
//   users       userId; cardNum, subIds (labs the user belongs to), faceImg, avatar, the seven role flags
//   cabinets    cabinetId -> subId
//   doors       doorId (= doorUniqueId) -> cabinetId; doorLayers, verify, isControl, adminUserIds
//   locks       lockId -> doorId; lockNum, unlockingMethod (2 = remote, opened through the server), open
//   chemicals   chemicalId: the catalogue
//   stock       id (one row per bottle) -> stockId (the batch), chemicalId, subId, cabinetId, doorId,
//               layers, rfidCode, tagCode, status (StockStatus), useStatus (UseStatus), surplus
//   dict        dictCode ("chemicals_category", "chemical_pack_utils") -> itemId, label, value, sort
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** stock.status, as the stock ledger's filter names them (InventoryIedgerFragment). */
object StockStatus {
    const val IN_STOCK = 1          // 在库
    const val EMPTY_OUT = 2         // 空瓶出库
    const val DISCARDED = 3         // 废弃出库
    const val WHOLE_BOTTLE_OUT = 4  // 整瓶领用
}

/** stock.useStatus (ChecklistsAdapter). */
object UseStatus {
    const val IN_CABINET = 0
    const val OUT = 1               // 待归还
    const val OVERDUE = 2           // 超时未归还
}

object Shapes {

    /** The lab of subId, or a refusal. */
    fun lab(store: Store, subId: String?): JsonObject =
        store.get("labs", "subjectId", subId, "未找到实验室: $subId")

    /** The lab a device belongs to: its own, else the first lab (and the device is bound to it). */
    fun labOfDevice(store: Store, device: JsonObject): JsonObject {
        device.str("subjectId")?.let { id -> store.findBy("labs", "subjectId", id)?.let { return it } }
        val first = store.all("labs").firstOrNull() ?: throw ServerError("没有可绑定的实验室")
        device.addProperty("subjectId", first.str("subjectId"))
        return first
    }

    /** The device row of deviceNo; an unknown device number is recorded as a new device. */
    fun device(store: Store, deviceNo: String): JsonObject =
        store.findBy("devices", "deviceNo", deviceNo)
            ?: store.insert("devices", jsonObject("deviceNo" to deviceNo, "registerTime" to store.now()), idField = null)

    /** The lab's cabinets as List<RuleBean>, in their order, with doors, locks, admins and counts. */
    fun cabinetsOfLab(store: Store, subId: String): JsonArray {
        lab(store, subId)
        return jsonArray(store.filterBy("cabinets", "subId", subId).sortedBy { it.int("sort") }.map { ruleBean(store, it) })
    }

    /** com.rc.httpcore.apk.LabInfo */
    fun labInfo(lab: JsonObject): JsonObject = jsonObject(
        "floorId" to lab.str("floorId"),
        "floorName" to lab.str("floorName"),
        "room" to lab.str("room"),
        "subjectId" to lab.str("subjectId"),
        "subjectName" to lab.str("subjectName"),
    )

    fun user(store: Store, userId: String?): JsonObject? = store.findBy("users", "userId", userId)

    /** Users belonging to lab subId (its id in their subIds). */
    fun usersOfLab(store: Store, subId: String): List<JsonObject> =
        store.filter("users") { subId in it.strings("subIds") }

    /** Bottles in stock (status 在库) matching predicate. */
    fun inStock(store: Store, predicate: (JsonObject) -> Boolean): List<JsonObject> =
        store.filter("stock") { it.int("status") == StockStatus.IN_STOCK && predicate(it) }

    /** Bottles in stock that are out of the cabinet for use (待归还 / 超时未归还). */
    fun outForUse(store: Store, predicate: (JsonObject) -> Boolean): List<JsonObject> =
        inStock(store) { it.int("useStatus") != UseStatus.IN_CABINET && predicate(it) }

    /** The door of doorId or doorUniqueId (the app sends either as "doorId"). */
    fun door(store: Store, id: String?): JsonObject? =
        store.find("doors") { id != null && (it.str("doorId") == id || it.str("doorUniqueId") == id) }

    /** com.rc.httpcore.bean.LockVoListBean */
    fun lockVo(lock: JsonObject): JsonObject = jsonObject(
        "doorId" to lock.str("doorId"),
        "lockId" to lock.str("lockId"),
        "unlockingMethod" to lock.int("unlockingMethod"),
        "lockName" to lock.str("lockName"),
        "lockNum" to lock.str("lockNum"),
        "cabinetLattice" to lock.str("cabinetLattice"),
        "isOk" to false,
    )

    /** com.rc.httpcore.bean.AdminVoListBean for the door's administrators. */
    fun doorAdmins(store: Store, door: JsonObject): JsonArray = jsonArray(
        door.strings("adminUserIds").mapNotNull { id -> user(store, id) }.map { u ->
            jsonObject("userName" to u.str("userName"), "doorId" to door.str("doorId"), "userId" to u.str("userId"))
        })

    fun doorsOf(store: Store, cabinetId: String?): List<JsonObject> =
        store.filterBy("doors", "cabinetId", cabinetId).sortedBy { it.int("sort") }

    fun locksOf(store: Store, doorId: String?): List<JsonObject> =
        store.filterBy("locks", "doorId", doorId).sortedBy { it.str("lockNum") }

    /** com.rc.httpcore.bean.CabinetDoorVo; stockNum = bottles in stock at the door. */
    fun doorVo(store: Store, door: JsonObject): JsonObject {
        val doorId = door.str("doorId")
        return jsonObject(
            "cabinetAdminVoList" to doorAdmins(store, door),
            "cabinetId" to door.str("cabinetId"),
            "cabinetLockVoList" to jsonArray(locksOf(store, doorId).map { lockVo(it) }),
            "doorId" to doorId,
            "doorLayers" to door.int("doorLayers"),
            "doorName" to door.str("doorName"),
            "doorUniqueId" to (door.str("doorUniqueId") ?: doorId),
            "stockNum" to inStock(store) { it.str("doorId") == doorId }.size,
            "unlockingMethod" to door.int("unlockingMethod", 2),
            "useNum" to outForUse(store) { it.str("doorId") == doorId }.size,
            "isControl" to door.bool("isControl"),
            "verify" to door.bool("verify"),
            "type" to false,
        )
    }

    /** com.rc.httpcore.bean.RuleBean with its doors; chemicalNum = bottles in stock in the cabinet. */
    fun ruleBean(store: Store, cabinet: JsonObject): JsonObject {
        val cabinetId = cabinet.str("cabinetId")
        val lab = store.findBy("labs", "subjectId", cabinet.str("subId")) ?: JsonObject()
        val doors = doorsOf(store, cabinetId)
        val admins = LinkedHashMap<String, JsonObject>()
        doors.forEach { d -> doorAdmins(store, d).forEach { a -> admins.putIfAbsent(a.asJsonObject.str("userId")!!, a.asJsonObject) } }
        return jsonObject(
            "buildId" to lab.str("buildId"),
            "buildName" to lab.str("buildName"),
            "cabinetDoorVoList" to jsonArray(doors.map { doorVo(store, it) }),
            "cabinetId" to cabinetId,
            "doorUniqueId" to (cabinet.str("doorUniqueId") ?: cabinetId),
            "cabinetName" to cabinet.str("cabinetName"),
            "cameraId" to cabinet.str("cameraId"),
            "chemicalNum" to inStock(store) { it.str("cabinetId") == cabinetId }.size,
            "collectorId" to cabinet.str("collectorId"),
            "createBy" to cabinet.str("createBy"),
            "createName" to cabinet.str("createName"),
            "createTime" to cabinet.str("createTime"),
            "deptId" to lab.str("deptId"),
            "deptName" to lab.str("deptName"),
            "doorNum" to doors.size,
            "floorId" to lab.str("floorId"),
            "floorName" to lab.str("floorName"),
            "lockNum" to doors.flatMap { locksOf(store, it.str("doorId")) }.joinToString(",") { it.str("lockNum") ?: "" },
            "safeInfo" to jsonArray(admins.values),
            "subId" to cabinet.str("subId"),
            "subName" to lab.str("subjectName"),
            "updateBy" to cabinet.str("updateBy"),
            "updateName" to cabinet.str("updateName"),
            "type" to false,
            "updateTime" to cabinet.str("updateTime"),
        )
    }

    /** The label of a dictionary value ("chemicals_category", "1" -> "易燃液体"), or null. */
    fun dictLabel(store: Store, dictCode: String, value: String?): String? =
        store.find("dict") { it.str("dictCode") == dictCode && value != null && it.str("value") == value }?.str("label")

    /** Compares dotted versions numerically segment by segment: "1.19" > "1.2" > "1.1". */
    fun compareVersions(a: String, b: String): Int {
        val x = a.trim().split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.trim().split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
