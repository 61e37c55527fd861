/*
 * Records one flight at a time and turns the result into files and database rows. Many setters
 * copy live telemetry into fields. startOrStopRecordingTrack(true) picks a per-user folder and
 * starts a background loop. The loop writes a head record once, then every 500 ms writes an item
 * plus a foot record through FileRecord, or caches the sample into RecordUtil when file saving is
 * off. saveRecord then sends message 2 to mHandler on the looper thread, which inserts a summary
 * row through DBRecord, writes an encrypted numbered-line summary file and, 1.5 s later, clears
 * RecordUtil's buffers. insertFromFile reads such a summary back into the database, and getCity
 * finds a city name that message 3 writes to the row named by currentID.
 */
package com.elnotix.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.maps.model.LatLng;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.FileUtils;
import com.alretra.drone.alretraDrone.variables.Version;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.NetUtil;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.FCLogInfo;
import com.bridalor.utils.AirType;
import com.elnotix.bean.Log4GInfoBean;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFlightAttitude;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMessage;
import com.elnotix.bean.RecordMotorValue;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 轨迹工具类
 */
public class TrackUtil {
    /**
     * Built in the constructor; stays null if DBRecord construction throws, and mHandler and
     * insertFromFile then skip all database work.
     */
    private DBRecord DbHepler;
    /**
     * A new instance is made on each start; only its address is used here, set by saveTempData or
     * getStringCity and read when the summary row and file are written.
     */
    private PathRecord pathRecord;
    //记录次数
    private int recordTimes = 0;

    /**
     * Formatted from mStartTime by RecordUtil.getcueDate when recording starts. It is the first
     * column of the summary row, the source of SD_FILE_NAME in saveTempData, and insertFromFile
     * replaces it with key "1" of an imported file.
     */
    private String startTime = "";
    /**
     * Wall-clock milliseconds at the last start; installRecordNumber and the duration of the
     * summary row measure from it, and it is reset to 0 after each save or import.
     */
    private long mStartTime;
    /**
     * Set only when recording stops, so RecordUtil.getTime in the foot records and getDuration in
     * the summary use whatever value it holds at that moment.
     */
    private long mEndTime;

    /**
     * 14-digit yyyyMMddHHmmss stamp taken when the recording thread starts; every foot record
     * carries it as timestart.
     */
    public String timestart;
    /**
     * Moves to the current time at start and just before each item is written. Side records
     * therefore store ms since the latest item: an item at t=1000 and a motor record at t=1300
     * give Dtime "300".
     */
    private long dTime;//缩短记录文件中时间间隔的数值
    /**
     * Taken from mStartTime only when recordTimes is 0, i.e. the first start since the last stop.
     * Otime in the side records counts from here.
     */
    private long fristRecordTime;//第一条记录飞行时间

    private String stratpoint;
    public String verBat;
    private String endpoint;
    /**
     * Only handler case 2, which sets it to CountryEnum.USA, and insertFromFile, which takes key
     * "21", change it. The country argument of startOrStopRecordingTrack does not reach this
     * field.
     */
    private String country = "";
    /**
     * Recomputed before use from the drone's selected mode, with h117ProAirName taking over when
     * it is non-empty.
     */
    private String airType;
    /**
     * When non-null and non-empty, this name replaces the drone's selected mode as the model in
     * the head, the summary row and the cached data.
     */
    private String h117ProAirName;
    /**
     * Loop condition of the recording thread. Clearing it lets the loop finish its current 500 ms
     * tick, leave, and write the closing foot record.
     */
    public volatile boolean isRecordTrack;

    /**
     * Aircraft position from setAirLatLng; only saveTempData uses it, because file items read
     * coordinates straight from the drone's GPS object.
     */
    private double airLat = 0;
    private double airLng = 0;
    /**
     * Phone position and take-off altitude from setLocationLatLng; written as PhoneLAL on items
     * and cached by saveTempData. When both coordinates are 0, saveTempData and getStringCity take
     * their zero-location branch.
     */
    private double locationLat = 0;
    private double locationLng = 0;
    /**
     * Height and speed also feed RecordUtil's running maxima on every tick, whether file saving is
     * on or off.
     */
    private double airHeight = 0;
    private double airSpeed = 0;

    /**
     * Only passed to RecordUtil.setTakeoffAltitude while caching, then read back as the take-off
     * column of the summary row.
     */
    private double airTakeoffAltitude = 0;
    /**
     * Distance shown by the caller, stored unchanged as Dis. SumDis is computed separately by
     * RecordUtil.computingDistance.
     */
    private double airDistance = 0;


    /**
     * Counters stored as plain numbers on each item; saveTempData turns them into strings with
     * RecordUtil.intToString.
     */
    private int airGPSNumber = 0;
    private int airWifiSignal = 0;
    private int airHdSignal = 0;
    private int airBattery = 0;
    private int rmtBattery = 0;

    /**
     * Stick positions from setJoystickData. Items write them as "leftY,leftX,rightY,rightX", an
     * order that differs from the setter's arguments.
     */
    private int leftX = 0;
    private int leftY = 0;
    private int rightX = 0;
    private int rightY = 0;

    private String latlngDIff = "0";
    /**
     * Map rotation from setMapViewRotateAngle. For H717-type drones saveTempData caches
     * -(airRotate - rotateAngle), so airRotate 30 with rotateAngle 10 caches -20; other models
     * cache 0.
     */
    private float rotateAngle;
    private double airRotate;

    /**
     * False until the first call to saveTempData or getStringCity in a session, which names
     * SD_FILE_NAME and sets the address. Handler case 2 clears it after saving, so the next flight
     * gets a new file name.
     */
    private boolean SD_FILE_NAMETAG = false;
    /**
     * Name of the summary file under RecordUtil.recordFilePath. It also goes into the database
     * row, so the row and the file share a name.
     */
    private String SD_FILE_NAME;
    /**
     * Attitude strings from setAttitudeValue, joined as "pitch,roll,yaw" in items and attitude
     * records and cached one by one while file saving is off.
     */
    private String airPitch = "";
    private String airRoll = "";
    private String airYaw = "";

    /**
     * Magnetic values from setCiChangValue, written as "x,y,z,load" in MagMsg and cached
     * separately by saveTempData.
     */
    private String cichang_x = "";
    private String cichang_y = "";
    private String cichang_z = "";
    private String cichang_load = "";

    // 0,没有回到起始点，1,正常,2, 飞机死机,3, 其他
    private String gps_status = "0";
    String autopilotVer = "";//飞控版本号
    //飞控硬件版本号
    String verFCHW="";
    String yuntaiVer = "";//云台版本号
    String pictureVer = "";//图传版本号

    //电池型号
    String batteryType = "";
    //电池序列号
    String batSerialNum;
    /**
     * Filled by setFCLogInfo from FCLogInfo.getVerBat and written to the head as BatCoulomVer.
     */
    String batCoulomVet;
    //电池循环次数
    String batteryLoopCount = "";
    //电池容量
    String batCapacity;
    //电池日志文件
    String BatLog_1;
    String BatLog_2;
    String BatLog_3;
    String BatLog_4;
    //飞机累积电池电量
    int bat_power;
    //飞机名称
    String AircraftName;
    //遥控器名称
    String RemoteName;

    /**
     * Codes copied into the head once per session. Items instead read live values from
     * drone.airBaseParameters as RealTimeIT and RealTimeRUSB.
     */
    int ITErrorCode;
    int RUSBErrorCode;
    int ETimeMotorStatus;
    int fcTestFlag;
    int fcTestTime;
    /**
     * Only its setter changes it; setFCLogInfo copies the age counters but not this date.
     */
    long lastAgeDate;
    int ageTimes;
    int AgeStatus_arm1;
    int AgeStatus_arm2;
    int AgeStatus_arm3;
    int AgeStatus_arm4;
    //电池使用状态 //0电池未使用 1电池放电 2电池进入智能保电模式 3正在使用（充电或者放电）
    private int batEStatus;
    //充电器使用状况 使用原装充电器 非原装充电器次数
    private int useNonOriginalChargerTimes;
    /**
     * Both charger counters go into the head once per session, not into items.
     */
    private int useOriginalCharger;
    //电池欠放过充提示语
    String batteryGuoFangStr = "0";
    //电池虚电 充电时间短 耗电快    电池过放 过充
    String isXuDian = "0";
    /**
     * Part of the nine-field BatStatus string that the recording loop rebuilds on every tick.
     */
    String xudianCount = "0";
    String haodianFastCount = "0";
    String batteryGuoFang = "0";
    //未解决电量不匹配的最大次数
    int volAndPowerNotMathchMax = 0;
    //电压大于电量的偏差大于10%的总次数
    int volAndPowerNotMathchBigger = 0;
    //error记录
    String errGim = "";
    //近地检测模块版本号
    String tofVer="";
    //是否无法识别电池
    String isUnRecogn = "0";
    //是长期未用电池
    String islongUnUse = "0";
    //是过期电池
    String isOld = "0";
    /**
     * Whatever setBatStatus stores is overwritten on each tick by the comma-joined string built
     * from nine battery fields.
     */
    String batStatus = "";
    //射频波段
    private int RFreband;
    //aircraft高频通道开关状态
    boolean AFreSwitch = false;
    //relayer高频通道开关状态
    boolean RFreSwitch = false;
    //历史飞行异常信息
    String fallDataStr = "";
    //历史电池欠放/过充状态
    String historyoverDischargedMsg = "";
    //电池欠放 过充循环提示
    String overDischarged = "0";
    //记录电池串口错误次数
    String batErrorCnt;
    //缩小倍数后Z轴加速度综合值
    String accZ;
    /**
     * These sensor strings are filled by setFCLogInfo through String.valueOf, so a value is never
     * null after that call, and are copied to each item.
     */
    String pyhagorous3_ACC;
    //缩小倍数后Z轴陀螺仪综合值
    String pyhagorous3_GYRO;
    // 光流是否可用
    String optFlowEnabled;
    //IMU传感器是否正常，1:正常，0：异常
    String imuSensorError;
    //GPS fusion时主天线是否处于错误状态
    String gpsPositionStatus;
    //大风天气
    String strongWind;
    //避障信息
    String obsFInfo;
    /**
     * The six obstacle strings are copied to every item as they stand; a value never set is passed
     * on as null.
     */
    String obsRInfo;
    String obsLeftInfo;
    String obsRightInfo;
    String obsTopInfo;
    String obsBottomInfo;
    //累计飞行时长
    float totalflytime = 0;
    /**
     * Settings and status strings from their setters, copied to each item unchanged.
     */
    String antiWind;
    // GPS干扰
    int GpsInterf;
    //补光灯设置状态
    String fillLightSet;
    //返航高度设置
    String returnHeight;
    //地形感知设置
    String avoidanceSet;
    //bin bot 距离
    String binbot_dis;
    //加密飞行ID号
    String FlyID = "";
    //是否云台接反
    String isGimnor = "";
    //和数据库中的一致，序列号
    public String SN = "";
    //遥控器sn
    public String remoteSn = "";
    //用户账号
    public String userEmail = "";
    //现在是否在记录航迹的过程中，防止二次记录
    public boolean recordRunning = false;
    // 预备点位置
    String alternatePoint = "null";
    //是否有头飞机
    String isHead="";
    //是否USB连接
    String isUSB = "";
    //电池电压
    String PVoltage = "";
    //气压
    String qyjAlt = "";
    /**
     * Strings copied to each item every tick and changed only through their setters.
     */
    String Sens_FHC = "";
    //近地高度
    String stTOF = "";
    /**
     * Copied unchanged to the matching item fields.
     */
    String stGL = "";
    String quGL = "";
    /**
     * Besides being stored, a value other than "0" makes the loop reset H517Constant's user action
     * to 0 on that tick. The field itself keeps its value.
     */
    String ua = "";
    String Rmode = "";
    //电机净剩时间
    String moJst = "";
    //电机状态
    String stMotor = "";
    /**
     * Written once per session to the head.
     */
    String planeMac = "";
    String pPowAct = "";
    /**
     * Index of the next item: set to 0 when the thread starts and incremented right after each
     * item's Idx is set. The first item is 0, and the foot Num equals the count written so far.
     * The side records store the index the next item will get.
     */
    public int idxValue = 0;
    /**
     * Coordinates given to updataCityName; getCity and getCurrentCityName look up the city from
     * these rather than from any argument.
     */
    private double currentLat;
    private double currentLng;
    /**
     * Static address from the latest updataCityName call; handler case 3 stops when it is null.
     */
    public static String address;
    //近地 距离
    String disTOF = "";
    //近地反射率
    String tofReflection = "";
    String stMag = "";


