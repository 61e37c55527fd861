/*
 * Answer to a verification-code request (mail or telephone): key is the code, encrypted by the
 * server with its private key; the app decrypts it with RsaSecret.decryptByPublic and compares it
 * with what the user types.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class FindPsswordCodeResponse extends CommonResponse {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
