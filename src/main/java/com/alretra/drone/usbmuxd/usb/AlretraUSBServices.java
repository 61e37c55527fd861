/*
 * Service that owns the USB link; AlretraUSBClient binds it and asks it to open or close the link.
 * The transport behind it (USB accessory or the loopback link) reports through USBComm broadcasts.
 */
package com.alretra.drone.usbmuxd.usb;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.IRemoteConnector;

public class AlretraUSBServices extends Service {
    public boolean isOpen;

    private final IRemoteConnector.Stub mBinder = new IRemoteConnector.Stub() {
        @Override
        public void openUSBAsync(int reset) {
            LogX.e("USB_TAG -> AlretraUSBServices openUSBAsync " + reset);
            isOpen = true;
        }

        @Override
        public void closeUSBAsync(int reset) {
            LogX.e("USB_TAG -> AlretraUSBServices closeUSBAsync " + reset);
            isOpen = false;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
