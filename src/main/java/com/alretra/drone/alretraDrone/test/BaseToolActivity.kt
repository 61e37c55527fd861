/*
 * Base for activities that work with the application's shared drone. onCreate takes the drone from
 * the application, sets its air select mode, subscribes this activity to drone events and hides
 * the navigation bar, and onDestroy unsubscribes it again. Every drone event arriving through the
 * listener interface is forwarded to the abstract droneEvent, so subclasses implement only that
 * method.
 */
package com.alretra.drone.alretraDrone.test

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

abstract class BaseToolActivity<P : BasePresenter, VB : ViewBinding> : BaseActivity<P, VB>(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Filled in onCreate from the application singleton and null before that.
     */
    protected var app: AlretraDroneApplication? = null
    protected var drone: AlretraDrone? = null

    /**
     * Drone setup runs before super.onCreate, so app and drone are already assigned while the base
     * class's own onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.app =
            AlretraApplication.getApplication() as AlretraDroneApplication
        this.drone = app!!.drone
        if (drone != null) {
            drone!!.airBaseParameters?.setAirSelectMode("H817D")
        }
        if (drone != null) {
            drone!!.events?.addDroneListener(this)
        }
        HViewUtils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        // The root view fits system windows only when the subclass does not use full-screen mode.
        StatusBarUtil.setRootViewFitsSystemWindows(this, !isUseFullScreenMode)
    }

    /**
     * With the sticky immersive flags, bars that a swipe brings back hide again on their own.
     */
    fun hideNavigationBar() {
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
    }

    override fun onDestroy() {
        // Removes the listener added in onCreate, so a destroyed activity stops receiving drone
        // events.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone,
        mObject: Any
    ) {
        droneEvent(event, drone, mObject)
    }

    protected abstract fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any)

}
