/*
 * Checks the ledger screen that a responsible opens from the home board: the use ledger, the stock
 * ledger and the list of bottles still out. Each is filled from rows in kiosk.server.store. The
 * tests change store rows directly inside store.tx to mimic what the use and discard jobs write.
 * They then drive the fragments' filters through query, which sets a spinner and the search text,
 * taps 查询 and waits for the total line to reach an expected text. Rows are then read from the
 * screen through kiosk.rows, and request bodies from the recorded requests.
 */
package com.example.chemical.ui.discard

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.fragments.InventoryIedgerFragment
import com.example.chemical.ui.fragments.UseLedgerFragment
import com.example.chemical.ui.still.ChemicalsAlsoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.jsonObject
import stubserver.set

/** The ledgers and the list of bottles to return, as a responsible opens them. */
@RunWith(RobolectricTestRunner::class)
class LedgerTest {

    @get:Rule
    val kiosk = KioskRule()

    /**
     * Starts the app, logs in by card and taps the ledger entry. The returned activity hosts both
     * ledger fragments.
     */
    private fun openLedger(): LedgerActivity {
        kiosk.launch()
        kiosk.click(kiosk.loginByCard("3512000002"), R.id.rlLedger)
        return kiosk.settle() as LedgerActivity
    }

    /**
     * single() fails if no fragment of type F is attached, or if more than one is. requireView
     * fails if that fragment has no view yet.
     */
    private inline fun <reified F> LedgerActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().single().let { (it as androidx.fragment.app.Fragment).requireView() }

    /**
     * The total line is the only thing the tests wait on after a query, for example 使用数：2 or
     * 入库数：1.
     */
    private fun total(page: View) = page.findViewById<TextView>(R.id.total).text.toString()

    /** Sets the filters' spinner and text, then taps 查询 and waits for the answer. */
    private fun query(page: View, spinner: Int = 0, position: Int = 0, text: String = "", expect: String) {
        // Spinner id 0 means there is no spinner to set. position is an adapter index, and what it
        // selects depends on that spinner's entries.
        if (spinner != 0) page.findViewById<Spinner>(spinner).setSelection(position)
        page.findViewById<EditText>(R.id.edCont).setText(text)
        kiosk.advance(1)
        page.findViewById<View>(R.id.reQuy).performClick()
        kiosk.waitUntil("the ledger's $expect") { total(page) == expect }
    }

    /** A take-out as the use job stores it: the bottle out for use and its use record. */
    private fun takeOut(bottle: String, who: String) = kiosk.server.store.tx {
        findBy("stock", "id", bottle)!!["useStatus"] = 1
        insert("userecords", jsonObject("stockDetailsId" to bottle, "collectTime" to now(), "collectStockNum" to 500,
            "createByName" to who, "outOneUserName" to who, "outTwoUserName" to "陈静", "useStatus" to 1, "statusStr" to "待归还"))
    }

    @Test
    fun useLedgerShowsTheUseRecordsAndItsFiltersNarrowThem() {
        val page = openLedger().page<UseLedgerFragment>()
        // The seeded data gives the use ledger two records before the test adds any.
        kiosk.waitUntil("the use ledger") { total(page) == "使用数：2" }
        val rows = kiosk.rows(page.findViewById(R.id.rvView))
        assertTrue(rows.toString(), rows[0].startsWith("无水乙醇 | 编码： | 2409003 | 领用人： | 王磊") && rows[0].endsWith("状态： | 待归还"))
        assertTrue(rows.toString(), rows[1].startsWith("丙酮") && rows[1].endsWith("归还日期： | 2024-09-12 | 归还时刻： | 15:00:00"))
        assertTrue(rows[1], rows[1].contains("领用量： | 500ml | 使用量： | 50ml | 归还人： | 王磊 | 归还双人： | 王磊-李芳"))

        // takeOut adds a third record for bottle 2409009. radioTwo then narrows the list until
        // that record is the only row.
        takeOut("9009", "李芳")
        page.findViewById<View>(R.id.radioTwo).performClick()
        query(page, expect = "使用数：1")
        kiosk.rows(page.findViewById(R.id.rvView)).single().let { assertTrue(it, it.startsWith("三氯甲烷 | 编码： | 2409009 | 领用人： | 李芳")) }
        page.findViewById<View>(R.id.radioOne).performClick()
        // Back on radioOne with spinner position 2, the total reads 2 even though three records
        // now exist.
        query(page, R.id.sPinner, 2, expect = "使用数：2")
        query(page, R.id.sPinner, 0, "丙酮", expect = "使用数：1")
        // The search text must reach the server as searchValue in the last useRecords request.
        assertTrue(kiosk.server.requests.last { it.contains("useRecords") }.contains("\"searchValue\":\"丙酮\""))
    }

