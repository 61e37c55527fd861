/*
 * One sample of a flight record (a JSON line of flyItems.txt), written every 500 ms while
 * recording: position, height, speed, signals, sticks, battery, sensors and link state.
 */
package com.elnotix.bean;

public class RecordItem {
    private String Idx;
    private String SumDis;
    private String Dis;
    private String PlaneLAL;
    private String Alt;
    private String IsUSB;
    private String SgnFC;
    private String SgnIT;
    private String Speed;
    private String PhoneLAL;
    private String GpsNum;
    private String Power;
    private String Posture_PRY;
    private String HomeLAL;
    private String IsGpsPool;
    private String IsHead;
    private String PVoltage;
    private String QyjAlt;
    private String BatStatus;
    private String Sens_FHC;
    private String StTOF;
    private String StGL;
    private String QuGL;
    private String Ua;
    private String Rmode;
    private String MagMsg;
    private String MotorValue;
    private String MoJst;
    private String StMotor;
    private String DisTOF;
    private String TofReflection;
    private String StMag;
    private String Temprate;
    private String IsGimnor;
    private String MoFly;
    private String Hil_sen;
    private String Hil_state;
    private String RmtPower;
    private String RemPower;
    private String AgcValue0;
    private String AgcValue1;
    private String SkyAgc0;
    private String SkyAgc1;
    private String Joystick_RTAE;
    private String BatTimes;
    private String OverDischarged;
    private String ObsFInfo;
    private String ObsRInfo;
    private String ObsLeftInfo;
    private String ObsRightInfo;
    private String ObsTopInfo;
    private String ObsBottomInfo;
    private String BatComStatus;
    private String Apscaltime;
    private String FPVRate;
    private String BigIntervalNum;
    private String PPowstatus;
    private String PPowAct;
    private String ErrGim;
    private String AltpointLAL = "null";
    private String BatCapacity;
    private String ReturnHeight;
    private String FillLightSet;
    private String AvoidanceSet;
    private String AntiWind;
    private String Binbot_dis;
    private String Systime;
    private String VolDiffDt;
    private String BatErrorCnt;
    private String AccZ;
    private String Pyhagorous3_ACC;
    private String Pyhagorous3_GYRO;
    private String OptFlowEnabled;
    private String ImuSensorError;
    private String GpsPositionStatus;
    private String StrongWind;
    private String TofLog_forward;
    private String TofLog_rear;
    private String TofLog_left;
    private String TofLog_right;
    private String TofLog_top;
    private String BatSN;
    private int AirLock;
    private int BatEStatus;
    private int Bat_power;
    private int BeginnerMode;
    private int Bitrate4G;
    private int DisconnectionBehaviorType;
    private int ExhaustionMode;
    private int GpsInterf;
    private int Has4G;
    private int IcmpNetWork;
    public int kXWMCS;
    private int MovingTakeOff;
    public int pMCSClass;
    public int pMCSValue;
    private int PhoneSignal4G;
    private int RFreband;
    public int rMCSClass;
    public int rMCSValue;
    private int RealTimeIT;
    private int RealTimeRUSB;
    private int Rid_checked;
    private int Rid_error;
    private int Rid_gps;
    private int Rid_installed;
    private int Rid_localReginID;
    private int Rid_open;
    private int Rid_reginID;
    private int Rid_state;
    private int Rid_status;
    private int Signal4G;
    private int SkySnr;
    private int SnrValue;
    private int TypeUse4G;
    private int Use4G;
    private float Planetemprate;
    private float BatteryErrorMsg;
    private boolean AbnormalPower;

    private String Rid_modelName;
    private String Rid_ver;
    private String Rid_sn;
    private String Rid_opeId;
    public String getIdx() {
        return Idx;
    }

    public void setIdx(String Idx) {
        this.Idx = Idx;
    }

    public String getSumDis() {
        return SumDis;
    }

    public void setSumDis(String SumDis) {
        this.SumDis = SumDis;
    }

    public String getDis() {
        return Dis;
    }

    public void setDis(String Dis) {
        this.Dis = Dis;
    }

