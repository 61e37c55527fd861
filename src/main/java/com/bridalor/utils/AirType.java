/*
 * Classifies a connected drone by two strings it reports: the air select mode, a short type code
 * such as H817D, and the model name, an official name string. Nearly every method follows one
 * pattern. It returns false for a null drone, reads one string from drone.airBaseParameters,
 * returns false when that string is null or empty, then tests it with exact equals against a fixed
 * set of constants. Each method therefore answers whether a feature, protocol or series applies to
 * the current aircraft. The methods share no state beyond these constants and the two code maps
 * filled once in the static block, so they can be called in any order.
 */
package com.bridalor.utils;

import android.text.TextUtils;

import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.H717CameraParamenter;

import java.util.HashMap;
import java.util.Map;

/**
 * the air type of plane
 */
public class AirType {

    /**
     * Type codes compared against getAirSelectMode(). Only these seven appear in the
     * air-select-mode checks and in the code maps below. Variant codes such as H717DRB or H817DRF
     * are never compared against the mode in this class.
     */
    public static final String H717D = "H717D";
    public static final String H817D = "H817D";
    public static final String H817CY = "H817CY";
    public static final String H817C9 = "H817C9";
    public static final String H717DR = "H717DR";
    public static final String H817DR = "H817DR";
    public static final String H717CK = "H717CK";

    /**
     * Version-name strings, several sharing one value: H817DRVersionsName, H817DRFVersionsName and
     * H817DRBVersionsName are identical, and so are the H717DR* version names. An equals test
     * against one of them also matches the others, so such a match cannot tell those variants
     * apart.
     */
    public static final String H817DVersionsName = "EXOMiniPro+";
    public static final String H817CYVersionsName = "EXOMini";
    public static final String H817C9VersionsName = "EXOMiniPro";
    public static final String H717DVersionsName = "Blackhawk2Pro";
    public static final String H717CVersionsName = "Blackhawk2";
    public static final String Blackhawk2 = "Blackhawk 2";
    public static final String Blackhawk2Pro = "Blackhawk 2 Pro";
    public static final String Blackhawk3Pro = "Blackhawk 3 Pro";
    public static final String EXOMiniPro_ObstacleAvoidance = "EXO Mini Pro+Obstacle Avoidance";
    public static final String H817DRVersionsName = "NEWEXOMiniPro+";
    /**
     * Official model names, matched against getModelName() rather than the air select mode. The
     * official-name checks and isCleanAirUpdatePlaneType read this group.
     */
    public static final String H817DRFOfficialName = "ZINOMINIPROREXO";
    public static final String H817DRFVersionsName = "NEWEXOMiniPro+";
    public static final String H817DRB = "H817DRB";
    public static final String H817DRBOfficialName = "ZinoMiniProRB";
    public static final String H817DRBVersionsName = "NEWEXOMiniPro+";
    public static final String H817DRF = "H817DRF";
    public static final String H817DROfficialName = "ZinoMiniProR";
    public static final String H717DRD = "H717DRD";
    public static final String H717DRDOfficialName = "ACEPRORD";
    public static final String H717DRDVersionsName = "Blackhawk3Pro";
    public static final String H717DRC = "H717DRC";
    public static final String H717DRCOfficialName = "ACEPRORC";
    public static final String H717DRCVersionsName = "Blackhawk3Pro";
    public static final String H717DRF = "H717DRF";
    public static final String H717DRFOfficialName = "ACEPROREXO";
    public static final String H717DRFVersionsName = "Blackhawk3Pro";
    public static final String H717DRB = "H717DRB";
    public static final String H717DRVersionsName = "Blackhawk3Pro";
    public static final String H717DRBOfficialName = "ACEPRORB";
    public static final String H717DRBVersionsName = "Blackhawk3Pro";

    /**
     * Official names for the base models. H717COfficialName has no matching type code here; the
     * model-name check for it works on its own, without any H717C constant.
     */
    public static final String H817DOfficialName = "ZinoMiniPro";
    public static final String H817CYOfficialName = "ZinoMiniSE";
    public static final String H817C9OfficialName = "ZinoMini";
    public static final String H717DOfficialName = "ACEPRO";
    public static final String H717COfficialName = "ACESE";
    public static final String H717DROfficialName = "ACEPROR";

    public static final String Mini_DR01 = "Mini-DR01";
    public static final String HT18MFOfficialName = "HT18MF";
    public static final String HT18MAFOfficialName = "HT18MAF";
    public static final String HT018FOfficialName = "HT018F";
    public static final String HT018AFOfficialName = "HT018AF";
    public static final String HT18MYOfficialName = "HT18MY";
    public static final String HT16MYOfficialName = "HT16MY";
    public static final String HT16MYCOfficialName = "HT16MYC";

