/*
 * Maps a drone's reported battery model, and failing that its aircraft model, to a drawable
 * resource ID for the battery picture; a null drone or unmatched names yield the default drawable.
 */
package com.bridalor.utils

import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone

object BatImage {

    /**
     * Picks the battery image by battery model first, then by aircraft model.
     */
    @JvmStatic
    fun getBatteryPicture(drone: AlretraDrone?): Int {


        // Default picture, kept when the drone or its parameters are null, because the safe calls
        // then make every comparison false.
        var batteryPic = R.drawable.update_817_dc

        if (drone?.airBaseParameters?.batModeName == "Mini-DR01") {
            batteryPic = R.drawable.update_817_dc
        } else if (drone?.airBaseParameters?.batModeName == "ACE-LY01" || drone?.airBaseParameters?.batModeName == "ACE-LY02" || drone?.airBaseParameters?.batModeName == "ACE-LY03") {
            batteryPic = R.drawable.update_717ly_dc
        
        } else {
            // The aircraft model is checked only when the battery model matches neither group
            // above.
            if ((drone?.airBaseParameters?.modelName == "ACESE") || (drone?.airBaseParameters?.modelName == "ACEPRO") || (drone?.airBaseParameters?.modelName == "ACEPROR")) {
                batteryPic = R.drawable.update_717_dc
            }
        }

        return batteryPic
    }
}
