/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_command_long: MAVLink common.xml message
 * COMMAND_LONG (id 76, 33-byte v1 payload, CRC extra 152), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_command_long extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_LONG = 76;
    public static final int MAVLINK_MSG_LENGTH = 33;
    public static final int MAVLINK_CRC_EXTRA = 152;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    public int command;
    public short target_system;
    public short target_component;
    public short confirmation;

    public msg_command_long() {
        msgid = MAVLINK_MSG_ID_COMMAND_LONG;
    }

    public msg_command_long(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_COMMAND_LONG;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putFloat(param1);
        p.putFloat(param2);
        p.putFloat(param3);
        p.putFloat(param4);
        p.putFloat(param5);
        p.putFloat(param6);
        p.putFloat(param7);
        p.putUnsignedShort(command);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        p.putUnsignedByte(confirmation);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        param1 = p.getFloat();
        param2 = p.getFloat();
        param3 = p.getFloat();
        param4 = p.getFloat();
        param5 = p.getFloat();
        param6 = p.getFloat();
        param7 = p.getFloat();
        command = p.getUnsignedShort();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
        confirmation = p.getUnsignedByte();
    }
}