    //飞机温度
    String temprate = "";

    //标定结果
    String hil_sen = "";

    //仿真标定结果
    String hil_state = "";

    /**
     * Set back to 0 on each start, after a save and after an import.
     */
    int setLatLngCount = 0;
    private double airLatTemp = 0;
    private double airLngTemp = 0;

    /**
     * Status strings passed only to RecordUtil.initAllData while caching.
     */
    private String sensor_status;
    private String yuntai_status;

    /**
     * air_status is also written to each item as MoFly, and battery_status as PPowstatus.
     */
    private String air_status;
    private String battery_status;

    //电机状态 1 a 2 b 3 c 4 d
    private String morotA;
    /**
     * The four motor strings from setMorotStatus are joined as "A,B,C,D". insertFromFile also
     * replaces them from keys 38–41.
     */
    private String morotB;
    private String morotC;
    private String morotD;

    //存储ID
    public static String currentID;
    /**
     * The application singleton, cast to its concrete type; it supplies resources, the network
     * check and the video decoder count.
     */
    private AlretraDroneApplication app;
    /**
     * The recording loop reads GPS, link, battery, 4G and RID state from this object on every
     * tick, so its values are live at write time instead of cached in fields.
     */
    private AlretraDrone drone;
    //是否恢复记录航迹的状态
    public static String restartType = "";
    /**
     * 清空记录缓存的消息
     */
    final int DELETERECORDFILES = 4;


