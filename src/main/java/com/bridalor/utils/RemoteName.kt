/*
 * Normalizes remote controller model names: two lookups accept only the seven known remote models
 * and map anything else to a fallback, while a third translates a few differently cased product
 * names to the canonical model names and passes the rest through unchanged.
 */
package com.bridalor.utils

import android.text.TextUtils
import com.bridalor.drone.AlretraDrone

object RemoteName {
    @JvmStatic
    fun optRemoteName(drone: AlretraDrone?, isEmpty: Boolean): String {
        // isEmpty chooses the fallback: true gives an empty string, false gives HT018F, returned
        // for a null drone, an empty name or an unknown model.
        val defaultModel = if (isEmpty) {
            ""
        } else {
            "HT018F"
        }
        if (drone == null) {
            return defaultModel
        }
        val remoteName = drone.relayHeartBeat?.h501m_modelName
        if (TextUtils.isEmpty(remoteName)) {
            return defaultModel
        }
        when (remoteName) {
            "HT018F" -> {
                return "HT018F"
            }
            "HT18MF" -> {
                return "HT18MF"
            }
            "HT018AF" -> {
                return "HT018AF"
            }
            "HT18MAF" -> {
                return "HT18MAF"
            }
            "HT16MY" -> {
                return "HT16MY"
            }
            "HT18MY" -> {
                return "HT18MY"
            }
            "HT16MYC" -> {
                return "HT16MYC"
            }
        }
        return defaultModel
    }
    
    
    @JvmStatic
    fun optRemoteName(remoteName: String?): String {
        // Same whitelist as the drone overload, but the fallback is always an empty string, so a
        // null, empty or unknown name returns it.
        if (TextUtils.isEmpty(remoteName)) {
            return ""
        }
        when (remoteName) {
            "HT018F" -> {
                return "HT018F"
            }
            "HT18MF" -> {
                return "HT18MF"
            }
            "HT018AF" -> {
                return "HT018AF"
            }
            "HT18MAF" -> {
                return "HT18MAF"
            }
            "HT16MY" -> {
                return "HT16MY"
            }
            "HT18MY" -> {
                return "HT18MY"
            }
            "HT16MYC" -> {
                return "HT16MYC"
            }
        }
        return ""
    }
    
    @JvmStatic
    fun optRemoteProductNameText(remoteProductName: String): String {
        // Matching is exact and case-sensitive: "Ht018F" becomes HT018AF and "HT018y" becomes
        // HT18MY, while "HT018F" is not listed and comes back as it is.
        when (remoteProductName) {
            "Ht018F" -> {
                return "HT018AF"
                
            }
            "Ht018f" -> {
                return "HT18MAF"
                
            }
            "HT018f" -> {
                return "HT18MF"
            }
            "HT018y" -> {
                return "HT18MY"
            }else ->{
                return remoteProductName
            }
        }
    }
}