    public String getPlaneLAL() {
        return PlaneLAL;
    }

    public void setPlaneLAL(String PlaneLAL) {
        this.PlaneLAL = PlaneLAL;
    }

    public String getAlt() {
        return Alt;
    }

    public void setAlt(String Alt) {
        this.Alt = Alt;
    }

    public String getIsUSB() {
        return IsUSB;
    }

    public void setIsUSB(String IsUSB) {
        this.IsUSB = IsUSB;
    }

    public String getSgnFC() {
        return SgnFC;
    }

    public void setSgnFC(String SgnFC) {
        this.SgnFC = SgnFC;
    }

    public String getSgnIT() {
        return SgnIT;
    }

    public void setSgnIT(String SgnIT) {
        this.SgnIT = SgnIT;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String Speed) {
        this.Speed = Speed;
    }

    public String getPhoneLAL() {
        return PhoneLAL;
    }

    public void setPhoneLAL(String PhoneLAL) {
        this.PhoneLAL = PhoneLAL;
    }

    public String getGpsNum() {
        return GpsNum;
    }

    public void setGpsNum(String GpsNum) {
        this.GpsNum = GpsNum;
    }

    public String getPower() {
        return Power;
    }

    public void setPower(String Power) {
        this.Power = Power;
    }

    public String getPosture_PRY() {
        return Posture_PRY;
    }

    public void setPosture_PRY(String Posture_PRY) {
        this.Posture_PRY = Posture_PRY;
    }

    public String getHomeLAL() {
        return HomeLAL;
    }

    public void setHomeLAL(String HomeLAL) {
        this.HomeLAL = HomeLAL;
    }

    public String getIsGpsPool() {
        return IsGpsPool;
    }

    public void setIsGpsPool(String IsGpsPool) {
        this.IsGpsPool = IsGpsPool;
    }

    public String getIsHead() {
        return IsHead;
    }

    public void setIsHead(String IsHead) {
        this.IsHead = IsHead;
    }

    public String getPVoltage() {
        return PVoltage;
    }

    public void setPVoltage(String PVoltage) {
        this.PVoltage = PVoltage;
    }

    public String getQyjAlt() {
        return QyjAlt;
    }

    public void setQyjAlt(String QyjAlt) {
        this.QyjAlt = QyjAlt;
    }

    public String getBatStatus() {
        return BatStatus;
    }

    public void setBatStatus(String BatStatus) {
        this.BatStatus = BatStatus;
    }

    public String getSens_FHC() {
        return Sens_FHC;
    }

    public void setSens_FHC(String Sens_FHC) {
        this.Sens_FHC = Sens_FHC;
    }

    public String getStTOF() {
        return StTOF;
    }

    public void setStTOF(String StTOF) {
        this.StTOF = StTOF;
    }

    public String getStGL() {
        return StGL;
    }

    public void setStGL(String StGL) {
        this.StGL = StGL;
    }

    public String getQuGL() {
        return QuGL;
    }

    public void setQuGL(String QuGL) {
        this.QuGL = QuGL;
    }

    public String getUa() {
        return Ua;
    }

    public void setUa(String Ua) {
        this.Ua = Ua;
    }

    public String getRmode() {
        return Rmode;
    }

    public void setRmode(String Rmode) {
        this.Rmode = Rmode;
    }

    public String getMagMsg() {
        return MagMsg;
    }

    public void setMagMsg(String MagMsg) {
        this.MagMsg = MagMsg;
    }

    public String getMotorValue() {
        return MotorValue;
    }

    public void setMotorValue(String MotorValue) {
        this.MotorValue = MotorValue;
    }

    public String getMoJst() {
        return MoJst;
    }

    public void setMoJst(String MoJst) {
        this.MoJst = MoJst;
    }

    public String getStMotor() {
        return StMotor;
    }

    public void setStMotor(String StMotor) {
        this.StMotor = StMotor;
    }

    public String getDisTOF() {
        return DisTOF;
    }

    public void setDisTOF(String DisTOF) {
        this.DisTOF = DisTOF;
    }

    public String getTofReflection() {
        return TofReflection;
    }

