/*
 * Translates internal model codes, firmware version strings and package file names into the EXO or
 * Blackhawk names shown to users. getEXOModeName reads the code from a connected drone and
 * upper-cases mapped results. getEXOName applies the same table to a plain string and keeps its
 * case. getEXOVersionsName swaps the code inside a version string, and the last two methods cut a
 * leading part off by splitting. Every method returns an empty string for null or empty input.
 */
package com.alretra.drone.utils;

import android.text.TextUtils;

import com.bridalor.drone.AlretraDrone;

public class EXOUtils {


    /**
     * Looks the code up with exact, case-sensitive equals, so "acese" matches no branch and is
     * returned as read.
     */
    public static String getEXOModeName(AlretraDrone drone) {
        // 设置固件实际的型号名称
        if (TextUtils.isEmpty(drone.airBaseParameters.getModelName())) {
            // A missing or empty model name returns here, so the equals calls below never run on
            // null.
            return "";
        }
        // Several codes, ACEPROR through ACEPROREXO, share one display name, and each is listed
        // separately because matching is exact.
        if (drone.airBaseParameters.getModelName().equals("ACESE")) {
            return "Blackhawk 2".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPRO")) {
            return "Blackhawk 2 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPROR")) {
            return "Blackhawk 3 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPRORB")) {
            return "Blackhawk 3 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPRORC")) {
            return "Blackhawk 3 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPRORD")) {
            return "Blackhawk 3 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ACEPROREXO")) {
            return "Blackhawk 3 Pro".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZinoMiniPro")) {
            return "EXO Mini Pro+Obstacle Avoidance".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZinoMiniProR")) {
            return "EXO Mini Pro+".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZinoMiniProRB")) {
            return "EXO Mini Pro+".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZINOMINIPROREXO")) {
            return "EXO Mini Pro+".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZinoMiniSE")) {
            return "EXO Mini".toUpperCase();
        } else if (drone.airBaseParameters.getModelName().equals("ZinoMini")) {
            return "EXO Mini Pro".toUpperCase();
        } else {
            // Unknown codes are returned as read and not upper-cased, unlike every mapped branch.
            return drone.airBaseParameters.getModelName();
        }


    }

    /**
     * 获取EXO命名
     *
     * @param modeName
     * @return
     */
    public static String getEXOName(String modeName) {
        // Uses the same table as getEXOModeName, and since every check is an exact equals, their
        // order does not change the result.
        if (TextUtils.isEmpty(modeName)) {
            return "";
        }
        if (modeName.equals("ZinoMiniPro")) {
            return "EXO Mini Pro+Obstacle Avoidance";
        }

        if (modeName.equals("ZinoMiniSE")) {
            return "EXO Mini";
        }
        if (modeName.equals("ZinoMini")) {
            return "EXO Mini Pro";
        }
        if (modeName.equals("ACESE")) {
            return "Blackhawk 2";
        }
        if (modeName.equals("ACEPRO")) {
            return "Blackhawk 2 Pro";
        }
        if (modeName.equals("ACEPROR")) {
            return "Blackhawk 3 Pro";
        }
        if (modeName.equals("ACEPRORB")) {
            return "Blackhawk 3 Pro";
        }
        if (modeName.equals("ACEPRORC")) {
            return "Blackhawk 3 Pro";
        }
        if (modeName.equals("ACEPRORD")) {
            return "Blackhawk 3 Pro";
        }
        if (modeName.equals("ACEPROREXO")) {
            return "Blackhawk 3 Pro";
        }
        if (modeName.equals("ZinoMiniProR")) {
            return "EXO Mini Pro+";
        }
        if (modeName.equals("ZinoMiniProRB")) {
            return "EXO Mini Pro+";
        }

        if (modeName.equals("ZINOMINIPROREXO")) {
            return "EXO Mini Pro+";
        }

        return modeName;

    }

    /**
     * 获取EXO命名
     *
     * @param versionName
     * @return
     */
    public static String getEXOVersionsName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        if (versionName.contains("_")) {

        }

        // Each check includes the trailing underscore so that codes which are prefixes of others
        // stay apart. For example, "ACEPROR_V1.2" does not contain "ACEPRO_", so it skips that
        // branch and becomes "Blackhawk3Pro_V1.2" further down.
        if (versionName.contains("ZinoMiniPro_")) {
            // replace swaps every occurrence of the code in the string, not only the leading one.
            return versionName.replace("ZinoMiniPro", "EXOMiniPro+");
        }

        if (versionName.contains("ZinoMiniSE_")) {
            return versionName.replace("ZinoMiniSE", "EXOMini");
        }
        if (versionName.contains("ZinoMini_")) {
            return versionName.replace("ZinoMini", "EXOMiniPro");
        }
        if (versionName.contains("ACESE_")) {
            return versionName.replace("ACESE", "Blackhawk2");
        }
        if (versionName.contains("ACEPRO_")) {
            return versionName.replace("ACEPRO", "Blackhawk2Pro");
        }
        if (versionName.contains("ACEPROR_")) {
            return versionName.replace("ACEPROR", "Blackhawk3Pro");
        }
        if (versionName.contains("ACEPRORB_")) {
            return versionName.replace("ACEPRORB", "Blackhawk3Pro");
        }
        if (versionName.contains("ACEPRORC_")) {
            return versionName.replace("ACEPRORC", "Blackhawk3Pro");
        }
        if (versionName.contains("ACEPRORD_")) {
            return versionName.replace("ACEPRORD", "Blackhawk3Pro");
        }
        if (versionName.contains("ACEPROREXO_")) {
            return versionName.replace("ACEPROREXO", "Blackhawk3Pro");
        }
        if (versionName.contains("ZinoMiniProR_")) {
            return versionName.replace("ZinoMiniProR", "NEWEXOMiniPro+");
        }
        if (versionName.contains("ZinoMiniProRB_")) {
            return versionName.replace("ZinoMiniProRB", "NEWEXOMiniPro+");
        }
        if (versionName.contains("ZINOMINIPROREXO_")) {
            return versionName.replace("ZINOMINIPROREXO", "NEWEXOMiniPro+");
        }


        // Only the unmatched case is trimmed, and mapped results keep any surrounding whitespace.
        return versionName.trim();

    }

    /**
     * 获取EXO升级包命名
     *
     * @param versionName
     * @return
     */
    public static String getEXOUpdateVersionsName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Splitting on "_" and rejoining from index 1 drops the first segment, so "ACEPRO_V1_2"
        // gives "V1_2".
        String[] name = versionName.split("_");
        // Java's split drops trailing empty strings, so "A_" yields one piece, the loop adds
        // nothing and the input comes back, while "_X" yields "X".
        for (int i = 1; i < name.length; i++) {
            sb.append(name[i]);
            if (i < name.length - 1) {
                sb.append("_");
            }
        }
        // With no underscore there is a single piece, so the buffer stays empty and the input is
        // returned unchanged.
        if (!TextUtils.isEmpty(sb.toString())) {
            return sb.toString();
        }
        return versionName;
    }


    /**
     * 获取EXO电池固件命名
     *
     * @param versionName
     * @return
     */
    public static String getEXOBatteryVersionsName(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        // split treats "BAT" as a regex of plain letters, so "X_BAT1.0" gives ["X_", "1.0"] and
        // the result is "BAT1.0".
        String[] name = versionName.split("BAT");
        // Only the text between the first and second "BAT" survives, so "aBATbBATc" gives "BATb".
        // A name ending in "BAT" splits into one piece and is returned whole.
        if (name.length >= 2) {
            return "BAT" + name[1];
        }
        return versionName;
    }
}
