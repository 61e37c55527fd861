/*
 * Camera parameter values of the earlier cameras: the component ids (CamComp) and option values
 * that sendCameraParameter carries and HCamera reports (a component both camera families have keeps
 * H717CameraParamenter's number, the others follow it), plus the
 * shutter table that the exposure screens show (the exposure value is the shutter denominator).
 */
package com.bridalor.drone.bean;

import java.util.Locale;

/**
 * Constant holder with no instances needed. The int constants are the values the buttons send, and
 * the enums carry the reported or component numbers through getValue, not through ordinal.
 */
public class CameraParamenter {
    public static final int ALRETRA_SET_PHOTO_FORMAT = 27; // = CamComp.ALRETRA_COMP_CAM_PICFORMAT

    /** 白平衡按钮所发的值，相机按 ImgWhiteBalance 回报 */
    public static final int ALRETRA_AWB_MODE_AUTO = 0;
    /**
     * Same numbers as ImgWhiteBalance (1 sunny, 2 cloudy), so a sent value can be compared
     * directly with the reported one.
     */
    public static final int ALRETRA_AWB_MODE_DAYLIGHT = 1;
    public static final int ALRETRA_AWB_MODE_CLOUD = 2;

    public static final int ALRETRA_EV_MODE_AUTO = 0;
    public static final int ALRETRA_EV_MODE_MANUAL = 1;
    /**
     * These mode numbers are separate from ISOMode, where 0 is manual and 1 is auto, so the two
     * sets must not be mixed.
     */
    public static final int ALRETRA_ISO_MODE_AUTO = 0;
    public static final int ALRETRA_ISO_MODE_MANUAL = 1;
    public static final int ALRETRA_AGAIN_MODE_COMMON = 0;
    public static final int ALRETRA_AGAIN_MODE_DARK = 1;

    public static final int ALRETRA_METERING_MODE_MATRIX = 0;
    public static final int ALRETRA_METERING_MODE_CENTER = 1;
    public static final int ALRETRA_METERING_MODE_SPOT = 2;

    /** 色彩按钮所发的值，相机按 ImgColor 回报 */
    public static final int ALRETRA_PVIC_FILTER_OPT_NORMAL = 0;
    /**
     * Numbered to match ImgColor rather than in declaration order: BRIGHT is 2 and MONOCHROMATIC
     * is 1.
     */
    public static final int ALRETRA_PVIC_FILTER_OPT_BRIGHT = 2;
    public static final int ALRETRA_PVIC_FILTER_OPT_MONOCHROMATIC = 1;
    public static final int ALRETRA_PVIC_FILTER_OPT_NOSTALGIA = 3;

    public static final int ALRETRA_FPV_SDR_TYPE = 0;
    public static final int ALRETRA_FPV_HDR_TYPE = 1;

    public static final int ForceVideoSize_4K_16TO9 = 0;
    public static final int ForceVideoSize_3K_16TO9 = 1;
    public static final int ForceVideoSize_1080P_16TO9 = 2;
    public static final int ForceVideoSize_720P_16TO9 = 3;

    public static final int COMP_CAM_REC_MODE_NTSC = 0;
    public static final int COMP_CAM_REC_MODE_FPS60 = 1;
    public static final int COMP_CAM_REC_MODE_FPS120 = 2;
    public static final int COMP_CAM_REC_MODE_FPS200 = 3;

    /** 快门档位：显示文字与分母 */
    public static final String[] shutterArrStr = {"1/8000", "1/4000", "1/2000", "1/1000", "1/500", "1/250", "1/120", "1/60", "1/30"};
    /**
     * Parallel to shutterArrStr: index i in one array pairs with index i in the other, and both
     * hold 9 entries.
     */
    public static final int[] shutterArrValue = {8000, 4000, 2000, 1000, 500, 250, 120, 60, 30};
    public static final String[] shutterArrStrV2 = {"1/8000", "1/6400", "1/4000", "1/3200", "1/2000", "1/1600", "1/1000", "1/800",
            "1/500", "1/400", "1/250", "1/200", "1/120", "1/100", "1/60", "1/50", "1/30", "1/25"};
    /**
     * Parallel to shutterArrStrV2, with 18 entries each; the V2 position helper searches this
     * table.
     */
    public static final int[] shutterArrValueV2 = {8000, 6400, 4000, 3200, 2000, 1600, 1000, 800, 500, 400, 250, 200, 120, 100, 60, 50, 30, 25};

    /** 快门档位 -> 分母 */
    public static int getShutterSpeed(int shutter) {
        // Out-of-range positions are clamped instead of throwing, e.g. -3 gives index 0 (8000) and
        // 20 gives index 8 (30). Only the first table is used here.
        return shutterArrValue[Math.max(0, Math.min(shutter, shutterArrValue.length - 1))];
    }

    /** 分母显示：整数不带小数 */
    public static String fontShutterValue(float value) {
        // Whole values drop the decimals, e.g. 60.0 gives "60" while 0.5 gives "0.5".
        // Locale.ENGLISH keeps the decimal point as '.'.
        return value == (int) value ? String.valueOf((int) value) : String.format(Locale.ENGLISH, "%.1f", value);
    }

    public static String fontExposureValue(int exposure) {
        return "1/" + exposure;
    }

    /** 曝光值 (分母) 在 shutterArrValue 中的位置 */
    public static int fontExposurePosition(int exposure) {
        // For example, 500 gives 4. A denominator not in the table gives 0, which cannot be told
        // apart from 8000.
        return indexOf(shutterArrValue, exposure);
    }

    public static int fontExposurePositionV2(int exposure) {
        return indexOf(shutterArrValueV2, exposure);
    }

