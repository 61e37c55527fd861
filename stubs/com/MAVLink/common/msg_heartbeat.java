/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_heartbeat: MAVLink common.xml message
 * HEARTBEAT (id 0, 9-byte v1 payload, CRC extra 50), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_heartbeat extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_HEARTBEAT = 0;
    public static final int MAVLINK_MSG_LENGTH = 9;
    public static final int MAVLINK_CRC_EXTRA = 50;

    public long custom_mode;
    public short type;
    public short autopilot;
    public short base_mode;
    public short system_status;
    public short mavlink_version;

    public msg_heartbeat() {
        msgid = MAVLINK_MSG_ID_HEARTBEAT;
    }

    public msg_heartbeat(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_HEARTBEAT;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(custom_mode);
        p.putUnsignedByte(type);
        p.putUnsignedByte(autopilot);
        p.putUnsignedByte(base_mode);
        p.putUnsignedByte(system_status);
        p.putUnsignedByte(mavlink_version);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        custom_mode = p.getUnsignedInt();
        type = p.getUnsignedByte();
        autopilot = p.getUnsignedByte();
        base_mode = p.getUnsignedByte();
        system_status = p.getUnsignedByte();
        mavlink_version = p.getUnsignedByte();
    }
}
