/*
 * The user-centre account of the drone's user: uid, user name and the mall or forum page asked
 * for.
 */
package com.alretra.drone.ucenter;

import com.bridalor.drone.AlretraDrone;

public class ThreeBean {

    private final AlretraDrone drone;
    private String uid;
    private String username;
    private String mallForum;

    public ThreeBean(AlretraDrone drone) {
        this.drone = drone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMallForum() {
        return mallForum;
    }

    public void setMallForum(String mallForum) {
        this.mallForum = mallForum;
    }
}
