/*
 * Shows the drone's flight-mode controls and keeps three layouts (open, close, running) in step
 * with which modes are active. The host activity must implement ModeListener. The open, exhaustion
 * and running-layout buttons report the user's choices to it as EditorTools values, usually with
 * NONE sent first. Outside code turns modes on and off through the set...Mode methods, and each of
 * them calls runningMode only when its flag actually changes. runningMode then decides from all
 * the flags and the running field which layout is visible. Drone GPS events reach the fragment
 * because it registers itself in onCreateView; they set the running icon's alpha and the
 * phoneGPSGood flag that controls leaving beginner mode.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class ModeFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var app: AlretraDroneApplication
    /**
     * These are the callbacks the host activity receives. onCreateView casts the activity to this
     * type, so a host that does not implement it fails there with a ClassCastException.
     */
    interface ModeListener {
        fun editorToolChanged(tool: Common.EditorTools)
        fun setMode(mode: Int)
        fun startExhaustionModeView()
    }

    var listener: ModeListener? = null

    /**
     * This is read from the application object when the fragment instance is created, before
     * onCreateView. The beginner-mode and image-wrapping checks in the click handlers read airMode
     * from it.
     */
    private val drone =
        (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone

    /**
     * These per-mode flags are written only by their setters below. runningMode ORs them all
     * together to decide whether the running layout stays up. The stop handler checks them in a
     * fixed priority order.
     */
    private var isRoket = false
    private var isDetectionMode = false
    private var isDelayMode = false
    private var isSceneryVideo = false
    private var isFullScenery = false
    private var isEllipse = false
    private var isDrift = false
    // 远离模式
    private var isGoAway = false
    private var isMasterLens = false
    // 新手模式
    private var isBeginnerMode = false
    private var isRangeMode = false
    private var isOriginalityModeClick = false

    /**
     * This is the mode number last passed to runningMode(Boolean, Int). The setters always pass 0,
     * so toggling any flag resets it. The stop handler treats 11, 15, 19, 20, 22 and 30 the same
     * as detection mode.
     */
    var  mode = 0

    /**
     * Only runningMode and the final stop branch write this. showModeView does nothing unless it
     * is false.
     */
    var running = false // 模式是否正在运行
    /**
     * onDroneEvent sets this to false when the drone's airGPS reports a good signal and to true
     * otherwise. It starts as true, so before any GPS event arrives the stop handler refuses to
     * leave beginner mode.
     */
    var phoneGPSGood = true

    /**
     * This is null until onCreateView runs. Every lookup goes through ?., so calls made before
     * then change nothing.
     */
    internal var view: View? = null

    /**
     * Every tool choice passes through here, and it is dropped when no listener is set.
     */
    private fun setTool(newTool: Common.EditorTools) {
        listener?.editorToolChanged(newTool)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.h501m_five_mode_dialog, container, false)

        // app must be assigned before the listener is registered below, because onDroneEvent reads
        // app.drone.
        app = AlretraApplication.getApplication() as AlretraDroneApplication

        listener = activity as ModeListener

        drone?.events?.addDroneListener(this@ModeFragment)

        onclickOption()

        return view
    }

    override fun onDestroyView() {
        drone?.events?.removeDroneListener(this@ModeFragment)
        super.onDestroyView()
    }

    /**
     * This must run after view is inflated, because every findViewById here goes through the view
     * field.
     */
    private fun onclickOption() {
        view.also {
            it?.findViewById<ImageView>(R.id.alretraMenuRockerBtnOpen)?.setOnClickListener {
                // While the drone reports beginner mode, opening the menu is refused. A 5000 ms
                // tip is posted as a ALRETRA_ZINO_TIPS drone event instead, and nothing reaches the
                // listener.
                if(drone.airMode.isBeginnerMode){
                    val bean=NotifyBean(getString(R.string.beginner_mode_forbid_open),AnimMessage.SUGGEST_TYPE,5000)
                    app.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,bean)
                    return@setOnClickListener
                }
                // NONE is sent before MODE, as on every other path here that picks a tool.
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.MODE)
            }
        }
        view.also {
            it?.findViewById<ImageView>(R.id.imgExhaustionMode)?.setOnClickListener {
                listener?.startExhaustionModeView()
            }
        }
        view.also {
            // The first matching branch wins, so a detection-type mode takes priority over
            // originality, delay and the rest.
            it?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.setOnClickListener {

                /*若是新手模式，只能在手机gps弱信号的时候才能关闭*/
                if(drone.airMode.isBeginnerMode){
                    // phoneGPSGood is false only after a GPS event that reported a good drone
                    // signal, so leaving beginner mode is allowed only then. Otherwise a 3000 ms
                    // tip is shown and nothing is stopped.
                    if(!phoneGPSGood){
                        setTool(Common.EditorTools.NONE)
                        setTool(Common.EditorTools.stopBeginnerMode)
                    }else{
                        val bean=NotifyBean(getString(R.string.exit_beginnermode_forbid_poorgps),AnimMessage.SUGGEST_TYPE,3000)
                        app.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
                    }
                    return@setOnClickListener
                }

                LogX.e("=====modeRunningLay=停止模式=======")
                setTool(Common.EditorTools.NONE)
                // Along with the detection stop, this branch also stops image wrapping,
                // originality and range when they are active, so one tap can send up to four stop
                // tools. For example, mode 19 with isRangeMode true sends NONE, stopDetectionMode
                // and then stopRangeMode.
                if (isDetectionMode || 15 == mode || 19 == mode || 11 == mode || 20 == mode|| 30 == mode || 22 == mode) {
                    setTool(Common.EditorTools.stopDetectionMode)
                    if(drone.airMode.isImageWrapping){
                        setTool(Common.EditorTools.stopDelayMode)
                    }
                    if (isOriginalityModeClick) {
                        setTool(Common.EditorTools.stopOriginalityModeClick)
                    }
                    if(isRangeMode){
                        setTool(Common.EditorTools.stopRangeMode)
                    }
                }else if(isOriginalityModeClick){
                    setTool(Common.EditorTools.stopOriginalityModeClick)
                    if(isRangeMode){
                        setTool(Common.EditorTools.stopRangeMode)
                    }
                }else if(isDelayMode){
                    setTool(Common.EditorTools.stopDelayMode)
                }else if(isFullScenery){
                    setTool(Common.EditorTools.stopFullSceneryMode)
                }else if(isEllipse){
                    setTool(Common.EditorTools.stopEllipseMode)
                }else if(isSceneryVideo){
                    setTool(Common.EditorTools.stopSceneryVideo)
                }else if(isRoket){
                    setTool(Common.EditorTools.stopRoket)
                }else if(isGoAway){
                    setTool(Common.EditorTools.stopGoAway)
                }else if(isMasterLens){
                    setTool(Common.EditorTools.stopMasterLens)
                }else if(isRangeMode){
                    setTool(Common.EditorTools.stopRangeMode)
                }else if(isDrift){
                    setTool(Common.EditorTools.stopDrift)
                }else if(drone.airMode.isImageWrapping){
                    setTool(Common.EditorTools.stopDelayMode)
                } else {
                    setTool(Common.EditorTools.STOP_ALLMODE)
                    view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                            if (it.visibility == View.VISIBLE) {
                                it.visibility = View.GONE
                            }
                        }
                    running=false
                    showModeView(false)
                }
            }
        }

    }

    /**
     * This only acts when running is false: it hides the running layout. When show is false it
     * also shows the close layout and hides the open one. When show is true it leaves those two
     * untouched.
     */
    fun showModeView(show: Boolean) {
        if(!running){
            view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                if (it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
            }
            if (!show) {
                view?.findViewById<PercentLinearLayout>(R.id.modeCloseLay)?.also {
                        if (it.visibility == View.GONE)
                            it.visibility = View.VISIBLE
                    }
                view?.findViewById<PercentLinearLayout>(R.id.modeOpenLay)?.also {
                        if (it.visibility == View.VISIBLE)
                            it.visibility = View.GONE
                    }
            }
        }
    }
    /**
     * If any flag is set, the running state is forced on whatever mRunning says, so the running
     * layout stays up while any mode is still on. For example, isEllipse true with mRunning false
     * gives temp true, so the running, close and open layouts become VISIBLE, GONE and GONE.
     */
    fun runningMode(mRunning: Boolean, mode: Int) {
        val temp= if((isBeginnerMode ||isDrift ||isGoAway||isMasterLens
                    ||isSceneryVideo || isFullScenery || isEllipse || isRoket
                    || isDelayMode|| isDetectionMode || isOriginalityModeClick ||isRangeMode)){
            true
        }else{
            mRunning
        }
        this.mode=mode
        if (temp) {
            view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                if (it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
            }
            view?.findViewById<PercentLinearLayout>(R.id.modeCloseLay)?.also {
                if (it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
            }
            view?.findViewById<PercentLinearLayout>(R.id.modeOpenLay)?.also {
                if (it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
            }
        } else {
            view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            // When going from running to stopped, running is lowered first so that showModeView
            // passes its check and brings back the close layout. If it was already stopped, the
            // close and open layouts are left as they are.
            if(running){
                running=temp
                showModeView(false)
            }
        }
        running=temp
    }
    /**
     * This does the same layout switching as the two-argument form, but it uses mRunning alone. It
     * does not check the flags and does not change mode.
     */
    fun runningMode(mRunning: Boolean) {
        if (mRunning) {
            view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                if (it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
            }
            view?.findViewById<PercentLinearLayout>(R.id.modeCloseLay)?.also {
                if (it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
            }
            view?.findViewById<PercentLinearLayout>(R.id.modeOpenLay)?.also {
                if (it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
            }
        } else {
            view?.findViewById<PercentLinearLayout>(R.id.modeRunningLay)?.also {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            if(running){
                running=mRunning
                showModeView(false)
            }
        }
        running=mRunning
    }

    /**
     * The flag is stored before runningMode, so its check sees the new value and the end of the
     * last running mode hides the layout. If status is unchanged, no layout work is done.
     * The other two-argument setters below do the same.
     */
    fun detectionMode(status: Boolean) {
        if(this.isDetectionMode!=status){
            this.isDetectionMode = status
            runningMode(status,0)
        }
        this.isDetectionMode = status
    }


    fun setDelaynMode(status: Boolean) {
        if(isDelayMode!=status){
            isDelayMode = status
            runningMode(status,0)
        }
        isDelayMode = status
    }

    fun setFullSceneryMode(status: Boolean) {
        if(isFullScenery!=status){
            isFullScenery = status
            runningMode(status,0)
        }
        isFullScenery = status
    }
    fun setSceneryVideoMode(status: Boolean) {
        if(isSceneryVideo!=status){
            isSceneryVideo = status
            runningMode(status,0)
        }
        isSceneryVideo = status
    }

    fun setEllipseMode(status: Boolean) {
        if(isEllipse!=status){
            isEllipse = status
            runningMode(status,0)
        }
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if(isRoket!=status){
            isRoket = status
            runningMode(status,0)
        }
        isRoket = status
    }
    fun setMasterLensMode(status: Boolean) {
        if(isMasterLens!=status){
            isMasterLens = status
            runningMode(status,0)
        }
        isMasterLens =status
    }


    fun setRangeMode(status: Boolean) {
        if(isRangeMode!=status){
            isRangeMode = status
            runningMode(status,0)
        }
        isRangeMode = status
    }
    fun setGoAwayMode(status: Boolean) {
        if(isGoAway!=status){
            isGoAway = status
            runningMode(status,0)
        }
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if(isDrift!=status){
            isDrift = status
            runningMode(status,0)
        }
        isDrift = status
    }

    /**
     * This uses the one-argument runningMode, so the other flags do not keep the running layout
     * up, and mode keeps its last value.
     */
    fun setBeginnerMode(status: Boolean) {
        if(isBeginnerMode!=status){
            runningMode(status)
        }
        isBeginnerMode = status
    }
    fun setModeViewClick(status: Boolean) {
        if(isOriginalityModeClick!=status){
            runningMode(status)
        }
        isOriginalityModeClick = status
    }
    fun opentBtnEnable(enable:Boolean){
        // The elvis operator binds tighter than !=, so a missing button counts as disabled. The
        // write is skipped when the state already matches.
        if(view?.findViewById<ImageView>(R.id.alretraMenuRockerBtnOpen)?.isEnabled?:false!=enable){
            view?.findViewById<ImageView>(R.id.alretraMenuRockerBtnOpen)?.isEnabled=enable
        }
    }
    /**
     * This switches the exhaustion button between VISIBLE and INVISIBLE, so it keeps its space in
     * the layout. When it is shown, isSelected follows isStart. A button that is GONE is never
     * made visible here.
     */
    fun opentBtnShow(isShow:Boolean,isStart:Boolean){
        if(isShow){
            view?.findViewById<ImageView>(R.id.imgExhaustionMode)?.also {
                if(it.visibility==View.INVISIBLE){
                    it.visibility=View.VISIBLE
                }
            }
            if(view?.findViewById<ImageView>(R.id.imgExhaustionMode)?.isSelected?:false!=isStart)
            view?.findViewById<ImageView>(R.id.imgExhaustionMode)?.isSelected=isStart
        }else{
            view?.findViewById<ImageView>(R.id.imgExhaustionMode)?.also {
                if(it.visibility==View.VISIBLE){
                    it.visibility=View.INVISIBLE
                }
            }
        }
    }

    /**
     * Only ALRETRA_AIR_GPS is handled. It reads the signal from app.drone rather than from the
     * drone argument. The running icon is dimmed to alpha 0.6 on a weak signal and set back to 1
     * on a good one.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        mObject: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_GPS -> {
                if (app.drone.airGPS.isGpsSignalGood) {
                    if(view?.findViewById<ImageView>(R.id.modeRunning)?.alpha!=1f){
                        view?.findViewById<ImageView>(R.id.modeRunning)?.alpha=1f
                    }
                    phoneGPSGood=false
                } else {
                    if(view?.findViewById<ImageView>(R.id.modeRunning)?.alpha!=0.6f){
                        view?.findViewById<ImageView>(R.id.modeRunning)?.alpha=0.6f
                    }
                    phoneGPSGood=true
                }
            }
            else -> {}
        }
    }

}