    /**
     * Display-name constants. All five DEVICE_H717DR* entries hold one value and all three
     * DEVICE_H817DR* entries another. DEVICE_717D and DEVICE_817D repeat the values of earlier
     * constants, so mapping back from a display string to a single type is ambiguous.
     */
    public static final String EXOMiniPro = "EXO Mini Pro";
    public static final String EXOMini = "EXO Mini";
    public static final String EXO2 = "EXO2";
    public static final String DEVICE_717D = "Blackhawk 2 Pro";
    public static final String DEVICE_817D = "EXO Mini Pro+Obstacle Avoidance";
    public static final String DEVICE_H717DR = "Blackhawk 3 Pro";
    public static final String DEVICE_H717DRF = "Blackhawk 3 Pro";
    public static final String DEVICE_H717DRB = "Blackhawk 3 Pro";
    public static final String DEVICE_H717DRD = "Blackhawk 3 Pro";
    public static final String DEVICE_H717DRC = "Blackhawk 3 Pro";
    public static final String DEVICE_H817DRB = "EXO Mini Pro+";
    public static final String DEVICE_H817DRF = "EXO Mini Pro+";
    public static final String DEVICE_H817DR = "EXO Mini Pro+";
    public static final String DEVICE_817C9 = "EXO Mini Pro";
    public static final String DEVICE_817C = "EXO Mini";
    public static final String DEVICE_717CK = "Blackhawk 2";

    public static final String ACE_LY01 = "ACE-LY01";
    public static final String ACE_LY02 = "ACE-LY02";
    public static final String ACE_LY03 = "ACE-LY03";

    //code or plane
    public static Map<String, String> CODE2PLANE = new HashMap<>();
    /**
     * Reverse of CODE2PLANE. Both are public, non-final, mutable HashMaps filled once when the
     * class loads. Any caller that puts, removes or reassigns them changes the lookup for the
     * whole process and can break the pairing between the two maps.
     */
    public static Map<String, String> PLANE2CODE = new HashMap<>();

    static {
        // Seven code-to-type pairs, in step with the reverse entries below. For example,
        // CODE2PLANE.get("15") gives H717D. Codes not listed, such as "14", make get return null,
        // so callers must handle a missing type.
        CODE2PLANE.put("10", H817D);
        CODE2PLANE.put("11", H817CY);
        CODE2PLANE.put("12", H817C9);
        CODE2PLANE.put("13", H717CK);
        CODE2PLANE.put("15", H717D);
        CODE2PLANE.put("19", H717DR);
        CODE2PLANE.put("20", H817DR);

        // Each entry here mirrors one above. PLANE2CODE.get(H717D) gives "15", which CODE2PLANE
        // turns back into H717D. Adding a type to one map but not the other makes such a round
        // trip fail.
        PLANE2CODE.put(H817D, "10");
        PLANE2CODE.put(H817CY, "11");
        PLANE2CODE.put(H817C9, "12");
        PLANE2CODE.put(H717CK, "13");
        PLANE2CODE.put(H717D, "15");
        PLANE2CODE.put(H717DR, "19");
        PLANE2CODE.put(H817DR, "20");
    }


    /**
     * the air type is H817D
     *
     * @return true the air type is H817D
     */
    public static boolean isH817DAir(AlretraDrone drone) {
        // The null-drone guard runs before any dereference. airBaseParameters itself is read
        // without a check, so it must already be set on any drone passed in; the same holds for
        // every method below that reads it.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        // TextUtils.isEmpty counts both null and "" as empty, so a drone that has not yet reported
        // its mode gives false. The following equals is exact and case-sensitive: "h817d" or
        // "H817D " also gives false.
        if (TextUtils.isEmpty(airType)) return false;
        if (H817D.equals(airType)) return true;
        return false;
    }

    /**
     * the air type is H817DR
     *
     * @return true the air type is H817DR
     */
    public static boolean isH817DRAir(AlretraDrone drone) {
        // Only the exact H817DR code matches. H817DRB and H817DRF drones would have to report
        // H817DR as their mode to pass here, since no mode check in this class names those
        // variants.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H817DR.equals(airType)) return true;
        return false;
    }

    /**
     * the air type is H817CY,this plane is "SE"
     *
     * @return true the air type is H817CY,
     */
    public static boolean isH817CYAir(AlretraDrone drone) {
        // Same guards, true only for the exact H817CY code. Several sets below exclude H817CY, for
        // example isUse501MProtocolV2 and isHT018FPlaneType.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H817CY.equals(airType)) return true;
        return false;
    }

    /**
     * the air type is H817C9
     *
     * @return true the air type is H817C9
     */
    public static boolean isH817C9Air(AlretraDrone drone) {
        // True only for H817C9. isCalibrationRootPlaneType pairs this code with H817CY, while most
        // camera checks pair it with H817D.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H817C9.equals(airType)) return true;
        return false;
    }

