/*
 * Runs the delay-camera panel: a menu of modes, then a parameter panel whose seek bars, turn
 * buttons and heading lock fill the fields later passed to
 * OnCommonClickListenerInterface.startDelayMode. A menu tap must first pass checkCanOpen, and then
 * reports the chosen mode through selectCamMode. The matching layout is applied only when a
 * DELAYCAM_SHOW drone event carries a mode constant; that step sets type and switches which panels
 * are visible. onCreateView must run first, because it inflates mView, fetches the drone and
 * registers for events. Every view lookup is a safe call through mView, so it does nothing before
 * inflation.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Listens to drone events so that a mode chosen through the host can switch this panel's layout.
 */
class DelayCamFragment: Fragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Taken from the application in onCreateView and null until then, which is why every use goes
     * through a safe call.
     */
    internal var drone: AlretraDrone? = null

    /**
     * Root of the inflated delay_cam_dialog layout; all child lookups go through it.
     */
    var mView : View? = null

    /**
     * Host callback set by setClicklistener; while it is null, every callback is silently skipped.
     */
    private var listener: OnCommonClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface
    }

    /**
     * Shows a suggest-style tip for 3000 ms by posting ALRETRA_ZINO_TIPS through the drone's event
     * bus; checkCanOpen uses it for most of its refusals.
     */
    private fun ntip(content: String) {
        val bean = NotifyBean(content, AnimMessage.SUGGEST_TYPE, 3000)
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * DelayPhotographyType value set by freeMode, directMode, surroundMode or photographyMode; it
     * stays 0 until one of them runs and is sent as the type argument of startDelayMode.
     */
    var type = 0

    /**
     * Heading captured when the lock is switched on; switching the lock off does not clear it, so
     * the last captured value is still sent.
     */
    var yaw = 0
    /**
     * These defaults match the starting progress that paramsInit gives each seek bar, and
     * paramsInit assigns them again so field and bar agree.
     */
    var shutterSpeed = 2
    var videoLength = 5
    var speed = 0.5f
    var radius = 50

    /**
     * 1 is set by turnRight and 0 by turnLeft.
     */
    var turnDirection = 1
    /**
     * Toggled by the optionLayLock row; a CourseLock start is refused while it is false.
     */
    var isLock = false

    internal var dialogWindow: Window? = null

    /**
     * Ignores every event except DELAYCAM_SHOW and ignores mode values that match none of the
     * three constants.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW){
            // The payload is read through its string form, so an Integer payload equal to
            // TIPSFREEDELAYCAM parses back to the same int and selects freeMode.
            val mode = Integer.parseInt(mObject.toString())
            if (mode == ViewConstant.TIPSFREEDELAYCAM){
                freeMode()
            }else if (mode == ViewConstant.TIPSRROUNDDELAYCAM){
                surroundMode()
            }else if (mode == ViewConstant.NEWTIPSRROUNDDELAYCAM){
                photographyMode()
            }

        }
    }

/**
 * Callbacks the host implements: selectCamMode reports a menu choice, setSurroundRadio reports the
 * radius, onDelayBack reports the back button and startDelayMode receives the collected
 * parameters.
 */
interface OnCommonClickListenerInterface {
    /**
     * Both call sites pass the arguments in this order and use TLAPSE_CMD_START as action.
     */
    fun startDelayMode(shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int, yaw: Int, type: Int, action: Int)

    fun setSurroundRadio(radio: Int)

    fun onDelayBack()

    fun selectCamMode(type: Int)
}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.delay_cam_dialog, container, false)

        // The drone must be fetched before registering, since registration and all later checks go
        // through it.
        drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone
        // Registration lasts until onDestroy, so events can reach this fragment for as long as it
        // exists.
        this.drone?.events?.addDroneListener(this@DelayCamFragment)
        // mInit runs before paramsInit, so the menu is showing when the seek bars and buttons are
        // set up.
        mInit()
        paramsInit()
        return mView
    }

    /**
     * init View
     */
    private fun mInit() {
        // Returns the panel to the menu state; the back button calls it again, and each call
        // replaces the earlier click handlers rather than adding more.
        mView?.findViewById<LinearLayout>(R.id.parameterLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.VISIBLE
        mView?.findViewById<TextView>(R.id.freeMode)?.setOnClickListener {

            // Free mode hides the menu at once; the parameter panel appears only when the matching
            // DELAYCAM_SHOW event arrives.
            if (checkCanOpen()) {
                listener?.selectCamMode(ViewConstant.TIPSFREEDELAYCAM)
                parameterMode()
            }
        }
        mView?.findViewById<TextView>(R.id.directMode)?.setOnClickListener {
                if (checkCanOpen()) {
                    parameterMode()
                    directMode()
                }
        }
        mView?.findViewById<TextView>(R.id.tvSurroundMode)?.setOnClickListener {
            if (checkCanOpen()) {
                // The new surround flow is chosen for 817DR-and-later aircraft, or when the
                // NEW_V_SURROUNDDELAY preference is true (default false); in that flow the menu
                // stays visible until photographyMode hides it.
                if (AirType.is817DRAfterPlaneType(drone) || PreferencesUtils.getInstance().getBoolean("NEW_V_SURROUNDDELAY", false)){
                    listener?.selectCamMode(ViewConstant.NEWTIPSRROUNDDELAYCAM)
                }else {
                    listener?.selectCamMode(ViewConstant.TIPSRROUNDDELAYCAM)
                    // The older surround flow hides the menu and sends the current radius straight
                    // away, which is 50 unless the radius bar has been moved.
                    parameterMode()
                    listener?.setSurroundRadio(radius)
                }

            }
        }
        // These two entries are hidden every time mInit runs.
        mView?.findViewById<TextView>(R.id.directMode)?.visibility=View.GONE
        mView?.findViewById<TextView>(R.id.tracktMode)?.visibility=View.GONE
    }

    /**
     * Only hides the menu; one of the mode methods must then reveal the parameter panel.
     */
    fun parameterMode(){
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
    }

    /**
     * free mode
     */
    private fun freeMode() {
        // Free layout hides the radius bar, lock icon and option row, so only the shutter, speed
        // and (for H717) video bars remain.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value
        mView?.findViewById<TextView>(R.id.GOText)?.visibility = View.VISIBLE
        mView?.findViewById<ImageView>(R.id.delayBack)?.visibility = View.VISIBLE
        radius = mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.progress ?: radius
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ScrollView>(R.id.parameterBar)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.parameterLay)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.radiusLay)?.visibility = View.GONE
        mView?.findViewById<ImageView>(R.id.lock)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.optionLay)?.visibility = View.GONE
        // The video-length row is shown only for H717 aircraft; on other aircraft videoLength
        // keeps its value but cannot be changed here.
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.VISIBLE
        }else {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.GONE
        }
    }
    //锁定
    private fun directMode() {
        // CourseLock start also requires isLock. This method leaves the lock icon and video row as
        // the previous layout set them.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ScrollView>(R.id.parameterBar)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.parameterLay)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.radiusLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.optionLay)?.visibility = View.GONE
    }

    /**
     * surround mode
     */
    private fun surroundMode() {
        // Circle layout is the only one that shows the radius bar together with the option row
        // holding the turn direction and lock.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value
        mView?.findViewById<TextView>(R.id.GOText)?.visibility = View.VISIBLE
        mView?.findViewById<ImageView>(R.id.delayBack)?.visibility = View.VISIBLE
        radius = mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.progress ?: radius
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ScrollView>(R.id.parameterBar)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.parameterLay)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ImageView>(R.id.lock)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.radiusLay)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.optionLay)?.visibility = View.VISIBLE
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.VISIBLE
        }else {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.GONE
        }
    }

    /**
     * surround mode
     */
    private fun photographyMode() {
        // Image layout hides the GO text and back icon, so a start must come through the public
        // startDelayMode. radius is forced to 0 and is sent as 0 unless the radius bar is moved
        // again.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value
        mView?.findViewById<LinearLayout>(R.id.menuLay)?.visibility = View.GONE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ScrollView>(R.id.parameterBar)?.visibility = View.VISIBLE
        mView?.findViewById<LinearLayout>(R.id.parameterLay)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.menuLaySpace)?.visibility = View.GONE
        mView?.findViewById<ImageView>(R.id.lock)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.optionLay)?.visibility = View.VISIBLE
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.VISIBLE
        }else {
            mView?.findViewById<LinearLayout>(R.id.videoLay)?.visibility = View.GONE
        }
        mView?.findViewById<TextView>(R.id.GOText)?.visibility = View.GONE
        mView?.findViewById<ImageView>(R.id.delayBack)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.radiusLay)?.visibility = View.GONE
        radius = 0
    }

    /**
     * init of parameters
     */
    private fun paramsInit() {
        // Shutter interval ranges from 2 to 15 and starts at 2.
        mView?.findViewById<IndicatorSeekBar>(R.id.shutterBar)?.min = 2f
        mView?.findViewById<IndicatorSeekBar>(R.id.shutterBar)?.max = 15f
        mView?.findViewById<IndicatorSeekBar>(R.id.shutterBar)?.setProgress(2f)
        shutterSpeed = 2
        mView?.findViewById<IndicatorSeekBar>(R.id.shutterBar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // Fields update only when the finger lifts; intermediate onSeeking positions are
            // ignored.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                shutterSpeed = seekBar!!.progress
            }

        })

        // Video length ranges from 3 to 30 and starts at 5.
        mView?.findViewById<IndicatorSeekBar>(R.id.videoBar)?.min = 3f
        mView?.findViewById<IndicatorSeekBar>(R.id.videoBar)?.max = 30f
        mView?.findViewById<IndicatorSeekBar>(R.id.videoBar)?.setProgress(5f)
        videoLength = 5
        mView?.findViewById<IndicatorSeekBar>(R.id.videoBar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                videoLength = seekBar!!.progress
            }

        })

        // Speed ranges from 0.5 to 2, which is why it reads progressFloat while the other bars
        // read integer progress.
        mView?.findViewById<IndicatorSeekBar>(R.id.speedBar)?.min = 0.5f
        mView?.findViewById<IndicatorSeekBar>(R.id.speedBar)?.max = 2f
        mView?.findViewById<IndicatorSeekBar>(R.id.speedBar)?.setProgress(0.5f)
        speed = 0.5f
        mView?.findViewById<IndicatorSeekBar>(R.id.speedBar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                speed = seekBar!!.progressFloat
            }

        })

        // Radius ranges from 10 to 500 and starts at 50.
        mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.min = 10f
        mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.max = 500f
        mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.setProgress(50f)
        radius = 50
        mView?.findViewById<IndicatorSeekBar>(R.id.radiusBar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                radius = seekBar!!.progress
                // Each released drag also reports the new radius to the host, not only the press
                // of GO.
                listener?.setSurroundRadio(radius)
            }

        })
        // Sets the clockwise choice and its highlight before any tap, so turnDirection and the
        // buttons agree from the start.
        turnRight()
        mView?.findViewById<TextView>(R.id.turnRight)?.setOnClickListener {
            turnRight()
        }

        mView?.findViewById<TextView>(R.id.turnLeft)?.setOnClickListener {
            turnLeft()
        }

        // Each tap flips the lock; locking also records the current heading and changes the icon.
        mView?.findViewById<LinearLayout>(R.id.optionLayLock)?.setOnClickListener {
            if (isLock) {
                isLock = false
                mView?.findViewById<ImageView>(R.id.lock)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.delay_unlock_linee))

            }else {
                isLock = true
                // toInt truncates toward zero, so a yaw of 123.7 is stored as 123 and -45.9 as
                // -45.
                yaw = drone?.attitude?.yaw?.toInt()!!
                mView?.findViewById<ImageView>(R.id.lock)?.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.delay_lock_line))
            }
        }

        mView?.findViewById<TextView>(R.id.GOText)?.setOnClickListener {
            // A CourseLock start without a captured heading is refused with a 1000 ms tip.
            if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value && !isLock) {
                val bean = NotifyBean(AlretraDroneApplication.getApplication().getString(R.string.delay_cam_tips4), AnimMessage.SUGGEST_TYPE, 1000)
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
                return@setOnClickListener
            }
            // Skips the start when Utils.isFastClick_fwUpdate(1000) reports true, so a quick
            // second tap sends nothing.
            if (Utils.isFastClick_fwUpdate(1000)){
                return@setOnClickListener
            }

            // Sends all eight collected values in the interface's parameter order.
            listener?.startDelayMode(shutterSpeed, videoLength, speed, radius, turnDirection, yaw, type, H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.value)
        }

        // Notifies the host first, then restores the menu through mInit.
        mView?.findViewById<ImageView>(R.id.delayBack)?.setOnClickListener {
            listener?.onDelayBack()
            mInit()
        }
    }

    //    start mode
    fun startDelayMode(){
        // Applies the same checks as the GO handler, in the same order, for callers outside this
        // fragment.
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value && !isLock) {
            val bean = NotifyBean(AlretraDroneApplication.getApplication().getString(R.string.delay_cam_tips4), AnimMessage.SUGGEST_TYPE, 1000)
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
            return
        }
        if (Utils.isFastClick_fwUpdate(1000)){
            return
        }

        listener?.startDelayMode(shutterSpeed, videoLength, speed, radius, turnDirection, yaw, type, H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.value)

    }

    //    right
    private fun turnRight(){
        // Highlights the right button with the press colour and its _02 drawable, and resets the
        // left one to white with its _01 drawable. setBounds is required because
        // setCompoundDrawables draws with the drawable's own bounds.
        turnDirection = 1
        mView?.findViewById<TextView>(R.id.turnRight)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),R.color.home_test_press))
        val clockwiseI = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_02)
        clockwiseI!!.setBounds(0, 0, clockwiseI.minimumWidth, clockwiseI.minimumHeight)
        mView?.findViewById<TextView>(R.id.turnRight)?.setCompoundDrawables(null,clockwiseI,null,null)

        mView?.findViewById<TextView>(R.id.turnLeft)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),R.color.white))
        val anticlockwiseI = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_01)
        anticlockwiseI!!.setBounds(0, 0, anticlockwiseI.minimumWidth, anticlockwiseI.minimumHeight)
        mView?.findViewById<TextView>(R.id.turnLeft)?.setCompoundDrawables(null,anticlockwiseI,null,null)
    }

    //    left
    private fun turnLeft(){
        // Mirror of turnRight: it highlights the left button and resets the right one.
        turnDirection = 0
        mView?.findViewById<TextView>(R.id.turnRight)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),R.color.white))
        val clockwiseI = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_01)
        clockwiseI!!.setBounds(0, 0, clockwiseI.minimumWidth, clockwiseI.minimumHeight)
        mView?.findViewById<TextView>(R.id.turnRight)?.setCompoundDrawables(null,clockwiseI,null,null)

        mView?.findViewById<TextView>(R.id.turnLeft)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),R.color.home_test_press))
        val anticlockwiseI = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_02)
        anticlockwiseI!!.setBounds(0, 0, anticlockwiseI.minimumWidth, anticlockwiseI.minimumHeight)
        mView?.findViewById<TextView>(R.id.turnLeft)?.setCompoundDrawables(null,anticlockwiseI,null,null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreateView.
        drone?.events?.removeDroneListener(this@DelayCamFragment)
    }

    /**
     * The checks run in order and the first failure shows its tip and returns false, so a
     * disconnected drone only reports the disconnection.
     */
    private fun checkCanOpen(): Boolean {
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            val bean = NotifyBean(AlretraDroneApplication.getApplication().getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
            return false
        } else if (!AirType.isStoragePlaneType(drone) && !drone?.sdCardStatus?.isSdcardStatus!!) {
            ntip(AlretraDroneApplication.getApplication().getString(R.string.hbs_sdcard_absence))
            return false
        } else if (!AirType.isH717Type(drone) && CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value == drone?.hCamera?.darkMode) {
            ntip(AlretraDroneApplication.getApplication().getString(R.string.h517_tip30))
            return false
        } else if (AirType.isDetect817DorC9or717D(drone) && drone?.airHeartBeat?.isMotorRunning?.not()!!) {
            ntip(AlretraDroneApplication.getApplication().getString(R.string.alretra_501_open_fly))
            return false
        }
        return true
    }

}
