/*
 * Watches the system USB state broadcast and, when a cable is attached, looks only at the first
 * attached USB accessory. That accessory must report model "android.hubsanaoa2" and serial
 * "99999999". If the app already holds permission for it, a reconnect is scheduled 5 seconds later
 * on the main thread; otherwise permission is requested and the inner mUsbReceiver handles the
 * reply with the same checks. The shared usbConRunnable reopens the USB client only while
 * ConnectStatus.mIsStoped is true, a flag getUsbPermission sets. On unplug it reports status 0,
 * closes the USB client and stores false under "ISUSB_CONNECT".
 */
package com.alretra.drone.usbmuxd.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class USBConnectBroadcastReceiver extends BroadcastReceiver {

    /**
     * Registered on the application context only by getUsbPermission, and detached by
     * unregisterReceiver, so it lives independently of the outer receiver's delivery.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogX.e("USB_TAG -> USBConnectBroadcastReceiver USB 权限广播");
            // Matches the custom action placed in the PendingIntent built in getUsbPermission, so
            // only permission replies reach the logic below.
            if ("com.android.usb.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    LogX.e("USB_TAG -> USBConnectBroadcastReceiver USB 收到请求权限广播");
                    UsbManager mUsbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
                    // The accessory extra may be absent, which is why both branches below handle a
                    // null accessory.
                    UsbAccessory usbAccessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                    // A missing grant extra defaults to false and takes the else branch.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbAccessory != null) {
                            LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessory = " + usbAccessory);
                            // The model check, hasPermission and the serial check must all pass
                            // before anything is scheduled; a failure at any step ends handling
                            // silently.
                            if (usbAccessory.getModel() != null && "android.hubsanaoa2".equals(usbAccessory.getModel())) {
                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Model:" + usbAccessory.getModel());
                                if (mUsbManager.hasPermission(usbAccessory)) {
                                    LogX.e("USB_TAG -> USBConnectBroadcastReceiver 用户允许USB权限 开始配对");
                                    if (usbAccessory.getSerial() != null && "99999999".equals(usbAccessory.getSerial())) {
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Serial:" + usbAccessory.getSerial());
                                        // Repeated posts collapse: the runnable clears the
                                        // handler's queue when it first runs, so two posts 1 s
                                        // apart give one reopen at 5 s after the first.
                                        usbConHandler.postDelayed(usbConRunnable, 5000);
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver 连接USB成功");
                                    }
                                }
                            }
                        }
                    } else {
                        // This branch still checks hasPermission, so a reconnect is scheduled only
                        // if the manager reports permission for the accessory anyway.
                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver 取消了USB权限");
                        if (usbAccessory != null) {
                            LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessory = " + usbAccessory);
                            if (usbAccessory.getModel() != null && "android.hubsanaoa2".equals(usbAccessory.getModel())) {
                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Model:" + usbAccessory.getModel());
                                if (mUsbManager.hasPermission(usbAccessory)) {
                                    LogX.e("USB_TAG -> USBConnectBroadcastReceiver 用户允许USB权限 开始配对");
                                    if (usbAccessory.getSerial() != null && "99999999".equals(usbAccessory.getSerial())) {
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Serial:" + usbAccessory.getSerial());
                                        usbConHandler.postDelayed(usbConRunnable, 5000);
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver 连接USB成功");
                                    }
                                }
                            }
                        } else {
                            // With no accessory in the reply, it falls back to the first entry of
                            // the attached-accessory list, just as the USB_STATE path does.
                            UsbAccessory[] accessories = mUsbManager.getAccessoryList();
                            if (accessories != null && accessories.length != 0) {
                                UsbAccessory usbAccessory1 = accessories[0];
                                if (usbAccessory1 != null) {
                                    LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories :" + usbAccessory1);
                                    if (usbAccessory1.getModel() != null && "android.hubsanaoa2".equals(usbAccessory1.getModel())) {
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Model:" + usbAccessory1.getModel());
                                        if (mUsbManager.hasPermission(usbAccessory1)) {
                                            LogX.e("USB_TAG -> USBConnectBroadcastReceiver 用户允许USB权限 开始配对");
                                            if (usbAccessory1.getSerial() != null && "99999999".equals(usbAccessory1.getSerial())) {
                                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Serial:" + usbAccessory1.getSerial());
                                                usbConHandler.postDelayed(usbConRunnable, 5000);
                                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver 连接USB成功");
                                            }
                                        }
                                    }
                                }

                            } else {
                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver alretra2 accessories list is null");
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Both fields are filled once in the constructor from the application singleton.
     */
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    /**
     * Tied to the main looper, so the runnable always runs on the main thread whichever thread
     * posted it.
     */
    private Handler usbConHandler = new Handler(Looper.getMainLooper());
    /**
     * Clears every pending callback on this handler first, so queued duplicate posts never run a
     * second time.
     */
    private Runnable usbConRunnable = () -> {
        usbConHandler.removeCallbacksAndMessages(null);
        LogX.e("USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 " + ConnectStatus.mIsStoped);
        // Set to true by getUsbPermission; while it is false, a scheduled run only logs and opens
        // nothing.
        if (ConnectStatus.mIsStoped) {
            ((AlretraDroneApplication) AlretraDroneApplication.getApplication()).mAlretraUSBClient.opneConnectedUSB(1);
        }
    };

    /**
     * Requires the application instance to exist already, since app and drone are read from it
     * here.
     */
    public USBConnectBroadcastReceiver() {
        app = (AlretraDroneApplication) AlretraDroneApplication.getInstance();
        drone = app.drone;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the USB_STATE action is handled; any other action falls through with no effect.
        switch (action) {
            case "android.hardware.usb.action.USB_STATE":
                try {
                    // The "connected" extra of USB_STATE; if it is absent, the event is treated as
                    // an unplug.
                    if (intent.getBooleanExtra("connected", false)) {
                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver alretra2 USB 插入");
                        UsbManager manager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
                        UsbAccessory[] accessories = manager.getAccessoryList();
                        // Only accessories[0] is examined; any further accessories are ignored.
                        if (accessories != null && accessories.length != 0) {
                            UsbAccessory usbAccessory = accessories[0];
                            if (usbAccessory != null) {
                                LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories :" + usbAccessory);
                                if (usbAccessory.getModel() != null && "android.hubsanaoa2".equals(usbAccessory.getModel())) {
                                    LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Model:" + usbAccessory.getModel());
                                    if (manager.hasPermission(usbAccessory)) {
                                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver 用户允许USB权限 开始配对");
                                        if (usbAccessory.getSerial() != null && "99999999".equals(usbAccessory.getSerial())) {
                                            LogX.e("USB_TAG -> USBConnectBroadcastReceiver accessories Serial:" + usbAccessory.getSerial());
                                            usbConHandler.postDelayed(usbConRunnable, 5000);
                                        }
                                    } else {
                                        // Without permission, a request is made and the reply goes
                                        // to mUsbReceiver, which then may schedule the reconnect.
                                        getUsbPermission(usbAccessory);
                                    }
                                }
                            }

                        } else {
                            LogX.e("USB_TAG -> USBConnectBroadcastReceiver alretra2 accessories list is null");
                        }

                        // Status 2 and the true preference are set on every plug-in event, whether
                        // or not the accessory matched or a reconnect was scheduled.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, 2);
                        PreferencesUtils.getInstance().putBoolean("ISUSB_CONNECT", true);
                    } else {
                        LogX.e("USB_TAG -> USBConnectBroadcastReceiver alretra2 USB 拔出");
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_USB_CONNECTED_STATUS, 0);
                        // Unplug reports status 0 before closing the USB client and clearing the
                        // preference.
                        app.getMAlretraUSBClient().closeUsbOnActivityStop();
                        PreferencesUtils.getInstance().putBoolean("ISUSB_CONNECT", false);
                    }

                } catch (Exception e) {
                    // Any exception in either branch shows this toast for 3000 ms; steps completed
                    // before the throw stay applied.
                    AlretraToast.getAlretraToast().showToastMessage(context, context.getString(R.string.h117p_usb_tips), 3000);
                }

                break;
        }
    }

    /**
     * Sets the reconnect gate, registers mUsbReceiver for the permission reply, then asks
     * UsbManager to show the permission prompt for the accessory.
     */
    private void getUsbPermission(UsbAccessory accessory) {
        // Set before the request so the runnable later scheduled by mUsbReceiver passes its
        // mIsStoped check and reopens the client.
        ConnectStatus.mIsStoped = true;
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // Request code 0 with FLAG_IMMUTABLE; the intent carries only the custom action, which
        // mUsbReceiver's filter matches.
        PendingIntent pIntent = PendingIntent.getBroadcast(app, 0, new Intent("com.android.usb.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
        IntentFilter filter = new IntentFilter("com.android.usb.USB_PERMISSION");
        // From API 33 an exported-state flag can be given; RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app, which include the PendingIntent above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(mUsbReceiver, filter);
        }
        // Registration comes first so the reply cannot arrive before a receiver is listening.
        usbManager.requestPermission(accessory, pIntent);
        LogX.e("USB_TAG -> USBConnectBroadcastReceiver alretra2 申请USB权限 mUsbReceiver " + mUsbReceiver);
    }

    /**
     * Android throws IllegalArgumentException if mUsbReceiver is not currently registered, so this
     * belongs after getUsbPermission has run.
     */
    public void unregisterReceiver() {
        app.unregisterReceiver(mUsbReceiver);
        LogX.e("USB_TAG -> USBConnectBroadcastReceiver unregisterReceiver mUsbReceiver");
    }
}
