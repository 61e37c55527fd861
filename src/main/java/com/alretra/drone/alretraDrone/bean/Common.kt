/*
 * Groups the app's shared enum constants. EditorTools only names local UI click actions and
 * carries no number. Every other enum ties each constant to a fixed Int through its value
 * property. Some of these start counting at 1 instead of 0, so code that turns them into numbers
 * must read value and not ordinal.
 */
package com.alretra.drone.alretraDrone.bean

class Common {
    /**
     * 本地UI点击事件
     */
    enum class EditorTools {
        /**
         * The constants have no explicit code, so only their names and declaration order identify
         * them, and valueOf needs the exact spelling, including mixed case such as TRASHAll.
         */
        HISTORY, LIGHTHOUSE, MARKER, DRAW, POLY, TRASH, TRASHAll, NONE, CLEANLINE, MAPMODEL, BACKHMOE, COMPASSBTN, SETTINGBTN, MSWITCH,// 地图模式切换
        TOGGLERC, GUIDE, SHARE, SHAREBEGIN, MYLOCATION, AIRLOCATION, MAPMODE, RESETMAPlINE, //重置地图基准点
        CLEAN_RADIUS, CLEAN_RADIUS_EQUALS, BLE_RECODE_BEGING, BLE_RECODE_END, BLE_UP_FLY, BLE_DOWN_FLY, BLE_RETURN_BACK, BLE_CANCEL_RETURN_BACK, BLE_PHOTO, BLE_AUTO_CONNECTION, MODE,  //模式切换
        STOP_ALLMODE,  //退出所有的特殊模式
        ROCKER,        //摇杆界面： 陀螺仪 双摇杆
        OneKeyBack, UnLock, alretraHead, StartWaypoint, uploadWaypoint, PreviewPic, videoOrPic, selectPhotoVideo, showModeDialog, stopDetectionMode, stopDelayMode, stopOriginalityModeClick, delayCamSuspend, restartDelayMode, stopFullSceneryMode, stopEllipseMode, stopSceneryVideo, stopRoket, stopGoAway, stopMasterLens, stopDrift, stopBeginnerMode, stopRangeMode,
        FOCUS, WAYPOINT, DELETE
    }

    /**
     * Here value equals ordinal: FN_YUNTAI is the third constant and its value is 2.
     */
    enum class FNFunction(val value: Int) {
        FN_NULL(0),
        FN_QUITE(1),
        FN_YUNTAI(2)
    }

    enum class CalibrateSensor(val value: Int) {
        CALIBRATE_SENSOR_ACCEPTED(0),
        CALIBRATE_SENSOR_ARMED(1),
        CALIBRATE_SENSOR_LOW_POWER(2),
        CALIBRATE_IMU_TEMP(3)
    }


    /**
     * 无人机WIFI使用国家
     *
     */
    enum class WifiAuthenType(val value: Int) {
        AUTHEN_TYPE_FCC(0),
        AUTHEN_TYPE_CE(1),
        AUTHEN_TYPE_SRRC(2),
        AUTHEN_TYPE_5GHZ(3),
        AUTHEN_TYPE_MIC(4),
        AUTHEN_TYPE_BUTT(5)
    }


    /**
     * 无极传感器方向
     */
    enum class HBS_DEVICE_ORIENTATION(val value: Int) {
        DEVICE_ORIENTATION_UNKOWN(0),
        DEVICE_ORIENTATION_FORWARD(1),
        DEVICE_ORIENTATION_REAR(2),
        DEVICE_ORIENTATION_LEFT(3),
        DEVICE_ORIENTATION_RIGHT(4),
        DEVICE_ORIENTATION_TOP(5),
        DEVICE_ORIENTATION_BOTTOM(6)
    }






    enum class FlyLog_type(val value: Int) {
        FLYLOG_NOR(0),
        FLYLOG_SPECIAL(1),
        FLYLOG_SUBMITED(2)
    }




    /**
     * Codes start at 1, so value is ordinal plus one: USER_ACT_OPEN has ordinal 0 but value 1.
     */
    enum class USER_ACT_TYPE(val value: Int) {
        USER_ACT_OPEN(1),
        USER_ACT_CLOSE(2),
        USER_ACT_PAUSE(3),
         USER_ACT_CONTINUE(4)

    }


    /**
     * Also starts at 1, and its unknown entry gets the highest code, 4, not 0.
     */
    enum class NEW_REMOTE_FREQUENCY_BAND(val value: Int) {
        NEW_FREQUENCY_BAND_2_3G(1),
        NEW_FREQUENCY_BAND_2_4G(2),
        NEW_FREQUENCY_BAND_5_8G(3),
        NEW_FREQUENCY_BAND_UNKOWN(4)

    }


    /** 右侧地图航线工具 */
    enum class RightTools {
        DrawRoute, DeleteRoute, GuideRoute
    }

    companion object {
        /** 对焦框里选中的对焦模式 */
        private var selectFocusMode = 0

        @JvmStatic
        fun setFocusMode(mode: Int) {
            selectFocusMode = mode
        }

        @JvmStatic
        fun getFocusMode(): Int = selectFocusMode
    }
}
