package com.bridalor.drone.bean

/** 中继一个信道的信号项：param_id 信道号，param_value 信号强度（当前选中的信道为 1） */
class SignalWifiItem(var param_id: Int? = null, var param_value: Int? = null)
