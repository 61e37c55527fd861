package com.alretra.drone.activities.bean

/** OQC / 经销商登录状态：code 1 为已登录，data 带令牌 */
class OQCIsLoginBean {
    var code = 0
    var data: Data? = null

    class Data {
        var token: String? = null
    }
}
