/*
 * Holds one prize record: its serial and lucky identifiers, award number, status, creation
 * timestamp and the CouponBean prize. toString prints every field.
 */
package com.alretra.drone.h717A.bean

class PrizeBean {

    //流水号
    var serial_number:String? = null

    //抽奖编号
    var lucky_id:String? = null

    //奖品编号
    var awards_id:Long = 0L

    //状态
    var status:Int = 0

    //创建时间（时间戳）
    var create_time:Long = 0

    //奖品
    var prize:CouponBean? = null

    override fun toString(): String {
        return "PrizeBean(serial_number=$serial_number, lucky_id=$lucky_id, awards_id=$awards_id, status=$status, create_time=$create_time, prize=$prize)"
    }


}
