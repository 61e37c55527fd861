/*
 * Shows one on/off image switch whose state lives only in the boolean preference H_OPEN_BIZHANG.
 * On creation the stored value is read and passed to setMapCenterIsOpen, which sets the matching
 * drawable and writes the value back. Each click reads the stored value and passes its opposite,
 * so the image and the preference always change together.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class OtherSettingFragment : SettingBaseFragment() {
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.h517a_air_ohter_setting, container, false)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone

        // The click reads the flag with a default of true and passes the opposite, so each tap
        // flips both the image and the stored value.
        mView?.findViewById<ImageView>(R.id.mapCenterRadioIsOpen)?.setOnClickListener { view ->
            if (PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG",true)) {
                setMapCenterIsOpen(false)
            } else {
                setMapCenterIsOpen(true)
            }

        }

        // On creation the flag is read with a default of false, and setMapCenterIsOpen writes it
        // back, so the key is stored once the view has been created.
        setMapCenterIsOpen(PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG",false))




        return mView
    }

    /**
     * Each branch pairs a drawable with the stored flag: true shows zino_grid_line_swith_off, and
     * false shows zino_grid_line_swith_on.
     */
    private fun setMapCenterIsOpen(isOpen: Boolean){
        if (isOpen){
            mView?.findViewById<ImageView>(R.id.mapCenterRadioIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG",true)
        }else{
            mView?.findViewById<ImageView>(R.id.mapCenterRadioIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG",false)
        }
    }

}
