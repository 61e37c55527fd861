/*
 * Turns USB broadcast actions into drone events. Its owner registers mUSBUpdateReceiver with the
 * filter from mUSBIntentFilter(). A connected action reports ALRETRA_USB_CONNECTED_STATUS with 1
 * and a failed action reports it with -1. Disconnected, data and video-data actions raise no
 * event. The application and drone are resolved once, when the object is built, so the application
 * must already exist at that point.
 */
package com.alretra.drone.usbmuxd.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class USBBroadcastReceiver {

    /**
     * The cast assumes the running application is a AlretraDroneApplication.
     */
    private var app: AlretraDroneApplication =
        (AlretraDroneApplication.getApplication() as AlretraDroneApplication)
    private var drone: AlretraDrone = app.drone

    var mUSBUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (USBComm.ACTION_USB_CONNECTED == action) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS,
                    1
                )
            } else if (USBComm.ACTION_USB_DISCONNECTED == action) {
            } else if (USBComm.ACTION_USB_FAILED == action) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS,
                    -1
                )
            } else if (USBComm.ACTION_USB_DATA == action) {
            } else if (USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA == action) {
                // Reads the int extra stored under a key equal to the action string, or 0 if it is
                // absent.
                val currentStatus =
                    intent.getIntExtra(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA, 0)
            }
        }

    }

    /**
     * Builds a new filter on each call. An action left out here never reaches onReceive.
     */
    fun mUSBIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(USBComm.ACTION_USB_CONNECTED)
        intentFilter.addAction(USBComm.ACTION_USB_DISCONNECTED)
        intentFilter.addAction(USBComm.ACTION_USB_FAILED)
        intentFilter.addAction(USBComm.ACTION_USB_DATA)
        intentFilter.addAction(USBComm.ACTION_USB_IS_RECEIVER_VIDEO_DATA)

        return intentFilter
    }

}
