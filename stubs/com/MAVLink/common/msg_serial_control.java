/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_serial_control: MAVLink common.xml message
 * SERIAL_CONTROL (id 126, 79-byte v1 payload, CRC extra 220), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_serial_control extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERIAL_CONTROL = 126;
    public static final int MAVLINK_MSG_LENGTH = 79;
    public static final int MAVLINK_CRC_EXTRA = 220;

    public long baudrate;
    public int timeout;
    public short device;
    public short flags;
    public short count;
    public short[] data = new short[70];

    public msg_serial_control() {
        msgid = MAVLINK_MSG_ID_SERIAL_CONTROL;
    }

    public msg_serial_control(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_SERIAL_CONTROL;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(baudrate);
        p.putUnsignedShort(timeout);
        p.putUnsignedByte(device);
        p.putUnsignedByte(flags);
        p.putUnsignedByte(count);
        for (int i = 0; i < data.length; i++) p.putUnsignedByte(data[i]);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        baudrate = p.getUnsignedInt();
        timeout = p.getUnsignedShort();
        device = p.getUnsignedByte();
        flags = p.getUnsignedByte();
        count = p.getUnsignedByte();
        for (int i = 0; i < data.length; i++) data[i] = p.getUnsignedByte();
    }
}
