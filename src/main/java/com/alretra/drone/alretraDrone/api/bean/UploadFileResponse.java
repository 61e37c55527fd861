/*
 * Answer to an avatar upload: imgurl is the address where the server keeps the uploaded picture;
 * the app then sends it back with sendUserImgUrl.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class UploadFileResponse extends CommonResponse {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
