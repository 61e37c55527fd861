/*
 * Holds a prize's discount_id, which stays 0 until set, and renders it in toString.
 */
package com.alretra.drone.h717A.bean

/**
 * 抽奖奖品（优惠券），discount_id 决定结果图片
 */
class CouponBean {
    //优惠券编号
    var discount_id: Int = 0

    override fun toString(): String {
        return "CouponBean(discount_id=$discount_id)"
    }
}
