/*
 * Stand-in for the drone's camera (part of the simulated drone): it keeps the camera state as the
 * app writes it and answers each camera write with COMMAND_ACK (0 accepted) and the whole state as
 * PARAM_VALUE messages (param_type 16: field name of the app's HCamera / SDCardStatus, cut to 16
 * characters, and its value, index 1..count). Component numbers are the app's CamComp values
 * (H717CameraParamenter; CameraParamenter shares them); command numbers are SendMsgAPIH517A's.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class CameraPart implements SimulatedDrone.Part {
    static final int CMD_RECORDING_MODE = 31002, CMD_CAMERA_PARAMETER = 31003, CMD_CAMERA_PARAMETER_H717 = 31004,
            CMD_SD_CARD_REQUEST = 31006, CMD_CAMERA_VALUE_H717 = 31010, CMD_CAMERA_RES_FPS = 31012, CMD_SD_STATUS_H717 = 31013;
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

    public CameraPart() {
        reset();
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
            default:
                return false;
        }
        drone.commands.add(cmd);
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        ack.result = 0;
        drone.send(ack, SimulatedDrone.SYSID);
        sendState(drone);
        return true;
    }

    private int ticks;

    /** The camera reports its state every 2 s as well. */
    @Override
    public void tick(SimulatedDrone drone) {
        if (ticks++ % 4 == 0) sendState(drone);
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
