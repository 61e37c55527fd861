/*
 * The config object of the server configuration reply: switches, device ID lists and version texts.
 */
package com.alretra.drone.alretraDrone.api.bean;

/**
 * A plain holder in which every value, switches and version numbers included, is a String; a
 * caller that needs a number or a flag must parse the text itself and decide what null or
 * unexpected text means.
 */
public class ConfigData {
    /**
     * Each field stays null until its setter runs, so a key absent from the reply reads back as
     * null from its getter.
     */
    private String maintenance_equipment;
    private String andriodforcever_exo;
    private String andriodforcever_x1;
    private String apperr_autoup;
    private String exoandriodupgrate;
    private String factorytestid;
    /**
     * frequencySwitch and functionSwitch hold text, not booleans, and nothing in this class
     * defines which values they may take.
     */
    private String frequencySwitch;
    private String functionSwitch;
    private String h117m_fcforcever;
    /**
     * The _cn and _en fields come in pairs, one text per suffix; this class never chooses between
     * them, so the caller picks the one it shows.
     */
    private String h117m_fcvermsg_cn;
    private String h117m_fcvermsg_en;
    private String h117m_forbidver;
    /**
     * Version fields such as h117m_latestver and h117m_forbidver are text, so comparing them as
     * strings differs from comparing them as numbers, for example "10" sorts before "9".
     */
    private String h117m_latestver;
    private String h117m_latestverdes_cn;
    private String h117m_latestverdes_en;
    /**
     * livedevice and agentDevice are single Strings, so splitting a device ID list into its
     * entries is left to whoever reads them.
     */
    private String livedevice;
    private String agentDevice;
    private String need_contacted_user;
    private String oqctestid;
    private String showFlyLog;
    private String temporary_nofly_zone;
    /**
     * test_mode_key is only stored here and is compared with nothing in this class.
     */
    private String test_mode_key;
    private String h717dr_fuc_openTime_cn;
    private String h717dr_fuc_openTime_en;

    /**
     * Every getter and setter only reads or assigns its field, with no trimming, copying or
     * validation, so a value that is set comes back unchanged.
     */
    public String getMaintenance_equipment() {
        return maintenance_equipment;
    }

    public void setMaintenance_equipment(String maintenance_equipment) {
        this.maintenance_equipment = maintenance_equipment;
    }

    public String getAndriodforcever_exo() {
        return andriodforcever_exo;
    }

    public void setAndriodforcever_exo(String andriodforcever_exo) {
        this.andriodforcever_exo = andriodforcever_exo;
    }

    public String getAndriodforcever_x1() {
        return andriodforcever_x1;
    }

    public void setAndriodforcever_x1(String andriodforcever_x1) {
        this.andriodforcever_x1 = andriodforcever_x1;
    }

    public String getApperr_autoup() {
        return apperr_autoup;
    }

    public void setApperr_autoup(String apperr_autoup) {
        this.apperr_autoup = apperr_autoup;
    }

    public String getExoandriodupgrate() {
        return exoandriodupgrate;
    }

    public void setExoandriodupgrate(String exoandriodupgrate) {
        this.exoandriodupgrate = exoandriodupgrate;
    }

    public String getFactorytestid() {
        return factorytestid;
    }

    public void setFactorytestid(String factorytestid) {
        this.factorytestid = factorytestid;
    }

    public String getFrequencySwitch() {
        return frequencySwitch;
    }

    public void setFrequencySwitch(String frequencySwitch) {
        this.frequencySwitch = frequencySwitch;
    }

    public String getFunctionSwitch() {
        return functionSwitch;
    }

    public void setFunctionSwitch(String functionSwitch) {
        this.functionSwitch = functionSwitch;
    }

    public String getH117m_fcforcever() {
        return h117m_fcforcever;
    }

    public void setH117m_fcforcever(String h117m_fcforcever) {
        this.h117m_fcforcever = h117m_fcforcever;
    }

    public String getH117m_fcvermsg_cn() {
        return h117m_fcvermsg_cn;
    }

    public void setH117m_fcvermsg_cn(String h117m_fcvermsg_cn) {
        this.h117m_fcvermsg_cn = h117m_fcvermsg_cn;
    }

    public String getH117m_fcvermsg_en() {
        return h117m_fcvermsg_en;
    }

    public void setH117m_fcvermsg_en(String h117m_fcvermsg_en) {
        this.h117m_fcvermsg_en = h117m_fcvermsg_en;
    }

    public String getH117m_forbidver() {
        return h117m_forbidver;
    }

    public void setH117m_forbidver(String h117m_forbidver) {
        this.h117m_forbidver = h117m_forbidver;
    }

    public String getH117m_latestver() {
        return h117m_latestver;
    }

    public void setH117m_latestver(String h117m_latestver) {
        this.h117m_latestver = h117m_latestver;
    }

    public String getH117m_latestverdes_cn() {
        return h117m_latestverdes_cn;
    }

    public void setH117m_latestverdes_cn(String h117m_latestverdes_cn) {
        this.h117m_latestverdes_cn = h117m_latestverdes_cn;
    }

    public String getH117m_latestverdes_en() {
        return h117m_latestverdes_en;
    }

    public void setH117m_latestverdes_en(String h117m_latestverdes_en) {
        this.h117m_latestverdes_en = h117m_latestverdes_en;
    }

    public String getLivedevice() {
        return livedevice;
    }

    public void setLivedevice(String livedevice) {
        this.livedevice = livedevice;
    }

    public String getAgentDevice() {
        return agentDevice;
    }

    public void setAgentDevice(String agentDevice) {
        this.agentDevice = agentDevice;
    }

    public String getNeed_contacted_user() {
        return need_contacted_user;
    }

    public void setNeed_contacted_user(String need_contacted_user) {
        this.need_contacted_user = need_contacted_user;
    }

    public String getOqctestid() {
        return oqctestid;
    }

    public void setOqctestid(String oqctestid) {
        this.oqctestid = oqctestid;
    }

    public String getShowFlyLog() {
        return showFlyLog;
    }

    public void setShowFlyLog(String showFlyLog) {
        this.showFlyLog = showFlyLog;
    }

    public String getTemporary_nofly_zone() {
        return temporary_nofly_zone;
    }

    public void setTemporary_nofly_zone(String temporary_nofly_zone) {
        this.temporary_nofly_zone = temporary_nofly_zone;
    }

    public String getTest_mode_key() {
        return test_mode_key;
    }

    public void setTest_mode_key(String test_mode_key) {
        this.test_mode_key = test_mode_key;
    }

    /**
     * The h717dr_ open-time texts follow the same _cn and _en pairing as the h117m_ messages.
     */
    public String getH717dr_fuc_openTime_cn() {
        return h717dr_fuc_openTime_cn;
    }

    public void setH717dr_fuc_openTime_cn(String h717dr_fuc_openTime_cn) {
        this.h717dr_fuc_openTime_cn = h717dr_fuc_openTime_cn;
    }

    public String getH717dr_fuc_openTime_en() {
        return h717dr_fuc_openTime_en;
    }

    /**
     * Passing null here clears the field, as with every setter in this class.
     */
    public void setH717dr_fuc_openTime_en(String h717dr_fuc_openTime_en) {
        this.h717dr_fuc_openTime_en = h717dr_fuc_openTime_en;
    }

}
