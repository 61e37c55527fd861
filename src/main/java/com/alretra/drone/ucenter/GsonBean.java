/*
 * What the app keeps from the user centre's last mall reply: API version, mall address and
 * language.
 */
package com.alretra.drone.ucenter;

public class GsonBean {

    private String apiversion;
    private String mallurl;
    private String lang;

    public String getApiversion() {
        return apiversion;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public String getMallurl() {
        return mallurl;
    }

    public void setMallurl(String mallurl) {
        this.mallurl = mallurl;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
