/*
 * Receives the HT009 Bluetooth controller's broadcasts.
 */
package com.alretra.drone.BleDevice.ht009;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briverel.hubsanlib.commonutils.LogX;

public class BLEBroadcastReceiver extends BroadcastReceiver {
    /**
     * Only logs each broadcast's action; the intent's extras are not read and no other work
     * follows.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        LogX.e("BLEBroadcastReceiver " + intent.getAction());
    }
}
