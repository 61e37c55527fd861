/*
 * Tracks the remote controller mode reported in MAVLink manual-control messages and raises drone
 * events from it. joystickModel decodes the mode bits and compares them with remoteModeType. It
 * fires a mode-change event only when the value differs, and always fires a state event
 * afterwards.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_manual_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class HT016 extends AlretraDroneVariable {

    /**
     * 遥控器模式类型，取自按键状态的第5、6位
     */
    public int remoteModeType = 0;

    /**
     * 是否为新手模式
     */
    private boolean normalModel = false;

    /**
     * 是否为进阶模式
     */
    private boolean proModel = false;

    public HT016(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * 设置代理器相机触屏状态
     */
    public void setRelayerTouchStatus(boolean bool) {
        // Writes into the drone's shared commonButtonStatus rather than keeping the flag here.
        myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(bool);
    }

    /**
     * 遥控器切换模式，模式变化时通知，并始终通知状态更新
     */
    public void joystickModel(msg_manual_control msg) {
        // Takes bits 5 and 6 of buttons, giving 0–3; buttons 0x60 gives (96>>5)&3 = 3.
        int modeType = (msg.buttons >> 5) & 3;
        // Because remoteModeType starts at 0, a first message reporting mode 0 raises no change
        // event.
        if (modeType != remoteModeType) {
            remoteModeType = modeType;
            LogX.e("当前遥控器模式：" + remoteModeType);
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_REMOTE_TYPE_CHANGE, CommonNotify.DEFAUL);
        }

        // Fires on every message, even when the mode is unchanged.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_STATE, CommonNotify.DEFAUL);
    }

    public int getRemoteModeType() {
        return remoteModeType;
    }

    public void setRemoteModeType(int remoteModeType) {
        this.remoteModeType = remoteModeType;
    }

    public boolean isNormalModel() {
        return normalModel;
    }

    public void setNormalModel(boolean normalModel) {
        this.normalModel = normalModel;
    }
}
