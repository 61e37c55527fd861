/*
 * Holds the remote-ID module state that heartbeat and serial-control packets report, and decides
 * what to ask the aircraft for next. setRIDData unpacks install/open flags from base_mode and
 * status fields from custom_mode. While ReginID is unknown it seeds the region from
 * getContryorReginID. On later heartbeats it pushes that region back and requests info and serial
 * number while those strings are still empty. setRIDInfo fills RIDSN from serial-control replies,
 * with tmepRIDSN keeping the last decoded value so listeners are told only of a new number.
 * isRIDAbnormal reads what the heartbeats left behind, and clearRIDData returns the region to
 * unknown so the seeding step runs again.
 */
package com.alretra.drone.RID.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_serial_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PreferenceUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class RIDData extends AlretraDroneVariable {
    private boolean airdropperIsInstalled;
    private boolean airdropperIsOpen;

    private boolean RIDIsInstalled;
    private boolean RIDIsOpen;
    /**
     * Starts at 9999, the same value as COUNTRY_REGION_UNKOWN, so the first heartbeat that reports
     * an installed module takes the seeding branch of setRIDData.
     */
    private int ReginID = 9999;//注册区域
    private String RIDModeName = ""; //RID模块名
    private String RIDVer = ""; //RID版本
    private String RIDOperatorID = "";//操作员信息
    private String RIDSN = ""; //RID 序列号
    /**
     * Last serial number decoded by setRIDInfo; while it is empty, the next packet is handled as
     * the first one and is not compared with RIDSN.
     */
    private String tmepRIDSN = ""; //临时SN
    private int   errorCode;   // 错误码
    /**
     * 0 or 1, taken from base_mode bit 7; isRIDAbnormal counts an error only once this is 1.
     */
    private int isChecked = 0; //自检
    private int RIDState; //RID 状态
    private int airGPSState; //GPS 定位
    /**
     * Three-bit field, so 0..7; values 0..3 match BLE_STATE_EMERGENCY.
     */
    private int emergencyState; //紧急状态
    private int RIDVerStatus; //版本
    /**
     * Like RIDState and airGPSState, a single bit from custom_mode, so only 0 or 1.
     */
    private int isUpgrading; //升级中
    public RIDData(AlretraDrone drone) {
        super(drone);
    }

    public int getIsUpgrading() {
        return isUpgrading;
    }

    public void setIsUpgrading(int isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public int getAirGPSState() {
        return airGPSState;
    }

    public void setAirGPSState(int airGPSState) {
        this.airGPSState = airGPSState;
    }

    public int getRIDState() {
        return RIDState;
    }

    public void setRIDState(int RIDState) {
        this.RIDState = RIDState;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getEmergencyState() {
        return emergencyState;
    }

    public void setEmergencyState(int emergencyState) {
        this.emergencyState = emergencyState;
    }

    public int getRIDVerStatus() {
        return RIDVerStatus;
    }

    public void setRIDVerStatus(int RIDVerStatus) {
        this.RIDVerStatus = RIDVerStatus;
    }

    public String getRIDOperatorID() {
        return RIDOperatorID;
    }

    public void setRIDOperatorID(String RIDOperatorID) {
        this.RIDOperatorID = RIDOperatorID;
    }

    public String getTmepRIDSN() {
        return tmepRIDSN;
    }

    public void setTmepRIDSN(String tmepRIDSN) {
        this.tmepRIDSN = tmepRIDSN;
    }

    public boolean isAirdropperIsInstalled() {
        return airdropperIsInstalled;
    }

    public void setAirdropperIsInstalled(boolean airdropperIsInstalled) {
        this.airdropperIsInstalled = airdropperIsInstalled;
    }

    public boolean isAirdropperIsOpen() {
        return airdropperIsOpen;
    }

    public void setAirdropperIsOpen(boolean airdropperIsOpen) {
        this.airdropperIsOpen = airdropperIsOpen;
    }

    public boolean isRIDIsInstalled() {
        return RIDIsInstalled;
    }

    public void setRIDIsInstalled(boolean RIDIsInstalled) {
        this.RIDIsInstalled = RIDIsInstalled;
    }

    public boolean isRIDIsOpen() {
        return RIDIsOpen;
    }

    public void setRIDIsOpen(boolean RIDIsOpen) {
        this.RIDIsOpen = RIDIsOpen;
    }

    public int getReginID() {
        return ReginID;
    }

    public void setReginID(int reginID) {
        ReginID = reginID;
    }

    public String getRIDModeName() {
        return RIDModeName;
    }

    public void setRIDModeName(String RIDModeName) {
        this.RIDModeName = RIDModeName;
    }

    public String getRIDVer() {
        return RIDVer;
    }

    public void setRIDVer(String RIDVer) {
        this.RIDVer = RIDVer;
    }

    public String getRIDSN() {
        return RIDSN;
    }

    public void setRIDSN(String RIDSN) {
        this.RIDSN = RIDSN;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * RID心跳
     */
    public void setRIDData(msg_heartbeat msgHeart) {
        // These four flags are rewritten on every heartbeat, even without a module; e.g. base_mode
        // 0x68 sets bits 3, 5 and 6, giving airdropper installed, closed, RID installed and open.
        airdropperIsInstalled = ((msgHeart.base_mode >> 3) &0x01)==1;//是否拥有吊舱模块 3bit
        airdropperIsOpen = ((msgHeart.base_mode >> 4) &0x01)==1;  //是否开启吊舱模块 4bit
        RIDIsInstalled = ((msgHeart.base_mode >> 5) &0x01)==1; //是否拥有RID模块 5bit
        RIDIsOpen = ((msgHeart.base_mode >> 6) &0x01)==1;//是否开启RID模块  6bit
        // Without an installed module nothing below runs, so the status fields keep their last
        // values and no event is sent.
        if (RIDIsInstalled) {
            // The low byte of custom_mode is the region the aircraft currently holds, 0..255; it
            // is used only for the comparison below.
            int regionIDTemp = (int) (msgHeart.custom_mode & 0xff);// 注册区域ID 0-bit~7-bit
            // The seeding heartbeat sends no requests, so region push, info and SN queries start
            // from the following heartbeat.
            if (ReginID ==  COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()){
                ReginID = getContryorReginID();
            }else{
                // The app's value wins: with ReginID 1 and an aircraft reporting 0,
                // setRIDRegion(1) is sent on every heartbeat until the aircraft echoes 1.
                if (ReginID != regionIDTemp) {
                    myDrone.sendMsgAPIH517A.setRIDRegion(ReginID);
                }
                // Sent again on each heartbeat until both RIDVer and RIDModeName have been filled
                // through their setters.
                if (RIDVer.isEmpty()||RIDModeName.isEmpty()){
                    myDrone.sendMsgAPIH517A.getRIDInfo();
                }
                // Repeats each heartbeat until setRIDInfo has stored a non-empty serial number.
                if (RIDSN.isEmpty()){
                    myDrone.sendMsgAPIH517A.getRIDSNCode("");
                }
            }

            isChecked = (msgHeart.base_mode>>7)&0x01; // (7-bit)自检
            // Each field is masked to its width before the int cast; e.g. custom_mode 0x00032001
            // gives emergency (0x32 & 7) = 2, GPS 1, RID state 1, upgrading 0, error 0 and region
            // byte 1.
            emergencyState = (int) (  (msgHeart.custom_mode >> 12) & 0x07);  //(12-bit~14-bit)  发生故障状态
            airGPSState = (int) (  (msgHeart.custom_mode>> 16)&0x01); //GPS状态 (16-bit)
            RIDState = (int) (  (msgHeart.custom_mode>> 17)&0x01);//RID状态 (17-bit)
            isUpgrading = (int) (   (msgHeart.custom_mode>> 20)&0x01);//升级    (20-bit)
            // Eleven bits, so errorCode ranges 0..2047; 0 means no error to isRIDAbnormal.
            errorCode = (int) ( (msgHeart.custom_mode >> 21) & 0x7ff);//RID错误码 (21~31)
            // Fires on every heartbeat that reports a module, whether or not any field changed.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB, CommonNotify.DEFAUL);
        }

    }
    /**
     * Supplies the region setRIDData adopts while ReginID is unknown; it always yields the US
     * value, 1, and does not consult getLocalReginID.
     */
    private int getContryorReginID(){
        return COUNTRY_REGION.COUNTRY_REGION_US.value();
    }
    //获取本地所在的注册区域
    public int getLocalReginID() {
        // Missing preference gives "" and so falls through to OTHER; codes are matched with
        // case-sensitive equals, so "us" also ends as OTHER.
        String country = PreferenceUtils.getPrefString(Constants.ALRETRA_COUNTRY_NAME, "");
        LogX.e("当前区域Code："+country);
        //US
        if (country.equals("US")) {
            return COUNTRY_REGION.COUNTRY_REGION_US.value();
        } else if (country.equals("JP")) {//JP
            return COUNTRY_REGION.COUNTRY_REGION_JP.value();
        } else {
            // The list is rebuilt on every call and scanned linearly; e.g. "DE" returns 3, while
            // "GB", absent here, returns 0.
            List<String> unionCountry = Arrays.asList(
                    "AT",  //奥地利
                    "BE",  //比利时
                    "BG",  //保加利亚
                    "CY",  //塞浦路斯
                    "HR",  //克罗地亚
                    "CZ",  //捷克
                    "DK",  //丹麦
                    "EE",  //埃斯托尼亚
                    "FI",  //芬兰
                    "FR",  //法国
                    "DE",  //德国
                    "GR",  //希腊
                    "HU",  //匈牙利
                    "IE",  //爱尔兰
                    "IT",  //意大利
                    "LV",  //拉脱维亚
                    "LT",  //立陶宛
                    "LU",  //卢森堡
                    "MT",  //马尔他
                    "NL",  //荷兰
                    "PL",  //波兰
                    "PT",  //葡萄牙
                    "RO",  //罗马尼亚
                    "SK",  //斯洛伐克
                    "SI",  //斯洛文尼亚
                    "ES",  //西班牙
                    "SE"   //瑞典
            );
            for (String c : unionCountry) {
                if (country.equals(c)) {
                    return COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value();
                }
            }
        }
        return COUNTRY_REGION.COUNTRY_REGION_OTHER.value();
    }
    /**
     * RID 序列号
     *      count 超过70时忽略；count 为0时清空SN
     *      data[0~count]: UTF-8 字符串
     */
    public void setRIDInfo(msg_serial_control msgControl) {
        // Packet layout: count says how many leading entries of data carry the serial number, each
        // entry holding one byte of UTF-8 text.
        short[] data = msgControl.data;
        short count = msgControl.count;
        // An oversized count leaves both SN fields and listeners untouched.
        if (count > 70) {
            return;
        }

        // count 0 clears both fields without sending an event, so the next non-empty packet takes
        // the first-packet branch.
        if(count == 0) {
            tmepRIDSN = "";
            RIDSN = "";
        } else {
            try {
                // First-packet path: the decoded text is stored in both fields and announced once,
                // provided it is not empty; e.g. "ABC" sets RIDSN to "ABC" and fires
                // HBS_GET_RID_SN.
                if (TextUtils.isEmpty(tmepRIDSN)){
                    tmepRIDSN =new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    if (!TextUtils.isEmpty(tmepRIDSN)){
                        RIDSN = tmepRIDSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN, CommonNotify.DEFAUL);
                        LogX.e("RID SN："+ RIDSN+"  长度："+count);
                    }
                }else{
                    // Later packets are decoded and compared with RIDSN; repeating "ABC" changes
                    // nothing, while "ABD" replaces both fields and fires the event again.
                    String newSN = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(data, 0, count)), "UTF-8");
                    if (isCheckSNNotifica(newSN)){
                        tmepRIDSN = newSN;
                        RIDSN = newSN;
                        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_GET_RID_SN, CommonNotify.DEFAUL);
                        LogX.e("RID SN："+ RIDSN+"  长度："+count);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this rethrow is not
                // expected to run.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 当sn 和之前 记录的 不想等时才去通知UI更新
     */
    private boolean isCheckSNNotifica(String newSN) {
        // A packet that decodes to empty text never replaces the stored number.
        if (TextUtils.isEmpty(newSN)){
            return false;
        }
        // Compared with RIDSN, not tmepRIDSN, so after clearRIDData empties RIDSN any non-empty
        // number counts as new and is announced.
        return !RIDSN.equals(newSN);
    }

    /**
     * 检查RID 是否异常
     *      1.已安装
     *      2.区域合法
     *      3.自检完成
     *      4.有错误码
     */
    public boolean isRIDAbnormal(){
        // Reports an error only for an installed module with a real region, excluding 9999 and 0;
        // e.g. region 1, isChecked 1 and errorCode 4 give true, but the same with region 0 gives
        // false.
        if (RIDIsInstalled&&ReginID!=COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value()&&ReginID != COUNTRY_REGION.COUNTRY_REGION_OTHER.value() ) {
            return isChecked==1&& errorCode!=0;
        }else{
            return false;
        }
    }


    /**
     * Empties RIDVer, RIDModeName and RIDSN, so once a heartbeat reseeds the region the following
     * ones query them again; tmepRIDSN, RIDState, airGPSState and isUpgrading keep their values.
     */
    public void clearRIDData() {
        airdropperIsInstalled = false;
        airdropperIsOpen = false;
        RIDIsInstalled = false;
        RIDIsOpen = false;
        ReginID = COUNTRY_REGION.COUNTRY_REGION_UNKOWN.value();
        RIDVer = "";
        RIDModeName="";
        RIDOperatorID = "";
        RIDSN = "";
        isChecked = 0;
        errorCode = 0;
        emergencyState = 0;
    }

    @Override
    public String toString() {
        return "RIDData{" +
                "airdropperIsInstalled=" + airdropperIsInstalled +
                ", airdropperIsOpen=" + airdropperIsOpen +
                ", RIDIsInstalled=" + RIDIsInstalled +
                ", RIDIsOpen=" + RIDIsOpen +
                ", ReginID=" + ReginID +
                ", RIDModeName='" + RIDModeName + '\'' +
                ", RIDVer='" + RIDVer + '\'' +
                ", RIDSN='" + RIDSN + '\'' +
                ", tmepRIDSN='" + tmepRIDSN + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

    /**
     * Each constant except BLE_WORK_NOR is a distinct single bit, 1 through 64, so several can be
     * held in one int and tested with a bitwise and.
     */
    public enum NS_ENUM {
        BLE_WORK_NOR(0),                 //工作正常
        BLE_BROAD_ERR(1<<0),            //BLE广播错误
        BLE_BASICID_ERR(1<<1),         //基本ID错误
        BLE_LOCATION_VECTOR_MSG_ERR(1<<2),   //位置向量错误
        BLE_AUTH_ERR(1<<3), //认证消息错误
        BLE_SYSTEMID_ERR(1<<4), //自身ID消息错误
        BLE_OPERATORID_ERR(1<<5), //操作员错误
        BLE_ABNORMAL_ERR(1<<6),  //其他异常
        ;
        int value;
        NS_ENUM( int val) { this.value =val; }
        public int value() {return value;}
    }

    //    区域
    public enum COUNTRY_REGION {
        /**
         * Values 0..3 are the ids compared with the low byte of custom_mode and sent through
         * setRIDRegion; 9999 lies outside a byte, so it can never equal the aircraft's reported
         * region.
         */
        COUNTRY_REGION_OTHER(0),  //其他区域
        COUNTRY_REGION_US(1), //北美
        COUNTRY_REGION_JP(2), //日本
        COUNTRY_REGION_EUROPEAN_UNION(3), //欧盟
        COUNTRY_REGION_UNKOWN(9999), //未知
        ;
        int value;
        COUNTRY_REGION( int val) { this.value =val; }
        public int value() {return value;}
    }
    // RID紧急状态枚举类
    public enum BLE_STATE_EMERGENCY{
        /**
         * Covers values 0..3 of emergencyState; the three-bit field can also hold 4..7, which have
         * no constant here.
         */
        BLE_STATE_NOR(0), //无紧急
        BLE_STATE_EMERGENCY_FREE_FALL(1), //自由落体
        BLE_STATE_EMERGENCY_OUT_OF_CTL(2), //失去控制
        BLE_STATE_EMERGENCY_GPS_ABNORMAL(3), //GPS异常
        ;
        int value;
        BLE_STATE_EMERGENCY( int val) { this.value =val; }
        public int value() {return value;}
    };

}
