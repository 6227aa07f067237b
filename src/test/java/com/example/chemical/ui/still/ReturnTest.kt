package com.example.chemical.ui.still

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.adapter.ReturningChemicalsAdapter
import com.example.chemical.ui.uses.FlowSteps
import com.example.chemical.weidith.AirBottleNewDialog
import com.example.chemical.weidith.CabinetOpenDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DiscardDialog
import com.example.chemical.weidith.EmptiesDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.WeighDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.str

/**
 * Returning chemicals, discarding or emptying them on return, and their labels
 * (ChemicalsAlsoActivity), for a bottle 李芳 has out, through the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class ReturnTest {

    @get:Rule
    val kiosk = KioskRule()

    /**
     * Printed labels land in this folder: the last test points the autoreplyprint.dir property at
     * it and counts the files.
     */
    @get:Rule
    val printed = TemporaryFolder()

    private lateinit var steps: FlowSteps

    @Before
    fun touchScreenAndScale() {
        steps = FlowSteps(kiosk)
    }

    /** 李芳 has bottle id out, opens 归还 and scans its RFID: its details show. */
    private fun scanOut(id: String, rfid: String): ChemicalsAlsoActivity {
        // The bottle is already out in the store before the program starts, so the screen can list
        // it.
        FlowSteps.takeOut(kiosk, id)
        kiosk.click(steps.login("3512000002"), R.id.reRet)
        val screen = kiosk.settle() as ChemicalsAlsoActivity
        val list = screen.findViewById<RecyclerView>(R.id.rvUse).adapter as ReturningChemicalsAdapter
        // The scan waits until the listing holds this RFID under 李芳, so the screen has the bottle
        // to match.
        kiosk.waitUntil("the bottles out") { list.data.any { it.rfidCode == rfid && it.useName == "李芳" } }
        steps.scan(rfid)
        // The details count as shown once 编码 followed by the bottle's tag code from the store
        // appears.
        kiosk.waitUntil("the bottle's details") { kiosk.shownText(screen).contains("编码" + bottle(id).str("tagCode")) }
        return screen
    }

    private fun bottle(id: String) = kiosk.server.store.tx { findBy("stock", "id", id)!!.deepCopy() }

    /**
     * last() takes the last matching use record; it throws if the bottle has none.
     */
    private fun record(id: String) = kiosk.server.store.tx { filterBy("userecords", "stockDetailsId", id).last().deepCopy() }

    private fun message() = steps.text(kiosk.showing<CustomDialog>())

    @Test
    fun returnsABottleWithItsWeight() {
        val screen = scanOut("9006", "880000000006")          // 硫酸 500 ml out
        // The place to put it back: a door of 1号易燃品柜, then 2号试剂柜, whose door must be picked anew.
        steps.tap(screen, R.id.imgCabinet)
        kiosk.waitUntil("the cabinets") { kiosk.showing<StorageDialog>() != null }
        kiosk.showing<StorageDialog>()!!.let { place ->
            for ((list, row) in listOf(R.id.recyclerViewListLeft to 0, R.id.recyclerViewListRight to 0, R.id.recyclerViewListLeft to 1))
                kiosk.tapRow(place.findViewById(list), row)
            // Changing cabinet clears the layers, so none are listed until a door of the new
            // cabinet is picked.
            assertEquals(0, kiosk.rows(place.findViewById(R.id.cabinetLayer)).size)
            kiosk.tapRow(place.findViewById(R.id.recyclerViewListRight), 0)
            kiosk.tapRow(place.findViewById(R.id.cabinetLayer), 0)
        }
        assertEquals("2号试剂柜-左门-1层", screen.findViewById<TextView>(R.id.cabinet).text.toString())
        // Loaded before the tap, so the scale's next connection reads it: 400 ml × 1.84 g/ml = 736
        // g, plus 1 g of bottle, gives 737.
        steps.load("737")                                     // 400 ml × 1.84 g/ml + 1 g bottle
        steps.tap(screen, R.id.revert)
        steps.untilOpen("the scale") { kiosk.showing<WeighDialog>() != null }
        // operationType 4 marks the return's door opening; the take-out test expects 3.
        assertTrue(kiosk.server.requests.any { it.contains("lockOperate") && it.contains("\"operationType\":4") })
        steps.weigh("737")
        kiosk.waitUntil("the amounts") { kiosk.showing<CabinetOpenDialog>() != null }
        // 500 ml out and 400 ml weighed back give 100 ml used.
        assertTrue(steps.text(kiosk.showing<CabinetOpenDialog>()).containsAll(listOf("使用量：100ml", "剩余量：400ml")))
        steps.tap(kiosk.showing<CabinetOpenDialog>(), R.id.butOpen)        // the door again, to put it in
        // Two lock commands in all: one for 归还, one from this dialog's button.
        kiosk.waitUntil("the door opened again") { kiosk.server.requests.count { it.contains("lockOperate") } == 2 }
        kiosk.advance(2)
        assertEquals(null, kiosk.showing<WeighDialog>())                    // no second weighing
        // The surplus becomes the weighed 400 and useStatus goes back to 0.
        assertEquals(listOf("400", "0"), listOf(bottle("9006").str("surplus"), bottle("9006").str("useStatus")))
        assertEquals(listOf("已归还", "100", "400", "李芳"), record("9006").let { r -> listOf("statusStr", "useAmount", "returnStockNum", "backUser").map { r.str(it) } })
    }

    @Test
    fun discardsOnReturnOnlyWithAReason() {
        val screen = scanOut("9007", "880000000007")
        steps.tap(screen, R.id.butDiscard)
        // Confirming with no reason picked sends no giveBack request.
        steps.tap(kiosk.showing<DiscardDialog>(), R.id.determine)
        assertTrue(kiosk.server.requests.none { it.contains("giveBack") })

        steps.tap(screen, R.id.butDiscard)
        // radio_one picks the first reason, stored below as 过期失效.
        kiosk.showing<DiscardDialog>().let { steps.tap(it, R.id.radio_one); steps.tap(it, R.id.determine) }
        kiosk.waitUntil("已废弃出库") { message().contains("已废弃出库,请及时进行废弃回收") }
        assertEquals(listOf("3", "过期失效"), listOf(bottle("9007").str("status"), bottle("9007").str("disuseReason")))
        assertEquals("废弃出库", record("9007").str("statusStr"))
    }

    @Test
    fun takesAnEmptyBottleOutOfStock() {
        val screen = scanOut("9004", "880000000004")
        steps.tap(screen, R.id.butEmpties)
        steps.tap(kiosk.showing<EmptiesDialog>(), R.id.determine)
        kiosk.waitUntil("已空瓶出库") { message().contains("已空瓶出库,请及时进行废弃回收") }
        // Taken out as empty: status 2 and surplus 0.
        assertEquals(listOf("2", "0"), listOf(bottle("9004").str("status"), bottle("9004").str("surplus")))
        assertEquals("空瓶出库", record("9004").str("statusStr"))
    }

    @Test
    fun replacesTheRfidTagAndPrintsANewLabel() {
        // Set before the program starts, so the label printer writes into the temporary folder.
        System.setProperty("autoreplyprint.dir", printed.root.path)
        val screen = scanOut("9006", "880000000006")
        steps.tap(screen, R.id.replaceLabel)
        kiosk.showing<AirBottleNewDialog>().let {
            it!!.findViewById<EditText>(R.id.cont).setText("880000000099")
            steps.tap(it, R.id.butDetermine)
        }
        kiosk.waitUntil("更换成功") { message().contains("更换成功") }
        assertEquals("880000000099", bottle("9006").str("rfidCode"))
        // One file in the folder means one label was printed; list() may be null while the folder
        // is unreadable.
        kiosk.waitUntil("the new label") { printed.root.list()?.size == 1 }
    }
}
