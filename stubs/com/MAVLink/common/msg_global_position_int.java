/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_global_position_int: MAVLink common.xml message
 * GLOBAL_POSITION_INT (id 33, 28-byte v1 payload, CRC extra 104), fields in wire order; lat/lon in degE7, alt/relative_alt in mm, vx/vy/vz in cm/s, hdg in cdeg.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_global_position_int extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_GLOBAL_POSITION_INT = 33;
    public static final int MAVLINK_MSG_LENGTH = 28;
    public static final int MAVLINK_CRC_EXTRA = 104;

    public long time_boot_ms;
    public int lat;
    public int lon;
    public int alt;
    public int relative_alt;
    public short vx;
    public short vy;
    public short vz;
    public int hdg;

    public msg_global_position_int() {
        msgid = MAVLINK_MSG_ID_GLOBAL_POSITION_INT;
    }

    public msg_global_position_int(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_GLOBAL_POSITION_INT;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(time_boot_ms);
        p.putInt(lat);
        p.putInt(lon);
        p.putInt(alt);
        p.putInt(relative_alt);
        p.putShort(vx);
        p.putShort(vy);
        p.putShort(vz);
        p.putUnsignedShort(hdg);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        time_boot_ms = p.getUnsignedInt();
        lat = p.getInt();
        lon = p.getInt();
        alt = p.getInt();
        relative_alt = p.getInt();
        vx = p.getShort();
        vy = p.getShort();
        vz = p.getShort();
        hdg = p.getUnsignedShort();
    }
}
