/*
 * Plain reply holder with no logic; every field starts null until set.
 */
package com.alretra.drone.equipmentManage.bean

/** 设备异常记录查询的应答数据 */
class AbnormalList {
    var active_date: String? = null
    var crash: List<AbnormalBean>? = null
    var repairs: List<AbnormalBean>? = null
    var flylog_lasttime_submit: AbnormalBean? = null
    var lastusemsg: AbnormalBean? = null
    var lastflytimemsg: AbnormalBean? = null
}
