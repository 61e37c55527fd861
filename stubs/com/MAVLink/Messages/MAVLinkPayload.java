/*
 * Stand-in for the MAVLink Java library's com.MAVLink.Messages.MAVLinkPayload: the message body,
 * little-endian, written and read in MAVLink's field order.
 */
package com.MAVLink.Messages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MAVLinkPayload {
    public final ByteBuffer payload;

    public MAVLinkPayload(int length) {
        payload = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void resetIndex() {
        payload.position(0);
    }

    public byte getByte() {
        return payload.get();
    }

    public short getUnsignedByte() {
        return (short) (payload.get() & 0xFF);
    }

    public short getShort() {
        return payload.getShort();
    }

    public int getUnsignedShort() {
        return payload.getShort() & 0xFFFF;
    }

    public int getInt() {
        return payload.getInt();
    }

    public long getUnsignedInt() {
        return payload.getInt() & 0xFFFFFFFFL;
    }

    public long getLong() {
        return payload.getLong();
    }

    public float getFloat() {
        return payload.getFloat();
    }

    public void putByte(byte v) {
        payload.put(v);
    }

    public void putUnsignedByte(short v) {
        payload.put((byte) v);
    }

    public void putShort(short v) {
        payload.putShort(v);
    }

    public void putUnsignedShort(int v) {
        payload.putShort((short) v);
    }

    public void putInt(int v) {
        payload.putInt(v);
    }

    public void putUnsignedInt(long v) {
        payload.putInt((int) v);
    }

    public void putLong(long v) {
        payload.putLong(v);
    }

    public void putFloat(float v) {
        payload.putFloat(v);
    }
}
