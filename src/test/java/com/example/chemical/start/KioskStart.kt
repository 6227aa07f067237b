package com.example.chemical.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.example.chemical.support.KioskRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The program's start (see README): the server stand-in on a free loopback port, the kiosk
 * setting pointed at it, then the app from its launcher activity, SplashActivity, on to the home
 * board. After each step it prints what the screen shows and keeps a screenshot in
 * target/kiosk/. Steps, one after another, from -Dkiosk.steps (separated by ';'):
 *   card:<code>    the card reader or scanner types <code> and Enter
 *   click:<id>     a tap on the view of that id on the dialog or screen now shown (e.g. click:reCla)
 *   text:<id>=<s>  types s into that field of the dialog or screen
 *   wait:<s>       lets s seconds pass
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

    @Test
    fun start() {
        println("Server stand-in: ${kiosk.server.baseUrl}")
        kiosk.launch()
        kiosk.waitUntil("the home board's cabinets") { kiosk.server.requests.any { it.contains("getCabinetBySubId") } }
        kiosk.advance(1)
        show("start")
        System.getProperty("kiosk.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val screen = kiosk.current()
            val dialog = kiosk.latestDialog()?.takeIf { it.isShowing }
            // A showing dialog's views first, then the screen's.
            fun view(name: String): View = dialog?.findViewById(id(screen, name)) ?: screen.findViewById(id(screen, name))
            when (verb) {
                "card" -> kiosk.type(screen, arg)
                "click" -> { view(arg).performClick(); kiosk.idle() }
                "text" -> arg.split('=', limit = 2).let { (name, value) -> (view(name) as android.widget.TextView).text = value }
                "wait" -> kiosk.advance(arg.toLong())
                else -> error("unknown step $step")
            }
            repeat(3) { kiosk.settle() }
            show(step)
        }
    }

    private fun id(screen: Activity, name: String) =
        screen.resources.getIdentifier(name, "id", screen.packageName).also { require(it != 0) { "no id $name" } }

    private fun show(step: String) {
        val screen = kiosk.current()
        val dialog = kiosk.latestDialog()?.takeIf { it.isShowing }
        println("== $step: ${screen.javaClass.simpleName}")
        println(kiosk.shownText(screen).joinToString(" | "))
        dialog?.window?.decorView?.let { println("  dialog: " + kiosk.shownText(it).joinToString(" | ")) }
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
