package com.example.chemical.ui.still

import android.widget.ImageView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.rc.core.util.EscapeUnescape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MSDS sheets, from the home board without a log-in. */
@RunWith(RobolectricTestRunner::class)
class MsdsTest {

    @get:Rule
    val kiosk = KioskRule()

    private fun rows(activity: MsdsActivity) = kiosk.rows(activity.findViewById(R.id.rvView))

    @Test
    fun searchShowsASheetWithItsCodeAndFullScreen() {
        val main = kiosk.launch()
        kiosk.click(main, R.id.rlDem)
        val msds = kiosk.settle() as MsdsActivity
        kiosk.waitUntil("the sheets") { rows(msds).size == 4 }
        assertTrue(kiosk.page(msds.window.decorView)!!.data.contains("无水乙醇 化学品安全技术说明书"))

        // Search by CAS number: the sheet's HTML, unescaped, in the web view with the style sheet,
        // and the QR code of its id.
        msds.findViewById<android.widget.EditText>(R.id.searchValue).setText("67-64-1")
        kiosk.click(msds, R.id.butSearch)
        kiosk.waitUntil("the search") { rows(msds) == listOf("丙酮") }
        val shown = kiosk.page(msds.window.decorView)!!
        assertEquals("file:///android_asset/", shown.baseUrl)
        assertTrue(shown.data, shown.data.contains("simple_table.css") && shown.data.contains("<th>CAS号</th><td>67-64-1</td>"))
        assertNotNull(msds.findViewById<ImageView>(R.id.imgSign).drawable)
        assertTrue(kiosk.server.requests.any { it.startsWith("GET chemical/aio/msds?searchValue=67-64-1") })

        // No hit: the list empties; the page stays as it was.
        msds.findViewById<android.widget.EditText>(R.id.searchValue).setText("不存在的试剂")
        kiosk.click(msds, R.id.butSearch)
        kiosk.waitUntil("the empty search") { kiosk.server.requests.any { it.contains("searchValue=不存在的试剂") } }
        kiosk.settle()
        assertEquals(emptyList<String>(), rows(msds))

        // A sheet picked from the list shows; full screen shows it with its name.
        msds.findViewById<android.widget.EditText>(R.id.searchValue).setText("")
        kiosk.click(msds, R.id.butSearch)
        kiosk.waitUntil("all sheets again") { rows(msds).size == 4 }
        kiosk.tapRow(msds.findViewById(R.id.rvView), 2)
        assertTrue(kiosk.page(msds.window.decorView)!!.data.contains("<td>H2SO4</td>"))
        kiosk.click(msds, R.id.screen)
        val screen = kiosk.settle() as MsdsScreenActivity
        assertEquals("硫酸", kiosk.shownText(screen).first())
        assertTrue(kiosk.page(screen.window.decorView)!!.data.contains("<td>H2SO4</td>"))
        assertNotNull(screen.findViewById<ImageView>(R.id.imgSign).drawable)
        kiosk.click(screen, R.id.closeScreen)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unescapeReversesJavaScriptEscape() {
        assertEquals("<h3>硫酸 H2SO4</h3>", EscapeUnescape.unescape("%3Ch3%3E%u786B%u9178%20H2SO4%3C/h3%3E"))
        assertEquals("é", EscapeUnescape.unescape("%e9"))
        // A '%' that starts neither form stays as it is.
        assertEquals("100% %zz %u12 %", EscapeUnescape.unescape("100% %zz %u12 %"))
        assertEquals("", EscapeUnescape.unescape(null))
    }
}
