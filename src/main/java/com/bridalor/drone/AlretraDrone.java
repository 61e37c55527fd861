/*
 * The drone model: every screen reads the drone's state from these beans and listens to its
 * events; the message hub fills the beans from what the drone sends.
 */
package com.bridalor.drone;

import com.alretra.drone.RID.bean.RIDData;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.bean.*;

public class AlretraDrone {
    public DroneEvents events;
    public SendMsgAPIH517A sendMsgAPIH517A;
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
    public TOFParameter tofParameter;
    public TOFParameterH517 tofParameterV2;
    public AirAlbumManager airAlbumManager;
    public RIDData ridData;

    public AlretraDrone() {
        events = new DroneEvents(this);
        sendMsgAPIH517A = new SendMsgAPIH517A(this);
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
        tofParameter = new TOFParameter(this);
        tofParameterV2 = new TOFParameterH517(this);
        airAlbumManager = new AirAlbumManager(this);
        ridData = new RIDData(this);
    }
}
