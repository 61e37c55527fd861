/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_gps_raw_int: MAVLink common.xml message
 * GPS_RAW_INT (id 24, 30-byte v1 payload, CRC extra 24), fields in wire order; lat/lon in degE7, alt in mm.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_gps_raw_int extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_GPS_RAW_INT = 24;
    public static final int MAVLINK_MSG_LENGTH = 30;
    public static final int MAVLINK_CRC_EXTRA = 24;

    public long time_usec;
    public int lat;
    public int lon;
    public int alt;
    public int eph;
    public int epv;
    public int vel;
    public int cog;
    public short fix_type;
    public short satellites_visible;

    public msg_gps_raw_int() {
        msgid = MAVLINK_MSG_ID_GPS_RAW_INT;
    }

    public msg_gps_raw_int(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_GPS_RAW_INT;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putLong(time_usec);
        p.putInt(lat);
        p.putInt(lon);
        p.putInt(alt);
        p.putUnsignedShort(eph);
        p.putUnsignedShort(epv);
        p.putUnsignedShort(vel);
        p.putUnsignedShort(cog);
        p.putUnsignedByte(fix_type);
        p.putUnsignedByte(satellites_visible);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        time_usec = p.getLong();
        lat = p.getInt();
        lon = p.getInt();
        alt = p.getInt();
        eph = p.getUnsignedShort();
        epv = p.getUnsignedShort();
        vel = p.getUnsignedShort();
        cog = p.getUnsignedShort();
        fix_type = p.getUnsignedByte();
        satellites_visible = p.getUnsignedByte();
    }
}
