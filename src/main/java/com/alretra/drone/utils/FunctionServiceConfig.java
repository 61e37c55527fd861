/*
 * Decides whether a feature is on for a product by finding the product's label in the
 * functionSwitch text of the service configuration kept in preferences. That text is a
 * ";"-separated list. The first entry whose label matches is used, and the feature is on only if
 * that entry also contains the feature's status token.
 */
package com.alretra.drone.utils;

import android.text.TextUtils;

import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.drone.utils.preference.PreferencesUtils;

public class FunctionServiceConfig {
    static String h817d = "Zino Mini Pro";
    static String h817c9 = "Zino Mini";
    static String h817c = "Zino Mini SE";
    static String h717ck = "ACE SE";
    static String h717d = "ACE PRO";
    static String h717dr = "ACE PRO R";
    static String EXO2 = "EXO2";

    /**
     * Each status token is matched as a substring of the chosen entry, so the entry must carry it
     * exactly, including the "_1" suffix.
     */
    public enum Function {
        ActiveTarck("ActiveTarck_1"),
        Apron("Apron_1"),
        Creative("Creative_1"),
        Album_1("Album_1"),
        CCT("CCT_1"),
        Color("Color_1"),
        TimeLapse("TimeLapse_1"),
        HBS48MP("48MP_1"),
        NIGHT_MODE("NightMode_1"),
        BYPASS("bypass_1"),
        TRADE_IN("trade-in_1");
        private String status;

        Function(String status) {
            this.status = status;
        }
    }

    public static boolean showFunction(String curName, Function function) {
        String temp = "";
        if ("H817D".equals(curName)) {
            temp = h817d;
        } else if ("H817C9".equals(curName)) {
            temp = h817c9;
        } else if ("H817CY".equals(curName)) {
            temp = h817c;
        } else if ("H717CK".equals(curName)) {
            temp = h717ck;
        } else if ("H717D".equals(curName)) {
            temp = h717d;
        } else if ("H717DR".equals(curName)) {
            temp = h717dr;
        } else if ("EXO2".equals(curName)) {
            temp = EXO2;
        } else {
            // Codes other than the seven listed return false without reading the configuration.
            return false;
        }

        ServiceConfigBean serviceConfig = PreferencesUtils.getInstance().getServiceConfig();

        if (serviceConfig != null) {
            if (serviceConfig.getConfig() != null && !TextUtils.isEmpty(serviceConfig.getConfig().getFunctionSwitch())) {
                if (!TextUtils.isEmpty(serviceConfig.getConfig().getFunctionSwitch())) {
                    // For example, with H717D the label is "ACE PRO", and with the text "ACE
                    // PRO:Color_1;ACE SE:CCT_1" the Color function gives true while CCT gives
                    // false.
                    String[] datas = serviceConfig.getConfig().getFunctionSwitch().split(";");
                    if (datas.length > 0) {
                        // Starting from datas[0] means that when no entry matches, status holds an
                        // entry without the label and the check below returns false.
                        String status = datas[0];
                        for (int i = 0; i < datas.length; i++) {
                            if (datas[i].split(":")[0].trim().equals(temp)) {
                                status = datas[i];
                                break;
                            }
                        }
                        if (status.split(":")[0].trim().equals(temp)) {
                            return status.contains(function.status);
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }
}
