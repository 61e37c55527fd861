/*
 * Mutable holder whose prices are kept as strings; every field starts null.
 */
package com.alretra.drone.activities.bean

/**
 * 体验机（按 SN 查询的商品）：定金价、尾款、币种，以及已下的体验机订单
 */
class AirCarefreeBean {
    var currency_type: String? = null
    var carefree_price: String? = null
    var balance: String? = null
    var droneTry: DroneTryBean? = null
}
