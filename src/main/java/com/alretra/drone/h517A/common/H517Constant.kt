/*
 * Shared singleton for the 517/717 screens. It holds mutable global flags that several screens
 * read and write (video refresh, link data counters, the pending user-action code), plus constants
 * for Handler what codes, settings-page tags and module system ids, and the protocol enums.
 * obtModeSwitchRxTime turns isReceiveRefresh off and schedules it back on. getUserOptionStr maps
 * an action code back to its UserAction constant name.
 */
package com.alretra.drone.h517A.common

import android.content.Context
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil

/**
 * 517/717 系列共用常量：消息 what、设置页入口、飞机系统 id、各协议枚举，以及图传刷新和用户操作的全局状态。
 * 枚举的 value 同时可用 getValue() 取（Java 与旧代码的写法）。
 */
object H517Constant {

    // ---------- 图传刷新 ----------
    /** false 时解码器丢帧并等待新的 SPS/PPS/I 帧（模式切换期间） */
    @JvmField
    var isReceiveRefresh = true

    /** 跟踪中关闭刷新提示 */
    @JvmField
    var closeRefresh = false

    /**
     * Both the property and the function below are named isCloseRefresh. Renaming the property
     * getter for the JVM avoids two identical isCloseRefresh() signatures, and both read
     * closeRefresh.
     */
    @get:JvmName("getIsCloseRefresh")
    val isCloseRefresh: Boolean
        get() = closeRefresh

    fun isCloseRefresh(): Boolean = closeRefresh

    /**
     * Same as assigning closeRefresh directly; kept as a method for callers that use a setter.
     */
    fun setCloseRefresh(close: Boolean) {
        closeRefresh = close
    }

    /** 模式切换：暂停解码 1 秒，让飞机切换后的码流重新从 SPS/PPS/I 帧开始 */
    fun obtModeSwitchRxTime() {
        isReceiveRefresh = false
        // A pending timer under the same tag is cancelled first, so the 1000 ms count restarts
        // from the latest switch instead of ending early because of an earlier one.
        RxTimerUtil.cancel("H517Constant_ModeSwitch")
        RxTimerUtil.timer("H517Constant_ModeSwitch", 1000) { isReceiveRefresh = true }
    }

    /** USB 图传码率（飞行记录与调试页显示） */
    @JvmField
    var fpvRate = ""

    /** USB 图传收到的数据量，VideoFragment 按秒检查是否断流 */
    @JvmField
    var fpvDataLength = 0L

    fun getFpvDataLength(): Long = fpvDataLength

    /** 调试计数 */
    var testX = 0

    // ---------- 用户操作（飞行记录） ----------
    /** 当前用户操作码，写入飞行记录后清 0 */
    @JvmField
    var cUserAction = 0

    /**
     * Setter form of cUserAction for callers that don't use the field.
     */
    fun setCUserAction(action: Int) {
        cUserAction = action
    }

    /** 用户操作码对应的文字，未知操作返回空串 */
    fun getUserOptionStr(context: Context, action: Int): String {
        // The result is the enum constant's name, not translated text. For example, 0x0A gives
        // "UA_ELLIPSE", while codes 0x01 to 0x04 have no constant and give an empty string.
        return UserAction.values().firstOrNull { it.value == action }?.name ?: ""
    }

    // ---------- 创意拍摄模式 ----------
    const val helixCameraStr = "18"
    const val ellipseStr = "19"

    /**
     * Accessor for the const helixCameraStr; ellipseStr has no such accessor.
     */
    fun getHelixCameraStr(): String = helixCameraStr

    // ---------- 设置页入口 ----------
    const val TO_IT_SET = "TO_IT_SET"
    const val TO_REMOTE_SET = "TO_REMOTE_SET"
    const val TO_MAP_SET = "TO_MAP_SET"
    const val TO_BATTERY_SET = "TO_BATTERY_SET"
    const val TO_CONNECT_SET = "TO_CONNECT_SET"

