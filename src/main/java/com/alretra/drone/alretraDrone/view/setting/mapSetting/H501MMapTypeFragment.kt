/*
 * Lets the user pick the map type from three options, stored as 1, 2 or 3 under H517A_MAP_MODE.
 * Each tap saves the value and then marks the matching option as selected.
 */
package com.alretra.drone.alretraDrone.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.databinding.H501mOptionMaptypeBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * H501M 地图类型：普通(1)、卫星(2)、夜间(3)，选中项保存在 H517A_MAP_MODE。
 */
class H501MMapTypeFragment : SettingBaseFragment() {
    private var mVBind: H501mOptionMaptypeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        // The binding inflates into the FrameLayout root, which is the view the fragment returns.
        mVBind = H501mOptionMaptypeBinding.inflate(inflater, root)
        // With nothing saved, type 1 is shown.
        showMapType(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))
        mVBind?.alretraMapNormal?.setOnClickListener { setMapType(1) }
        mVBind?.alretraMapSatellite?.setOnClickListener { setMapType(2) }
        mVBind?.alretraMapNight?.setOnClickListener { setMapType(3) }
        return root
    }

    private fun setMapType(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        showMapType(type)
    }

    /**
     * Exactly one option is selected for values 1 to 3; any other stored value leaves none
     * selected.
     */
    private fun showMapType(type: Int) {
        mVBind?.alretraMapNormal?.isSelected = type == 1
        mVBind?.alretraMapSatellite?.isSelected = type == 2
        mVBind?.alretraMapNight?.isSelected = type == 3
    }
}
