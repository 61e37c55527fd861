/*
 * Turns raw status numbers into on-screen indicators for a recording view. Two signal helpers map
 * a level from 0 to 5 onto one of five drawables, one for the joystick link image and one for the
 * video link image. The battery helper maps a percentage onto a battery drawable, a text color and
 * an "N%" label. Every call looks up its views by id with findViewById, so the layout holding
 * those ids must already be the content view or the lookups fail. The helpers keep no state of
 * their own and read only app, for color resources.
 */
package com.elnotix.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.activities.home.CommActivity

/**
 * The activity registers itself for map readiness, location updates, sharing and click or
 * long-click events, so it can be passed directly wherever those listener types are expected.
 */
class FormatRecordShowActivity : CommActivity(), OnMapReadyCallback,
                                 LocationSource.OnLocationChangedListener, LocationSource,
                                 LocationListener, FileRecordShareFragment.OnShareTool,
                                 View.OnClickListener, View.OnLongClickListener
{
  // Held as a nullable reference but read with !! in setBatteryImg, so it has to be assigned
  // before any battery update, or that call throws NullPointerException.
  private var app: AlretraDroneApplication? = null

  private fun set117WifiSignalImg(level: Int)
  {
    // Levels 1 to 5 map onto drawables whose number runs the other way: level 1 shows signal_04,
    // level 3 shows signal_02, and levels 4 and 5 share signal_01. Level 0 shows the not-in-use
    // icon, and any other value leaves the image untouched.
    when (level) {
      0   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use)
      }
      1   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04)
      }
      2   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03)
      }
      3   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02)
      }
      4, 5 -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordJoystickWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01)
      }
    }
  }

  private fun set117VideoWifiSignalImg(level: Int)
  {
    // Same level-to-drawable table as the joystick indicator, applied to the video link image, so
    // a change to one mapping normally needs the same change here.
    when (level) {
      0   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.icon_remote_control_signal_not_use)
      }
      1   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_04)
      }
      2   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_03)
      }
      3   -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_02)
      }
      4, 5 -> {
        val wifi = findViewById<ImageView>(com.alretra.drone.R.id.recordHDWifi)
        wifi.setImageResource(com.alretra.drone.R.drawable.h501m_signal_01)
      }
    }
  }

  private fun setBatteryImg(battery: Int)
  {
    // Both colors are resolved from the application context on every call. Gray is used for 41 and
    // up, and red for 40 and below.
    val gray = ContextCompat.getColor(app!!,
                                      com.alretra.drone.R.color.record_battery_color)
    val red = ContextCompat.getColor(app!!,
                                     com.alretra.drone.R.color.red)
    // Ranges are closed and contiguous from 0 to 100. A value such as 101 or -1 matches no branch,
    // so the text, color and image keep whatever an earlier call set. For example, 41 gives the 60
    // image in gray, while 40 gives the 40 image in red.
    when (battery) {
      in 81..100 -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_100
        )
      }
      in 61..80  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_80)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 41..60  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(gray)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_60
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 21..40  -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_40
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      in 1..20   -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_20)
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
      // Zero still shows the 10 drawable rather than an empty one, with the label "0%" in red.
      0          -> {
        val bat = findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue)
        bat.setTextColor(red)
        findViewById<ImageView>(com.alretra.drone.R.id.recordBatteryImage).setImageResource(
            com.alretra.drone.R.drawable.alretra_battery_10
        )
        findViewById<TextView>(com.alretra.drone.R.id.recordBatteryValue).text =
            "$battery%"
      }
    }
  }
}
