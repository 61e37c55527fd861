/*
 * Mutable holder; id starts at 0 and both strings start null.
 */
package com.alretra.drone.activities.bean

/** 一个促销活动：横幅图、活动页地址、编号 */
class PromotionalActivitiesBean {
    var id = 0
    var url: String? = null
    var bannerImg: String? = null
}
