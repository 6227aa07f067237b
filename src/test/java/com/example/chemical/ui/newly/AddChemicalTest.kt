/*
 * Adds chemicals to stock through AddedChemicalsActivity. The form is filled from search and
 * picker dialogs. Each bottle gets an RFID label scanned into LabelDialog and a weight, either
 * from a bonded Bluetooth scale or typed by hand. The cabinet door is then opened and the stock
 * written. The KioskRule extensions wait for dialogs by type, tap rows, feed the reader and the
 * scale, and gather the text of every shown dialog. Labels are written as PNG files into the
 * folder set by autoreplyprint.dir, so counting PNGs counts printed labels. The tests check the
 * stored stock rows and the recorded lockOperate, addStock and addStockCheck requests.
 */
package com.example.chemical.ui.newly

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.support.KioskRule
import com.example.chemical.weidith.BelongingPersonDialog
import com.example.chemical.weidith.ChemicalTypeDialog
import com.example.chemical.weidith.CustomDialog
import com.example.chemical.weidith.DcaeDialog
import com.example.chemical.weidith.LabelDialog
import com.example.chemical.weidith.PackingDialog
import com.example.chemical.weidith.SelectTopicDialog
import com.example.chemical.weidith.StorageDialog
import com.example.chemical.weidith.WeighDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.str
import java.io.File
import java.util.UUID

/** The showing dialog of type T, once the app has opened one. */
internal inline fun <reified T : Dialog> KioskRule.dialog(): T {
    // Returns the dialog only after the wait has seen one of type T showing, so the !! holds.
    waitUntil(T::class.java.simpleName) { showing<T>() != null }
    return showing<T>()!!
}

/** A tap on row [position] (or its view [childId]) of the list [listId] in a dialog or screen. */
internal fun KioskRule.row(on: Any, listId: Int, position: Int, childId: Int = 0) =
    tapRow(if (on is Dialog) on.findViewById(listId) else (on as Activity).findViewById(listId), position, childId)

/** The RFID reader types code and Enter into the dialog on top. */
internal fun KioskRule.scan(dialog: Dialog, code: String) {
    // idle runs the work the typed code triggers before the caller checks the result.
    type(dialog, code)
    idle()
}

/** Bonds a scale and returns its SPP socket. */
internal fun KioskRule.bondScale(): BluetoothSocket {
    // Both permissions are granted before the app lists bonded devices and connects to them.
    shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")
    val scale: BluetoothDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(scale))
    // The UUID is the standard Serial Port Profile service UUID.
    return scale.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
}

/**
 * The scale sends a steady reading twice, 200 ms apart, as it does once the bottle rests; the
 * first is waiting when [openWeigh] opens the weighing dialog (the app reads the socket on the
 * main thread, so a reading must be there before each read).
 */
internal fun KioskRule.weighOnScale(scale: BluetoothSocket, grams: String, openWeigh: () -> Unit) {
    // Bytes written to the feeder are what the app reads from the socket's input stream.
    val feed = Shadow.extract<ShadowBluetoothSocket>(scale).inputStreamFeeder
    // Each reading is one line ending in CR LF, for example 520.5\r\n.
    feed.write("$grams\r\n".toByteArray()); feed.flush()
    openWeigh()
    val field = dialog<WeighDialog>().findViewById<EditText>(R.id.weigh)
    // Sends the second reading only after the first is shown, so each of the app's reads finds
    // exactly one line waiting.
    waitUntil("the first reading") { field.text.toString() == grams }
    feed.write("$grams\r\n".toByteArray()); feed.flush()
    // The two advances let the second reading be taken. The caller then expects the bottles to be
    // listed and the socket closed.
    advance(1)
    advance(4)
}

/** The weight typed by hand, ended by the keyboard's action key. */
internal fun KioskRule.typeWeight(weigh: WeighDialog, grams: String) {
    val field = weigh.findViewById<EditText>(R.id.weigh)
    // Entry by hand is only possible once the field is enabled.
    waitUntil("manual entry") { field.isEnabled }
    field.setText(grams)
    // The keyboard's Done action submits the typed weight.
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    idle()
}

/**
 * Collects the texts of every showing dialog, not just the top one, so a message lying under
 * another dialog still counts.
 */
