package com.alretra.drone.Communication4G.model

import io.agora.rtm.ErrorInfo

/**
 * RTM 事件：errorType 1 登录结果，2 发送消息出错，3 按频道名请求 token，4 连接状态变化；
 * errorInfo.errorCode 为对应的结果码/状态，loginType 1 飞机端（手机）2 遥控器端
 */
class RTMSendMessageBus(var errorType: Int, var errorInfo: ErrorInfo, var loginType: Int = 0) {
    var channelName: String? = null
}
