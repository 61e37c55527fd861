/*
 * The activity page url sits at other.activity.url, and either level may be null, so each step
 * needs a check.
 */
package com.alretra.drone.activities.bean

/** canBuyCarefree 的完整应答；other 带无忧换活动及其横幅图 */
class CanBuyCareFreeBean {
    var code = 0
    var other: Other? = null

    class Other {
        var activity: Activity? = null
        var activity_banner: String? = null
    }

    /** 无忧换活动页 */
    class Activity {
        var url: String? = null
    }
}
