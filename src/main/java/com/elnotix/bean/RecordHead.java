/*
 * Head of one flight record (flyHeader.txt, one JSON line): versions, serials, battery and
 * aging data of the flight, written once when recording starts.
 */
package com.elnotix.bean;

public class RecordHead {
    /**
     * 摔机/断电标记（位标记的数字文本），上传时拼入文件名
     */
    public String isDrop = "0";
    public String isPowOff = "0";
    /** 售后申报时是否选中（1 选中） */
    private int isSelect;

    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    private String VerFC;
    private String VerFCHW;
    private String VerG;
    private String VerIT;
    private String RestartType;
    private String PlaneMac;
    private String Plat;
    private String FlyID;
    private String VerTOF;
    private String VerRS;
    private String VerRW;
    private String VerRW1002;
    private String VerPW1002;
    private String VerPW;
    private String HistoryflyErrorMsg;
    private String HistoryoverDischargedMsg;
    private String VerApp;
    private String VerCode;
    public String SN;
    private String RemoteSn;
    private String UserEmail;
    private String BatSerialNum;
    private String VerBat;
    private String BatLog_1;
    private String BatLog_2;
    private String BatLog_3;
    private String BatLog_4;
    private String BatCoulomVer;
    private String AircraftName;
    private String RemoteName;
    private String PlaneType;
    private String BatteryType;
    private int AFreSwitch;
    private int RFreSwitch;
    private int AgeStatus_arm1;
    private int AgeStatus_arm2;
    private int AgeStatus_arm3;
    private int AgeStatus_arm4;
    private int AgeTimes;
    private int BatFcc;
    private int ETimeMotorStatus;
    private int FCtestFlag;
    private int FCtestTime;
    public int iTErrorCode;
    public int rUSBErrorCode;
    private int UseNonOriginalChargerTimes;
    private int UseOriginalCharger;
    private long LastAgeDate;
    private float Totalflytime;

    public String getVerFC() {
        return VerFC;
    }

    public void setVerFC(String VerFC) {
        this.VerFC = VerFC;
    }

    public String getVerFCHW() {
        return VerFCHW;
    }

    public void setVerFCHW(String VerFCHW) {
        this.VerFCHW = VerFCHW;
    }

    public String getVerG() {
        return VerG;
    }

    public void setVerG(String VerG) {
        this.VerG = VerG;
    }

    public String getVerIT() {
        return VerIT;
    }

    public void setVerIT(String VerIT) {
        this.VerIT = VerIT;
    }

    public String getRestartType() {
        return RestartType;
    }

    public void setRestartType(String RestartType) {
        this.RestartType = RestartType;
    }

    public String getPlaneMac() {
        return PlaneMac;
    }

    public void setPlaneMac(String PlaneMac) {
        this.PlaneMac = PlaneMac;
    }

    public String getPlat() {
        return Plat;
    }

    public void setPlat(String Plat) {
        this.Plat = Plat;
    }

    public String getFlyID() {
        return FlyID;
    }

    public void setFlyID(String FlyID) {
        this.FlyID = FlyID;
    }

    public String getVerTOF() {
        return VerTOF;
    }

    public void setVerTOF(String VerTOF) {
        this.VerTOF = VerTOF;
    }

    public String getVerRS() {
        return VerRS;
    }

    public void setVerRS(String VerRS) {
        this.VerRS = VerRS;
    }

    public String getVerRW() {
        return VerRW;
    }

    public void setVerRW(String VerRW) {
        this.VerRW = VerRW;
    }

    public String getVerRW1002() {
        return VerRW1002;
    }

    public void setVerRW1002(String VerRW1002) {
        this.VerRW1002 = VerRW1002;
    }

    public String getVerPW1002() {
        return VerPW1002;
    }

    public void setVerPW1002(String VerPW1002) {
        this.VerPW1002 = VerPW1002;
    }

    public String getVerPW() {
        return VerPW;
    }

    public void setVerPW(String VerPW) {
        this.VerPW = VerPW;
    }

    public String getHistoryflyErrorMsg() {
        return HistoryflyErrorMsg;
    }

    public void setHistoryflyErrorMsg(String HistoryflyErrorMsg) {
        this.HistoryflyErrorMsg = HistoryflyErrorMsg;
    }

    public String getHistoryoverDischargedMsg() {
        return HistoryoverDischargedMsg;
    }

    public void setHistoryoverDischargedMsg(String HistoryoverDischargedMsg) {
        this.HistoryoverDischargedMsg = HistoryoverDischargedMsg;
    }

    public String getVerApp() {
        return VerApp;
    }

    public void setVerApp(String VerApp) {
        this.VerApp = VerApp;
    }

