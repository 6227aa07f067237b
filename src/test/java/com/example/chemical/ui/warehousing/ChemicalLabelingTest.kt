/*
 * Tests the label management screen and the ledger hub on a landscape 1280×800 configuration. A
 * responsible logs in by card, opens ChemicalLabelingActivity from the home board, then selects
 * rows of the inventory list and presses its buttons. Outcomes are read from the adapter's data,
 * from the stub server's stock, locks and lockLogs tables and request log, and from the labels
 * LabelSteps collects in a temporary folder. select() must come before any detail button, because
 * it waits until the detail header shows the chosen tag code.
 */
package com.example.chemical.ui.warehousing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.support.LabelSteps
import com.example.chemical.ui.adapter.ChemicalLabelingAdapter
import com.example.chemical.ui.verify.TwoVerificationActivity
import com.example.chemical.weidith.AirBottleDialog
import com.example.chemical.weidith.AirBottleNewDialog
import com.example.chemical.weidith.EdContTwoDialog
import com.example.chemical.weidith.StorageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.set
import stubserver.str

/** Label management: the label list, reprint, RFID replacement, the door, the hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ChemicalLabelingTest {

    @get:Rule val kiosk = KioskRule()
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var steps: LabelSteps

    /**
     * A new LabelSteps per test writes into a fresh labels folder under tmp, so label counts start
     * at zero in each test.
     */
    @Before fun printer() { steps = LabelSteps(kiosk, tmp.newFolder("labels")) }

    private fun list(screen: ChemicalLabelingActivity) = screen.viewBinding.rvInventory
    /**
     * toList copies the adapter's data, so a later reload does not change a list already taken.
     */
    private fun rows(screen: ChemicalLabelingActivity) = (list(screen).adapter as ChemicalLabelingAdapter).data.toList()
    /**
     * Reads the stored rfidCode of a stock row straight from the stub server.
     */
    private fun rfidOf(id: String) = kiosk.server.store.tx { findBy("stock", "id", id)!!.str("rfidCode") }

    /** From the home board: a responsible logs in by card and opens 标签管理. */
    private fun openLabels(): ChemicalLabelingActivity {
        kiosk.launch()
        kiosk.click(kiosk.loginByCard("3512000002"), R.id.reLedger)
        val screen = kiosk.settle() as ChemicalLabelingActivity
        // The list is filled from the server, so opening waits until the adapter has rows.
        kiosk.waitUntil("the label list") { rows(screen).isNotEmpty() }
        return screen
    }

    private fun select(screen: ChemicalLabelingActivity, tagCode: String) {
        // The row index comes from the adapter's data by tagCode, so the tap lands on that bottle
        // wherever the list places it.
        kiosk.tapRow(list(screen), rows(screen).indexOfFirst { it.tagCode == tagCode })
        // Selection is complete when the header reads 编码 followed by the tag code.
        kiosk.waitUntil("the details of $tagCode") { screen.viewBinding.tagCode.text.toString() == "编码$tagCode" }
    }

    @Test
    fun reprintsAndReplacesTheLabelOfAStoredBottle() {
        val screen = openLabels()
        select(screen, "2409004")
        assertTrue(kiosk.shownText(screen).containsAll(listOf("丙酮", "500ml/瓶", "1号易燃品柜-下门-1层")))

        kiosk.click(screen, R.id.reLabel)
        // A reprint yields exactly one label.
        steps.waitForLabels(1)

        kiosk.click(screen, R.id.replaceLabel)
        val dialog = kiosk.latestDialog() as AirBottleNewDialog
        // The replace dialog is prefilled with the bottle's current RFID.
        assertEquals("880000000004", dialog.findViewById<TextView>(R.id.rfids).text.toString())
        // After the new code is confirmed, stock row 9004 (tag 2409004) holds it, a second label
        // is printed and the list row is updated.
        steps.fill(dialog, R.id.cont, "880000000099", R.id.butDetermine)
        kiosk.waitUntil("the replacement") { steps.message() == "更换成功" }
        assertEquals("880000000099", rfidOf("9004"))
        steps.waitForLabels(2)
        assertEquals("880000000099", rows(screen).single { it.tagCode == "2409004" }.rfidCode)
    }

    @Test
    fun opensTheDoorOfTheSelectedBottle() {
        val screen = openLabels()
        select(screen, "2409004")
        assertEquals("打开柜门", screen.viewBinding.openLok.text.toString())
        kiosk.click(screen, R.id.openLok)
        kiosk.tickUntil("the open door") { steps.message() == "柜门已开，请取出化学品" }
        // Once the door is open, the button text changes to offer opening it again.
        assertEquals("再次开门", screen.viewBinding.openLok.text.toString())
        kiosk.server.store.tx {
            // Lock 02 belongs to the selected bottle's door. This direct opening logs operation
            // type 7, while the verified use path logs 3.
            assertTrue(findBy("locks", "lockNum", "02")!!.str("open").toBoolean())
            assertEquals("7", all("lockLogs").last().str("operationType"))
        }
    }

    @Test
    fun listsFiltersSearchesAndPages() {
        kiosk.server.store.tx {
            val model = findBy("stock", "id", "9006")!!
            // Adds 11 copies of stock 9006 with ids 9700–9710, tag codes 2409700–2409710 and rfid
            // codes 880000009700–880000009710. The copies keep 9006's door, so door 5003 holds
            // more rows than the 10 a page shows.
            repeat(11) { i -> insert("stock", model.deepCopy().apply { this["id"] = "${9700 + i}"; this["tagCode"] = "${2409700 + i}"; this["rfidCode"] = "${880000009700 + i}" }) }
        }
        val screen = openLabels()

        kiosk.click(screen, R.id.cabinetName)
        kiosk.waitUntil("the cabinets") { kiosk.latestDialog() is StorageDialog }
        val cabinets = kiosk.latestDialog()!!
        // Left row 1 picks the cabinet and right row 0 picks its first door, which fills the
        // cabinet field.
        kiosk.tapRow(cabinets.findViewById(R.id.recyclerViewListLeft), 1)
        kiosk.tapRow(cabinets.findViewById(R.id.recyclerViewListRight), 0)
        assertEquals("2号试剂柜", screen.viewBinding.cabinetName.text.toString())
        kiosk.click(screen, R.id.reSou)
        // The first page holds 10 rows, all of door 5003. The next page must hold only ids not
        // seen on the first.
        kiosk.waitUntil("the door's first page") { rows(screen).size == 10 && rows(screen).all { it.doorId == "5003" } }
        val first = rows(screen).map { it.id }
        kiosk.click(screen, R.id.butNext)
        kiosk.waitUntil("the second page") { rows(screen).isNotEmpty() && rows(screen).all { it.doorId == "5003" && it.id !in first } }

        // Resetting puts the cabinet field back to its default text and drops the door filter.
        kiosk.click(screen, R.id.resetting)
        assertEquals("化学品柜", screen.viewBinding.cabinetName.text.toString())
        kiosk.click(screen, R.id.edCont)
        // Search text is entered through EdContTwoDialog. With no door filter, the matches are
        // tags 2409004 and 2409005 in that order.
        steps.fill(kiosk.latestDialog() as EdContTwoDialog, R.id.edCont, "丙酮", R.id.comt)
        kiosk.click(screen, R.id.reSou)
        kiosk.waitUntil("the search") { rows(screen).map { it.tagCode } == listOf("2409004", "2409005") }

        // Spinner position 1 sends chemicalLevel "1", and no acetone row matches at that level.
        screen.viewBinding.sPinner.setSelection(1)
        kiosk.idle()
        kiosk.click(screen, R.id.reSou)
        kiosk.waitUntil("no 管控 丙酮") { rows(screen).isEmpty() }
        assertTrue(kiosk.server.requests.last { "tagDetailsList" in it }.contains("\"chemicalLevel\":\"1\""))
    }

    @Test
    fun rfidRulesAndTheTwoPersonCheck() {
        // Clearing 9005's rfidCode makes that bottle unbound for the bind case below.
        kiosk.server.store.tx { findBy("stock", "id", "9005")!!["rfidCode"] = null }
        val screen = openLabels()
        select(screen, "2409004")
        kiosk.click(screen, R.id.replaceLabel)
        // Entering the bottle's own current code is refused without a server wait, so the toast is
        // checked at once.
        steps.fill(kiosk.latestDialog() as AirBottleNewDialog, R.id.cont, "880000000004", R.id.butDetermine)
        assertEquals("更换的标签不能重复", ShadowToast.getTextOfLatestToast())
        kiosk.click(screen, R.id.replaceLabel)
        // Code 880000000001 is used by another bottle. The server refuses it, so the test waits
        // for the toast.
        steps.fill(kiosk.latestDialog() as AirBottleNewDialog, R.id.cont, "880000000001", R.id.butDetermine)
        kiosk.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "该RFID标签已被使用" }
        assertEquals("880000000004", rfidOf("9004"))
        // Neither refusal changes the stored code or prints a label.
        assertEquals(0, steps.labels().size)

        select(screen, "2409005")
        // An unbound bottle offers binding, which opens AirBottleDialog instead of
        // AirBottleNewDialog.
        assertEquals("绑定RFID", screen.viewBinding.replaceLabel.text.toString())
        kiosk.click(screen, R.id.replaceLabel)
        steps.fill(kiosk.latestDialog() as AirBottleDialog, R.id.cont, "880000000055", R.id.butDetermine)
        kiosk.waitUntil("the new tag") { rfidOf("9005") == "880000000055" }
        kiosk.waitUntil("the replace button") { screen.viewBinding.replaceLabel.text.toString() == "更换RFID" }

        // Bottle 2409001 lies behind door 5001. Opening it starts TwoVerificationActivity with
        // doorId 5001 and mTag 1, and no lockOperate request is sent.
        select(screen, "2409001")
        kiosk.click(screen, R.id.openLok)
        val check = shadowOf(kiosk.app).nextStartedActivity
        assertEquals(TwoVerificationActivity::class.java.name, check.component?.className)
        assertEquals("5001", check.getStringExtra("doorId"))
        assertEquals(1, check.getIntExtra("mTag", 0))
        assertTrue(kiosk.server.requests.none { "lockOperate" in it })
    }

    @Test
    fun theLedgerHubPrintsACylinderLabelAndOpensTheLabelList() {
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        val hub = kiosk.start(ElectronicLedgerActivity::class.java)
        kiosk.click(hub, R.id.cylinderLabel)
        // A typed code GAS-0001 prints one label, then the prompt to stick the QR code on the RFID
        // tag appears.
        steps.fill(kiosk.latestDialog() as AirBottleDialog, R.id.cont, "GAS-0001", R.id.butDetermine)
        steps.waitForLabels(1)
        kiosk.waitUntil("the paste prompt") { steps.message() == "请将二维码粘贴在RFID标签上" }
        kiosk.click(hub, R.id.chemicalLabeling)
        assertTrue(kiosk.settle() is ChemicalLabelingActivity)
    }
}
