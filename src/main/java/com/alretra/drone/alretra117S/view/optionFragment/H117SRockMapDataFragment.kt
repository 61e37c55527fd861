/*
 * Shows the aircraft overlay on the right of the flight screen: a heading icon that rotates with
 * yaw, four joystick percentage readouts, a flight-mode badge, a camera-settings button and a
 * photometric switch. The host activity must implement RockMapDataListener, because taps on the
 * icons are forwarded to it through setTool and the other callbacks. setAttitude stores the angles
 * and posts a message with what 2 to a main-looper handler, which rotates the heading icon. A
 * message with what 1 makes the same handler read the joystick raw values and refresh the
 * readouts. The public show and set methods only change widgets found through the inflated view,
 * so they do nothing until onCreateView has run.
 */
package com.alretra.drone.alretra117S.view.optionFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class H117SRockMapDataFragment : Fragment() {
    /**
     * Created in onCreateView and nulled in onDestroy, so setAttitude posts nothing outside that
     * window.
     */
    internal var mMyHandler: MyHandler? = null
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    /**
     * Assigned by casting the host activity in onCreateView; the cast throws if the activity does
     * not implement RockMapDataListener.
     */
    var listener: RockMapDataListener? = null
    /**
     * Holds the inflated layout from onCreateView; every widget lookup in this class goes through
     * it, so lookups yield null before inflation.
     */
    internal var view: View? = null
    private var joystick: Joystick? = null
    /**
     * When true, showRockData hides the joystick panel even if asked to show it.
     */
    private var mondStatus = false
    /**
     * Overwritten with the drone's airSelectMode in onCreateView.
     */
    private var airName = "H717CK" // 飞机型号
    var roll = 0f
    /**
     * Nullable, unlike roll and yaw, and stays null until the first setAttitude call.
     */
    var pitch: Float? = null
    /**
     * Written by setAttitude and read by the handler on the main thread to rotate the heading
     * icon.
     */
    var yaw = 0f
    /**
     * Counts joystick refresh messages so the readouts are redrawn only on every third one.
     */
    var showCount = 0
    /**
     * When this or isShowModeView is true, setModeImage hides the mode badge whatever the type is.
     */
    private var isFullScreen = false
    private var isShowModeView = false//控制左侧模式显示
    /**
     * Value 1 selects the no-head icon and stops yaw rotation in the handler. Starting at 2 means
     * the first showhubsanHeadImage call with 1 or 0 always swaps the image.
     */
    var headType = 2

    fun isFullScreen(fstatus: Boolean) {
        isFullScreen = fstatus
    }

    fun isShowModeView(fstatus: Boolean) {
        isShowModeView = fstatus
    }

    /**
     * Both branches forward the same call, so every tool, NONE included, reaches the listener
     * unchanged.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.h117s_option_right_locationshow_fragment, container, false)
        mMyHandler = MyHandler(this)
        listener = activity as RockMapDataListener
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        joystick = drone?.joystick
        // The non-null assertion throws if the application holds no drone.
        airName = drone!!.airBaseParameters.airSelectMode
        // Clears the isCalibration preference each time the view is created.
        PreferencesUtils.getInstance().putBoolean("isCalibration", false)
        // Listeners must be attached after inflation, because onclickOption finds its widgets
        // through the view field.
        onclickOption()//单机操作对应的事件
        //针对不同的型号的不同设置
        view?.findViewById<PercentLinearLayout>(R.id.CSLay)?.visibility = View.VISIBLE
        // For H717 types the heading icon is hidden and the global settings button and photometric
        // row are shown instead.
        if (AirType.isH717Type(drone)) {//针对CK
            view?.findViewById<ImageView>(R.id.alretraHeadImage)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.globalSet)?.visibility = View.VISIBLE
            view?.findViewById<PercentLinearLayout>(R.id.llShowPhotometric)?.visibility =
                View.VISIBLE

        }
        // The photometric switch starts selected, so the first tap asks the listener for
        // photometricFocus(false).
        view?.findViewById<ImageView>(R.id.showPhotometricSwitch)?.isSelected = true
        return view
    }

    /**
     * 单机操作对应的事件
     */
    private fun onclickOption() {
        view?.findViewById<ImageView>(R.id.alretraHeadImage)?.setOnClickListener {
            // Debounced per tag for 1000 ms. NONE is sent before alretraHead, and the icon stays
            // disabled until showhubsanHeadImage re-enables it.
            if (!Utils.isFastClick("alretraHeadImage", 1000)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.alretraHead)
                headEnable(false)
            }
        }
        view?.findViewById<ImageView>(R.id.globalSet)?.setOnClickListener {
            listener?.globalSet()
        }
        view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.setOnClickListener {
            // Taps are ignored while the H501M_ROCKER_DOING preference is true. The modeText tap
            // below has no such guard.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.showModeDialog)
            }
        }
        view?.findViewById<AppCompatTextView>(R.id.modeText)?.setOnClickListener {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.showModeDialog)
        }
        view?.findViewById<ImageView>(R.id.CSImage)?.setOnClickListener {
            listener?.toSettingCamera()
        }
        view?.findViewById<ImageView>(R.id.showPhotometricSwitch)?.setOnClickListener {
            // Taps are ignored while the aircraft is disconnected. The non-null assertion throws
            // if the drone or its connection status is null.
            if (!drone?.airConnectionStatus!!.isAirConnection) return@setOnClickListener
            // Sends the inverse of the current selected state but does not toggle it here;
            // setPhotometricSwitch updates the switch afterwards.
            if (view?.findViewById<ImageView>(R.id.showPhotometricSwitch)?.isSelected == true) listener?.photometricFocus(false)  else  listener?.photometricFocus(true)
        }
    }

    /**
     * When shown, the right panel appears and the camera-settings row is hidden. When hidden, the
     * reverse happens and dismissRockMapOption is called. Each visibility is changed only from the
     * opposite state, so an INVISIBLE widget is left as it is.
     */
    fun showMapHalp(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraHeadRight)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraHeadRight)?.visibility =
                    View.VISIBLE
            }
            showCameraSetting(false)
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraHeadRight)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraHeadRight)?.visibility =
                    View.GONE
            }
            dismissRockMapOption()
            showCameraSetting(true)
        }
    }

    /**
     * 控制摇杆数据的显示
     */
    fun showRockData(show: Boolean) {
        // The panel is shown only if show is true and mondStatus is false. Any other combination
        // hides it.
        if (show && !mondStatus) {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraHeadLay)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraHeadLay)?.visibility =
                    View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraHeadLay)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraHeadLay)?.visibility = View.GONE
            }
        }
    }

    /**
     * 控制飞行模式在左侧显示
     */
    fun setModeImage(type: Int) {
        // The check runs before the type switch, so full screen or an external mode view always
        // wins.
        if (isFullScreen || isShowModeView) {
            view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility = View.GONE
            return
        }
        // Types 5, 3 and 4 show an image badge (waypoint, follow-me and surround drawables). Types
        // 14 and 31 show a text badge. Any other type makes the badge INVISIBLE, which keeps its
        // layout space.
        when (type) {
            5 -> {
                view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.modeImage)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.modeImage)?.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.h501m_waypoint_02
                        )
                    }
                )
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
            }
            3 -> {
                view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.modeImage)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.modeImage)?.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.h501m_followme_02
                        )
                    }
                )
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
            }
            4 -> {
                view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.modeImage)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.modeImage)?.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.h501m_surround_02
                        )
                    }
                )
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.GONE
            }
            14 -> {
                view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.modeImage)?.visibility = View.GONE
                // Line-mode status 1 shows the recovery text; any other status shows suspend.
                if (drone?.airMode?.lineModeBean?.status == 1) {
                    view?.findViewById<AppCompatTextView>(R.id.modeText)
                        ?.text = getString(R.string.h501m_recovery)
                } else {
                    view?.findViewById<AppCompatTextView>(R.id.modeText)
                        ?.text = getString(R.string.h501m_suspend)
                }
            }
            31 -> {
                view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                    View.VISIBLE
                view?.findViewById<AppCompatTextView>(R.id.modeText)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.modeImage)?.visibility = View.GONE
                // The non-null assertion throws if the air mode, the range-mode bean or its pause
                // flag is null.
                if (drone?.airMode?.rangeModeBean?.isRangeModePause!!) {
                    view?.findViewById<AppCompatTextView>(R.id.modeText)
                        ?.text = getString(R.string.h501m_recovery)
                } else {
                    view?.findViewById<AppCompatTextView>(R.id.modeText)
                        ?.text = getString(R.string.h501m_suspend)
                }
            }
            else -> view?.findViewById<PercentLinearLayout>(R.id.modeImageLay)?.visibility =
                View.INVISIBLE
        }
    }

    /**
     * May be called off the main thread. The values are stored in fields and the handler applies
     * them later, reading only yaw.
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        this.roll = roll
        this.pitch = pitch
        this.yaw = yaw
        val message = Message()
        message.what = 2
        mMyHandler?.sendMessage(message)
    }

    /**
     * 摇杆数据转换
     */
    private fun handlerSetRockerData(
        throttleRaw: Int,
        rudderRaw: Int,
        elevatorRaw: Int,
        aileronRaw: Int
    ) {
        // Raw values are scaled by 0.1 and truncated toward zero. For example, 537 becomes 53.7
        // and shows "53%", and -537 shows "-53%".
        view?.findViewById<TextView>(R.id.alretraRockerThrottle)
            ?.text = "${(throttleRaw * 0.1).toInt()}%"
        view?.findViewById<TextView>(R.id.alretraRockerRudder)
            ?.text = "${(rudderRaw * 0.1).toInt()}%"
        view?.findViewById<TextView>(R.id.alretraRockerElevator)
            ?.text = "${(elevatorRaw * 0.1).toInt()}%"
        view?.findViewById<TextView>(R.id.alretraRockerAileron)
            ?.text = "${(aileronRaw * 0.1).toInt()}%"
        // During detection, the readouts computed above are overwritten with 0%.
        if (app.drone.airBaseParameters.isDetectioning) {
            view?.findViewById<TextView>(R.id.alretraRockerThrottle)?.text = "0%"
            view?.findViewById<TextView>(R.id.alretraRockerRudder)?.text = "0%"
            view?.findViewById<TextView>(R.id.alretraRockerElevator)?.text = "0%"
            view?.findViewById<TextView>(R.id.alretraRockerAileron)?.text = "0%"
        }
    }

    /**
     * 机头图标灰显处理
     */
    private fun headEnable(status: Boolean) {
        // Disabling also dims the icon to alpha 80 out of 255. Enabling restores full opacity.
        if (!status) {
            view?.findViewById<ImageView>(R.id.alretraHeadImage)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.alretraHeadImage)?.imageAlpha = 80
        } else {
            view?.findViewById<ImageView>(R.id.alretraHeadImage)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.alretraHeadImage)?.imageAlpha = 255
        }
    }

    /**
     * 控制图标变化
     */
    fun showhubsanHeadImage(status: Int) {
        // The icon is redrawn only when the type changes. Status 1 shows the no-head image and any
        // other value shows the head image. Both cases re-enable the icon after a alretraHeadImage
        // tap disabled it.
        if (headType != status) {
            if (status == 1) {
                view?.findViewById<ImageView>(R.id.alretraHeadImage)
                    ?.setImageResource(R.drawable.alretra_501_no_head_normal)
                headEnable(true)
            } else {
                view?.findViewById<ImageView>(R.id.alretraHeadImage)
                    ?.setImageResource(R.drawable.alretra_501_head_normal)
                headEnable(true)
            }
            headType = status
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages so the handler does not touch widgets after the fragment is
        // destroyed.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
    }

    /**
     * 控制相机参数标识显示
     */
    private fun showCameraSetting(show: Boolean) {
        // Like showMapHalp, this changes visibility only from the opposite state, so INVISIBLE is
        // never overridden.
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.CSLay)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.CSLay)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.CSLay)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.CSLay)?.visibility = View.GONE
            }
        }
    }

    // 显示隐藏光度仪开关按钮
    fun showPhotometric(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.llShowPhotometric)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.llShowPhotometric)?.visibility =
                    View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.llShowPhotometric)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.llShowPhotometric)?.visibility =
                    View.GONE
            }
        }
    }

    //光度仪开关是否选中
    fun setPhotometricSwitch(isSelect: Boolean) {
        // Only the selected state changes here; the listener is not called.
        view?.findViewById<ImageView>(R.id.showPhotometricSwitch)?.isSelected = isSelect
    }

    fun showSetAirHead(show: Boolean) {
        if (show) {
            if (view?.findViewById<PercentLinearLayout>(R.id.setheadLay)?.visibility == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.setheadLay)?.visibility = View.VISIBLE
            }
        } else {
            if (view?.findViewById<PercentLinearLayout>(R.id.setheadLay)?.visibility == View.VISIBLE) {
                view?.findViewById<PercentLinearLayout>(R.id.setheadLay)?.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the application context for the drawable, so it works even when the fragment is
     * detached from its activity.
     */
    fun setShowCamParameterSet(show: Boolean) {
        if (show) {
            view?.findViewById<ImageView>(R.id.CSImage)?.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.h117a_camera_setting_selected
                )
            )
        } else {
            view?.findViewById<ImageView>(R.id.CSImage)?.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.h_camera_setting_btn
                )
            )
        }
    }

    /**
     * 操作过程中的文字提示
     */
    fun commNotify(message: String, duration: Int) {
        // The message is sent as a suggestion-type notice with the given duration through the
        // drone's ALRETRA_ZINO_TIPS event. Nothing is sent if the drone or its events are null.
        val notificationBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        val events = app.drone?.events
        events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notificationBean
        )
    }

    fun dismissRockMapOption() {}

    fun setRockerData() {}

    /**
     * Implemented by the host activity, which receives tool changes, global settings, photometric
     * and camera-settings requests from this overlay.
     */
    interface RockMapDataListener {
        fun editorToolChanged(tool: Common.EditorTools)
        fun globalSet()
        fun photometricFocus(auto: Boolean)
        fun toSettingCamera()
    }

    /**
     * Inner class, so it reads headType, yaw, joystick and showCount straight from the fragment.
     * It runs on the main looper, so widget updates happen on the UI thread.
     */
    internal inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Fragment>

        init {//弱引用，避免Activity泄露
            mActivityReference = WeakReference<Fragment>(activity)
        }

        override fun handleMessage(msg: Message) {
            // Messages are ignored once the weakly held fragment has been collected.
            if (null != mActivityReference.get()) {
                when (msg.what) {
                    // Rotation is skipped in no-head mode (headType 1). Otherwise the icon is
                    // rotated to yaw, taken as degrees, only when the value differs.
                    2 ->
                        if (headType != 1) {
                            if (view?.findViewById<ImageView>(R.id.alretraHeadImage)
                                    ?.rotation != yaw
                            ) {
                                //-------偏航角计算
                                view?.findViewById<ImageView>(R.id.alretraHeadImage)?.rotation = yaw
                            }
                        }
                    1 -> {
                        val throttleRaw = joystick?.throttleRaw
                        val rudderRaw = joystick?.rudderRaw
                        val elevatorRaw = joystick?.elevatorRaw
                        val aileronRaw = joystick?.aileronRaw
                        // The readouts refresh when the counter is a multiple of three, or
                        // immediately when all four sticks read zero. Trace: counter 0 refreshes,
                        // is reset and then incremented to 1; counts 1 and 2 skip; count 3
                        // refreshes again.
                        if (showCount % 3 == 0 || throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0) {
                            // The non-null assertions throw if joystick is null.
                            handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                            showCount = 0
                        }
                        showCount++
                    }
                }
            }
        }
    }
}
