package com.alretra.drone.h517A.common

/**
 * 飞行中的 GPS 干扰判断（只看卫星数）：最近 10 次采样里卫星数骤降 5 颗以上，或少于 6 颗，视为受干扰。
 */
object MonitorGPSStatus {
    private const val WINDOW = 10
    private const val MIN_SATELLITES = 6
    private const val MAX_DROP = 5
    private val samples = ArrayDeque<Int>()

    @JvmStatic
    fun lostGPS(num: Int): Boolean {
        samples.addLast(num)
        if (samples.size > WINDOW) samples.removeFirst()
        val max = samples.maxOrNull() ?: num
        return num < MIN_SATELLITES || max - num >= MAX_DROP
    }
}
