package com.dordalix.hbsdrone.alretra117S.autoPark

/**
 * 降落标志识别结果：opt_code 为 1 时 (c_x, c_y) 是标志圆心，radius 为半径（视频像素）
 */
class ParkPosition(
    @JvmField var opt_code: Int = 0,
    @JvmField var c_x: Int = 0,
    @JvmField var c_y: Int = 0,
    @JvmField var radius: Int = 0
)