    /**
     * the air type is H717CK
     *
     * @return true the air type is H717CK
     */
    public static boolean isH717CKAir(AlretraDrone drone) {
        // True only for H717CK. isCantainPW1002VerPlaneType tests exactly this one code as well,
        // so the two return the same answer for every drone.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H717CK.equals(airType)) return true;
        return false;
    }

    /**
     * the air type is H717D
     *
     * @return true the air type is H717D
     */
    public static boolean isH717DAir(AlretraDrone drone) {
        // True only for H717D. H717DR is a separate code and does not match here; use
        // is717SeriesPlaneType to cover the whole 717 set.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H717D.equals(airType)) return true;
        return false;
    }

    /**
     * judge plane type, distinguish 817DR and 717DR plane
     *
     * @param drone drone
     * @return true 817DR 717DR plane
     */
    public static boolean is817DRor717DRPlaneType(AlretraDrone drone) {
        // Returns true for H817DR or H717DR. The same two-code set is also tested by
        // isTrackContrastHW, isAfterH717DRAir, isCarryRIDAir, isSupportedBatteryUpgrade,
        // isResetCameraParameters, is817DRAfterPlaneType and isSurroundTypePlaneType. Each keeps
        // its own copy of the list, so editing one leaves the others unchanged.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817DR.equals(airType) || H717DR.equals(airType) ? true : false;
    }

    /**
     * judge whether plane is H717DR
     *
     * @param drone drone
     * @return true plane is H717DR
     */
    public static boolean isH717DRAir(AlretraDrone drone) {
        // Exact H717DR match. isBatteryUpdatePlaneType and the other single-code H717DR checks
        // further down give the same result.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        if (H717DR.equals(airType)) return true;
        return false;
    }

    /**
     * check hw tracking contrast
     */
    public static boolean isTrackContrastHW(AlretraDrone drone) {
        // Same two-code set as is817DRor717DRPlaneType, written as a single || expression whose
        // result the ternary passes through unchanged.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817DR.equals(airType) || H717DR.equals(airType) ? true : false;
    }

    /**
     * judge whether is after 717DR air or not
     */
    public static boolean isAfterH717DRAir(AlretraDrone drone) {
        // A nested ternary a ? true : b ? true : false is evaluated left to right and stops at the
        // first matching code, so it equals a || b. Here H717DR is tested first, then H817DR.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717DR.equals(airType) ? true : H817DR.equals(airType) ? true : false;
    }

    /**
     * judge the plane which have RID
     * note: H717DR, H817DR carry
     */
    public static boolean isCarryRIDAir(AlretraDrone drone) {
        // Same H717DR/H817DR test as isAfterH717DRAir. The order of the two equals calls does not
        // change the result, only which comparison runs first.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717DR.equals(airType) ? true : H817DR.equals(airType) ? true : false;
    }

