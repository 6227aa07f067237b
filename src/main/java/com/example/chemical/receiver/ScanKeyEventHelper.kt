package com.example.chemical.receiver

import android.view.KeyEvent

/**
 * Joins the key events that a keyboard-mode scanner or card reader types into one code: the
 * characters of each key press are gathered until Enter, which hands the code on.
 */
class ScanKeyEventHelper(private val onScan: (String) -> Unit) {

    private val buffer = StringBuilder()

    fun analysisKeyEvent(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN) return
        if (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (buffer.isNotEmpty()) {
                val code = buffer.toString()
                buffer.setLength(0)
                onScan(code)
            }
            return
        }
        val char = event.getUnicodeChar(event.metaState)
        if (char > 0) buffer.append(char.toChar())
    }
}
