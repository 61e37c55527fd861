/*
 * Single mutable field; data starts as null rather than an empty list.
 */
package com.alretra.drone.activities.bean

/** 促销活动查询的应答：data 为当前的活动列表 */
class PromotingEventBean {
    var data: List<PromotionalActivitiesBean>? = null
}
