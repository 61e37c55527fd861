/*
 * Turns numbers and second counts into display strings. Rounding uses BigDecimal with half-up, so
 * a value rounds by its decimal digits and not through float formatting.
 */
package com.alretra.drone.alretraDrone.hutils

import java.math.BigDecimal

object CommonTools {
    @JvmStatic
    fun floatFormat_OnePoint(number: Float): String {
        return BigDecimal(number.toString()).setScale(
            1, BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    fun addFloat(f1: Float, f2: Float): Float {
        // valueOf goes through Double.toString, so the two numbers are added as decimals and then
        // turned back into a Float.
        return BigDecimal.valueOf(f1.toDouble()).add(BigDecimal.valueOf(f2.toDouble())).toFloat()
    }

    @JvmStatic
    fun floatDouble_OnePoint(number: Double): String {
        return BigDecimal.valueOf(number).setScale(
            1, BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    @JvmStatic
    fun floatDouble_OnePoint(number: Double, size: Int): String {
        // size sets how many decimals are kept: 1.25 with size 1 gives "1.3", because half-up
        // rounds the 5 upward.
        return BigDecimal.valueOf(number).setScale(
            size, BigDecimal.ROUND_HALF_UP
        ).toString()
    }

    @JvmStatic
    fun secToMinuteSecond(secondTotal: Int): String {
        // Zero or negative totals give "00:00" rather than a negative time.
        if (secondTotal <= 0) return "00:00"
        // Minutes have no cap at 59: 3725 gives 62 minutes and 5 seconds, shown as "62:05".
        val minute = secondTotal / 60
        var minuteStr = java.lang.String.valueOf(minute)
        if (minute < 10) minuteStr = "0$minute"
        val second = secondTotal % 60
        var secondStr = java.lang.String.valueOf(second)
        if (second < 10) secondStr = "0$second"
        return "$minuteStr:$secondStr"
    }
}
