/*
 * Sets an ImageView's bitmap to the picture of the remote controller paired with a drone, loaded
 * from app assets through MLoadImg using an AssetsPicName entry's image name. The remote model in
 * the relay heartbeat picks the branch, and for two remote models the aircraft's selected mode
 * then refines the choice. An empty remote name, an unknown remote model or an unlisted aircraft
 * mode leaves the view unchanged, so it keeps whatever image it already showed.
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg
import com.bridalor.drone.AlretraDrone

object RemoteImage {

    @JvmStatic
    fun optRemoteImage(context: Context, drone: AlretraDrone?, typeImg: ImageView) {
        // The remote model comes from the relay heartbeat, not from the aircraft parameters used
        // for the mode checks below.
        val remoteName = drone?.relayHeartBeat?.h501m_modelName ?: return
        if (TextUtils.isEmpty(remoteName)) {
            return
        }
        // Matching is exact and case-sensitive, so for example "ht018f" falls to the empty else
        // branch and sets nothing.
        when (remoteName) {
            "HT018F" -> {
                // For this remote the picture depends on the aircraft mode: H717CK, H717D, H717DR
                // and H817C9 each have their own asset, while H817D and H817DR share
                // firmware817drock. Any other mode, including a null airSelectMode, sets nothing.
                if ("H717CK" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_717ck_control.imgName
                        )
                    )
                } else if ("H717D" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_717d_control.imgName
                        )
                    )
                } else if ("H717DR" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.EXO_update_717DR_control.imgName
                        )
                    )
                } else if ("H817D" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.firmware817drock.imgName
                        )
                    )
                } else if ("H817DR" == drone.airBaseParameters?.airSelectMode) {
                    // Same asset as the H817D branch above.
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.firmware817drock.imgName
                        )
                        
                    )
                } else if ("H817C9" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_h817c9_control.imgName
                        )
                    )
                }
            }
            "HT18MY" -> {
                // This remote always shows firmware817cdrock whatever the aircraft mode.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.firmware817cdrock.imgName
                    )
                )
                
            }
            "HT18MF" -> {
                // Same mode-to-asset table as the HT018F branch, so a change to one branch needs
                // the matching change here to keep the two remotes showing the same pictures.
                if ("H717CK" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_717ck_control.imgName
                        )
                    )
                } else if ("H717D" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_717d_control.imgName
                        )
                    )
                } else if ("H717DR" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.EXO_update_717DR_control.imgName
                        )
                    )
                } else if ("H817D" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.firmware817drock.imgName
                        )
                    )
                } else if ("H817DR" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.firmware817drock.imgName
                        )
                    )
                } else if ("H817C9" == drone.airBaseParameters?.airSelectMode) {
                    typeImg.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.update_h817c9_control.imgName
                        )
                        
                    )
                }
                
            }
            "HT16MY" -> {
                // HT16MY, HT16MYC and HT18MAF all show update_717d_control without checking the
                // aircraft mode; it is the same asset the mode-aware branches use for H717D.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717d_control.imgName
                    )
                )
                
            }
            "HT16MYC" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717d_control.imgName
                    )
                )
            }
            "HT18MAF" -> {
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.update_717d_control.imgName
                    )
                )
                
            }
            "HT018AF" -> {
                // HT018AF uses its own image_upgrade_page_control asset, independent of the
                // aircraft mode.
                typeImg.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.image_upgrade_page_control.imgName
                    )
                )
                
            }
            else -> {
                
            }
        }
    }
}
