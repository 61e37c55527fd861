/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_command_ack: MAVLink common.xml message
 * COMMAND_ACK (id 77, 3-byte v1 payload, CRC extra 143), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_command_ack extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_COMMAND_ACK = 77;
    public static final int MAVLINK_MSG_LENGTH = 3;
    public static final int MAVLINK_CRC_EXTRA = 143;

    public int command;
    public short result;

    public msg_command_ack() {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK;
    }

    public msg_command_ack(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_COMMAND_ACK;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedShort(command);
        p.putUnsignedByte(result);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        command = p.getUnsignedShort();
        result = p.getUnsignedByte();
    }
}
