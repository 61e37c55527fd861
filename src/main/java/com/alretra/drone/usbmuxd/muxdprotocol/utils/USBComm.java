/*
 * Broadcast actions of the USB link.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils;

public class USBComm {
    /**
     * Each action shares the com.alretra.drone.usb. prefix. A broadcast reaches a receiver only
     * when both sides use the identical string, so change a value on both ends together.
     */
    public static final String ACTION_USB_CONNECTED = "com.alretra.drone.usb.ACTION_USB_CONNECTED";
    public static final String ACTION_USB_DISCONNECTED = "com.alretra.drone.usb.ACTION_USB_DISCONNECTED";
    public static final String ACTION_USB_FAILED = "com.alretra.drone.usb.ACTION_USB_FAILED";
    public static final String ACTION_USB_DATA = "com.alretra.drone.usb.ACTION_USB_DATA";
    public static final String ACTION_USB_IS_RECEIVER_VIDEO_DATA = "com.alretra.drone.usb.ACTION_USB_IS_RECEIVER_VIDEO_DATA";
}