    /**
     * Nothing here starts recording; the handler is already bound to the looper of the
     * constructing thread by its field initializer.
     */
    public TrackUtil(AlretraDrone drone) {
        this.drone = drone;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        try {
            // Failure is only printed, so every database use must tolerate a null DbHepler.
            DbHepler = new DBRecord(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAirHdSignal() {
        return airHdSignal;
    }

    public void setAirHdSignal(int airHdSignal) {
        this.airHdSignal = airHdSignal;
    }

    public boolean isAFreSwitch() {
        return AFreSwitch;
    }

    public void setAFreSwitch(boolean AFreSwitch) {
        this.AFreSwitch = AFreSwitch;
    }

    public boolean isRFreSwitch() {
        return RFreSwitch;
    }

    public void setRFreSwitch(boolean RFreSwitch) {
        this.RFreSwitch = RFreSwitch;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public float getBatteryErrorMsg() {
        return batteryErrorMsg;
    }

    public void setBatteryErrorMsg(float batteryErrorMsg) {
        this.batteryErrorMsg = batteryErrorMsg;
    }

    /**
     * Battery current error value copied to every item.
     */
    float batteryErrorMsg;

    public String getBatCoulomVet() {
        return batCoulomVet;
    }

    public void setBatCoulomVet(String batCoulomVet) {
        this.batCoulomVet = batCoulomVet;
    }

    public String getAircraftName() {
        return AircraftName;
    }

    public void setAircraftName(String aircraftName) {
        AircraftName = aircraftName;
    }

    public String getRemoteName() {
        return RemoteName;
    }

    public void setRemoteName(String remoteName) {
        RemoteName = remoteName;
    }

    public int getITErrorCode() {
        return ITErrorCode;
    }

    public void setITErrorCode(int ITErrorCode) {
        this.ITErrorCode = ITErrorCode;
    }

    public int getRUSBErrorCode() {
        return RUSBErrorCode;
    }

    public void setRUSBErrorCode(int RUSBErrorCode) {
        this.RUSBErrorCode = RUSBErrorCode;
    }

    public int getETimeMotorStatus() {
        return ETimeMotorStatus;
    }

    public void setETimeMotorStatus(int ETimeMotorStatus) {
        this.ETimeMotorStatus = ETimeMotorStatus;
    }

    public int getFcTestTime() {
        return fcTestTime;
    }

    public void setFcTestTime(int fcTestTime) {
        this.fcTestTime = fcTestTime;
    }

    public int getFcTestFlag() {
        return fcTestFlag;
    }

    public void setFcTestFlag(int fcTestFlag) {
        this.fcTestFlag = fcTestFlag;
    }

    public String getVolDiffDt() {
        return volDiffDt;
    }

    public void setVolDiffDt(String volDiffDt) {
        this.volDiffDt = volDiffDt;
    }

    /**
     * Filled by setFCLogInfo with String.valueOf, so it holds text such as "0" and is never null
     * after that call.
     */
    String volDiffDt;

    public String getBatErrorCnt() {
        return batErrorCnt;
    }

    public void setBatErrorCnt(String batErrorCnt) {
        this.batErrorCnt = batErrorCnt;
    }

    public String getAccZ() {
        return accZ;
    }

    public void setAccZ(String accZ) {
        this.accZ = accZ;
    }

    public String getPyhagorous3_ACC() {
        return pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(String pyhagorous3_ACC) {
        this.pyhagorous3_ACC = pyhagorous3_ACC;
    }

    public String getPyhagorous3_GYRO() {
        return pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(String pyhagorous3_GYRO) {
        this.pyhagorous3_GYRO = pyhagorous3_GYRO;
    }

    public String getOptFlowEnabled() {
        return optFlowEnabled;
    }

    public void setOptFlowEnabled(String optFlowEnabled) {
        this.optFlowEnabled = optFlowEnabled;
    }

    public String getImuSensorError() {
        return imuSensorError;
    }

    public void setImuSensorError(String imuSensorError) {
        this.imuSensorError = imuSensorError;
    }

    public String getGpsPositionStatus() {
        return gpsPositionStatus;
    }

    public void setGpsPositionStatus(String gpsPositionStatus) {
        this.gpsPositionStatus = gpsPositionStatus;
    }

    public String getStrongWind() {
        return strongWind;
    }

    public void setStrongWind(String strongWind) {
        this.strongWind = strongWind;
    }

    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }

    public int getAgeTimes() {
        return ageTimes;
    }

    public void setAgeTimes(int ageTimes) {
        this.ageTimes = ageTimes;
    }

    public int getAgeStatus_arm1() {
        return AgeStatus_arm1;
    }

    public void setAgeStatus_arm1(int ageStatus_arm1) {
        AgeStatus_arm1 = ageStatus_arm1;
    }

    public int getAgeStatus_arm2() {
        return AgeStatus_arm2;
    }

    public void setAgeStatus_arm2(int ageStatus_arm2) {
        AgeStatus_arm2 = ageStatus_arm2;
    }

    public int getAgeStatus_arm3() {
        return AgeStatus_arm3;
    }

    public void setAgeStatus_arm3(int ageStatus_arm3) {
        AgeStatus_arm3 = ageStatus_arm3;
    }

    public int getAgeStatus_arm4() {
        return AgeStatus_arm4;
    }

    public void setAgeStatus_arm4(int ageStatus_arm4) {
        AgeStatus_arm4 = ageStatus_arm4;
    }

    public String getTofLog_forward() {
        return tofLog_forward;
    }

    public void setTofLog_forward(String tofLog_forward) {
        this.tofLog_forward = tofLog_forward;
    }

    public String getTofLog_rear() {
        return tofLog_rear;
    }

    public void setTofLog_rear(String tofLog_rear) {
        this.tofLog_rear = tofLog_rear;
    }

    public String getTofLog_left() {
        return tofLog_left;
    }

    public void setTofLog_left(String tofLog_left) {
        this.tofLog_left = tofLog_left;
    }

    public String getTofLog_right() {
        return tofLog_right;
    }

    public void setTofLog_right(String tofLog_right) {
        this.tofLog_right = tofLog_right;
    }

    public String getTofLog_top() {
        return tofLog_top;
    }

    public void setTofLog_top(String tofLog_top) {
        this.tofLog_top = tofLog_top;
    }
    /**
     * Per-direction distance-sensor strings, each copied to its own item field every tick.
     */
    String tofLog_forward;
    String tofLog_rear;
    String tofLog_left;
    String tofLog_right;
    String tofLog_top;

    public String getObsLeftInfo() {
        return obsLeftInfo;
    }

    public void setObsLeftInfo(String obsLeftInfo) {
        this.obsLeftInfo = obsLeftInfo;
    }

    public String getObsRightInfo() {
        return obsRightInfo;
    }

    public void setObsRightInfo(String obsRightInfo) {
        this.obsRightInfo = obsRightInfo;
    }

    public String getObsTopInfo() {
        return obsTopInfo;
    }

    public void setObsTopInfo(String obsTopInfo) {
        this.obsTopInfo = obsTopInfo;
    }

    public String getObsBottomInfo() {
        return obsBottomInfo;
    }

    public void setObsBottomInfo(String obsBottomInfo) {
        this.obsBottomInfo = obsBottomInfo;
    }

    public String getAntiWind() {
        return antiWind;
    }

    public void setAntiWind(String antiWind) {
        this.antiWind = antiWind;
    }

    public int getGpsInterf() {
        return GpsInterf;
    }

    public void setGpsInterf(int gpsInterf) {
        GpsInterf = gpsInterf;
    }

    public String getBatCapacity() {
        return batCapacity;
    }

    public void setBatCapacity(String batCapacity) {
        this.batCapacity = batCapacity;
    }

    public String getReturnHeight() {
        return returnHeight;
    }

    public void setReturnHeight(String returnHeight) {
        this.returnHeight = returnHeight;
    }

    public String getFillLightSet() {
        return fillLightSet;
    }

    public void setFillLightSet(String fillLightSet) {
        this.fillLightSet = fillLightSet;
    }

    public String getAvoidanceSet() {
        return avoidanceSet;
    }

    public void setAvoidanceSet(String avoidanceSet) {
        this.avoidanceSet = avoidanceSet;
    }

    public String getBinbot_dis() {
        return binbot_dis;
    }

    public void setBinbot_dis(String binbot_dis) {
        this.binbot_dis = binbot_dis;
    }

    public String getAlternatePoint() {
        return alternatePoint;
    }

    public void setAlternatePoint(String alternatePoint) {
        this.alternatePoint = alternatePoint;
    }

    public String getBatSerialNum() {
        return batSerialNum;
    }

    public void setBatSerialNum(String batSerialNum) {
        this.batSerialNum = batSerialNum;
    }


    public String getObsFInfo() {
        return obsFInfo;
    }

    public void setObsFInfo(String obsFInfo) {
        this.obsFInfo = obsFInfo;
    }

    public String getObsRInfo() {
        return obsRInfo;
    }

    public void setObsRInfo(String obsRInfo) {
        this.obsRInfo = obsRInfo;
    }


    public float getTotalflytime() {
        return totalflytime;
    }

    public void setTotalflytime(float totalflytime) {
        this.totalflytime = totalflytime;
    }

    public boolean isRecordRunning() {
        return recordRunning;
    }

    public void setRecordRunning(boolean recordRunning) {
        this.recordRunning = recordRunning;
    }

    public int getBatEStatus() {
        return this.batEStatus;
    }

    public void setBatEStatus(int batEStatus) {
        this.batEStatus = batEStatus;
    }

    public int getUseOriginalCharger() {
        return this.useOriginalCharger;
    }

    public void setUseOriginalCharger(int useOriginalCharger) {
        this.useOriginalCharger = useOriginalCharger;
    }

    public int getUseNonOriginalChargerTimes() {
        return this.useNonOriginalChargerTimes;
    }

    public void setUseNonOriginalChargerTimes(int useNonOriginalChargerTimes) {
        this.useNonOriginalChargerTimes = useNonOriginalChargerTimes;
    }

    //电池不能识别记录
    public String getIsUnRecogn() {
        return isUnRecogn;
    }

    public void setIsUnRecogn(String isUnRecogn) {
        this.isUnRecogn = isUnRecogn;
    }

    public String getIslongUnUse() {
        return islongUnUse;
    }

    public void setIslongUnUse(String islongUnUse) {
        this.islongUnUse = islongUnUse;
    }

    public String getIsOld() {
        return isOld;
    }

    public void setIsOld(String isOld) {
        this.isOld = isOld;
    }

    public String getVerBat() {
        return verBat;
    }

    public void setVerBat(String verBat) {
        this.verBat = verBat;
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

    public int getBat_power() {
        return bat_power;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public String getBatteryGuoFangStr() {
        return batteryGuoFangStr;
    }

    public void setBatteryGuoFangStr(String batteryGuoFangStr) {
        this.batteryGuoFangStr = batteryGuoFangStr;
    }

    //电池过放标记
    public String getBatteryGuoFang() {
        return batteryGuoFang;
    }

    public void setBatteryGuoFang(String batteryGuoFang) {
        this.batteryGuoFang = batteryGuoFang;
    }

    //电池欠放过充提示
    public String getOverDischarged() {
        return overDischarged;
    }

    public void setOverDischarged(String overDischarged) {
        this.overDischarged = overDischarged;
    }

    /**
     * 设备激活会有统计历史欠放，过充数据
     */
    public String getHistoryoverDischargedMsg() {
        return historyoverDischargedMsg;
    }

    public void setHistoryoverDischargedMsg(String historyoverDischargedMsg) {
        this.historyoverDischargedMsg = historyoverDischargedMsg;
    }

    /**
     * 电池虚电
     */
    public String getIsXuDian() {
        return isXuDian;
    }

    public void setIsXuDian(String isXuDian) {
        this.isXuDian = isXuDian;
    }

    /**
     * 电池满电充电短
     */
    public String getHaodianFastCount() {
        return haodianFastCount;
    }

    public void setHaodianFastCount(String haodianFastCount) {
        this.haodianFastCount = haodianFastCount;
    }

    //电池虚电累计
    public String getXudianCount() {
        return xudianCount;
    }

    public void setXudianCount(String xudianCount) {
        this.xudianCount = xudianCount;
    }

    public String getFallDataStr() {
        return fallDataStr;
    }

    public void setFallDataStr(String fallDataStr) {
        this.fallDataStr = fallDataStr;
    }

    public String getTofVer(){return tofVer;}

    public void setTofVer(String tofVer){
        // An empty or null version is ignored, so a version reported earlier stays in the head.
        if (!TextUtils.isEmpty(tofVer)) this.tofVer = tofVer;
    }

    public String getErrGim() {
        return errGim;
    }

    public void setErrGim(String errGim) {
        this.errGim = errGim;
    }

    public String getpPowAct() {
        return pPowAct;
    }

    public void setpPowAct(String pPowAct) {
        this.pPowAct = pPowAct;
    }

    public String getBatteryLoopCount() {
        return batteryLoopCount;
    }

    public void setBatteryLoopCount(String batteryLoopCount) {
        this.batteryLoopCount = batteryLoopCount;
    }

    public String getZongV() {
        return zongV;
    }

    public void setZongV(String zongV) {
        this.zongV = zongV;
    }

    /**
     * Written before PVoltage in each item's PVoltage field, as "zongV,PVoltage".
     */
    String zongV = "";

    public String getVerRW() {
        return verRW;
    }

    public void setVerRW(String verRW) {
        this.verRW = verRW;
    }


    public String getVerRW1002() {
        return verRW1002;
    }

    public void setVerRW1002(String verRW1002) {
        this.verRW1002 = verRW1002;
    }

    public String getVerPW1002() {
        return verPW1002;
    }

    public void setVerPW1002(String verPW1002) {
        this.verPW1002 = verPW1002;
    }

    public String getVerPW() {
        return verPW;
    }

    public void setVerPW(String verPW) {
        this.verPW = verPW;
    }

    public String getVerRS() {
        return verRS;
    }

    public void setVerRS(String verRS) {
        this.verRS = verRS;
    }

    /**
     * Firmware version strings, each written to the head.
     */
    String verRW = "";
    String verRS = "";
    String verRW1002 = "";
    String verPW1002 = "";
    String verPW = "";


    public String getIsGimnor() {
        return isGimnor;
    }

    public void setIsGimnor(String isGimnor) {
        this.isGimnor = isGimnor;
    }

    /**
     * Written to the head as FlyID when a session starts.
     */
    public String getFlyID() {
        return FlyID;
    }

    public void setFlyID(String FlyID) {
        this.FlyID = FlyID;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }


    public String getTemprate() {
        return temprate;
    }

    public void setTemprate(String temprate) {
        this.temprate = temprate;
    }


    public String getStMag() {
        return stMag;
    }

    public void setStMag(String stMag) {
        this.stMag = stMag;
    }

    public String getPlaneMac() {
        return planeMac;
    }

    public String getDisTOF() {
        return disTOF;
    }

    public void setDisTOF(String disTOF) {
        this.disTOF = disTOF;
    }

    public String getTofReflection() {
        return tofReflection;
    }

    public void setTofReflection(String tofReflection) {
        this.tofReflection = tofReflection;
    }

    public void setPlaneMac(String planeMac) {
        this.planeMac = planeMac;
    }

    public String getMoJst() {
        return moJst;
    }

    public void setMoJst(String moJst) {
        this.moJst = moJst;
    }

    public String getStMotor() {
        return stMotor;
    }

    public void setStMotor(String stMotor) {
        this.stMotor = stMotor;
    }

    public String getHil_sen() {
        return hil_sen;
    }

    public void setHil_sen(String hil_sen) {
        this.hil_sen = hil_sen;
    }

    public String getHil_state() {
        return hil_state;
    }

    public void setHil_state(String hil_state) {
        this.hil_state = hil_state;
    }

    public String getRmode() {
        return Rmode;
    }

    public void setRmode(String rmode) {
        Rmode = rmode;
    }

    public String getVerFCHW() {
        return verFCHW;
    }

    public void setVerFCHW(String verFCHW) {
        this.verFCHW = verFCHW;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getQuGL() {
        return quGL;
    }


    public void setQuGL(String quGL) {
        this.quGL = quGL;
    }

    public String getStGL() {
        return stGL;
    }

    public void setStGL(String stGL) {
        this.stGL = stGL;
    }

    public String getStTOF() {
        return stTOF;
    }

    public void setStTOF(String stTOF) {
        this.stTOF = stTOF;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    public void setSens_FHC(String Sens_FHC) {
        this.Sens_FHC = Sens_FHC;
    }

    public String getQyjAlt() {
        return qyjAlt;
    }

    public String getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(String batStatus) {
        this.batStatus = batStatus;
    }

    public void setQyjAlt(String qyjAlt) {
        this.qyjAlt = qyjAlt;
    }

    public String getIsHead() {
        return isHead;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setPVoltage(String pVoltage) {
        PVoltage = pVoltage;
    }

    public void setIsHead(String isHead) {
        this.isHead = isHead;
    }

    public String getIsUSB() {
        return isUSB;
    }

    public void setIsUSB(String isUSB) {
        this.isUSB = isUSB;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String sn) {
        SN = sn;
    }

    public String getRemoteSn() {
        return remoteSn;
    }

    public void setRemoteSn(String remoteSn) {
        this.remoteSn = remoteSn;
    }

    public int getRFreband() {
        return RFreband;
    }

    public void setRFreband(int RFreband) {
        this.RFreband = RFreband;
    }

    /**
     * 开始或停止记录轨迹
     */
    public void startOrStopRecordingTrack(boolean isRecordTrack,
                                          String country, String airType, int AFreband, double airLat, double airLng) {
        // 定义存档路径

        userinfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // Chooses the output folder on both start and stop. When preferences hold user info it is
        // txtrecordFilePath + email + separator, e.g. "<root>/<email>/"; otherwise it is
        // txtrecordFilePathNoLogin.
        if (userinfo != null) {
            loginEmailPath = FileRecord.txtrecordFilePath + userinfo.getEmail() + File.separator;
        } else {
            loginEmailPath = FileRecord.txtrecordFilePathNoLogin;
        }

        // Creates the folder tree if missing, so the first write of a session finds it.
        if (!new File(loginEmailPath).exists()) {
            new File(loginEmailPath).mkdirs();
        }

        // Stopping does no more than clear this flag and record mEndTime. The running thread
        // notices within one tick and writes the closing foot.
        this.isRecordTrack = isRecordTrack;
        if (isRecordTrack) {
            // Start branch: counters and RecordUtil's buffers are cleared and a fresh PathRecord
            // with an empty address is made before the thread can read them.
            setLatLngCount = 0;
            RecordUtil.cancelAllSBNUll();
            pathRecord = new PathRecord();
            pathRecord.setmAddress("");
            // mStartTime and dTime start together, so the first item's gap is measured from the
            // start of recording.
            mStartTime = System.currentTimeMillis();
            dTime = System.currentTimeMillis();
            startTime = RecordUtil.getcueDate(mStartTime);

            // recordTimes is reset only on stop, so a second start without a stop keeps the first
            // start as the Otime origin.
            if (recordTimes == 0) {
                fristRecordTime = mStartTime;
            }

            // A new thread starts on every start call whatever recordRunning says. Callers that
            // need only one loop must check isRecordRunning first.
            recordThread();

            // Counts every start in preferences under CHECK_FLY_COUNT, e.g. 4 becomes 5.
            int i = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", i + 1);
            recordTimes++;
        } else {
            // Stop branch: a later start after this makes fristRecordTime move again, because
            // recordTimes is 0.
            mEndTime = System.currentTimeMillis();
            recordTimes = 0;
        }
    }

    private String getCurrentTime() {
        // The system language from LocaleLibUtil only affects the formatter; the pattern gives 14
        // digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",
                LocaleLibUtil.getSysLanguage());
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Does nothing unless FileRecord.isFileSave is set. The bean is built and written on an io
     * thread, so its times are taken at write time. It writes into loginEmailPath, which is null
     * until startOrStopRecordingTrack has run once.
     */
    public void save4GLogInfoThread(String Log){
        if (FileRecord.isFileSave) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Log4GInfoBean log4GInfoBean = new Log4GInfoBean();
                    // Dtime is ms since the latest item, Otime ms since fristRecordTime, and Idx
                    // the index of the next item.
                    log4GInfoBean.setDtime("" + (System.currentTimeMillis() - dTime));
                    log4GInfoBean.setOtime("" + (System.currentTimeMillis() - fristRecordTime));
                    log4GInfoBean.setIdx("" + idxValue);
                    log4GInfoBean.setLog(Log);
                    FileRecord.getFileRecord().saveJson4GLogValue2Txt(log4GInfoBean, loginEmailPath);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        // Kept only so the observer can dispose its own subscription. The source
                        // only ever completes, so onNext never runs, and a write exception reaches
                        // onError and is dropped there.
                        private Disposable mSaveDisposable = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSaveDisposable = d;
                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }
                    });
        }
    }

    /**
     * Same pattern as save4GLogInfoThread for the four motor strings. It writes only when file
     * saving is on.
     */
    public void saveMotorValueThread(){
        if (FileRecord.isFileSave) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    RecordMotorValue recordMotorValue = new RecordMotorValue();
                    recordMotorValue.setDtime("" + (System.currentTimeMillis() - dTime));
                    recordMotorValue.setOtime("" + (System.currentTimeMillis() - fristRecordTime));
                    recordMotorValue.setIdx("" + idxValue);
                    // Motor fields that were never set are joined as "null".
                    recordMotorValue.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
                    FileRecord.getFileRecord().saveJsonMotorValue2Txt(recordMotorValue, loginEmailPath);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        private Disposable mSaveDisposable = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSaveDisposable = d;
                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }
                    });
        }
    }

    /**
     * Writes pitch, roll and yaw as "pitch,roll,yaw" in a separate attitude file using the same
     * timing and index fields.
     */
    public void saveFlightAttitudeThread(){
        if (FileRecord.isFileSave) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    RecordFlightAttitude recordFlightAttitude = new RecordFlightAttitude();
                    recordFlightAttitude.setDtime("" + (System.currentTimeMillis() - dTime));
                    recordFlightAttitude.setOtime("" + (System.currentTimeMillis() - fristRecordTime));
                    recordFlightAttitude.setIdx("" + idxValue);
                    recordFlightAttitude.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
                    FileRecord.getFileRecord().saveJsonFlightAttitude2Txt(recordFlightAttitude, loginEmailPath);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        private Disposable mSaveDisposable = null;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSaveDisposable = d;
                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
                                mSaveDisposable.dispose();
                                mSaveDisposable = null;
                            }
                        }
                    });
        }
    }

    /**
     * Set on every start or stop call; all record writers take it as the target folder.
     */
    String loginEmailPath;
    /**
     * User info read from preferences on every start or stop; null selects the no-login folder.
     */
    UserInfoResponse userinfo;


    /**
     * 开启一个子线程
     */
    private void recordThread() {
        // Runs the whole session on one plain thread: the head, then the loop, then the closing
        // foot. Field values set meanwhile by other threads are read fresh on each tick.
        new Thread(() -> {
            LogX.e("fly log ====》 开始记录飞行参数");
            timestart = getCurrentTime();

            // The head is written once per session, only when file saving is on at thread start.
            if (FileRecord.isFileSave) {
                RecordHead recordHead = new RecordHead();
                recordHead.setVerFC("" + autopilotVer);
                //飞控硬件版本号
                recordHead.setVerFCHW("" + verFCHW);
                recordHead.setVerG("" + yuntaiVer);
                recordHead.setVerIT("" + pictureVer);
                recordHead.setRestartType(restartType);
                recordHead.setPlaneMac("" + planeMac);
                // Platform string "android-<OS version>-<model>" from Utils.
                recordHead.setPlat("android" + "-" + Utils.getSystemVersion() + "-" + Utils.getSystemModel());
                recordHead.setFlyID(FlyID);

                recordHead.setVerTOF(tofVer);
                recordHead.setVerRS(verRW);
                recordHead.setVerRW(verRS);
                recordHead.setVerRW1002(verRW1002);
                recordHead.setVerPW1002(verPW1002);
                recordHead.setVerPW(verPW);

                recordHead.setHistoryflyErrorMsg(fallDataStr);
                recordHead.setHistoryoverDischargedMsg(batteryGuoFangStr);

                // App version name read from the package info through Version.
                recordHead.setVerApp("" + Version.getVersionNamse(AlretraDroneApplication.getApplication()));
                recordHead.setVerCode("18");
                //序列号
                recordHead.setSN(SN);
                recordHead.setRemoteSn(remoteSn);
                //用户账号
                recordHead.setUserEmail(userEmail);

                recordHead.setUseOriginalCharger(useOriginalCharger);
                recordHead.setUseNonOriginalChargerTimes(useNonOriginalChargerTimes);
                recordHead.setTotalflytime(totalflytime);

                recordHead.setBatSerialNum(batSerialNum);

                recordHead.setVerBat(verBat);
                recordHead.setBatLog_1(BatLog_1);
                recordHead.setBatLog_2(BatLog_2);
                recordHead.setBatLog_3(BatLog_3);
                recordHead.setBatLog_4(BatLog_4);
                recordHead.setBatFcc(drone.airBaseParameters.getBatFcc());
                recordHead.setBatCoulomVer(batCoulomVet);
                recordHead.setAircraftName(AircraftName);
                recordHead.setRemoteName(RemoteName);
                recordHead.setITErrorCode(ITErrorCode);
                recordHead.setRUSBErrorCode(RUSBErrorCode);
                recordHead.setETimeMotorStatus(ETimeMotorStatus);
                recordHead.setFCtestTime(fcTestTime);
                recordHead.setFCtestFlag(fcTestFlag);
                recordHead.setLastAgeDate(lastAgeDate);
                recordHead.setAgeTimes(ageTimes);
                // The four arm values are read through getters, which return the same fields.
                recordHead.setAgeStatus_arm1(getAgeStatus_arm1());
                recordHead.setAgeStatus_arm2(getAgeStatus_arm2());
                recordHead.setAgeStatus_arm3(getAgeStatus_arm3());
                recordHead.setAgeStatus_arm4(getAgeStatus_arm4());
                //高频通道A开关状态：0关1开
                int freAFlag = drone.airHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0;
                recordHead.setAFreSwitch(freAFlag);
                // 高频通道R开关状态：0关1开
                int freRFlag = drone.relayHeartBeat.isSuportRemoteFrebandSwitch() ? 1 : 0;
                recordHead.setRFreSwitch(freRFlag);

                // This also updates the airType field, so later code sees the resolved model.
                airType = drone.airBaseParameters.getAirSelectMode();
                if (h117ProAirName != null && !"".equals(h117ProAirName)) {
                    airType = h117ProAirName;
                }
                // Model name mapped to a code through AirType.PLANE2CODE; an unknown name gives an
                // empty PlaneType, not null.
                String planeType = AirType.PLANE2CODE.get(airType);
                if (TextUtils.isEmpty(planeType)) {
                    recordHead.setPlaneType("");
                } else {
                    recordHead.setPlaneType(planeType);
                }
                recordHead.setBatteryType(batteryType);

                // Head first, then config, both into the same folder before any item is written.
                FileRecord.getFileRecord().saveJsonHead2Txt(recordHead, loginEmailPath);
                FileRecord.getFileRecord().saveJsonConfig2Txt(loginEmailPath);
            }
            // Item numbering restarts per session even when side records from an earlier session
            // used higher indices.
            idxValue = 0;
            while (isRecordTrack) {
                // Set inside the loop, so isRecordRunning turns true only when the first tick
                // starts.
                recordRunning = true;
                try {
                    // About two samples per second. An interrupt is only printed, and the tick
                    // goes on at once.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked on each tick, so turning file saving off during a flight switches the
                // loop to caching in RecordUtil.
                if (FileRecord.isFileSave) {
                    // Maxima are kept by RecordUtil across ticks and read back for MaxAlt,
                    // MaxSpeed and the summary row.
                    RecordUtil.setMaxHeightValue(airHeight);
                    RecordUtil.setMaxSpeedValue(airSpeed);
                    RecordItem recordItem = new RecordItem();
                    // Running total distance from RecordUtil, fed with the current GPS fix,
                    // gps_status and the selected mode.
                    recordItem.setSumDis("" +
                            RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(),
                                    drone.airBaseParameters.getAirSelectMode()));
                    recordItem.setDis("" + airDistance);
                    // Coordinates come straight from drone.airGPS, not from airLat and airLng.
                    recordItem.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
                    recordItem.setAlt("" + airHeight);
                    recordItem.setIsUSB("" + isUSB);
                    recordItem.setSgnFC("" + airWifiSignal);
                    recordItem.setSgnIT("" + airHdSignal);
                    recordItem.setSpeed("" + airSpeed);
                    recordItem.setPhoneLAL(locationLat + "," + locationLng);
                    recordItem.setGpsNum("" + airGPSNumber);
                    recordItem.setPower("" + airBattery);
                    recordItem.setPosture_PRY(airPitch + "," + airRoll + "," + airYaw);
                    // Home position string from setHomeLAL, empty until set.
                    recordItem.setHomeLAL(HomeLAL);
                    recordItem.setIsGpsPool(gps_status);
                    recordItem.setIsHead(isHead);
                    // Joined as "zongV,PVoltage".
                    recordItem.setPVoltage(zongV + "," + PVoltage);
                    recordItem.setQyjAlt(qyjAlt);

                    //电池状态
                    batStatus = isXuDian + "," + isUnRecogn + "," + islongUnUse + "," + isOld + "," + xudianCount + "," + haodianFastCount + "," + batteryGuoFang + "," + volAndPowerNotMathchMax + "," + volAndPowerNotMathchBigger;
                    recordItem.setBatStatus(batStatus);
                    recordItem.setSens_FHC(Sens_FHC);
                    recordItem.setStTOF(stTOF);
                    recordItem.setStGL(stGL);
                    recordItem.setQuGL(quGL);
                    recordItem.setUa(ua);
                    //重置用户动作
                    if (!ua.equals("0")){
                        H517Constant.INSTANCE.setCUserAction(0);
                    }
                    recordItem.setRmode(Rmode);
                    recordItem.setMagMsg(cichang_x + "," + cichang_y + "," + cichang_z + "," + cichang_load);
                    recordItem.setMotorValue(morotA + "," + morotB + "," + morotC + "," + morotD);
                    recordItem.setRFreband(RFreband);

                    recordItem.setMoJst(moJst);
                    recordItem.setStMotor(stMotor);

                    recordItem.setDisTOF(disTOF);
                    recordItem.setTofReflection(tofReflection);
                    recordItem.setStMag(stMag);
                    recordItem.setTemprate(temprate);
                    recordItem.setIsGimnor(isGimnor);

                    recordItem.setMoFly(air_status);
                    recordItem.setHil_sen(hil_sen);
                    recordItem.setHil_state(hil_state);
                    recordItem.setIdx(idxValue + "");
                    // Remote battery goes in as RmtPower while RemPower is always written empty.
                    recordItem.setRmtPower(rmtBattery + "");//遥控器电量
                    recordItem.setAgcValue0(drone.airBaseParameters.getAgcValue0() + "");
                    recordItem.setAgcValue1(drone.airBaseParameters.getAgcValue1() + "");
                    recordItem.setSkyAgc0(drone.airBaseParameters.getSkyAgc0() + "");   //天空端AGC值1
                    recordItem.setSkyAgc1(drone.airBaseParameters.getSkyAgc1() + "");    //天空端AGC值2
                    recordItem.setRemPower("");
                    // The four axis values are written in the order leftY, leftX, rightY, rightX.
                    recordItem.setJoystick_RTAE(leftY + "," + leftX + "," + rightY + "," + rightX);//左右摇杆状态
                    recordItem.setBatTimes(batteryLoopCount);
                    recordItem.setBatEStatus(batEStatus);  //电池的使用状态

                    //电池欠放 过充
                    recordItem.setOverDischarged(overDischarged);
                    recordItem.setObsFInfo(obsFInfo);
                    recordItem.setObsRInfo(obsRInfo);
                    recordItem.setObsLeftInfo(obsLeftInfo);
                    recordItem.setObsRightInfo(obsRightInfo);
                    recordItem.setObsTopInfo(obsTopInfo);
                    recordItem.setObsBottomInfo(obsBottomInfo);

                    // Camera temperature is narrowed to float.
                    recordItem.setPlanetemprate((float) drone.hCamera.camTemperature);
                    recordItem.setBatComStatus(drone.battery.getBatteryCommunicationError()+"");
                    recordItem.setApscaltime(drone.avoidanceData.getForward().getTimeStr()+"");

                    //实时帧率
                    recordItem.setFPVRate(H517Constant.fpvRate);

                    //实时包间隔
                    recordItem.setBigIntervalNum("" + app.getVideoDecode().getCount());

                    recordItem.setPPowstatus(battery_status);

                    recordItem.setPPowAct(pPowAct);

                    recordItem.setErrGim(errGim);

                    // An empty or null alternate point is written as the text "null"; the field's
                    // default is also "null".
                    if (TextUtils.isEmpty(alternatePoint)) {
                        recordItem.setAltpointLAL("null");
                    } else {
                        recordItem.setAltpointLAL(alternatePoint);
                    }

                    recordItem.setBatCapacity(batCapacity);
                    recordItem.setReturnHeight(returnHeight);
                    recordItem.setFillLightSet(fillLightSet);
                    recordItem.setAvoidanceSet(avoidanceSet);
                    recordItem.setAntiWind(antiWind);
                    recordItem.setBinbot_dis(binbot_dis);
                    recordItem.setGpsInterf(GpsInterf);

                    // Timestamp kept by RecordUtil, not a fresh clock read.
                    recordItem.setSystime(RecordUtil.trackTimeStamp);
                    recordItem.setVolDiffDt(volDiffDt);
                    recordItem.setBatErrorCnt(batErrorCnt);
                    recordItem.setAccZ(accZ);
                    recordItem.setPyhagorous3_ACC(pyhagorous3_ACC);
                    recordItem.setPyhagorous3_GYRO(pyhagorous3_GYRO);
                    recordItem.setOptFlowEnabled(optFlowEnabled);
                    recordItem.setImuSensorError(imuSensorError);
                    recordItem.setGpsPositionStatus(gpsPositionStatus);
                    recordItem.setStrongWind(strongWind);
                    recordItem.setTofLog_forward(tofLog_forward);
                    recordItem.setTofLog_rear(tofLog_rear);
                    recordItem.setTofLog_left(tofLog_left);
                    recordItem.setTofLog_right(tofLog_right);
                    recordItem.setTofLog_top(tofLog_top);
                    //电池电流报错问题关联
                    recordItem.setBatteryErrorMsg(batteryErrorMsg);
                    recordItem.setRealTimeIT(drone.airBaseParameters.getITErrorCode());
                    recordItem.setRealTimeRUSB(drone.airBaseParameters.getRUSBErrorCode());
                    // Booleans from the 4G data are stored as 1 or 0.
                    int has4G = drone.air4GData.isHas4G() ? 1 : 0;
                    int use4G = drone.air4GData.isUse4G() ? 1 : 0;
                    recordItem.setHas4G(has4G);  //有4G模块
                    recordItem.setUse4G(use4G);  //使用4G链路
                    recordItem.setSignal4G(drone.air4GData.getSkySignal4G());//飞机XDM 4G信号  格式  2,3  数据越大  信号越弱
                    recordItem.setPhoneSignal4G(drone.air4GData.getRxGroundSignal4G()); //手机XDM 4G信号  数据越大越好
                    recordItem.setTypeUse4G(drone.air4GData.getUse4GState()); //通过4G传输 4G传输比例
                    recordItem.setBitrate4G(drone.air4GData.getBitrate4G()); //4G码率

                    // Link quality values are read live from the drone each tick.
                    int RMCSValue = drone.airBaseParameters.getRemoteMCSValue(); //遥控器下行MCS数值
                    int PMCSValue = drone.airBaseParameters.getAircraftMCSValue();//飞机上行MCS数值
                    int RMCSClass = drone.airBaseParameters.getRemoteMCSClass();//遥控器下行MCS档位
                    int PMCSClass = drone.airBaseParameters.getAircraftMCSClass();//飞机上行MCS档位
                    recordItem.setRMCSValue(RMCSValue);
                    recordItem.setPMCSValue(PMCSValue);
                    recordItem.setRMCSClass(RMCSClass);
                    recordItem.setPMCSClass(PMCSClass);


                    //RID数据：是否安装、是否打开、校验、注册ID、本地注册ID、模块名称、版本号、SN、操作员ID、报错码、状态码、GPS状态、是否异常
                    recordItem.setRid_installed(drone.ridData.isRIDIsInstalled() ? 1 : 0);
                    recordItem.setRid_open(drone.ridData.isRIDIsOpen() ? 1 : 0);
                    recordItem.setRid_checked(drone.ridData.getIsChecked());
                    recordItem.setRid_reginID(drone.ridData.getReginID());
                    recordItem.setRid_localReginID(drone.ridData.getLocalReginID());
                    recordItem.setRid_modelName(drone.ridData.getRIDModeName());
                    recordItem.setRid_ver(drone.ridData.getRIDVer());
                    recordItem.setRid_sn(drone.ridData.getRIDSN());
                    recordItem.setRid_opeId(drone.ridData.getRIDOperatorID());
                    recordItem.setRid_error(drone.ridData.getErrorCode());
                    recordItem.setRid_state(drone.ridData.getRIDState());
                    recordItem.setRid_gps(drone.ridData.getAirGPSState());
                    recordItem.setRid_status(drone.ridData.isRIDAbnormal() ? 1 : 0);
                    //断线行为设置
                    int airFlightContinueFlightRemoteUnnormal = PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0);
                    recordItem.setDisconnectionBehaviorType(airFlightContinueFlightRemoteUnnormal);
                    recordItem.setSnrValue(drone.airBaseParameters.getSnrvalue());
                    recordItem.setSkySnr(drone.airBaseParameters.getSkySnr());
                    recordItem.setKXWMCS(drone.airBaseParameters.getKXWMCS());
                    recordItem.setAbnormalPower(drone.airMode.isMotilityAbnormalAlert());
                    recordItem.setIcmpNetWork(drone.relayHeartBeat.getIcmpNetWork());

                    // H717-type drones store the battery serial from airBaseParameters; other
                    // models store getVoltage4().toString() in the same field.
                    if (AirType.isH717Type(drone)) {
                        recordItem.setBatSN(drone.airBaseParameters.getBatSN());
                    } else {
                        recordItem.setBatSN(drone.battery.getVoltage4().toString());
                    }

                    recordItem.setBat_power(drone.airMode.getBat_power());
                    //应急模式专用
                    int mode = drone.airMode.isInExhaustionMode() ? 1 : 0;
                    recordItem.setExhaustionMode(mode);
                    //紧急停桨模式
                    int keyMode = PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE",
                            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.getValue());
                    recordItem.setAirLock(keyMode);
                    //解锁点火是否open
                    boolean isUnlockTakeOff = PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false);
                    // Stored preference true gives 1, false or missing gives 0.
                    int taskOff = !isUnlockTakeOff ? 0 : 1;
                    recordItem.setMovingTakeOff(taskOff);
                    //萌新模式是否开启
                    int beginnerMode = drone.airMode.isBeginnerMode() ? 1 : 0;
                    recordItem.setBeginnerMode(beginnerMode);

                    // dTime is reset and the index advanced before the item is written. Any side
                    // record saved after this point refers to the next item.
                    dTime = System.currentTimeMillis();
                    idxValue++;
                    FileRecord.getFileRecord().saveJsonItem2Txt(recordItem, loginEmailPath);

                    // A foot record is written on every tick with IsKill "1" and Num equal to the
                    // items written so far. Once the loop ends, a final foot with IsKill "0" is
                    // written.
                    RecordFoot recordFoot = new RecordFoot();
                    recordFoot.setSumDis("" +
                            RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(),
                                    drone.airBaseParameters.getAirSelectMode()));
                    // getStringCity is called twice. On the first call of a session it also names
                    // SD_FILE_NAME and returns the no-signal text, so both calls agree.
                    if (!TextUtils.isEmpty(getStringCity())) {
                        recordFoot.setCity("" + getStringCity());
                    }
                    recordFoot.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
                    recordFoot.setMaxAlt("" + RecordUtil.getMaxHeightValue());
                    recordFoot.setCode("" + country);
                    recordFoot.setMaxSpeed("" + RecordUtil.getMaxSpeedValue());
                    recordFoot.setNum(idxValue + "");
                    recordFoot.setIsKill("1");
                    // mEndTime is only updated on stop, so on ticks before a stop this duration
                    // uses the old end value.
                    recordFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));

                    recordFoot.setTimestart(timestart);
                    recordFoot.setTimeend(getCurrentTime());

                    FileRecord.getFileRecord().saveJsonFoot2Txt(recordFoot, loginEmailPath);


                } else {
                    // File saving is off: the sample goes to RecordUtil's buffers, which handler
                    // case 2 later turns into the summary row.
                    saveTempData();
                }
            }

            // Written once after the loop with IsKill "0", whatever the file-saving flag is at
            // that moment.
            RecordFoot recordFoot = new RecordFoot();
            recordFoot.setSumDis("" +
                    RecordUtil.computingDistance(gps_status, drone.airGPS.getAirLat(), drone.airGPS.getAirLon(),
                            drone.airBaseParameters.getAirSelectMode()));
            if (!TextUtils.isEmpty(getStringCity())) {
                recordFoot.setCity("" + getStringCity());
            }
            recordFoot.setPlaneLAL(drone.airGPS.getAirLat() + "," + drone.airGPS.getAirLon());
            recordFoot.setMaxAlt("" + RecordUtil.getMaxHeightValue());
            recordFoot.setCode("" + country);
            recordFoot.setMaxSpeed("" + RecordUtil.getMaxSpeedValue());
            recordFoot.setNum("" + idxValue);
            recordFoot.setIsKill("0");
            recordFoot.setTime(RecordUtil.getTime(mStartTime, mEndTime));
            recordFoot.setTimestart(timestart);
            recordFoot.setTimeend(getCurrentTime());
            FileRecord.getFileRecord().saveJsonFoot2Txt(recordFoot, loginEmailPath);
            // Cleared last, after the closing foot is written, so isRecordRunning stays true until
            // all files are done.
            recordRunning = false;
        }).start();
    }


    /**
     * 数据库保存航迹列表信息
     */
    protected void saveRecord(final List<LatLng> list) {
        // Null or empty lists do nothing. Otherwise a thread stores the first and last points as
        // "lat,lng" text and asks the handler to save, so the database work runs on the handler's
        // looper.
        if (list != null && list.size() > 0) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        LatLng stratLatlng = list.get(0);
                        LatLng endLatlng = list.get(list.size() - 1);
                        String airNowLatLng = stratLatlng.latitude + "," + stratLatlng.longitude;
                        stratpoint = airNowLatLng.toString();
                        String airNowLatLng1 = endLatlng.latitude + "," + endLatlng.longitude;
                        endpoint = airNowLatLng1.toString();
                        LogX.e("stratpoint:" + stratpoint);
                        Message msg = new Message();
                        // 2 is the save request handled below; 3 carries a city and 4 clears
                        // buffers.
                        msg.what = 2;
                        mHandler.sendMessage(msg);

                        LogX.e("saveRecord over:" + stratpoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built this object. Message 2 saves a flight, 3 updates a city, 4 clears RecordUtil.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by deleteRunnable 1.5 s after a save or import; clears RecordUtil's buffers
                // so the next flight starts empty.
                case DELETERECORDFILES:
                    mHandler.removeCallbacks(deleteRunnable);
                    RecordUtil.cancelAllSBNUll();
                    LogX.e("saveRecord delete files over:" + stratpoint);
                    break;
                // Skips the row and the file when DbHepler is null, but the time resets and the
                // delayed clear below still run.
                case 2:
                    if (DbHepler != null) {
                        // 国家码不再解析，统一设置为USA
                        country = CountryEnum.USA + "";
                        //统一的机型号显示
                        airType = drone.airBaseParameters.getAirSelectMode();
                        // The model is recomputed here rather than taken from the recording
                        // thread, so a name set later through set117ProAirName still applies.
                        if (h117ProAirName != null && !"".equals(h117ProAirName)) {
                            airType = h117ProAirName;
                        }
                        LogX.e("countryCode:" + country + "    ,airType:" + airType + "    ,:startTime:" + startTime + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);
                        // Duration from mStartTime to mEndTime. It is computed before the reset to
                        // 0 further down, which depends on this order.
                        String recordTime = RecordUtil.getDuration(mStartTime, mEndTime);
                        // The connection stays open across insertRecord and installRecordNumber;
                        // both need it before close.
                        DbHepler.open();
                        DbHepler.insertRecord(startTime, pathRecord.getmAddress(),
                                RecordUtil.getSBFlyDis(), recordTime,
                                RecordUtil.getSBSpeed(), stratpoint,
                                endpoint, RecordUtil.getMaxHeightValue() + "",
                                RecordUtil.getSBHeight(),
                                RecordUtil.getSBLatLat(),
                                RecordUtil.getSBLeftXY(),
                                RecordUtil.getSBRightXY(),
                                RecordUtil.getSBWifiSignal(),
                                RecordUtil.getSBGPSNumber(),
                                RecordUtil.getSBBattery(),
                                RecordUtil.getSBFlyLineDis(),
                                RecordUtil.getMaxSpeedValue() + "",
                                RecordUtil.getTakeoffAltitude() + "",
                                RecordUtil.getSBJoystickLatLat(),
                                RecordUtil.getSBFlyRotate(),
                                country, airType, SD_FILE_NAME, RecordUtil.getFTPitch(),
                                RecordUtil.getFTRoll(), RecordUtil.getFTYaw(),
                                RecordUtil.getFTCiChangX(),
                                RecordUtil.getFTCiChangY(),
                                RecordUtil.getFTCiChangZ(), autopilotVer,
                                yuntaiVer,
                                pictureVer,
                                RecordUtil.getFTGPSStatus(),
                                RecordUtil.getFTBatteryStatus(),
                                RecordUtil.getFTAirStatus(),
                                RecordUtil.getFTSensorStatus(),
                                RecordUtil.getFTYuntaiStatus(),
                                RecordUtil.getFTCiChangLoad(),
                                RecordUtil.getMorotA(),
                                RecordUtil.getMorotB(),
                                RecordUtil.getMorotC(),
                                RecordUtil.getMorotD(),
                                latlngDIff);


                        // Adds a second entry only for flights of at least 50 s, measured from
                        // mStartTime to now.
                        installRecordNumber(startTime, RecordUtil.getMaxHeightValue() + "");

                        DbHepler.close();

                        // Summary as numbered "N.label:value" lines. insertFromFile reads the same
                        // numbers back as map keys 1 to 42, so renumbering or reordering lines
                        // breaks imports.
                        String recordPath =
                                "1.时间:" + startTime + "\n" +
                                        "2.地址:" + pathRecord.getmAddress() + "\n" +
                                        "3.距离:" + RecordUtil.getSBFlyDis() + "\n" +
                                        "4.飞行时间:" + recordTime + "\n" +
                                        "5.速度:" + RecordUtil.getSBSpeed() + "\n" +
                                        "6.起始点:" + stratpoint + "\n" +
                                        "7.结束点:" + endpoint + "\n" +
                                        "8.最大高度:" + RecordUtil.getMaxHeightValue() + "\n" +
                                        "9.高度:" + RecordUtil.getSBHeight() + "\n" +
                                        "10.飞机坐标:" + RecordUtil.getSBLatLat() + "\n" +
                                        "11.左舵:" + RecordUtil.getSBLeftXY() + "\n" +
                                        "12.右舵:" + RecordUtil.getSBRightXY() + "\n" +
                                        "13.WIFI信号:" + RecordUtil.getSBWifiSignal() + "\n" +
                                        "14.GPS数量:" + RecordUtil.getSBGPSNumber() + "\n" +
                                        "15.电量:" + RecordUtil.getSBBattery() + "\n" +
                                        "16.航线距离:" + RecordUtil.getSBFlyLineDis() + "\n" +
                                        "17.最大速度:" + RecordUtil.getMaxSpeedValue() + "\n" +
                                        "18.起飞高度:" + RecordUtil.getTakeoffAltitude() + "\n" +
                                        "19.手机坐标:" + RecordUtil.getSBJoystickLatLat() + "\n" +
                                        "20.飞机角度:" + RecordUtil.getSBFlyRotate() + "\n" +
                                        "21.国家代码:" + country + "\n" +
                                        "22.飞机型号:" + airType + "\n" +
                                        "23.Pitch:" + RecordUtil.getFTPitch() + "\n" +
                                        "24.Roll:" + RecordUtil.getFTRoll() + "\n" +
                                        "25.Yaw:" + RecordUtil.getFTYaw() + "\n" +
                                        "26.磁场向量X:" + RecordUtil.getFTCiChangX() + "\n" +
                                        "27.磁场向量Y:" + RecordUtil.getFTCiChangY() + "\n" +
                                        "28.磁场向量z:" + RecordUtil.getFTCiChangZ() + "\n" +
                                        "29.飞控版本:" + autopilotVer + "\n" +
                                        "30.云台版本:" + yuntaiVer + "\n" +
                                        "31.图传版本:" + pictureVer + "\n" +
                                        "32.GPS状态:" + RecordUtil.getFTGPSStatus() + "\n" +
                                        "33.电池状态:" + RecordUtil.getFTBatteryStatus() + "\n" +
                                        "34.飞机状态:" + RecordUtil.getFTAirStatus() + "\n" +
                                        "35.传感器状态:" + RecordUtil.getFTSensorStatus() + "\n" +
                                        "36.云台状态:" + RecordUtil.getFTYuntaiStatus() + "\n" +
                                        "37.磁场向量L:" + RecordUtil.getFTCiChangLoad() + "\n" +
                                        "38.电机状态A:" + RecordUtil.getMorotA() + "\n" +
                                        "39.电机状态B:" + RecordUtil.getMorotB() + "\n" +
                                        "40.电机状态C:" + RecordUtil.getMorotC() + "\n" +
                                        "41.电机状态D:" + RecordUtil.getMorotD() + "\n" +
                                        "42.偏移量:" + latlngDIff;

                        LogX.e("recordPath=" + recordPath);

                        //保存飞行记录到SD卡中
                        saveDataToSDCard(recordPath);
                        // Cleared so the next session names a new summary file.
                        if (SD_FILE_NAMETAG) {
                            SD_FILE_NAMETAG = false;
                        }
                    }
                    // Reset only after the row and the file are written, since both use mStartTime
                    // and mEndTime above.
                    mStartTime = 0;
                    mEndTime = 0;
                    setLatLngCount = 0;

                    // Any pending clear is cancelled before a new one is posted, so several saves
                    // close together clear RecordUtil only once, 1.5 s after the last.
                    mHandler.removeCallbacks(deleteRunnable);
                    mHandler.postDelayed(deleteRunnable, 1500);
                    LogX.e("saveRecord handler over:" + stratpoint);
                    break;
                // City lookup result from getCity; it is taken from the message bundle under the
                // key "city".
                case 3:
                    String city = msg.getData().getString("city");
                    LogX.e("获取城市更新数据 city:" + city + " ,address:" + address);
                    // A null static address or a null city ends the handling without touching the
                    // database.
                    if (address == null || (address == ""
                            && address.equals(""))) {
                        return;
                    }
                    if (city == null || (city == ""
                            && city.equals(""))) {
                        return;
                    }
                    if (DbHepler != null) {
                        // Writes the city into the row named by currentID, then posts it as a
                        // sticky RecordMessage with type 0 on RxBus so views that subscribe later
                        // still receive it.
                        if (!address.equals(city) || address != city) {
                            DbHepler.open();
                            LogX.e("开始更新");
                            DbHepler.updateCityAddress(currentID, city);
                            DbHepler.close();
                            LogX.e("结束更新");

                            RxBus.getDefault().postSticky(new RecordMessage(0, city));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setAirWifiSignal(int airWifiSignal) {
        this.airWifiSignal = airWifiSignal;
    }

    public int getAirWifiSignal() {
        return airWifiSignal;
    }

    /**
     * 提供数据的接口，手机位置 | 起飞高度
     *
     * @param latitude
     * @param longitude
     * @param takeoffAltitude
     */
    public void setLocationLatLng(double latitude, double longitude, double takeoffAltitude) {
        // Also sets the take-off altitude, which is used only while caching.
        this.locationLat = latitude;
        this.locationLng = longitude;
        this.airTakeoffAltitude = takeoffAltitude;
    }

    //设置H117系列的机型
    public void set117ProAirName(String s) {
        // Non-empty names override the drone's selected mode wherever the model is resolved.
        h117ProAirName = s;
    }

    public String getH117ProAirName() {
        return h117ProAirName;
    }

    /**
     * 设置飞行器的经纬度
     *
     * @param latitude
     * @param longitude
     */
    public void setAirLatLng(double latitude, double longitude) {
        // Only the caching path reads these; file items use the drone's own GPS.
        this.airLat = latitude;
        this.airLng = longitude;
    }

    public void setlatlngDiff(String latlngDiff) {
        this.latlngDIff = latlngDiff;
    }


    /**
     * 设置电机状态
     */
    public void setMorotStatus(String A, String B, String C, String D) {
        // Each value replaces its field as given; null is written as "null" when joined.
        this.morotA = A;
        this.morotB = B;
        this.morotC = C;
        this.morotD = D;
    }

    public void setCiChangValue(String CiChang_X, String CiChang_Y, String CiChang_Z,
                                String CiChang_Load) {
        // Stored as given and joined as "x,y,z,load" in items.
        this.cichang_x = CiChang_X;
        this.cichang_y = CiChang_Y;
        this.cichang_z = CiChang_Z;
        this.cichang_load = CiChang_Load;
    }

    public void setAttitudeValue(String airPitch, String airRoll, String airYaw) {
        // Used by items, attitude records and the cache.
        this.airPitch = airPitch;
        this.airRoll = airRoll;
        this.airYaw = airYaw;
    }

    /**
     * Set before starting so the head gets the value; the summary row reads it again at save time.
     */
    public void setAutopilotVer(String autopilotVer) {
        this.autopilotVer = autopilotVer;
    }

    public void setYunTaiVer(String yunTaiVer) {
        this.yuntaiVer = yunTaiVer;
    }

    public void setPictureVer(String pictureVer) {
        this.pictureVer = pictureVer;
    }

    public void setGPSStatus(String GPSStatus) {
        // Passed to RecordUtil.computingDistance on each tick and written as IsGpsPool.
        this.gps_status = GPSStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        // Written on items as PPowstatus and cached as the battery status.
        this.battery_status = batteryStatus;
    }

    public void setAirStatus(String airStatus) {
        // Written on items as MoFly and cached as the aircraft status.
        this.air_status = airStatus;
    }

    public void setYuntaiStatus(String yuntaiStatus) {
        this.yuntai_status = yuntaiStatus;
    }

    /**
     * Home position text copied to each item as HomeLAL; defaults to empty.
     */
    String HomeLAL = "";

    public String getHomeLAL() {
        return HomeLAL;
    }

    public void setHomeLAL(String homeLAL) {
        HomeLAL = homeLAL;
    }

    public void setSensorStatus(String sensorStatus) {
        this.sensor_status = sensorStatus;
    }

    /**
     * 设置飞行距离与飞行速度
     *
     * @param airDistance
     * @param airSpeed
     */
    public void setAirDisSpeed(double airDistance, double airSpeed) {
        // Both values are copied to items; speed also feeds the running maximum.
        this.airDistance = airDistance;
        this.airSpeed = airSpeed;
    }

    /**
     * 设置飞行器高度
     *
     * @param airHeight
     */
    public void setAirHeight(double airHeight) {
        // Written as Alt and used for the maximum height on every tick.
        this.airHeight = airHeight;
    }

    /**
     * 设置飞行器角度
     *
     * @param airRotate
     */
    public void setAirRotate(double airRotate) {
        // Used only on H717-type drones to work out the cached rotation.
        this.airRotate = airRotate;
    }


    public void setFCLogInfo(FCLogInfo fCLogInfo) {
        // Copies fields from one FCLogInfo at once. Numbers become text through String.valueOf,
        // and the battery version goes into batCoulomVet.
        setBatCoulomVet(fCLogInfo.getVerBat());
        setVolDiffDt(String.valueOf(fCLogInfo.getVolDiffDt()));
        setBatErrorCnt(String.valueOf(fCLogInfo.getBatErrorCnt()));
        setAccZ(String.valueOf(fCLogInfo.getAccZ()));
        setPyhagorous3_ACC(String.valueOf(fCLogInfo.getPyhagorous3_ACC()));
        setPyhagorous3_GYRO(String.valueOf(fCLogInfo.getPyhagorous3_GYRO()));
        setOptFlowEnabled(String.valueOf(fCLogInfo.getOptFlowEnabled()));
        setImuSensorError(String.valueOf(fCLogInfo.getImuSensorError()));
        setGpsPositionStatus(String.valueOf(fCLogInfo.getGpsPositionStatus()));
        setFcTestFlag(fCLogInfo.getFcTestFlag());
        setFcTestTime(fCLogInfo.getFcTestTime());
        setAgeTimes(fCLogInfo.getAgeTimes());
        setAgeStatus_arm1(fCLogInfo.getAgeStatus_arm1());
        setAgeStatus_arm2(fCLogInfo.getAgeStatus_arm2());
        setAgeStatus_arm3(fCLogInfo.getAgeStatus_arm3());
        setAgeStatus_arm4(fCLogInfo.getAgeStatus_arm4());
    }


    /**
     * 修改mapView的角度
     *
     * @param rotateAngle
     */
    public void setMapViewRotateAngle(float rotateAngle) {
        // Subtracted from airRotate, and the result negated, in saveTempData.
        this.rotateAngle = rotateAngle;
    }


    public int getRmtBattery() {
        return rmtBattery;
    }

    public void setRmtBattery(int rmtBattery) {
        // Written to items as RmtPower.
        this.rmtBattery = rmtBattery;
    }

    public void setAirBattery(int airBattery) {
        this.airBattery = airBattery;
    }

    public void setAirGPSNumber(int airGPSNumber) {
        this.airGPSNumber = airGPSNumber;
    }

    public void setJoystickData(int leftX, int leftY, int rightX, int rightY) {
        // Stored as given; items and the cache write them in the order leftY, leftX, rightY,
        // rightX.
        this.leftX = leftX;
        this.leftY = leftY;
        this.rightX = rightX;
        this.rightY = rightY;
    }


    /**
     * 缓存的数据
     */

    private void saveTempData() {
        // Caching path for ticks with file saving off: updates RecordUtil's maxima and take-off
        // altitude, then appends one sample through initAllData.
        RecordUtil.setMaxHeightValue(airHeight);
        RecordUtil.setMaxSpeedValue(airSpeed);
        RecordUtil.setTakeoffAltitude(airTakeoffAltitude);
        // Reads the drone through app rather than the drone field; h117ProAirName overrides it as
        // elsewhere.
        String airType = app.drone.airBaseParameters.getAirSelectMode();
        if (h117ProAirName != null && !"".equals(h117ProAirName)) {
            airType = h117ProAirName;
        }
        // Non-H717 drones always cache a rotation of 0.
        double rotate = 0;
        if (AirType.isH717Type(app.drone)) {
            rotate = -(airRotate - rotateAngle);
        }

        // Argument order must match RecordUtil.initAllData. Numbers go in as strings made by
        // RecordUtil, and coordinates and rotation as doubles.
        RecordUtil.initAllData(
                RecordUtil.doubleToString(airDistance),
                RecordUtil.doubleToString(airSpeed),
                RecordUtil.doubleToString(airHeight),
                airLat, airLng,
                RecordUtil.intToString(leftX),
                RecordUtil.intToString(leftY),
                RecordUtil.intToString(rightX),
                RecordUtil.intToString(rightY),
                RecordUtil.intToString(airGPSNumber),
                RecordUtil.intToString(airWifiSignal),
                RecordUtil.intToString(airBattery),
                locationLat, locationLng,
                rotate,
                airPitch,
                airRoll,
                airYaw,
                cichang_x,
                cichang_y,
                cichang_z,
                gps_status,
                battery_status,
                air_status,
                sensor_status,
                yuntai_status,
                cichang_load,
                morotA, morotB, morotC, morotD);


        // Localized no-satellite-signal text from the app resources, used as the flight address.
        String null_address = app.getResources().getString(R.string.record_fly_no_satellite_signal);
        String address = PreferencesUtils.getInstance()
                .getString("city", "");
        // On the first cached tick of a session, the file name is built from startTime with each
        // "/" turned into "-" and each ":" removed, plus ".txt". For example "a/b c:d" becomes
        // "a-b cd.txt".
        if (!SD_FILE_NAMETAG) {
            SD_FILE_NAME = startTime.replace("/", "-").replace(":", "") + ".txt";
            SD_FILE_NAMETAG = true;
            if (locationLat == 0 && locationLng == 0) {
                pathRecord.setmAddress(null_address);
            } else {
                pathRecord.setmAddress(null_address);
            }
        }
    }

    /**
     * Returns the no-signal text on the first call of a session, and names SD_FILE_NAME from
     * RecordUtil.getStringDate, which is not the startTime scheme used by saveTempData. Later
     * calls return the "city" preference, or the no-signal text when it is empty.
     */
    public String getStringCity() {
        String null_address = app.getResources().getString(R.string.record_fly_no_satellite_signal);
        String address = PreferencesUtils.getInstance()
                .getString("city", "");
        if (!SD_FILE_NAMETAG) {
            SD_FILE_NAME = RecordUtil.getStringDate() + ".txt";
            SD_FILE_NAMETAG = true;
            if (locationLat == 0 && locationLng == 0) {
                pathRecord.setmAddress(null_address);
                return null_address;
            } else {
                pathRecord.setmAddress(null_address);
                return null_address;
            }
        } else {
            if (TextUtils.isEmpty(address)) {
                return null_address;
            } else {
                return address;
            }
        }
    }

    /**
     * 飞行时长超过50秒时记录到数据库
     *
     * @param recordOID
     * @param recordLat
     */
    public void installRecordNumber(String recordOID, String recordLat) {
        // Time from mStartTime to now, so waiting between stop and save counts. A difference of
        // 49,999 ms skips the entry and 50,000 ms inserts it. DbHepler must be open, as it is when
        // the handler calls this.
        long differ = System.currentTimeMillis() - mStartTime;
        if (differ >= 50000) {
            DbHepler.insertRecordNumber(recordOID, recordLat);
        }
    }

    /**
     * Runs on the handler's looper and sends message 4, which clears RecordUtil's buffers.
     */
    private Runnable deleteRunnable = () -> {
        Message msg = new Message();
        msg.what = 4;
        mHandler.sendMessage(msg);
    };

    /**
     * 保存数据到sd卡中
     *
     * @param recordPath
     */
    private void saveDataToSDCard(String recordPath) {
        // The summary text goes through FileUtils.XOREncryption before being written to
        // RecordUtil.recordFilePath under SD_FILE_NAME. SD_FILE_NAME must be set first.
        String decode = FileUtils.XOREncryption(recordPath);
        RecordUtil.saveTempFile(RecordUtil.recordFilePath, decode, SD_FILE_NAME);
    }


    /**
     * Stores the row ID, coordinates and address for the later handler update. A lookup starts
     * only with a network connection, and either an H717-type drone or no aircraft link.
     */
    public void updataCityName(double lat, double lng, int idCity, String addressStr) {
        currentID = String.valueOf(idCity);
        currentLat = lat;
        currentLng = lng;
        address = addressStr;
        LogX.e("app.netUtil.isNetWork():" + NetUtil.isConnected(app) + "      ,getAirSelectMode:" + app.drone.airBaseParameters.getAirSelectMode());
        if (AirType.isH717Type(app.drone) && NetUtil.isConnected(app)) {
            getCity();
        } else if (!app.drone.airConnectionStatus.isAirConnection() && NetUtil.isConnected(app)) {
            getCity();
        }
    }

    /**
     * 获取最新的定位的城市信息
     *
     * @param lat
     * @param lng
     */
    public void getCurrentCityName(double lat, double lng) {
        // A call within 3000 ms of the last one under the same key returns at once. The lookup
        // uses currentLat and currentLng, and its result is only logged.
        if (Utils.isFastClick(GetCityName, 3000)) {
            return;
        }
        if (app.getNetUtil().isNetWork()) {
            new Thread() {
                @Override
                public void run() {
                    String city_name = RecordUtil.getCurrentCity(app, currentLat, currentLng);
                    LogX.e("---->getCurrentCityName city:" + city_name);
                }
            }.start();
        }
    }


    /**
     * Key for Utils.isFastClick; it keeps the time of the last accepted call.
     */
    private static final String GetCityName = "getCurrentCityName";


    /**
     * Runs RecordUtil.getCurrentCity off the main thread, then hands the city, possibly null, to
     * the handler as message 3.
     */
    private void getCity() {
        new Thread() {
            @Override
            public void run() {
                String city = RecordUtil.getCurrentCity(app, currentLat, currentLng);
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * 从文件读取飞行记录并写入数据库
     *
     * @param file
     */
    public void insertFromFile(File file, int decodeType) {
        // Imports one summary file. decodeType 10 picks the encrypted reader and any other value
        // reads plain lines; both give a map keyed by line number.
        Map<String, String> listMap;
        if (decodeType == 10) {
            listMap = FileUtils.readFileByLinesEncryption(file);
        } else {
            listMap = FileUtils.readFileByLines(file);
        }
        // A missing database or an empty map skips the import, but the resets and the delayed
        // buffer clear below still run.
        if (DbHepler != null && listMap != null && listMap.size() > 0) {
            // startTime, country and airType are fields, so an import replaces the values the
            // current session would use when saving.
            startTime = listMap.get("1");
            String address = listMap.get("2");
            String dis = listMap.get("3");
            String time = listMap.get("4");
            String speed = listMap.get("5");
            String stratePoint = listMap.get("6");
            String endPoint = listMap.get("7");
            String maxHight = listMap.get("8");
            String hight = listMap.get("9");
            String airPoint = listMap.get("10");
            String leftXY = listMap.get("11");
            String rightXY = listMap.get("12");
            String wifiSignal = listMap.get("13");
            String gpsNum = listMap.get("14");
            String battery = listMap.get("15");
            String line = listMap.get("16");
            String maxSpeed = listMap.get("17");
            String takeOff = listMap.get("18");
            String rmtPoint = listMap.get("19");
            String angle = listMap.get("20");
            country = listMap.get("21");
            airType = listMap.get("22");
            String flyTo = listMap.get("29");
            String mapTo = listMap.get("30");
            String picTo = listMap.get("31");
            LogX.e("countryCode:" + country + "    ,airType:" + airType + "    ,:startTime:" + startTime + "+++++++SD_FILE_NAME222:" + SD_FILE_NAME);

            DbHepler.open();

            String pitch = listMap.get("23");
            String roll = listMap.get("24");
            String yaw = listMap.get("25");
            String chargeX = listMap.get("26");
            String chargeY = listMap.get("27");
            String chargeZ = listMap.get("28");
            String gpsStatus = listMap.get("32");
            String batStatus = listMap.get("33");
            String flyStatus = listMap.get("34");
            String sensorStatus = listMap.get("35");
            String airStatus = listMap.get("36");
            String loadStatus = listMap.get("37");
            // Keys 38 to 41 are optional. When missing, the motor fields keep whatever an earlier
            // import or live setter left in them.
            if (listMap.containsKey("38")) {
                morotA = listMap.get("38");
            }
            if (listMap.containsKey("39")) {
                morotB = listMap.get("39");
            }
            if (listMap.containsKey("40")) {
                morotC = listMap.get("40");
            }
            if (listMap.containsKey("41")) {
                morotD = listMap.get("41");
            }


            // When the offset line ran into the next record's first line, the text before "1.时间"
            // is kept. For example, "0.51.时间:x" gives "0.5".
            if (listMap.containsKey("42")) {
                String latlngDiffText = listMap.get("42");
                if (latlngDiffText.contains("1.时间")) {
                    String st[] = latlngDiffText.split("1.时间");
                    latlngDIff = st[0];
                } else {
                    latlngDIff = listMap.get("42");
                }
            }
            // A key 43 value not starting with "2" is treated as JSON fall data and stored by
            // insertFallInfo.
            if (listMap.containsKey("43")) {
                String fallInfo = listMap.get("43");
                LogX.e("fallInfo43:" + fallInfo);
                if (!fallInfo.startsWith("2")) {
                    insertFallInfo(fallInfo);
                }
            }
            // Same naming as saveTempData: each "/" becomes "-" and each ":" is removed from
            // startTime, plus ".txt".
            SD_FILE_NAME = startTime.replace("/", "-").replace(":", "") + ".txt";

            // Arguments follow the same order as the live save in handler case 2. The three
            // versions come after chargeZ, and latlngDIff comes last.
            DbHepler.insertRecord(startTime, address, dis, time,
                    speed, stratePoint, endPoint, maxHight,
                    hight, airPoint, leftXY,
                    rightXY, wifiSignal,
                    gpsNum, battery, line,
                    maxSpeed, takeOff,
                    rmtPoint, angle, country,
                    airType, SD_FILE_NAME, pitch,
                    roll, yaw, chargeX,
                    chargeY, chargeZ,
                    flyTo, mapTo, picTo, gpsStatus, batStatus, flyStatus,
                    sensorStatus, airStatus, loadStatus, morotA, morotB, morotC, morotD, latlngDIff);
            DbHepler.close();
            // Rebuilt with the same 42 numbered lines as the live summary, so the imported file
            // can be read again the same way.
            String recordPath =
                    "1.时间:" + startTime + "\n" +
                            "2.地址:" + address + "\n" +
                            "3.距离:" + dis + "\n" +
                            "4.飞行时间:" + time + "\n" +
                            "5.速度:" + speed + "\n" +
                            "6.起始点:" + stratePoint + "\n" +
                            "7.结束点:" + endPoint + "\n" +
                            "8.最大高度:" + maxHight + "\n" +
                            "9.高度:" + hight + "\n" +

                            "10.飞机坐标:" + airPoint + "\n" +
                            "11.左舵:" + leftXY + "\n" +
                            "12.右舵:" + rightXY + "\n" +
                            "13.WIFI信号:" + wifiSignal + "\n" +

                            "14.GPS数量:" + gpsNum + "\n" +
                            "15.电量:" + battery + "\n" +
                            "16.航线距离:" + line + "\n" +
                            "17.最大速度:" + maxSpeed + "\n" +

                            "18.起飞高度:" + takeOff + "\n" +
                            "19.手机坐标:" + rmtPoint + "\n" +
                            "20.飞机角度:" + angle + "\n" +
                            "21.国家代码:" + country + "\n" +

                            "22.飞机型号:" + airType + "\n" +
                            "23.Pitch:" + pitch + "\n" +
                            "24.Roll:" + roll + "\n" +
                            "25.Yaw:" + yaw + "\n" +

                            "26.磁场向量X:" + chargeX + "\n" +
                            "27.磁场向量Y:" + chargeY + "\n" +
                            "28.磁场向量z:" + chargeZ + "\n" +
                            "29.飞控版本:" + flyTo + "\n" +

                            "30.云台版本:" + mapTo + "\n" +
                            "31.图传版本:" + picTo + "\n" +
                            "32.GPS状态:" + gpsStatus + "\n" +
                            "33.电池状态:" + batStatus + "\n" +

                            "34.飞机状态:" + flyStatus + "\n" +
                            "35.传感器状态:" + sensorStatus + "\n" +
                            "36.云台状态:" + airStatus + "\n" +
                            "37.磁场向量L:" + loadStatus + "\n" +
                            "38.电机状态A:" + morotA + "\n" +
                            "39.电机状态B:" + morotB + "\n" +
                            "40.电机状态C:" + morotC + "\n" +
                            "41.电机状态D:" + morotD + "\n" +
                            "42.偏移量:" + latlngDIff;


            System.out.print(recordPath);


            // Maps the new summary file name to the imported file's name in preferences. An entry
            // with the same new name is replaced.
            Map<String, String> map =
                    PreferencesUtils.getInstance().getHashMap("DOWNLAOD_FLY_RECORD");
            map.put(SD_FILE_NAME, file.getName());
            LogX.e("下载的文件：" + SD_FILE_NAME + " 原始文件名：" + file.getName());
            PreferencesUtils.getInstance().putHashMap(map, "DOWNLAOD_FLY_RECORD");
            // Written with the same encryption as live summaries, under the name derived from
            // startTime.
            saveDataToSDCard(recordPath);
        }
        // mStartTime and mEndTime are reset and the delayed clear is posted whether the import
        // succeeded or not.
        mStartTime = 0;
        mEndTime = 0;
        setLatLngCount = 0;

        mHandler.removeCallbacks(deleteRunnable);
        mHandler.postDelayed(deleteRunnable, 1500);
    }


    /**
     * Parses the text with fastjson and stores it under the key "serialnumber" in the
     * FLYERRORLOGS_DOWNLOAD preference map, so a later record with the same serial replaces the
     * earlier one. Text that is not a JSON object makes the fastjson parse throw out to the
     * caller.
     */
    public void insertFallInfo(String fallInfo) {
        if (fallInfo != null && !"".equals(fallInfo)) {
            String json = fallInfo;
            JSONObject jsonObject = JSON.parseObject(json);
            String serialNumber = jsonObject.getString("serialnumber");
            Map<String, String> mapRecord =
                    PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD");
            mapRecord.put(serialNumber, fallInfo);
            PreferencesUtils.getInstance().putHashMap(mapRecord, "FLYERRORLOGS_DOWNLOAD");
            for (Map.Entry entry : mapRecord.entrySet()) {
                LogX.e("下载" + entry.getKey() + " 插入  " + entry.getValue());
            }
        }
    }


    /**
     * Holds the last start's formatted time, or the time from the last imported file if that came
     * later.
     */
    public String getStartTime() {
        return startTime;
    }

}
