/*
 * One product's online firmware information, read from the firmware server's answer (cached as
 * the FIRMWARE_VERSIONS preference):
 * {"code":200,"data":[{"productName","version","total_size","cn_update_info","en_update_info",
 * "forceverVersions","minforcever","firmwares":[{"softwareName","version","file","fileSize","md5"}]}]}
 * Each firmware's local folder is productName + version + "/" + softwareName.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.LogX;

import java.util.ArrayList;

/**
 * Built once per product name by reading the cached preference. It exposes the product-level
 * fields and the parts, which can be looked up by software name.
 */
public class ProductUpdateBean {
    private String productName;
    private String version;
    private Long total_size;
    private String cn_update_info;
    private String en_update_info;
    private String forceverVersions;
    private String minforcever;
    /**
     * Filled only by the constructor; stays empty when the product or its firmwares array is
     * missing.
     */
    private final ArrayList<FirmwareBean> firmwares = new ArrayList<>();

    public ProductUpdateBean(Context context, String productName) {
        this.productName = productName;
        try {
            // A cache that yields no root object or no data array skips the loop, leaving only
            // productName set.
            JSONObject root = JSON.parseObject(PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", ""));
            JSONArray data = root == null ? null : root.getJSONArray("data");
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject product = data.getJSONObject(i);
                // Every entry with this name is applied. A repeated name overwrites the product
                // fields with the later entry and appends its parts to the same list.
                if (!product.getString("productName").equals(productName)) continue;
                version = product.getString("version");
                total_size = product.getLong("total_size");
                cn_update_info = product.getString("cn_update_info");
                en_update_info = product.getString("en_update_info");
                forceverVersions = product.getString("forceverVersions");
                minforcever = product.getString("minforcever");
                JSONArray list = product.getJSONArray("firmwares");
                for (int j = 0; list != null && j < list.size(); j++) {
                    FirmwareBean bean = list.getObject(j, FirmwareBean.class);
                    // The folder is the product name and version joined directly, then a slash and
                    // the part name; for example "P1", "1.2" and "fc" give "P11.2/fc".
                    bean.setFirmwarepath(productName + version + "/" + bean.getSoftwareName());
                    firmwares.add(bean);
                }
            }
        } catch (Exception e) {
            // Any parse failure is only logged. Fields and parts read before the failure are kept,
            // so the bean can be partly filled.
            LogX.e("ProductUpdateBean parse failed " + e);
        }
    }

    /**
     * Linear search that returns the first part with an exactly equal name, or null when none
     * matches.
     */
    public FirmwareBean getFirmware(String softwareName) {
        for (FirmwareBean bean : firmwares) {
            if (bean.getSoftwareName().equals(softwareName)) return bean;
        }
        return null;
    }

    public FirmwareBean getFirmwareVersion(String softwareName) {
        // Returns the same bean as getFirmware; the version is read from that bean.
        return getFirmware(softwareName);
    }

    public String getProductName() {
        return productName;
    }

    public String getVersion() {
        return version;
    }

    public Long getTotal_size() {
        return total_size;
    }

    public String getCn_update_info() {
        return cn_update_info;
    }

    public String getEn_update_info() {
        return en_update_info;
    }

    public String getForceverVersions() {
        return forceverVersions;
    }

    public String getMinforcever() {
        return minforcever;
    }

    /**
     * Returns the internal list itself, so changes made by callers also change this bean.
     */
    public ArrayList<FirmwareBean> getFirmwares() {
        return firmwares;
    }
}
