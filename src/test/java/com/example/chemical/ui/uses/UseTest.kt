package com.example.chemical.ui.uses

import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.adapter.UseListAdapter
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.UsageLabelDialog
import com.rc.httpcore.bean.CabinetDoorVo
import com.rc.httpcore.bean.RuleBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.int
import stubserver.str

/** Taking chemicals out for use (UseActivity), from the home board through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class UseTest {

    @get:Rule
    val kiosk = KioskRule()

    private lateinit var steps: FlowSteps

    @Before
    fun touchScreenAndScale() {
        steps = FlowSteps(kiosk)
    }

    /** 李芳 logs in, opens 使用 and picks 1号易燃品柜 下门 (no two-person check): the door opens. */
    private fun openDoor(): Pair<UseActivity, UsageLabelDialog> {
        kiosk.click(steps.login("3512000002"), R.id.reCla)
        val use = kiosk.settle() as UseActivity
        // The cabinet is picked only after the stock list has loaded, with 丙酮 among it.
        kiosk.waitUntil("the stock list") { (use.findViewById<RecyclerView>(R.id.rvUse).adapter as UseListAdapter).data.any { it.chemicalName == "丙酮" } }
        steps.tapRow<RuleBean>(use.findViewById(R.id.recyclerLeft), "the cabinets") { it.cabinetName == "1号易燃品柜" }
        steps.tapRow<CabinetDoorVo>(use.findViewById(R.id.recyclerRgi), "the doors") { it.doorName == "下门" }
        // Waits for the lock command, then ticks the lock polling until the door reads open and
        // the dialog shows.
        steps.untilOpen("the door open") { kiosk.showing<UsageLabelDialog>() != null }
        return use to kiosk.showing<UsageLabelDialog>()!!
    }

    /** What the dialog's rows show. */
    private fun rows(dialog: UsageLabelDialog) = steps.rows(dialog.findViewById(R.id.reView))

    private fun stock(id: String) = kiosk.server.store.tx { findBy("stock", "id", id)!!.deepCopy() }

    @Test
    fun takesTwoBottlesOutWeighedAtTheScale() {
        val (_, dialog) = openDoor()
        // operationType 3 marks the take-out's door opening.
        assertTrue(kiosk.server.requests.any { it.contains("lockOperate") && it.contains("\"operationType\":3") })
        // 500 ml × 0.785 g/ml = 392.5 g, plus 1 g of bottle.
        steps.scanAndWeigh("880000000004", "393.5", dialog)   // 丙酮 500 ml × 0.785 g/ml + 1 g bottle
        // 354 g less 1 g of bottle is 353 g, and 353 / 0.785 = 449.68 ml, the amount the second
        // row shows.
        steps.scanAndWeigh("2409005", "354", dialog)          // the label's code; 450 ml, read in whole grams
        kiosk.waitUntil("two rows") { rows(dialog).size == 2 }
        val (first, second) = rows(dialog)
        assertTrue(first.toString(), first.containsAll(listOf("丙酮", "880000000004", "500.00ml")))
        assertTrue(second.toString(), second.containsAll(listOf("丙酮", "2409005", "449.68ml")))

        steps.tap(dialog, R.id.useEn)
        kiosk.waitUntil("领用成功") { steps.text(kiosk.showing<CustomDialog>()).contains("领用成功") }
        // Each bottle is checked as out (useStatus 1), with a use record for 李芳 holding the
        // weighed amount.
        for ((id, amount) in listOf("9004" to "500", "9005" to "449.68")) {
            assertEquals(1, stock(id).int("useStatus"))
            val record = kiosk.server.store.tx { filterBy("userecords", "stockDetailsId", id).last() }
            assertEquals(listOf("李芳", amount, "1"), listOf(record.str("useUserName"), record.str("collectStockNum"), record.str("useStatus")))
        }
    }

    @Test
    fun refusesAWeightPastTheErrorRateAndABottleTwice() {
        val (_, dialog) = openDoor()
        // 300 g less 1 g of bottle is 299 g, too far from the expected 392.5 g, so no row is
        // added.
        steps.scanAndWeigh("880000000004", "300", dialog)     // 299 g net against 392.5 g expected
        assertEquals("超出允许误差范围", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rows(dialog).size)

        // The same bottle is accepted twice into the rows; the refusal comes only on confirming.
        repeat(2) { steps.scanAndWeigh("880000000004", "393.5", dialog) }
        kiosk.waitUntil("two rows") { rows(dialog).size == 2 }
        steps.tap(dialog, R.id.useEn)
        assertEquals("不能重复领用", ShadowToast.getTextOfLatestToast())
        // Nothing is recorded and the bottle stays in stock (useStatus 0).
        assertTrue(kiosk.server.requests.none { it.contains("addUserecord") })
        assertEquals(0, stock("9004").int("useStatus"))
    }

    @Test
    fun warnsWhenTheDoorStaysOpenIdle() {
        val (use, _) = openDoor()
        // 61 s passes the 60 s limit, so the screen closes and stores a warning.
        kiosk.advance(61)                          // the lab's backTime is 60 s
        kiosk.waitUntil("the screen closed") { use.isFinishing }
        // Type 6 with 领用 picks the idle-door warning this take-out raised.
        val warning = kiosk.server.store.tx { find("warnings") { it.int("chemicalWarnType") == 6 && it.str("stockTypeStr") == "领用" }!! }
        // The position joins cabinet and door; noticeStatus 0 leaves it pending.
        assertEquals(listOf("1号易燃品柜-下门", "1001", "0"), listOf(warning.str("position"), warning.str("subId"), warning.str("noticeStatus")))
        assertTrue(warning.toString(), warning.str("warnContent")!!.contains("领用"))
    }
}
