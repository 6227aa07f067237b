// Part of the stand-in for the app's back-end server (not the real server): the MSDS sheets.
// Table msds (seed/msds.json) holds the sheets as MsdsListBean rows; their
// content is the sheet's HTML in JavaScript escape() form ("%uXXXX" / "%XX"), which the app
// turns back with EscapeUnescape.unescape before showing it.
package stubserver

object MsdsRoutes : RouteGroup {

    override fun register(router: Router, store: Store) {

        // ApiService.getMsdsDetails -> MsdsBean: the sheets whose name, alias, CAS number or
        // pinyin contains searchValue (all sheets without one).
        router.get("chemical/aio/msds") { req ->
            val text = req.param("searchValue")?.trim().orEmpty()
            val rows = store.filter("msds") { row ->
                text.isEmpty() || listOf("name", "alias", "casNum", "pinYin", "pinYinChar")
                    .any { row.str(it)?.contains(text, ignoreCase = true) == true }
            }
            LedgerRoutes.page(rows, req.param("page")?.toIntOrNull() ?: 1, req.param("pageSize")?.toIntOrNull() ?: 10)
        }
    }
}
