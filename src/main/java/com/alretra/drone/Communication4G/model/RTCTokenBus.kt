package com.alretra.drone.Communication4G.model

/**
 * 请求 RTC token 的事件：code 1 按 sn 请求并上传给飞机，code 2 按当前飞机 SN 上传
 */
class RTCTokenBus(var code: Int) {
    var sn: String? = null
}