    /**
     * H817D is ZinoMiniPro
     */
    public static boolean isH817DOfficialAir(AlretraDrone drone) {
        // Unlike the mode checks, this reads getModelName(). A drone reporting mode H817D but no
        // model name returns false here.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H817DOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H817DR is ZinoMiniProR
     */
    public static boolean isH817DROfficialAir(AlretraDrone drone) {
        // Compares the model name with H817DROfficialName. This constant is distinct from
        // H817DRFOfficialName and H817DRBOfficialName, so those variant names do not match.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();
        if (TextUtils.isEmpty(modelName)) return false;
        if (H817DROfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H817CY is ZinoMiniSE
     */
    public static boolean isH817CYOfficialAir(AlretraDrone drone) {
        // Model-name test for H817CYOfficialName. The model name and the air select mode are read
        // independently, so this result need not agree with isH817CYAir for the same drone.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H817CYOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H817C9 is ZinoMini
     */
    public static boolean isH817C9OfficialAir(AlretraDrone drone) {
        // Exact match on H817C9OfficialName. Null or empty names were already rejected by the
        // guard above.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H817C9OfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717C is ACESE
     */
    public static boolean isH717COfficialAir(AlretraDrone drone) {
        // Matches H717COfficialName, the only check in this class tied to that name besides
        // isCleanAirUpdatePlaneType.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717COfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717D is ACEPRO
     */
    public static boolean isH717DOfficialAir(AlretraDrone drone) {
        // Matches H717DOfficialName exactly. The longer H717DR* official names are different
        // strings and do not match.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717DR is ACEPROR
     */
    public static boolean isH717DRCOfficialAir(AlretraDrone drone) {
        // Although the method name contains DRC, this compares against H717DROfficialName.
        // isH717DRCCOfficialAir is the check that uses H717DRCOfficialName.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DROfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717DRB is ACEPRORB
     */
    public static boolean isH717DRBCOfficialAir(AlretraDrone drone) {
        // Matches H717DRBOfficialName only. The extra C in the method name does not change which
        // constant is used.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DRBOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717DRC is ACEPRORC
     */
    public static boolean isH717DRCCOfficialAir(AlretraDrone drone) {
        // Matches H717DRCOfficialName only, which differs from the H717DROfficialName used by
        // isH717DRCOfficialAir.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DRCOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717DRD is ACEPRORD
     */
    public static boolean isH717DRDCOfficialAir(AlretraDrone drone) {
        // Matches H717DRDOfficialName only.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DRDOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * H717DRF is ACEPROREXO
     */
    public static boolean isH717DRFCOfficialAir(AlretraDrone drone) {
        // Matches H717DRFOfficialName only. H817DRFOfficialName is a separate string and gives
        // false here.
        if (drone == null) return false;
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        if (H717DRFOfficialName.equals(modelName)) return true;
        return false;
    }

    /**
     * plane types that reuse the 501M protocol
     */
    public static boolean isUse501MProtocol(AlretraDrone drone) {
        // Accepts all seven known codes, so any recognised type returns true and any other
        // non-empty mode returns false. Example: H817CY gives true here but false in
        // isUse501MProtocolV2.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true
                : H817CY.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane types that reuse the 501M protocol, without 817CY
     */
    public static boolean isUse501MProtocolV2(AlretraDrone drone) {
        // The same seven-code chain minus H817CY, leaving six codes.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * distinguish plane: 717CK, 817CY : using the protocol version2
     */
    public static boolean isDetectV2(AlretraDrone drone) {
        // Two-code set {H717CK, H817CY}. It is repeated unchanged in is717CKor817Cor717CPType,
        // isFPVSetPlaneType and isFunctionPlaneTypeTwo.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H817CY.equals(airType) ? true : false;
    }

    /**
     * distinguish plane: 817 serial have the detect
     */
    public static boolean isDetect817(AlretraDrone drone) {
        // Six codes: every known type except H717CK. Despite the 817 in the name, H717D and H717DR
        // are included.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H717D.equals(airType) ? true : H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : H817CY.equals(airType)
                ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * video or pic resolution plane model
     */
    public static boolean isVideoOrPicPlaneType(AlretraDrone drone) {
        // Four codes: H817D, H817C9, H817DR and H717D. H717DR is excluded, unlike the five-code
        // sets used by isStreamOffAir and the checks near it.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : false;
    }

    /**
     * plane types supporting stream off
     */
    public static boolean isStreamOffAir(AlretraDrone drone) {
        // Five-code set {H817D, H817C9, H817DR, H717D, H717DR}. It recurs unchanged in
        // isDetect817DorC9or717D, isSupport6XZoom, isFpvLowLatType1080P, isCameraColorLayType,
        // isResetCameraParameterPlaneType, isFunctionPlaneTypeOne and is8GBPlaneType.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * distinguish plane: 817D, 817C9, 817DR, 717D or 717DR.
     */
    public static boolean isDetect817DorC9or717D(AlretraDrone drone) {
        // Same five codes as isStreamOffAir; H817CY and H717CK give false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * the plane support 6X zoom
     */
    public static boolean isSupport6XZoom(AlretraDrone drone) {
        // Same five codes; a drone reporting H717CK or H817CY returns false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * support 1080P low laten model
     */
    public static boolean isFpvLowLatType1080P(AlretraDrone drone) {
        // Same five-code set as the checks above, tested in the same order.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * judge plane type, filter no image adjustment plane
     *
     * @return false: no image adjustment plane
     */
    public static boolean isNotEVAdjustmentPlaneType(AlretraDrone drone) {
        // Null drone or empty mode returns false, the same as a type outside the list.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // For the five listed codes the answer depends on Utils.isTestMode(). Example: H717D
        // returns true when test mode is off and false when it is on. Any other type returns false
        // whatever the mode.
        if (H817D.equals(airType) || H817C9.equals(airType) || H817DR.equals(airType) || H717D.equals(airType) || H717DR.equals(airType)) {
            return !Utils.isTestMode();
        }
        return false;
    }

    /**
     * judge supported 817D 817C9 817DR 717D 717DR or 717CK image adjusment plane model
     *
     * @return true the airtype is one of these planes, false other plane
     */
    public static boolean isDetect817DorC9or717(AlretraDrone drone) {
        // Six codes: the five-code camera set plus H717CK, leaving out only H817CY.
        // isSdcardFormat717, isFirmwareUpdateV1PlaneType and isSendFkParams accept the same six.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : H717CK.equals(airType) ? true : false;
    }

    /**
     * distinguish plane: If it is 817D 817DR Or 817C9 will return true
     */
    public static boolean isDetect817DorC9(AlretraDrone drone) {
        // Three codes from the 817 group, {H817D, H817DR, H817C9}. is817Dor817C9AirPlanType tests
        // the same set.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * judge H717 serial plane type
     */
    public static boolean isH717Type(AlretraDrone drone) {
        // Despite the H717 in the name, all seven known codes, including every 817 code, return
        // true. The result equals isAllAirType.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true
                : H817CY.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * judge 717 battery serial plane type
     */
    public static boolean is717BatType(AlretraDrone drone) {
        // Six codes: every known type except H717DR.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true : H817CY.equals(airType) ? true
                : H817C9.equals(airType) ? true : false;
    }

    /**
     * judge all known plane types
     */
    public static boolean isAllAirType(AlretraDrone drone) {
        // True exactly when the mode is one of the seven declared codes. Any other non-empty
        // string, such as H717DRB, returns false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true
                : H817CY.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * distinguish wind configuration plane type
     *
     * @param drone drone
     * @return true type within scope, false other plane
     */
    public static boolean isH817WindType(AlretraDrone drone) {
        // The chain mixes || with ?:, and because ?: binds more loosely the || pairs are grouped
        // first. Example: H717CK fails the H817D test and the CY/DR pair, then matches in the
        // C9/CK pair and returns true. All seven codes return true.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817CY.equals(airType)
                || H817DR.equals(airType) ? true : H817C9.equals(airType)
                || H717CK.equals(airType) ? true : H717D.equals(airType)
                || H717DR.equals(airType) ? true : false;

    }

    /**
     * distinguish plane: 717CK, 817CY
     */
    public static boolean is717CKor817Cor717CPType(AlretraDrone drone) {
        // Two codes, H717CK and H817CY. Despite the 717CP in the name, no other code is tested.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H817CY.equals(airType) ? true : false;
    }

    /**
     * plane types using diverse color lay and color pick
     */
    public static boolean isCameraColorLayType(AlretraDrone drone) {
        // Same five-code set as isStreamOffAir.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * plane types that can reset camera parameters
     */
    public static boolean isResetCameraParameterPlaneType(AlretraDrone drone) {
        // Same five codes as isCameraColorLayType. isResetCameraParameters, below, uses only the
        // two DR codes.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * ht018F series plane type
     */
    public static boolean isHT018FPlaneType(AlretraDrone drone) {
        // Six codes: every known type except H817CY. isResolutionPlaneType and
        // isDelayCamSuspendPlaneType use the same list in the same order.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType) ? true
                : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane type belongs to ACE serial
     */
    public static boolean isACE717PlaneType(AlretraDrone drone) {
        // Three 717 codes: H717CK, H717D and H717DR.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type belongs to ACE serial, judged from the air type string
     */
    public static boolean isACE717PlaneType(String airType) {
        // Same test as the drone overload, for callers that already hold the type string. A null
        // or empty string gives false.
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type  is contant "PW_1002" ping
     */
    public static boolean isCantainPW1002VerPlaneType(AlretraDrone drone) {
        // Single code H717CK; any other type, including unknown ones, returns false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : false;
    }

    /**
     * plane type use the old image decoding api
     */
    public static boolean isOldPicDecodePlaneType(AlretraDrone drone) {
        // Three codes, {H817CY, H817D, H817C9}. H817DR is the only 817 code excluded.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817CY.equals(airType) ? true : H817D.equals(airType) ? true
                : H817C9.equals(airType) ? true : false;
    }

    /**
     * 817CY and 817C9 use the root calibration type
     */
    public static boolean isCalibrationRootPlaneType(AlretraDrone drone) {
        // Only H817CY and H817C9 match; H817D and H817DR return false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817CY.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * 2 piece battery serial plane type (817D 817CY 817DR 817C9)
     */
    public static boolean isBattery2PlaneType(AlretraDrone drone) {
        // All four 817 codes. isMiniPlaneType, isH264DeCodePlaneType, isH265DeCodePlaneType and
        // is817SeriesPlaneType test the same four.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true : H817DR.equals(airType)
                ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * dark model: open button sets up automatic models plane model series
     */
    public static boolean isDarkModeType(AlretraDrone drone) {
        // Four codes, the same as isVideoOrPicPlaneType: H717DR and the two C-suffixed types
        // H817CY and H717CK are excluded.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true
                : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : false;
    }

    /**
     * specific plane type with 3 piece battery
     */
    public static boolean isBattery3PlaneType(AlretraDrone drone) {
        // Two codes, H717CK and H717D. H717DR and every 817 code return false.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : false;
    }

    /**
     * FPV steerable set button have airtype to 717CK And 817 CY
     */
    public static boolean isFPVSetPlaneType(AlretraDrone drone) {
        // Same pair as isDetectV2 and isFunctionPlaneTypeTwo.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H817CY.equals(airType) ? true : false;
    }

    /**
     * check plane type use the cloud advanced setting model
     */
    public static boolean isCloudAdvancedSetPlaneType(AlretraDrone drone) {
        // All seven known codes, the same result as isAllAirType.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType)
                ? true : H817CY.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane type with auxiliary flights
     */
    public static boolean isAssistedFlightPlaneType(AlretraDrone drone) {
        // Four codes, the D and DR types of each series: H817D, H717D, H817DR and H717DR.
        // isAvoidancePlaneType accepts the same four.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H817D.equals(airType) ? true : H717D.equals(airType) ? true :
                H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * 717D and 717DR plane types have avoidance features
     */
    public static boolean isAvoidanceFeaturesPlaneType(AlretraDrone drone) {
        // Two codes, H717D and H717DR.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * the plane type of infrared automatic night mode
     */
    public static boolean isAutoNightModePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        // After the guards, the method returns false for every mode, so it returns false for all
        // input.
        if (TextUtils.isEmpty(airType)) return false;
        return false;
    }

    /**
     * check the plane which with avoidance function
     */
    public static boolean isAvoidancePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same four codes as isAssistedFlightPlaneType, written in a different order.
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817DR.equals(airType) ? true : H817D.equals(airType) ? true : false;
    }

    /**
     * plane type has sdcard and internal storage
     */
    public static boolean isSDAndInternalStoragePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717D and H717DR only. isStoragePlaneType builds on this check.
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * current plane type has sdcard and internal storage, and internal storage is selected
     */
    public static boolean isStoragePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        // The && is grouped before ?:, so this is (type check && internal storage selected).
        // Short-circuiting reads drone.sdCardStatus only when the type check passes, so other
        // types never touch it.
        return isSDAndInternalStoragePlaneType(drone) && drone.sdCardStatus.getStorageMode() == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.getValue() ? true : false;
    }

    /**
     * 817 mini series plane type
     */
    public static boolean isMiniPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Four 817 codes, the same set as isBattery2PlaneType.
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane types supporting parallel follow
     */
    public static boolean isParallelFollowPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Five codes. H717D and H717CK are excluded, while H717DR is included.
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true :
                H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane type using h264 decoding plane model
     */
    public static boolean isH264DeCodePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Same four 817 codes as isH265DeCodePlaneType, so both methods return true for the same
        // drones.
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * determine h265 cod plane type(817D 817CY 817DR 817C9)
     */
    public static boolean isH265DeCodePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Identical set to isH264DeCodePlaneType.
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * battery update plane type only H717DR
     */
    public static boolean isBatteryUpdatePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Single code H717DR, shared with isBatteryMorePlaneType, isSupportedVerticalScreen,
        // isResetCameraPlaneType, isFpvModePlaneType, isCamFPVBit and isSetFpvModeView.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * modify the battery fullness factor of value model plane type
     */
    public static boolean isBatteryMorePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Same one-code test as isBatteryUpdatePlaneType.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * 717 series plane type
     */
    public static boolean is717SeriesPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // The three 717 codes, the same as isACE717PlaneType. batteryDrainOpportunity relies on
        // this set.
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * 817 series plane type
     */
    public static boolean is817SeriesPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Four 817 codes, the complement of is717SeriesPlaneType among the seven known types.
        return H817D.equals(airType) ? true : H817CY.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * battery exhaust time opportunities
     */
    public static int batteryDrainOpportunity(AlretraDrone drone) {
        // The default of 5 also covers a null drone, an empty mode and unknown types. Only the 717
        // set lowers it: H717D gives 3, H817CY gives 5, an unrecognised string gives 5.
        int batteryDrainOpportunity = 5;
        if (drone == null) return batteryDrainOpportunity;
        if (is717SeriesPlaneType(drone)) {
            batteryDrainOpportunity = 3;
            return batteryDrainOpportunity;
        }
        return batteryDrainOpportunity;
    }

    /**
     * H817D with software version checked against 2.3.1
     */
    public static boolean isH817DSoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Only an H817D drone reaches the version check, which receives the reference parts
        // {"2","3","1"} and the drone's reported software version. Every other type returns false
        // without a version lookup.
        return H817D.equals(airType) ? Utils.checkITVersionTemp(new String[]{"2", "3", "1"}, drone.airBaseParameters.getSoftwareVersion()) : false;
    }

    /**
     * H817C9 with software version checked against 2.0.2
     */
    public static boolean isH817C9SoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same pattern for H817C9, with reference parts {"2","0","2"}.
        return H817C9.equals(airType) ? Utils.checkITVersionTemp(new String[]{"2", "0", "2"}, drone.airBaseParameters.getSoftwareVersion()) : false;
    }

    /**
     * H717D with software version checked against 0.1.6
     */
    public static boolean isH717DSoftwareVerType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same pattern for H717D, with reference parts {"0","1","6"}. H717DR does not reach the
        // version check.
        return H717D.equals(airType) ? Utils.checkITVersionTemp(new String[]{"0", "1", "6"}, drone.airBaseParameters.getSoftwareVersion()) : false;
    }

    /**
     * series plane type one
     * function plane type
     */
    public static boolean isFunctionPlaneTypeOne(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same five-code set as isStreamOffAir. Its counterpart isFunctionPlaneTypeTwo covers the
        // remaining two known codes, so together they partition the seven.
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true
                : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * series plane type two
     * function plane type
     */
    public static boolean isFunctionPlaneTypeTwo(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717CK and H817CY, the two codes missing from isFunctionPlaneTypeOne.
        return H717CK.equals(airType) ? true : H817CY.equals(airType) ? true : false;
    }

    /**
     * current plane type supports battery upgrade
     */
    public static boolean isSupportedBatteryUpgrade(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Two DR codes, the same as isCarryRIDAir. isBatteryUpdatePlaneType is narrower and
        // accepts H717DR alone.
        return H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type supporting vertical screen
     */
    public static boolean isSupportedVerticalScreen(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717DR only. H817DR returns false here, although most DR checks accept it.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * the plane type model which camera reset parameters or not
     */
    public static boolean isResetCameraParameters(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Two DR codes. isResetCameraPlaneType accepts only H717DR and
        // isResetCameraParameterPlaneType uses the five-code set, so the three reset checks
        // differ.
        return H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * the following plane 817DR belong to model
     */
    public static boolean is817DRAfterPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // H717DR or H817DR, the same pair as is817DRor717DRPlaneType.
        return H717DR.equals(airType) ? true : H817DR.equals(airType) ? true : false;
    }

    /**
     * plane type, surround type, H717DR \H817DR
     */
    public static boolean isSurroundTypePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same two DR codes, tested with H817DR first.
        return H817DR.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * the plane type may be reset cameras
     */
    public static boolean isResetCameraPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // H717DR only.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type of 8 g filesize
     */
    public static boolean is8GBPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Same five-code set as isStreamOffAir.
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType)
                ? true : false;
    }

    /**
     * plane type can turn the first person perspective mode
     */
    public static boolean isFpvModePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717DR only, the same as isSetFpvModeView and isCamFPVBit.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type that can switch the resolution of model
     */
    public static boolean isResolutionPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Six codes, excluding only H817CY.
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType)
                ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * the plane types, by model name, supporting clean air update
     */
    public static boolean isCleanAirUpdatePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        // Uses getModelName(), so matching depends on the official name and not on the air select
        // mode.
        String modelName = drone.airBaseParameters.getModelName();

        if (TextUtils.isEmpty(modelName)) return false;
        // Accepts thirteen official names, including variant names such as H717DRBOfficialName and
        // H817DRFOfficialName that no mode check covers. The chain stops at the first match, and a
        // name outside the list returns false.
        return H717COfficialName.equals(modelName) ? true :
                H717DOfficialName.equals(modelName) ? true :
                        H717DROfficialName.equals(modelName) ? true :
                                H717DRBOfficialName.equals(modelName) ? true :
                                        H717DRCOfficialName.equals(modelName) ? true :
                                                H717DRDOfficialName.equals(modelName) ? true :
                                                        H717DRFOfficialName.equals(modelName) ? true :
                                                                H817DOfficialName.equals(modelName) ? true :
                                                                        H817DROfficialName.equals(modelName) ? true :
                                                                                H817DRBOfficialName.equals(modelName) ? true :
                                                                                        H817DRFOfficialName.equals(modelName) ? true :
                                                                                                H817CYOfficialName.equals(modelName) ? true : H817C9OfficialName.equals(modelName) ? true : false;
    }

    /**
     * delays handling camera suspended plane type
     */
    public static boolean isDelayCamSuspendPlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Same six codes as isResolutionPlaneType, excluding H817CY.
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817DR.equals(airType)
                ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * the plane type support firmware upgrade
     */
    public static boolean isFirmwareRemoteUpdatePlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();

        if (TextUtils.isEmpty(airType)) return false;
        // Five codes: H717CK, H717D, H717DR, H817D and H817C9. H817DR and H817CY return false,
        // unlike in isFirmwareUpdateV1PlaneType.
        return H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : H817D.equals(airType) ? true : H817C9.equals(airType)
                ? true : false;
    }

    /**
     * formatting is needed
     * has drop tf card and format the plane type
     */
    public static boolean isSdcardFormat717(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Six codes, the five-code camera set plus H717CK.
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true : H817DR.equals(airType) ? true : H717D.equals(airType) ? true :
                H717DR.equals(airType) ? true : H717CK.equals(airType) ? true : false;
    }

    /**
     * the plane type of it needs to be upgraded
     */
    public static boolean isITNeddUpdate(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // The logic is inverted compared with the other checks. The five listed codes return
        // false, and any other non-empty mode returns true, including H717DR, H817CY and
        // unrecognised strings. A null or empty mode still returns false because of the guard
        // above.
        return H717CK.equals(airType) ? false : H817D.equals(airType) ? false : H817C9.equals(airType) ? false :
                H817DR.equals(airType) ? false : H717D.equals(airType) ? false : true;
    }

    /**
     * plane types using firmware update V1
     */
    public static boolean isFirmwareUpdateV1PlaneType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Six codes, excluding only H817CY.
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true
                : H817DR.equals(airType) ? true : H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * send correction parameters of plane type
     */
    public static boolean isSendFkParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // The same six codes as isFirmwareUpdateV1PlaneType, in the same order.
        return H817D.equals(airType) ? true : H817C9.equals(airType) ? true
                : H817DR.equals(airType) ? true : H717CK.equals(airType) ? true : H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * upgrade parameters 717D
     */
    public static boolean isUpdate717DParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717D or H717DR.
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * parameters of 717D H717DR
     */
    public static boolean isAir717DParams(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // The same pair as isUpdate717DParams.
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type using the camera FPV bit
     */
    public static boolean isCamFPVBit(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717DR only.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * set the fpv mode of hint
     */
    public static boolean isSetFpvModeView(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717DR only.
        return H717DR.equals(airType) ? true : false;
    }

    /**
     * judge plane type, whether need set up the buzzer upgrade tips
     */
    public static boolean isSet717BzUpdateTips(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H717D or H717DR, the same as isAvoidanceFeaturesPlaneType.
        return H717D.equals(airType) ? true : H717DR.equals(airType) ? true : false;
    }

    /**
     * plane type is 817D, 817DR or 817C9
     */
    public static boolean is817Dor817C9AirPlanType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // Three 817 codes, matching isDetect817DorC9.
        return H817D.equals(airType) ? true : H817DR.equals(airType) ? true : H817C9.equals(airType) ? true : false;
    }

    /**
     * plane type is 817D or 817DR
     */
    public static boolean is817Dor817DRAirPlanType(AlretraDrone drone) {
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        // H817D or H817DR; H817C9 and H817CY return false.
        return H817D.equals(airType) ? true : H817DR.equals(airType) ? true : false;
    }

    /**
     * default flight data height for the plane type model
     */
    public static int isFlightdataDefaultHeight(AlretraDrone drone) {
        // Every path returns 80, whether the drone is null, the mode is empty or the mode is set,
        // so the type has no effect on the result.
        if (drone == null) return 80;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return 80;

        return 80;
    }

    /**
     * show 4G guide plane type
     */
    public static boolean isSetShow4GPlaneType(AlretraDrone drone) {
        // After the guards, the method returns false for every mode.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;

        return false;
    }

    /**
     * check serial number
     */
    public static boolean isSnTipPlaneType(String serialNumber) {
        // Takes only a string and never touches a drone. It returns true for any non-empty serial
        // number and false for null or "".
        if (!TextUtils.isEmpty(serialNumber)) return true;
        return false;
    }

    /**
     * check the plane type which using new Res FPS agreement
     */
    public static boolean isNewRESFPSAgreementAir(AlretraDrone drone) {
        // Returns false for every mode after the guards.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return false;
    }

    /**
     * identify the 6X lens for fixed focus plane type
     */
    public static boolean isSupport6XFixedZoom(AlretraDrone drone) {
        // Always false. isSupport6XZoom is the check that returns true for the five-code camera
        // set.
        if (drone == null) return false;
        String airType = drone.airBaseParameters.getAirSelectMode();
        if (TextUtils.isEmpty(airType)) return false;
        return false;
    }

    /** 相机模式：延时摄影、多帧录像 */
    public static final int CAM_MODE_TIMELAPSE = 3;
    public static final int CAM_MODE_FPSVIDEO = 4;

    public static boolean isDetectCam_TIMELAPSE(int camParam) {
        return camParam == CAM_MODE_TIMELAPSE;
    }

    public static boolean isDetectCam_FPSVIDEO(int camParam) {
        return camParam == CAM_MODE_FPSVIDEO;
    }

    public static boolean isCameraDelayMode(AlretraDrone drone) {
        return drone.hCamera.cameraMode == CAM_MODE_TIMELAPSE;
    }

    public static boolean isCameraMultMode(AlretraDrone drone) {
        return drone.hCamera.cameraMode == CAM_MODE_FPSVIDEO;
    }

    public static boolean isALRETRA_AIR_51m(AlretraDrone drone) {
        return "ALRETRA_AIR_51m".equals(drone.airBaseParameters.getAirSelectMode());
    }

    /** 没有云台的机型：不能拍照录像 */
    public static boolean isNoHaveGimbal(AlretraDrone drone) {
        return isALRETRA_AIR_51m(drone);
    }
}
