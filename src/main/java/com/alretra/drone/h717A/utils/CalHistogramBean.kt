package com.alretra.drone.h717A.utils

/**
 * 直方图事件：isShow 为 false 时界面不刷新，histogramArray 为各亮度级的占比
 */
class CalHistogramBean(var isShow: Boolean, var histogramArray: FloatArray?)
