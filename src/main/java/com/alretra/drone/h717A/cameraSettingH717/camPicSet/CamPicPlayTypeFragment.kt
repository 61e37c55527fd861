/*
 * Shows the drone camera's photo modes, sends the user's choices to the camera and redraws the
 * panel from the camera state the drone reports back. The modes are single, HDR, continuous, AEB,
 * time lapse, and panorama with four sub-modes. Clicks and seekbar releases all go through
 * sendSettingparam as a component id plus a value. The HDR value comes from a snapping horizontal
 * list; its centred cell is sent after a 200 ms debounce in MyHandler. Each camera report is
 * compared with cached last-seen values (snapMode, hdrTime, ctiFrmCnt, AEBctiFrmCnt, timeLapse,
 * enPanoMode), so views change only for fields that differ. The drone listener is added only after
 * the list is laid out, and it is removed in onDestroy together with any pending handler message.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.cameraSettingH717.adapter.CamRecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import java.lang.ref.WeakReference

/**
 * Acts as the drone event listener and as the one click handler for every mode button; all view
 * lookups go through the single inflated view held in mView.
 */
class CamPicPlayTypeFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    internal var TAG = "LinearSnapHelper"
    /**
     * The empty first and last entries are padding cells. With three cells across the list, they
     * let the first and last real values (2 and 16) still sit in the middle slot that
     * onScrollStateChanged reads.
     */
    private var mDatas = arrayListOf("", "2", "4", "8", "16", "")
    internal var mView: View? = null
    private var myHandler: MyHandler? = null
    private var recyclerWidth: Int = 0
    private var recyclerHeight: Int = 0
    /**
     * Last HDR value picked in the list, kept as text. The value "-1" means nothing has been
     * picked yet, and hdrTime checks for it before pushing a pick back to the camera.
     */
    private var mValue = "-1"
    /**
     * HDR value last written into the list and the hdrValue label from camera state; it stays -1
     * until the first update.
     */
    var hdrTemp = -1
    /**
     * Last snap mode drawn by setStatus. Starting at -1 makes the first camera report always draw
     * the mode buttons.
     */
    private var snapMode = -1
    /**
     * Frame count last set with the continuous seekbar or last reported by the camera, starting at
     * that bar's minimum.
     * continueCnt resends it if the camera reports a different count.
     */
    private var continuBarValue = 2
    /**
     * Heights handed to HiddenAnimUtils when the matching settings panel is expanded; they are set
     * once in onCreateView.
     */
    private var continueSetLayHeight = 0
    private var timeSetLayHeight = 0
    private var hdrSetLayHeight = 0
    private var timeBarValue = 1
    private var fullscreenLayHeight = 0
    private var airHeadMode = 0
    private var drone: AlretraDrone? = null
    /**
     * Set when any of the three seekbars is released. The next camera report clears it in
     * continueCnt and resends the continuous count if the camera's count differs.
     */
    private var seekbarTag = false
    /**
     * True while the HDR list has moved since a position was known and the debounced send has not
     * yet run. While it is set, hdrTime neither pushes mValue nor moves the list from camera
     * state.
     */
    private var hdrSettingTag = false
    private var aebBarValue = 0

    /**
     * Inflates the panel, collapses every settings panel, sets up the snapping HDR list and the
     * three seekbars, and hides the HDR and AEB rows. The drone listener is attached later, once
     * the list has a size.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.cam_pic_setting_play_type_fragment, container, false)
        // The !! on the next line throws if the application returns null. The drone itself may be
        // null, and every later use of it is guarded with ?.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The handler is bound to the main looper and holds the activity weakly, so a delayed HDR
        // send is dropped once the activity is gone.
        myHandler = MyHandler(requireActivity())
        mView?.run {
            // post runs after layout, when the list has a real width and height. The adapter needs
            // these for its cell size. The drone listener is added only at this point, so a camera
            // report never scrolls a list that has no adapter yet.
            findViewById<RecyclerView>(R.id.hdrParameter)?.post(Runnable {
                // 请缓存recyclerView宽高，然后使用缓存的宽高值
                recyclerWidth = mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.width!!
                recyclerHeight = mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.height!!
                mSetAdapter()
                drone?.events?.addDroneListener(this@CamPicPlayTypeFragment)
            })
        }

        // The panels start collapsed with fixed expand heights; setStatus expands only the panel
        // that matches the camera's reported mode.
        hdrSetLayHeight = 260
        mView?.findViewById<LinearLayout>(R.id.hdrSetLay)?.visibility = View.GONE
        continueSetLayHeight = 260
        mView?.findViewById<LinearLayout>(R.id.continueSetLay)?.visibility = View.GONE
        timeSetLayHeight = 260
        mView?.findViewById<LinearLayout>(R.id.timeSetLay)?.visibility = View.GONE
        fullscreenLayHeight = 420
        mView?.findViewById<LinearLayout>(R.id.fullscreenLay)?.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.layoutManager = layoutManager
        // LinearSnapHelper stops every scroll with a cell centred, which lets onScrollStateChanged
        // treat the middle cell as the chosen HDR value.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(mView?.findViewById<RecyclerView>(R.id.hdrParameter))
        mView?.findViewById<TextView>(R.id.type_single)?.setOnClickListener(this)
        mView?.findViewById<RelativeLayout>(R.id.type_hdr)?.setOnClickListener(this)
        mView?.findViewById<RelativeLayout>(R.id.type_continue)?.setOnClickListener(this)
        mView?.findViewById<RelativeLayout>(R.id.type_aeb)?.setOnClickListener(this)
        mView?.findViewById<RelativeLayout>(R.id.type_time)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.fullscreenText)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.sBallMode)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.s180Mode)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.sVerticalMode)?.setOnClickListener(this)
        mView?.findViewById<TextView>(R.id.sWide)?.setOnClickListener(this)
        // Continuous shooting takes 2 to 8 frames. The value is sent only when the thumb is
        // released, not while dragging.
        mView?.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.max = 8f
        mView?.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.min = 2f
        mView?.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                continuBarValue = seekBar?.progress!!
                mView?.findViewById<TextView>(R.id.continueValue)?.text = continuBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
                // Marks a pending user change for the next camera report to check in continueCnt.
                seekbarTag = true
            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // AEB also spans 2 to 8, and its value goes out as the AEBCTI component on release.
        mView?.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.max = 8f
        mView?.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.min = 2f
        mView?.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                aebBarValue = seekBar?.progress!!
                mView?.findViewById<TextView>(R.id.aebValue)?.text = aebBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AEBCTI.value, aebBarValue)
                seekbarTag = true
            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // Time lapse tops out at 30. In 48 MP shooting the floor rises from 1 to 4 and the tick
        // labels come from the 48 MP array. The range is fixed here when the view is created, so a
        // later 48 MP change does not move it.
        mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max = 30f
        if (drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1) {
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min = 4f
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.customTickTexts(resources.getStringArray(R.array.camTime48Mp))
        } else {
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min = 1f
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.customTickTexts(resources.getStringArray(R.array.camTime))
        }

        mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                timeBarValue = seekBar?.progress!!
                mView?.findViewById<TextView>(R.id.timeValue)?.text = timeBarValue.toString()
                // Sends the released value as the TLAPSE component; timeCam later clamps whatever
                // the camera reports into this bar's range.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_TLAPSE.value, timeBarValue)
                seekbarTag = true
            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // The HDR and AEB rows, their panels and their divider lines are hidden here, so this
        // panel only offers single, continuous, time lapse and panorama.
        mView?.findViewById<RelativeLayout>(R.id.type_hdr)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.hdrSetLay)?.visibility = View.GONE
        mView?.findViewById<TextView>(R.id.hdrLine)?.visibility = View.GONE
        mView?.findViewById<RelativeLayout>(R.id.type_aeb)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.aebSetLay)?.visibility = View.GONE
        mView?.findViewById<TextView>(R.id.aebLine)?.visibility = View.GONE
        return mView
    }


    /**
     * Matches the clicked view by identity against each button and sends the matching snap mode or
     * panorama sub-mode. The buttons are only redrawn once the camera reports the new mode back
     * through onDroneEvent.
     */
    override fun onClick(v: View) {
        when {
            v === mView?.findViewById<TextView>(R.id.type_single) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
            v === mView?.findViewById<RelativeLayout>(R.id.type_hdr) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value)
            v === mView?.findViewById<RelativeLayout>(R.id.type_continue) -> {
                when {
                    // Continuous shooting is refused while the camera reports 48 MP shooting; a
                    // notice is shown and nothing is sent.
                    drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1 -> {
                        commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_48mp)!!, 2000)
                        return
                    }
                }
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value)
            }
            v === mView?.findViewById<RelativeLayout>(R.id.type_aeb) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value)
            v === mView?.findViewById<RelativeLayout>(R.id.type_time) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value)
            // Panorama must pass four checks in order, and each failure shows a notice and
            // returns: motors running, battery above 25, air mode not 0x10, and not in 48 MP
            // shooting. Only when all pass is the panorama snap mode sent.
            v === mView?.findViewById<TextView>(R.id.fullscreenText) -> {
                //全景照片---------------------------------------------------->机起提示
                if (app?.drone?.airHeartBeat?.isMotorRunning != true) {
                    commNotify(context?.resources?.getString(R.string.alretra_501_open_fly)!!, 2000)
                    return
                }
                // lowBatteryNumber shows its own notice, so this branch only returns.
                if (lowBatteryNumber()) return
                //--------------------------电池低提示
                if (drone?.airMode != null && (drone?.airMode?.airCurrentMode == 0x10)){
                    commNotify(activity?.resources?.getString(R.string.h501m_start_mode_false)!!, 2000)
                    return
                }
                if (null != drone?.hCamera && 1 == drone?.hCamera?.is48MpShoot){
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_48mp), 3000)
                    return
                }
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)
            }
            // Panorama sub-modes go out as the PANO_MODE component; fullSStatus highlights the
            // chosen one after the camera reports it back.
            v === mView?.findViewById<TextView>(R.id.sBallMode) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_Sphere.type)
            v === mView?.findViewById<TextView>(R.id.s180Mode) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_180.type)
            v === mView?.findViewById<TextView>(R.id.sVerticalMode) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_verticalgrip.type)
            v === mView?.findViewById<TextView>(R.id.sWide) -> sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type)
        }
    }

    /**
     * Returns true and raises a notice when the drone battery value is 25 or lower; for example,
     * 25 gives true and 26 gives false. The notice string is formatted with the value and a
     * literal "%" as its two arguments.
     */
    fun lowBatteryNumber(): Boolean {
        val batteryValue = drone?.battery?.batteryValue!!
        if (batteryValue <= 25) {
            val s = context?.resources?.getString(R.string.alretra_battery_notify)
            val text = java.lang.String.format(s!!, batteryValue, "%")
            commNotify(text, 5000)
            return true
        }
        return false
    }

    /**
     * Adapter position of the centred HDR cell. It is -1 until the list first settles or a camera
     * value first sets it, and onScrolled ignores motion while it is -1.
     */
    private var mHDRCurrentPosition = -1

    private fun mSetAdapter() {
        // Cells are one third of the list width, so three show at once; a 600 px list gives 200 px
        // cells.
        val linearadapter = CamRecyclerAdapter(mDatas, recyclerHeight, recyclerWidth / 3)
        mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.adapter = linearadapter
        mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any movement after a position is known marks an HDR choice as in progress, so camera
            // reports do not pull the list back while the user scrolls.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e(TAG, "onScrolled===")
                if (mHDRCurrentPosition != -1) {
                    hdrSettingTag = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // 获取第一个可见view的位置
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val visibleItemCount = lastItemPosition - firstItemPosition
                        // Takes the middle of the visible range; visibleItemCount is last minus
                        // first, one less than the true count. With cells 0 to 2 visible the
                        // difference is 2 (even), so 0 + 3/2 = 1, which is "2". With 1 to 3
                        // visible the result is 2, which is "4". With 0 to 3 visible the
                        // difference is 3 (odd), so 0 + 1 = 1.
                        mHDRCurrentPosition = if (visibleItemCount % 2 == 0) {
                            firstItemPosition + (visibleItemCount + 1) / 2
                        } else {
                            firstItemPosition + visibleItemCount / 2
                        }
                        // The centred value is shown at once, but the send is debounced. Earlier
                        // pending messages are dropped and message 1 is posted 200 ms later, so
                        // only the value the list settles on last reaches the camera.
                        mValue = mDatas[mHDRCurrentPosition]
                        mView?.findViewById<TextView>(R.id.hdrValue)?.text = mValue
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)
                        Log.e(TAG, "获取到的值mValue:$mValue  onScrollStateChanged: lastItemPosition：$lastItemPosition  firstItemPosition：$firstItemPosition")
                    }
                }
            }
        })
    }

    /**
     * Runs on the main looper and is an inner class so it can read mValue and call
     * sendSettingparam. Messages are ignored once the weakly held activity has been collected.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityReflect.get() != null) {
                when (msg.what) {
                    1 -> {
                        // Sends the HDR value picked last and clears hdrSettingTag, so camera
                        // reports may move the list again.
                        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, Integer.parseInt(mValue))
                        hdrSettingTag = false
                    }
                }
            }
        }
    }

    /**
     * Collapses all five settings panels and gives every mode button its normal background and
     * white text; setStatus calls it before highlighting the current mode.
     */
    private fun resetStatus() {
        mView?.findViewById<LinearLayout>(R.id.hdrSetLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.continueSetLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.aebSetLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.timeSetLay)?.visibility = View.GONE
        mView?.findViewById<LinearLayout>(R.id.fullscreenLay)?.visibility = View.GONE
        mView?.findViewById<TextView>(R.id.type_single)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.type_single)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.findViewById<TextView>(R.id.hdrText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.hdrText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.findViewById<TextView>(R.id.continueText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.continueText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.findViewById<TextView>(R.id.aebText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.aebText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.findViewById<TextView>(R.id.timeText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.timeText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView?.findViewById<TextView>(R.id.fullscreenText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView?.findViewById<TextView>(R.id.fullscreenText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Handles camera parameter reports. Each field is compared with its cached copy, only changed
     * parts are redrawn, and the cache is updated after each redraw. The drone parameter here
     * shadows the field of the same name.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                if (snapMode != drone?.hCamera?.snap_mode!!) {
                    setStatus(drone?.hCamera?.snap_mode!!)
                    snapMode = drone?.hCamera?.snap_mode!!
                }
                // The cached hdrTime is updated even when the hdrTime method resends the user's
                // pick instead of drawing, so a repeated camera value does not trigger it again.
                if (hdrTime != drone?.hCamera?.HDRTimes!!) {
                    hdrTime(drone?.hCamera?.HDRTimes!!)
                    hdrTime = drone?.hCamera?.HDRTimes!!
                }
                // Runs on every report, because it also settles a pending seekbar release.
                continueCnt(drone?.hCamera?.ctiFrmCnt!!)
                if (AEBctiFrmCnt != drone?.hCamera?.AEBctiFrmCnt!!) {
                    aEBctiFrmCnt(drone?.hCamera?.AEBctiFrmCnt!!)
                    AEBctiFrmCnt = drone?.hCamera?.AEBctiFrmCnt!!
                }
                if (timeLapse != drone?.hCamera?.timeLapse!!) {
                    timeCam(drone?.hCamera?.timeLapse!!)
                    timeLapse = drone?.hCamera?.timeLapse!!
                }
                // The panorama sub-mode is only tracked while the camera is in panorama mode. When
                // the camera first enters that mode, setStatus has already drawn the sub-mode
                // through fullSStatus.
                if (drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                    if (drone?.hCamera == null || enPanoMode != drone?.hCamera?.enPanoMode) {
                        enPanoMode = drone?.hCamera?.enPanoMode!!
                        fullSStatus()
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIL_MODE -> updateFullscreenStatus()
            else -> {
            }
        }
    }

    /**
     * Last HDR value seen in a camera report; the method below shares this name and takes the new
     * value as its parameter.
     */
    var hdrTime = -1
    /**
     * Reconciles the camera's HDR value with the list, but only while no user scroll is pending.
     * If the user picked a value that differs from the camera's, that pick is sent again and the
     * list is left alone. Otherwise, when the value is new, the list scrolls to it and the label
     * shows it.
     */
    private fun hdrTime(hdrTime: Int) {
        LogX.e("hdrTime:$hdrTime")
        if (!hdrSettingTag) {
            if (mValue != "-1" && mValue != drone?.hCamera?.HDRTimes!!.toString()) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, Integer.parseInt(mValue))
                return
            }
            if (hdrTemp != drone?.hCamera?.HDRTimes!!) {
                // Maps the value to an index one below its slot in mDatas (2 sits at slot 1, 16 at
                // slot 4). When that index is the first of three visible cells, the value lands in
                // the middle. Any other value keeps the current position.
                mHDRCurrentPosition = when (hdrTime) {
                    2 -> 0
                    4 -> 1
                    8 -> 2
                    16 -> 3
                    else -> mHDRCurrentPosition
                }
                mView?.findViewById<RecyclerView>(R.id.hdrParameter)?.scrollToPosition(mHDRCurrentPosition)
                hdrTemp = drone?.hCamera?.HDRTimes!!
                mView?.findViewById<TextView>(R.id.hdrValue)?.text = drone?.hCamera?.HDRTimes.toString()
            }
        }
    }

    /**
     * Last continuous frame count shown in the seekbar and label.
     */
    var ctiFrmCnt = -1
    /**
     * First settles a pending seekbar release: if the user's continuous count differs from the
     * camera's, it is sent again. The flag is cleared either way, so this happens once per
     * release. After that, the bar and label are updated only when the camera's count has changed.
     */
    private fun continueCnt(mCtiFrmCnt: Int) {
        LogX.e("mCtiFrmCnt:$mCtiFrmCnt")
        if (seekbarTag) {
            seekbarTag = false
            if (continuBarValue != mCtiFrmCnt) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
            }
        }
        if (ctiFrmCnt != mCtiFrmCnt) {
            mView?.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.setProgress(mCtiFrmCnt.toFloat())
            mView?.findViewById<TextView>(R.id.continueValue)?.text = mCtiFrmCnt.toString()
            ctiFrmCnt = mCtiFrmCnt
            continuBarValue = mCtiFrmCnt
        }
    }

    var AEBctiFrmCnt = -1
    /**
     * Shows the camera's AEB count in the label and on the seekbar; onDroneEvent calls it only
     * when the count differs from AEBctiFrmCnt.
     */
    private fun aEBctiFrmCnt(i: Int) {
        LogX.e("AEBctiFrmCnt:$i")
        mView?.findViewById<TextView>(R.id.aebValue)?.text = i.toString()
        mView?.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.setProgress(i.toFloat())
    }

    var timeLapse = -1
    /**
     * Shows the raw time lapse value in the label but clamps the seekbar to its own range. With
     * the 1 to 30 range, 0 sets 1, 45 sets 30 and 10 sets 10; with the 48 MP range, 2 sets 4.
     */
    private fun timeCam(timeLapse: Int) {
        LogX.e("timeLapse:$timeLapse")
        mView?.findViewById<TextView>(R.id.timeValue)?.text = timeLapse.toString()
        if (mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min!! >= timeLapse.toFloat()) {
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min!!)
        } else if (mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max!! <= timeLapse.toFloat()) {
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max!!)
        } else {
            mView?.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(timeLapse.toFloat())
        }
    }

    /**
     * Redraws the mode buttons for the camera's snap mode. It resets everything, then highlights
     * the matching button and expands its settings panel through HiddenAnimUtils using the stored
     * height. A mode with no branch leaves every button in its normal look.
     */
    private fun setStatus(snap_mode: Int) {
        resetStatus()
        when {
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                mView?.findViewById<TextView>(R.id.type_single)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.type_single)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                mView?.findViewById<TextView>(R.id.hdrText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.hdrText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                HiddenAnimUtils.newInstance(activity, mView?.findViewById<LinearLayout>(R.id.hdrSetLay), mView?.findViewById<ImageView>(R.id.hdrDown), hdrSetLayHeight).toggle(true)
            }
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                mView?.findViewById<TextView>(R.id.continueText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.continueText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                HiddenAnimUtils.newInstance(activity, mView?.findViewById<LinearLayout>(R.id.continueSetLay), mView?.findViewById<ImageView>(R.id.continueDown), continueSetLayHeight).toggle(true)
            }
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                mView?.findViewById<TextView>(R.id.aebText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.aebText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                HiddenAnimUtils.newInstance(activity, mView?.findViewById<LinearLayout>(R.id.aebSetLay), mView?.findViewById<ImageView>(R.id.aebDown), continueSetLayHeight).toggle(true)
            }
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                mView?.findViewById<TextView>(R.id.timeText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.timeText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                HiddenAnimUtils.newInstance(activity, mView?.findViewById<LinearLayout>(R.id.timeSetLay), mView?.findViewById<ImageView>(R.id.timeDown), timeSetLayHeight).toggle(true)
            }
            snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                mView?.findViewById<TextView>(R.id.fullscreenText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView?.findViewById<TextView>(R.id.fullscreenText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                HiddenAnimUtils.newInstance(activity, mView?.findViewById<LinearLayout>(R.id.fullscreenLay), mView?.findViewById<ImageView>(R.id.fullscreenDown), fullscreenLayHeight).toggle(true)
                // Panorama also draws its current sub-mode straight away, because onDroneEvent
                // only redraws the sub-mode when it changes.
                fullSStatus()
            }
        }
    }

    /**
     * Last panorama sub-mode drawn; it is only kept up to date while the camera is in panorama
     * mode.
     */
    var enPanoMode = -1
    /**
     * Resets all four sub-mode buttons, then gives the camera's current sub-mode the active icon
     * and colour. If the fragment has no activity, the icon is set to null. An unmatched value
     * leaves all four buttons in their normal look.
     */
    private fun fullSStatus() {
        fullSStatusReset()
        when (drone?.hCamera?.enPanoMode) {
            H717CameraParamenter.FullSceneryType.Panorama_Sphere.type -> {
                val drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_ball_activity) else null
                mView?.findViewById<TextView>(R.id.sBallMode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                mView?.findViewById<TextView>(R.id.sBallMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            H717CameraParamenter.FullSceneryType.Panorama_180.type -> {
                val drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_180_activic) else null
                mView?.findViewById<TextView>(R.id.s180Mode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                mView?.findViewById<TextView>(R.id.s180Mode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            }
            H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type -> {
                val drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_vertical_activic) else null
                mView?.findViewById<TextView>(R.id.sVerticalMode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                mView?.findViewById<TextView>(R.id.sVerticalMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type -> {
                val drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_wide_acitiv) else null
                mView?.findViewById<TextView>(R.id.sWide)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                mView?.findViewById<TextView>(R.id.sWide)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
        }
    }

    /**
     * Puts each sub-mode button back to its normal icon above the text, with white text.
     */
    private fun fullSStatusReset() {
        var drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_ball_normal) else null
        mView?.findViewById<TextView>(R.id.sBallMode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mView?.findViewById<TextView>(R.id.sBallMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_180_normal) else null
        mView?.findViewById<TextView>(R.id.s180Mode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mView?.findViewById<TextView>(R.id.s180Mode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_vertical_normal) else null
        mView?.findViewById<TextView>(R.id.sVerticalMode)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mView?.findViewById<TextView>(R.id.sVerticalMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        drawable = if (activity != null) ContextCompat.getDrawable(activity!!, R.drawable.full_scenery_wide_normal) else null
        mView?.findViewById<TextView>(R.id.sWide)?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        mView?.findViewById<TextView>(R.id.sWide)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    private fun getResString(string: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(string)
    }

    /**
     * Drops any pending debounced HDR send so it cannot fire after the fragment is gone, and stops
     * camera reports from reaching this fragment.
     */
    override fun onDestroy() {
        myHandler?.removeCallbacksAndMessages(null)
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    private fun updateFullscreenStatus() {
    }

    /**
     * Raises the message as a ALRETRA_ZINO_TIPS event with the suggestion style and the given
     * duration; showing it is left to whichever listener handles that event.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * Single exit for every camera setting: logs the component id and value, then passes them to
     * sendCameraParameterH717. If the drone or its sender is null, nothing is sent and no error is
     * raised.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.run {
            sendMsgAPIH517A?.sendCameraParameterH717(type, value)
        }
    }
}
