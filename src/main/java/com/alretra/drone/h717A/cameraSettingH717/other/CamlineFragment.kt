/*
 * Lets the user choose one of three grid line modes, 0, 1 and 2, tied to the lineClose, grayLine
 * and grayLineAndag buttons. Each choice is stored in preferences under ALRETRA_717_GRID_LINE and
 * broadcast as a grid line drone event. That event carries false for mode 0 and true for the other
 * two modes. The chosen button is drawn with the pressed background and text colour. When the view
 * is created, the stored mode is applied again, so the event is sent again each time the screen
 * opens.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 网格线
 */
class CamlineFragment : Fragment(), View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_pic_setting_line_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        mView.findViewById<TextView>(R.id.grayLine).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.lineClose).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.grayLineAndag).setOnClickListener(this)
        // The default is 0 when nothing is stored. A value outside 0 to 2 matches no branch, so
        // nothing is stored, sent or highlighted.
        setStatus(PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0))
        return mView
    }

    override fun onClick(v: View) {
        // All three buttons are cleared first, so exactly one is left highlighted after setStatus.
        resetStatus()
        // Clicked views are matched against the buttons by identity.
        if (v == mView.findViewById<TextView>(R.id.lineClose)) {
            setStatus(0)
        } else if (v == mView.findViewById<TextView>(R.id.grayLine)) {
            setStatus(1)
        } else if (v == mView.findViewById<TextView>(R.id.grayLineAndag)) {
            setStatus(2)
        }
    }

    /**
     * Restores the normal background and white text on all three buttons; the app context supplies
     * the resources.
     */
    private fun resetStatus() {
        mView.findViewById<TextView>(R.id.lineClose).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.lineClose).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.findViewById<TextView>(R.id.grayLine).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.grayLine).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.findViewById<TextView>(R.id.grayLineAndag).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.grayLineAndag).setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Saves the mode, notifies listeners and highlights the button, in that order. The event is
     * only on or off, so modes 1 and 2 both send true.
     */
    private fun setStatus(type: Int) {
        when (type) {
            0 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 0)
                // Without a drone or events, the notification is skipped, but the mode is still
                // saved and highlighted.
                if (drone != null)
                    if (drone!!.events != null)
                        drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, false)
                mView.findViewById<TextView>(R.id.lineClose).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView.findViewById<TextView>(R.id.lineClose).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            1 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 1)
                if (drone != null)
                    if (drone!!.events != null)
                        drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)
                mView.findViewById<TextView>(R.id.grayLine).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView.findViewById<TextView>(R.id.grayLine).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            2 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 2)
                if (drone != null)
                    if (drone!!.events != null)
                        drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE, true)
                mView.findViewById<TextView>(R.id.grayLineAndag).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView.findViewById<TextView>(R.id.grayLineAndag).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
        }
    }
}
