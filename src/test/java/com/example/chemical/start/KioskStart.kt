package com.example.chemical.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.chemical.support.KioskRule
import com.example.chemical.ui.SplashActivity
import com.example.chemical.ui.login.KioskDevices
import com.example.chemical.ui.uses.FlowSteps
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubserver.set
import java.io.File

/**
 * The program's start (see README): the server stand-in on a free loopback port, the kiosk
 * setting pointed at it, then the app from its launcher activity, SplashActivity, on to the home
 * board. After each step it prints what the screen shows and keeps a screenshot in
 * target/kiosk/. Steps, one after another, from -Dkiosk.steps (separated by ';'):
 *   card:<code>    the card reader or scanner types <code> and Enter
 *   click:<id>     a tap on the view of that id on the dialog or screen now shown (e.g. click:reCla)
 *   tap:<text>     a tap on what shows that text (a list row, a door, a button)
 *   text:<id>=<s>  types s into that field of the dialog or screen
 *   keys:<s>       types s into the field in focus (of the dialog in front, else of the screen), no Enter
 *   wait:<s>       lets s seconds pass
 *   scale:<g>      a bottle of g grams goes on the Bluetooth scale (read when the app connects)
 *   weigh:<g>      the scale's reading g holds steady, so the weighing dialog takes it
 *   conf:<f>=<v>   the server's kiosk configuration of the lab sets f (e.g. conf:loginType=1)
 *   phone:<user>   that user's phone scans the QR code the kiosk shows (log-in, two-person check)
 *   open:<screen>  opens the app's activity of that simple name by intent, as the system does
 * After each step it prints the toasts shown since the step before and the text a shown web view
 * was last given. An update that SplashActivity downloads goes to the system's installer: the run
 * prints that hand-over and ends there.
 * The camera photographs the picture file named by -Dfotoapparat.picture.
 * Not part of the test run: `mvn test -Dtest=KioskStart -Dkiosk.steps=...`. The screenshots are
 * drawn with Robolectric's native graphics, which pom.xml turns on where its runtime exists
 * (x86-64); elsewhere they stay blank and the printed text tells what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskStart {

    @get:Rule
    val kiosk = KioskRule()

    private var shot = 0
    private var toastsSeen = 0

    @Test
    fun start() {
        println("Server stand-in: ${kiosk.server.baseUrl}")
        kiosk.start(SplashActivity::class.java)
        val next = kiosk.nextStarted("the home board, or an update for the system's installer")
        if (next.action == Intent.ACTION_VIEW) return handOver(next)
        kiosk.home(next)
        kiosk.waitUntil("the home board's cabinets") { kiosk.server.requests.any { it.contains("getCabinetBySubId") } }
        kiosk.advance(1)
        show("start")
        System.getProperty("kiosk.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val screen = kiosk.current()
            val dialog = kiosk.dialogInFront()
            // A showing dialog's views first, then the screen's.
            fun view(name: String): View = dialog?.findViewById(id(screen, name)) ?: screen.findViewById(id(screen, name))
                ?: error("no view $name on the dialog or screen")
            when (verb) {
                "card" -> if (dialog != null) kiosk.type(dialog, arg) else kiosk.type(screen, arg)
                "click" -> { view(arg).performClick(); kiosk.idle() }
                "tap" -> tap(listOfNotNull(dialog?.window?.decorView, screen.window.decorView), arg)
                "text" -> arg.split('=', limit = 2).let { (name, value) -> (view(name) as android.widget.TextView).text = value }
                "keys" -> keys(if (dialog != null) dialog.currentFocus else screen.currentFocus, arg)
                "open" -> open(arg)
                "wait" -> kiosk.advance(arg.toLong())
                "scale" -> scale.load(arg)
                "weigh" -> scale.weigh(arg)
                "phone" -> phone(arg)
                "conf" -> arg.split('=', limit = 2).let { (field, value) ->
                    kiosk.server.store.tx { findBy("configs", "subId", "1001")!![field] = value }
                }
                else -> error("unknown step $step")
            }
            repeat(3) { kiosk.settle() }
            show(step)
        }
    }

    /** Types text into a field as the on-screen keyboard does: in place of the selection, no Enter. */
    private fun keys(field: View?, text: String) {
        val edit = field as? EditText ?: error("no field in focus")
        val (from, to) = listOf(edit.selectionStart, edit.selectionEnd).map { it.coerceAtLeast(0) }.sorted()
        edit.text.replace(from, to, text)
        kiosk.idle()
    }

    /** Opens the app's activity of that simple name by an explicit intent, as the system does. */
    private fun open(name: String) {
        val app = kiosk.app
        val activity = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .firstOrNull { it.name.substringAfterLast('.') == name } ?: error("the app has no screen $name")
        kiosk.start(Class.forName(activity.name).asSubclass(Activity::class.java), Intent().setClassName(app, activity.name))
    }

    /** SplashActivity handed a downloaded update to the system's installer: shows it, and the run ends. */
    private fun handOver(install: Intent) {
        show("start")
        val size = kiosk.app.contentResolver.openAssetFileDescriptor(install.data!!, "r")!!.use { it.length }
        println("  installer: ${install.action} ${install.data} (${install.type}, $size bytes); the system's installer takes over, the run ends")
    }

    /** The user's phone scans the QR code in front: the code that the kiosk is polling for. */
    private fun phone(userId: String) {
        val code = kiosk.server.requests.asReversed().firstNotNullOfOrNull {
            Regex("""(?:auth/scanCode\?.*code=|aioScanLogin.*"code":")(\w+)""").find(it)?.groupValues?.get(1)
        } ?: error("no QR code is being polled")
        KioskDevices.phoneScans(kiosk, code, userId)
    }

    /** The scale (a bonded Bluetooth device), set up on first use. */
    private val scale by lazy { FlowSteps(kiosk) }

    /** A tap on what shows text (in a dialog in front, else on the screen): the view itself, or the row or button around it. */
    private fun tap(roots: List<View>, text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = roots.firstNotNullOfOrNull { find(it) } ?: error("nothing shows $text")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        kiosk.idle()
    }

    private fun id(screen: Activity, name: String) =
        screen.resources.getIdentifier(name, "id", screen.packageName).also { require(it != 0) { "no id $name" } }

    private fun show(step: String) {
        val screen = kiosk.current()
        val dialog = kiosk.dialogInFront()
        println("== $step: ${screen.javaClass.simpleName}")
        println(kiosk.shownText(screen).joinToString(" | "))
        dialog?.window?.decorView?.let { println("  dialog: " + kiosk.shownText(it).joinToString(" | ")) }
        val toasts = shadowOf(kiosk.app).shownToasts
        toasts.drop(toastsSeen).forEach { println("  toast: " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text")) }
        toastsSeen = toasts.size
        kiosk.page(screen.window.decorView)?.let { page ->
            println("  page: " + page.data.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim().take(300))
        }
        val dir = File("target/kiosk").apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(++shot, screen.javaClass.simpleName))
        save(screen.window.decorView, dialog?.window?.decorView, file)
        println("  screenshot: ${file.path}")
    }

    private fun save(root: View, dialog: View?, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null && dialog.width > 0) {
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
