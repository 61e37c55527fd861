/*
 * Activity that builds its layout in code: a text with the aircraft's satellite count and signal
 * status, and an OK button that finishes the page. The text is filled once in onCreate. While the
 * page is registered as a drone listener, from onCreate until onDestroy, every drone event
 * refreshes it.
 */
package com.alretra.drone.dialogs

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * GPS 检测窗口：显示飞机回传的卫星数和信号状态，随飞机消息刷新。
 */
class CheckGPSDialog : AppCompatActivity(), AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    private lateinit var gpsText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drone = (application as AlretraDroneApplication).drone
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        gpsText = TextView(this).apply { id = R.id.checkGpsText }
        root.addView(gpsText)
        root.addView(Button(this).apply {
            text = getString(R.string.ok)
            setOnClickListener { finish() }
        })
        setContentView(root)
        showGps()
        // Registered only after gpsText exists and is filled, so an early event never reaches the
        // uninitialised lateinit view.
        drone?.events?.addDroneListener(this)
    }

    private fun showGps() {
        // Without a drone or GPS data the text stays as it was.
        val gps = drone?.airGPS ?: return
        gpsText.text = getString(R.string.check_gps_status, gps.gpsNumber, gps.gpsSignalStatus)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        runOnUiThread { showGps() }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
