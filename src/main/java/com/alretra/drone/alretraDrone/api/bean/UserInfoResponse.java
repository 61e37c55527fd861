/*
 * The signed-in user as the user centre returns it; it is stored as JSON under USERBEAN.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class UserInfoResponse {
    private int code;
    private String id;
    private String username;
    private String email;
    private String mobile;
    private String token;
    private String app_nick;
    private String facebig;
    private String facesmall;
    private String sex;
    private String level;
    private String country;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApp_nick() {
        return app_nick;
    }

    public void setApp_nick(String app_nick) {
        this.app_nick = app_nick;
    }

    public String getFacebig() {
        return facebig;
    }

    public void setFacebig(String facebig) {
        this.facebig = facebig;
    }

    public String getFacesmall() {
        return facesmall;
    }

    public void setFacesmall(String facesmall) {
        this.facesmall = facesmall;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public int getCode() {
        return code;
    }
}
