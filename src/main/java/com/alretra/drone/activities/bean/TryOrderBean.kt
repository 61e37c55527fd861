/*
 * Plain holder with nullable string fields, all null until set.
 */
package com.alretra.drone.activities.bean

/** 体验机尾款订单：币种、金额、机身 SN、支付地址 */
class TryOrderBean {
    var currency: String? = null
    var total: String? = null
    var serial_number: String? = null
    var payUrl: String? = null
}
