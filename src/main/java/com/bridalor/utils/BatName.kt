/*
 * Normalizes a drone's reported battery model name to one of four known names, returning an empty
 * string for a null drone, an empty name or any unknown name.
 */
package com.bridalor.utils

import android.text.TextUtils
import com.bridalor.drone.AlretraDrone

object BatName {
    @JvmStatic
    fun optBatName(drone: AlretraDrone?): String {
        if (drone == null) {
            return ""
        }
        val batModeName = drone.airBaseParameters?.batModeName
        if (TextUtils.isEmpty(batModeName)) {
            return ""
        }
        // Each case returns its own key, so the when acts as a whitelist.
        when (batModeName) {
            "Mini-DR01" -> {
                return "Mini-DR01"
            }
            "ACE-LY01" -> {
                return "ACE-LY01"
            }
            "ACE-LY02" -> {
                return "ACE-LY02"
            }
            "ACE-LY03" -> {
                return "ACE-LY03"
            }
            else -> {
                return ""
            }
        }
    }
}
