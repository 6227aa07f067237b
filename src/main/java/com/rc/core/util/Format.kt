/*
 * Formats date strings, timestamps and numbers for display, giving empty text when the input
 * cannot be parsed.
 */
package com.rc.core.util

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Format {

    /**
     * @param zonedDateTime ，UTC 2019-11-06T15:31:49.117+00:00
     */
    fun formatZonedDateTime(zonedDateTime: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Expects milliseconds and an X offset such as +00:00. Any parse failure yields an empty
        // string.
        val sdf_ = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSX", Locale.getDefault())
        val date: Date? = try {
            sdf_.parse(zonedDateTime)
        } catch (e: Exception) {
            null
        }
        return formatDate(date, pattern)
    }


    fun formatTimestamp(dateLong: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val date: Date? = try {
            // Unlike DateUtils.formatTimestamp, this reads the value as milliseconds.
            dateLong?.let { Date(it.toLong()) }
        } catch (e: Exception) {
            null
        }
        return formatDate(date, pattern)
    }

    fun formatDate(date: Date?, pattern: String = "yyyy-MM-dd"): String {
        if (date == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date) ?: ""
    }

    fun formatFractionDigits(value:Float?,fd:Int = 2):String {
        if (value == null) {
            return "0.00"
        }
        // Default-locale format with up to fd fraction digits and no minimum, so 3.14159 gives
        // "3.14" and 2.0 gives "2".
        val nf = NumberFormat.getNumberInstance()
        nf.maximumFractionDigits = fd
        return nf.format(value)
    }

}
