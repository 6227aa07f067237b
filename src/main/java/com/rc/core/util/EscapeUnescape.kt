package com.rc.core.util

/**
 * Reverses JavaScript's escape(), in which the server sends MSDS pages: "%uXXXX" is one UTF-16
 * unit, "%XX" one Latin-1 character; a '%' that starts neither stays as it is; null gives "".
 */
object EscapeUnescape {

    fun unescape(src: String?): String {
        if (src == null) return ""
        val out = StringBuilder(src.length)
        var i = 0
        while (i < src.length) {
            val c = src[i]
            if (c == '%') {
                if (i + 6 <= src.length && src[i + 1] == 'u') {
                    val unit = hex(src.substring(i + 2, i + 6))
                    if (unit != null) {
                        out.append(unit.toChar())
                        i += 6
                        continue
                    }
                } else if (i + 3 <= src.length) {
                    val byte = hex(src.substring(i + 1, i + 3))
                    if (byte != null) {
                        out.append(byte.toChar())
                        i += 3
                        continue
                    }
                }
            }
            out.append(c)
            i++
        }
        return out.toString()
    }

    private fun hex(digits: String): Int? =
        if (digits.all { Character.digit(it, 16) >= 0 }) digits.toInt(16) else null
}