    // ---------- Handler what ----------
    const val VSF_HEAD_WHAT_0 = 0
    /**
     * Each Handler group uses its own hundreds range (0–12, 101–104, 202–209, 301–302, 401–403,
     * 501–503, 601–602, 1001), so codes from different groups never share a value.
     */
    const val VSF_HEAD_WHAT_1 = 1
    const val VSF_HEAD_WHAT_2 = 2
    const val VSF_HEAD_WHAT_3 = 3
    const val VSF_HEAD_WHAT_4 = 4
    const val VSF_HEAD_WHAT_5 = 5
    const val VSF_HEAD_WHAT_6 = 6
    const val VSF_HEAD_WHAT_7 = 7
    const val VSF_HEAD_WHAT_8 = 8
    const val VSF_HEAD_WHAT_9 = 9
    const val VSF_HEAD_WHAT_10 = 10
    const val VSF_HEAD_WHAT_11 = 11
    const val VSF_HEAD_WHAT_12 = 12
    const val VSF_CON_WHAT_101 = 101
    const val VSF_CON_WHAT_103 = 103
    const val VSF_CON_WHAT_104 = 104
    const val ROCKER_WHAT_202 = 202
    const val ROCKER_WHAT_203 = 203
    const val ROCKER_WHAT_206 = 206
    const val ROCKER_WHAT_207 = 207
    const val ROCKER_WHAT_208 = 208
    const val ROCKER_WHAT_209 = 209
    const val FLYOPTION_WHAT_301 = 301
    const val FLYOPTION_WHAT_302 = 302
    const val DETETION_WHAT_1 = 401
    const val DETETION_WHAT_2 = 402
    const val DETETION_WHAT_3 = 403
    const val PARK_WHAT_1 = 501
    const val PARK_WHAT_2 = 502
    const val PARK_WHAT_3 = 503
    const val H717_HEAD_WHAT_1 = 601
    const val H717_HEAD_WHAT_2 = 602
    const val CAMZOOM_WHAT_1001 = 1001

    // ---------- 飞机各模块系统 id ----------
    val MAV_SYSID_PLANE_FLY_CONTROL = 1
    /**
     * These are plain val rather than const, so Java reads them through getters such as
     * getMAV_SYSID_PLANE_GIMBAL(). The MAV and PLANE fly-control ids are both 1.
     */
    val MAV_SYSID_PLANE_GIMBAL = 3
    val MAV_SYSID_REMOTE_STICK = 6
    val PLANE_SYSID_PLANE_FLY_CONTROL = 1
    val PLANE_SYSID_PLANE_VIDEO = 2

    // ---------- 枚举 ----------
    enum class AIR_MOTOR_STATUS(@JvmField val value: Int) {
        AIR_MOTOR_STOP(0), AIR_MOTOR_ROTATION(1), AIR_MOTOR_IDLING(2);

        fun getValue(): Int = value
    }

    enum class AIR_MOTOR_BEHAVIOR(@JvmField val value: Int) {
        AIR_MOTOR_STOP_ANYTIME(0), AIR_MOTOR_STOP_ONLY_ERROR(1);

        fun getValue(): Int = value
    }

    enum class BATTERT_STATUS(@JvmField val value: Int) {
        BATTERY_LOW(1);

        fun getValue(): Int = value
    }

    /** 智能跟踪状态（飞机上报） */
    enum class DeStatus(@JvmField val value: Int) {
        /**
         * The codes run 1 to 16 with no gaps and no 0.
         */
        TRACKING(1), SHOW_GO(2), NO_TRACK(3), CANCEL(4), TOO_LOW(5), TOO_LOW2(6), TOO_MAX(7), TOO_MIN(8),
        TARGET_FAR_AWAY(9), NOT_FLY(10), NOT_GPS_MODE(11), BATTERY_LOW(12), CLOUD_LOW(13), GIMBAL_ERROR(14),
        SURROUND_MODE(15), MASTER_LENS_QUIT(16);

        fun getValue(): Int = value
    }

    /** 智能跟踪操作（发给飞机） */
    enum class DetectOption(@JvmField val value: Int) {
        /**
         * Operation codes run 0 to 7 without gaps.
         */
        PREPARE(0), BEGIN(1), PAUSE(2), RESTART(3), CANCEL(4), QUIT(5), HEIGHT_LOAD(6), BEGINMASTERLENS(7);

        fun getValue(): Int = value
    }

    /** 大师镜头步骤 */
    enum class MastercamStatus(@JvmField val value: Int) {
        /**
         * The steps are numbered 0 to 13 in the order the constants are listed.
         */
        READY_START(0), POSITION_ADJUSTMENT(1), FLY_FORWARD(2), FLY_BEFORE(3), SOAR(4), SPIRAL_UP(5),
        SURROUNDING(6), CLOSE_UP_SURROUND(7), ASYMPTOTIC_SURROUND(8), DRIFT_AWAY(9), FLAT_BEAT_DOWN(10),
        SLAP_DOWN(11), BACK_TO_START(12), EXIT_MASTER_SHOT(13);