    public void setTofReflection(String TofReflection) {
        this.TofReflection = TofReflection;
    }

    public String getStMag() {
        return StMag;
    }

    public void setStMag(String StMag) {
        this.StMag = StMag;
    }

    public String getTemprate() {
        return Temprate;
    }

    public void setTemprate(String Temprate) {
        this.Temprate = Temprate;
    }

    public String getIsGimnor() {
        return IsGimnor;
    }

    public void setIsGimnor(String IsGimnor) {
        this.IsGimnor = IsGimnor;
    }

    public String getMoFly() {
        return MoFly;
    }

    public void setMoFly(String MoFly) {
        this.MoFly = MoFly;
    }

    public String getHil_sen() {
        return Hil_sen;
    }

    public void setHil_sen(String Hil_sen) {
        this.Hil_sen = Hil_sen;
    }

    public String getHil_state() {
        return Hil_state;
    }

    public void setHil_state(String Hil_state) {
        this.Hil_state = Hil_state;
    }

    public String getRmtPower() {
        return RmtPower;
    }

    public void setRmtPower(String RmtPower) {
        this.RmtPower = RmtPower;
    }

    public String getRemPower() {
        return RemPower;
    }

    public void setRemPower(String RemPower) {
        this.RemPower = RemPower;
    }

    public String getAgcValue0() {
        return AgcValue0;
    }

    public void setAgcValue0(String AgcValue0) {
        this.AgcValue0 = AgcValue0;
    }

    public String getAgcValue1() {
        return AgcValue1;
    }

    public void setAgcValue1(String AgcValue1) {
        this.AgcValue1 = AgcValue1;
    }

    public String getSkyAgc0() {
        return SkyAgc0;
    }

    public void setSkyAgc0(String SkyAgc0) {
        this.SkyAgc0 = SkyAgc0;
    }

    public String getSkyAgc1() {
        return SkyAgc1;
    }

    public void setSkyAgc1(String SkyAgc1) {
        this.SkyAgc1 = SkyAgc1;
    }

    public String getJoystick_RTAE() {
        return Joystick_RTAE;
    }

    public void setJoystick_RTAE(String Joystick_RTAE) {
        this.Joystick_RTAE = Joystick_RTAE;
    }

    public String getBatTimes() {
        return BatTimes;
    }

    public void setBatTimes(String BatTimes) {
        this.BatTimes = BatTimes;
    }

    public String getOverDischarged() {
        return OverDischarged;
    }

    public void setOverDischarged(String OverDischarged) {
        this.OverDischarged = OverDischarged;
    }

    public String getObsFInfo() {
        return ObsFInfo;
    }

    public void setObsFInfo(String ObsFInfo) {
        this.ObsFInfo = ObsFInfo;
    }

    public String getObsRInfo() {
        return ObsRInfo;
    }

    public void setObsRInfo(String ObsRInfo) {
        this.ObsRInfo = ObsRInfo;
    }

    public String getObsLeftInfo() {
        return ObsLeftInfo;
    }

    public void setObsLeftInfo(String ObsLeftInfo) {
        this.ObsLeftInfo = ObsLeftInfo;
    }

    public String getObsRightInfo() {
        return ObsRightInfo;
    }

    public void setObsRightInfo(String ObsRightInfo) {
        this.ObsRightInfo = ObsRightInfo;
    }

    public String getObsTopInfo() {
        return ObsTopInfo;
    }

    public void setObsTopInfo(String ObsTopInfo) {
        this.ObsTopInfo = ObsTopInfo;
    }

    public String getObsBottomInfo() {
        return ObsBottomInfo;
    }

    public void setObsBottomInfo(String ObsBottomInfo) {
        this.ObsBottomInfo = ObsBottomInfo;
    }

    public String getBatComStatus() {
        return BatComStatus;
    }

    public void setBatComStatus(String BatComStatus) {
        this.BatComStatus = BatComStatus;
    }

    public String getApscaltime() {
        return Apscaltime;
    }

    public void setApscaltime(String Apscaltime) {
        this.Apscaltime = Apscaltime;
    }

