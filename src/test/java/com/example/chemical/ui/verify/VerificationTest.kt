/*
 * Drives the two-person check screens from end to end under Robolectric. Each test logs a user in
 * by card through KioskRule and opens TwoVerificationActivity, or one of the single-method
 * screens, with intent extras. It then feeds cards, camera frames or phone scans to the screen.
 * The card helper types a card number and waits until a new non-loading dialog shows or the
 * second-person panel rlResult flips visibility. Results are checked against the pair saved by
 * SharedPreferencesHelper, the Constants.AUTHENTICATION flag and the stub server's records and
 * requests.
 */
package com.example.chemical.ui.verify

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.login.KioskDevices
import com.example.chemical.ui.login.KioskDevices.camera
import com.example.chemical.ui.login.KioskDevices.phoneScans
import com.example.chemical.ui.login.KioskDevices.qrText
import com.example.chemical.ui.uses.UseActivity
import com.example.chemical.utils.SharedPreferencesHelper
import com.rc.core.ui.dialog.LoadingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.str

/** Two-person verification: a second person confirms by card, face or QR code. */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {

    @get:Rule
    val kiosk = KioskRule()

    /**
     * Runs KioskDevices.reset() after every test, passed or failed, because the face tests set
     * camera frames on that shared object.
     */
    @After
    fun cameraOff() = KioskDevices.reset()

    @Test
    fun takingFromAVerifiedDoorOpensItAfterAResponsiblesCard() {
        kiosk.launch()
        // Card 3512000003 is the logged-in user who later shows up as userId 2003, so the person
        // logged in goes first at the door here.
        val main = kiosk.loginByCard("3512000003")
        kiosk.click(main, R.id.reCla)
        val use = kiosk.follow(UseActivity::class.java)
        // The door's lock checked at the end belongs to doorId 5001, so choosing this cabinet and
        // door leads to the verification screen.
        tap(use, "1号易燃品柜")
        tap(use, "上门")
        val verify = kiosk.follow(TwoVerificationActivity::class.java)
        // The first card is accepted as the first person: SECOND means rlResult changed visibility
        // rather than a dialog appearing.
        assertEquals(SECOND, card(verify, "3512000003"))
        // The same card again is refused with a same-person dialog, and the screen stays on the
        // second step.
        assertTrue(card(verify, "3512000003").contains("不能是同一人"))
        assertTrue(card(verify, "3512000006").contains("认证失败"))
        // Card 3512000002 (user 2002) completes the pair, and the dialog names both people.
        assertTrue(card(verify, "3512000002").containsAll(listOf("王磊", "李芳")))
        assertTrue(Constants.AUTHENTICATION)
        // The pair is saved in the order it was made: 2003 from the first card, then 2002 from the
        // last.
        assertEquals(listOf("2003", "2002"), SharedPreferencesHelper.getList(kiosk.app).map { it.userId })
        // After six clock seconds the check screen has closed, and settle() returns the very same
        // UseActivity instance it started from.
        kiosk.advance(6)
        assertSame(use, kiosk.settle())
        // waitUntil polls the stub server's store, with 60000 as its limit, until the lock row of
        // door 5001 reads "true".
        kiosk.waitUntil("the door's lock open", 60000) { kiosk.server.store.tx { findBy("locks", "doorId", "5001")!!.str("open") } == "true" }
        val log = kiosk.server.store.tx { all("lockLogs").last() }
        // The lock log holds operation type 3, with the first person as oneUserId and the second
        // as twoUserId, matching the saved order.
        assertEquals(listOf("3", "2003", "2002"), listOf("operationType", "oneUserId", "twoUserId").map { log.str(it) })
    }

    @Test
    fun theRoleRulePairsTheLoggedInUserWithAResponsible() {
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        // Use (mTag 1): a plain first person is refused and the reader stays open; a responsible
        // going first needs the logged-in user second.
        verification(mTag = 1, level = 2, mVerTyps = 2).let {
            // An unbound card is refused with its number echoed and no first person is set, so the
            // next card is still taken as the first.
            assertTrue(card(it, "3512999999").contains("卡号未绑定用户: 3512999999"))
            assertTrue(card(it, "3512000003").contains("认证失败"))
            // Card 3512000005 is accepted as the first person for use, and the lines below show it
            // in the responsible's role.
            assertEquals(SECOND, card(it, "3512000005"))
            // With a responsible first, card 3512000006 is still refused as second. Only the
            // logged-in user's card completes the pair.
            assertTrue(card(it, "3512000006").contains("认证失败"))
            assertTrue(card(it, "3512000002").containsAll(listOf("陈静", "李芳")))
        }
        // Warehousing (mTag 2): at level 1 a plain member may go first, at level 2 not.
        verification(mTag = 2, level = 1, mVerTyps = 2).let {
            // At level 1 the card 3512000003 that use refused is accepted first.
            assertEquals(SECOND, card(it, "3512000003"))
            assertTrue(card(it, "3512000002").containsAll(listOf("王磊", "李芳")))
        }
        // Each verification() call starts a fresh screen, so this card is checked with no earlier
        // person.
        assertTrue(card(verification(mTag = 2, level = 2, mVerTyps = 2), "3512000003").contains("认证失败"))
        // Add-new (mTag 0).
        assertTrue(card(verification(mTag = 0, level = 2, mVerTyps = 2), "3512000003").contains("无权限信息"))
        // Nobody comes: the voice reminder repeats every 10 s, and the sixth closes the screen.
        val idle = verification(mTag = 1, level = 2, mVerTyps = 2)
        // Six reminders at 10 s each add up to 60 s. At 59 s only five have played and the screen
        // is still open, and one more second brings the sixth and finishing.
        kiosk.advance(59)
        assertFalse(idle.isFinishing)
        kiosk.advance(1)
        assertTrue(idle.isFinishing)
    }

    @Test
    fun faceVerificationPassesTheLoggedInUserAndASecondFace() {
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        // The frame is set before the screen opens, so the first face seen is the logged-in user
        // 2002.
        camera("face_2002")
        val verify = verification(mTag = 1, level = 2, mVerTyps = 1)
        kiosk.waitUntil("the second step", 60000) { verify.findViewById<View>(R.id.rlResult).isShown }
        // The same frame is still in front of the camera, so the second step first refuses it as
        // the same person.
        KioskDevices.waitForDialog(kiosk, "不能是同一个人")
        camera("face_2005")
        // After the frame is switched to user 2005, five clock seconds pass before the result
        // dialog is awaited.
        kiosk.advance(5)
        KioskDevices.waitForDialog(kiosk, "陈静")
        assertEquals(listOf("2002", "2005"), SharedPreferencesHelper.getList(kiosk.app).map { it.userId })
        // The screen hands RESULT_OK back to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // Every face check request carries doorId 5001 from the extras and subId 1001.
        assertTrue(kiosk.server.requests.filter { it.contains("checkUserFaceByPic") }.all { it.contains("subId=1001") && it.contains("doorId=5001") })
    }

    @Test
    fun qrVerificationTakesEachPersonsPhoneScanOfItsOwnCode() {
        KioskDevices.showPicturesUnscaled(kiosk)
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        val verify = verification(mTag = 1, level = 2, mVerTyps = 3)
        // At the start only the first person's QR image is shown.
        assertTrue(verify.findViewById<View>(R.id.imgOne).isShown)
        // Each QR image holds a URI whose code query parameter belongs to one step. Both codes are
        // read up front.
        val (one, two) = listOf(R.id.imgOne, R.id.imgRoa).map { Uri.parse(qrText(kiosk, verify, it)).getQueryParameter("code")!! }
        // User 2002's phone scans the first code, and four clock seconds let the screen's
        // aioScanLogin polling pick it up.
        phoneScans(kiosk, one, "2002")
        kiosk.advance(4)
        kiosk.waitUntil("the second step", 60000) { verify.findViewById<View>(R.id.rlResult).isShown }
        assertTrue(verify.findViewById<View>(R.id.imgRoa).isShown)
        phoneScans(kiosk, two, "2005")
        kiosk.advance(4)
        KioskDevices.waitForDialog(kiosk, "陈静")
        assertTrue(Constants.AUTHENTICATION)
        val polled = kiosk.server.requests.filter { it.contains("aioScanLogin") }
        // The first poll carries the first code and the last poll carries the second, so the
        // screen switches codes between the steps.
        assertTrue(polled.first().contains("\"code\":\"$one\"") && polled.last().contains("\"code\":\"$two\""))
    }

    @Test
    fun eachPersonSwitchesMethodOnTheCombinedScreen() {
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        // verifyType with all three methods (hides 4): both people start on face.
        val verify = verification(mTag = 1, level = 2, mVerTyps = 0, hides = 4)
        // campus moves the first person from face to the card reader, so the typed card is taken.
        // campusTwo does the same for the second person.
        kiosk.click(verify, R.id.campus)
        assertEquals(SECOND, card(verify, "3512000002"))
        kiosk.click(verify, R.id.campusTwo)
        // Card 3512000005 completes the pair with the logged-in first person.
        assertTrue(card(verify, "3512000005").containsAll(listOf("李芳", "陈静")))
    }

    @Test
    fun singleMethodScreensSwitchAndApplyTheSameRule() {
        kiosk.launch()
        kiosk.loginByCard("3512000002")
        // These extras are shared by every screen in this test. With mTag 1 and chemicalLevel 2,
        // the same use rule as above applies.
        val extras = Intent().putExtra("mTag", 1).putExtra("doorId", "5001").putExtra("chemicalLevel", 2).putExtra("hides", 0)
        var screen: Activity = kiosk.start(SwipeCodeTwoActivity::class.java, Intent(extras))
        // Each button starts the next screen: face, card, QR code, then card again, so the loop
        // ends on SwipeCodeTwoActivity.
        for ((button, next) in listOf(R.id.face to TwoPersonActivity::class.java, R.id.campus to SwipeCodeTwoActivity::class.java,
            R.id.wxScan to ScanCodeTwoActivity::class.java, R.id.card to SwipeCodeTwoActivity::class.java)) {
            kiosk.click(screen, button)
            screen = kiosk.follow(next)
        }
        kiosk.type(screen, "3512000002")
        // The first card is accepted once the screen shows a user name.
        kiosk.waitUntil("the first person", 60000) { screen.findViewById<TextView>(R.id.userName).isShown }
        kiosk.type(screen, "3512000003")
        // User 2003 is refused as second, and user 2005 then completes the pair.
        KioskDevices.waitForDialog(kiosk, "认证失败")
        kiosk.type(screen, "3512000005")
        KioskDevices.waitForDialog(kiosk, "陈静")
        assertTrue(Constants.AUTHENTICATION)
        // On a fresh face screen user 2005 goes first and the logged-in 2002 completes it, so the
        // pair is saved as 2005 then 2002.
        camera("face_2005")
        screen = kiosk.start(TwoPersonActivity::class.java, Intent(extras))
        kiosk.waitUntil("a first face", 60000) { screen.findViewById<TextView>(R.id.userName).isShown }
        camera("face_2002")
        kiosk.advance(5)
        kiosk.waitUntil("the pair saved", 60000) { SharedPreferencesHelper.getList(kiosk.app).map { it.userId } == listOf("2005", "2002") }
        assertTrue(KioskDevices.dialog(kiosk).containsAll(listOf("陈静", "李芳")))
    }

    /**
     * Opens TwoVerificationActivity for door 5001. mTag picks the operation, level becomes
     * chemicalLevel, and mVerTyps picks the method: 1 face, 2 card, 3 QR, 0 all three as used
     * above.
     */
    private fun verification(mTag: Int, level: Int, mVerTyps: Int, hides: Int = 0): TwoVerificationActivity =
        kiosk.start(TwoVerificationActivity::class.java, Intent().putExtra("mTag", mTag).putExtra("chemicalLevel", level)
            .putExtra("doorId", "5001").putExtra("mVerTyps", mVerTyps).putExtra("hides", hides))

    /** A card on the reader: the dialog it brings, or SECOND when the screen moves on to the second person. */
    private fun card(screen: TwoVerificationActivity, card: String): List<String> {
        // before is kept so that a dialog still open from an earlier card is not taken as this
        // card's answer.
        val before = kiosk.latestDialog()
        // The panel's state before typing is recorded, so a change in either direction counts.
        val second = screen.findViewById<View>(R.id.rlResult).isShown
        kiosk.type(screen, card)
        var shown = emptyList<String>()
        kiosk.waitUntil("the check of card $card", 60000) {
            val dialog = kiosk.latestDialog()
            shown = when {
                // LoadingDialog is skipped because it shows while the check runs. A real dialog
                // wins over a panel change when both happen.
                dialog !== before && dialog !is LoadingDialog && dialog?.isShowing == true -> KioskDevices.dialog(kiosk)
                screen.findViewById<View>(R.id.rlResult).isShown != second -> SECOND
                else -> emptyList()
            }
            // Only a non-empty result ends the wait.
            shown.isNotEmpty()
        }
        return shown
    }

    /** Taps the list row that shows text. */
    private fun tap(screen: Activity, text: String) {
        // Waits until a TextView with exactly this text exists anywhere in the window, since the
        // rows come from the server.
        kiosk.waitUntil("a row $text", 60000) { rows(screen.window.decorView).any { (it as? TextView)?.text == text } }
        var row = rows(screen.window.decorView).first { (it as? TextView)?.text == text }
        // Climbs from the matching TextView to the view whose parent is the RecyclerView, which is
        // the item view, and clicks that.
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        kiosk.idle()
    }

    /**
     * Lists the view and all its descendants depth-first, root first. A view that is not a
     * ViewGroup yields only itself.
     */
    private fun rows(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList())

    private companion object {
        // The marker card() returns when the panel changes instead of a dialog showing. It is a
        // list so assertEquals can compare it with dialog texts.
        val SECOND = listOf("第二位")
    }
}
