/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_servo_output_raw: MAVLink common.xml message
 * SERVO_OUTPUT_RAW (id 36, 21-byte v1 payload, CRC extra 222), fields in wire order; outputs in us.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_servo_output_raw extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_SERVO_OUTPUT_RAW = 36;
    public static final int MAVLINK_MSG_LENGTH = 21;
    public static final int MAVLINK_CRC_EXTRA = 222;

    public long time_usec;
    public int servo1_raw, servo2_raw, servo3_raw, servo4_raw, servo5_raw, servo6_raw, servo7_raw, servo8_raw;
    public short port;

    public msg_servo_output_raw() {
        msgid = MAVLINK_MSG_ID_SERVO_OUTPUT_RAW;
    }

    public msg_servo_output_raw(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_SERVO_OUTPUT_RAW;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putUnsignedInt(time_usec);
        for (int v : new int[]{servo1_raw, servo2_raw, servo3_raw, servo4_raw, servo5_raw, servo6_raw, servo7_raw, servo8_raw}) p.putUnsignedShort(v);
        p.putUnsignedByte(port);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        time_usec = p.getUnsignedInt();
        servo1_raw = p.getUnsignedShort();
        servo2_raw = p.getUnsignedShort();
        servo3_raw = p.getUnsignedShort();
        servo4_raw = p.getUnsignedShort();
        servo5_raw = p.getUnsignedShort();
        servo6_raw = p.getUnsignedShort();
        servo7_raw = p.getUnsignedShort();
        servo8_raw = p.getUnsignedShort();
        port = p.getUnsignedByte();
    }
}
