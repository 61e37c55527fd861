/*
 * Runs a GPS check for the aircraft from a settings page. A tap on start, with the aircraft
 * connected, posts checkRunnable on the main thread. The runnable repeats once a second,
 * refreshing the satellite line, until the aircraft reports a good signal or the count reaches the
 * timeout read from preferences. On success it stores the aircraft-minus-phone latitude and
 * longitude offsets in locationGPS and sets isTestGPS to true; on timeout it sets it to false.
 * seconds is the counter shared by startTest and the runnable.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * H501M 用户 GPS 测试：显示飞机卫星数和信号；开始测试后每秒检查一次，在设定的超时时间
 * （SETTING_OTHER_TEST_GPS_TIMEOUT_H501M，默认 15 秒）内飞机 GPS 信号良好即测试通过（locationGPS.testGPS），
 * 同时记下飞机与手机位置之差。
 */
class GPSTestFragment : SettingBaseFragment() {
    private var drone: AlretraDrone? = null
    private var statusText: TextView? = null
    private var resultText: TextView? = null
    private var startButton: Button? = null
    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0

    private val checkRunnable = object : Runnable {
        override fun run() {
            val drone = drone ?: return
            showGps()
            // The timeout is read on every tick, so a changed preference applies to a test that is
            // already running.
            val timeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
            if (drone.airGPS.isGpsSignalGood) {
                drone.locationGPS.differenceLat = drone.airGPS.airLat - drone.locationGPS.locationLat
                drone.locationGPS.differenceLon = drone.airGPS.airLon - drone.locationGPS.locationLon
                drone.locationGPS.isTestGPS = true
                finishTest(getString(R.string.gps_test_pass))
            } else if (++seconds >= timeout) {
                drone.locationGPS.isTestGPS = false
                finishTest(getString(R.string.gps_test_fail))
            } else {
                // Shows how many checks remain, for example 14 after the first miss with a timeout
                // of 15.
                resultText?.text = getString(R.string.gps_test_running, timeout - seconds)
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        drone = (activity?.application as? AlretraDroneApplication)?.drone
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        statusText = TextView(context).apply { id = R.id.gpsTestStatus }
        resultText = TextView(context).apply { id = R.id.gpsTestResult }
        startButton = Button(context).apply {
            id = R.id.gpsTestStart
            text = getString(R.string.gps_test_start)
            setOnClickListener { startTest() }
        }
        root.addView(statusText)
        root.addView(resultText)
        root.addView(startButton)
        showGps()
        return root
    }

    private fun startTest() {
        if (drone?.airConnectionStatus?.isAirConnection != true) {
            resultText?.text = getString(R.string.disconnected)
            return
        }
        seconds = 0
        startButton?.isEnabled = false
        // Clearing any pending run first keeps a second loop from starting beside the first.
        handler.removeCallbacks(checkRunnable)
        handler.post(checkRunnable)
    }

    private fun finishTest(result: String) {
        resultText?.text = result
        startButton?.isEnabled = true
    }

    private fun showGps() {
        val gps = drone?.airGPS ?: return
        statusText?.text = getString(R.string.check_gps_status, gps.gpsNumber, gps.gpsSignalStatus)
    }

    override fun onDestroyView() {
        // Drops the pending check so it does not update views or call getString after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
