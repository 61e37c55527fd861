package com.bridalor.utils

import java.math.BigDecimal

/**
 * 参数计算：经纬度等浮点数按十进制相加，避免二进制误差
 */
object ParameterUtil {
    @JvmStatic
    fun addFloat(f1: Float, f2: Float): Float =
        BigDecimal.valueOf(f1.toDouble()).add(BigDecimal.valueOf(f2.toDouble())).toFloat()
}