    public String getVerCode() {
        return VerCode;
    }

    public void setVerCode(String VerCode) {
        this.VerCode = VerCode;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getRemoteSn() {
        return RemoteSn;
    }

    public void setRemoteSn(String RemoteSn) {
        this.RemoteSn = RemoteSn;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String UserEmail) {
        this.UserEmail = UserEmail;
    }

    public String getBatSerialNum() {
        return BatSerialNum;
    }

    public void setBatSerialNum(String BatSerialNum) {
        this.BatSerialNum = BatSerialNum;
    }

    public String getVerBat() {
        return VerBat;
    }

    public void setVerBat(String VerBat) {
        this.VerBat = VerBat;
    }

    public String getBatLog_1() {
        return BatLog_1;
    }

    public void setBatLog_1(String BatLog_1) {
        this.BatLog_1 = BatLog_1;
    }

    public String getBatLog_2() {
        return BatLog_2;
    }

    public void setBatLog_2(String BatLog_2) {
        this.BatLog_2 = BatLog_2;
    }

    public String getBatLog_3() {
        return BatLog_3;
    }

    public void setBatLog_3(String BatLog_3) {
        this.BatLog_3 = BatLog_3;
    }

    public String getBatLog_4() {
        return BatLog_4;
    }

    public void setBatLog_4(String BatLog_4) {
        this.BatLog_4 = BatLog_4;
    }

    public String getBatCoulomVer() {
        return BatCoulomVer;
    }

    public void setBatCoulomVer(String BatCoulomVer) {
        this.BatCoulomVer = BatCoulomVer;
    }

    public String getAircraftName() {
        return AircraftName;
    }

    public void setAircraftName(String AircraftName) {
        this.AircraftName = AircraftName;
    }

    public String getRemoteName() {
        return RemoteName;
    }

    public void setRemoteName(String RemoteName) {
        this.RemoteName = RemoteName;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public void setPlaneType(String PlaneType) {
        this.PlaneType = PlaneType;
    }

    public String getBatteryType() {
        return BatteryType;
    }

    public void setBatteryType(String BatteryType) {
        this.BatteryType = BatteryType;
    }

    public int getAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(int AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public int getRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(int RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public void setAgeStatus_arm1(int AgeStatus_arm1) {
        this.AgeStatus_arm1 = AgeStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public void setAgeStatus_arm2(int AgeStatus_arm2) {
        this.AgeStatus_arm2 = AgeStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public void setAgeStatus_arm3(int AgeStatus_arm3) {
        this.AgeStatus_arm3 = AgeStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public void setAgeStatus_arm4(int AgeStatus_arm4) {
        this.AgeStatus_arm4 = AgeStatus_arm4;
    }

    public int getAgeTimes() {
        return AgeTimes;
    }

    public void setAgeTimes(int AgeTimes) {
        this.AgeTimes = AgeTimes;
    }

    public int getBatFcc() {
        return BatFcc;
    }

    public void setBatFcc(int BatFcc) {
        this.BatFcc = BatFcc;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public int getFCtestFlag() {
        return FCtestFlag;
    }

    public void setFCtestFlag(int FCtestFlag) {
        this.FCtestFlag = FCtestFlag;
    }

    public int getFCtestTime() {
        return FCtestTime;
    }

    public void setFCtestTime(int FCtestTime) {
        this.FCtestTime = FCtestTime;
    }

    public int getITErrorCode() {
        return iTErrorCode;
    }

    public void setITErrorCode(int ITErrorCode) {
        this.iTErrorCode = ITErrorCode;
    }

    public int getRUSBErrorCode() {
        return rUSBErrorCode;
    }

    public void setRUSBErrorCode(int RUSBErrorCode) {
        this.rUSBErrorCode = RUSBErrorCode;
    }

    public int getUseNonOriginalChargerTimes() {
        return UseNonOriginalChargerTimes;
    }

    public void setUseNonOriginalChargerTimes(int UseNonOriginalChargerTimes) {
        this.UseNonOriginalChargerTimes = UseNonOriginalChargerTimes;
    }

    public int getUseOriginalCharger() {
        return UseOriginalCharger;
    }

    public void setUseOriginalCharger(int UseOriginalCharger) {
        this.UseOriginalCharger = UseOriginalCharger;
    }

    public long getLastAgeDate() {
        return LastAgeDate;
    }

    public void setLastAgeDate(long LastAgeDate) {
        this.LastAgeDate = LastAgeDate;
    }

    public float getTotalflytime() {
        return Totalflytime;
    }

    public void setTotalflytime(float Totalflytime) {
        this.Totalflytime = Totalflytime;
    }
}
