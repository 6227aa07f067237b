/*
 * String extensions for parsing HTML and trimming trailing decimal zeros.
 */
package com.rc.core.util

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun String?.trimEndZero(): String {
    return if (this == null) {
        ""
    } else if (-1 != indexOf('.')) {
        // Only strings with a dot are trimmed: "12.500" becomes "12.5", "3.000" becomes "3", and
        // "100" stays as is.
        trimEnd('0').trimEnd('.')
    } else this
}
