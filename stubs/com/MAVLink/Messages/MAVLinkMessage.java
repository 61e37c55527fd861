/*
 * Stand-in for the MAVLink Java library's com.MAVLink.Messages.MAVLinkMessage (not served by
 * Maven Central): base of every message, with the sender ids and the v1 packing.
 */
package com.MAVLink.Messages;

import com.MAVLink.MAVLinkPacket;

public abstract class MAVLinkMessage {
    public int sysid;
    public int compid;
    public int msgid;

    public abstract MAVLinkPacket pack();

    public abstract void unpack(MAVLinkPayload payload);

    /** Packet with this message's ids and an empty payload of the message's length. */
    protected MAVLinkPacket newPacket(int length) {
        MAVLinkPacket packet = new MAVLinkPacket(length);
        packet.sysid = sysid;
        packet.compid = compid;
        packet.msgid = msgid;
        return packet;
    }
}
