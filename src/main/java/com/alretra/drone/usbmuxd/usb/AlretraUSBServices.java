/*
 * Service that owns the USB link; AlretraUSBClient binds it and asks it to open or close the link.
 * Opening starts the app's drone link (MAVLinkClient), closing stops it.
 */
package com.alretra.drone.usbmuxd.usb;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.application.AlretraHandleMessageApp;
import com.alretra.drone.IRemoteConnector;

public class AlretraUSBServices extends Service {
    public boolean isOpen;

    private final IRemoteConnector.Stub mBinder = new IRemoteConnector.Stub() {
        @Override
        public void openUSBAsync(int reset) {
            LogX.e("USB_TAG -> AlretraUSBServices openUSBAsync " + reset);
            isOpen = true;
            AlretraHandleMessageApp.mAVClient.startService();
        }

        @Override
        public void closeUSBAsync(int reset) {
            LogX.e("USB_TAG -> AlretraUSBServices closeUSBAsync " + reset);
            isOpen = false;
            AlretraHandleMessageApp.mAVClient.stopBindService();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
