package com.example.chemical.utils

import com.rc.core.log.RcLog
import java.math.BigDecimal
import java.math.RoundingMode

object ConversionUtils {

    /**
     * Converts grams to milliliters.
     *
     * @param grams The value in grams.
     * @param density The density of the substance (g/mL).
     * @return The value in milliliters.
     */

    fun gramsToMilliliters(grams: BigDecimal, density: BigDecimal): BigDecimal {
        RcLog.info("=========小数位"+grams+"   "+density)
        // The result keeps the scale of grams, with two decimals at least: 10.0 g at 0.79 g/mL
        // gives 12.66, 1 g at 1.5 g/mL 0.67. A zero density throws ArithmeticException.
        return grams.divide(density, maxOf(grams.scale(), 2), RoundingMode.HALF_UP)
    }
}
