/*
 * Exercises the inquiry screen in three ways: scanning without a log-in, which shows a bottle
 * card; browsing a door's chemicals and bottles after a card log-in; and opening a door's lock.
 * openInquiry reaches InquiryActivity with or without a log-in. prompt waits for the bottle card,
 * reads it and closes it. lowerDoorOfCabinetOneOpened checks both the message shown and the
 * store's lock and lock-log rows. Scanned codes arrive through kiosk.type. Expiry dates are
 * written into the store before the screen reads them.
 */
package com.example.chemical.ui.inquiry

import android.widget.TextView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.support.LabelSteps
import com.example.chemical.ui.adapter.InquiryItemAdapter
import com.example.chemical.ui.adapter.UesItemDetail
import com.example.chemical.ui.fragments.QueryOneFragment
import com.example.chemical.ui.fragments.QueryTwoFragment
import com.example.chemical.ui.login.SwipeActivity
import com.example.chemical.ui.still.MsdsActivity
import com.example.chemical.weidith.EdContThDialog
import com.example.chemical.weidith.PromptDialog
import com.example.chemical.weidith.ScanCodeDialog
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
import java.util.Date

/** Inquiry: a bottle identified without a log-in, a door's stock with one, its door opened. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class InquiryTest {

    @get:Rule val kiosk = KioskRule()
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var steps: LabelSteps

    @Before fun printer() { steps = LabelSteps(kiosk, tmp.newFolder("labels")) }

    private fun openInquiry(card: String?): InquiryActivity {
        // A null card skips the log-in and keeps the home board that launch returned.
        val main = kiosk.launch().let { if (card != null) kiosk.loginByCard(card) else it }
        kiosk.click(main, R.id.reInq)
        return kiosk.settle() as InquiryActivity
    }

    private fun prompt(): List<String> {
        // The card appears later than the scan, so this waits for a showing PromptDialog. Closing
        // it with butClos lets the next scan's card be told apart from this one.
        kiosk.waitUntil("the bottle's card") { (kiosk.latestDialog() as? PromptDialog)?.isShowing == true }
        val dialog = kiosk.latestDialog()!!
        return kiosk.shownText(dialog.window!!.decorView).also { dialog.findViewById<TextView>(R.id.butClos).performClick() }
    }

    @Test
    fun identifiesABottleWithoutALogIn() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        kiosk.server.store.tx {
            // 9004 expired a day ago and 9005 expires in ten days, so their cards must read 已过期
            // and 即将过期.
            findBy("stock", "id", "9004")!!["expireTime"] = format(Date(System.currentTimeMillis() - day))
            findBy("stock", "id", "9005")!!["expireTime"] = format(Date(System.currentTimeMillis() + 10 * day))
        }
        val inquiry = openInquiry(null)
        kiosk.type(inquiry, "880000000004")
        assertTrue(prompt().containsAll(listOf("丙酮", "已过期", "编码: 2409004", "规格: 500ml/瓶", "库存量: 500ml", "归属人: 王磊")))
        // A scanned QR link replaces the RFID here; the bottle is found from the link's code
        // parameter, 2409005.
        kiosk.type(inquiry, "http://127.0.0.1:${kiosk.server.port}/qc?code=2409005&type=9")
        assertTrue(prompt().containsAll(listOf("即将过期", "编码: 2409005", "库存量: 450ml")))

        // A bottle already out of stock is refused with a toast instead of a card.
        kiosk.type(inquiry, "880000000010")
        kiosk.waitUntil("the discarded bottle") { ShadowToast.getTextOfLatestToast() == "该化学品已出库" }
        kiosk.type(inquiry, "880000009999")
        kiosk.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "未找到该化学品: 880000009999" }
        // Without a log-in, the log-in button leads to the card screen, SwipeActivity.
        kiosk.click(inquiry, R.id.logIn)
        assertTrue(kiosk.settle() is SwipeActivity)
    }

    @Test
    fun listsADoorsChemicalsAndBottlesWithALogIn() {
        val inquiry = openInquiry("3512000002")
        val fragments = inquiry.supportFragmentManager.fragments
        val one = fragments.filterIsInstance<QueryOneFragment>().single()
        // Reads the adapter again on every call, so each wait condition sees the latest data.
        val chemicals = { (one.viewBinding.rvUse.adapter as InquiryItemAdapter).data.toList() }
        kiosk.waitUntil("the first door's chemicals") {
            // Both checks are needed: the request for door 5001 being sent does not mean the list
            // has already been filled.
            kiosk.server.requests.any { "indexStockList" in it && "\"doorId\":\"5001\"" in it } && chemicals().any { it.chemicalName == "无水乙醇" }
        }
        // The seed gives 无水乙醇 a chemicalNumber of 3.
        assertEquals(3, chemicals().first { it.chemicalName == "无水乙醇" }.chemicalNumber)
        kiosk.click(inquiry, R.id.edCont)
        // Tapping edCont opens an EdContThDialog. The search text goes into its field and is
        // confirmed with comt.
        steps.fill(kiosk.latestDialog() as EdContThDialog, R.id.edCont, "乙醇", R.id.comt)
        kiosk.click(inquiry, R.id.reQuy)
        kiosk.waitUntil("the search") { chemicals().map { it.chemicalName } == listOf("无水乙醇") }
        // spLev position 1 narrows the search by control level; with it, 乙醇 finds nothing.
        one.viewBinding.spLev.setSelection(1)
        // idle lets the spinner's selection be handled before 查询 reads the filters.
        kiosk.idle()
        kiosk.click(inquiry, R.id.reQuy)
        kiosk.waitUntil("no 管控 乙醇") { chemicals().isEmpty() }
        // Resetting clears the filters. More than two chemicals coming back shows the list is no
        // longer narrowed.
        kiosk.click(inquiry, R.id.resetting)
        kiosk.waitUntil("the lab's chemicals") { chemicals().size > 2 }

        // Row 1 of the door list is door 5002, which holds only 丙酮.
        kiosk.tapRow(inquiry.viewBinding.recyclerViewListRight, 1)
        kiosk.waitUntil("door 5002's chemicals") { chemicals().map { it.chemicalName } == listOf("丙酮") }
        kiosk.tapRow(one.viewBinding.rvUse, 0)
        val two = fragments.filterIsInstance<QueryTwoFragment>().single()
        kiosk.waitUntil("the bottles of 丙酮") {
            (two.viewBinding.rvUse.adapter as UesItemDetail).data.map { it.tagCode } == listOf("2409004", "2409005")
        }
        // Two bottles of 丙酮 with 500 ml and 450 ml in stock give 数量:2 and 总量:950ml.
        assertEquals(listOf("丙酮", "数量:2", "总量:950ml"), listOf(two.viewBinding.chemicalName, two.viewBinding.chemicalNumber, two.viewBinding.surplus).map { it.text.toString() })

        // After a log-in, a scan shows a ScanCodeDialog with the storage place instead of the
        // anonymous PromptDialog.
        kiosk.type(inquiry, "880000000005")
        kiosk.waitUntil("the scanned bottle") { (kiosk.latestDialog() as? ScanCodeDialog)?.isShowing == true }
        val card = kiosk.latestDialog()!!
        assertTrue(kiosk.shownText(card.window!!.decorView).containsAll(listOf("在库", "存储位置：1号易燃品柜-下门-2层", "归属人: 王磊")))
        card.findViewById<TextView>(R.id.tvMsds).performClick()
        // tvMsds must start MsdsActivity, read from Robolectric's record of started activities.
        assertEquals(MsdsActivity::class.java.name, shadowOf(kiosk.app).nextStartedActivity.component?.className)
    }

    /** 1号易燃品柜's lower door (5002, lock 02) is reported open, and opened by an inquiry. */
    private fun lowerDoorOfCabinetOneOpened() {
        kiosk.tickUntil("the open door") { steps.message() == "柜门已开" }
        kiosk.server.store.tx {
            // Lock 02 must now be marked open, and the last lock log must be operationType 6 for
            // door 5002. The discard flow's open uses 5.
            assertTrue(findBy("locks", "lockNum", "02")!!.str("open").toBoolean())
            assertEquals(listOf("6", "5002"), all("lockLogs").last().let { listOf(it.str("operationType"), it.str("doorId")) })
        }
    }

    @Test
    fun aResponsibleOpensTheChosenDoor() {
        val inquiry = openInquiry("3512000002")
        // Two doors are listed, and row 1 is the lower door, 5002.
        kiosk.waitUntil("the doors") { inquiry.viewBinding.recyclerViewListRight.adapter!!.itemCount == 2 }
        kiosk.tapRow(inquiry.viewBinding.recyclerViewListRight, 1)
        kiosk.click(inquiry, R.id.butOpen)
        lowerDoorOfCabinetOneOpened()
    }

    @Test
    fun aDoorTappedOnTheHomeBoardIsTheOneOpened() {
        // The result of launch is replaced by the screen that the card log-in returns.
        val main = kiosk.launch().let { kiosk.loginByCard("3512000002") }
        // The board turns to the next cabinet every 5 s; as a user, wait until 1号易燃品柜 shows.
        kiosk.tickUntil("1号易燃品柜 on the board") { main.viewBinding.relView.findViewHolderForAdapterPosition(0) != null }
        main.viewBinding.relView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.lintTwo).performClick()
        val inquiry = kiosk.settle() as InquiryActivity
        // butOpen only shows once the door's locks have loaded.
        kiosk.waitUntil("the door's locks") { inquiry.viewBinding.butOpen.isShown }
        kiosk.click(inquiry, R.id.butOpen)
        lowerDoorOfCabinetOneOpened()
    }

    @Test
    fun aPlainUserMayNotOpenTheDoor() {
        // This card belongs to a plain user, neither administrator nor responsible.
        val inquiry = openInquiry("3512000003")
        kiosk.waitUntil("the doors") { inquiry.viewBinding.butOpen.isShown }
        kiosk.click(inquiry, R.id.butOpen)
        // The refusal happens in the app alone: a toast appears and no lockOperate request is
        // sent.
        assertEquals("无权限信息", ShadowToast.getTextOfLatestToast())
        assertTrue(kiosk.server.requests.none { "lockOperate" in it })
    }
}
