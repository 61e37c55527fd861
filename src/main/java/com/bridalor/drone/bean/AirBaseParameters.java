/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.alretra.drone.equipmentManage.bean.AbnormalList;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Every field is public: numbers start at 0, booleans false, strings empty and both lists empty,
 * and airAbnormalList is the one field that starts null. Accessors only copy the field, so a
 * direct write and a setter call change the same state.
 */
public class AirBaseParameters extends AlretraDroneVariable {
    /**
     * fDis1..fDis5 and bDis1..bDis5 are two matching sets of five floats with getters only, so
     * they change only through direct field writes.
     */
    public float fDis1 = 0;
    public float fDis2 = 0;
    public float fDis3 = 0;
    public float fDis4 = 0;
    public float fDis5 = 0;
    public float bDis1 = 0;
    public float bDis2 = 0;
    public float bDis3 = 0;
    public float bDis4 = 0;
    public float bDis5 = 0;
    /**
     * Both lists start empty, not null, and are handed out by reference: a holder of a list sees
     * later adds, but keeps the old list if the field is replaced.
     */
    public java.util.ArrayList<Integer> fly_log = new java.util.ArrayList<>();
    public java.util.ArrayList<Integer> fly_log2 = new java.util.ArrayList<>();
    public int batFcc = 0;
    public String airSelectMode = "";
    public int agcValue0 = 0;
    public int agcValue1 = 0;
    public int skyAgc0 = 0;
    public int skyAgc1 = 0;
    /**
     * The error codes keep their capital spelling in the getter names getITErrorCode and
     * getRUSBErrorCode, and they have no setters.
     */
    public int ITErrorCode = 0;
    public int RUSBErrorCode = 0;
    /**
     * The MCS values and snrvalue have getters only, while skySnr and KXWMCS also have setters.
     */
    public int remoteMCSValue = 0;
    public int aircraftMCSValue = 0;
    public int remoteMCSClass = 0;
    public int aircraftMCSClass = 0;
    public int snrvalue = 0;
    public int skySnr = 0;
    public int KXWMCS = 0;
    /**
     * The serial and version strings start empty, so string calls on them need no null check until
     * something stores null.
     */
    public String batSN = "";
    public String softwareVersion = "";
    public String airRemoteVersion = "";
    public String tofVersion = "";
    public String batteryVersion = "";
    public int overchangeTimes = 0;
    public boolean cloudGood = false;
    public int yuntaiException = 0;
    public float voltage = 0f;
    public float altitude_local = 0f;
    public float totalFlyTime = 0f;
    public String APHardwareVer = "";
    public int imuTemperature = 0;
    /**
     * illegalCharger and illegalChargerCount are separate ints with no accessors, and nothing here
     * ties the count to the flag.
     */
    public int illegalCharger = 0;
    public int illegalChargerCount = 0;
    public int batEStatusH517P = 0;
    /**
     * altitude is a double with a getter only, while altitude_local is a float with no accessor;
     * they are separate values, and nothing here keeps them in step.
     */
    public double altitude = 0;
    public String autopilotVer = "";
    public String cloudVersion = "";
    public String modelName = "";
    public String PW1002Var = "";
    public String activationSN = "";
    public String controlSN = "";
    /**
     * GZRuning, usingJoystick and detectioning have is/set pairs whose names keep the field
     * spelling, as in isGZRuning.
     */
    public boolean GZRuning = false;
    public boolean usingJoystick = false;
    /**
     * parkDownSpeek, activationStatus, the error counters, load and the dianji fields have setters
     * but no getters, so readers use the public fields.
     */
    public int parkDownSpeek = 0;
    public boolean detectioning = false;
    public int activationStatus = 0;
    public int errors_comm = 0;
    public int errors_count3 = 0;
    public int errors_count4 = 0;
    public int load = 0;
    /**
     * dianji_1 and dianji_2 are long while dianji_3 and dianji_4 are int, so a value such as
     * 3000000000 fits only in the first two.
     */
    public long dianji_1 = 0;
    public long dianji_2 = 0;
    public int dianji_3 = 0;
    public int dianji_4 = 0;
    public String batModeName = "";
    public int mainCam = 0;
    public int cloudErrorCode = 0;
    public int ceva = 0;
    public int pzlx = 0;
    public int txsf = 0;
    public int cupRate = 0;
    public int ytTemperatrue = 0;
    /** 相机当前模式（拍照/录像/延时/多帧） */
    public static int allCamparam = 0;
    public float hilstate_atti_quat2 = 0;
    public float hilstate_atti_quat3 = 0;
    /**
     * The getter keeps the underscore: isSyncTimeSuccess_heart.
     */
    public boolean syncTimeSuccess_heart = false;
    public int ytScreenTouchSpeedValue = 0;
    public int frequency = 0;
    public int ytHorizontalStatus = 0;
    /**
     * z and y are doubles with no accessors.
     */
    public double z = 0;
    public double y = 0;
    public int expAircraftStatus = 0;
    public float vx = 0f; // 水平速度 m/s
    /** 服务器上本机的坠机/维修记录 */
    public BaseResponseBean<AbnormalList> airAbnormalList;
    public boolean remoteBinded = false;
    public boolean flyforbid = false;
    public String airSelectModeName = "";
    /**
     * tmepAirSN and tmepBatSN are separate from batSN and have no accessors.
     */
    public String tmepAirSN = "";
    public String tmepBatSN = "";
    public String airBaseVersion = "";
    public boolean remoteSNError = false;
    /**
     * Values are stored as given with no range check, so setCurrentCompassAngle(400) keeps 400.
     */
    public int currentCompassAngle = 0;
    public int ytSpeedValue = 0;
    public int cloundFineTuning = 0;
    public boolean FPVStreamOn = false;
    public int gimbalCalMethod = 0;
    public boolean firmwareStreamOff = false;
    public int batVerStatus = 0;

