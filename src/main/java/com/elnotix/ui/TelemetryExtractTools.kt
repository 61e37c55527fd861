/*
 * Shared constants for the replay screen; decimalFormat prints one decimal place, for example
 * 3.14159 as "3.1".
 */
package com.elnotix.ui

import java.text.DecimalFormat

/**
 * 回放页用到的常量：倍速键、相机写卡速率（MB/s）与数值格式。
 */
object TelemetryExtractTools {
    /** 秒与毫秒的换算 */
    const val multiplier = 1000

    /** 副相机写卡数率 */
    const val VICE_CAM_SPEED = 10

    /** 主相机写卡数率 */
    const val MAIN_CAM_SPEED = 30

    const val SPEED_16X = "16X"

    @JvmField
    val decimalFormat = DecimalFormat("0.0")
}
