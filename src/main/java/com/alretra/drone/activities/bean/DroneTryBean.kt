/*
 * Mutable holder; both values are kept as unparsed strings, starting null.
 */
package com.alretra.drone.activities.bean

/** 体验机订单：description 为状态码文本，addtime 为下单时间 */
class DroneTryBean {
    var description: String? = null
    var addtime: String? = null
}
