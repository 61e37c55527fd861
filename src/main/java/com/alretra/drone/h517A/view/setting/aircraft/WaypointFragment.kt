package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alretra.drone.h517A.view.setting.SettingBaseFragment

/**
 * 航点设置子页面（飞行设置中“航点”一栏打开），内容待补。
 */
class WaypointFragment : SettingBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
