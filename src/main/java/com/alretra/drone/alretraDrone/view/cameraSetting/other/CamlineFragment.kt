/*
 * A camera-settings panel that offers three grid-line options: lineClose (0), grayLine (1) and
 * grayLineAndag (2). The chosen option is stored as an int under a preference key and read back
 * whenever the view is created. It is also sent to the drone's event bus as a boolean: false for
 * 0, true for 1 or 2. A click goes through onClick, which clears the styling of all three buttons
 * and then calls setStatus to save, notify and highlight exactly one. setStatus depends on mView
 * and app, so it can only run once onCreateView has inflated the layout.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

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

class CamlineFragment : Fragment(), View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    internal lateinit var mView: View
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.cam_pic_setting_line_fragment, container, false)
        // app is forced non-null here, and every later app!! in resetStatus and setStatus relies
        // on this assignment having happened.
        app = (AlretraDroneApplication.getApplication() as AlretraDroneApplication?)!!
        drone = app?.drone
        val grayLine = mView.findViewById<TextView>(R.id.grayLine)
        grayLine.setOnClickListener(this)
        val lineClose = mView.findViewById<TextView>(R.id.lineClose)
        lineClose.setOnClickListener(this)
        val grayLineAndag = mView.findViewById<TextView>(R.id.grayLineAndag)
        grayLineAndag.setOnClickListener(this)
        // Restores the saved choice, defaulting to 0 (grid off) when nothing is stored, and
        // re-saves and re-sends it to the drone on every view creation.
        setStatus(
            PreferencesUtils.getInstance().getInt(
                Constants.ALRETRA_717_GRID_LINE,
                0
            )
        )
        return mView
    }


    /**
     * Buttons are matched by comparing against views looked up again by id, so a click from any
     * other view only resets the styling and leaves nothing highlighted.
     */
    override fun onClick(v: View) {
        // The reset must come first so only the new choice stays highlighted; for example, tapping
        // grayLine after lineClose turns lineClose back to normal and then presses grayLine.
        resetStatus()
        if (v == mView.findViewById<TextView>(R.id.lineClose)) {
            setStatus(0)
        } else if (v == mView.findViewById<TextView>(R.id.grayLine)) {
            setStatus(1)
        } else if (v == mView.findViewById<TextView>(R.id.grayLineAndag)) {
            setStatus(2)
        }
    }

    private fun resetStatus() {
        val lineClose = mView.findViewById<TextView>(R.id.lineClose)
        lineClose.background = ContextCompat.getDrawable(
            app!!, R.drawable.zino_rec_parameter_button_normal
        )
        lineClose.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        val grayLine = mView.findViewById<TextView>(R.id.grayLine)
        grayLine.background = ContextCompat.getDrawable(
            app!!, R.drawable.zino_rec_parameter_button_normal
        )
        grayLine.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        val grayLineAndag = mView.findViewById<TextView>(R.id.grayLineAndag)
        grayLineAndag.background = ContextCompat.getDrawable(
            app!!, R.drawable.zino_rec_parameter_button_normal
        )
        grayLineAndag.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * A value outside 0..2, such as a stored 3, matches no branch: nothing is saved, no event is
     * sent and no button is highlighted.
     */
    private fun setStatus(type: Int) {
        when (type) {
            0 -> {
                PreferencesUtils.getInstance()
                    .putInt(Constants.ALRETRA_717_GRID_LINE, 0)
                // When drone is null the preference is still saved and the button still
                // highlighted, but no event is sent.
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    false
                ) // 网格关闭
                val lineClose = mView.findViewById<TextView>(R.id.lineClose)
                lineClose.background = ContextCompat.getDrawable(
                    app!!, R.drawable.cam_parameter_button_press
                )
                lineClose.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }

            1 -> {
                PreferencesUtils.getInstance()
                    .putInt(Constants.ALRETRA_717_GRID_LINE, 1)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    true
                ) // 网格开启
                val grayLine = mView.findViewById<TextView>(R.id.grayLine)
                grayLine.background = ContextCompat.getDrawable(
                    app!!, R.drawable.cam_parameter_button_press
                )
                grayLine.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }

            2 -> {
                PreferencesUtils.getInstance()
                    .putInt(Constants.ALRETRA_717_GRID_LINE, 2)
                // Options 1 and 2 both send true, so the event alone does not tell them apart;
                // only the stored int does.
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    true
                ) // 网格开启
                val grayLineAndag = mView.findViewById<TextView>(R.id.grayLineAndag)
                grayLineAndag.background = ContextCompat.getDrawable(
                    app!!, R.drawable.cam_parameter_button_press
                )
                grayLineAndag.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
        }
    }
}
