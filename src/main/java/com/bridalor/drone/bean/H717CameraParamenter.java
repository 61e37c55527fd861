/*
 * Camera parameter values of the H717-family cameras: the component ids (CamComp) and option values
 * that sendCameraParameterH717 carries and HCamera reports, numbered in the order listed, and the
 * ISO / shutter / super-night lists the parameter wheels show (list index = camera value).
 */
package com.bridalor.drone.bean;

import android.content.Context;

import com.bridalor.drone.AlretraDrone;

import java.util.ArrayList;

/**
 * Only static members and nested enums. The video size fields are shared by everything that reads
 * them.
 */
public class H717CameraParamenter {
    /** 当前视频流尺寸 */
    public static int videoWidth = 1920;
    /**
     * Pairs with videoWidth for a default of 1920x1080. The two fields are set separately, so
     * changing the stream size means updating both.
     */
    public static int videoHeight = 1080;

    /**
     * Labels for the parameter wheels. Index 0 is the AUTO or OFF entry, and each later index is
     * the camera value for that label. For example, ISO index 3 is "400".
     */
    private static final String[] ISO = {"AUTO", "100", "200", "400", "800", "1600", "3200", "6400"};
    /**
     * Ten entries, from AUTO at 0 to "1/30" at 9. Inserting a speed in the middle would renumber
     * every later camera value.
     */
    private static final String[] SHUTTER = {"AUTO", "1/8000", "1/4000", "1/2000", "1/1000", "1/500", "1/250", "1/120", "1/60", "1/30"};
    /**
     * OFF at 0, then levels 1 to 3 at matching indices.
     */
    private static final String[] SUPER_LIGHT = {"OFF", "1", "2", "3"};

