/*
 * Answer of the flight-log server to an upload: status "100" means stored.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class UploadLogFileResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
