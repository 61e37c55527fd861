/*
 * Stand-in for the drone's camera (part of the simulated drone): it keeps the camera state as the
 * app writes it and answers each camera write with COMMAND_ACK (0 accepted) and the whole state as
 * PARAM_VALUE messages (param_type 16: field name of the app's HCamera / SDCardStatus, cut to 16
 * characters, and its value, index 1..count). Component numbers are the app's CamComp values
 * (H717CameraParamenter; CameraParamenter shares them); command numbers are SendMsgAPIH517A's.
 * It runs a time-lapse (CMD_DELAY_CAM, status 0 in param7's low byte: a frame every param1 s, param2 s of video
 * at tlapseFps frames a second): delayCamStatus 1 (ongoing), delayCamNumble of delayTotalNumble frames taken,
 * then the video made (delayCamProcess 50, 100), then 0 (idle); CMD_FLY_MODE mode 17 action 3 pauses it (2),
 * action 4 resumes it, action 2 (or mode 0) and CMD_DELAY_CAM_STOP end it. A panorama (CMD_FLY_MODE mode 18
 * action 1, param3 its type) takes panoShots[type] shots, one every 500 ms: panoStatus 1 (shooting),
 * panoNumble of panoTotalNumble, then 0; action 2 (or mode 0) ends it. Each change is reported at once, and the
 * drone's heartbeat reports flight mode 17 or 18 while one runs (flightMode). CMD_FLY_MODE is left to the drone to
 * acknowledge. The vision (surround) time-lapse: CMD_DELAY_CAM status 3 (enter) sets tlapseVision 3 (entered) until
 * status 2 (cancel), a stop or the end of the time-lapse started in it sets it 0.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class CameraPart implements SimulatedDrone.Part {
    static final int CMD_RECORDING_MODE = 31002, CMD_CAMERA_PARAMETER = 31003, CMD_CAMERA_PARAMETER_H717 = 31004,
            CMD_SD_CARD_REQUEST = 31006, CMD_CAMERA_VALUE_H717 = 31010, CMD_CAMERA_RES_FPS = 31012, CMD_SD_STATUS_H717 = 31013,
            CMD_DELAY_CAM = 31014, CMD_DELAY_CAM_STOP = 31015, CMD_FLY_MODE = 31041;
    static final int MODE_ALL = 0, MODE_DELAYCAM = 17, MODE_FULL_SCENERY_PIC = 18;
    static final int ACTION_START = 1, ACTION_STOP = 2, ACTION_SUSPEND = 3, ACTION_RECOVER = 4;
    static final float TLAPSE_IDLE = 0, TLAPSE_ONGOING = 1, TLAPSE_PAUSED = 2;
    static final int VISION_CANCEL = 2, VISION_ENTER = 3; // CMD_DELAY_CAM status of the vision time-lapse
    static final int PARAM_TYPE_CAMERA = 16;
    static final int COMP_EV = 9, COMP_CCT = 19, COMP_RESET = 24, COMP_LONG_EXPOSURE = 26;
    static final int SNAP_NORMAL = 1, SNAP_LONG_EXPOSURE = 6;

    /** Component number -> the state fields it sets (comma separated). */
    static final String[] COMP = new String[40];

    static {
        String[] names = {null, "verShoot", "fpvRes", "snap_mode", "blc", "iso", "shutterSpeed", "superLight", "aeMode", "ev",
                "videoMode", "saveSubtitles", "resolution", "resolution", "saturation", "fpvBitRate", "colorCam,colorStyle",
                "constrast", "sharpness", "wBalance", "videoBitRate,recbitrateClass", "is48MpShoot", "nightMode", "isHLog", null,
                "picratio", "longExposureValue", "pic_fmt,format", "ctiFrmCnt", "AEBctiFrmCnt", "timeLapse", "enPanoMode",
                "HDRTimes", "antiFlickerStatus", "watermarkClose", "darkMode", "meteringMode", "fpvMode", "SLNRaw", "exposure"};
        System.arraycopy(names, 0, COMP, 0, names.length);
    }

    /** The camera state the drone keeps, by the app's field name; tests may read and change it. */
    public final Map<String, Float> state = new ConcurrentSkipListMap<>();
    /** Frames a second of the time-lapse video (frames taken = its length in s x this); tests may lower it. */
    public volatile int tlapseFps = 25;
    /** Shots of each panorama type: sphere, 180°, vertical, ultra-wide. */
    public final int[] panoShots = {25, 9, 3, 9};
    private int tlapseTicks, tlapseTicksPerFrame;

    public CameraPart() {
        reset();
        for (String name : new String[]{"delayCamStatus", "delayCamNumble", "delayCamProcess", "delayTotalNumble",
                "panoStatus", "panoNumble", "panoTotalNumble", "tlapseVision"}) {
            state.put(name, 0f); // no time-lapse or panorama running
        }
    }

    void reset() {
        for (String name : new String[]{"cameraMode", "videoMode", "aeMode", "iso", "shutterSpeed", "ev", "superLight",
                "verShoot", "is48MpShoot", "isHLog", "nightMode", "darkMode", "timeLapse", "enPanoMode", "HDRTimes",
                "watermarkClose", "wBalance", "meteringMode", "colorCam", "colorStyle", "picratio", "pic_fmt", "format",
                "antiFlickerStatus", "longExposureValue", "swStatus", "swValue", "camZoom", "storageMode", "camRes", "camFPS",
                "fpvRes", "recbitrateClass"}) {
            state.put(name, 0f);
        }
        state.put("darkMode", 1f);  // closed
        state.put("videoMode", 2f); // normal
        state.put("pic_fmt", 1f);   // JPG
        state.put("snap_mode", (float) SNAP_NORMAL);
        state.put("resolution", 1f);
        state.put("sharpness", 5f);
        state.put("saturation", 50f);
        state.put("constrast", 50f);
        state.put("fpvBitRate", 4f);
        state.put("videoBitRate", 60f);
        state.put("ctiFrmCnt", 3f);
        state.put("AEBctiFrmCnt", 3f);
        state.put("sdcardStatus", 1f);
        state.put("sd_capacity", 61035f);   // MB
        state.put("sd_surplus", 40960f);
        state.put("drone_capacity", 7629f);
        state.put("drone_surplus", 5120f);
        state.put("hbsShootStatus", 2f);    // shoot done / idle (1 while a photo is taken)
        state.put("camTemperature", 50f);   // °C
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!(msg instanceof msg_command_long)) return false;
        msg_command_long cmd = (msg_command_long) msg;
        int type = (int) cmd.param1, p2 = (int) cmd.param2, p3 = (int) cmd.param3;
        if (cmd.command == CMD_FLY_MODE) {
            if (flyMode(type, p2, p3)) sendState(drone);
            return false; // the drone acknowledges it
        }
        drone.commands.add(cmd); // before its state changes: a test waits on the state, then reads the command
        switch (cmd.command) {
            case CMD_RECORDING_MODE:
                state.put("cameraMode", (float) type);
                break;
            case CMD_CAMERA_PARAMETER:
            case CMD_CAMERA_PARAMETER_H717:
                if (type == COMP_RESET) reset();
                else if (type == COMP_EV) state.put("ev", p2 == 2 ? 0f : Math.max(-9, Math.min(9, state.get("ev") + (p2 == 1 ? 1 : -1))));
                else set(type, p2);
                break;
            case CMD_CAMERA_VALUE_H717: // component, mode / value, value
                if (type == COMP_CCT) {
                    state.put("swStatus", (float) p2);
                    state.put("swValue", (float) p3);
                } else if (type == COMP_LONG_EXPOSURE) {
                    state.put("snap_mode", (float) (p2 == 1 ? SNAP_LONG_EXPOSURE : SNAP_NORMAL));
                    state.put("longExposureValue", (float) p3);
                } else {
                    set(type, p2);
                }
                break;
            case CMD_CAMERA_RES_FPS:
                state.put("camRes", (float) p2);
                state.put("camFPS", (float) p3);
                break;
            case CMD_SD_STATUS_H717:
                state.put("storageMode", (float) type);
                break;
            case CMD_SD_CARD_REQUEST:
                break;
            case CMD_DELAY_CAM: // interval s, video length s, ..., param7 type * 256 + status (0 start)
                if (((int) cmd.param7 & 0xFF) == 0) {
                    tlapseTicks = 0;
                    tlapseTicksPerFrame = Math.max(1, type * 2); // ticks of 500 ms
                    state.put("delayCamNumble", 0f);
                    state.put("delayCamProcess", 0f);
                    state.put("delayTotalNumble", (float) p2 * tlapseFps);
                    state.put("delayCamStatus", TLAPSE_ONGOING);
                }
                if (((int) cmd.param7 & 0xFF) == VISION_ENTER) state.put("tlapseVision", (float) VISION_ENTER);
                if (((int) cmd.param7 & 0xFF) == VISION_CANCEL) state.put("tlapseVision", 0f);
                break;
            case CMD_DELAY_CAM_STOP:
                state.put("delayCamStatus", TLAPSE_IDLE);
                state.put("tlapseVision", 0f);
                break;
            default:
                drone.commands.remove(cmd); // not the camera's: the drone records it
                return false;
        }
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        ack.result = 0;
        drone.send(ack, SimulatedDrone.SYSID);
        sendState(drone);
        return true;
    }

    private int ticks;

    /** The camera reports its state every 2 s as well, and at once when a time-lapse or panorama moves on. */
    @Override
    public void tick(SimulatedDrone drone) {
        boolean moved = timeLapseTick() | panoramaTick();
        if (ticks++ % 4 == 0 || moved) sendState(drone);
    }

    /** The flight mode the heartbeat reports while a time-lapse (17, paused too) or panorama (18) runs; else 0. */
    int flightMode() {
        return state.get("delayCamStatus") != TLAPSE_IDLE ? MODE_DELAYCAM : state.get("panoStatus") == 1f ? MODE_FULL_SCENERY_PIC : 0;
    }

    /** CMD_FLY_MODE: the time-lapse's pause, resume and stop, the panorama's start and stop; true when the state changed. */
    private boolean flyMode(int mode, int action, int panoType) {
        boolean stopTlapse = (mode == MODE_DELAYCAM || mode == MODE_ALL) && action == ACTION_STOP;
        float tlapse = state.get("delayCamStatus");
        if (stopTlapse) tlapse = TLAPSE_IDLE;
        else if (mode == MODE_DELAYCAM && action == ACTION_SUSPEND && tlapse == TLAPSE_ONGOING) tlapse = TLAPSE_PAUSED;
        else if (mode == MODE_DELAYCAM && action == ACTION_RECOVER && tlapse == TLAPSE_PAUSED) tlapse = TLAPSE_ONGOING;
        boolean changed = tlapse != state.put("delayCamStatus", tlapse);
        if (stopTlapse) changed |= state.put("tlapseVision", 0f) != 0f;
        if (mode == MODE_FULL_SCENERY_PIC && action == ACTION_START) {
            state.put("panoNumble", 0f);
            state.put("panoTotalNumble", (float) panoShots[panoType]);
            state.put("panoStatus", 1f);
            return true;
        }
        if ((mode == MODE_FULL_SCENERY_PIC || mode == MODE_ALL) && action == ACTION_STOP) changed |= state.put("panoStatus", 0f) != 0f;
        return changed;
    }

    /** A running time-lapse: a frame every interval, then the video made, then idle; true when it moved on. */
    private boolean timeLapseTick() {
        if (state.get("delayCamStatus") != TLAPSE_ONGOING) return false;
        float taken = state.get("delayCamNumble");
        if (taken < state.get("delayTotalNumble")) {
            if (++tlapseTicks % tlapseTicksPerFrame != 0) return false;
            state.put("delayCamNumble", taken + 1);
        } else if (state.get("delayCamProcess") < 100) {
            state.put("delayCamProcess", state.get("delayCamProcess") + 50);
        } else {
            state.put("delayCamStatus", TLAPSE_IDLE);
            state.put("tlapseVision", 0f);
        }
        return true;
    }

    /** A running panorama: a shot every tick, then done; true when it moved on. */
    private boolean panoramaTick() {
        if (state.get("panoStatus") != 1f) return false;
        float taken = state.get("panoNumble");
        if (taken < state.get("panoTotalNumble")) state.put("panoNumble", taken + 1);
        else state.put("panoStatus", 0f);
        return true;
    }

    private void set(int comp, int value) {
        if (comp <= 0 || comp >= COMP.length || COMP[comp] == null) return;
        for (String name : COMP[comp].split(",")) state.put(name, (float) value);
    }

    public void sendState(SimulatedDrone drone) {
        int index = 1, count = state.size();
        for (Map.Entry<String, Float> e : state.entrySet()) {
            String name = e.getKey().length() > 16 ? e.getKey().substring(0, 16) : e.getKey();
            drone.sendText(PARAM_TYPE_CAMERA, name, e.getValue(), index++, count);
        }
    }
}
