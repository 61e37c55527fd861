/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_param_set: MAVLink common.xml message
 * PARAM_SET (id 23, 23-byte v1 payload, CRC extra 168), fields in wire order.
 * The app's drone firmware carries a text value (serial numbers, file names) in the 16-byte
 * char field that common.xml calls param_id, so the field is named param_value2 here.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_param_set extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_SET = 23;
    public static final int MAVLINK_MSG_LENGTH = 23;
    public static final int MAVLINK_CRC_EXTRA = 168;

    public float param_value;
    public short target_system;
    public short target_component;
    public byte[] param_value2 = new byte[16];
    public short param_type;

    public msg_param_set() {
        msgid = MAVLINK_MSG_ID_PARAM_SET;
    }

    public msg_param_set(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_SET;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putFloat(param_value);
        p.putUnsignedByte(target_system);
        p.putUnsignedByte(target_component);
        for (int i = 0; i < param_value2.length; i++) p.putByte(param_value2[i]);
        p.putUnsignedByte(param_type);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        param_value = p.getFloat();
        target_system = p.getUnsignedByte();
        target_component = p.getUnsignedByte();
        for (int i = 0; i < param_value2.length; i++) param_value2[i] = p.getByte();
        param_type = p.getUnsignedByte();
    }

    public void setParam_Value2(String value) {
        for (int i = 0; i < param_value2.length; i++) {
            param_value2[i] = i < value.length() ? (byte) value.charAt(i) : 0;
        }
    }

    public String getParam_Value2() {
        StringBuilder result = new StringBuilder();
        for (byte b : param_value2) {
            if (b == 0) break;
            result.append((char) b);
        }
        return result.toString();
    }
}
