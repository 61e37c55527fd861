/*
 * Shared state of the USB link: true while it is closed.
 */
package com.alretra.drone.usbmuxd.usb;

public class ConnectStatus {
    public static boolean mIsStoped = true;
}
