/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_sys_status: MAVLink common.xml message
 * SYS_STATUS (id 1, 31-byte v1 payload, CRC extra 124), fields in wire order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_sys_status extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SYS_STATUS = 1;
    public static final int MAVLINK_MSG_LENGTH = 31;
    public static final int MAVLINK_CRC_EXTRA = 124;

    public long onboard_control_sensors_present;
    public long onboard_control_sensors_enabled;
    public long onboard_control_sensors_health;
    public int load;
    public int voltage_battery;
    public short current_battery;
    public int drop_rate_comm;
    public int errors_comm;
    public int errors_count1;
    public int errors_count2;
    public int errors_count3;
    public int errors_count4;
    public byte battery_remaining;

    public msg_sys_status() {
        msgid = MAVLINK_MSG_ID_SYS_STATUS;
    }

    public msg_sys_status(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_SYS_STATUS;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(onboard_control_sensors_present);
        p.putUnsignedInt(onboard_control_sensors_enabled);
        p.putUnsignedInt(onboard_control_sensors_health);
        p.putUnsignedShort(load);
        p.putUnsignedShort(voltage_battery);
        p.putShort(current_battery);
        p.putUnsignedShort(drop_rate_comm);
        p.putUnsignedShort(errors_comm);
        p.putUnsignedShort(errors_count1);
        p.putUnsignedShort(errors_count2);
        p.putUnsignedShort(errors_count3);
        p.putUnsignedShort(errors_count4);
        p.putByte(battery_remaining);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        onboard_control_sensors_present = p.getUnsignedInt();
        onboard_control_sensors_enabled = p.getUnsignedInt();
        onboard_control_sensors_health = p.getUnsignedInt();
        load = p.getUnsignedShort();
        voltage_battery = p.getUnsignedShort();
        current_battery = p.getShort();
        drop_rate_comm = p.getUnsignedShort();
        errors_comm = p.getUnsignedShort();
        errors_count1 = p.getUnsignedShort();
        errors_count2 = p.getUnsignedShort();
        errors_count3 = p.getUnsignedShort();
        errors_count4 = p.getUnsignedShort();
        battery_remaining = p.getByte();
    }
}