    /**
     * Builds a new list on every call, so a caller can change the returned list without affecting
     * the arrays or later calls.
     */
    private static ArrayList<ISOBean> list(String[] values) {
        ArrayList<ISOBean> result = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // The position i goes into both the first and third arguments, with the label between.
            // For SHUTTER entry 5, the bean gets (5, "1/500", 5).
            result.add(new ISOBean(i, values[i], i));
        }
        return result;
    }

    /**
     * Eight entries: AUTO at 0, then 100 to 6400 at 1 to 7.
     */
    public static ArrayList<ISOBean> getISODatasList(AlretraDrone drone) {
        return list(ISO);
    }

    /**
     * The same index-equals-value pattern as ISO, over the ten shutter labels.
     */
    public static ArrayList<ISOBean> getShutterList(AlretraDrone drone) {
        return list(SHUTTER);
    }

    /**
     * Four entries, one per super-night level, from OFF to 3.
     */
    public static ArrayList<ISOBean> getSuperLightData(Context context) {
        return list(SUPER_LIGHT);
    }

    /**
     * Matches only the three 4K constants, values 0 to 2. For example, 8 (1080P 60fps) gives
     * false. The argument is a raw camera number, compared against getValue. A new 4K rate added
     * to Resolution must also be added here.
     */
    public static boolean isResolution4K(int resolution) {
        return resolution == Resolution.RES_4K_25fps.getValue() || resolution == Resolution.RES_4K_30fps.getValue()
                || resolution == Resolution.RES_4K_60fps.getValue();
    }

    /**
     * Storage target: 0 for internal and 1 for the external card.
     */
    public enum VPS_SD_SELECT_E {
        VPS_SD_SELECT_INTERNAL(0),
        VPS_SD_SELECT_EXTERNAL(1);

        private final int value;

        VPS_SD_SELECT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Ids run 1 to 34 in declaration order, so each value is its ordinal plus one. Looking up a
     * reported id with values()[id] lands one constant too far: id 5 would give SHUTTER (6)
     * instead of ISO. Look ids up by getValue.
     */
    public enum CamComp {
        ALRETRA_ZINO3_COMP_CAM_VER_SHOT(1),
        ALRETRA_ZINO3_COMP_FPV_RES(2),
        ALRETRA_ZINO3_COMP_CAM_SNAP_MODE(3),
        ALRETRA_ZINO3_COMP_CAM_BLC(4),
        ALRETRA_ZINO3_COMP_CAM_ISO(5),
        ALRETRA_ZINO3_COMP_CAM_SHUTTER(6),
        ALRETRA_COMP_SUPER_LIGHT(7),
        ALRETRA_ZINO3_COMP_CAM_AE_MODE(8),
        ALRETRA_ZINO3_COMP_CAM_EV(9),
        ALRETRA_ZINO3_COMP_VIDEO_MODE(10),
        ALRETRA_COMP_CAM_SUBTITLES(11),
        ALRETRA_ZINO3_COMP_CAM_RES(12),
        ALRETRA_ZINO3_COMP_CAM_RES_FPS(13),
        ALRETRA_ZINO3_COMP_CAM_SATURATION(14),
        ALRETRA_ZINO3_COMP_FPV_BITRATE(15),
        ALRETRA_ZINO3_COMP_CAM_COLOR(16),
        ALRETRA_ZINO3_COMP_CAM_CONTRAST(17),
        ALRETRA_ZINO3_COMP_CAM_SHARPNESS(18),
        ALRETRA_COMP_CAM_CCT(19),
        ALRETRA_ZINO3_COMP_CAM_BITRATE(20),
        ALRETRA_ZINO3_COMP_CAM_48M_SHOT(21),
        ALRETRA_COMP_CAM_DN_MODE(22),
        ALRETRA_ZINO3_COMP_CAM_HLOG(23),
        ALRETRA_ZINO3_COMP_RESET(24),
        ALRETRA_ZINO3_COMP_CAM_PIC_RATIO(25),
        ALRETRA_COMP_LONG_EXPOSURE(26),
        ALRETRA_ZINO3_COMP_CAM_PIC_FMT(27),
        ALRETRA_ZINO3_COMP_CAM_CTI(28),
        ALRETRA_ZINO3_COMP_CAM_AEBCTI(29),
        ALRETRA_ZINO3_COMP_CAM_TLAPSE(30),
        ALRETRA_ZINO3_COMP_CAM_PANO_MODE(31),
        ALRETRA_ZINO3_COMP_CAM_HDR(32),
        ALRETRA_COMP_ANTI_FLICKER(33),
        ALRETRA_COMP_FPV_MODE(34);

        private final int value;

        CamComp(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Live-view resolution: 0 for 480, 1 for 720, 2 for 1080.
     */
    public enum COMP_FPV_RES {
        fpv480(0),
        fpv720(1),
        fpv1080(2);

        private final int value;

        COMP_FPV_RES(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The same numbers as ISOMode: 0 for auto and 1 for manual.
     */
    public enum VPS_AE_MODE_E {
        VPS_AE_MODE_AUTO(0),
        VPS_AE_MODE_MANUAL(1);

        private final int value;

        VPS_AE_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Seven rates numbered 0 to 6 in rising order. The number is a position, not the rate, so 5
     * means 60fps.
     */
    public enum HBS_FPS_E {
        HBS_FPS_24FPS(0),
        HBS_FPS_25FPS(1),
        HBS_FPS_30FPS(2),
        HBS_FPS_48FPS(3),
        HBS_FPS_50FPS(4),
        HBS_FPS_60FPS(5),
        HBS_FPS_120FPS(6);

        private final int value;

        HBS_FPS_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Step direction: 0 to decrease, 1 to increase, 2 to reset.
     */
    public enum VPS_ADJ_E {
        VPS_ADJ_DEC(0),
        VPS_ADJ_INC(1),
        VPS_ADJ_RESET(2);

        private final int value;

        VPS_ADJ_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Resolution only, from the largest at 0 (4K) to the smallest at 3 (720P). Resolution below
     * folds size and frame rate into one number instead.
     */
    public enum HBS_RES_E {
        HBS_RES_4K(0),
        HBS_RES_2K7(1),
        HBS_RES_1080P(2),
        HBS_RES_720P(3);

        private final int value;

        HBS_RES_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only the ongoing state has a constant, so a check compares the reported number with
     * VPS_CTIS_ST_ONGOING.getValue().
     */
    public enum VPS_CTIS_ST_E {
        VPS_CTIS_ST_ONGOING(1); // 0 (timerCamStatus before any report): no timed shooting

        private final int value;

        VPS_CTIS_ST_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Photo format: 0 for RAW, 1 for JPG, 2 for the RJPG option.
     */
    public enum CAM_PIC_FMT_E {
        PIC_FORMAT_RAW(0),
        PIC_FORMAT_JPG(1),
        VPS_PIC_FMT_RJPG(2);

        private final int value;

        CAM_PIC_FMT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Four test settings, numbered 0 to 3 in the listed order.
     */
    public enum TEST_CAM_VALUE {
        test_swicth_Mainphoto(0),
        test_swicth_Camera(1),
        test_antennaSet(2),
        test_CPUFreq_value(3);

        private final int value;

        TEST_CAM_VALUE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Declared out of numeric order, so ordinal and value differ for every constant. For example,
     * cam_tlapse_status_starting has ordinal 0 but value 1. Compare with getValue.
     */
    public enum DelayCamCurrentStatus { // 0: not started, the panels' initial delayStatus
        cam_tlapse_status_starting(1),
        cam_tlapse_status_pause(2),
        cam_tlapse_status_nostart(0);

        private final int value;

        DelayCamCurrentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Time-lapse is 0 and normal is 1, so an unset 0 does not mean normal shooting.
     */
    public enum CamSnapMode {
        VPS_SNAP_MODE_TLAPSE(0),
        VPS_SNAP_MODE_NORMAL(1),
        VPS_SNAP_MODE_HDR(2),
        VPS_SNAP_MODE_CTI(3),
        VPS_SNAP_MODE_AEBCTI(4),
        VPS_SNAP_MODE_PANORAMA(5),
        VPS_SNAP_MODE_LONG_EXPOSURE(6);

        private final int value;

        CamSnapMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Read through getType rather than getValue. Values run from 0 for sphere to 3 for ultra-wide.
     */
    public enum FullSceneryType {
        Panorama_Sphere(0),
        Panorama_180(1),
        Panorama_verticalgrip(2),
        Panorama_Ultra_wide_angle(3);

        private final int type;

        FullSceneryType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Video mode: 0 for zoom, 1 for HDR, 2 for normal.
     */
    public enum VPS_VIDEO_MODE_E {
        VPS_VIDEO_MODE_ZOOM(0),
        VPS_VIDEO_MODE_HDR(1),
        VPS_VIDEO_MODE_NORMAL(2);

        private final int value;

        VPS_VIDEO_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Size and frame rate in one number, 16 values grouped by size. 0-2 are 4K, 3-5 are 2.7K, 6-10
     * are 1080P and 11-15 are 720P. For example, 7 is 1080P at 30fps.
     */
    public enum Resolution {
        RES_4K_25fps(0),
        RES_4K_30fps(1),
        RES_4K_60fps(2),
        RES_2K7_25fps(3),
        RES_2K7_30fps(4),
        RES_2K7_60fps(5),
        RES_1080P_25fps(6),
        RES_1080P_30fps(7),
        RES_1080P_60fps(8),
        RES_1080P_90fps(9),
        RES_1080P_120fps(10),
        RES_720P_25fps(11),
        RES_720P_30fps(12),
        RES_720P_60fps(13),
        RES_720P_90fps(14),
        RES_720P_120fps(15);

        private final int value;

        Resolution(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Time-lapse flight types, numbered 0 to 3 in the listed order.
     */
    public enum DelayPhotographyType {
        Delay_Photography_Free(0),
        Delay_Photography_CourseLock(1),
        Delay_Photography_Circle(2),
        Delay_Photography_image(3);

        private final int value;

        DelayPhotographyType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Time-lapse commands, numbered 0 to 3. These are separate from DelayCamCurrentStatus, which
     * holds the running state.
     */
    public enum DelayCamStatus {
        TLAPSE_CMD_START(0),
        VPS_TLAPSE_VISION_APPCPU(1),
        VPS_TLAPSE_VISION_CANCEL(2),
        VPS_TLAPSE_VISION_ENTER(3);

        private final int value;

        DelayCamStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * BLC modes 0 to 3, with BUTT as the last value at 3.
     */
    public enum VPS_BLC_MODE_E {
        VPS_BLC_MODE_DEFAULT(0),
        VPS_BLC_MODE_CUSTOM(1),
        VPS_BLC_MODE_LOCK(2),
        VPS_BLC_MODE_BUTT(3);

        private final int value;

        VPS_BLC_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Photo aspect: 0 for 4:3 and 1 for 16:9.
     */
    public enum VPS_PIC_RATIO_E {
        VPS_PIC_RATIO_4_3(0),
        VPS_PIC_RATIO_16_9(1);

        private final int value;

        VPS_PIC_RATIO_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only one constant, the open state, with value 0.
     */
    public enum DarkMode {
        CAM_DARK_MODE_OPEN(0);

        private final int value;

        DarkMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Manual is declared first, so ordinal and value disagree for both constants. Use getValue.
     */
    public enum ISOMode {
        CAM_ISO_MODE_MANUAL(1), // = VPS_AE_MODE_E
        CAM_ISO_MODE_AUTO(0);

        private final int value;

        ISOMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Night mode: 0 for off, 1 for on, 2 for automatic.
     */
    public enum N_NIGHTMODE_TYPE {
        N_NIGHTMODE_CLOSE(0),
        N_NIGHTMODE_OPEN(1),
        N_NIGHTMODE_AUTO(2);

        private final int value;

        N_NIGHTMODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Live-view quality: 0 for HD and 1 for normal.
     */
    public enum HBS_FPV_MODE {
        HBS_FPV_HD(0),
        HBS_FPV_NOR(1);

        private final int value;

        HBS_FPV_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
