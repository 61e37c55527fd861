/*
 * Keeps the last 10 satellite counts in one deque shared by all callers, and flags a sharp drop
 * against their maximum.
 */
package com.alretra.drone.h517A.common

/**
 * 电机转动时监测 GPS 干扰：只看卫星数。最近 10 次采样中最好的卫星数，
 * 当前数跌到它的一半以下且少于 8 颗，视为受干扰（丢星）。
 */
object MonitorGPSStatus {
    private const val WINDOW = 10
    private val recent = ArrayDeque<Int>()

    @JvmStatic
    fun lostGPS(num: Int): Boolean {
        val best = recent.maxOrNull() ?: num
        recent.addLast(num)
        if (recent.size > WINDOW) recent.removeFirst()
        // The maximum comes from samples taken before this one; the first call compares num with
        // itself and returns false. With a best of 14, a count of 6 returns true, while 7 does not
        // because 14 is not below 14.
        return num < 8 && num * 2 < best
    }
}
