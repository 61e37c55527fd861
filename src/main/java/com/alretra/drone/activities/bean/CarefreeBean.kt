/*
 * Single mutable field, kept as the server's string without parsing.
 */
package com.alretra.drone.activities.bean

/** 无忧换购买情况：上次购买时间为空表示未购买过 */
class CarefreeBean {
    var lastBuyTime: String? = null
}
