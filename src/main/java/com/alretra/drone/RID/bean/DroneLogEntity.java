/*
 * Serializable holder for a drone record response, made of a numeric code, a message and a nested
 * data object of maintenance, notice, serial and history fields. Every field is reached only
 * through a plain getter/setter pair, with no checks or conversion. Values arrive as given, and
 * unset fields stay null for objects and 0 for ints.
 */
package com.alretra.drone.RID.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and DataBean implement Serializable, so the whole object graph can be written
 * with Java serialization. That works only if the runtime values in Object and List<?> fields are
 * serializable too.
 */
public class DroneLogEntity implements Serializable {


    /**
     * Stays null until setData is called, so callers must check it before reading nested fields.
     */
    private DataBean data;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and serialized without an outer DroneLogEntity
     * instance.
     */
    public static class DataBean  implements Serializable {

        /**
         * Java serialization records fields by name, so renaming any field, including capitalised
         * ones like this, changes the serialized form and breaks reading older data.
         */
        private int LastMaintenanceFlightTime;
        private String rid_sn;
        private int LastMaintenanceNumFlights;
        private int remoteForbiden;
        /**
         * Declared as Object, so callers must check the runtime type before casting.
         */
        private Object droneTry;
        private int maintenance_notice;
        private String cn_notice;
        private String en_notice;
        private int allow_m_lottery;
        private int maintenance_discount;
        private String active_date;
        /**
         * Element types are unchecked; whatever the setter received is returned as is, including
         * null.
         */
        private List<?> crash;
        private List<?> repairs;

        /**
         * These Object fields carry no type rules, and the getters return exactly what was stored.
         */
        private Object lastusemsg;
        private Object lastflytimemsg;
        private Object gimbalError;
        private Object flylog_lasttime_submit;

        public Object getLastusemsg() {
            return lastusemsg;
        }

        public void setLastusemsg(Object lastusemsg) {
            this.lastusemsg = lastusemsg;
        }

        public Object getLastflytimemsg() {
            return lastflytimemsg;
        }

        public void setLastflytimemsg(Object lastflytimemsg) {
            this.lastflytimemsg = lastflytimemsg;
        }

        public Object getGimbalError() {
            return gimbalError;
        }

        public void setGimbalError(Object gimbalError) {
            this.gimbalError = gimbalError;
        }

        public Object getFlylog_lasttime_submit() {
            return flylog_lasttime_submit;
        }

        public void setFlylog_lasttime_submit(Object flylog_lasttime_submit) {
            this.flylog_lasttime_submit = flylog_lasttime_submit;
        }

        public Object getFlylog_access_allow() {
            return flylog_access_allow;
        }

        public void setFlylog_access_allow(Object flylog_access_allow) {
            this.flylog_access_allow = flylog_access_allow;
        }

        /**
         * Declared after its accessors, but field order in the source does not change how it
         * behaves.
         */
        private Object flylog_access_allow;


        public int getLastMaintenanceFlightTime() {
            return LastMaintenanceFlightTime;
        }

        public void setLastMaintenanceFlightTime(int LastMaintenanceFlightTime) {
            this.LastMaintenanceFlightTime = LastMaintenanceFlightTime;
        }

        public int getLastMaintenanceNumFlights() {
            return LastMaintenanceNumFlights;
        }

        public void setLastMaintenanceNumFlights(int LastMaintenanceNumFlights) {
            this.LastMaintenanceNumFlights = LastMaintenanceNumFlights;
        }

        public int getRemoteForbiden() {
            return remoteForbiden;
        }

        public void setRemoteForbiden(int remoteForbiden) {
            this.remoteForbiden = remoteForbiden;
        }

        public Object getDroneTry() {
            return droneTry;
        }

        public void setDroneTry(Object droneTry) {
            this.droneTry = droneTry;
        }

        public int getMaintenance_notice() {
            return maintenance_notice;
        }

        public void setMaintenance_notice(int maintenance_notice) {
            this.maintenance_notice = maintenance_notice;
        }

        public String getCn_notice() {
            return cn_notice;
        }

        public void setCn_notice(String cn_notice) {
            this.cn_notice = cn_notice;
        }

        public String getEn_notice() {
            return en_notice;
        }

        public void setEn_notice(String en_notice) {
            this.en_notice = en_notice;
        }

        public int getAllow_m_lottery() {
            return allow_m_lottery;
        }

        public void setAllow_m_lottery(int allow_m_lottery) {
            this.allow_m_lottery = allow_m_lottery;
        }

        public int getMaintenance_discount() {
            return maintenance_discount;
        }

        public void setMaintenance_discount(int maintenance_discount) {
            this.maintenance_discount = maintenance_discount;
        }

        public String getRid_sn() {
            return rid_sn;
        }

        public void setRid_sn(String rid_sn) {
            this.rid_sn = rid_sn;
        }

        public String getActive_date() {
            return active_date;
        }

        public void setActive_date(String active_date) {
            this.active_date = active_date;
        }

        public List<?> getCrash() {
            return crash;
        }

        public void setCrash(List<?> crash) {
            this.crash = crash;
        }

        public List<?> getRepairs() {
            return repairs;
        }

        public void setRepairs(List<?> repairs) {
            this.repairs = repairs;
        }

    }
}
