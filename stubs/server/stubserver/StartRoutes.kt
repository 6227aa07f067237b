// Part of the stand-in for the app's back-end server (not the real server): the routes of the
// start: the device check of SplashActivity, MainActivity's configuration,
// banner, face list and heartbeat, log-out, and the files the replies point at.
package stubserver

object StartRoutes : RouteGroup {

    override fun register(router: Router, store: Store) {

        // ApiService.getCheck -> AppInfo {labInfo, needUpgrade, appInfo: ApkInfoResp?}.
        // Records the device (any device number is accepted; a new one is bound to the first lab).
        // needUpgrade when the app record of `code` has a version newer than the caller's.
        router.get("iot/aio/report") { req ->
            val deviceNo = req.require("deviceNo")
            val code = req.param("code") ?: "aio_chemical"
            val version = req.param("version") ?: "0"
            val device = Shapes.device(store, deviceNo)
            val lab = Shapes.labOfDevice(store, device)
            device["code"] = code
            device["appVersion"] = version
            device["lastReportTime"] = store.now()
            val app = store.findBy("apps", "code", code)
            val needUpgrade = app != null && Shapes.compareVersions(app.str("version") ?: "0", version) > 0
            val url = app?.str("fileName")?.let { req.url("files/$it") }
            jsonObject(
                "labInfo" to Shapes.labInfo(lab),
                "needUpgrade" to needUpgrade,
                "appInfo" to if (!needUpgrade) null else jsonObject(
                    "url" to url,
                    // SplashActivity downloads from remark when it is set, else from url: the
                    // download address goes in both.
                    "remark" to url,
                    "version" to app!!.str("version"),
                    "type" to (app.str("type") ?: "2"),
                ),
            )
        }

        // ApiService.basicConfig -> ConfigBean: the lab's kiosk configuration (table configs)
        // with the lab's names (subName, roomNum, deptName, buildName, floorName, levelName/Color).
        router.get("chemical/aio/basicConfig") { req ->
            val subId = req.require("subId")
            val lab = Shapes.lab(store, subId)
            val conf = store.findBy("configs", "subId", subId) ?: throw ServerError("实验室未配置一体机参数: $subId")
            conf.without("subId").apply {
                this["subName"] = lab.str("subjectName")
                this["roomNum"] = lab.str("room")
                this["deptName"] = lab.str("deptName")
                this["buildName"] = lab.str("buildName")
                this["floorName"] = lab.str("floorName")
                if (!has("levelName")) this["levelName"] = lab.str("levelName")
                if (!has("levelColor")) this["levelColor"] = lab.str("levelColor") ?: "#FF8C11"
            }
        }

        // ApiService.getCabinetBySubId -> List<RuleBean>: the lab's cabinets with their doors,
        // locks, administrators and stock counts (MainActivity's banner).
        router.get("chemical/aio/getCabinetBySubId") { req -> Shapes.cabinetsOfLab(store, req.require("subId")) }

        // ApiService.getUserIds -> List<String>: the users of the lab that have a face picture.
        router.get("chemical/aio/verify/getUserIds") { req ->
            val subId = req.require("subId")
            Shapes.lab(store, subId)
            jsonArray(Shapes.usersOfLab(store, subId)
                .filter { !it.str("faceImg").isNullOrEmpty() }
                .map { it.str("userId") })
        }

        // ApiService.monitor: the hourly heartbeat; records the time on the device.
        router.get("iot/aio/monitor") { req ->
            val device = Shapes.device(store, req.require("deviceNo"))
            Shapes.labOfDevice(store, device)
            device["lastHeartbeat"] = store.now()
            device["heartbeats"] = device.int("heartbeats") + 1
            device.pick("deviceNo", "lastHeartbeat", "heartbeats")
        }

        // ApiService.loginOut: invalidates the caller's token (header "authorization"); data is
        // whether there was a valid one.
        router.get("auth/logout") { req ->
            store.revokeToken(req.token)
        }

        // Files the replies point at (the upgrade download, logos, pictures), also at /files/<name>.
        router.get("files/{name}") { req ->
            val file = store.file(req.pathParams.getValue("name"))
            if (file == null) RawReply("not found".toByteArray(), "text/plain;charset=UTF-8", 404)
            else RawReply(file.bytes, file.contentType)
        }
    }
}
