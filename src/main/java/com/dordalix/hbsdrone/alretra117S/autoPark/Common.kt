package com.dordalix.hbsdrone.alretra117S.autoPark

/**
 * 自动降落的共享状态
 */
object Common {
    /** 降落标志已在画面中心 */
    @JvmField
    var isParkCenter = false
}
