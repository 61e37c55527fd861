/*
 * Groups the callback interfaces and enum vocabularies used to report drone events and to name
 * binding, camera, flight-mode and relayer requests. A caller that raises an event passes one
 * DroneEventsType constant, the AlretraDrone it concerns and an untyped payload to one of the
 * listeners. The listener chooses its handling from the constant, typically through a switch, and
 * then casts the payload to whatever that event carries. The outer class holds no state and serves
 * only as a namespace. Every nested enum constant is a shared immutable singleton, so constants
 * can be compared with == and used as map keys without synchronisation.
 */
package com.bridalor.drone;

public class AlretraDroneInterfaces {
    /**
     * Single-payload callback. Because it declares exactly one abstract method, it can be
     * implemented by a lambda or a method reference. Nothing here states which thread calls it, so
     * any threading assumption rests with the code that dispatches events.
     */
    public static interface OnDroneListener {
        /**
         * The obj parameter is typed Object, so the compiler checks nothing about it. A listener
         * must cast according to event, and a wrong cast fails at runtime with ClassCastException.
         * No checked exceptions are declared, so implementations cannot throw them and must handle
         * or wrap them inside.
         */
        void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone alretraDrone, Object obj);
    }

    /**
     * Variant for events that carry several values. It is also a single-method interface, so
     * lambdas work here too.
     */
    public static interface OnMultiDroneListener {
        /**
         * Because objs is varargs, a dispatcher may pass zero or more values, and the listener
         * receives them as an Object array. That array has length zero when no values are given,
         * so index-based reads should check length first. An explicit null passed as the whole
         * array arrives as null rather than as an empty array. Element order is whatever the
         * caller supplies, so both sides must agree, for each event, on what each index holds.
         */
        void onDroneEvent(AlretraDroneInterfaces.DroneEventsType droneEventType, AlretraDrone alretraDrone, Object... objs);
    }

    /**
     * Identifies every event kind that can be reported through the listeners above. The constants
     * carry no fields, so any data an event needs travels in the listener payload. ordinal() and
     * natural ordering follow declaration order, so inserting a constant in the middle shifts the
     * ordinal of every later one. Anything that stores or transmits ordinals would then misread
     * old values, while code using names or the constants themselves is unaffected. valueOf
     * matches names exactly, case included, and throws IllegalArgumentException for an unknown
     * name.
     */
    public static enum DroneEventsType
    {
        /**
         * Declared first, so its ordinal is 0. values() returns the constants starting here in
         * this exact order, so values()[1] is ALRETRA_RELAYER_HEARTBEAT.
         */
        ALRETRA_HEARTBEAT,
        ALRETRA_RELAYER_HEARTBEAT,
        ALRETRA_4G_HEARTBEAT,
        ALRETRA_4G_LOG,
        ALRETRA_COLSE_TURNBACK,
        ALRETRA_COMPASS_CALIBRATION,
        ALRETRA_MOTOR_START,
        ALRETRA_MOTOR_STOP,
        ALRETRA_MOTOR_STOP_NOTIFY,
        ALRETRA_BATTERY,
        ALRETRA_SDCARD_VALUE,
        ALRETRA_HAVE_SDCARD,
        ALRETRA_NO_SDCARD,
        ALRETRA_EXCEPT_SDCARD,
        ALRETRA_GPS_NUMBER,
        ALRETRA_LAT_LON,
        ALRETRA_AIR_GPS,
        ALRETRA_BASE_VALUE,
        ALRETRA_AIR_ALTITUDE,
        ALRETRA_AIR_ALTITUDE_HIGH,
        ALRETRA_AIR_ALTITUDE_HIGH_VTIP,
        ALRETRA_AIR_SOFT_VERSION,
        ALRETRA_RELAY_EQUIPMENT_SUCCESS,
        ALRETRA_RELAY_EQUIPMENT_FAILED,
        ALRETRA_RELAYER_SETTING_SUCCESS,
        ALRETRA_RELAYER_SETTING_FAILED,
        ALRETRA_YES_RECORD,
        ALRETRA_NO_RECORD,
        ALRETRA_HEAD_MODE,
        ALRETRA_NO_HEAD_MODE,
        ALRETRA_YES_RETURN_BACK_MODE,
        ALRETRA_NO_RETURN_BACK_MODE,
        ALRETRA_YES_WAYPOINTMODE,
        ALRETRA_NO_WAYPOINTMODE,
        ALRETRA_YES_FOLLOW_MODE,
        ALRETRA_NO_FOLLOW_MODE,
        ALRETRA_YES_DETECT_MODE,
        ALRETRA_NO_DETECT_MODE,
        ALRETRA_YES_SURROUND_FLY,
        ALRETRA_NO_SURROUND_FLY,
        ALRETRA_WEAK_GPS,
        ALRETRA_WEAK_GPS_NOTIFY,
        ALRETRA_WEAK_GPS_NEED_GPS_NOTIFY,
        ALRETRA_MOTOR_STOP_MODE,
        ALRETRA_GPS_MODE,
        ALRETRA_GPS,
        ALRETRA_CURRENT_MODE,
        ALRETRA_AIR_EQUIPMENT_SUCCESS,
        ALRETRA_AIR_EQUIPMENT_FAILED,
        ALRETRA_SEND_WAYPOINT_SUCCESS,
        ALRETRA_SEND_WAYPOINT_FAILED,
        ALRETRA_CONNECTION_AIR,
        ALRETRA_RID_HB,
        ALRETRA_RID_OPERATOR_IMPORT,
        ALRETRA_CONNECTION_RELAY,
        ALRETRA_RELAY_WIFI_LIST,
        ALRETRA_AIR_RECTIME_TIME,
        ALRETRA_AIR_CONNECTION,
        ALRETRA_AIR_DISCONNECTION,
        ALRETRA_RELAY_DISCONNECTION,
        ALRETRA_SDCARD_MEMORY_DEFICIENCY,
        ALRETRA_AIR_ATTITUDE,
        ALRETRA_EQUIPMENT_CANCEL_FAILED,
        ALRETRA_EQUIPMENT_CANCEL_SUEECSS,
        ALRETRA_EQUIPMENT_CLEAN_ALL_FAILED,
        ALRETRA_EQUIPMENT_CLEAN_ALL_SUCCESS,
        ALRETRA_OPEN_RETURN_BACK_FAILED,
        ALRETRA_OPEN_WAYPOINT_FAILED,
        ALRETRA_OPEN_FOLLOW_ME_FAILED,
        ALRETRA_OPEN_SURROUND_FAILED,
        /**
         * Names need not share a prefix, because identity depends on the constant, not its
         * spelling. Lookup through valueOf does use the exact spelling, though, so renaming a
         * constant breaks any stored or transmitted name even when ordinals stay the same.
         */
        HBS_GET_RID_SN,
        ALRETRA_NO_EQUIPMENT,
        ALRETRA_YES_RECORD_NOYIFY,
        ALRETRA_REQUEST_WIFI_LIST_TIME_OUT,
        ALRETRA_SET_WIFI_TIME_OUT,
        ALRETRA_CAMERA_FOCUS,
        ALRETRA_MISSION_UPDATE,
        ALRETRA_GUIDEDPOINT,
        ALRETRA_GUIDE,
        ALRETRA_AIRLINE,
        ALRETRA_AIL_MODE,
        ALRETRA_RELAYER_VERSION_INFO,
        ALRETRA_BLUE_SCAN_RESULT,
        ALRETRA_BLE_CONNECTION,
        ALRETRA_BLE_GATT_CONNECTED,
        ALRETRA_BLE_GATT_DISCONNECTED,
        ALRETRA_BLE_GATT_SERVICES_DISCOVERED,
        ALRETRA_BLE_DATA_AVAILABLE,
        ALRETRA_BLE_UP_FLAY,
        ALRETRA_BLE_DOWN_FLAY,
        ALRETRA_BLE_RECORD_BEGING,
        ALRETRA_BLE_RECORD_END,
        ALRETRA_BLE_RETURN_BACK,
        ALRETRA_BLE_CANCEL_RETURN_BACK,
        ALRETRA_BLE_PHOTO_BEGING,
        ALRETRA_BLE_SYSNC_MSG,
        ALRETRA_BLE_SEND_MESSAGE_FAILED,
        ALRETRA_HORIZONTAL_CALIBRATION_OVER,
        ALRETRA_NETWORK_CONNECTION,
        ALRETRA_NETWORK_DISCONNECTION,
        ALRETRA_CONNETED,
        ALRETRA_RECONNECT,
        ALRETRA_DISCONNECTED,
        ALRETRA_LOCATION_GPS,
        ALRETRA_CALIBRATIONCOMPASS_OVER,
        ALRETRA_MY_LOCATION,
        ALRETRA_NO_GPS_LOCATION,
        ALRETRA_CLOSE_SETTINGDIALOG,
        ALRETRA_CLOSE_TESTGPSDIALOG,
        ALRETRA_NOTIFY_CLOSE_501,
        ALRETRA_GPS_MANAGER,
        ALRETRA_CLOSE_EQUIMENT_DIALOG,
        ALRETRA_SEND_BEL_HEAR,
        ALRETRA_JOYSTICK_VALUE,
        ALRETRA_NOVICE_GUIDE,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_ING,
        ALRETRA_NEED_HORIZONTAL_CALIBRATION_OVER,
        ALRETRA_START_HORIZONTAL,
        ALRETRA_SENSOR_STAABILIZED,
        ALRETRA_HT011A_TACK_PICTURE,
        ALRETRA_HT011A_VIDEO,
        ALRETRA_HT011A_VIDEO_STOP,
        ALRETRA_HT011A_FREE_HEAD,
        ALRETRA_HT011A_FREE_HEAD_CLOSE,
        ALRETRA_HT011A_FELLOW_MODE,
        ALRETRA_HT011A_FELLOW_MODE_CLOSE,
        ALRETRA_HT011A_TAKEOFF,
        ALRETRA_HT011A_LOCK_OR_UNLOCK,
        ALRETRA_HT011A_RETURN_BACK,
        ALRETRA_HT011A_RETURN_BACK_CLOSE,
        ALRETRA_HT011A_SURROUND_MODE,
        ALRETRA_HT011A_SURROUND_MODE_CLOSE,
        ALRETRA_HT011A_IS_BINDING,
        ALRETRA_SWITCHING_MAP,
        ALRETRA_SWITCHING_MAP_TEST,
        ALRETRA_4G_SEND_ROCKER_TEST,
        ALRETRA_LOG_TEST,
        ALRETRA_SWITCHING_MAP_IS_CHINA,
        ALRETRA_EFFECTIVE_NETWORK,
        ALRETRA_INALID_NETWORK,
        ALRETRA_OPEN_FPV,
        ALRETRA_CLOSE_FPV,
        ALRETRA_SWITCH_GOOGLE_MAP,
        ALRETRA_SWITCH_GAODE_MAP,
        ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC,
        ALRETRA_SHARE_DOWNLOAD_UODATE,
        ALRETRA_CUT_UPDATE_VIDEO_PIC,
        ALRETRA_CUT_HIDE_MAIN_TABLE,
        ALRETRA_CUT_SHOW_MAIN_TABLE,
        ALRETRA_CUT_CUTVIDEO_FINISH,
        ALRETRA_CUT_PREVIEW_VIDEO_FINISH,
        ALRETRA_CUT_PREVIEW_PHOTO_FINISH,
        ALRETRA_CODE_MAIN,
        ALRETRA_NETER_BACKSTAGE,
        ALRETRA_IN_CHINA,
        ALRETRA_HT016_CHANGE_STATE,
        ALRETRA_HT016_CHANGE_NORMAL_MODEL,
        ALRETRA_HT016_CHANGE_PRO_MODEL,
        ALRETRA_TIME_OVER,
        ALRETRA_TIME_TASK_TAG,
        ALRETRA_USB_CONNECTED_STATUS,
        ALRETRA_USB_FAILED,
        ALRETRA_USB_DATA,
        ALRETRA_YUNTAI_CALIBRATION_STATUS,
        ALRETRA_YUNTAI_CALIBRATION_BUS,
        ALRETRA_VIDEO_DATA,
        ALRETRA_PRODUCT_SELECT_POSITION,
        ALRETRA_GET_VIDEO_IMAGE,
        ALRETRA_MOTOR_CRITICAL,
        ALRETRA_SURROUND_SUSPEND,
        ALRETRA_FOLLOW_TYPE,
        ALRETRA_START_FOLLOW_FALSE,
        ALRETRA_START_SURROUND_FALSE,
        ALRETRA_SURROUND_RESTART,
        ALRETRA_SURROUND_STATUS_RESTART,
        ALRETRA_SURROUND_STATUS_DOING,
        ALRETRA_SURROUND_SPEAK_RADIU,
        ALRETRA_SURROUND_SETSPEEK_SUCCESS,
        ALRETRA_SURROUND_SETSPEEK_FALSE,
        ALRETRA_CALLCALIBRATION_LEVEL,
        ALRETRA_CALLCALIBRATION_GEOMAGNETIC,
        ALRETRA_WAYPOINT_OVER,
        ALRETRA_WAYPOINT_STATUS,
        ALRETRA_WAYPOINT_FLYING,
        ALRETRA_WAYPOINT_BEGING,
        ALRETRA_OPEN_WAYPOINT_SUCCESS,
        ALRETRA_CLOSE_WAYPOINT_SUCCESS,
        ALRETRA_CLOSE_WAYPOINT_FAILED,
        ALRETRA_OPEN_HEADMODE_SUCCESS,
        ALRETRA_CLOSE_HEADMODE_SUCCESS,
        ALRETRA_CHECK_CERTIFICATION,
        ALRETRA_CALIBRATION_HORIZONTAL_OVER,
        ALRETRA_CALIBRATION_HORIZONTAL_ING,
        ALRETRA_CALIBRATION_HORIZONTAL_FALSE,
        ALRETRA_CALIBRATION_FALSE_ACK,
        ALRETRA_CHECK_PGSWEEK,
        ALRETRA_WAYPOINT_SETSPEEK_SUCCESS,
        ALRETRA_WAYPOINT_SETSPEEK_FALSE,
        ALRETRA_REMOTETYPE_CHANGE,
        ALRETRA_SENSOR_STATUS,
        ALRETRA_CHECK_SENSOR_STATUS,
        ALRETRA_ROCK_UNLOCK_STATUS,
        ALRETRA_ONEKEY_UNLOCK_STATUS,
        ALRETRA_CLOSE_LIGHT,
        ALRETRA_CLEAN_WAYPOINT_HISTORY,
        ALRETRA_OUT_RAW,
        ALRETRA_OUT_NEW_RAW,
        ALRETRA_ORIGINALITY_ROCKET_FINISH,
        ALRETRA_ORIGINALITY_ROCKET_ACK,
        ALRETRA_ORIGINALITY_CIRCLE_ACK,
        ALRETRA_SENSOR_STATE,
        ALRETRA_ORIGINALITY_CIRCLE_START_SUCCESS,
        ALRETRA_ORIGINALITY_CIRCLE_STOP,
        ALRETRA_ORIGINALITY_CIRCLE_FINISH,
        ALRETRA_CALIBRATION_WRONG,
        ALRETRA_CALIBRATION_NORMAL,
        ALRETRA_LINE_MODE_STATUS,
        ALRETRA_RANGE_MODE_STATUS,
        ALRETRA_LINE_MODE_POSITION_CHANGE,
        ALRETRA_LINE_MODE_ACK,
        ALRETRA_CLOUD_ERROR_TIPS,
        ALRETRA_FULL_SCENRY_SUCCESS,
        ALRETRA_FULL_SCENRY_ACK,
        ALRETRA_FULL_SCENRY_FINISH,
        ALRETRA_SYSTEM_PREHEATING,
        ALRETRA_BATTERY_UNTREUE,
        ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE,
        ALRETRA_AIR_SIGNAL,
        ALRETRA_VIDEO_SIGNAL,
        ALRETRA_PORMAP_SDCARD_STATUS,
        ALRETRA_INITDECODE_SURFACE,
        ALRETRA_WAYPOINT_DRAGE_CHANGE,
        ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER,
        ALRETRA_ZINO_ADD_CAMERA_PARAMENTER,
        ALRETRA_CAMERA_CHANGE,
        ALRETRA_CAMERA_PHOTO_RESULT,
        ALRETRA_ZINO_CAMERA_PARAMENTER,
        ALRETRA_MANUAL_FORMATTING_SDCARD,
        ALRETRA_EXIT_PICTURE_SETTING,
        ALRETRA_RESSET_CAMERA_ACK,
        ALRETRA_ZINO_GRID_LINE,
        ALRETRA_ZINO_PICTURE_MODE,
        ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
        ALRETRA_ZINO_TIPS,
        ALRETRA_ZINO_NEED_UPDATE_FK,
        ALRETRA_TV_SELECT_PIC_EXIT,
        ALRETRA_ZINO_UPDATE_SIGNAL_WIFI,
        ALRETRA_EXITE_PHOTE_MANAGER,
        START_AUTO_PARK,
        AUTO_PARK_USE_STICK,
        ALRETRA_ZINO_AIR_PIC,
        ALRETRA_ZINO_FIRMWARE_PREPARE,
        ALRETRA_ZINO_FIRMWARE_BEGAIN,
        ALRETRA_ZINO_FIRMWARE_TRANS_LOSE,
        ALRETRA_ZINO_FIRMWARE_MD5,
        ALRETRA_ZINO_FIRMWARE_RESTART,
        ALRETRA_ZINO_FIRMWARE_END,
        ALRETRA_ZINO_2_BATTERY,
        ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK,
        ALRETRA_ZINO_FIRMWARE_INTO_UPDATING,
        HE_TOF_REFRESH,
        ALRETRA_ZINO_FIRMWARE_NEED_SD,
        H_FIRMWARE_STREAM_CHANGE,
        ALRETRA_SET_WIFI_SSID,
        ALRETRA_REMOTE_BATTERY_VALUE,

        H_DELAY_CAM_UPDATE,
        H_DELAY_CAM_STATUS,

        BATTERY_OLD,
        DELAYCAM_SHOW,
        FULLSCENERY_SHOW,
        FULLSCENERY_UPDATE,
        FULLSCENERY_CAM_ACK,
        FULLSCENERY_CAM_ACK_FINISH,
        DELAYCAM_CENTER,
        ALRETRA_FN,
        ALRETRA_CLOUND_FINE_TUNING,
        UNKNOWBATTERY,
        FIRMWARE_UPDATE_SUCCESS,
        ALRETRA_SET_WIFI_UPDATE,

        H_REMOTE_TYPE_CHANGE,
        ALRETRA_ELLIPSE_ACK,
        LONG_UNUSED_BATTERY,
        MAV_SD_IS_EXFAT,
        NEED_ACTIVATION,
        CAM_PARAMENTER_SET_INT,
        ALRETRA_FIRMWARE_SEND_LOST,
        ALRETRA_FIRMWARE_STATUS,
        ERROR_PLAY,
        TIMER_CAM_TIME,
        CAM_FOCUS_ACK,
        RESTART_CONTROL,
        HBS_SET_IS_SHOW_LATLNG,
        IMU_CALIBRATION,
        ORIGINALITY_GO_AWAY_FINISH,
        ORIGINALITY_DRIFT_FINISH,
        ELLIPS_FINISH,
        SURROUND_DELAY_FINISH,
        H_BATTER_ERROR_117M,
        H_AVOIDANCE_UPDATE,
        H_DIRECT_LINE_OPTION,
        CLOSE_APP,
        ZOOM_CONTROL,
        DETECT_STATUS,
        DETECT_POSITION,
        DETECT_PARK,
        REMOTE_SN,
        AIR_SN,
        BAT_SN,
        OQC_TIP_INFO,
        ABNORMAL_DATA,
        AIR_NO_FLY,
        AUTO_PARK_STATUS,
        AVOIDANCE,
        AVOIDANCE_ERROR,
        AVOIDANCE_TIP,
        AVOIDANCE_CALL,
        AVOIDANCE_NEED_UPDATE,
        OPTICALFLOW,
        TOFDATA,
        CLOUDTOFDATA,
        CLOSE_AIR,
        AVOIDANCE_STATUS,
        AIR_LOG,
        REMOTE_LOG,
        FIRMWARE_CLEAN,
        BATTERY_COMMINT_ERROR,
        CURRENT_BATTERY_ERROR,
        BIGGER_BATTERY_ERROR,
        DEBUG_SAVE_VIDEO,
        QUATERNION_HIL_STATE,
        FCLOGINFO_BUS,
        BOMBER_TIP,
        COMPLETE_UPDATE,
        SNTIPDIALOG,
        REMOTESNBUS,
        ASSISTED_FLIGHT_TIP,
        GIMBLALCAL_BUS,
        BEGINNER_HOMEPOINT,
        SHOW_CALHISTOGRAM,
        CALHISTOGRAM_DATA,
        OUTER_EIGHT_UNLOCK,
        VIDEO_LOG_DATA,
        ALRETRA_AIR_BAT_VERSION,
        ORIGINALITY_MASTER_LENS_FINISH,
        ALT_POINT_REMINDERS,
        ALRETRA_ISSHOW_4G_IT,
        AGORA_STATE_MESSAGE,
        AIR_4G_SIGNAL_MESSAGE,
        SETSHOW4GBUS,
        ALRETRA_4G_ERRORCODE,
        /**
         * The semicolon after the last constant is required because a constructor follows.
         * Appending a new constant after this one, rather than inserting it earlier, keeps every
         * existing ordinal unchanged.
         */
        BITRATE4G_SHOW,
        // 调试页使用的更新事件
        ENPTY_INFO, ON_4G_BITRATE_UPDATE_, ON_4G_DOWNLINK_UPDATE_, ON_AIRBASEPARAMETERS_UPDATE, ON_AIR_FREQUENCY_BAND_UPDATE,
        ON_ALTITUDE_GPS_UPDATE, ON_HILSTATE_ATTI_QUAT_UPDATE, ON_RECORDING_UPDATE, ON_RECORD_STOP_UPDATE,
        ON_RELAYBASEPARAMETERS_UPDATE, ON_REMOTE_FREQUENCY_BAND_UPDATE, ON_SMART_DETECT_UPDATE, ON_YTTEMPERATRUE_UPDATE,
        // 模式指令的应答（上面没有名字的）
        ALRETRA_CLOSE_FOLLOW_FAILED, ALRETRA_CLOSE_SURROUND_FAILED, ALRETRA_RANGE_MODE_ACK, ORIGINALITY_GO_AWAY_ACK, ORIGINALITY_DRIFT_ACK,
        ORIGINALITY_MASTER_LENS_ACK, DELAY_CAM_VISION_ACK;
        /**
         * Enum constructors are private by language rule and run once per constant during class
         * initialisation. Since this one takes no parameters, every constant is created
         * identically and differs only by name and ordinal.
         */
        private DroneEventsType() { }
    }

    /**
     * Names the three binding requests. Like the other enums here it has no fields, so any extra
     * data a request needs must be carried separately.
     */
    public static enum BindingType
    {
        ALRETRA_BINGDING,
        ALRETRA_CANCEL_BINDING,
        ALRETRA_CLEAN_ALL_BINDING;
        private BindingType() { }
    }
    /**
     * Five camera and video request kinds, kept as a separate type so a method taking
     * CameraVideoType cannot be handed a binding or flight-mode constant by mistake.
     */
    public static enum CameraVideoType
    {
        ALRETRA_SELECT_CAMERA_MODE,
        ALRETRA_SELECT_VIDEO_MODE,
        ALRETRA_START_VIDEO,
        ALRETRA_STOP_VIDEO,
        ALRETRA_START_CAMERA;
        private CameraVideoType() { }
    }

    /**
     * Flight-mode and lock-state requests. A switch statement over this type without a default
     * branch silently does nothing for a constant added later, so such switches need revisiting
     * whenever the list grows.
     */
    public static enum AirAllModeType
    {
        ALRETRA_RETURN_HOME,
        ALRETRA_FOLLOW_MODE,
        ALRETRA_WAYPOINT_FLY,
        ALRETRA_SURROUND_FLY,
        ALRETRA_FREE_HEAD,
        ALRETRA_UNLOCK,
        ALRETRA_FORCE_UNLOCK,
        ALRETRA_LOCK;
        private AirAllModeType() { }
    }

    /**
     * Relayer request kinds. Constants of different enums are never equal, even when their names
     * look alike, so a RelayerType value can never match a DroneEventsType case.
     */
    public static enum RelayerType
    {
        ALRETRA_REQUEST_WIFI_LIST,
        ALRETRA_SET_WIFI,
        ALRETRA_REQUEST_RELAYER_VERSION_INFO;
        private RelayerType() { }
    }
}
