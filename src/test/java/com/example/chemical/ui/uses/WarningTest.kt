package com.example.chemical.ui.uses

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.codbking.widget.DatePickDialog
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.weidith.ImgDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.int
import stubserver.set
import stubserver.str

/** The warnings and their handling, from the home board. */
@RunWith(RobolectricTestRunner::class)
class WarningTest {

    @get:Rule
    val kiosk = KioskRule()

    private fun openWarnings(card: String): WarningEventsActivity {
        kiosk.launch()
        kiosk.click(kiosk.loginByCard(card), R.id.rlWarning)
        return kiosk.settle() as WarningEventsActivity
    }

    /**
     * Each row is one string, its columns joined by " | ", as the matches below rely on.
     */
    private fun list(screen: WarningEventsActivity) = kiosk.rows(screen.findViewById(R.id.rvView))

    private fun warning(id: String) = kiosk.server.store.tx { findBy("warnings", "noticeId", id)!!.deepCopy() }

    /** Opens the detail of the listed warning whose content starts with content. */
    private fun open(screen: WarningEventsActivity, content: String): ProcessedActivity {
        // The tap goes to the row's operate button, not the row itself.
        kiosk.tapRow(screen.findViewById(R.id.rvView), list(screen).indexOfFirst { it.startsWith(content) }, R.id.operate)
        val detail = kiosk.settle() as ProcessedActivity
        kiosk.waitUntil("the warning's detail") { kiosk.shownText(detail).any { it.startsWith(content) } }
        return detail
    }

    @Test
    fun aResponsibleHandlesAPendingWarningAndTheCountDrops() {
        var screen = openWarnings("3512000002")
        kiosk.waitUntil("the warnings") { list(screen).size == 6 }
        // The expected count is read from the store (subId 1001, noticeStatus 0), so it follows
        // the seed.
        val pending = kiosk.server.store.tx { filterBy("warnings", "subId", "1001").count { it.int("noticeStatus") == 0 } }
        assertEquals("待处理:$pending", screen.findViewById<TextView>(R.id.countSi).text.toString())
        // The expired bottles in stock raise a warning of their own, the newest.
        assertTrue(list(screen)[0], list(screen)[0].matches(Regex("有\\d+个化学品过期 \\| .* \\| 处理")))

        var detail = open(screen, "无水乙醇超时未归还")
        kiosk.shownText(detail).let { assertTrue(it.toString(), it.containsAll(listOf("-880000000003", "余量：320ml", "操作归还后报警状态自动恢复正常"))) }
        kiosk.click(detail, R.id.revert)
        kiosk.waitUntil("the handling") { detail.isFinishing }
        val handled = warning("3001")
        // Handling sets noticeStatus 1, handleType 1 and the logged-in user as handlePerson.
        assertEquals(listOf("1", "李芳", "1"), listOf(handled.str("noticeStatus"), handled.str("handlePerson"), handled.str("handleType")))

        // Back to the home board and in again: the count dropped, the warning shows its details.
        // Once the expired bottles left stock (the discard job), their warning is handled too.
        fun reopen(count: Int) {
            // tvReturn leads back to the home board and rlWarning opens a new list; screen is
            // reassigned so later reads use it.
            kiosk.click(kiosk.current(), R.id.tvReturn)
            kiosk.click(kiosk.current(), R.id.rlWarning)
            screen = kiosk.settle() as WarningEventsActivity
            kiosk.waitUntil("the count $count") { screen.findViewById<TextView>(R.id.countSi).text.toString() == "待处理:$count" }
        }
        reopen(pending - 1)
        kiosk.waitUntil("the list") { list(screen).any { it.startsWith("无水乙醇超时未归还") && it.endsWith("详情") } }
        // Stock whose expireTime sorts before now() (compared as strings) gets status 3, as if
        // discarded.
        kiosk.server.store.tx { update("stock", { it.str("expireTime")!! < now() }) { it["status"] = 3 } }
        // Two fewer pending: the overdue return and now the expiry warning.
        reopen(pending - 2)
        assertTrue(list(screen)[0], list(screen)[0].endsWith("| 详情"))

        // A handled warning with snapshots: no handling button, its pictures, one shown large.
        detail = open(screen, "硫酸化学品违规带离")
        // A handled warning hides its handling button.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.revert).visibility)
        kiosk.shownText(detail).let { assertTrue(it.toString(), it.containsAll(listOf("归还操作", "李芳", "已放回原位"))) }
        val snaps = detail.findViewById<RecyclerView>(R.id.rvProcessed)
        assertEquals(2, snaps.adapter!!.itemCount)
        // Tapping the first snapshot's image opens it large in an ImgDialogs.
        kiosk.tapRow(snaps, 0, R.id.img)
        assertTrue((kiosk.latestDialog() as ImgDialogs).isShowing)
    }

