/*
 * Converts between Calendar values and yyyy-MM-dd strings in the default locale, and compares
 * calendars by day only.
 */
package com.rc.core.util

import android.text.TextUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
   /**
    * Zeroes the time fields of both arguments in place, so the caller's calendars lose their time
    * of day. Returns 0 if either is null; otherwise the result is negative, zero or positive as
    * c1's day is before, equal to or after c2's.
    */
   fun compareToYMD(c1: Calendar?, c2: Calendar?): Int {
       if (c1 == null || c2 == null) return 0
       clearTime(c1)
       clearTime(c2)
       return c1.compareTo(c2)
    }

    private fun clearTime(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    fun formatDate(calendar: Calendar): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun parseDate(dateStr: String?): Calendar {
        return parseDate(dateStr, Calendar.getInstance())
    }

    fun parseDate(dateStr: String?, defDate: Calendar): Calendar {
        // Null or empty input, unparseable text and a null parse result all fall back to defDate.
        // The one-argument overload passes the current time as defDate.
        if (TextUtils.isEmpty(dateStr)) return defDate
        try {
            val calendar = Calendar.getInstance()
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateStr!!)
            if (date != null) {
                calendar.time = date
                return calendar
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return defDate
    }

    /**
     * transform
     *
     * @param timestamp ,a timestamp is formatted by second
     */
    fun formatTimestamp(timestamp: String?): String? {
        if (null == timestamp) return null
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val c = Calendar.getInstance()
            // The input counts seconds, so "1" becomes 1000 ms. Non-numeric text is caught and
            // gives null.
            c.timeInMillis = timestamp.toLong() * 1000
            sdf.format(c.time)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
