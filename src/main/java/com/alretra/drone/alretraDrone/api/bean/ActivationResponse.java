package com.alretra.drone.alretraDrone.api.bean;

import com.alretra.drone.activities.bean.TryOrderBean;

/**
 * 激活（registerAir）的返回：msg 为结果码，体验机带 droneTry（体验开始时间）
 */
public class ActivationResponse {
    private String msg;
    private TryOrderBean droneTry;

    public String getMsg() {
        return msg;
    }

    public TryOrderBean getDroneTry() {
        return droneTry;
    }
}
