/*
 * Firmware update constants: the system id of each firmware part (the update step messages carry
 * it, or'ed with 0x40) and the steps of the update exchange with the drone.
 */
package com.alretra.drone.h517A.firmwareUpdate.common;

public class FirmwareParameter {

    public enum HBS_FIRWARE_TYPE {
        MAV_SYSID_REMOTE(1),            // RW 遥控器 Wi-Fi
        MAV_SYSID_REMOTE_STICK(2),      // RS 遥控器摇杆
        MAV_SYSID_PLANE_FLY_CONTROL(3), // FC 飞控
        MAV_SYSID_PLANE_VIDEO(4),       // IT 图传
        MAV_SYSID_PLANE_REPEATER(5),    // PW 中继
        MAV_SYSID_PLANE_GIMBAL(6),      // G 云台
        MAV_SYSID_PLANE_BATTERY(7),     // BAT 电池
        MAV_SYSID_DRONEID_BLE(8),       // RID
        MAV_SYSID_TOF_N0(9),            // TOF
        MAV_SYSID_PHONE(10);            // APP
        public final int value;

        HBS_FIRWARE_TYPE(int value) {
            this.value = value;
        }
    }

    public enum HBS_FIRWARE_UPGRADE_STEP {
        HBS_FIRWARE_UPGRADE_PREPARE(1),
        HBS_FIRWARE_UPGRADE_BEGAIN(2),
        HBS_FIRWARE_UPGRADE_TRANS(3),
        HBS_FIRWARE_UPGRADE_MD5(4),
        HBS_FIRWARE_UPGRADE_RESTART(5),
        HBS_FIRWARE_UPGRADE_END(6),
        FIRMWARE_UPDATE_SET_TOTAL_VER(7),
        FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH(8),
        // V2
        HBS_FIRWARE_UPGRADE_FILE_PREPARE(9),
        HBS_FIRWARE_UPGRADE_FILE_BEGAIN(10),
        HBS_FIRWARE_UPGRADE_FILE_MD5(11),
        HBS_FIRWARE_UPGRADE_FILE_RESTART(12),
        HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS(13),
        HBS_FIRWARE_UPGRADE_FILE_CLEAN(14);
        public final int value;

        HBS_FIRWARE_UPGRADE_STEP(int value) {
            this.value = value;
        }
    }
}
