/*
 * Helpers for a percentage difference of two BigDecimals, for string ordering and equality, and
 * for reading one named value from a query string.
 */
package com.example.chemical.utils

import java.math.BigDecimal
import java.util.Locale

object BigDecimalUtils {

    /**
     * Divides the gap by the larger input, so 90 and 100 give 10 / 100 × 100, which is returned as
     * 10.00.
     */
    fun errorRate(num1: BigDecimal, num2: BigDecimal): BigDecimal {
        // 转换为double类型计算误差率
        val errorRate = Math.abs((num1.toDouble() - num2.toDouble()) / maxOf(
            num1.toDouble(), num2.toDouble())) * 100

        val res =  "%.2f".format(Locale.ROOT, errorRate)
        return BigDecimal(res)
    }

    fun compareStrings(str1: String, str2: String): Int {
        // 直接比较字符串
        return str1.compareTo(str2)
    }

    fun isEqual(str1: String, str2: String): Boolean {
        // 判断两个字符串是否相等
        return str1 == str2
    }

    fun extractParameterValue(url: String, parameterName: String): String? {
        val startIndex = url.indexOf("$parameterName=")
        if (startIndex == -1) return null

        // The value runs to the next & or to the end of the string: for a?id=5&x=1 and id this
        // returns 5.
        val endIndex = url.indexOf("&", startIndex).takeIf { it != -1 } ?: url.length
        return url.substring(startIndex + parameterName.length + 1, endIndex)
    }
}
