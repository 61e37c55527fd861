package com.alretra.drone.h717A.bean

/**
 * 直播状态事件（粘性），result 为提示文字或控制串
 */
class LiveResultBus(var result: String?)
