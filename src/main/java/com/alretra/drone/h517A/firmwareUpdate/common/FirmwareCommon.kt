/*
 * Maps the short firmware names that the server gives as softwareName to the system ids in
 * FirmwareParameter.HBS_FIRWARE_TYPE, and holds the update-type codes. The PlaneFW and RemoteFW
 * values are the only keys that getOptionNumber matches. sendingType is shared mutable state that
 * callers set from that result while a part is being sent.
 */
package com.alretra.drone.h517A.firmwareUpdate.common

/**
 * 固件名称（服务器 softwareName）、升级类型与发送中的固件编号
 */
object FirmwareCommon {
    /**
     * 正在发送的固件编号（getOptionNumber 的值）
     */
    @JvmField
    var sendingType = 0

    enum class PlaneFW(val value: String) {
        PlaneFlyControl("FC"),
        PlaneVideo("IT"),
        PlaneRepeater("PW"),
        PlaneGimbal("G"),
        Battery("BAT"),
        RID("RID")
    }

    enum class RemoteFW(val value: String) {
        RemoteWifi("RW"),
        RemoteStick("RS")
    }

    /**
     * Numeric update-type codes 0 to 5; callers compare against value, so renumbering changes
     * their meaning.
     */
    enum class FirUpdateType(val value: Int) {
        UPDATE_NO_NEED(0),
        UPDATE_NORMAL(1),
        UPDATE_FORCE(2),
        UPDATE_CONTINUE(3),
        UPDATE_RECHECK(4),
        UPDATE_SET_VERSION(5)
    }

    /**
     * 固件名称对应的系统 ID（FirmwareParameter.HBS_FIRWARE_TYPE），未知名称为 0
     */
    @JvmStatic
    fun getOptionNumber(softwareName: String?): Int {
        // The match is exact and case-sensitive, so "FC" gives 3 and "fc" or null gives 0. TOF (9)
        // and PHONE (10) have no name here, so no string maps to them.
        return when (softwareName) {
            RemoteFW.RemoteWifi.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value
            RemoteFW.RemoteStick.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.value
            PlaneFW.PlaneFlyControl.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value
            PlaneFW.PlaneVideo.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value
            PlaneFW.PlaneRepeater.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value
            PlaneFW.PlaneGimbal.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value
            PlaneFW.Battery.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value
            PlaneFW.RID.value -> FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value
            else -> 0
        }
    }
}
