/*
 * Maps one aircraft record from JSON text into seventeen string fields through objectFromData. The
 * fields fall into two groups: the aircraft itself (category, manufacturer, model, number,
 * remodeling and aircraft type) and its remote-ID unit (the rid_-prefixed fields). Each group has
 * _jpn and _eng variants. No field is validated or converted, so dates, types and numbers reach
 * callers exactly as the JSON text held them.
 */
package com.alretra.drone.RID.bean;

import com.google.gson.Gson;

public class UserAircraftsBean {

    /**
     * Same key name as in RemoteIDBean and RegistrationResultsBean, so the three records can be
     * matched by this value.
     */
    private String registration_code;
    private String manufacturing_category;
    private String manufacturer_jpn;
    private String model_jpn;
    private String manufacturer_eng;
    private String model_eng;
    private String manufacturing_number;
    private String remodeling_type;
    private String aircraft_type;
    /**
     * Start of the rid_-prefixed group, which describes the remote-ID unit fitted to the aircraft
     * rather than the aircraft itself.
     */
    private String rid_type;
    private String rid_manufacturer_jpn;
    private String rid_model_jpn;
    private String rid_manufacturer_eng;
    private String rid_model_eng;
    private String rid_manufacturing_number;
    /**
     * Kept as raw text with no date parsing, so any format the JSON carries passes through
     * unchanged.
     */
    private String modified_date;
    private String write_status;

    /**
     * Gson fills fields by reflection, matching each JSON key to the field of the same snake_case
     * name, so renaming a field silently leaves it null after parsing; keys without a field are
     * ignored, and malformed text makes Gson throw rather than return a partial object.
     */
    public static UserAircraftsBean objectFromData(String str) {

        return new Gson().fromJson(str, UserAircraftsBean.class);
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public String getManufacturing_category() {
        return manufacturing_category;
    }

    public void setManufacturing_category(String manufacturing_category) {
        this.manufacturing_category = manufacturing_category;
    }

    public String getManufacturer_jpn() {
        return manufacturer_jpn;
    }

    public void setManufacturer_jpn(String manufacturer_jpn) {
        this.manufacturer_jpn = manufacturer_jpn;
    }

    public String getModel_jpn() {
        return model_jpn;
    }

    public void setModel_jpn(String model_jpn) {
        this.model_jpn = model_jpn;
    }

    public String getManufacturer_eng() {
        return manufacturer_eng;
    }

    public void setManufacturer_eng(String manufacturer_eng) {
        this.manufacturer_eng = manufacturer_eng;
    }

    public String getModel_eng() {
        return model_eng;
    }

    public void setModel_eng(String model_eng) {
        this.model_eng = model_eng;
    }

    public String getManufacturing_number() {
        return manufacturing_number;
    }

    public void setManufacturing_number(String manufacturing_number) {
        this.manufacturing_number = manufacturing_number;
    }

    public String getRemodeling_type() {
        return remodeling_type;
    }

    public void setRemodeling_type(String remodeling_type) {
        this.remodeling_type = remodeling_type;
    }

    public String getAircraft_type() {
        return aircraft_type;
    }

    public void setAircraft_type(String aircraft_type) {
        this.aircraft_type = aircraft_type;
    }

    public String getRid_type() {
        return rid_type;
    }

    public void setRid_type(String rid_type) {
        this.rid_type = rid_type;
    }

    public String getRid_manufacturer_jpn() {
        return rid_manufacturer_jpn;
    }

    public void setRid_manufacturer_jpn(String rid_manufacturer_jpn) {
        this.rid_manufacturer_jpn = rid_manufacturer_jpn;
    }

    public String getRid_model_jpn() {
        return rid_model_jpn;
    }

    public void setRid_model_jpn(String rid_model_jpn) {
        this.rid_model_jpn = rid_model_jpn;
    }

    public String getRid_manufacturer_eng() {
        return rid_manufacturer_eng;
    }

    public void setRid_manufacturer_eng(String rid_manufacturer_eng) {
        this.rid_manufacturer_eng = rid_manufacturer_eng;
    }

    public String getRid_model_eng() {
        return rid_model_eng;
    }

    public void setRid_model_eng(String rid_model_eng) {
        this.rid_model_eng = rid_model_eng;
    }

    public String getRid_manufacturing_number() {
        return rid_manufacturing_number;
    }

    public void setRid_manufacturing_number(String rid_manufacturing_number) {
        this.rid_manufacturing_number = rid_manufacturing_number;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getWrite_status() {
        return write_status;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }

}
