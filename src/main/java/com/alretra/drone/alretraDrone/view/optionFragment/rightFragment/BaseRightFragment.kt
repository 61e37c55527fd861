/*
 * Serves as the common base for right-side option panels. It holds one optional
 * RightOptionListener that panels call to report user actions outward. It also offers a set of
 * open hooks, all empty here, that the host calls to push camera, gimbal and connection state
 * inward. Subclasses override only the hooks they react to. Any hook left alone is a silent no-op,
 * so callers can invoke every hook on any panel.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.rightFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alretra.drone.alretraDrone.bean.Common

open class BaseRightFragment : Fragment() {

    /**
     * Null until setRightOptionListener is called, and nothing here makes sure it was set, so
     * subclasses should reach it with a safe call.
     */
    var listener: RightOptionListener? = null
    private var showingCamSet = false
    fun getShowingCamSet() = showingCamSet
    fun setShowingCamSet(showing: Boolean) { showingCamSet = showing }
    fun setRightOptionListener(listener: RightOptionListener) {
        this.listener = listener
    }

    open fun setAlretraCameraRecTime(time: String) {}
    open fun updateCamZoomValue(value: Int) {}
    open fun showRecTime(show: Boolean) {}
    open fun currentStatus(photoNumber: Int, capacity: Int) {}
    open fun hintRight(isHide: Boolean) {}
    open fun cameraSet(b: Boolean) {}
    open fun isDelayCamRunning(status: Int) {}
    open fun setBall(value: Float, max: Int) {}

    /** 切换显示的飞行模式（DroneMode.FLY_MODE_*） */
    open fun switchFlyMode(mode: Int) {}
    open fun relaySettingCloud(relaysettingC: Boolean) {}
    open fun setCloundFineTuning(currentProgress: Int) {}
    open fun setCameraType(CamType: Int) {
    }

    open fun setAirMode(gpsMode: Int, isGps: Boolean) {
    }

    open fun setUplaodStatu(action: Boolean) {
    }

    open fun albumBtEnable(isEnable: Boolean) {

    }

    open fun onDisconnection() {

    }

    open fun enablecameraPhotosOrVideo(change: Boolean) {}


    /**
     * Outgoing channel from a panel to its host; the base class never calls these methods itself,
     * only subclasses do.
     */
    interface RightOptionListener {
        fun sentFocalData(data: Double)
        fun editorToolChanged(tool: Common.EditorTools)
        fun sentCloundSpeek()
        fun sentCloundClick(currentProgress: Int)
        fun showTemperature()
        fun sentCloundStatic(x: Float, y: Float)
        fun showScreenSwitching()
    }

    open fun dismissAllSecondView() {}
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
