/*
 * Plain data holder with no logic; status starts false.
 */
package com.alretra.drone.equipmentManage.bean

/** 一条异常（炸机/维修/使用）记录：时间、账号、描述；status 为本地标记（已提交过飞行记录） */
class AbnormalBean {
    var addtime: String? = null
    var email: String? = null
    var description: String? = null
    var status = false
}
