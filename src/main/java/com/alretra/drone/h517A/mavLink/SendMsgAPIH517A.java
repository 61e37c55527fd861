/*
 * The app's commands to the drone. Each call builds one message and hands it to the link.
 */
package com.alretra.drone.h517A.mavLink;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

public class SendMsgAPIH517A {
    private final AlretraDrone drone;

    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    /** 激活指令 action: CommonActivation.activationMsg */
    public void activationAir(int action, String serialNumber) {
        LogX.e("SendMsgAPIH517A activationAir " + action + " " + serialNumber);
    }

    public void activationExpAir(int action, String serialNumber, int expStatus) {
        LogX.e("SendMsgAPIH517A activationExpAir " + action + " " + expStatus);
    }

    public void remoteActivation(int action, String serialNumber) {
        LogX.e("SendMsgAPIH517A remoteActivation " + action);
    }

    public void sendRequesRelayVersion() {
        LogX.e("SendMsgAPIH517A sendRequesRelayVersion");
    }

    public void sendAir4GAck(int ackType) {
        LogX.e("SendMsgAPIH517A sendAir4GAck " + ackType);
    }
}
