/*
 * Carries the status fields of a remote-ID registration record: the registration code, its write
 * state, when it was modified and how it is broadcast. These are the same fields as RemoteIDBean
 * without datablock. It has no JSON helper of its own, so filling it is left to the setters or to
 * a reflective mapper keyed on these field names.
 */
package com.alretra.drone.RID.bean;

public class RegistrationResultsBean {
    private String registration_code;
    private String write_status;
    private String modified_date;
    private String broadcast_method;

    public String getRegistration_code() {
        return registration_code;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public String getWrite_status() {
        return write_status;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getBroadcast_method() {
        return broadcast_method;
    }

    public void setBroadcast_method(String broadcast_method) {
        this.broadcast_method = broadcast_method;
    }

}
