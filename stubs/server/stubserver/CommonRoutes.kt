// Part of the stand-in for the app's back-end server (not the real server): the routes that many
// screens share: the cabinet picker's cabinets, the dictionary options, and the locks
// (UNLOCK: lockOperate opens the remote locks it names, getLockStatus reads them, getCabinetLock
// lists a door's locks). Each lock operation is kept in table lockLogs.
package stubserver

object CommonRoutes : RouteGroup {

    override fun register(router: Router, store: Store) {

        // ApiService.getCabinetList -> List<RuleBean>: StorageDialog's cabinets, doors and locks.
        router.get("chemical/aio/getCabinetList") { req -> Shapes.cabinetsOfLab(store, req.require("subId")) }

        // ApiService.getOptions -> List<ChemicalTypeBean> of one dictionary.
        router.get("system/dict/item/option") { req ->
            val dictCode = req.require("dictCode")
            jsonArray(store.filterBy("dict", "dictCode", dictCode)
                .sortedBy { it.int("sort") }
                .map { it.without("dictCode") })
        }

        // ApiService.lockOperate: opens the remote locks of lockNumList on the door; the
        // operation (operationType 1..7) and who did it are logged.
        router.post("chemical/aio/lockOperate") { req ->
            val body = req.json
            val lockNums = body.strings("lockNumList")
            if (lockNums.isEmpty()) throw ServerError("未指定要打开的锁")
            val doorId = body.str("doorId")
            val locks = lockNums.map { num ->
                store.find("locks") { it.str("lockNum") == num && (doorId == null || it.str("doorId") == doorId) }
                    ?: throw ServerError("锁不存在: $num")
            }
            locks.forEach { if (it.int("unlockingMethod") == 2) it["open"] = true }
            store.insert("lockLogs", body.deepCopy().apply {
                this["time"] = store.now()
                this["userId"] = store.userIdForToken(req.token)
            })
            true
        }

        // ApiService.getLocks -> Boolean: whether the lock lockNum is open.
        router.get("chemical/aio/getLockStatus") { req ->
            val lockNum = req.require("lockNum")
            val lock = store.findBy("locks", "lockNum", lockNum) ?: throw ServerError("锁不存在: $lockNum")
            lock.bool("open")
        }

        // ApiService.getCabinetLock -> List<LockVoListBean>: the locks of a door.
        router.get("chemical/aio/getCabinetLock") { req ->
            val doorId = req.require("doorId")
            jsonArray(store.filterBy("locks", "doorId", doorId).map { Shapes.lockVo(it) })
        }
    }
}
