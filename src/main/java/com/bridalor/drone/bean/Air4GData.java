/*
 * Holds the aircraft's 4G link state as the app sees it, built from incoming MAVLink param_set
 * messages. update4GData unpacks a bit-packed status word into the power, force, use, signal and
 * broken-network fields. It also raises warning events while the motors spin, reconciles the
 * aircraft serial with the one kept in preferences, and acks the aircraft. getCurrentSN later
 * reads that stored serial back, so both methods share the COMMUNICATION_4G_RECORD_SN and
 * COMMUNICATION_4G_RECORD_TIME preference keys. Changes reach listeners only through
 * myDrone.events, never through return values.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_param_set;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class Air4GData extends AlretraDroneVariable {
    private String IMEI = "000000000000000";
    private boolean has4G;
    private boolean onoff4G;
    private int use4GState;
    private boolean isForce4G;
    private boolean use4G;
    /**
     * Aircraft-side signal level from bits 3 to 5 of the status word, so it is 0 to 7 when set by
     * update4GData; its previous value is needed to detect a drop.
     */
    private int skySignal4G;
    private int txGroundSignal4G;
    private int rxGroundSignal4G;
    private String currentSN;
    private boolean heartbeat;
    private int isGetRtcToken;
    private int isGetRtmToken;
    private int isLoginRtmPlane;
    private int isLoginRtmJoystic;
    /**
     * Wall-clock milliseconds of the last status message, set for every message whether or not the
     * heartbeat flag was on.
     */
    private long recent4GHeartBeatTime;
    private long recentSignalTime;
    private boolean isShow4G = false;
    private boolean isNetBroken;
    private int bitrate4G;
    /**
     * Raw float param_value from the last error message, stored without unpacking.
     */
    private float errorCode;

    public Air4GData(AlretraDrone myDrone){
        super(myDrone);
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public long getRecent4GHeartBeatTime() {
        return recent4GHeartBeatTime;
    }

    public void setRecent4GHeartBeatTime(long recent4GHeartBeatTime) {
        this.recent4GHeartBeatTime = recent4GHeartBeatTime;
    }

    public long getRecentSignalTime() {
        return recentSignalTime;
    }

    public void setRecentSignalTime(long recentSignalTime) {
        this.recentSignalTime = recentSignalTime;
    }

    public boolean isNetBroken() {
        return isNetBroken;
    }

    public void setNetBroken(boolean netBroken) {
        isNetBroken = netBroken;
    }

    public int getUse4GState() {
        return use4GState;
    }

    public void setUse4GState(int use4GState) {
        this.use4GState = use4GState;
    }

    public boolean isHas4G() {
        return has4G;
    }

    public void setHas4G(boolean has4G) {
        this.has4G = has4G;
    }

    public boolean isOnoff4G() {
        return onoff4G;
    }

    public void setOnoff4G(boolean onoff4G) {
        this.onoff4G = onoff4G;
    }

    public boolean isForce4G() {
        return isForce4G;
    }

    public void setForce4G(boolean force4G) {
        isForce4G = force4G;
    }

    public boolean isUse4G() {
        return use4G;
    }

    public void setUse4G(boolean use4G) {
        this.use4G = use4G;
    }

    public int getSkySignal4G() {
        return skySignal4G;
    }

    public void setSkySignal4G(int skySignal4G) {
        this.skySignal4G = skySignal4G;
    }

    public int getTxGroundSignal4G() {
        return txGroundSignal4G;
    }

    public void setTxGroundSignal4G(int txGroundSignal4G) {
        this.txGroundSignal4G = txGroundSignal4G;
    }

    public int getRxGroundSignal4G() {
        return rxGroundSignal4G;
    }

    public void setRxGroundSignal4G(int rxGroundSignal4G) {
        this.rxGroundSignal4G = rxGroundSignal4G;
    }

    public String getCurrentSN() {
        // A cached non-empty serial wins. Otherwise the stored one is used only if recorded within
        // the last 300000 ms, else it is wiped from both the cache and preferences. A null cache
        // falls through, so the result is never null.
        if (!TextUtils.isEmpty(currentSN)) {
            return currentSN;
        }
        if(!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))) {
            long recordTime = PreferencesUtils.getInstance().getLong("COMMUNICATION_4G_RECORD_TIME",0L);
            // For example, a serial recorded at time T is still returned at T+299 s, but at T+301
            // s it is cleared and "" is returned.
            if (System.currentTimeMillis()-recordTime <= 300000L) {
                currentSN = PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", "");
            }else{
                currentSN = "";
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
            }
        }else{
            currentSN = "";
        }

        return currentSN;
    }

    public void setCurrentSN(String currentSN) {
        this.currentSN = currentSN;
    }

    public boolean isHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(boolean heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getIsGetRtcToken() {
        return isGetRtcToken;
    }

    public void setIsGetRtcToken(int isGetRtcToken) {
        this.isGetRtcToken = isGetRtcToken;
    }

    public int getIsGetRtmToken() {
        return isGetRtmToken;
    }

    public void setIsGetRtmToken(int isGetRtmToken) {
        this.isGetRtmToken = isGetRtmToken;
    }

    public int getIsLoginRtmPlane() {
        return isLoginRtmPlane;
    }

    public void setIsLoginRtmPlane(int isLoginRtmPlane) {
        this.isLoginRtmPlane = isLoginRtmPlane;
    }

    public int getIsLoginRtmJoystic() {
        return isLoginRtmJoystic;
    }

    public void setIsLoginRtmJoystic(int isLoginRtmJoystic) {
        this.isLoginRtmJoystic = isLoginRtmJoystic;
    }

    public boolean isShow4G() {
        return isShow4G;
    }

    public void setShow4G(boolean show4G) {
        isShow4G = show4G;
    }

    public int getBitrate4G() {
        return bitrate4G;
    }

    public void setBitrate4G(int bitrate4G) {
        this.bitrate4G = bitrate4G;
    }

    public float getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(float errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 更改4GLog信息
     */
    public void set4GLogInfo(String str){
        // Nothing is stored here; the text is only forwarded to listeners as a ALRETRA_4G_LOG
        // event.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_LOG, str);
    }

    /**
     * 更新4G信息，收到4G的信息，调用这个函数
     */
    public void update4GData(msg_param_set msg){
        // The status word travels as the float's raw bits, so floatToIntBits recovers the exact
        // integer where a numeric cast would not. For example, bits 0x1D give state 1, force off,
        // use4G on, sky signal 3 and no broken network.
        int status = Float.floatToIntBits(msg.param_value);
        int state = status & 0x03;
        // Low-two-bit values 1 and 2 count as powered on, 0 and 3 as off.
        this.onoff4G = (state == 0x01 || state == 0x02);
        if (onoff4G){
            // This local preference flag shadows the field only inside this block. When 4G is on,
            // a stored false is flipped back to true and SETSHOW4GBUS tells listeners to show 4G
            // again.
            boolean isShow4G = PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true);
            if (!isShow4G){
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER", true);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL);
            }
        }


        this.use4GState = (status & 0x03);
        // Bit 1 is both the force flag and the high bit of use4GState, so state 2 or 3 always
        // means forced.
        this.isForce4G = ((status >> 1) & 0x01) == 1;
        this.use4G =((status >> 2) & 0x01) ==1 ;

        if (myDrone.airMode.getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
            // This must run before skySignal4G is overwritten below, since it compares the
            // previous level with the new one. The isShow4G here is the field set through
            // setShow4G, not the preference read above. Both warnings can fire for one message: a
            // drop from 3 to 1 sends message 1 and then message 2.
            if (skySignal4G >= 2 && ((status >> 3) & 0x07) < 2 &&  isShow4G) { //信号由正常降为过低
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 1);
            }
            if (((status >> 3) & 0x07) <=1 && isShow4G) {  //4G断开连接
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AIR_4G_SIGNAL_MESSAGE, 2);
            }
        }
        this.skySignal4G = ((status >> 3) & 0x07);

        this.isNetBroken =  ((status >> 6) & 0x01) ==1 ;

        // If this serial differs from the stored one, the stored record is cleared and
        // AGORA_STATE_MESSAGE 1 is raised before the new serial is adopted.
        String sn = msg.getParam_Value2();
        if (!TextUtils.isEmpty(sn)){
            if (!TextUtils.isEmpty(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))) {//本地记录过4G的SN
                if (!sn.equals(PreferencesUtils.getInstance().getString("COMMUNICATION_4G_RECORD_SN", ""))) {//与飞机SN不同
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "");
                    currentSN = "";
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AGORA_STATE_MESSAGE, 1);
                }
            }
            currentSN = sn;
            // Only while 4G is in use is the serial persisted with a timestamp, which opens the
            // five-minute window getCurrentSN honours.
            if(use4G){//本地记录飞机SN
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
                PreferencesUtils.getInstance().putLong("COMMUNICATION_4G_RECORD_TIME", System.currentTimeMillis());
            }
            //发送应答
            myDrone.sendMsgAPIH517A.sendAir4GAck(H517Constant.HBS_COMMAND_ACK_TYPE.HBS_COMMAND_ACK_4G.getValue());
        } else {
            currentSN = "";
            // Clearing the stored serial keeps getCurrentSN from reviving a serial the aircraft no
            // longer reports.
            if (use4G) {
                PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", currentSN);
            }
        }
        // Heartbeat is true only when target_system is 1; the timestamp and the
        // ALRETRA_4G_HEARTBEAT event follow for every message regardless.
        this.heartbeat = (msg.target_system==1)?true:false;
        this.recent4GHeartBeatTime = System.currentTimeMillis();
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT, CommonNotify.DEFAUL);
    }


    public void updateErrorCode(msg_param_set msg){
        this.errorCode = msg.param_value;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_ERRORCODE, CommonNotify.DEFAUL);
    }

    @Override
    public String toString() {
        return "Air4GData{" +
                "has4G=" + has4G +
                ", onoff4G=" + onoff4G +
                ", use4GState=" + use4GState +
                ", isForce4G=" + isForce4G +
                ", use4G=" + use4G +
                ", skySignal4G=" + skySignal4G +
                ", txGroundSignal4G=" + txGroundSignal4G +
                ", rxGroundSignal4G=" + rxGroundSignal4G +
                ", currentSN='" + currentSN + '\'' +
                ", heartbeat=" + heartbeat +
                ", isGetRtcToken=" + isGetRtcToken +
                ", isGetRtmToken=" + isGetRtmToken +
                ", isLoginRtmPlane=" + isLoginRtmPlane +
                ", isLoginRtmJoystic=" + isLoginRtmJoystic +
                ", isShow4G=" + isShow4G +
                ", isNetBroken=" + isNetBroken +
                ", bitrate4G=" + bitrate4G +
                ", errorCode=" + errorCode +
                '}';
    }

    /**
     * Clears link and token state but leaves has4G, IMEI and both timestamps as they are.
     * Preferences are not touched, so getCurrentSN may still return a recently stored serial
     * afterwards.
     */
    public void resetParameters(){
        onoff4G = false;
        use4GState = 0;
        isForce4G = false;
        use4G = false;
        skySignal4G =0;
        txGroundSignal4G = 0;
        rxGroundSignal4G = 0;
        currentSN = "";
        heartbeat = false;
        isGetRtcToken = 0;
        isGetRtmToken = 0;
        isLoginRtmPlane = 0;
        isLoginRtmJoystic = 0;
        isShow4G = false;
        isNetBroken = false;
        bitrate4G = 0;
        errorCode = 0;
    }

    //重置信号参数为0
    public void resetSignalParameters(int skySignal4G){
        // The ground-side tx and rx signal levels are left unchanged.
        this.skySignal4G = 0;
        this.bitrate4G = 0;
    }

}
