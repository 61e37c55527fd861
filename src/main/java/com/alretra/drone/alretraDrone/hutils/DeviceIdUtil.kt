/*
 * Returns an id string for this device: the system ANDROID_ID when it can be read, otherwise a
 * random 32-character hex UUID made once and kept in preferences under DEVICE_UUID, so later calls
 * return that same value.
 */
package com.alretra.drone.alretraDrone.hutils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.alretra.drone.utils.preference.PreferencesUtils
import java.util.UUID

/**
 * 设备标识：ANDROID_ID，取不到时用首次生成并保存的 UUID
 */
object DeviceIdUtil {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        // A null context skips the ANDROID_ID lookup.
        val androidId = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        if (!androidId.isNullOrEmpty()) return androidId
        var id = PreferencesUtils.getInstance().getString("DEVICE_UUID", "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            PreferencesUtils.getInstance().putString("DEVICE_UUID", id)
        }
        return id
    }
}
