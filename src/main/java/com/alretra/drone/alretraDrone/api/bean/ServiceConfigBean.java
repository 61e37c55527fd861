/*
 * The data of the server configuration reply (getServiceConfig); its config holds the values.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class ServiceConfigBean {
    private ConfigData config;

    public ConfigData getConfig() {
        return config;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

}
