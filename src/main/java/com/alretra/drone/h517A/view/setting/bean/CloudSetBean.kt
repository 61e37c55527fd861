package com.alretra.drone.h517A.view.setting.bean

/**
 * 云台校准状态（随 ALRETRA_YUNTAI_CALIBRATION_BUS 事件发出）：type 为校准类型（H517Constant.GIMBAL_CAL），
 * state 0 校准中、1 成功、2 失败；校准中 progress 从 totalProgress 倒数到 0。
 */
class CloudSetBean(var type: Int = 0, var state: Float = 0f, var progress: Float = 0f, var totalProgress: Float = 0f)
