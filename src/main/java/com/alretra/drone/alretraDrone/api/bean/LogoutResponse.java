/*
 * Answer to a sign-out or account cancellation: tongbu lists the shop/forum addresses to visit so
 * that those sites sign out too (StringUtils.getTongbuWebUrl splits it).
 */
package com.alretra.drone.alretraDrone.api.bean;

public class LogoutResponse extends CommonResponse {
    private String tongbu;

    public String getTongbu() {
        return tongbu;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }
}