    @Test
    fun statusPeriodAndDateNarrowTheListAndAPlainUserMayNotHandle() {
        val screen = openWarnings("3512000003")
        kiosk.waitUntil("the warnings") { list(screen).size == 6 }
        // This user gets 详情 on every row, never 处理, so cannot handle.
        assertTrue(list(screen).all { it.endsWith("| 详情") })

        fun shows(what: String, contents: List<String>) =
            kiosk.waitUntil("$what: $contents") { list(screen).map { it.substringBefore(" |") } == contents }
        val status = screen.findViewById<Spinner>(R.id.spLev)
        // Index 2 is handled; advancing 1 s lets the selection's reload run.
        status.setSelection(2)
        kiosk.advance(1)
        shows("handled", listOf("有1个化学品即将过期", "硫酸化学品违规带离"))
        status.setSelection(1)
        kiosk.advance(1)
        // Of the 6 warnings, 2 are handled, so pending shows 4.
        kiosk.waitUntil("pending only") { list(screen).size == 4 }
        status.setSelection(0)
        kiosk.advance(1)
        // Seeded 2, 10, 20, 45 and 120 days ago; the expiry warning now.
        kiosk.click(screen, R.id.oneMonth)
        // Within a month: those 2, 10 and 20 days old plus the expiry warning, 4 rows.
        kiosk.waitUntil("the last month") { list(screen).size == 4 }
        kiosk.click(screen, R.id.threeMonths)
        // Three months adds the 45-day warning; drop(1) skips the newest row, the expiry warning.
        kiosk.waitUntil("the last three months") {
            list(screen).map { it.substringBefore(" |") }.drop(1) ==
                listOf("无水乙醇超时未归还", "有1个化学品即将过期", "硫酸化学品违规带离", "业务操作超时，请尽快处理。")
        }

        // A day picked in the date dialog: that day's warnings.
        val day = warning("3002").str("warnTime")!!.substring(0, 10)
        kiosk.click(screen, R.id.re1)
        val dialog = kiosk.latestDialog() as DatePickDialog
        // The day string is year-month-day with a 1-based month; DatePicker takes it 0-based,
        // hence m - 1 below.
        val (y, m, d) = day.split('-').map { it.toInt() }
        // Flattens the dialog's view tree depth-first so the picker and its button can be found by
        // type.
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val all = views(dialog.window!!.decorView)
        all.filterIsInstance<DatePicker>().single().updateDate(y, m - 1, d)
        all.filterIsInstance<Button>().single { it.text == "确定" }.performClick()
        kiosk.idle()
        shows("the day $day", listOf("硫酸化学品违规带离"))
        // The picked day shows in the date field and goes to the server as warnTime in the last
        // list query.
        assertEquals(day, screen.findViewById<TextView>(R.id.dateTime).text.toString())
        assertTrue(kiosk.server.requests.last { it.contains("warningNoticeList") }.contains("\"warnTime\":\"$day\""))
    }
}
