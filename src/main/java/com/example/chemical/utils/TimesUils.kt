/*
 * Small time helpers: a compact time-of-day stamp and a conversion from seconds to milliseconds.
 */
package com.example.chemical.utils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object TimesUils {
   public fun getCurrentDateTime(): String {
        val currentDateTime = LocalDateTime.now()
        // Example: 14:05:09.123 becomes "140509123". No date is included.
        return currentDateTime.format(DateTimeFormatter.ofPattern("HHmmssSSS"))
    }

    public fun secondsToMillisecondst(seconds:Int):Long{
        // The 1000L makes the multiplication happen in Long, so large second counts do not
        // overflow Int.
        return seconds * 1000L;
    }
}
