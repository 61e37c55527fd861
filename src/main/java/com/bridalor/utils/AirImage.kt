/*
 * Chooses which bundled picture or animation to show for the connected aircraft, keyed on one of
 * three strings read from the drone's airBaseParameters: the activation serial prefix, modelName
 * or airSelectMode. Most entry points take a nullable drone and an ImageView, return without
 * touching the view when the drone or key is missing, and otherwise decode an asset through
 * MLoadImg or hand a raw resource to Glide. The rest return a Bitmap, a Bitmap array or a raw
 * resource id so the caller decides where it goes. No state is kept between calls: each call reads
 * the current parameters afresh, so a caller must call again after the aircraft or its parameters
 * change.
 */
package com.bridalor.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alretra.drone.R
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.MLoadImg
import com.bridalor.drone.AlretraDrone

object AirImage {

    /**
     * Picks the main product picture from the first two characters of activationSN, tested with
     * startsWith in an if/else chain. Every tested prefix is a distinct two-letter string, so at
     * most one branch can match and the order of the chain does not change the result; for example
     * "AU0001" reaches only the img_main_air_h817c9 branch. A serial with any other prefix leaves
     * the ImageView showing whatever it already had.
     */
    @JvmStatic
    fun optAirSNSetMainImage(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // run is an inline function, so each bare return inside this block leaves the whole method
        // rather than just the lambda; with a null drone the block is skipped entirely and the
        // view is left as it was.
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val activationSN = airBaseParameters.activationSN
            // TextUtils.isEmpty is true for both null and "", so a serial that has not been filled
            // in yet ends the method here before any startsWith call is made on it.
            if (TextUtils.isEmpty(activationSN))
                return
            if (activationSN.isEmpty()) return
            // Each branch decodes its asset again on every call; nothing is cached, so calling
            // this repeatedly from a refresh loop repeats the decode each time.
            if (activationSN.startsWith("AP")) {//717CK
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717ck_main.imgName
                    )
                )
            } else if (activationSN.startsWith("AL")) {//817C
                airImage.setImageBitmap(MLoadImg.getImgAssets(context, AssetsPicName.h817c.imgName))
            } else if (activationSN.startsWith("AK")) {//817D
                // AK serials and BF serials (the next branch) both resolve to h817d, so two
                // different prefixes share one picture; changing the asset here alone would make
                // them differ.
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.h817d.imgName
                    )
                )
            } else if (activationSN.startsWith("BF")) {//EXO  817d
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.h817d.imgName
                    )
                )
            } else if (activationSN.startsWith("AQ")) {//717D
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.ic_717d_main.imgName
                    )
                )
            } else if (activationSN.startsWith("AU")) { //817c9
                // AU is the only prefix that selects img_main_air_h817c9; the modelName path
                // reaches the same asset only through the exact name "ZinoMini".
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.img_main_air_h817c9.imgName
                    )
                )
            } else if (activationSN.startsWith("BC")) { //717dr
                // BC selects EXO_717DR_main, the same picture the modelName path uses for the
                // whole ACEPRO R family.
                airImage.setImageBitmap(
                    MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.EXO_717DR_main.imgName
                    )
                )
            }
        }
    }

    /**
     * Sets the main product picture from airBaseParameters.modelName instead of the serial prefix.
     * Matching is exact, case-sensitive string equality, not a prefix test, so "ZinoMini" and
     * "ZinoMiniSE" are separate keys and "zinomini" matches nothing. Several names share one
     * picture: ACEPROR, ACEPRORB, ACEPRORC, ACEPRORD and ACEPROREXO all give EXO_717DR_main, and
     * ZinoMiniPro, ZinoMiniProR, ZinoMiniProRB and ZINOMINIPROREXO all give h817c. An unknown or
     * empty name leaves the view unchanged.
     */
    @JvmStatic
    fun optAirNameSetMainImage(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val modelName = airBaseParameters.modelName
            if (TextUtils.isEmpty(modelName))
                return
            // A when on a String compares with equals, and the thirteen keys are all distinct, so
            // branch order is irrelevant; with no else branch an unlisted name simply falls out of
            // the block and nothing is drawn.
            when (modelName) {
                "ZinoMiniProRB" -> {//817C
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.h817c.imgName)
                    )
                }
                "ACEPRORB" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.EXO_717DR_main.imgName)
                    )
                }
                "ACEPRORC" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.EXO_717DR_main.imgName)
                    )
                }
                "ACEPRORD" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.EXO_717DR_main.imgName)
                    )
                }
                "ZinoMiniProR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.h817c.imgName)
                    )
                }
                "ZinoMiniSE" -> { //817D
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.h817d.imgName)
                    )
                }
                "ACEPROR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.EXO_717DR_main.imgName)
                    )
                }
                "ACEPROREXO" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.EXO_717DR_main.imgName)
                    )
                }
                "ZinoMiniPro" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.h817c.imgName)
                    )
                }
                "ZinoMini" -> { //817C9
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.img_main_air_h817c9.imgName)
                    )
                }
                "ACESE" -> { //717CK
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.ic_717ck_main.imgName)
                    )
                }
                "ZINOMINIPROREXO" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.h817c.imgName)
                    )
                }
                "ACEPRO" -> {
                    // ACEPRO is the only model name mapped to ic_717d_main; the ACEPRO R variants
                    // above use the EXO_717DR picture instead.
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets
                            (context, AssetsPicName.ic_717d_main.imgName)
                    )
                }

            }
        }
    }

    /**
     * Shows the battery-installation picture for the aircraft type chosen in airSelectMode, the
     * key used by most methods here. Seven modes are recognised: H717D, H717CK, H717DR and H817C9
     * each have their own picture, H817D and H817DR share instruction_h817c, and H817CY uses
     * instruction_h817d. Any other mode, an empty mode or a null drone leaves the view untouched.
     */
    @JvmStatic
    fun optBatteryInstallationImage(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            // An empty or null airSelectMode returns before the when, so the view keeps its
            // previous image rather than being cleared.
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_717d_battery_installation.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_h817c.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_717ck_battery_installation.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.EXO_image_717DR_battery_installation.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.connect_817c9_battery.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_h817d.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_h817c.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a fixed list of seven sample bitmaps through getSampleImgAssets, without reading any
     * drone state. The order is h817c, h817d, img_main_air_h817c9, ic_717ck_main, ic_717d_main,
     * EXO_717DR_main and h817c again, so index 0 and index 6 hold the same picture. A caller that
     * indexes into the result depends on this order; inserting or removing an entry shifts every
     * later index, and the portrait and pad lists must be edited together to keep positions
     * aligned.
     */
    @JvmStatic
    fun optAirNameGetNewMainImage(
        context: Context,
        portraitOnly: Boolean,
        isTestMode: Boolean
    ): Array<Bitmap> {
        // portraitOnly chooses the plain asset names; the else branch uses the _pad variants in
        // the same order, so index i refers to the same aircraft in both layouts.
        if (portraitOnly) {
            // isTestMode selects between two lists built from the same assets in the same order,
            // so the returned contents are the same for either value.
            if (isTestMode) {
                return arrayOf(
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.EXO_717DR_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName)
                )
            } else {
                return arrayOf(
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.img_main_air_h817c9.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.EXO_717DR_main.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c.imgName)
                )
            }
        } else {
            // Pad layout: each asset name carries the _pad suffix, e.g. h817c_pad at index 0
            // instead of h817c.
            if (isTestMode) {
                return arrayOf(
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d_pad.imgName),
                    MLoadImg.getSampleImgAssets(
                        context,
                        AssetsPicName.img_main_air_h817c9_pad.imgName
                    ),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.EXO_717DR_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName)
                )
            } else {
                return arrayOf(
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817d_pad.imgName),
                    MLoadImg.getSampleImgAssets(
                        context,
                        AssetsPicName.img_main_air_h817c9_pad.imgName
                    ),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717ck_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.ic_717d_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.EXO_717DR_main_pad.imgName),
                    MLoadImg.getSampleImgAssets(context, AssetsPicName.h817c_pad.imgName)
                )
            }
        }
    }

    /**
     * Sets the firmware-update picture keyed on the exact modelName, using the same thirteen names
     * as optAirNameSetMainImage. The ACEPRO R family and ACEPROREXO give EXO_717DR_update,
     * ZinoMiniPro, ZinoMiniProR, ZinoMiniProRB and ZINOMINIPROREXO give firmware817d, ZinoMiniSE
     * gives firmware817c, ZinoMini gives update_h817c9, ACESE gives ic_717ck_update and ACEPRO
     * gives ic_717d_update. The asset chosen for a name here does not follow the name of its main
     * picture, so edit each table on its own terms.
     */
    @JvmStatic
    fun optAirNameSetAirUpdate(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val modelName = airBaseParameters.modelName
            // Returns before the when for a null or empty name, so the update picture is only ever
            // replaced by a recognised model.
            if (TextUtils.isEmpty(modelName))
                return
            when (modelName) {
                "ZinoMiniProRB" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.firmware817d.imgName
                        )
                    )
                }
                "ACEPRORB" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_update.imgName
                        )
                    )
                }
                "ACEPRORC" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_update.imgName
                        )
                    )
                }
                "ACEPRORD" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_update.imgName
                        )
                    )
                }
                "ZinoMiniProR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.firmware817d.imgName
                        )
                    )
                }
                "ZinoMiniSE" -> {//817D
                    // ZinoMiniSE, which gets h817d on the main-picture path, is mapped to
                    // firmware817c on this path.
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.firmware817c.imgName
                        )
                    )
                }
                "ACEPROR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_update.imgName
                        )
                    )
                }
                "ACEPROREXO" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_update.imgName
                        )
                    )
                }
                "ZinoMiniPro" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.firmware817d.imgName
                        )
                    )
                }
                "ZinoMini" -> { //817C9
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.update_h817c9.imgName
                        )
                    )
                }
                "ACESE" -> { //717CK
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.ic_717ck_update.imgName
                        )
                    )
                }
                "ZINOMINIPROREXO" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.firmware817d.imgName
                        )
                    )
                }
                "ACEPRO" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.ic_717d_update.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * First of six parallel step pictures, optYuntaiCalibrationImage01 to 06, each picking the
     * asset with the matching _0N suffix from airSelectMode. The table is the same in all six:
     * H717D uses image_h717d, H717CK uses image_h717ck, H717DR uses image_EXO_H717DR, H817C9 uses
     * image_h817c9, H817CY uses image_817c_c, and both H817D and H817DR use image_817c. For
     * example, mode H817DR at step 01 shows image_817c_01. A new mode has to be added to all six
     * methods or some steps will keep the previous picture.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage01(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            // No else branch: an unrecognised mode leaves whatever the previous step drew, so a
            // step sequence for an unlisted aircraft shows no change.
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_01.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_01.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_01.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_01.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_01.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_01.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_01.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Step 02 of the same table as optYuntaiCalibrationImage01; for example mode H817CY shows
     * image_817c_c_02 and mode H717D shows image_h717d_02.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage02(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_02.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_02.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_02.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_02.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_02.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_02.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_02.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Step 03 of the same per-mode table; for example mode H817C9 shows image_h817c9_03, and H817D
     * and H817DR both show image_817c_03.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage03(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_03.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_03.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_03.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_03.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_03.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_03.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_03.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Step 04 of the same per-mode table; for example mode H717DR shows image_EXO_H717DR_04.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage04(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_04.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_04.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_04.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_04.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_04.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_04.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_04.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Step 05 of the same per-mode table; for example mode H717CK shows image_h717ck_05.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage05(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_05.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_05.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_05.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_05.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_05.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_05.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_05.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Step 06, the last of the sequence; for example mode H817CY shows image_817c_c_06 and an
     * empty mode leaves the view as step 05 left it.
     */
    @JvmStatic
    fun optYuntaiCalibrationImage06(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717d_06.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_06.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h717ck_06.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_EXO_H717DR_06.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_h817c9_06.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_c_06.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.image_817c_06.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the aircraft-selection picture for a mode string passed in directly rather than read
     * from a drone, so it can be used before any aircraft is connected. It returns null for an
     * empty mode or any mode outside the seven listed, and the caller must handle that null. H817D
     * and H817DR share select_air_817c, while H817CY uses select_air_817d; for example ("H817CY",
     * portraitOnly = false) returns select_air_817d_pad.
     */
    @JvmStatic
    fun optGetSelectAirImage(
        context: Context,
        airSelectMode: String,
        portraitOnly: Boolean
    ): Bitmap? {
        // TextUtils.isEmpty guards "" here; the parameter type is non-null String, so a Kotlin
        // caller cannot pass null, though the check also covers null arriving from Java.
        if (TextUtils.isEmpty(airSelectMode))
            return null
        // portraitOnly picks the plain asset names; the else branch uses the _pad variants with
        // the same mode-to-aircraft mapping.
        if (portraitOnly) {
            when (airSelectMode) {
                "H717D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_717d.imgName
                    )
                }
                "H817D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817c.imgName
                    )
                }
                "H717CK" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_717ck.imgName
                    )
                }
                "H717DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.EXO_717DR_select_air.imgName
                    )
                }
                "H817C9" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.img_select_air_h817c9.imgName
                    )
                }
                "H817CY" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817d.imgName
                    )
                }
                "H817DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817c.imgName
                    )
                }
            }
        } else {
            // Pad table: identical keys to the portrait table, each asset with the _pad suffix.
            when (airSelectMode) {
                "H717D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_717d_pad.imgName
                    )
                }
                "H817D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817c_pad.imgName
                    )
                }
                "H717CK" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_717ck_pad.imgName
                    )
                }
                "H717DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.EXO_717DR_select_air_pad.imgName
                    )
                }
                "H817C9" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.img_select_air_h817c9_pad.imgName
                    )
                }
                "H817CY" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817d_pad.imgName
                    )
                }
                "H817DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.select_air_817c_pad.imgName
                    )
                }
            }
        }
        // Reached only when the mode matched no branch in the chosen table, since every matching
        // branch returns directly.
        return null
    }

    /**
     * 升级提示图
     */
    @JvmStatic
    fun optBzTipsPicGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // Loads an animation from a raw resource with Glide, which fetches and decodes
        // asynchronously and then binds the result to airImage, so the view updates after this
        // method returns. Only four modes have an animation: H717D, H817D, H717DR and H817DR, with
        // H817D and H817DR sharing bztips_817d. H717CK, H817C9 and H817CY fall through the when
        // and leave the view unchanged.
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    // Glide.with(context) ties the load to the context's lifecycle, so the context
                    // passed in should be the one hosting airImage.
                    Glide.with(context).load(R.raw.bztips_717d).into(airImage)
                }
                "H817D" -> {
                    Glide.with(context).load(R.raw.bztips_817d).into(airImage)
                }
                "H717DR" -> {
                    Glide.with(context).load(R.raw.bztips_exo_717dr).into(airImage)
                }
                "H817DR" -> {
                    Glide.with(context).load(R.raw.bztips_817d).into(airImage)
                }
            }
        }
    }

    /**
     * Aircraft animation for the calibration page, by selected model.
     */
    @JvmStatic
    fun optCalibrationPageAircraftGif(drone: AlretraDrone?): Int {
        // Returns a raw resource id for the calibration-page aircraft animation, never null. The
        // generic pop_calibration_page_aircraft is the fallback for a null drone, an empty mode or
        // any mode other than H717D, H717CK and H717DR; for example H817C9 returns the generic id.
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                // The empty-mode return gives the same id as the final fallback, so callers always
                // get a usable resource.
                return R.raw.pop_calibration_page_aircraft
            }
            when (airSelectMode) {
                "H717D", "H717CK" -> {
                    return R.raw.pop_calibration_page_aircraft_717d
                }
                "H717DR" -> {
                    return R.raw.pop_calibration_page_aircraft_717dr
                }
            }
        }
        // Reached when the drone is null or its mode matched no branch.
        return R.raw.pop_calibration_page_aircraft
    }

    /**
     * Sets a still bitmap decoded from assets through MLoadImg, not a Glide animation. H817D and
     * H817DR share instruction_zino_connect_two_817d, H817CY uses instruction_zino_connect_two,
     * and each 717 mode and H817C9 has its own connect picture. The bitmap-returning overload
     * below carries the same table, so a change to one should be mirrored in the other to keep
     * both call paths showing the same picture.
     */
    @JvmStatic
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.connect_717d_control.imgName
                        )
                    )
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_zino_connect_two_817d.imgName
                        )
                    )
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.connect_717ck_control.imgName
                        )
                    )
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.EXO_connect_717DR_control.imgName
                        )
                    )
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.connect_817c9_control.imgName
                        )
                    )
                }
                "H817CY" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_zino_connect_two.imgName
                        )
                    )
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context,
                            AssetsPicName.instruction_zino_connect_two_817d.imgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Same mode table as the ImageView overload, but returns the decoded bitmap instead of setting
     * it. The result is null when the drone is null, the mode is empty or the mode is not one of
     * the seven listed, so the caller must handle null.
     */
    @JvmStatic
    fun optConnectAirControlGif(context: Context, drone: AlretraDrone?): Bitmap? {
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                // Unlike the ImageView overload, the empty-mode case is reported to the caller as
                // null rather than silently leaving a view alone.
                return null
            }
            when (airSelectMode) {
                "H717D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.connect_717d_control.imgName
                    )
                }
                "H817D" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.instruction_zino_connect_two_817d.imgName
                    )
                }
                "H717CK" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.connect_717ck_control.imgName
                    )
                }
                "H717DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.EXO_connect_717DR_control.imgName
                    )
                }
                "H817C9" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.connect_817c9_control.imgName
                    )
                }
                "H817CY" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.instruction_zino_connect_two.imgName
                    )
                }
                "H817DR" -> {
                    return MLoadImg.getImgAssets(
                        context,
                        AssetsPicName.instruction_zino_connect_two_817d.imgName
                    )
                }
            }
        }
        // Also reached for a null drone, because the run block is skipped and execution continues
        // here.
        return null
    }

    /**
     * 固件更新 717D提示 OR 817D提示
     */
    @JvmStatic
    fun optFwUpdate717Gif(drone: AlretraDrone?): Int {
        // Starts from the 817d update animation and replaces it only when the drone is present,
        // its mode is non-empty and AirType.isSet717BzUpdateTips(drone) returns true. A null drone
        // or empty mode therefore gives fw_update_817d; only a true result from that check gives
        // fw_update_717d.
        var default = R.raw.fw_update_817d
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                // Returning here before the AirType check means that check is never consulted for
                // a drone whose mode is still empty.
                return default
            }
            if (AirType.isSet717BzUpdateTips(drone)) {
                default = R.raw.fw_update_717d
            }
        }
        return default
    }

    /**
     * 校准 挂打页面 校准频率示意  频率  频率指导
     */
    @JvmStatic
    fun optGrequencyGuidanceGif(context: Context, drone: AlretraDrone?, airImage: ImageView) {
        // Loads the frequency-guidance animation into the view with Glide, which binds it
        // asynchronously. H817D, H817C9 and H817DR share gif_frequency_of_guidance, while H717D,
        // H717CK and H717DR each have their own. H817CY is not listed, so for that mode, an empty
        // mode or a null drone the view is left unchanged.
        drone?.run {
            val airBaseParameters = drone.airBaseParameters
            val airSelectMode = airBaseParameters.airSelectMode
            if (TextUtils.isEmpty(airSelectMode)) {
                return
            }
            when (airSelectMode) {
                "H717D" -> {
                    Glide.with(context).load(R.raw.gif_717d_frequency_of_guidance).into(airImage)
                }
                "H817D", "H817C9", "H817DR" -> {
                    Glide.with(context).load(R.raw.gif_frequency_of_guidance).into(airImage)
                }
                "H717CK" -> {
                    Glide.with(context).load(R.raw.gif_717ck_frequency_of_guidance).
                            into(airImage)
                }
                "H717DR" -> {
                    Glide.with(context).load(R.raw.gif_717dr_frequency_of_guidance).
                            into(airImage)
                }
            }
        }
    }

    /**
     * 飞行记录  左上角飞机图标
     */
    @JvmStatic
    fun optAirRecordIcon(context: Context, airType: String?, airImage: ImageView) {
        // Sets the small aircraft icon for a flight record from a type string passed in directly,
        // not from a drone. The key set is wider than the airSelectMode tables elsewhere: besides
        // the seven usual modes it accepts H817DRB, H817DRF, H717DRB, H717DRC, H717DRD and
        // H717DRF. All H817D and H817DR variants share product_817c_min and all H717DR variants
        // share EXO_717DR_record; for example "H717DRC" gives EXO_717DR_record, while "H817X" or
        // null falls through to the default drawable.
        airType?.let {
            when (airType) {
                "H717D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.ic_717d_record.imgName
                        )
                    )
                    // Each matched branch returns immediately; without these returns execution
                    // would continue to the last line and the default drawable would overwrite the
                    // bitmap just set.
                    return
                }
                "H817C9" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.img_h817c9_record.imgName
                        )
                    )
                    return
                }
                "H817CY" -> {
                    // H817CY uses the 817d small icon, whereas H817D and every H817DR variant use
                    // the 817c one.
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.product_817d_min.imgName
                        )
                    )
                    return
                }
                "H817D" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.product_817c_min.imgName
                        )
                    )
                    return
                }
                "H817DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.product_817c_min.imgName
                        )
                    )
                    return
                }
                "H717DR" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_record.imgName
                        )
                    )
                    return
                }
                "H717CK" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.ic_717ck_record.imgName
                        )
                    )
                    return
                }
                "H817DRB" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.product_817c_min.imgName
                        )
                    )
                    return
                }
                "H817DRF" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.product_817c_min.imgName
                        )
                    )
                    return
                }
                "H717DRB" -> {
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_record.imgName
                        )
                    )
                    return
                }
                "H717DRC" -> { //ACEPRORC
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_record.imgName
                        )
                    )
                    return
                }
                "H717DRD" -> { //ACEPRORD
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_record.imgName
                        )
                    )
                    return
                }
                "H717DRF" -> { //ACEPROREXO
                    airImage.setImageBitmap(
                        MLoadImg.getImgAssets(
                            context, AssetsPicName.EXO_717DR_record.imgName
                        )
                    )
                    return
                }
            }
        }
        // Reached only when airType is null or matched no branch, so every call leaves the view
        // with some icon rather than an earlier record's picture.
        airImage.setImageResource(R.drawable.alretra_record_pic_defaul)
    }
}
