/*
 * The drone model: every screen reads the drone's state from these beans and listens to its
 * events; the message hub fills the beans from what the drone sends.
 */
package com.bridalor.drone;

import com.alretra.drone.RID.bean.RIDData;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.bean.*;

/**
 * One object owns every state bean and the shared sender, and each bean except aerialData is
 * passed this object when it is constructed.
 */
public class AlretraDrone {
    public DroneEvents events;
    /**
     * Four sender fields point at one SendMsgAPIH517A, so all of them send through the same
     * instance; reassigning one field does not change the other three.
     */
    public SendMsgAPIH517A sendMsgAPIH517A;
    /** 旧机型页面沿用的发送器名称，同一个发送器 */
    public SendMsgAPIH517A mavLinkSendMessageh501m;
    public SendMsgAPIH517A sendInstructionAirH517A;
    public SendMsgAPIH517A alretraSendInstructionAirh501m;
    /**
     * The constructor does not create the client, so it stays null until assigned from outside,
     * and every send through it needs that assignment first.
     */
    public MAVLinkClient mavLinkClient;
    public HCamera hCamera;
    public AirBaseParameters airBaseParameters;
    public AirMode airMode;
    public Battery battery;
    public AirConnectionStatus airConnectionStatus;
    public SDCardStatus sdCardStatus;
    public RelayHeartBeat relayHeartBeat;
    public AirGPS airGPS;
    public AirHeartBeat airHeartBeat;
    public Joystick joystick;
    public CommonButtonStatus commonButtonStatus;
    public LocationGPS locationGPS;
    public CompassCalibration compassCalibration;
    public RelayList relayList;
    public AirRelayAck airRelayAck;
    public AirRelayEquipmentCertification airRelayEquipmentCertification;
    public DelayInputData delayInputData;
    public FirmwareUpdateInfo firmwareUpdateInfo;
    public GimbalBean gimblalBean;
    public OpticalFlowData opticalFlowData;
    public AlretraDataTool alretraDataTool;
    public DroneFallLog droneFallLog;
    public AirBSSID airBSSID;
    public Attitude attitude;
    public Air4GData air4GData;
    public AirSensorStatus airSysStatus;
    public GPSManager gpsManager;
    public AvoidanceData avoidanceData;
    public HT016 ht016;
    public TOFParameterH517 tofParameter;
    public TOFParameter tofParameterV2;
    public AirAlbumManager airAlbumManager;
    public RIDData ridData;
    public CaseSystemBean caseSystemBean;
    public LifeHandler lifeHandler;
    public AerialData aerialData;
    public RtcNetUtil rtcNetUtil;
    /**
     * Created on first use by getDroneCamera and getDroneMap rather than in the constructor.
     */
    private DroneCamera droneCamera;
    private DroneMap droneMap;
    /** 在线视频解码（相册在线播放时由 ShowVideoActivity 赋值） */
    public com.alretra.drone.onLineVideo.OnLineDecodeJNI onLineJNI;

    public AlretraDrone() {
        // events and the sender are built before the beans, so a bean constructor can already use
        // them; any field assigned later, such as airGPS while battery is built, is still null at
        // that point.
        events = new DroneEvents(this);
        sendMsgAPIH517A = new SendMsgAPIH517A(this);
        mavLinkSendMessageh501m = sendMsgAPIH517A;
        sendInstructionAirH517A = sendMsgAPIH517A;
        alretraSendInstructionAirh501m = sendMsgAPIH517A;
        hCamera = new HCamera(this);
        airBaseParameters = new AirBaseParameters(this);
        airMode = new AirMode(this);
        battery = new Battery(this);
        airConnectionStatus = new AirConnectionStatus(this);
        sdCardStatus = new SDCardStatus(this);
        relayHeartBeat = new RelayHeartBeat(this);
        airGPS = new AirGPS(this);
        airHeartBeat = new AirHeartBeat(this);
        joystick = new Joystick(this);
        commonButtonStatus = new CommonButtonStatus(this);
        locationGPS = new LocationGPS(this);
        compassCalibration = new CompassCalibration(this);
        relayList = new RelayList(this);
        airRelayAck = new AirRelayAck(this);
        airRelayEquipmentCertification = new AirRelayEquipmentCertification(this);
        delayInputData = new DelayInputData(this);
        firmwareUpdateInfo = new FirmwareUpdateInfo(this);
        gimblalBean = new GimbalBean(this);
        opticalFlowData = new OpticalFlowData(this);
        alretraDataTool = new AlretraDataTool(this);
        droneFallLog = new DroneFallLog(this);
        airBSSID = new AirBSSID(this);
        attitude = new Attitude(this);
        air4GData = new Air4GData(this);
        airSysStatus = new AirSensorStatus(this);
        gpsManager = new GPSManager(this);
        avoidanceData = new AvoidanceData(this);
        ht016 = new HT016(this);
        tofParameter = new TOFParameterH517(this);
        tofParameterV2 = new TOFParameter(this);
        airAlbumManager = new AirAlbumManager(this);
        ridData = new RIDData(this);
        caseSystemBean = new CaseSystemBean(this);
        lifeHandler = new LifeHandler(this);
        // aerialData is the only bean here constructed without the drone reference.
        aerialData = new AerialData();
        // rtcNetUtil is built last, so every other field is already set when its constructor runs.
        rtcNetUtil = new RtcNetUtil(this);
    }

    /** 相机操作（拍照、对焦、相机画面上的航线工具） */
    public DroneCamera getDroneCamera() {
        // Created on the first call and reused afterwards, so its focus mode and map tool persist
        // between calls.
        if (droneCamera == null) droneCamera = new DroneCamera(this);
        return droneCamera;
    }

    /** 航线地图操作 */
    public DroneMap getDroneMap() {
        // Created once in the same way, so the single DroneMap keeps its points and tool between
        // calls.
        if (droneMap == null) droneMap = new DroneMap(this);
        return droneMap;
    }
}
