/*
 * Maps the first two characters of a serial number to a model picture or a display name.
 * obtainDevicImg picks between the phone and tablet image sets. obtainDevicCareRefresh cuts the
 * prefix itself and uses obtainDevicName to decide whether the model is known. The same six
 * prefixes appear in every lookup, so adding a model means updating both image branches, the name
 * table and the name list in obtainDevicCareRefresh. Unknown prefixes fall back to the placeholder
 * drawable or an empty name.
 */
package com.alretra.drone.equipmentManage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.alretra.drone.R
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg

object DevicInfoUtil {

    /**
     * Always returns a bitmap: a matching asset for a known prefix, otherwise the decoded
     * alretra_photo_bg drawable.
     */
    fun obtainDevicImg(context: Context, mode: String): Bitmap {
        // When the portrait_only resource flag is true, the plain assets are used. Otherwise the
        // "_pad" variants of the same six models are chosen.
        if (context.resources.getBoolean(R.bool.portrait_only)) {
            when (mode) {
                "AK" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817d.imgName)
                }

                "AL" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817c.imgName)
                }

                "AQ" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717d.imgName)
                }

                "AP" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ck.imgName)
                }

                "AU" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_h817c9.imgName)
                }
                "BC" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.EXO_717DR_select_air.imgName)
                }
                else -> {
                    // The fallback is decoded from drawable resources rather than assets.
                    return BitmapFactory.decodeResource(context.resources, R.drawable.alretra_photo_bg)
                }
            }
        } else {
            when (mode) {
                "AK" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817d_pad.imgName)
                }

                "AL" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_817c_pad.imgName)
                }

                "AQ" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717d_pad.imgName)
                }

                "AP" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.select_air_717ck_pad.imgName)
                }

                "AU" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.img_select_air_h817c9_pad.imgName)
                }
                "BC" -> {
                    return MLoadImg.getImgAssets(context, AssetsPicName.EXO_717DR_select_air_pad.imgName)
                }
                else -> {
                    return BitmapFactory.decodeResource(context.resources, R.drawable.alretra_photo_bg)
                }
            }

        }

    }

    /**
     * Matching is exact and case-sensitive, so "ak" does not match "AK".
     */
    fun obtainDevicName(context: Context,mode: String): String {
        when (mode) {
            "AK" -> {
                return "EXO Mini"
            }

            "AL" -> {
                return "EXO Mini Pro+Obstacle Avoidance"
            }

            "AQ" -> {
                return "Blackhawk 2 Pro"
            }

            "AP" -> {
                return "Blackhawk 2"
            }

            "AU" -> {
                return "EXO Mini Pro"
            }

            "BC" -> {
                return "Blackhawk 3 Pro"
            }

        }
        // Unknown prefixes give an empty string, which obtainDevicCareRefresh treats as
        // unsupported.
        return ""
    }

    fun obtainDevicCareRefresh(context: Context,sn: String): Boolean {
        var mode = ""
        // Example: "AQ1234" gives "AQ", then "Blackhawk 2 Pro", then true. "ZZ9" gives "", then
        // false. A one-character serial such as "A" skips straight to false.
        if (!TextUtils.isEmpty(sn) && sn.length >= 2) {
            mode = sn.substring(0, 2)
            // These labels must match obtainDevicName's return values character for character, or
            // a known model is reported as false.
            when (obtainDevicName(context,mode)) {
                "EXO Mini Pro+Obstacle Avoidance",
                "EXO Mini", "EXO Mini Pro", "Blackhawk 2", "Blackhawk 2 Pro", "Blackhawk 3 Pro" -> {
                    return true
                }
            }

        }
        return false
    }

}
