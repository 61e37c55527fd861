/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_manual_control: MAVLink common.xml message
 * MANUAL_CONTROL (id 69, 11-byte v1 payload, CRC extra 243), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_manual_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_MANUAL_CONTROL = 69;
    public static final int MAVLINK_MSG_LENGTH = 11;
    public static final int MAVLINK_CRC_EXTRA = 243;

    public short x;
    public short y;
    public short z;
    public short r;
    public int buttons;
    public short target;

    public msg_manual_control() {
        msgid = MAVLINK_MSG_ID_MANUAL_CONTROL;
    }

    public msg_manual_control(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_MANUAL_CONTROL;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putShort(x);
        p.putShort(y);
        p.putShort(z);
        p.putShort(r);
        p.putUnsignedShort(buttons);
        p.putUnsignedByte(target);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        x = p.getShort();
        y = p.getShort();
        z = p.getShort();
        r = p.getShort();
        buttons = p.getUnsignedShort();
        target = p.getUnsignedByte();
    }
}
