/*
 * Stand-in for the MAVLink Java library's com.MAVLink.common.msg_param_value: MAVLink common.xml message
 * PARAM_VALUE (id 22, 25-byte v1 payload, CRC extra 220), fields in wire order.
 * The app's drone firmware carries a text value (serial numbers, file names) in the 16-byte
 * char field that common.xml calls param_id, so the field is named param_value2 here.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_param_value extends MAVLinkMessage {
    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    public static final int MAVLINK_MSG_LENGTH = 25;
    public static final int MAVLINK_CRC_EXTRA = 220;

    public float param_value;
    public int param_count;
    public int param_index;
    public byte[] param_value2 = new byte[16];
    public short param_type;

    public msg_param_value() {
        msgid = MAVLINK_MSG_ID_PARAM_VALUE;
    }

    public msg_param_value(MAVLinkPacket mavLinkPacket) {
        msgid = MAVLINK_MSG_ID_PARAM_VALUE;
        sysid = mavLinkPacket.sysid;
        compid = mavLinkPacket.compid;
        unpack(mavLinkPacket.payload);
    }

    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = newPacket(MAVLINK_MSG_LENGTH);
        MAVLinkPayload p = packet.payload;
        p.putFloat(param_value);
        p.putUnsignedShort(param_count);
        p.putUnsignedShort(param_index);
        for (int i = 0; i < param_value2.length; i++) p.putByte(param_value2[i]);
        p.putUnsignedByte(param_type);
        return packet;
    }

    @Override
    public void unpack(MAVLinkPayload p) {
        p.resetIndex();
        param_value = p.getFloat();
        param_count = p.getUnsignedShort();
        param_index = p.getUnsignedShort();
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
