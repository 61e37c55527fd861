/*
 * Keeps the getModule reply as read-only values with defaults, so a reply lacking data still gets
 * a Data of nulls and status 0.
 */
package com.alretra.drone.Communication4G.model

/**
 * 4G 模块查询（getModule）的回复：到期时间、续费 key 和状态（0 可续费）
 */
data class Module4GRenewBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: Data = Data()
) {
    data class Data(
        val expire_date: String? = null,
        val renew_key: String? = null,
        val status: Int = 0
    )
}