    public String getFPVRate() {
        return FPVRate;
    }

    public void setFPVRate(String FPVRate) {
        this.FPVRate = FPVRate;
    }

    public String getBigIntervalNum() {
        return BigIntervalNum;
    }

    public void setBigIntervalNum(String BigIntervalNum) {
        this.BigIntervalNum = BigIntervalNum;
    }

    public String getPPowstatus() {
        return PPowstatus;
    }

    public void setPPowstatus(String PPowstatus) {
        this.PPowstatus = PPowstatus;
    }

    public String getPPowAct() {
        return PPowAct;
    }

    public void setPPowAct(String PPowAct) {
        this.PPowAct = PPowAct;
    }

    public String getErrGim() {
        return ErrGim;
    }

    public void setErrGim(String ErrGim) {
        this.ErrGim = ErrGim;
    }

    public String getAltpointLAL() {
        return AltpointLAL;
    }

    public void setAltpointLAL(String AltpointLAL) {
        this.AltpointLAL = AltpointLAL;
    }

    public String getBatCapacity() {
        return BatCapacity;
    }

    public void setBatCapacity(String BatCapacity) {
        this.BatCapacity = BatCapacity;
    }

    public String getReturnHeight() {
        return ReturnHeight;
    }

    public void setReturnHeight(String ReturnHeight) {
        this.ReturnHeight = ReturnHeight;
    }

    public String getFillLightSet() {
        return FillLightSet;
    }

    public void setFillLightSet(String FillLightSet) {
        this.FillLightSet = FillLightSet;
    }

    public String getAvoidanceSet() {
        return AvoidanceSet;
    }

    public void setAvoidanceSet(String AvoidanceSet) {
        this.AvoidanceSet = AvoidanceSet;
    }

    public String getAntiWind() {
        return AntiWind;
    }

    public void setAntiWind(String AntiWind) {
        this.AntiWind = AntiWind;
    }

    public String getBinbot_dis() {
        return Binbot_dis;
    }

    public void setBinbot_dis(String Binbot_dis) {
        this.Binbot_dis = Binbot_dis;
    }

    public String getSystime() {
        return Systime;
    }

    public void setSystime(String Systime) {
        this.Systime = Systime;
    }

    public String getVolDiffDt() {
        return VolDiffDt;
    }

    public void setVolDiffDt(String VolDiffDt) {
        this.VolDiffDt = VolDiffDt;
    }

    public String getBatErrorCnt() {
        return BatErrorCnt;
    }

    public void setBatErrorCnt(String BatErrorCnt) {
        this.BatErrorCnt = BatErrorCnt;
    }

    public String getAccZ() {
        return AccZ;
    }

    public void setAccZ(String AccZ) {
        this.AccZ = AccZ;
    }

    public String getPyhagorous3_ACC() {
        return Pyhagorous3_ACC;
    }

    public void setPyhagorous3_ACC(String Pyhagorous3_ACC) {
        this.Pyhagorous3_ACC = Pyhagorous3_ACC;
    }

    public String getPyhagorous3_GYRO() {
        return Pyhagorous3_GYRO;
    }

    public void setPyhagorous3_GYRO(String Pyhagorous3_GYRO) {
        this.Pyhagorous3_GYRO = Pyhagorous3_GYRO;
    }

    public String getOptFlowEnabled() {
        return OptFlowEnabled;
    }

    public void setOptFlowEnabled(String OptFlowEnabled) {
        this.OptFlowEnabled = OptFlowEnabled;
    }

    public String getImuSensorError() {
        return ImuSensorError;
    }

    public void setImuSensorError(String ImuSensorError) {
        this.ImuSensorError = ImuSensorError;
    }

    public String getGpsPositionStatus() {
        return GpsPositionStatus;
    }

    public void setGpsPositionStatus(String GpsPositionStatus) {
        this.GpsPositionStatus = GpsPositionStatus;
    }

    public String getStrongWind() {
        return StrongWind;
    }

    public void setStrongWind(String StrongWind) {
        this.StrongWind = StrongWind;
    }

    public String getTofLog_forward() {
        return TofLog_forward;
    }

