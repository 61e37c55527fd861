/*
 * Maps one remote-ID registration record from JSON text into plain string fields through
 * objectFromData. Every value, including dates and status, stays an unparsed string, so callers
 * interpret them. The field names are the JSON keys.
 */
package com.alretra.drone.RID.bean;

import com.google.gson.Gson;

public class RemoteIDBean {

    private String registration_code;
    /**
     * The only field this record has beyond those of RegistrationResultsBean; it is kept as an
     * opaque string.
     */
    private String datablock;
    private String write_status;
    private String modified_date;
    private String broadcast_method;

    /**
     * Gson matches keys to these snake_case field names by reflection, so renaming a field breaks
     * its mapping; missing keys leave fields null, and malformed text makes Gson throw.
     */
    public static RemoteIDBean objectFromData(String str) {

        return new Gson().fromJson(str, RemoteIDBean.class);
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public String getDatablock() {
        return datablock;
    }

    public void setDatablock(String datablock) {
        this.datablock = datablock;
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