    /**
     * Linear search returning the first match; a miss falls back to 0 rather than -1.
     */
    private static int indexOf(int[] arr, int value) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == value) return i;
        }
        return 0;
    }

    public static boolean is4K(int resolution) {
        // Only the two 4K entries count, so values 0 and 1 return true.
        return resolution == Resolution.RESOLUTION_4K_30fps.getValue() || resolution == Resolution.RESOLUTION_4K_60fps.getValue();
    }

    /**
     * Here the values happen to equal the declaration order, but callers still use getValue.
     */
    public enum Resolution {
        RESOLUTION_4K_30fps(0),
        RESOLUTION_4K_60fps(1),
        RESOLUTION_2K7_30fps(2),
        RESOLUTION_2K7_60fps(3),
        RESOLUTION_1080P_30fps(4),
        RESOLUTION_1080P_60fps(5),
        RESOLUTION_1080P_120fps(6),
        RESOLUTION_720P_30fps(7),
        RESOLUTION_720P_60fps(8),
        RESOLUTION_720P_120fps(9),
        RESOLUTION_720P_200fps(10);

        private final int value;

        Resolution(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DarkMode {
        CAM_DARK_MODE_OPEN(0),
        CAM_DARK_MODE_CLOSE(1);

        private final int value;

        DarkMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Component numbers are neither sequential nor in declaration order, e.g. COMP_CAM_ISO is 5
     * and COMP_CAM_EXPOSURE is 39. Always send getValue, never ordinal.
     */
    public enum CamComp {
        COMP_CAM_AE_MODE(8),
        ALRETRA_COMP_CAM_EV(9),
        COMP_CAM_ISO(5),
        COMP_CAM_EXPOSURE(39),
        ALRETRA_COMP_CAM_STAMP(34),
        CAM_REC_BITERATE(20),
        COMP_CAM_NIGHT_MODE(22),
        ALRETRA_COMP_CAM_AGAIN(35),
        COMP_CAM_SHARPNESS(18),
        COMP_CAM_SATURATION(14),
        COMP_CAM_RESET(24),
        COMP_CAM_CONTRAST(17),
        COMP_CAM_WHITE_BALANCE(19),
        ALRETRA_METERING_MODE(36),
        ALRETRA_COMP_CAM_PICFORMAT(27),
        COMP_CAM_COLOR_STYLE(16),
        CAM_SHUT_SPEED(6),
        COMP_CAM_FPV_RES(2),
        ALRETRA_COMP_FPV(37),
        ALRETRA_COMP_CAM_VRAW_MODE(38),
        COMP_CAM_RESOLUTION(12);

        private final int value;

        CamComp(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ISOMode {
        CAM_ISO_MODE_MANUAL(0),
        CAM_ISO_MODE_AUTO(1);

        private final int value;

        ISOMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * AE exposure modes, sent with COMP_CAM_AE_MODE: 0 for auto, 1 for shutter priority, 2 for
     * off.
     */
    public enum SHETTERMODE {
        AE_MODE_ON(0),
        AE_MODE_SHUTTER_PRIO(1),
        AE_MODE_OFF(2);

        private final int value;

        SHETTERMODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgWhiteBalance {
        IMGWHITEBALANCE_AUTO(0),
        IMGWHITEBALANCE_SUNNY(1),
        IMGWHITEBALANCE_CLOUDY(2);

        private final int value;

        ImgWhiteBalance(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Reported metering numbers; these differ from the ALRETRA_METERING_MODE constants, where 1 is
     * center and 2 is spot.
     */
    public enum CamMeteringMode {
        METERING_MODE_AVERAGE(0),
        METERING_MODE_BOTTOM(1),
        METERING_MODE_CENTRE(2);

        private final int value;

        CamMeteringMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Picture format values used with ALRETRA_COMP_CAM_PICFORMAT (27), also named by
     * ALRETRA_SET_PHOTO_FORMAT.
     */
    public enum CAM_PIC_FMT_E {
        PIC_FORMAT_JPG(0),
        PIC_FORMAT_RAW(1);

        private final int value;

        CAM_PIC_FMT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgColor {
        IMGCOLOR_NORMAL(0),
        IMGCOLOR_BLACK_WHITE(1),
        IMGCOLOR_BRIGHT(2),
        IMGCOLOR_NOSTALGIC(3);

        private final int value;

        ImgColor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CamFPVRes {
        CAM_FPV_480P(0),
        CAM_FPV_720P(1);

        private final int value;

        CamFPVRes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ImgFrameRate {
        FrameRate_30FPS(0),
        FrameRate_60FPS(1);

        private final int value;

        ImgFrameRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ExposureMode {
        CAM_EXPOSURE_MODE_MANUAL(0),
        CAM_EXPOSURE_MODE_AUTO(1);

        private final int value;

        ExposureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Declared out of numeric order; compare with getValue.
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
     * Only one range is defined, with value 0.
     */
    public enum HBS_frequency_range {
        HBS_frequency_range_20M(0);

        private final int value;

        HBS_frequency_range(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The accessor here is getType, not getValue like the other enums.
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

    public enum HBS_IMAGE_COLOR {
        HBS_IMAGE_COLOR_NOR(0),
        HBS_IMAGE_COLOR_SUNNY(1),
        HBS_IMAGE_COLOR_BUILDING(2),
        HBS_IMAGE_COLOR_MATTE(3);

        private final int value;

        HBS_IMAGE_COLOR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Anti-flicker settings: 0 turns it off, while 1 and 2 select the 50 Hz or 60 Hz mains
     * frequency.
     */
    public enum HBS_ANTI_FLICKER {
        ANTI_FLICKER_OFF(0),
        ANTI_FLICKER_50Hz(1),
        ANTI_FLICKER_60Hz(2);

        private final int value;

        HBS_ANTI_FLICKER(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
