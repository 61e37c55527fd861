/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_safety_allowed_area: MAVLink common.xml message
 * SAFETY_ALLOWED_AREA (id 55, 25-byte v1 payload, CRC extra 3), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_safety_allowed_area extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA = 55;
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int MAVLINK_CRC_EXTRA = 3;

    public float p1x;
    public float p1y;
    public float p1z;
    public float p2x;
    public float p2y;
    public float p2z;
    public short frame;

    public msg_safety_allowed_area() {
        msgid = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;
    }

    public msg_safety_allowed_area(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putFloat(p1x);
        p.putFloat(p1y);
        p.putFloat(p1z);
        p.putFloat(p2x);
        p.putFloat(p2y);
        p.putFloat(p2z);
        p.putUnsignedByte(frame);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        p1x = p.getFloat();
        p1y = p.getFloat();
        p1z = p.getFloat();
        p2x = p.getFloat();
        p2y = p.getFloat();
        p2z = p.getFloat();
        frame = p.getUnsignedByte();
    }
}
