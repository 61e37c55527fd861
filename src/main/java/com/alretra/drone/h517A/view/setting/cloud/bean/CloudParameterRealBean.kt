package com.alretra.drone.h517A.view.setting.cloud.bean

/**
 * 云台一个轴（横滚、俯仰、航向）当前的 PID 参数及限幅。
 */
class CloudParameterRealBean(var p: Float = 0f, var i: Float = 0f, var d: Float = 0f, var limit: Float = 0f)
