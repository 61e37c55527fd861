/*
 * Converts the identifiers a drone object reports into one another and into display text. The
 * selected-mode code becomes an upper-case display name, the activation serial prefix or the model
 * name becomes a short model code, and variant model names are folded into a base name. Firmware
 * strings for the relay software and the remote stick have fixed tokens rewritten before display.
 * Every method is stateless and only reads airBaseParameters, relayHeartBeat or
 * airConnectionStatus, so calls need no order. Most methods return an empty string when the drone
 * or field is missing, while the String overloads for versions return "--".
 */
package com.bridalor.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ProductBean
import com.bridalor.drone.AlretraDrone

object AirName {

    /**
     * Returns the upper-cased display name for the code held in airSelectMode. A null drone, an
     * empty code and an unrecognised code all give an empty string, so a caller cannot tell these
     * three cases apart from the result.
     */
    @JvmStatic
    fun optAirName(drone: AlretraDrone?): String {
        if (drone == null) return ""
        val airSelectMode: String = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(airSelectMode)) return ""
        return when (airSelectMode) {
            "H817D" -> "EXO Mini Pro+Obstacle Avoidance".uppercase()
            "H817DR" -> "EXO Mini Pro+".uppercase()
            "H817CY" -> "EXO Mini".uppercase()
            "H817C9" -> "EXO Mini Pro".uppercase()
            "H717DR" -> "Blackhawk 3 Pro".uppercase()
            "H717D" -> "Blackhawk 2 Pro".uppercase()
            "H717CK" -> "Blackhawk 2".uppercase()
            else -> ""
        }
    }

    /** Maps the prefix of the activation serial number to the aircraft model code. */
    @JvmStatic
    fun optAirSnName(drone: AlretraDrone?): String {
        if (drone == null) return ""
        val activationSN: String = drone.airBaseParameters.activationSN
        if (TextUtils.isEmpty(activationSN)) return ""
        // The prefixes are tested in this order with startsWith, so only the first two characters
        // decide. For example, a serial beginning "BF" returns "H817DR", and a serial whose prefix
        // is not listed returns an empty string.
        return if (activationSN?.startsWith("AP") == true) {
            "H717CK"
        } else if (activationSN?.startsWith("AL") == true) {
            "H817D"
        } else if (activationSN?.startsWith("BF") == true) {
            "H817DR"
        } else if (activationSN?.startsWith("AK") == true) {
            "H817CY"
        } else if (activationSN?.startsWith("AU") == true) {
            "H817C9"
        } else if (activationSN?.startsWith("AQ") == true) {
            "H717D"
        } else if (activationSN?.startsWith("BC") == true) {
            "H717DR"
        } else {
            ""
        }
    }

    /**
     * Matches modelName exactly and case-sensitively against a fixed table, collapsing every
     * variant of a family onto one base code. For example, "ZinoMiniProRB", "ZinoMiniProR" and
     * "ZINOMINIPROREXO" all give "H817DR", while a lower-case "zinomini" falls to the empty-string
     * default.
     */
    @JvmStatic
    fun optAirModeName(drone: AlretraDrone?): String {
        if (drone == null) return ""
        val modelName: String = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) return ""
        return when (modelName) {
            "ZinoMiniProRB" -> "H817DR"
            "ZinoMiniProR" -> "H817DR"
            "ZINOMINIPROREXO" -> "H817DR"
            "ZinoMiniSE" -> "H817CY"
            "ZinoMiniPro" -> "H817D"
            "ZinoMini" -> "H817C9"
            "ACEPRORB" -> "H717DR"
            "ACEPRORC" -> "H717DR"
            "ACEPRORD" -> "H717DR"
            "ACEPROREXO" -> "H717DR"
            "ACEPROR" -> "H717DR"
            "ACEPRO" -> "H717D"
            "ACESE" -> "H717CK"
            else -> ""
        }
    }

    /**
     * Unlike optAirModeName, each variant keeps its own product code, so "ACEPRORC" gives
     * "H717DRC" rather than "H717DR". A missing drone, an empty name or an unknown name returns
     * the fallback below instead of an empty string.
     */
    @JvmStatic
    fun optAirModeProductName(drone: AlretraDrone?, isEmpty: Boolean): String {
        // The fallback is "H817D" unless isEmpty is true, in which case it is an empty string. The
        // same fallback serves all three failure cases in this method.
        var defaultAirModel = "H817D"
        if (isEmpty) defaultAirModel = ""
        if (drone == null) return defaultAirModel
        val modelName: String = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) return defaultAirModel
        return when (modelName) {
            "ZinoMiniProRB" -> "H817DRB"
            "ZinoMiniProR" -> "H817DR"
            "ZINOMINIPROREXO" -> "H817DRF"
            "ZinoMiniSE" -> "H817CY"
            "ZinoMiniPro" -> "H817D"
            "ZinoMini" -> "H817C9"
            "ACEPRORB" -> "H717DRB"
            "ACEPRORC" -> "H717DRC"
            "ACEPRORD" -> "H717DRD"
            "ACEPROREXO" -> "H717DRF"
            "ACEPROR" -> "H717DR"
            "ACEPRO" -> "H717D"
            "ACESE" -> "H717CK"
            else -> defaultAirModel
        }
    }

    /**
     * Uses the same table as the drone overload but takes a raw name string, and its only fallback
     * is an empty string. A null name passes TextUtils.isEmpty and returns early.
     */
    @JvmStatic
    fun optAirModeProductName(airName: String?): String {
        if (TextUtils.isEmpty(airName)) return ""
        return when (airName) {
            "ZinoMiniProRB" -> "H817DRB"
            "ZinoMiniProR" -> "H817DR"
            "ZINOMINIPROREXO" -> "H817DRF"
            "ZinoMiniSE" -> "H817CY"
            "ZinoMiniPro" -> "H817D"
            "ZinoMini" -> "H817C9"
            "ACEPRORB" -> "H717DRB"
            "ACEPRORC" -> "H717DRC"
            "ACEPRORD" -> "H717DRD"
            "ACEPROREXO" -> "H717DRF"
            "ACEPROR" -> "H717DR"
            "ACEPRO" -> "H717D"
            "ACESE" -> "H717CK"
            else -> ""
        }
    }

    /** Replaces the variant model names of the Blackhawk 3 Pro with the base "ACEPROR" name. */
    @JvmStatic
    fun optDRBAirToDRAirName(drone: AlretraDrone?): String {
        if (drone == null) return ""
        var modelName: String = drone.airBaseParameters.modelName
        if (TextUtils.isEmpty(modelName)) return ""
        // The checks run in order, and only the first variant found is rewritten. Because contains
        // is used, the variant may sit inside a longer string, and only that substring changes.
        // For example, "ACEPRORD" becomes "ACEPROR", while "ACEPRO" and "ACEPROR" pass through
        // unchanged.
        modelName = if (modelName.contains("ACEPRORB")) {
            modelName.replace("ACEPRORB", "ACEPROR")
        } else if (modelName.contains("ACEPRORC")) {
            modelName.replace("ACEPRORC", "ACEPROR")
        } else if (modelName.contains("ACEPRORD")) {
            modelName.replace("ACEPRORD", "ACEPROR")
        } else if (modelName.contains("ACEPROREXO")) {
            modelName.replace("ACEPROREXO", "ACEPROR")
        } else {
            modelName
        }

        return modelName
    }

    @JvmStatic
    fun optGetSettingAirModel517a(drone: AlretraDrone?): String {
        // A value is produced only while the connection status reports a connected aircraft;
        // otherwise control falls through to the empty string at the end.
        if (drone != null && drone.airConnectionStatus?.isAirConnection!!) {
            val modelName: String = drone.airBaseParameters.modelName
            if (TextUtils.isEmpty(modelName)) return ""
            // The four variant names share one fixed display label. Any other non-empty name,
            // including the base "ACEPROR", is returned exactly as the aircraft reported it.
            return if (drone.airBaseParameters.modelName == "ACEPRORB"
                || drone.airBaseParameters.modelName == "ACEPRORC"
                || drone.airBaseParameters.modelName == "ACEPRORD"
                || drone.airBaseParameters.modelName == "ACEPROREXO"
            ) {
                "Blackhawk 3 Pro"
            } else {
                drone.airBaseParameters.modelName
            }
        }
        return ""
    }

    /**
     * Rewrites the variant token inside value when modeName contains that variant. For example,
     * modeName "ACEPRORB" with value "ACEPRORB_V1.2" replaces the "ACEPRORB" part with the fixed
     * family label. An empty modeName or value returns value untouched, and so does a modeName
     * with no listed variant.
     */
    @JvmStatic
    fun optGetSimilarModelsVersion(modeName: String, value: String): String {
        if (TextUtils.isEmpty(modeName) || TextUtils.isEmpty(value)) return value
        if (modeName.contains("ACEPRORB")) {
            return value.replace("ACEPRORB", "Blackhawk3Pro")
        } else if (modeName.contains("ACEPRORC")) {
            return value.replace("ACEPRORC", "Blackhawk3Pro")
        } else if (modeName.contains("ACEPRORD")) {
            return value.replace("ACEPRORD", "Blackhawk3Pro")
        } else if (modeName.contains("ACEPROREXO")) {
            return value.replace("ACEPROREXO", "Blackhawk3Pro")
        }

        return value
    }

    /**
     * Chooses between the test and the normal string-array resource for the model list. The flag
     * affects nothing else here.
     */
    @JvmStatic
    fun optGetAirNameArray(context: Context, isTestMode: Boolean): Array<String> {
        return if (isTestMode) {
            context.resources.getStringArray(R.array.selectModelsArrayTest)
        } else {
            context.resources.getStringArray(R.array.selectModelsArray)
        }
    }

    @JvmStatic
    fun optGetSoftwareVer(drone: AlretraDrone?): String {
        if (drone == null) return ""
        val softwareVer: String = drone.relayHeartBeat.softwareVer
        if (TextUtils.isEmpty(softwareVer)) return ""
        // The tokens are checked in order, and only the first one found is replaced. For example,
        // "HT18MY_2.1" becomes "HT018y_2.1". A null drone or an empty version returns an empty
        // string.
        return if (softwareVer?.contains("HT18MF") == true) {
            softwareVer.replace("HT18MF", "HT018f")
        } else if (softwareVer?.contains("HT18MAF") == true) {
            softwareVer.replace("HT18MAF", "Ht018f")
        } else if (softwareVer?.contains("HT018AF") == true) {
            softwareVer.replace("HT018AF", "Ht018F")
        } else if (softwareVer?.contains("HT18MY") == true) {
            softwareVer.replace("HT18MY", "HT018y")
        } else {
            // No token matched, so the heartbeat field is read again and returned unchanged.
            drone.relayHeartBeat.softwareVer
        }
    }

    /**
     * This String overload applies the same rewrite table as the drone overload. A null or empty
     * input returns the placeholder "--" instead of an empty string.
     */
    @JvmStatic
    fun optGetSoftwareVer(tempSoftwareVer: String?): String {
        var softwareVer = tempSoftwareVer
        if (softwareVer == null || TextUtils.isEmpty(softwareVer)) return "--"
        softwareVer = if (softwareVer?.contains("HT18MF") == true) {
            softwareVer.replace("HT18MF", "HT018f")
        } else if (softwareVer?.contains("HT18MAF") == true) {
            softwareVer.replace("HT18MAF", "Ht018f")
        } else if (softwareVer?.contains("HT018AF") == true) {
            softwareVer.replace("HT018AF", "Ht018F")
        } else if (softwareVer?.contains("HT18MY") == true) {
            softwareVer.replace("HT18MY", "HT018y")
        } else {
            softwareVer
        }
        return softwareVer
    }

    /**
     * Applies the same four token rewrites as optGetSoftwareVer to the remote-stick version
     * carried in relayHeartBeat. A null drone or an empty version returns an empty string.
     */
    @JvmStatic
    fun optGetRemotoStickVer(drone: AlretraDrone?): String {
        if (drone == null) return ""
        val remotoStickVer: String = drone.relayHeartBeat.remotoStickVer
        if (TextUtils.isEmpty(remotoStickVer)) return ""
        return if (remotoStickVer?.contains("HT18MF") == true) {
            remotoStickVer.replace("HT18MF", "HT018f")
        } else if (remotoStickVer?.contains("HT18MAF") == true) {
            remotoStickVer.replace("HT18MAF", "Ht018f")
        } else if (remotoStickVer?.contains("HT018AF") == true) {
            remotoStickVer.replace("HT018AF", "Ht018F")
        } else if (remotoStickVer?.contains("HT18MY") == true) {
            remotoStickVer.replace("HT18MY", "HT018y")
        } else {
            remotoStickVer
        }
    }

    /**
     * Performs the same rewrites on a raw string. As with the software-version overload, a null or
     * empty input returns "--".
     */
    @JvmStatic
    fun optGetRemotoStickVer(tempRemotoStickVer: String?): String {
        var remotoStickVer = tempRemotoStickVer
        if (remotoStickVer == null || TextUtils.isEmpty(remotoStickVer)) return "--"
        remotoStickVer = if (remotoStickVer?.contains("HT18MF") == true) {
            remotoStickVer.replace("HT18MF", "HT018f")
        } else if (remotoStickVer?.contains("HT18MAF") == true) {
            remotoStickVer.replace("HT18MAF", "Ht018f")
        } else if (remotoStickVer?.contains("HT018AF") == true) {
            remotoStickVer.replace("HT018AF", "Ht018F")
        } else if (remotoStickVer?.contains("HT18MY") == true) {
            remotoStickVer.replace("HT18MY", "HT018y")
        } else {
            remotoStickVer
        }
        return remotoStickVer
    }

    /**
     * Maps a product code to a display name that is not upper-cased. The codes include the variant
     * codes produced by optAirModeProductName; for example, "H817DRB" and "H817DRF" share one name
     * with "H817DR". A null or unrecognised code returns an empty string.
     */
    @JvmStatic
    fun optGetRecordAirName(context: Context, airtype: String?): String {
        return when (airtype) {
            "H817CY" -> "EXO Mini"
            "H817C9" -> "EXO Mini Pro"
            "H817D" -> "EXO Mini Pro+Obstacle Avoidance"
            "H817DR" -> "EXO Mini Pro+"
            "H817DRB" -> "EXO Mini Pro+"
            "H817DRF" -> "EXO Mini Pro+"
            "H717CK" -> "Blackhawk 2"
            "H717DR" -> "Blackhawk 3 Pro"
            "H717DRB" -> "Blackhawk 3 Pro"
            "H717DRC" -> "Blackhawk 3 Pro"
            "H717DRD" -> "Blackhawk 3 Pro"
            "H717DRF" -> "Blackhawk 3 Pro"
            "H717D" -> "Blackhawk 2 Pro"
            else -> {
                return ""
            }
        }
    }

    /**
     * Pairs a fixed order of seven model codes with productName by index. For example,
     * productName[5] is labelled "H717DR". The array must hold at least seven entries, or an
     * ArrayIndexOutOfBoundsException is thrown; any entries past the seventh are ignored.
     */
    @JvmStatic
    fun optGetAirProductArray(isTestMode: Boolean, productName: Array<String>): ArrayList<ProductBean> {
        val lstData = ArrayList<ProductBean>()
        if (isTestMode) {
            lstData.add(ProductBean("H817D", productName[0]))
            lstData.add(ProductBean("H817CY", productName[1]))
            lstData.add(ProductBean("H817C9", productName[2]))
            lstData.add(ProductBean("H717CK", productName[3]))
            lstData.add(ProductBean("H717D", productName[4]))
            lstData.add(ProductBean("H717DR", productName[5]))
            lstData.add(ProductBean("H817DR", productName[6]))
        } else {
            lstData.add(ProductBean("H817D", productName[0]))
            lstData.add(ProductBean("H817CY", productName[1]))
            lstData.add(ProductBean("H817C9", productName[2]))
            lstData.add(ProductBean("H717CK", productName[3]))
            lstData.add(ProductBean("H717D", productName[4]))
            lstData.add(ProductBean("H717DR", productName[5]))
            lstData.add(ProductBean("H817DR", productName[6]))
        }
        return lstData
    }

    /**
     * Writes the upper-cased display name for airSelectMode into airNameText, using the same table
     * as optAirName. An unrecognised code leaves the view's text as it was. A null drone or an
     * empty code returns before the view is touched.
     */
    @JvmStatic
    fun optAirNameText(context: Context, drone: AlretraDrone?, airNameText: TextView): Int {
        if (drone == null) return View.INVISIBLE
        val airSelectMode: String = drone.airBaseParameters.airSelectMode
        if (TextUtils.isEmpty(airSelectMode)) return View.INVISIBLE
        when (airSelectMode) {
            "H817D" -> {
                airNameText.text = "EXO Mini Pro+Obstacle Avoidance".uppercase()
            }
            "H817DR" -> {
                airNameText.text = "EXO Mini Pro+".uppercase()
            }
            "H817CY" -> {
                airNameText.text = "EXO Mini".uppercase()
            }
            "H817C9" -> {
                airNameText.text = "EXO Mini Pro".uppercase()
            }
            "H717DR" -> {
                airNameText.text = "Blackhawk 3 Pro".uppercase()
            }
            "H717D" -> {
                airNameText.text = "Blackhawk 2 Pro".uppercase()
            }
            "H717CK" -> {
                airNameText.text = "Blackhawk 2".uppercase()
            }
            else -> return View.INVISIBLE
        }
        return View.VISIBLE
    }
}
