package com.alretra.drone.h517A.view.setting.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alretra.drone.h517A.view.setting.SettingBaseFragment

/**
 * 电池更多信息子页面，内容待补。
 */
class BatteryMoreFragment : SettingBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
