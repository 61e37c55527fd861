/*
 * Binder interface of AlretraUSBServices (written in the shape aidl generates): asks the service
 * to open or close the USB link.
 */
package com.alretra.drone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteConnector extends IInterface {
    void openUSBAsync(int reset) throws RemoteException;

    void closeUSBAsync(int reset) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteConnector {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The service runs in the app's own process, so the binder is the connector itself. */
        public static IRemoteConnector asInterface(IBinder obj) {
            return (IRemoteConnector) obj;
        }
    }
}