        fun getValue(): Int = value
    }

    /** 用户操作码：0x01 信息接收，0x02 单拍，0x03 开始录像，0x04 停止录像，以下从 0x05 依次排列 */
    enum class UserAction(@JvmField val value: Int) {
        /**
         * The 25 constants cover every code from 0x05 through 0x1D, one per value, so a lookup by
         * value is unique.
         */
        UA_ImageFollow(0x05), UA_CancerImageFollow(0x06), UA_CancerSurround(0x07), UA_LineFly(0x08),
        UA_FullScreen(0x09), UA_ELLIPSE(0x0A), UA_ELLIPSE_FINISH(0x0B), UA_ROKET(0x0C), UA_ROKET_FINISH(0x0D),
        UA_GOAWAY(0x0E), UA_GOAWAY_FINISH(0x0F), UA_DRIFT_DIGICAM(0x10), UA_DRIFT_DIGICAM_FINISH(0x11),
        UA_OPEN_MASTER_LENS(0x12), UA_CLOSE_MASTER_LENS(0x13), UA_CLOSE_RANGE_MODE(0x14),
        Delay_Photography_image(0x15), Close_Delay_Photography_image(0x16), UA_Open_ObstacleStop(0x17),
        UA_Close_ObstacleStop(0x18), UA_ForceOpen_Obstacle(0x19), UA_Open_AssistedFlightStop(0x1A),
        UA_APP_ENTERS_THE_BACKGROUND(0x1B), UA_APP_BACK_TO_FOREGROUND(0x1C),
        FlyRecord_UserAction_stop_BeginnerMode(0x1D);

        fun getValue(): Int = value
    }

    enum class SET_STREAM_ON_OFF(@JvmField val value: Int) {
        MAV_SET_STREAM_OFF(0), MAV_SET_STREAM_OPEN(1), MAV_SET_STREAM_AUTO(2);

        fun getValue(): Int = value
    }

    enum class SDStatus(@JvmField val Value: Int) {
        /**
         * Unlike the other enums, the field is called Value and there is no getValue(), so Java
         * reads SDStatus.SD_good.Value directly.
         */
        SD_good(0);
    }

    enum class VPS_TLAPSE_ST_E(@JvmField val value: Int) {
        VPS_TLAPSE_IDLE(0), VPS_TLAPSE_ONGOING(1), VPS_TLAPSE_PAUSED(2);

        fun getValue(): Int = value
    }

    enum class FuntionCode(@JvmField val value: Int) {
        H501_IDLE(0), H501_FILMING(1), H501_FILM_URL_IDLE(2), H501_FILM_URL_FILMING(3);

        fun getValue(): Int = value
    }

    enum class GIMBAL_CAL(@JvmField val value: Int) {
        GIMBAL_CAL_ADVANCED(1), GIMBAL_CAL_ADVANCED_HOR(2);

        fun getValue(): Int = value
    }

    enum class GIMBAL_GYRO_CAL_TYPE(@JvmField val value: Int) {
        GIMBAL_GYRO_CAL_NOR(0), GIMBAL_GYRO_CAL_ADVANCE(1);

        fun getValue(): Int = value
    }

    enum class H717_TASK_CODE(@JvmField val value: Int) {
        LOOK_SINGLE_TASK(1);

        fun getValue(): Int = value
    }

    enum class HBS_COMMAND_ACK_TYPE(@JvmField val value: Int) {
        HBS_COMMAND_ACK_4G(1);

        fun getValue(): Int = value
    }

    enum class HBS_CalibRequired(@JvmField val value: Int) {
        HBS_CALIB_REQUIRED_UNKNOWN(0), HBS_CALIB_REQUIRED_NEED(1), HBS_CALIB_REQUIRED_MUST(2), HBS_CALIB_REQUIRED_BUTT(0xFF);

        fun getValue(): Int = value
    }

    enum class HBS_MsgMode(@JvmField val value: Int) {
        HBS_MSG_MODE_CALIB_RELEASE(1);

        fun getValue(): Int = value
    }

    enum class MAV4GMsgType(@JvmField val value: Int) {
        MAV4GMsgTypeOnoff(1);

        fun getValue(): Int = value
    }

    enum class MAVParamSetMsgType(@JvmField val value: Int) {
        MAVParamSetMsgType4G(1);

        fun getValue(): Int = value
    }

    enum class MAVTransferType(@JvmField val value: Int) {
        MAVTransferTypeRTCToken(1), MAVTransferTypeRTMToken(2);

        fun getValue(): Int = value
    }
}