    public AirBaseParameters(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * The setters store the value and nothing more: no message goes to the drone and no event
     * fires, so screens see a change only when they read again.
     */
    public void setBatFcc(int batFcc) {
        this.batFcc = batFcc;
    }

    public int getBatFcc() {
        return batFcc;
    }

    public String getAirSelectMode() {
        return airSelectMode;
    }

    /**
     * airSelectMode and airSelectModeName are separate strings, and setting one leaves the other
     * unchanged.
     */
    public void setAirSelectMode(String airSelectMode) {
        this.airSelectMode = airSelectMode;
    }

    /**
     * agcValue0/1 and skyAgc0/1 are two pairs of ints, each with its own get/set pair.
     */
    public void setAgcValue0(int agcValue0) {
        this.agcValue0 = agcValue0;
    }

    public int getAgcValue0() {
        return agcValue0;
    }

    public void setAgcValue1(int agcValue1) {
        this.agcValue1 = agcValue1;
    }

    public int getAgcValue1() {
        return agcValue1;
    }

    public void setSkyAgc0(int skyAgc0) {
        this.skyAgc0 = skyAgc0;
    }

    public int getSkyAgc0() {
        return skyAgc0;
    }

    public void setSkyAgc1(int skyAgc1) {
        this.skyAgc1 = skyAgc1;
    }

    public int getSkyAgc1() {
        return skyAgc1;
    }

    public int getITErrorCode() {
        return ITErrorCode;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public int getRemoteMCSValue() {
        return remoteMCSValue;
    }

    public int getAircraftMCSValue() {
        return aircraftMCSValue;
    }

    public int getRemoteMCSClass() {
        return remoteMCSClass;
    }

    public int getAircraftMCSClass() {
        return aircraftMCSClass;
    }

    public int getSnrvalue() {
        return snrvalue;
    }

    public void setSkySnr(int skySnr) {
        this.skySnr = skySnr;
    }

    public int getSkySnr() {
        return skySnr;
    }

    public void setKXWMCS(int KXWMCS) {
        this.KXWMCS = KXWMCS;
    }

    public int getKXWMCS() {
        return KXWMCS;
    }

    /**
     * batSN is set here apart from tmepBatSN, and this class never copies one into the other.
     */
    public void setBatSN(String batSN) {
        this.batSN = batSN;
    }

    public String getBatSN() {
        return batSN;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getAirRemoteVersion() {
        return airRemoteVersion;
    }

    public String getAPHardwareVer() {
        return APHardwareVer;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    public String getAutopilotVer() {
        return autopilotVer;
    }

    public String getCloudVersion() {
        return cloudVersion;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPW1002Var() {
        return PW1002Var;
    }

    public String getActivationSN() {
        return activationSN;
    }

    public String getControlSN() {
        return controlSN;
    }

    public void setParkDownSpeek(int parkDownSpeek) {
        this.parkDownSpeek = parkDownSpeek;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setErrors_comm(int errors_comm) {
        this.errors_comm = errors_comm;
    }

    public void setErrors_count3(int errors_count3) {
        this.errors_count3 = errors_count3;
    }

    public void setErrors_count4(int errors_count4) {
        this.errors_count4 = errors_count4;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public void setDianji_1(long dianji_1) {
        this.dianji_1 = dianji_1;
    }

    public void setDianji_2(long dianji_2) {
        this.dianji_2 = dianji_2;
    }

    public void setDianji_3(int dianji_3) {
        this.dianji_3 = dianji_3;
    }

    public void setDianji_4(int dianji_4) {
        this.dianji_4 = dianji_4;
    }

    public void setYtScreenTouchSpeedValue(int ytScreenTouchSpeedValue) {
        this.ytScreenTouchSpeedValue = ytScreenTouchSpeedValue;
    }

    /**
     * expAircraftStatus has a getter only.
     */
    public int getExpAircraftStatus() {
        return expAircraftStatus;
    }

    public BaseResponseBean<AbnormalList> getAirAbnormalList() {
        return airAbnormalList;
    }

    /**
     * Passing null clears the stored record.
     */
    public void setAirAbnormalList(BaseResponseBean<AbnormalList> airAbnormalList) {
        this.airAbnormalList = airAbnormalList;
    }

    public String getAirSelectModeName() {
        return airSelectModeName;
    }

    public void setAirSelectModeName(String airSelectModeName) {
        this.airSelectModeName = airSelectModeName;
    }

    public void setCurrentCompassAngle(int currentCompassAngle) {
        this.currentCompassAngle = currentCompassAngle;
    }

    public void setYtSpeedValue(int ytSpeedValue) {
        this.ytSpeedValue = ytSpeedValue;
    }

    /**
     * cloudGood is a separate flag from cloudErrorCode and yuntaiException, and setting it changes
     * neither.
     */
    public boolean isCloudGood() {
        return cloudGood;
    }

    public void setCloudGood(boolean cloudGood) {
        this.cloudGood = cloudGood;
    }

    public boolean isGZRuning() {
        return GZRuning;
    }

    public void setGZRuning(boolean GZRuning) {
        this.GZRuning = GZRuning;
    }

    public boolean isUsingJoystick() {
        return usingJoystick;
    }

    public void setUsingJoystick(boolean usingJoystick) {
        this.usingJoystick = usingJoystick;
    }

    public boolean isDetectioning() {
        return detectioning;
    }

    public void setDetectioning(boolean detectioning) {
        this.detectioning = detectioning;
    }

    public boolean isSyncTimeSuccess_heart() {
        return syncTimeSuccess_heart;
    }

    public void setSyncTimeSuccess_heart(boolean syncTimeSuccess_heart) {
        this.syncTimeSuccess_heart = syncTimeSuccess_heart;
    }

    /**
     * These flag pairs only read and write their own fields and check no others, so remoteBinded
     * and remoteSNError can both be true.
     */
    public boolean isRemoteBinded() {
        return remoteBinded;
    }

    public void setRemoteBinded(boolean remoteBinded) {
        this.remoteBinded = remoteBinded;
    }

    public boolean isFlyforbid() {
        return flyforbid;
    }

    public void setFlyforbid(boolean flyforbid) {
        this.flyforbid = flyforbid;
    }

    public boolean isRemoteSNError() {
        return remoteSNError;
    }

    public void setRemoteSNError(boolean remoteSNError) {
        this.remoteSNError = remoteSNError;
    }

    public boolean isFPVStreamOn() {
        return FPVStreamOn;
    }

    /**
     * FPVStreamOn and firmwareStreamOff are independent flags, and nothing here keeps them
     * opposite.
     */
    public void setFPVStreamOn(boolean FPVStreamOn) {
        this.FPVStreamOn = FPVStreamOn;
    }

    public boolean isFirmwareStreamOff() {
        return firmwareStreamOff;
    }

    public void setFirmwareStreamOff(boolean firmwareStreamOff) {
        this.firmwareStreamOff = firmwareStreamOff;
    }

    /**
     * The getter names keep the lowercase f of the field, as in getfDis1, and each returns 0 until
     * its field is written.
     */
    public float getfDis1() {
        return fDis1;
    }

    public float getfDis2() {
        return fDis2;
    }

    public float getfDis3() {
        return fDis3;
    }

    public float getfDis4() {
        return fDis4;
    }

    public float getfDis5() {
        return fDis5;
    }

    /**
     * The bDis getters mirror the fDis ones and likewise have no setters.
     */
    public float getbDis1() {
        return bDis1;
    }

    public float getbDis2() {
        return bDis2;
    }

    public float getbDis3() {
        return bDis3;
    }

    public float getbDis4() {
        return bDis4;
    }

    public float getbDis5() {
        return bDis5;
    }
}
