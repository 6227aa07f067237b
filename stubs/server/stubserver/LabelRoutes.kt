// Part of the stand-in for the app's back-end server (not the real server): the label screen's
// routes (ChemicalLabelingActivity): the list of labelled bottles (tagDetailsList) and
// one bottle's details (getDetailsById). A new RFID (updateRfid) is FlowRoutes' route, which the
// return screen shares; the door is opened through CommonRoutes' lockOperate (operation 7).
//
// Rows are the stock table's bottles in stock (Shapes.kt), shaped as FlowRoutes.details does
// (ReturnDetailsBean, whose fields QueryTwoListBean shares). A bottle whose wxCode (the content of
// its label's QR code) is blank gets the one the app's labels carry:
// "<server>/qc?code=<tagCode>&type=9", whose code the scanner hands on to the inquiry lookups.
package stubserver

import com.google.gson.JsonObject

object LabelRoutes : RouteGroup {

    /**
     * The filters of the label and inquiry lists: bottles in stock of subId, and when sent
     * chemicalLevel, chemicalCategory, cabinetId, doorId (or the door's doorUniqueId), chemicalId
     * and searchValue (in the name, other name, CAS number, tag code or RFID).
     */
    fun listFilter(store: Store, req: Request): (JsonObject) -> Boolean {
        val subId = req.require("subId")
        fun p(name: String) = req.param(name)?.trim()?.takeIf { it.isNotEmpty() }
        val doorId = p("doorId")?.let { Shapes.door(store, it)?.str("doorId") ?: it }
        val wanted = listOf("chemicalLevel", "chemicalCategory", "cabinetId", "chemicalId").mapNotNull { f -> p(f)?.let { f to it } }
        val search = p("searchValue")
        return { b ->
            b.int("status") == StockStatus.IN_STOCK && b.str("subId") == subId &&
                (doorId == null || b.str("doorId") == doorId) && wanted.all { (f, v) -> b.str(f) == v } &&
                (search == null || listOf("chemicalName", "anotherName", "casNum", "tagCode", "rfidCode")
                    .any { f -> b.str(f)?.contains(search, ignoreCase = true) == true })
        }
    }

    /** The bottle's ReturnDetailsBean, its label's QR content filled in when blank. */
    fun details(store: Store, bottle: JsonObject, req: Request): JsonObject = FlowRoutes.details(store, bottle).apply {
        if (str("wxCode").isNullOrBlank()) this["wxCode"] = req.url("qc") + "?code=${bottle.str("tagCode")}&type=9"
    }

    override fun register(router: Router, store: Store) {

        // ApiService.tagDetailsList -> QueryTwoBean: one page of the lab's bottles in stock.
        router.post("chemical/aio/tagDetailsList") { req ->
            val filter = listFilter(store, req)
            FlowRoutes.page(store.filter("stock", filter).sortedBy { it.str("tagCode") }.map { details(store, it, req) }, req)
        }

        // ApiService.getDetailsById -> ReturnDetailsBean of the bottle stock.id == id.
        router.get("chemical/aio/getDetailsById") { req ->
            val id = req.require("id")
            details(store, store.findBy("stock", "id", id) ?: throw ServerError("未找到该化学品: $id"), req)
        }
    }
}
