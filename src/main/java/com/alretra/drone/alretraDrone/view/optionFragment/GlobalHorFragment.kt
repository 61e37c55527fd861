/*
 * Shows a panel for global horizontal calibration, with buttons that send calibration value 1 or 2
 * to the drone, a close button, and a text view for the drone's ytHorizontalStatus. onCreateView
 * inflates the layout, registers the fragment for drone events and then wires the views. onDestroy
 * removes that registration. The status text is set once when the views are wired and is refreshed
 * on each ALRETRA_AIR_SOFT_VERSION event.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class GlobalHorFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Stays null until setClicklistener is called, and while it is null a tap on closeGb does
     * nothing.
     */
    private var listener: GlobalHorFragmentInterface? = null
    private lateinit var app: AlretraDroneApplication
    internal var view: View? = null

    interface GlobalHorFragmentInterface {
        fun lmClose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.global_hor, container, false)
        // Must be assigned before initView, because the click handlers and the status text read
        // app.drone.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // Removed only in onDestroy, so events can arrive while the view is gone, which is why
        // onDroneEvent goes through view?.
        app.drone?.events?.addDroneListener(this)
        initView()
        return view
    }

    fun initView() {

        // Swallows clicks so they don't reach the views underneath
        view?.findViewById<RelativeLayout?>(R.id.globalCalibLay)?.apply {
            setOnClickListener {}
        }

        view?.findViewById<ImageView?>(R.id.globalDes)?.apply {
            setOnClickListener {
                app.drone?.sendMsgAPIH517A?.sendGlobalHorizontalCalibration(1)
            }
        }

        view?.findViewById<ImageView?>(R.id.globalAdd)?.apply {
            setOnClickListener {
                app.drone?.sendMsgAPIH517A?.sendGlobalHorizontalCalibration(2)
            }
        }


        view?.findViewById<ImageView?>(R.id.closeGb)?.apply {
            setOnClickListener {
                listener?.lmClose()
            }
        }


        view?.findViewById<TextView?>(R.id.videoBitValue)?.apply {
            // If drone is null, the safe call yields null and toString() shows the text "null".
            text = app.drone?.airBaseParameters?.ytHorizontalStatus.toString()
        }
    }

    fun setClicklistener(clickListenerInterface: GlobalHorFragmentInterface) {
        this.listener = clickListenerInterface
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObjece: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                view?.findViewById<TextView?>(R.id.videoBitValue)?.apply {
                    // Reads the drone passed with the event rather than app.drone.
                    text = drone.airBaseParameters.ytHorizontalStatus.toString()
                }
            }
            else -> {}
        }
    }


    override fun onDestroy() {
        app.drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
