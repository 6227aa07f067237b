package com.example.chemical.ui.uses

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.blu.BluetoothConnectionManager
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.MainActivity
import com.example.chemical.weidith.WeighDialog
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import stubserver.FlowRoutes
import stubserver.jsonObject
import java.util.UUID

/**
 * Steps of the take-out, return and discard tests (made before the kiosk starts): the scale (a bonded Bluetooth SPP device named HF-18 whose socket the test feeds), the card
 * log-in, the scanner typing into the window in front, taps on buttons and list rows.
 */
class FlowSteps(private val kiosk: KioskRule) {

    private val device: BluetoothDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")

    init {
        kiosk.app.let { shadowOf(it).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN") }
        shadowOf(device).setName("HF-18")
        // The app keeps the adapter it found first, which may be an earlier test's.
        val kept = BluetoothConnectionManager::class.java.getDeclaredField("bluetoothAdapter")
            .apply { isAccessible = true }.get(BluetoothConnectionManager) as BluetoothAdapter
        shadowOf(kept).setBondedDevices(setOf(device))
    }

    /** The scale sends a reading, as its SPP socket does. */
    fun feed(grams: String) {
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        shadowOf(socket).inputStreamFeeder.apply { write("$grams\n".toByteArray()); flush() }
    }

    /** The program's start, then the home board's card log-in. */
    fun login(card: String): MainActivity {
        kiosk.launch()
        return kiosk.loginByCard(card)
    }

    /** A bottle goes on the scale: the next connection reads grams. */
    fun load(grams: String) {
        ShadowBluetoothDevice.reset()
        feed(grams)
    }

    /**
     * The weighing dialog reads the loaded bottle: a second equal reading is steady, and the
     * weight is taken 3.3 s later.
     */
    fun weigh(grams: String) {
        kiosk.waitUntil("the scale's reading $grams") { weighField()?.text?.toString() == grams }
        feed(grams)
        kiosk.advance(5)
    }

    /** A bottle's code scanned in the take-out dialog, then the bottle weighed. */
    fun scanAndWeigh(code: String, grams: String, dialog: Dialog) {
        load(grams)
        scan(code, dialog)
        weigh(grams)
    }

    private fun weighField(): EditText? =
        (kiosk.latestDialog() as? WeighDialog)?.takeIf { it.isShowing }?.findViewById(R.id.weigh)

    /** The scanner types code and Enter into the window in front: a dialog, else the screen. */
    fun scan(code: String, into: Dialog? = null) {
        if (into != null) kiosk.type(into, code) else kiosk.type(kiosk.current(), code)
        kiosk.idle()
    }

    /** A tap on a button the user sees (on the screen or in a dialog). */
    fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id)
        assertTrue("${root.resources.getResourceEntryName(id)} is not on screen", view.isShown)
        view.performClick()
        kiosk.idle()
    }

    fun tap(screen: android.app.Activity, id: Int) = tap(screen.window.decorView, id)

    fun tap(dialog: Dialog?, id: Int) = tap(dialog!!.window!!.decorView, id)

    fun text(dialog: Dialog?): List<String> = dialog?.window?.decorView?.let { kiosk.shownText(it) }.orEmpty()

    /** What each row of a list shows. */
    fun rows(list: RecyclerView): List<List<String>> {
        kiosk.layOut(list)
        return (0 until list.childCount).map { kiosk.shownText(list.getChildAt(it)) }
    }

    /** A tap on the row of a list whose item matches. */
    fun <T> tapRow(list: RecyclerView, what: String, match: (T) -> Boolean) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<T, *>
        kiosk.waitUntil(what) { adapter.data.any(match) }
        kiosk.tapRow(list, adapter.data.indexOfFirst(match))
    }

    /**
     * Lets the lock polling run, a second at a time once the last query was answered, until cond
     * holds (the door reads open and the screen goes on).
     */
    fun untilOpen(what: String, cond: () -> Boolean) {
        kiosk.waitUntil("the lock command") { kiosk.server.requests.any { it.contains("lockOperate") } }
        kiosk.tickUntil(what, cond)
    }

    companion object {
        /** Bottle id out for use by userId, as the take-out job leaves it (server side). */
        fun takeOut(kiosk: KioskRule, id: String, userId: String = "2002") = kiosk.server.store.tx {
            FlowRoutes.takeOut(this, findBy("stock", "id", id)!!, jsonObject(), userId)
        }
    }
}