internal fun KioskRule.shownDialogText(): List<String> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownText(it.window!!.decorView) }

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AddChemicalTest {

    @get:Rule val kiosk = KioskRule()
    @get:Rule val tmp = TemporaryFolder()

    private fun open(): AddedChemicalsActivity {
        // Set before launch, so labels print into this test's folder, which printed() counts.
        System.setProperty("autoreplyprint.dir", tmp.root.path)
        kiosk.launch()
        kiosk.click(kiosk.loginByCard("3512000002"), R.id.addChemicals)
        val add = kiosk.settle() as AddedChemicalsActivity
        // The form is ready once the cabinet line has its 存储位置: prefix.
        kiosk.waitUntil("the storage place") { add.findViewById<TextView>(R.id.cabinet).text.startsWith("存储位置:") }
        return add
    }

    private fun search(add: AddedChemicalsActivity, name: String) {
        add.findViewById<EditText>(R.id.chemicalName).setText(name)
        kiosk.click(add, R.id.butPSearch)
        // The first row of the search results fills the form; for 丙酮 the CAS field becomes
        // 67-64-1.
        kiosk.row(kiosk.dialog<DcaeDialog>(), R.id.rvView, 0)
    }

    /**
     * listFiles returns null if the folder is missing, so !! fails the test in that case.
     */
    private fun printed() = tmp.root.listFiles { f: File -> f.name.endsWith(".png") }!!.size

    @Test
    fun addsTwoBottlesFoundBySearchWithRfidsLabelsAndScaleWeights() {
        val scale = kiosk.bondScale()
        val add = open()
        search(add, "丙酮")
        assertEquals("67-64-1", add.findViewById<EditText>(R.id.casNum).text.toString())
        kiosk.click(add, R.id.imgPosition)
        val storage = kiosk.dialog<StorageDialog>()
        // Left row 1 picks the cabinet and right row 0 the door, giving 2号试剂柜-左门.
        kiosk.row(storage, R.id.recyclerViewListLeft, 1)
        kiosk.row(storage, R.id.recyclerViewListRight, 0)
        assertEquals("存储位置:2号试剂柜-左门", add.findViewById<TextView>(R.id.cabinet).text.toString())
        kiosk.click(add, R.id.tvThe)
        // Two bottles, so LabelDialog takes two scans, and each scan prints one label.
        add.findViewById<EditText>(R.id.number).setText("2")
        kiosk.click(add, R.id.butDetermine)

        val label = kiosk.dialog<LabelDialog>()
        kiosk.scan(label, "880000000101")
        kiosk.waitUntil("the first label") { printed() == 1 }
        kiosk.scan(label, "880000000102")
        kiosk.waitUntil("the second label") { printed() == 2 }
        // Tapping determine opens the weighing dialog while the first reading is already waiting
        // on the socket.
        kiosk.weighOnScale(scale, "520.5") { label.findViewById<TextView>(R.id.determine).performClick() }
        kiosk.waitUntil("the bottles in the list") { kiosk.shownText(add).contains("丙酮") }
        assertFalse("the scale is let go once its reading holds", scale.isConnected)

        kiosk.click(add, R.id.subAdd)
        // The first stock-in opens the door and says so in a dialog, which may lie under another;
        // shownDialogText sees both.
        kiosk.tickUntil("the door to open and the stock-in") { kiosk.shownDialogText().contains("柜门已开，请将化学品放入化学品柜") }
        kiosk.dialog<CustomDialog>().dismiss()
        kiosk.click(add, R.id.butOpen)
        // butOpen opens the door again. The wait ends at the second addStock request, and there
        // must be exactly two lockOperate requests.
        kiosk.tickUntil("the door to open again") { kiosk.server.requests.count { it.startsWith("POST chemical/aio/addStock ") } == 2 }
        assertEquals(2, kiosk.server.requests.count { it.startsWith("POST chemical/aio/lockOperate") })
        // Only the new bottles have RFIDs starting with 8800000001.
        val rows = kiosk.server.store.tx { filter("stock") { it.str("rfidCode")?.startsWith("8800000001") == true } }
        assertEquals(listOf("880000000101", "880000000102"), rows.map { it.str("rfidCode") })
        rows.forEach {
            // Each new row must carry the searched chemical, the chosen cabinet and door, status
            // 1, useStatus 0, surplus 500.0 and joinType 1.
            assertEquals(listOf("7002", "4002", "5003", "1", "0", "500.0", "1"),
                listOf("chemicalId", "cabinetId", "doorId", "status", "useStatus", "surplus", "joinType").map { k -> it.str(k) })
        }
        // The door's lock 03 must appear in an open request.
        assertTrue(kiosk.server.requests.any { it.startsWith("POST chemical/aio/lockOperate") && it.contains("\"lockNumList\":[\"03\"]") })
    }

    @Test
    fun fillsTheFormFromItsPickersAndAScannedLabelAndRefusesAMissingName() {
        val add = open()
        val producers = add.findViewById<AutoCompleteTextView>(R.id.edManufacturer).adapter
        // The manufacturer field's suggestions must include a seeded producer.
        assertTrue((0 until producers.count).map { producers.getItem(it) }.contains("上海阿拉丁生化科技股份有限公司"))
        kiosk.click(add, R.id.chemType)
        // Laid out again at its frame's size, the list shows each type once.
        kiosk.dialog<ChemicalTypeDialog>().findViewById<RecyclerView>(R.id.rvView).let { types ->
            assertEquals(types.adapter!!.itemCount, kiosk.rows(types).size)
        }
        // Row 4 of the type list, tapped on its label, gives 一般试剂.
        kiosk.row(kiosk.dialog<ChemicalTypeDialog>(), R.id.rvView, 4, R.id.label)
        kiosk.click(add, R.id.specType)
        kiosk.row(kiosk.dialog<PackingDialog>(), R.id.rvView, 2, R.id.label)
        add.findViewById<EditText>(R.id.edName).setText("王磊")
        kiosk.click(add, R.id.butName)
        kiosk.row(kiosk.dialog<BelongingPersonDialog>(), R.id.rvInventory, 0)
        kiosk.click(add, R.id.topic)
        kiosk.row(kiosk.dialog<SelectTopicDialog>(), R.id.rvView, 0)
        add.findViewById<EditText>(R.id.specNum).setText("500")
        kiosk.click(add, R.id.tvTwo)
        add.findViewById<EditText>(R.id.packNum).requestFocus()
        // Focusing packNum after tvTwo fills in the empty bottle's weight, 180, but only after a
        // delay.
        kiosk.waitUntil("the empty bottle's weight") { add.findViewById<EditText>(R.id.packNum).text.toString() == "180" }
        assertEquals(listOf("一般试剂", "桶", "王磊-wanglei", "分析方法课题组"),
            listOf(R.id.chemType, R.id.packUnit, R.id.edName, R.id.topicName).map { add.findViewById<TextView>(it).text.toString() })

        // Reset empties the spec and pack fields, sets the count back to 1 and clears the name, so
        // determine is then refused.
        kiosk.click(add, R.id.butResetting)
        assertEquals(listOf("", "", "1"), listOf(R.id.specNum, R.id.packNum, R.id.number).map { add.findViewById<TextView>(it).text.toString() })
        kiosk.click(add, R.id.butDetermine)
        assertEquals("化学品名称不能为空", ShadowToast.getTextOfLatestToast())
        // Typing a tag code into the screen loads that bottle's chemical into the form.
        kiosk.type(add, "2409004")
        kiosk.waitUntil("the scanned bottle's chemical") { add.findViewById<EditText>(R.id.chemicalName).text.toString() == "丙酮" }
        assertEquals("67-64-1", add.findViewById<EditText>(R.id.casNum).text.toString())
    }

    @Test
    fun refusesAUsedRfidAndTakesATypedWeightWithoutAScale() {
        val add = open()
        search(add, "硫酸")
        kiosk.click(add, R.id.tvThe)
        kiosk.click(add, R.id.butDetermine)
        val label = kiosk.dialog<LabelDialog>()
        // 880000000006 already belongs to a stock row, so it is refused and no label prints.
        kiosk.scan(label, "880000000006")
        kiosk.waitUntil("the refusal") { kiosk.shownDialogText().contains("rfid标签不能重复,请重新扫描") }
        kiosk.dialog<CustomDialog>().dismiss()
        assertEquals(0, printed())
        kiosk.scan(label, "880000000201")
        kiosk.waitUntil("the label") { printed() == 1 }
        label.findViewById<TextView>(R.id.determine).performClick()
        val weigh = kiosk.dialog<WeighDialog>()
        // No scale is bonded in this test, so the weight is typed by hand.
        kiosk.typeWeight(weigh, "1100")
        kiosk.waitUntil("the check") { kiosk.server.requests.any { it.startsWith("POST chemical/aio/addStockCheck") } }
        val check = kiosk.server.requests.last { it.startsWith("POST chemical/aio/addStockCheck") }
        // The check request must carry joinType 2 and the RFID that was scanned.
        assertTrue(check, check.contains("\"joinType\":2") && check.contains("\"rfidCode\":\"880000000201\""))
    }
}
