/*
 * Stand-in for the MAVLink Java library's com.MAVLink.Parser: reads a byte stream one byte at a
 * time and returns each complete MAVLink v1 packet whose checksum matches.
 */
package com.MAVLink;

public class Parser {
    private MAVLinkPacket m;
    private byte[] header = new byte[MAVLinkPacket.HEADER_LEN];
    private int index = -1;
    private int crcLow;

    /** @param c one byte of the stream (0..255) */
    public MAVLinkPacket mavlink_parse_char(int c) {
        c &= 0xFF;
        if (index < 0) {
            if (c == MAVLinkPacket.MAVLINK_STX) index = 1;
            return null;
        }
        if (index < MAVLinkPacket.HEADER_LEN) {
            header[index++] = (byte) c;
            if (index == MAVLinkPacket.HEADER_LEN) {
                m = new MAVLinkPacket(header[1] & 0xFF);
                m.seq = header[2] & 0xFF;
                m.sysid = header[3] & 0xFF;
                m.compid = header[4] & 0xFF;
                m.msgid = header[5] & 0xFF;
            }
            return null;
        }
        int body = index - MAVLinkPacket.HEADER_LEN;
        index++;
        if (body < m.len) {
            m.payload.payload.put(body, (byte) c);
            return null;
        }
        if (body == m.len) {
            crcLow = c;
            return null;
        }
        index = -1;
        if (MAVLinkPacket.crcExtra(m.msgid) < 0 || m.generateCRC() != (crcLow | (c << 8))) {
            return null;
        }
        return m;
    }
}
