package com.alretra.drone.alretraDrone.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment

/**
 * H501M 地图类型选择子页面，内容待补。
 */
class H501MMapTypeFragment : SettingBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context)
}
