/*
 * Shared switches of the USB link.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils;

public class USBConstant {
    /** 是否统计图传码率 */
    public static boolean openFpvCalculation = false;
}
