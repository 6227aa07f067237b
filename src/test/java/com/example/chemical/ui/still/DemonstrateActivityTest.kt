/*
 * Checks, under Robolectric on a landscape 1280×800 dp screen, that the demonstration screen,
 * started directly through the kiosk rule, shows its title and menu labels, and that its buttons
 * do nothing.
 */
package com.example.chemical.ui.still

import com.example.chemical.R
import com.example.chemical.support.KioskRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The demonstration screen: nothing starts it; from its intent it shows its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class DemonstrateActivityTest {

    @get:Rule val kiosk = KioskRule()

    @Test
    fun showsItsPageAndItsButtonsDoNothing() {
        kiosk.launch()
        val demo = kiosk.start(DemonstrateActivity::class.java)
        assertTrue(kiosk.shownText(demo).containsAll(listOf("功能演示", "新增化学品", "入库", "领用", "废弃", "盘点")))
        kiosk.click(demo, R.id.butSubscribe)
        kiosk.click(demo, R.id.storage)
        // A null next started activity means no start is left queued on the application, so
        // neither click opened another screen.
        assertNull(shadowOf(kiosk.app).nextStartedActivity)
        assertFalse(demo.isFinishing)
    }
}
