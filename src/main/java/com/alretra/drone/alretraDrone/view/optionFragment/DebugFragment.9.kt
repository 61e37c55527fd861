/*
 * A debug fragment that shows the drone's current air mode and the USB FPV bit rate, refreshed by
 * a main-looper handler that redraws two text views and re-posts itself every four seconds while
 * its fragment reference is still set.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.MAVLink.common.msg_manual_control
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.lang.ref.WeakReference

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Read on each refresh; while it is null, the air mode label shows the text null.
     */
    var drone: AlretraDrone? = null

    /**
     * Root view searched by the handler; while it is null, both labels are skipped but the refresh
     * is still re-posted.
     */
    internal var view: View? = null

    fun set4GSendRocker(manual_control: msg_manual_control) {
    }

    // Refreshes the air mode and FPV rate labels, then schedules itself again after 4 seconds.
    inner class MyHandler(activity: Fragment) :
        Handler(Looper.getMainLooper()) {
        /**
         * Once this reference is cleared, messages are ignored and no further refresh is
         * scheduled, so the loop ends.
         */
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    2 -> {
                        view?.findViewById<AppCompatTextView>(R.id.airCurrentMode)?.let {
                            it.text = "飞机当前状态：${drone?.airMode?.getAirCurrentMode()}"
                        }
                        view?.findViewById<AppCompatTextView>(R.id.fpvRateInfo)?.let {
                            it.text = "USB图传码率\n${H517Constant.fpvRate}"
                        }
                        // The refresh is re-posted only here, so each message with what 2 drives
                        // one loop at 4000 ms intervals, and sending another starts a second
                        // parallel loop.
                        mMyHandler?.sendEmptyMessageDelayed(2, 4000)
                    }
                }
            }
        }
    }
}
