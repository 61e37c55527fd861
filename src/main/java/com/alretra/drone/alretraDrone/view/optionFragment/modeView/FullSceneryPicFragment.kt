/*
 * Shows a picker for panorama photo modes. onCreateView inflates the layout and takes the drone
 * from the application object, then mInit attaches click handlers to four text entries. Each tap
 * only passes the matching CameraParamenter.FullSceneryType code to the listener registered
 * through setClicklistener; the fragment starts no capture itself.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter

class FullSceneryPicFragment : Fragment() {

    /**
     * Nullable, so taps that happen before setClicklistener is called are dropped by the safe
     * call.
     */
    private var listener: OnCommonClickListenerInterface? = null

    var mView: View? = null

    internal var drone: AlretraDrone? = null

    internal var dialogWindow: Window? = null

    /**
     * Can be called before or after the view exists, because each click lambda reads this field
     * when tapped rather than capturing it.
     */
    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.full_scenery_dialog, container, false)
        // The cast throws ClassCastException if the running application is not a
        // AlretraDroneApplication.
        var app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        // Must come after mView is assigned, since every lookup in mInit goes through mView.
        mInit()

        return mView
    }

    private fun mInit() {
        // If an id is not found in the layout, findViewById returns null and that mode gets no
        // handler.
        mView?.findViewById<TextView>(R.id.sBallMode)?.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.Panorama_Sphere.type)
        }

        mView?.findViewById<TextView>(R.id.s180Mode)?.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.Panorama_180.type)
        }

        mView?.findViewById<TextView>(R.id.sVerticalMode)?.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.Panorama_verticalgrip.type)
        }
        mView?.findViewById<TextView>(R.id.sWide)?.setOnClickListener {
            listener?.startFullSceneryPicMode(CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type)
        }

    }

    interface OnCommonClickListenerInterface {
        fun startFullSceneryPicMode(type:Int)
    }
}
