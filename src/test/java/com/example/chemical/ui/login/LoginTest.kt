/*
 * Runs each log-in method from the home board's userLogin button against the test server. The
 * server's configs row for sub 1001 picks the methods through loginType. The card, face, QR and
 * card-with-face tests each fail once and check that ChemicalApp.userData stays null. They then
 * succeed and return to MainActivity through greetedHome. Face pictures are set through
 * KioskDevices.camera before the screen photographs them. The QR test decodes the code shown and
 * confirms it as the phone would. The @After reset clears the camera property and Glide, so no
 * test inherits them.
 */
package com.example.chemical.ui.login

import android.app.Activity
import android.net.Uri
import android.view.View
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.MainActivity
import com.example.chemical.ui.login.KioskDevices.camera
import com.example.chemical.ui.login.KioskDevices.phoneScans
import com.example.chemical.ui.login.KioskDevices.qrText
import com.example.chemical.ui.login.KioskDevices.showPicturesUnscaled
import com.rc.httpcore.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.set

/** Log-in by card, face, QR code and card with face, from the home board. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val kiosk = KioskRule()

    @After
    fun cameraOff() = KioskDevices.reset()

    @Test
    fun cardLogsTheUserInAfterAnUnknownCardIsRefused() {
        val main = kiosk.launch()
        kiosk.click(main, R.id.userLogin)
        val swipe = kiosk.follow(SwipeActivity::class.java)
        kiosk.type(swipe, "3512999999")
        // An unbound card is refused with a dialog naming the card, and no user is stored.
        waitForDialog("卡号未绑定用户: 3512999999")
        assertNull(ChemicalApp.userData)
        kiosk.type(swipe, "3512000002")
        val home = greetedHome("李芳")
        // This card's user is a responsible. The store maps the client's token back to user 2002.
        assertTrue(ChemicalApp.responsibles)
        assertTrue(kiosk.shownText(home).contains("李芳"))
        assertEquals("2002", kiosk.server.store.userIdForToken(HttpClient.token))
    }

    @Test
    fun roleRuleGivesAdministratorsResponsiblesPlainUsersOrRefuses() {
        kiosk.launch()
        // card -> administrators, responsibles; null: refused
        val cases = listOf("3512000001" to (true to false), "3512000005" to (false to true),
            "3512000003" to (false to false), "3512000004" to null)
        for ((card, roles) in cases) {
            // Each card gets a fresh SwipeActivity. The previous dialog is kept so the wait can
            // tell this case's dialog from the one before.
            val swipe = kiosk.start(SwipeActivity::class.java)
            val before = kiosk.latestDialog()
            kiosk.type(swipe, card)
            kiosk.waitUntil("the role check of $card", 60000) {
                // A case ends on either the refusal text or the greeting's countdown line.
                kiosk.latestDialog() !== before && dialog().any { it == "当前身份不符合" || it.endsWith("秒后自动返回首页") }
            }
            if (roles == null) {
                assertTrue(dialog().contains("当前身份不符合"))
                assertNull(ChemicalApp.userData)
                // A refused role must also leave no token behind.
                assertNull(HttpClient.token)
            } else {
                // The card is the assertion message, so a failure names the case that broke.
                assertEquals(card, roles, ChemicalApp.administrators to ChemicalApp.responsibles)
                assertEquals(card, ChemicalApp.userData!!.cardNum)
            }
        }
    }

    @Test
    fun faceLogsInTheUserWhosePictureMatchesAndRefusesAStranger() {
        val main = kiosk.launch()
        // loginType 1 makes the face screen the one that userLogin opens.
        loginType("1")
        // No seeded picture is named stranger, so camera writes a plain grey image.
        camera("stranger")
        kiosk.click(main, R.id.userLogin)
        kiosk.follow(FacialLoginActivity::class.java)
        waitForDialog("人脸比对失败，未找到匹配的人员")
        assertNull(ChemicalApp.userData)
        camera("face_2005")
        // The advance gives the face screen time to take another picture, now of the seeded face.
        kiosk.advance(4)
        val home = greetedHome("陈静")
        assertTrue(kiosk.shownText(home).contains("陈静"))
        // The face request must list the candidate users' ids in exactly this order.
        assertTrue(kiosk.server.requests.last { it.contains("auth/faceByPic") }.contains("userIds=2001, 2002, 2003, 2005"))
    }

    @Test
    fun qrCodeLogsInTheUserWhosePhoneScannedTheCodeShown() {
        // Called before launch so Glide draws the QR bitmap unscaled and the decoder can read it.
        showPicturesUnscaled(kiosk)
        val main = kiosk.launch()
        loginType("3")
        kiosk.click(main, R.id.userLogin)
        val scan = kiosk.follow(ScanLoginActivity::class.java)
        val shown = Uri.parse(qrText(kiosk, scan, R.id.img))
        val code = shown.getQueryParameter("code")!!
        // The URL the screen shows must carry type 11 alongside the code.
        assertEquals("11", shown.getQueryParameter("type"))
        // The advance lets the screen poll auth/scanCode and report that it is waiting for the
        // phone.
        kiosk.advance(3)
        waitForDialog("等待手机扫码确认")
        phoneScans(kiosk, code, "2002")
        kiosk.advance(3)
        greetedHome("李芳")
        // Every poll must have used the code that the screen showed.
        assertTrue(kiosk.server.requests.filter { it.contains("auth/scanCode?") }.all { it.contains("code=$code") })
    }

    @Test
    fun cardWithFaceNeedsTheCardHoldersFace() {
        val main = kiosk.launch()
        // loginType 2,4 selects card with face. The camera shows a different user's face from the
        // card holder's.
        loginType("2,4")
        camera("face_2005")
        kiosk.click(main, R.id.userLogin)
        val screen = kiosk.follow(FacialCardActivity::class.java)
        kiosk.type(screen, "3512000002")
        // A card and a face from different users are refused with 不是同一个人.
        waitForDialog("不是同一个人")
        assertNull(ChemicalApp.userData)
        camera("face_2002")
        kiosk.advance(4)
        val home = greetedHome("李芳")
        assertTrue(kiosk.shownText(home).contains("李芳"))
    }

    @Test
    fun switchButtonsMoveBetweenTheMethodsAndIdleScreensTimeOut() {
        val main = kiosk.launch()
        loginType("1,2,3")
        kiosk.click(main, R.id.userLogin)
        var screen: Activity = kiosk.follow(FacialLoginActivity::class.java)
        // Each switch button must lead to its method's screen. tvCrad and tvSwipe both open
        // SwipeActivity, and tvScan and tvWx both open ScanLoginActivity.
        for ((button, next) in listOf(R.id.tvScan to ScanLoginActivity::class.java, R.id.tvCrad to SwipeActivity::class.java,
            R.id.tvFace to FacialLoginActivity::class.java, R.id.tvSwipe to SwipeActivity::class.java,
            R.id.tvWx to ScanLoginActivity::class.java, R.id.tvFace to FacialLoginActivity::class.java)) {
            kiosk.click(screen, button)
            screen = kiosk.follow(next)
        }
        // After 30 idle units, the log-in screen returns to the home board.
        kiosk.advance(30)
        assertTrue(kiosk.settle() is MainActivity)
        // "1,2": face first, with the card switch and no QR switch.
        loginType("1,2")
        kiosk.click(kiosk.current(), R.id.userLogin)
        screen = kiosk.follow(FacialLoginActivity::class.java)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.tvScan, R.id.tvSwipe).map { screen.findViewById<View>(it).visibility })
        kiosk.advance(30)
        assertTrue(kiosk.settle() is MainActivity)
        // Started directly, FacialCardActivity is given 40 units to time out, and no user may be
        // left logged in.
        kiosk.start(FacialCardActivity::class.java)
        kiosk.advance(40)
        assertTrue(kiosk.settle() is MainActivity)
        assertNull(ChemicalApp.userData)
    }

    private fun dialog() = KioskDevices.dialog(kiosk)

    private fun waitForDialog(text: String) = KioskDevices.waitForDialog(kiosk, text)

    /** The greeting names the user, counts down, and the home board comes back. */
    private fun greetedHome(name: String): MainActivity {
        // The greeting dialog names the user, and six units of countdown bring back MainActivity.
        waitForDialog(name)
        kiosk.advance(6)
        return kiosk.settle() as MainActivity
    }

    private fun loginType(type: String) =
        kiosk.server.store.tx { findBy("configs", "subId", "1001")!!["loginType"] = type }
}
