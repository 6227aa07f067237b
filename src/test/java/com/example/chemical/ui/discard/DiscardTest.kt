/*
 * Runs the discard screen end to end under Robolectric at a fixed landscape size. A responsible's
 * card logs in and the discard tile opens WasteChemicalsActivity. Tapping a stock row opens its
 * door, and scanning the bottle's RFID shows its details. openAndScan brings each test to that
 * state. Each test then either picks a reason and confirms, or confirms without one, and checks
 * both the screen and the stock row held in kiosk.server.store.
 */
package com.example.chemical.ui.discard

import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.uses.FlowSteps
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DiscardDialog
import com.rc.httpcore.bean.ReturnDetailsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.str

/** Discarding chemicals from stock (WasteChemicalsActivity), through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class DiscardTest {

    @get:Rule
    val kiosk = KioskRule()

    private lateinit var steps: FlowSteps

    @Before
    fun touchScreenAndScale() {
        steps = FlowSteps(kiosk)
    }

    /** 李芳 opens 废弃, taps 丙酮 2409004: its door opens; she scans the bottle she takes out. */
    private fun openAndScan(): WasteChemicalsActivity {
        // login returns the home screen after the card log-in. reDis opens WasteChemicalsActivity,
        // and settle returns that activity.
        kiosk.click(steps.login("3512000002"), R.id.reDis)
        val screen = kiosk.settle() as WasteChemicalsActivity
        steps.tapRow<ReturnDetailsBean>(screen.findViewById(R.id.rvView), "the stock") { it.tagCode == "2409004" }
        steps.untilOpen("the door open") { kiosk.shownText(screen).contains("1号易燃品柜-下门-1层") }
        // Opening the door must reach the server as a lockOperate request whose body carries
        // operationType 5.
        assertTrue(kiosk.server.requests.any { it.contains("lockOperate") && it.contains("\"operationType\":5") })
        steps.scan("880000000004")
        kiosk.waitUntil("the bottle's details") { kiosk.shownText(screen).contains("编码2409004") }
        return screen
    }

    /**
     * Reads stock row 9004 again on every call, so each assertion sees the row as the app's writes
     * have left it.
     */
    private fun bottle() = kiosk.server.store.tx { findBy("stock", "id", "9004")!!.deepCopy() }

    @Test
    fun discardsABottleFromStock() {
        val screen = openAndScan()
        steps.tap(screen, R.id.butDiscard)
        // radio_two is the reason that the final assertion expects to see stored as 变质污染.
        kiosk.showing<DiscardDialog>().let { steps.tap(it, R.id.radio_two); steps.tap(it, R.id.determine) }
        kiosk.waitUntil("已废弃出库") { steps.text(kiosk.showing<CustomDialog>()).contains("已废弃出库,请及时进行废弃回收") }
        assertTrue(kiosk.shownText(screen).containsAll(listOf("废弃完成", "废弃量：500.0ml")))
        // After the discard, the stored bottle must have status 3, the chosen reason and the
        // discarding user's name.
        assertEquals(listOf("3", "变质污染", "李芳"), listOf("status", "disuseReason", "outUserName").map { bottle().str(it) })
    }

    @Test
    fun refusesADiscardWithoutAReason() {
        val screen = openAndScan()
        steps.tap(screen, R.id.butDiscard)
        // Confirming with no reason picked must send no giveBack request, keep status 1 and leave
        // the bottle's details on screen.
        steps.tap(kiosk.showing<DiscardDialog>(), R.id.determine)
        assertTrue(kiosk.server.requests.none { it.contains("giveBack") })
        assertEquals("1", bottle().str("status"))
        assertTrue(kiosk.shownText(screen).contains("编码2409004"))
    }
}
