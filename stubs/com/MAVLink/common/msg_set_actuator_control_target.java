/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_set_actuator_control_target: MAVLink common.xml message
 * SET_ACTUATOR_CONTROL_TARGET (id 139, 43-byte v1 payload, CRC extra 168), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_set_actuator_control_target extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET = 139;
    public static final int MAVLINK_MSG_LENGTH = 43;
    public static final int MAVLINK_CRC_EXTRA = 168;

    public long time_usec;
    public float[] controls = new float[8];
    public short group_mlx;
    public short target_system;
    public short target_component;

    public msg_set_actuator_control_target() {
        msgid = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;
    }

    public msg_set_actuator_control_target(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putLong(time_usec);
        for (int i = 0; i < controls.length; i++) p.putFloat(controls[i]);
        p.putUnsignedByte(group_mlx);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        time_usec = p.getLong();
        for (int i = 0; i < controls.length; i++) controls[i] = p.getFloat();
        group_mlx = p.getUnsignedByte();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
    }
}
