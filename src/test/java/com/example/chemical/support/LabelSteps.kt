package com.example.chemical.support

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.chemical.R
import com.example.chemical.weidith.CustomDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import java.io.File

/**
 * Steps of the label and inquiry tests: the label printer's output (the AutoReplyPrint
 * stand-in writes each label into the folder printed), taps on list rows, typing into a dialog and
 * the clock running through lock polling.
 */
class LabelSteps(private val kiosk: KioskRule, private val printed: File) {

    init {
        System.setProperty("autoreplyprint.dir", printed.path)
    }

    /** The labels printed so far, oldest first. */
    fun labels(): List<File> = printed.listFiles()?.sortedBy { it.name } ?: emptyList()

    fun waitForLabels(count: Int) = kiosk.waitUntil("$count printed labels") { labels().size == count }

    /** Types text into a field of the dialog in front and taps its button. */
    fun fill(dialog: Dialog, field: Int, text: String, button: Int) {
        dialog.findViewById<TextView>(field).text = text
        dialog.findViewById<TextView>(button).performClick()
        kiosk.idle()
    }

    /** The message of the latest result dialog (CustomDialog). */
    fun message(): String? = (kiosk.latestDialog() as? CustomDialog)?.findViewById<TextView>(R.id.msg)?.text?.toString()

}
