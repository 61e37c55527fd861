package com.alretra.drone.h717A.bean

/**
 * 识别调试信息：交给 handler 的两行日志（转换前后的框、发送的坐标）
 */
class HandlerResult(var result_a: String?, var result_b: String?)
