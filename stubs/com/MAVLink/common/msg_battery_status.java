/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_battery_status: MAVLink common.xml message
 * BATTERY_STATUS (id 147, 36-byte v1 payload, CRC extra 154), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_battery_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_BATTERY_STATUS = 147;
    public static final int MAVLINK_MSG_LENGTH = 36;
    public static final int MAVLINK_CRC_EXTRA = 154;

    public int current_consumed;
    public int energy_consumed;
    public short temperature;
    public int[] voltages = new int[10];
    public short current_battery;
    public short id;
    public short battery_function;
    public short type;
    public byte battery_remaining;

    public msg_battery_status() {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
    }

    public msg_battery_status(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putInt(current_consumed);
        p.putInt(energy_consumed);
        p.putShort(temperature);
        for (int v : voltages) p.putUnsignedShort(v);
        p.putShort(current_battery);
        p.putUnsignedByte(id);
        p.putUnsignedByte(battery_function);
        p.putUnsignedByte(type);
        p.putByte(battery_remaining);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        current_consumed = p.getInt();
        energy_consumed = p.getInt();
        temperature = p.getShort();
        for (int i = 0; i < voltages.length; i++) voltages[i] = p.getUnsignedShort();
        current_battery = p.getShort();
        id = p.getUnsignedByte();
        battery_function = p.getUnsignedByte();
        type = p.getUnsignedByte();
        battery_remaining = p.getByte();
    }
}
