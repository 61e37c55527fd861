package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment

/**
 * H501M GPS 测试子页面，内容待补。
 */
class GPSTestFragment : SettingBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
