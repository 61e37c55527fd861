/*
 * The signed-in user as saved under LOGING_USER_INFO; the case pages only read the email.
 */
package com.alretra.drone.activities.bean;

public class UserInfoBean {
    private String email;

    public String getEmail() {
        return email;
    }
}