    public void setTofLog_forward(String TofLog_forward) {
        this.TofLog_forward = TofLog_forward;
    }

    public String getTofLog_rear() {
        return TofLog_rear;
    }

    public void setTofLog_rear(String TofLog_rear) {
        this.TofLog_rear = TofLog_rear;
    }

    public String getTofLog_left() {
        return TofLog_left;
    }

    public void setTofLog_left(String TofLog_left) {
        this.TofLog_left = TofLog_left;
    }

    public String getTofLog_right() {
        return TofLog_right;
    }

    public void setTofLog_right(String TofLog_right) {
        this.TofLog_right = TofLog_right;
    }

    public String getTofLog_top() {
        return TofLog_top;
    }

    public void setTofLog_top(String TofLog_top) {
        this.TofLog_top = TofLog_top;
    }

    public String getBatSN() {
        return BatSN;
    }

    public void setBatSN(String BatSN) {
        this.BatSN = BatSN;
    }

    public int getAirLock() {
        return AirLock;
    }

    public void setAirLock(int AirLock) {
        this.AirLock = AirLock;
    }

    public int getBatEStatus() {
        return BatEStatus;
    }

    public void setBatEStatus(int BatEStatus) {
        this.BatEStatus = BatEStatus;
    }

    public int getBat_power() {
        return Bat_power;
    }

    public void setBat_power(int Bat_power) {
        this.Bat_power = Bat_power;
    }

    public int getBeginnerMode() {
        return BeginnerMode;
    }

    public void setBeginnerMode(int BeginnerMode) {
        this.BeginnerMode = BeginnerMode;
    }

    public int getBitrate4G() {
        return Bitrate4G;
    }

    public void setBitrate4G(int Bitrate4G) {
        this.Bitrate4G = Bitrate4G;
    }

    public int getDisconnectionBehaviorType() {
        return DisconnectionBehaviorType;
    }

    public void setDisconnectionBehaviorType(int DisconnectionBehaviorType) {
        this.DisconnectionBehaviorType = DisconnectionBehaviorType;
    }

    public int getExhaustionMode() {
        return ExhaustionMode;
    }

    public void setExhaustionMode(int ExhaustionMode) {
        this.ExhaustionMode = ExhaustionMode;
    }

    public int getGpsInterf() {
        return GpsInterf;
    }

    public void setGpsInterf(int GpsInterf) {
        this.GpsInterf = GpsInterf;
    }

    public int getHas4G() {
        return Has4G;
    }

    public void setHas4G(int Has4G) {
        this.Has4G = Has4G;
    }

    public int getIcmpNetWork() {
        return IcmpNetWork;
    }

    public void setIcmpNetWork(int IcmpNetWork) {
        this.IcmpNetWork = IcmpNetWork;
    }

    public int getKXWMCS() {
        return kXWMCS;
    }

    public void setKXWMCS(int KXWMCS) {
        this.kXWMCS = KXWMCS;
    }

    public int getMovingTakeOff() {
        return MovingTakeOff;
    }

    public void setMovingTakeOff(int MovingTakeOff) {
        this.MovingTakeOff = MovingTakeOff;
    }

    public int getPMCSClass() {
        return pMCSClass;
    }

    public void setPMCSClass(int PMCSClass) {
        this.pMCSClass = PMCSClass;
    }

    public int getPMCSValue() {
        return pMCSValue;
    }

    public void setPMCSValue(int PMCSValue) {
        this.pMCSValue = PMCSValue;
    }

    public int getPhoneSignal4G() {
        return PhoneSignal4G;
    }

    public void setPhoneSignal4G(int PhoneSignal4G) {
        this.PhoneSignal4G = PhoneSignal4G;
    }

    public int getRFreband() {
        return RFreband;
    }

    public void setRFreband(int RFreband) {
        this.RFreband = RFreband;
    }

    public int getRMCSClass() {
        return rMCSClass;
    }

    public void setRMCSClass(int RMCSClass) {
        this.rMCSClass = RMCSClass;
    }

    public int getRMCSValue() {
        return rMCSValue;
    }

