/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_attitude: MAVLink common.xml message
 * ATTITUDE (id 30, 28-byte v1 payload, CRC extra 39), fields in wire order; angles in rad, speeds in rad/s.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_attitude extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_ATTITUDE = 30;
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int MAVLINK_CRC_EXTRA = 39;

    public long time_boot_ms;
    public float roll;
    public float pitch;
    public float yaw;
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;

    public msg_attitude() {
        msgid = MAVLINK_MSG_ID_ATTITUDE;
    }

    public msg_attitude(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_ATTITUDE;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(time_boot_ms);
        p.putFloat(roll);
        p.putFloat(pitch);
        p.putFloat(yaw);
        p.putFloat(rollspeed);
        p.putFloat(pitchspeed);
        p.putFloat(yawspeed);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        time_boot_ms = p.getUnsignedInt();
        roll = p.getFloat();
        pitch = p.getFloat();
        yaw = p.getFloat();
        rollspeed = p.getFloat();
        pitchspeed = p.getFloat();
        yawspeed = p.getFloat();
    }
}
