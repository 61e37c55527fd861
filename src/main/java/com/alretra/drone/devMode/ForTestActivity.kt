/*
 * Developer settings page opened from the developer login: each open/close pair switches one
 * developer flag in the preferences, shown as it is stored.
 */
package com.alretra.drone.devMode

import android.app.Activity
import android.widget.RadioButton
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.ForTestActivityBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * Open so a subclass can supply its own list by overriding switches(); the page itself only reads
 * and writes preferences, so it needs no presenter.
 */
open class ForTestActivity : BaseActivity<BasePresenter, ForTestActivityBinding>() {
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // switches() is called here, where mVBind is already in use, because it reads its buttons
        // from the binding.
        initSwitches(this, mVBind, switches())
    }

    /**
     * 开关按钮与对应的设置项
     */
    protected open fun switches(): List<Triple<RadioButton, RadioButton, String>> = listOf(
        Triple(mVBind.openTestModeYes, mVBind.openTestModeNo, "DEVELOPER_MODE"),
        Triple(mVBind.logOpen, mVBind.logClose, "ALRETRA_IS_LOG_INPUT"),
        Triple(mVBind.detectLogOpen, mVBind.detectLogClose, "DETECT_LOG"),
        Triple(mVBind.AlretraRecordOpen, mVBind.AlretraRecordClose, "AIR_RECORD_DEBUG"),
        Triple(mVBind.rbRecordLineChartOpen, mVBind.rbRecordLineChartClose, "ALRETRA_IS_SHOW_RECORD_LINE_CHART"),
        Triple(mVBind.TWSpatialInfoOpen, mVBind.TWSpatialInfoClose, "ALRETRA_IS_SHOW_TW_SPATIAL_INFO"),
        Triple(mVBind.pAbroadOpen, mVBind.pAbroadClose, "DEV_POSITIONING_ABROAD_FLAG"),
        Triple(mVBind.pMalaysiaOpen, mVBind.pMalaysiaClose, "DEV_POSITIONING_MALAYSIA_FLAG"),
        Triple(mVBind.showPichOpen, mVBind.showPichClose, "SHOWPICH"),
        Triple(mVBind.diciOpen, mVBind.diciClose, "SHOW_DICI"),
        Triple(mVBind.fpvOpen, mVBind.fpvClose, "SHOW_FPV_RATE"),
        Triple(mVBind.expOpen, mVBind.expClose, "SHOWEXP"),
        Triple(mVBind.indoorDetectionOpen, mVBind.indoorDetectionClose, Constants.SHOW_INDOOR_DETECTION_TEST),
        Triple(mVBind.detectionOpen, mVBind.detectionClose, Constants.SHOW_DETECTION_TEST),
        Triple(mVBind.ruan, mVBind.ying, "IS_SOFTWARE_DECODE") // 软解/硬解
    )
}

/**
 * 返回键关闭页面；每对开关按设置项显示，选中即保存（ForTestActivity 与 FortesterActivity 共用）
 */
internal fun initSwitches(activity: Activity, bind: ForTestActivityBinding, switches: List<Triple<RadioButton, RadioButton, String>>) {
    bind.back.setOnClickListener { activity.finish() }
    for ((open, close, key) in switches) {
        // A key that was never saved reads as false, so its close button starts checked.
        val isOpen = PreferencesUtils.getInstance().getBoolean(key, false)
        // The buttons are set before their listeners are attached, so showing the stored value
        // writes nothing back.
        open.isChecked = isOpen
        close.isChecked = !isOpen
        // Only a button that turns checked writes, so the uncheck event of its partner cannot
        // store the opposite value.
        open.setOnCheckedChangeListener { _, checked -> if (checked) PreferencesUtils.getInstance().putBoolean(key, true) }
        close.setOnCheckedChangeListener { _, checked -> if (checked) PreferencesUtils.getInstance().putBoolean(key, false) }
    }
}