    public void setRMCSValue(int RMCSValue) {
        this.rMCSValue = RMCSValue;
    }

    public int getRealTimeIT() {
        return RealTimeIT;
    }

    public void setRealTimeIT(int RealTimeIT) {
        this.RealTimeIT = RealTimeIT;
    }

    public int getRealTimeRUSB() {
        return RealTimeRUSB;
    }

    public void setRealTimeRUSB(int RealTimeRUSB) {
        this.RealTimeRUSB = RealTimeRUSB;
    }

    public int getRid_checked() {
        return Rid_checked;
    }

    public void setRid_checked(int Rid_checked) {
        this.Rid_checked = Rid_checked;
    }

    public int getRid_error() {
        return Rid_error;
    }

    public void setRid_error(int Rid_error) {
        this.Rid_error = Rid_error;
    }

    public int getRid_gps() {
        return Rid_gps;
    }

    public void setRid_gps(int Rid_gps) {
        this.Rid_gps = Rid_gps;
    }

    public int getRid_installed() {
        return Rid_installed;
    }

    public void setRid_installed(int Rid_installed) {
        this.Rid_installed = Rid_installed;
    }

    public int getRid_localReginID() {
        return Rid_localReginID;
    }

    public void setRid_localReginID(int Rid_localReginID) {
        this.Rid_localReginID = Rid_localReginID;
    }

    public int getRid_open() {
        return Rid_open;
    }

    public void setRid_open(int Rid_open) {
        this.Rid_open = Rid_open;
    }

    public int getRid_reginID() {
        return Rid_reginID;
    }

    public void setRid_reginID(int Rid_reginID) {
        this.Rid_reginID = Rid_reginID;
    }

    public int getRid_state() {
        return Rid_state;
    }

    public void setRid_state(int Rid_state) {
        this.Rid_state = Rid_state;
    }

    public int getRid_status() {
        return Rid_status;
    }

    public void setRid_status(int Rid_status) {
        this.Rid_status = Rid_status;
    }

    public int getSignal4G() {
        return Signal4G;
    }

    public void setSignal4G(int Signal4G) {
        this.Signal4G = Signal4G;
    }

    public int getSkySnr() {
        return SkySnr;
    }

    public void setSkySnr(int SkySnr) {
        this.SkySnr = SkySnr;
    }

    public int getSnrValue() {
        return SnrValue;
    }

    public void setSnrValue(int SnrValue) {
        this.SnrValue = SnrValue;
    }

    public int getTypeUse4G() {
        return TypeUse4G;
    }

    public void setTypeUse4G(int TypeUse4G) {
        this.TypeUse4G = TypeUse4G;
    }

    public int getUse4G() {
        return Use4G;
    }

    public void setUse4G(int Use4G) {
        this.Use4G = Use4G;
    }

    public float getPlanetemprate() {
        return Planetemprate;
    }

    public void setPlanetemprate(float Planetemprate) {
        this.Planetemprate = Planetemprate;
    }

    public float getBatteryErrorMsg() {
        return BatteryErrorMsg;
    }

    public void setBatteryErrorMsg(float BatteryErrorMsg) {
        this.BatteryErrorMsg = BatteryErrorMsg;
    }

    public boolean isAbnormalPower() {
        return AbnormalPower;
    }

    public void setAbnormalPower(boolean AbnormalPower) {
        this.AbnormalPower = AbnormalPower;
    }

    public String getRid_modelName() {
        return Rid_modelName;
    }

    public void setRid_modelName(String Rid_modelName) {
        this.Rid_modelName = Rid_modelName;
    }

    public String getRid_ver() {
        return Rid_ver;
    }

    public void setRid_ver(String Rid_ver) {
        this.Rid_ver = Rid_ver;
    }

    public String getRid_sn() {
        return Rid_sn;
    }

    public void setRid_sn(String Rid_sn) {
        this.Rid_sn = Rid_sn;
    }

    public String getRid_opeId() {
        return Rid_opeId;
    }

    public void setRid_opeId(String Rid_opeId) {
        this.Rid_opeId = Rid_opeId;
    }
}