    @Test
    fun stockLedgerShowsTheBottlesByStatus() {
        val ledger = openLedger()
        kiosk.click(ledger, R.id.radioTwo)
        val page = ledger.page<InventoryIedgerFragment>()
        // The expected total is counted from the store's rows for sub 1001, so it follows the seed
        // data.
        val bottles = kiosk.server.store.tx { filterBy("stock", "subId", "1001").size }
        kiosk.waitUntil("the stock ledger") { total(page) == "入库数：$bottles" }

        // Position 3 of the outbound spinner is the 废弃出库 list named below. One seeded bottle,
        // 2409010, is already in it.
        query(page, R.id.outbound, 3, expect = "入库数：1")
        kiosk.rows(page.findViewById(R.id.rvView)).single().let { assertTrue(it, it.startsWith("三氯甲烷") && it.contains("2409010")) }
        // The discard job takes a bottle out of stock: the ledger lists it under 废弃出库.
        kiosk.server.store.tx { findBy("stock", "id", "9004")!!.apply { this["status"] = 3; this["outTime"] = now() } }
        query(page, R.id.outbound, 3, expect = "入库数：2")
        query(page, R.id.outbound, 1, "丙酮", expect = "入库数：1")
        // With the sPinner filter at position 1, the same 丙酮 search matches nothing.
        query(page, R.id.sPinner, 1, "丙酮", expect = "入库数：0")
    }

    @Test
    fun toReturnListShowsTheBottlesStillOut() {
        takeOut("9009", "李芳")
        // Together with the bottle just taken out, 9003 at useStatus 2 makes two rows. 9003 is
        // listed first as 超时未归还.
        kiosk.server.store.tx { findBy("stock", "id", "9003")!!["useStatus"] = 2 }
        val page = openLedger().page<UseLedgerFragment>()
        page.findViewById<View>(R.id.butReturned).performClick()
        val list = kiosk.settle() as ChecklistsActivity
        kiosk.waitUntil("the list to return") { kiosk.shownText(list).contains("待归还清单 （2）") }
        val rows = kiosk.rows(list.findViewById(R.id.rvView))
        assertTrue(rows.toString(), rows[0].startsWith("无水乙醇 | 超时未归还") && rows[1].startsWith("三氯甲烷 | 待归还"))

        kiosk.click(list, R.id.butReturn)
        // The list's return button must start ChemicalsAlsoActivity.
        assertEquals(ChemicalsAlsoActivity::class.java.name, kiosk.nextStarted().component!!.className)

        // Eleven bottles out fill two pages of ten; 下一页 shows the eleventh.
        repeat(9) { takeOut("9009", "李芳") }
        // Opening the list again makes it load all eleven records.
        page.findViewById<View>(R.id.butReturned).performClick()
        val full = kiosk.settle() as ChecklistsActivity
        kiosk.waitUntil("the full list to return") { kiosk.shownText(full).contains("待归还清单 （11）") }
        kiosk.click(full, R.id.butNext)
        kiosk.waitUntil("the second page") { kiosk.rows(full.findViewById(R.id.rvView)).size == 1 }
    }
}
