package com.alretra.drone.Communication4G.model

/**
 * 4G 直播 RTC/RTM token 接口的返回：code 为 100 时 data 即 token
 */
class GetTokenBean {
    var code: Int = 0
    var msg: String? = null
    var data: String? = null
}
