/*
 * Entry activity that either hands the USB link to the running app or launches the app. When
 * Utils.ALRETRA_AOA_APP_IS_START is 1, it sets ConnectStatus.mIsStoped and asks the application's
 * USB client to open the connection with argument 3. Otherwise it starts WelcomeActivity. Both
 * branches call finish at once, so this activity never stays on screen.
 */
package com.alretra.drone.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.usbmuxd.usb.ConnectStatus
import com.alretra.drone.utils.Utils

class Alretra2AoAActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            ConnectStatus.mIsStoped = true;
            LogX.e("USB_TAG ->----- Alretra2AoAActivity APP已打开 开始连接")
            (AlretraDroneApplication.getApplication() as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB(
                3);
            finish()
        } else {
            LogX.e("USB_TAG ->----- Alretra2AoAActivity APP未打开")
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogX.e("USB_TAG ----- Alretra2AoAActivity onDestroy")
    }
}
