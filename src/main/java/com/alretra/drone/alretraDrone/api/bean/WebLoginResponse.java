/*
 * Answer to webLogin (sign-in to the shop and forum with the app's token): tongbu lists the
 * addresses that sign those sites in, shopurl and forumurl are the pages to open.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class WebLoginResponse extends CommonResponse {
    private String tongbu;
    private String shopurl;
    private String forumurl;

    public String getTongbu() {
        return tongbu;
    }

    public void setTongbu(String tongbu) {
        this.tongbu = tongbu;
    }

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public String getForumurl() {
        return forumurl;
    }

    public void setForumurl(String forumurl) {
        this.forumurl = forumurl;
    }
}
