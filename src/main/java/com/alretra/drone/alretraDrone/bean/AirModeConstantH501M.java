/*
 * Holds the shared flight-mode constants: string keys for mode groups, short codes for numbered
 * flight modes, enums that pair quick-shot and ellipse steps with integer values, and int codes
 * for the aircraft's pop-up errors. The two boolean fields are mutable statics, so every part of
 * the program shares one copy and sees whatever was written last. Apart from the enum getters,
 * nothing here has behavior.
 */
package com.alretra.drone.alretraDrone.bean;

/**
 * 飞行模式
 */
public class AirModeConstantH501M {

    /**
     * The value is "RANGE_MOD", not the field name, and it is the same string that
     * FuntionModes.getFunctionModes lists as the last mode id for H717DR and H817DR, so
     * comparisons must use this exact value.
     */
    public static final String RANGE_MODE = "RANGE_MOD";

    /**
     * Mutable static that starts false; it is shared program-wide, and nothing shown here guards
     * concurrent access.
     */
    public static boolean isInControlView = false;

    public static boolean startChange = false;

    public enum ELLIPSE_STATUS {
        /**
         * The literals 01 to 04 are octal in Java, but single octal digits equal their decimal
         * values, so getValue returns 1 to 4.
         */
        ELLIPSE_START(01), ELLIPSE_DIRECT(02), ELLIPSE_SEND_POSITION(03), ELLIPSE_STOP(04);
        private int value;

        ELLIPSE_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    ;


    /**
     * The values are not contiguous (1 to 4, then 9 to 15), so getValue must be used rather than
     * ordinal(); for example, ELLIPSE has ordinal 4 but value 9.
     */
    public enum OriginalityMode {
        CLIMB_TO_SKY_DIGICAM(1),//上升到最高点
        CIRCLE_DIGICAM(2),//绕圈拍照
        SPRIAL_DIGICAM(3),//逐渐拉升拍照
        ROTATION_DIGICAM(4),//旋转拍照
        ELLIPSE(9),//椭圆飞行
        GO_AWAY(10),//飞离现场
        DETECT_SEND(11),
        AUTO_PARK_SEND(12),
        DRIFT_DIGICAM(13),//漂移拍照
        CIRCLE_DELAY_DIGICAM(14),//圆圈延迟
        GREAT_MASTER_LENS(15);//大师镜头


        private int value;

        OriginalityMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 模式
     */
    public static final short ALRETRA_V2_IDLE_MODE = 0;
    /**
     * The codes run 0 to 22 and then jump to 30, 31, 47 and 128, so they cannot be used as array
     * indexes or checked as a range.
     */
    public static final short ALRETRA_V2_MANUAL_MODE = 1;

    public static final short ALRETRA_V2_ALTITUDE_HOLD = 2;
    public static final short ALRETRA_V2_GPS_HOLD = 3;
    public static final short ALRETRA_V2_RETURN_HOME_ONE_KEY = 4;
    public static final short ALRETRA_V2_FOLLOW_MODE = 5;
    public static final short ALRETRA_V2_WAYPOINT_FLY = 6;
    public static final short ALRETRA_V2_SURROUND_FLY = 7;
    public static final short ALRETRA_V2_SPORT_MODE = 8;
    public static final short ALRETRA_V2_ACRO_MODE = 9;
    public static final short ALRETRA_V2_LAND_MODE = 10;
    public static final short ALRETRA_V2_ROCKET_MODE = 11;
    public static final short ALRETRA_V2_CIRCLE_MODE = 12;
    public static final short ALRETRA_V2_HELIX_MODE = 13;
    public static final short ALRETRA_V2_LINE_MODE = 14;
    public static final short ALRETRA_V2_FULL_SCENERY_VIDEO = 15;
    public static final short ALRETRA_V2_VISION_HOLD = 16;
    public static final short ALRETRA_V2_DELAYCAM = 17;
    public static final short ALRETRA_V2_FULL_SCENERY_PIC = 18;
    public static final short ALRETRA_V2_ELLIPSE_MODE = 19;
    public static final short ALRETRA_V2_GOAWAY_MODE = 20;
    public static final short ALRETRA_V2_DETECT_MODE = 21;
    public static final short ALRETRA_V2_DRIFT_MODE = 22;
    public static final short ALRETRA_V2_MASTER_LENS_MODE = 30;
    public static final short HBSSAN_V2_RANGE_MODE = 31;
    public static final short ALRETRA_V2_FREE_HEAD = (short) 128;
    public static final short ALRETRA_V2_PIC_DETECTION_MODE = (short) 47;


    /**
     * 智能模式
     */
    public static final String GESTURE = "GESTURE";
    public static final String FOLLOW = "FOLLOW";
    public static final String SURROUND = "SURROUND";
    public static final String WAYPOINT = "WAYPOINT";
    public static final String GENZONG = "GENZONG";


    /**
     * 常规模式
     */
    public static final String NORMAL = "NORMAL";
    /**
     * The same strings appear as literal ids in FuntionModes, which writes them out directly
     * rather than referring to these fields, so changing a value here does not change the ids that
     * class produces.
     */
    public static final String ORIGINALITY = "ORIGINALITY";
    public static final String LINE = "LINE";
    public static final String FULLSCENERY = "FULLSCENERY";

    /**
     * 大师镜头模式
     */
    public static final String MASTER_LENS = "MASTER_LENS";

    /**
     * 延时摄影模式
     */
    public static final String DELAYCAM = "DELAYCAM";


    /**
     * 飞行器弹出窗口的报错信息编码
     */
    //电池电量过低
    public static final int ALRETRA_AIR_LOW_BATTERY = 102;
    //弱GPS信号
    public static final int ALRETRA_WEAK_GPS_SIGNAL = 103;
    //怠速
    public static final int ALRETRA_IDLE_SPEED = 105;
    //罗经异常
    public static final int ALRETRA_COMPASS_EXCEPTION = 109;
    //电机锁定
    public static final int ALRETRA_MOTOR_LOCK = 1011;
    //天空端和地面端丢失心跳包
    public static final int ALRETRA_AIR_DISCONNECT = 1012;
    //手机连接不到天空端
    public static final int ALRETRA_DISCONNECT = 101;
    //新手模式无法识别
    public static final int ALRETRA_BEGINNER_NOT_RECOGNIZED = 2012;
    //RID 异常
    public static final int ALRETRA_RID_ABNORMAL = 2013;

}
