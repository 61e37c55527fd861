/*
 * Binds to AlretraUSBServices and, once bound, uses the returned IRemoteConnector to open or close
 * the USB link asynchronously. The static flag ConnectStatus.mIsStoped is shared state that gates
 * both directions: opening acts only when it is true and clears it, while closing acts only when
 * it is false and sets it. startService must run first, because openUsb and closeUsb do nothing
 * until onServiceConnected has stored the connector.
 */
package com.alretra.drone.usbmuxd.usb;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.IRemoteConnector;

public class AlretraUSBClient {
    private Context mContext;
    private IRemoteConnector mRemoteConnector;
    /**
     * Holds the result of bindService, so stopBindService unbinds only after a successful bind; it
     * is cleared before unbinding so a repeated call does nothing.
     */
    public boolean misBind;
    public AlretraUSBClient(Context mContext) {
        this.mContext = mContext;
    }

    public void startService(){
        LogX.e("USB_TAG ->  AlretraUSBClient 启动startService");
        Intent intent=new Intent();
        intent.setClass(mContext,AlretraUSBServices.class);
        // BIND_AUTO_CREATE creates the service if needed; the connection callbacks arrive later,
        // not within this call.
        misBind = mContext.bindService(intent, mConnectionService, Context.BIND_AUTO_CREATE);
    }

    public void stopBindService(){
        LogX.e("USB_TAG ->   AlretraUSBClient stopBindService");
        if (mConnectionService!=null&&misBind){
            misBind = false;
            mContext.unbindService(mConnectionService);
        }
    }
    /**
     * Connection to remote service.
     */
    private ServiceConnection mConnectionService = new ServiceConnection() {
        /**
         * Keeps the remote connector and opens the USB link if it is stopped.
         *
         * @param name
         * @param service the binder returned by the service
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRemoteConnector = IRemoteConnector.Stub.asInterface(service);
            LogX.e("USB_TAG ->    onServiceConnected:" + mRemoteConnector);
            // The link is opened only if the shared flag marks it stopped, so binding while it is
            // marked open sends no request.
            openUsbOnActivityStart();
        }

        /**
         * Closes the USB link when the service goes away.
         *
         * @param name
         */
        public void onServiceDisconnected(ComponentName name) {
            LogX.e("USB_TAG ->   onDisconnectService");
            closeUsbOnActivityStop();
        }

    };

    /**
     * Asks the remote connector to open the USB link.
     *
     * @param reset  mode passed to the remote connector
     */
    public void openUsb(int reset){
        try {
            LogX.e("USB_TAG ->   mRemoteConnector:" + mRemoteConnector+"     ,reset:"+reset);
            // Before the service connects the request is dropped, not queued.
            if (mRemoteConnector == null)
                return;
            mRemoteConnector.openUSBAsync(reset);
        } catch (RemoteException e) {
            LogX.e("USB_TAG ->   e:"+e.getMessage());
            e.printStackTrace();
        }
    }

    public void opneConnectedUSB(int param){
        LogX.e("USB_TAG -> AlretraUSBClient 打开 mIsStoped="+ ConnectStatus.mIsStoped+" type:"+param);
        openUsbOnActivityStart();
    }
    public void openUsbOnActivityStart() {
        LogX.e("USB_TAG -> AlretraUSBClient openUsbOnActivityStart  " + ConnectStatus.mIsStoped);
        if (ConnectStatus.mIsStoped && mRemoteConnector != null) {
            // The flag is cleared only once the connector is available, so a request made before
            // the service connects is carried out by onServiceConnected.
            ConnectStatus.mIsStoped = false;
            LogX.e("USB_TAG -> AlretraUSBClient openUsbOnActivityStart");
            openUsb(1);
        }
    }

    public void closeUsbOnActivityStop() {
        LogX.e("USB_TAG -> AlretraUSBClient closeUsbOnActivityStop mIsStoped = " + ConnectStatus.mIsStoped);
        if (!ConnectStatus.mIsStoped) {
            ConnectStatus.mIsStoped = true;
            closeUsb();
        }
    }

    public void closeUsb(){
        try {
            LogX.e("USB_TAG -> AlretraUSBClient closeUsb");
            if (mRemoteConnector!=null){
                mRemoteConnector.closeUSBAsync(1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
