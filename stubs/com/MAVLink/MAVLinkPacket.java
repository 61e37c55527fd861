/*
 * Stand-in for the MAVLink Java library's com.MAVLink.MAVLinkPacket: one MAVLink v1 frame
 * (0xFE, len, seq, sysid, compid, msgid, payload, X.25 checksum seeded with the message's CRC extra).
 */
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;
import com.MAVLink.common.*;

public class MAVLinkPacket {
    public static final int MAVLINK_STX = 0xFE;
    public static final int HEADER_LEN = 6;

    public int len;
    public int seq;
    public int sysid;
    public int compid;
    public int msgid;
    public MAVLinkPayload payload;
    public int crc;

    public MAVLinkPacket(int payloadLength) {
        len = payloadLength;
        payload = new MAVLinkPayload(payloadLength);
    }

    /** CRC extra of each message the app uses (MAVLink common.xml). */
    public static int crcExtra(int msgid) {
        // Only these sixteen message ids have a CRC extra here; any other id gives -1, so this
        // stub's Parser drops such packets. The MAVLink library's packet knows the CRC extra of
        // every message in its dialect.
        switch (msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT: return msg_heartbeat.MAVLINK_CRC_EXTRA;
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS: return msg_sys_status.MAVLINK_CRC_EXTRA;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE: return msg_param_value.MAVLINK_CRC_EXTRA;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET: return msg_param_set.MAVLINK_CRC_EXTRA;
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA: return msg_safety_allowed_area.MAVLINK_CRC_EXTRA;
            case msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL: return msg_manual_control.MAVLINK_CRC_EXTRA;
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG: return msg_command_long.MAVLINK_CRC_EXTRA;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL: return msg_serial_control.MAVLINK_CRC_EXTRA;
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK: return msg_command_ack.MAVLINK_CRC_EXTRA;
            case msg_safety_set_allowed_area.MAVLINK_MSG_ID_SAFETY_SET_ALLOWED_AREA: return msg_safety_set_allowed_area.MAVLINK_CRC_EXTRA;
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET: return msg_set_actuator_control_target.MAVLINK_CRC_EXTRA;
            case msg_global_position_int.MAVLINK_MSG_ID_GLOBAL_POSITION_INT: return msg_global_position_int.MAVLINK_CRC_EXTRA;
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT: return msg_gps_raw_int.MAVLINK_CRC_EXTRA;
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE: return msg_attitude.MAVLINK_CRC_EXTRA;
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS: return msg_battery_status.MAVLINK_CRC_EXTRA;
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW: return msg_servo_output_raw.MAVLINK_CRC_EXTRA;
            default: return -1;
        }
    }

    public static int crcAccumulate(int b, int crc) {
        int tmp = (b ^ crc) & 0xFF;
        tmp = (tmp ^ (tmp << 4)) & 0xFF;
        return ((crc >> 8) ^ (tmp << 8) ^ (tmp << 3) ^ (tmp >> 4)) & 0xFFFF;
    }

    /** Checksum over len..payload, then the CRC extra. */
    public int generateCRC() {
        int c = 0xFFFF;
        c = crcAccumulate(len, c);
        c = crcAccumulate(seq, c);
        c = crcAccumulate(sysid, c);
        c = crcAccumulate(compid, c);
        c = crcAccumulate(msgid, c);
        for (int i = 0; i < len; i++) {
            c = crcAccumulate(payload.payload.get(i), c);
        }
        crc = crcAccumulate(crcExtra(msgid), c);
        return crc;
    }

    public byte[] encodePacket() {
        byte[] buffer = new byte[HEADER_LEN + len + 2];
        buffer[0] = (byte) MAVLINK_STX;
        buffer[1] = (byte) len;
        buffer[2] = (byte) seq;
        buffer[3] = (byte) sysid;
        buffer[4] = (byte) compid;
        buffer[5] = (byte) msgid;
        for (int i = 0; i < len; i++) {
            buffer[HEADER_LEN + i] = payload.payload.get(i);
        }
        generateCRC();
        buffer[HEADER_LEN + len] = (byte) crc;
        buffer[HEADER_LEN + len + 1] = (byte) (crc >> 8);
        return buffer;
    }

    /** The message this packet carries, or null for a message id the app doesn't use. */
    public MAVLinkMessage unpack() {
        // Only these sixteen message classes are built here, and any other id gives null. The
        // MAVLink library's packet builds every message of its dialect.
        switch (msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT: return new msg_heartbeat(this);
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS: return new msg_sys_status(this);
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE: return new msg_param_value(this);
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET: return new msg_param_set(this);
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA: return new msg_safety_allowed_area(this);
            case msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL: return new msg_manual_control(this);
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG: return new msg_command_long(this);
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL: return new msg_serial_control(this);
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK: return new msg_command_ack(this);
            case msg_safety_set_allowed_area.MAVLINK_MSG_ID_SAFETY_SET_ALLOWED_AREA: return new msg_safety_set_allowed_area(this);
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET: return new msg_set_actuator_control_target(this);
            case msg_global_position_int.MAVLINK_MSG_ID_GLOBAL_POSITION_INT: return new msg_global_position_int(this);
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT: return new msg_gps_raw_int(this);
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE: return new msg_attitude(this);
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS: return new msg_battery_status(this);
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW: return new msg_servo_output_raw(this);
            default: return null;
        }
    }
}
