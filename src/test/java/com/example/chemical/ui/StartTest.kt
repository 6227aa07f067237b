/*
 * Checks the program's start through KioskRule: launch brings the splash screen on to the home
 * board, and each test then drives the screens by clicks, card swipes and clock advances while
 * reading the shown text, the stub server's logged requests and its store. Some tests change the
 * store before starting, or stop the server, to reach the splash screen's other paths.
 */
package com.example.chemical.ui

import android.content.Intent
import android.widget.EditText
import android.app.AlertDialog
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.login.SwipeActivity
import com.rc.httpcore.HttpClient
import com.rc.httpcore.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.jsonObject
import stubserver.set

/** The start: splash and device check, upgrade, setting, home board, log-out. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val kiosk = KioskRule()

    @Test
    fun splashChecksTheDeviceAndTheHomeBoardShowsTheLab() {
        val main = kiosk.launch()
        assertEquals(kiosk.server.baseUrl, HttpConfig.API_BASE_URL)
        assertEquals("1001", ChemicalApp.labInfo!!.subjectId)
        // The banner turns every 5 s, at once on the first load.
        kiosk.waitUntil("the second cabinet") { "2号试剂柜" in kiosk.shownText(main) }
        kiosk.advance(5)
        kiosk.waitUntil("the first cabinet") { "1号易燃品柜" in kiosk.shownText(main) }
        val shown = kiosk.shownText(main)
        assertTrue(shown.containsAll(listOf("化学与化工学院", "有机化学实验室", "上门", "下门", "4")))
        val requests = kiosk.server.requests
        // The device number is the MAC that KioskRule sets, without colons and in upper case:
        // 02:fc:00:00:00:01 gives 02FC00000001.
        assertTrue(requests.any { it.startsWith("GET iot/aio/report?deviceNo=02FC00000001") })
        assertTrue(requests.any { it.startsWith("GET chemical/aio/verify/getUserIds") })
        assertTrue(requests.any { it.startsWith("GET iot/aio/monitor?deviceNo=02FC00000001") })

        kiosk.click(main, R.id.imgRight)
        kiosk.waitUntil("the next cabinet by imgRight") { "2号试剂柜" in kiosk.shownText(main) }
    }

    @Test
    fun aCabinetWithoutDoorsShowsOnTheHomeBoard() {
        kiosk.server.store.tx { insert("cabinets", jsonObject("cabinetId" to "4009", "cabinetName" to "3号新柜", "subId" to "1001", "sort" to 0), "cabinetId") }
        val main = kiosk.launch()
        // tickUntil advances the clock one second per try, about 20 times, so a name that only
        // shows after a timed refresh is still found.
        kiosk.tickUntil("the cabinet without doors") { "3号新柜" in kiosk.shownText(main) }
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // Raising the stored version makes the splash download the stored app.apk; the bytes read
        // through the provider URI must equal that file.
        kiosk.server.store.tx { findBy("apps", "code", "aio_chemical")!!["version"] = "1.20" }
        kiosk.start(SplashActivity::class.java)
        val install = kiosk.nextStarted("the installer")
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("com.zhong.che.fileprovider", install.data!!.authority)
        val apk = kiosk.app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }
        assertTrue(apk.contentEquals(kiosk.server.store.file("app.apk")!!.bytes))
    }

    @Test
    fun withTheServerDownTheSplashShowsTheErrorOffersTheSettingAndRetriesEvery10Seconds() {
        // Kept so that a new StubServer takes the same port, which the saved setting still points
        // to.
        val port = kiosk.server.port
        kiosk.server.stop()
        val splash = kiosk.start(SplashActivity::class.java)
        kiosk.waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "无法连接服务器，请检查网络" }
        kiosk.click(splash, R.id.settings)
        // nextStarted only takes the request without opening SettingActivity, so the splash stays
        // in front and keeps retrying.
        assertEquals(SettingActivity::class.java.name, kiosk.nextStarted().component!!.className)
        val server = StubServer(port).start()
        try {
            kiosk.advance(10)
            assertEquals(MainActivity::class.java.name, kiosk.nextStarted().component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theHomeBoardOpensTheSettingBehindThePassword() {
        val main = kiosk.launch()

        fun enter(password: String) {
            kiosk.click(main, R.id.test)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.window!!.decorView.touchables.filterIsInstance<EditText>().single().setText(password)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            kiosk.idle()
        }
        // 999 differs from the password 123 that KioskRule saves in the setting, so it must be
        // refused.
        enter("999")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(kiosk.app).nextStartedActivity)
        enter("123")
        assertEquals(SettingActivity::class.java.name, kiosk.nextStarted().component!!.className)
    }

    @Test
    fun menuButtonsWithoutALogInOpenTheCardLogIn() {
        val main = kiosk.launch()
        for (button in listOf(R.id.addChemicals, R.id.reSto, R.id.reLedger, R.id.reCla, R.id.reRet, R.id.reDis, R.id.rlLedger, R.id.rlWarning)) {
            // With no user logged in, each button must ask for SwipeActivity; taking that request
            // keeps the queue empty for the next button while the home board stays current.
            kiosk.click(main, button)
            assertEquals(SwipeActivity::class.java.name, kiosk.nextStarted().component!!.className)
        }
    }

    @Test
    fun logOutAndIdleLogOutEndTheSession() {
        kiosk.launch()
        var main = kiosk.loginByCard("3512000002")
        // Kept to ask the store, after log-out, whether the server still maps this token to a
        // user.
        var token = HttpClient.token
        kiosk.click(main, R.id.tvOutLogin)
        assertEquals(SplashActivity::class.java.name, kiosk.nextStarted().component!!.className)
        assertNull(ChemicalApp.userData)
        assertNull(HttpClient.token)
        assertNull(kiosk.server.store.userIdForToken(token))

        main = kiosk.loginByCard("3512000002")
        token = HttpClient.token
        // signOutTime is taken as seconds here; one more second passes the idle limit.
        kiosk.advance(ChemicalApp.confs!!.signOutTime.toLong() + 1)
        assertEquals(SplashActivity::class.java.name, kiosk.nextStarted().component!!.className)
        assertNull(ChemicalApp.userData)
        assertNull(HttpClient.token)
        assertNull(kiosk.server.store.userIdForToken(token))
    }
}
