package com.alretra.drone.activities.helpers

import android.text.TextUtils

/**
 * 按所在国家/地区判断飞机能否在当地激活。不在销售地区的型号（sn 前两位为 sku）
 * 激活页提示"不支持当地销售"。
 */
class HbsAgentHelpers private constructor(private val countryCode: String) {

    /** 返回 true 表示该 sn 可在当前地区激活 */
    fun whethertRestrictActivationForSN(sn: String): Boolean {
        if (TextUtils.isEmpty(countryCode) || sn.length < 2) return false
        val regions = SALE_REGIONS[sn.substring(0, 2)] ?: return true
        return regions.contains(countryCode.uppercase())
    }

    companion object {
        /** 只在部分地区销售的型号：sku -> 国家/地区代码 */
        private val SALE_REGIONS = mapOf(
            "AU" to setOf("US", "CA"),
            "BC" to setOf("US", "CA")
        )

        @JvmStatic
        fun getInstance(countryCode: String?): HbsAgentHelpers = HbsAgentHelpers(countryCode ?: "")
    }
}
