package com.alretra.drone.detectionControl.v2

/**
 * 一个检测目标框：x1..y2 为检测画面（或手机画面，视调用处）坐标，ph* 为换算到手机屏幕后的坐标
 */
class TargetPositionV2 @JvmOverloads constructor(
    var x1: Int = 0,
    var y1: Int = 0,
    var x2: Int = 0,
    var y2: Int = 0,
    var time: Long = 0
) {
    /** 0 自动识别，1 用户框选，2 清除，3 创意框 */
    @JvmField
    var custom = 0
    var id = 0

    fun setCustom(custom: Int) {
        this.custom = custom
    }
    var phX1 = 0
    var phY1 = 0
    var phX2 = 0
    var phY2 = 0
    val phW: Int get() = phX2 - phX1
    val phH: Int get() = phY2 - phY1
    val phCenterX: Int get() = (phX1 + phX2) / 2
    val phCenterY: Int get() = (phY1 + phY2) / 2
}
