/*
 * Tests the stock-in screen. A responsible logs in by card and opens WarehousingActivity, whose
 * list shows pending purchases from the stub server. Choosing a storage place and then a purchase
 * row opens LabelDialog, where scanned or skipped RFIDs lead to label prints and a weight from the
 * bound scale or typed in. open() points autoreplyprint.dir at the temporary folder, so each page
 * AutoReplyPrint prints lands there as a PNG for printed() to count. The server's stock and
 * purchases records and its request log confirm what was saved.
 */
package com.example.chemical.ui.warehousing

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.newly.bondScale
import com.example.chemical.ui.newly.dialog
import com.example.chemical.ui.newly.row
import com.example.chemical.ui.newly.scan
import com.example.chemical.ui.newly.shownDialogText
import com.example.chemical.ui.newly.typeWeight
import com.example.chemical.ui.newly.weighOnScale
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.LabelDialog
import com.example.chemical.weidith.StorageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.int
import stubserver.set
import stubserver.str
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class WarehousingTest {

    @get:Rule val kiosk = KioskRule()
    @get:Rule val tmp = TemporaryFolder()

    private fun rows(w: WarehousingActivity) = w.findViewById<RecyclerView>(R.id.rvInventory).adapter!!.itemCount

    private fun open(): WarehousingActivity {
        // Set before launch so that every print in the test lands in tmp.root.
        System.setProperty("autoreplyprint.dir", tmp.root.path)
        kiosk.launch()
        kiosk.click(kiosk.loginByCard("3512000002"), R.id.reSto)
        val w = kiosk.settle() as WarehousingActivity
        // Ready once the list has rows and the cabinet field shows a loaded storage place.
        kiosk.waitUntil("the waiting list") { rows(w) > 0 && w.findViewById<TextView>(R.id.cabinet).text.startsWith("存储位置:") }
        return w
    }

    /**
     * CP_Label_PagePrint numbers each new file after the highest existing label-NNNN.png, so this
     * count grows by one per printed page.
     */
    private fun printed() = tmp.root.listFiles { f: File -> f.name.endsWith(".png") }!!.size

    @Test
    fun storesAPendingPurchaseBottleByBottleWithLabelsAndScaleWeights() {
        // The scale is bonded before the screen opens.
        val scale = kiosk.bondScale()
        val w = open()
        assertEquals(3, rows(w))
        assertTrue(kiosk.shownText(w).contains("丙酮"))
        kiosk.click(w, R.id.imgPosition)
        val storage = kiosk.dialog<StorageDialog>()
        // The cabinet and door are picked first, and row 0 then opens the label dialog for that
        // purchase.
        kiosk.row(storage, R.id.recyclerViewListLeft, 1)
        kiosk.row(storage, R.id.recyclerViewListRight, 0)
        kiosk.row(w, R.id.rvInventory, 0)

        val label = kiosk.dialog<LabelDialog>()
        // Two rows means two bottles, and each bottle gets one scanned RFID and one label.
        assertEquals(2, label.findViewById<RecyclerView>(R.id.rvView).adapter!!.itemCount)
        kiosk.scan(label, "880000000301")
        kiosk.waitUntil("the first label") { printed() == 1 }
        kiosk.scan(label, "880000000302")
        kiosk.waitUntil("the second label") { printed() == 2 }
        // The scale reads 580.0 while determine is pressed inside the weighing helper.
        kiosk.weighOnScale(scale, "580.0") { label.findViewById<TextView>(R.id.determine).performClick() }
        kiosk.waitUntil("the bottles in the list") {
            w.findViewById<RecyclerView>(R.id.recyclerViewList).adapter!!.itemCount == 1 && kiosk.shownText(w).none { it.startsWith("暂无待入库") }
        }
        // The message asserts that the scale is disconnected once the bottles are listed.
        assertFalse("the scale is let go once its reading holds", scale.isConnected)

        kiosk.click(w, R.id.subAdd)
        kiosk.tickUntil("the door to open and the stock-in") { kiosk.shownDialogText().contains("柜门已开，请将化学品放入化学品柜") }
        kiosk.waitUntil("the list without the purchase") { !kiosk.shownText(w).contains("丙酮") }
        // Reads the stock rows created for waitId 8501 together with the purchase itself.
        val (stock, purchase) = kiosk.server.store.tx { filterBy("stock", "waitId", "8501") to findBy("purchases", "waitId", "8501")!! }
        assertEquals(2, purchase.int("stockNum"))
        assertEquals(listOf("880000000301", "880000000302"), stock.map { it.str("rfidCode") })
        stock.forEach {
            // Every bottle is saved with the scale's 580.0 as weigh, beside a surplus of 500.0 and
            // door 5003.
            assertEquals(listOf("7002", "5003", "1", "580.0", "500.0", "2003"),
                listOf("chemicalId", "doorId", "status", "weigh", "surplus", "belongId").map { k -> it.str(k) })
        }
    }

    @Test
    fun printsTheBatchEveryThreeSecondsWithoutRfidsAndTakesATypedWeight() {
        val w = open()
        // Row 1 is the purchase with waitId 8502, as the check request below shows.
        kiosk.row(w, R.id.rvInventory, 1)
        kiosk.dialog<LabelDialog>().findViewById<TextView>(R.id.determine).performClick()
        // With no RFID scanned, a label prints every three clock seconds: the first advance gives
        // 1 label and the second gives 2. A third advance reaches the weight step.
        kiosk.advance(3)
        kiosk.waitUntil("the first label") { printed() == 1 }
        kiosk.advance(3)
        kiosk.waitUntil("the second label") { printed() == 2 }
        kiosk.advance(3)
        kiosk.typeWeight(kiosk.dialog(), "1100")
        kiosk.waitUntil("the check") { kiosk.server.requests.any { it.startsWith("POST chemical/aio/addStockCheck") } }
        val check = kiosk.server.requests.last { it.startsWith("POST chemical/aio/addStockCheck") }
        // The typed-weight check is sent with joinType 2 for waitId 8502 and has no rfidCode
        // field.
        assertTrue(check, check.contains("\"joinType\":2") && check.contains("\"waitId\":\"8502\"") && !check.contains("rfidCode"))
    }

    @Test
    fun filtersByCategoryAndSearchAndPagesTheWaitingList() {
        kiosk.server.store.tx {
            // "86%02d" pads n to two digits, giving copies 8601–8610 of purchase 8503. Thirteen
            // pending rows then fill a page of 10 and a second page of 3.
            val base = findBy("purchases", "waitId", "8503")!!
            (1..10).forEach { n -> insert("purchases", base.deepCopy().apply { this["waitId"] = "86%02d".format(n) }, idField = null) }
        }
        val w = open()
        assertEquals(10, rows(w))
        kiosk.click(w, R.id.butNext)
        kiosk.waitUntil("page 2") { rows(w) == 3 }
        // The second page was fetched with page 2 in the waitList request.
        assertTrue(kiosk.server.requests.last { it.contains("waitList") }.contains("\"page\":2"))

        kiosk.click(w, R.id.options)
        // Row 1 of the category dialog selects 腐蚀品.
        kiosk.row(kiosk.dialog<ChemicalTypeDialog>(), R.id.rvView, 1, R.id.label)
        assertEquals("腐蚀品", w.findViewById<TextView>(R.id.value).text.toString())
        kiosk.click(w, R.id.reSou)
        kiosk.waitUntil("the corrosives") { rows(w) == 1 }
        assertTrue(kiosk.shownText(w).contains("硫酸"))

        // The search term combines with the category, so the acetone search returns no corrosive
        // rows.
        w.findViewById<EditText>(R.id.searchValue).setText("丙酮")
        kiosk.click(w, R.id.reSou)
        kiosk.waitUntil("no corrosive acetone") { kiosk.server.requests.last().contains("丙酮") && rows(w) == 0 }
        assertFalse(kiosk.shownText(w).contains("硫酸"))
    }
}
