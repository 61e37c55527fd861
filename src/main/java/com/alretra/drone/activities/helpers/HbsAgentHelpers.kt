/*
 * Answers whether a serial may be activated. getInstance turns a null country code into an empty
 * one, and an empty code always yields false.
 */
package com.alretra.drone.activities.helpers

import android.text.TextUtils

/**
 * 按所在国家/地区判断飞机能否在当地激活：地区未知（定位与区号都没有得到）时不能激活，
 * 激活页提示"不支持当地销售"。
 */
class HbsAgentHelpers private constructor(private val countryCode: String) {

    /** 返回 true 表示该 sn 可在当前地区激活 */
    fun whethertRestrictActivationForSN(sn: String): Boolean {
        return !TextUtils.isEmpty(countryCode) && sn.length >= 2
    }

    companion object {
        @JvmStatic
        fun getInstance(countryCode: String?): HbsAgentHelpers = HbsAgentHelpers(countryCode ?: "")
    }
}
