/*
 * Only getters exist, so values come in through reflection or not at all. Any missing field stays
 * 0 or null, so getData can be null and each Data string can be null.
 */
package com.alretra.drone.utils;

import android.content.Context;

/**
 * App 版本检查的应答（缓存在 UPDATE_INFO）：code 600 表示有版本信息，data 为最新版本的下载地址、版本号与说明
 */
public class UpdateBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String appurl;
        private String appcodeversion;
        private String description;

        public String getAppurl() {
            return appurl;
        }

        /** 服务器上最新的 versionCode（文本） */
        public String getAppCodeVersion(Context context) {
            return appcodeversion;
        }

        public String getDescription() {
            return description;
        }
    }
}
