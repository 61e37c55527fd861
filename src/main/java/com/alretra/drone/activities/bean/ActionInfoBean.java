/*
 * Read-only activation record: both strings have getters only and stay null unless filled.
 */
package com.alretra.drone.activities.bean;

/** 飞机激活信息：激活账号邮箱与激活时间 */
public class ActionInfoBean {
    private String email;
    private String active_date;

    public String getEmail() {
        return email;
    }

    public String getActive_date() {
        return active_date;
    }
}
