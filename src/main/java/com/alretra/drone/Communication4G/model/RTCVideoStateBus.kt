package com.alretra.drone.Communication4G.model

/**
 * RTC 视频通道的状态回调：type 区分回调种类（2 为连接状态），state/reason 为 SDK 给出的值
 */
class RTCVideoStateBus(var type: Int, var state: Int, var reason: Int)
