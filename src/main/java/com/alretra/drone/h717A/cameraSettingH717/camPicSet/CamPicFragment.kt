/*
 * Shows the photo-settings panel of the camera menu and turns taps and slider moves into camera
 * parameter commands. The look depends on the drone model. One group of models shows the play-type
 * child fragment at once. Other models get a scrolling list whose rows swap in child fragments,
 * and one model group gets an inline set of snap-mode buttons with sliders and a snapping HDR
 * picker. Commands go out through sendSettingparam, and the drone's camera-parameter events come
 * back into onDroneEvent. That handler compares each reported value with a cached copy and redraws
 * only what changed. Two flags, seekbarTag and hdrSettingTag, stop the camera's echoes from
 * overwriting a value the user is still changing.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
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
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * The fragment registers itself as a drone listener and as the shared click listener for every
 * inline mode button, so onClick and onDroneEvent both work on the same mView and cached fields.
 */
class CamPicFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    /**
     * These are the full heights of the collapsible sub-panels. They are measured once, after
     * layout and before each panel is hidden, because a view that is GONE measures zero.
     * HiddenAnimUtils needs the real height to animate a panel open.
     */
    private var continueSetLayHeight = 0
    private var fullscreenLayHeight = 0
    private var hdrSetLayHeight = 0

    /**
     * Size of the HDR picker, read in a post callback once layout is done. The adapter uses it to
     * size each cell.
     */
    private var recyclerHeight = 0
    private var recyclerWidth = 0

    internal lateinit var mView: View
    internal var TAG = "LinearSnapHelper"
    /**
     * The HDR picker entries. Each cell is one third of the picker's width, so three cells fill
     * the row. The blank first and last entries let the edge values be scrolled into the middle
     * cell.
     */
    private val mDatas = arrayListOf("", "2", "4", "8", "16", "")
    /**
     * The value picked from the HDR list. "-1" means nothing has been picked yet, and hdrTime
     * checks for that before sending anything.
     */
    private var mValue = "-1"
    /**
     * Adapter index of the HDR cell the picker last settled on, or -1 before the first settle or
     * sync. onScrolled marks a user change only once this is set.
     */
    private var mHDRCurrentPosition = -1
    /**
     * These are the last camera values this fragment applied. They start at -1 so that the first
     * camera event always counts as a change and fills the controls.
     */
    var hdrTime = -1
    var ctiFrmCnt = -1
    var AEBctiFrmCnt = -1
    var timeLapse = -1
    var enPanoMode = -1
    /**
     * The HDR count last written to the picker. Because of it, a repeated camera report does not
     * scroll the list again.
     */
    var hdrTemp = -1

    /**
     * The snap mode last drawn. It starts at -1 so the first event highlights a button.
     */
    private var snapMode = -1
    /**
     * Set when the user releases a slider. continueCnt clears it on the next camera event and
     * resends the continuous-shot count if the camera does not yet report it.
     */
    private var seekbarTag = false
    /**
     * Stays true while the user is scrolling the HDR picker, up to when the delayed send runs.
     * While it is set, hdrTime does not push the camera's value back into the list.
     */
    private var hdrSettingTag = false
    /**
     * These are the last values taken from each slider; continuBarValue also follows the camera's
     * reported count. continueCnt compares it with the camera's report.
     */
    private var continuBarValue = 2
    private var aebBarValue = 0
    private var timeBarValue = 1

    /**
     * Created only on the inline-buttons path. Every use goes through a null-safe call, so other
     * models never touch it.
     */
    private var myHandler: MyHandler? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var isDeveloperMode: Boolean = false
    private var isDeveloperTest: Boolean = false

    /**
     * Builds the view and picks one of three layouts by model. Listener registration happens here,
     * so events can arrive before any child fragment is opened.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_pic_setting_fragment_717, container, false)
        // Takes the drone from the application, so the fragment and its children all talk to the
        // same drone object.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Unregistered in onDestroy. Until then onDroneEvent receives every drone event, and only
        // the camera-parameter event is acted on.
        drone?.let {
            it.events?.addDroneListener(this)
        }

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        // For this model group the settings list is never shown, and the play-type fragment fills
        // the content frame straight away.
        if (AirType.is717CKor817Cor717CPType(drone)) {
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val camPicPlayTypeFragment = CamPicPlayTypeFragment()
            // commitAllowingStateLoss does not throw if the host state has already been saved, but
            // the transaction may then be lost when the activity is restored.
            childFragmentManager.beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.contentFrag, camPicPlayTypeFragment)
                    .commitAllowingStateLoss()
        } else {
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.VISIBLE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE

            // Each row first sends an event carrying the row's title string, and then hides the
            // list and swaps the matching child fragment into the frame. parameterBack reverses
            // the visibility switch.
            mView.findViewById<RelativeLayout>(R.id.picFormatLay).setOnClickListener {
                drone?.let {
                    it.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, getResString(R.string.zino_pic_format))
                }
                mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                val camPicFomateFragment = CamPicFomateFragment()
                childFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.contentFrag, camPicFomateFragment)
                        .commitAllowingStateLoss()
            }
            // Models that match this check have no picture-ratio row, so they get neither the row
            // nor its click handler.
            if (AirType.isDetect817DorC9or717D(drone)) {
                mView.findViewById<RelativeLayout>(R.id.picScaleLay).visibility = View.GONE
            } else {
                mView.findViewById<RelativeLayout>(R.id.picScaleLay).visibility = View.VISIBLE
                mView.findViewById<RelativeLayout>(R.id.picScaleLay).setOnClickListener {
                    drone?.let {
                        it.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, getResString(R.string.cam_set_text3))
                    }
                    mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                    mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                    val camPicFomateFragment = CamPicSizeFragment()
                    childFragmentManager.beginTransaction()
                            .replace(com.exo.flyblackhawk.R.id.contentFrag, camPicFomateFragment)
                            .commitAllowingStateLoss()
                }
            }

            // These models edit the snap mode inline in this panel, so the row that opens a child
            // fragment is hidden and the inline buttons are set up instead.
            if (AirType.is817DRor717DRPlaneType(drone)) {
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).visibility = View.GONE
                mView.findViewById<LinearLayout>(R.id.camPicSetPlayType).visibility = View.VISIBLE
                initCamPicSetPlayType()
            } else {
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).visibility = View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.camPicSetPlayType).visibility = View.GONE
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).setOnClickListener {
                    // The model is checked again at click time, so the row opens the play-type
                    // fragment only for models without the inline buttons.
                    if (!AirType.is817DRor717DRPlaneType(drone)) {
                        drone?.let {
                            it.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT, getResString(R.string.cam_set_text1))
                        }

                        mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
                        mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
                        val camPicPlayTypeFragment = CamPicPlayTypeFragment()
                        childFragmentManager.beginTransaction()
                                .replace(com.exo.flyblackhawk.R.id.contentFrag, camPicPlayTypeFragment)
                                .commitAllowingStateLoss()
                    }
                }
            }
        }
        return mView
    }

    /**
     * Wires the inline snap-mode buttons, the three sliders and the HDR picker. It must run after
     * mView is inflated, because every lookup goes through mView.
     */
    private fun initCamPicSetPlayType() {
        // The handler holds the host activity only weakly and runs on the main looper. It delays
        // the HDR send triggered by the picker.
        myHandler = MyHandler(requireActivity())

        // The adapter needs real pixel sizes, so it is created only after layout, when width and
        // height are no longer zero.
        mView.findViewById<RecyclerView>(R.id.hdrParameter)?.post {
            recyclerWidth = mView.findViewById<RecyclerView>(R.id.hdrParameter)?.width!!
            recyclerHeight = mView.findViewById<RecyclerView>(R.id.hdrParameter)?.height!!
            mSetAdapter()
            drone?.let {
                it.events?.addDroneListener(this)
            }
        }

        // The height is read first and only then is the panel hidden. Reversing these two steps
        // would store zero and break the expand animation.
        mView.findViewById<LinearLayout>(R.id.hdrSetLay)?.post {
            hdrSetLayHeight = mView.findViewById<LinearLayout>(R.id.hdrSetLay).height
            mView.findViewById<LinearLayout>(R.id.hdrSetLay).visibility = View.GONE
        }
        // The time-lapse panel's height is kept in continueSetLayHeight. setStatus(Int) uses that
        // one value for the continuous, AEB and time-lapse panels.
        mView.findViewById<LinearLayout>(R.id.timeSetLay)?.post {
            continueSetLayHeight = mView.findViewById<LinearLayout>(R.id.timeSetLay).height
            mView.findViewById<LinearLayout>(R.id.timeSetLay)?.visibility = View.GONE
        }
        mView.findViewById<LinearLayout>(R.id.fullscreenLay).post {
            fullscreenLayHeight = mView.findViewById<LinearLayout>(R.id.fullscreenLay).height
            mView.findViewById<LinearLayout>(R.id.fullscreenLay).visibility = View.GONE
        }

        // A horizontal list with a LinearSnapHelper stops each fling with one cell centred. The
        // settle logic in mSetAdapter relies on this to pick the middle cell.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mView.findViewById<RecyclerView>(R.id.hdrParameter).layoutManager = linearLayoutManager
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.hdrParameter))

        // Every inline button routes to the one onClick, which tells them apart by comparing view
        // references.
        mView.findViewById<TextView>(R.id.type_single)?.setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.type_hdr)?.setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.type_continue)?.setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.type_aeb)?.setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.type_time)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.fullscreenText)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.sBallMode)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.s180Mode)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.sVerticalMode)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.sWide)?.setOnClickListener(this)
        mView.findViewById<TextView>(R.id.longExposureLay)?.setOnClickListener(this)

        // The continuous-shot slider runs from 2 to 8 frames, and the value is sent only when the
        // finger lifts.
        mView.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.max = 8f
        mView.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.min = 2f
        mView.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onSeeking(seekParams: SeekParams?) {

            }

            // The chosen count is shown and sent at once. seekbarTag is then set so the next
            // camera event can confirm or resend it.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                continuBarValue = seekBar?.progress!!
                mView.findViewById<TextView>(R.id.continueValue)?.text = continuBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
                seekbarTag = true
            }
        })

        mView.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.max = 8f
        mView.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.min = 2f
        mView.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                aebBarValue = seekBar?.progress!!
                mView.findViewById<TextView>(R.id.aebValue)?.text = aebBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AEBCTI.value, aebBarValue)
                seekbarTag = true
            }
        })

        // The time-lapse slider tops out at 30. Its lower bound and tick labels depend on whether
        // the camera reports 48 MP shooting.
        mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max = 30f
        var is48MpEnable = false
        drone?.let {
            it.hCamera?.let {
                if (it.is48MpShoot == 1) {
                    is48MpEnable = true
                }
            }
        }

        // For example, with 48 MP active the bar starts at 4 instead of 1, so a camera report of 2
        // is later clamped to 4 by timeCam.
        if (is48MpEnable) {
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min = 4f
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.customTickTexts(resources.getStringArray(R.array.camTime48Mp))
        } else {
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min = 1f
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.customTickTexts(resources.getStringArray(R.array.camTime))
        }
        mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                timeBarValue = seekBar?.progress!!
                mView.findViewById<TextView>(R.id.timeValue)?.text = timeBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_TLAPSE.value, timeBarValue)
                seekbarTag = true
            }
        })

        //隐藏hdr和aeb功能
        mView.findViewById<RelativeLayout>(R.id.type_hdr)?.visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.hdrSetLay)?.visibility = View.GONE
        mView.findViewById<TextView>(R.id.hdrLine)?.visibility = View.GONE

        mView.findViewById<RelativeLayout>(R.id.type_aeb)?.visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.aebSetLay)?.visibility = View.GONE
        mView.findViewById<TextView>(R.id.aebLine)?.visibility = View.GONE
    }

    /**
     * Sends a snap-mode or panorama-mode command for the tapped button. Nothing is highlighted
     * here: the highlight changes only when the camera reports the new mode back through
     * onDroneEvent.
     */
    override fun onClick(v: View) {
        when (v) {
            mView.findViewById<TextView>(R.id.type_single) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
            }
            mView.findViewById<RelativeLayout>(R.id.type_hdr) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value)
            }
            mView.findViewById<RelativeLayout>(R.id.type_continue) -> {
                // Continuous shooting is refused while 48 MP shooting is on, and only a two-second
                // notice is shown.
                if (drone?.hCamera?.is48MpShoot == 1) {
                    commNotify(context?.resources?.getString(R.string.cam_tlapse_forbid_in_48mp)!!, 2000)
                } else {
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value)
                }
            }
            mView.findViewById<RelativeLayout>(R.id.type_aeb) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value)
            }
            mView.findViewById<RelativeLayout>(R.id.type_time) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value)
            }
            mView.findViewById<TextView>(R.id.fullscreenText) -> {

                // The checks run in order and each one returns early with a notice. The motors
                // must be running, the battery must be above 25 percent, the flight mode must not
                // be 16 and 48 MP must be off. The panorama command is sent only if every check
                // passes.
                if (app?.drone?.airHeartBeat?.isMotorRunning != true) {
                    commNotify(context?.resources?.getString(R.string.alretra_501_open_fly)!!, 2000)
                    return
                }
                if (lowBatteryNumber()) {
                    return
                }
                // Mode 16 is checked after the battery, so a drone that is both low on battery and
                // in mode 16 shows only the battery notice.
                if (drone?.airMode?.getAirCurrentMode() == 16) {
                    commNotify(activity?.resources?.getString(R.string.h501m_start_mode_false)!!, 2000)
                    return
                }

                drone?.hCamera?.let {
                    if (it.is48MpShoot == 1) {
                        commNotify(resources.getString(R.string.cam_tlapse_forbid_in_48mp), 3000)
                        return
                    }
                }

                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)
            }
            // These four buttons change only the panorama sub-mode. fullSStatus redraws their
            // icons once the camera reports the new value.
            mView.findViewById<TextView>(R.id.sBallMode) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_Sphere.type)
            }
            mView.findViewById<TextView>(R.id.s180Mode) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_180.type)
            }
            mView.findViewById<TextView>(R.id.sVerticalMode) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_verticalgrip.type)
            }
            mView.findViewById<TextView>(R.id.sWide) -> {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value, CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type)
            }

            // Long exposure is refused in 48 MP shooting and while the video mode is HDR.
            mView.findViewById<TextView>(R.id.longExposureLay) -> {
                if (drone?.hCamera?.is48MpShoot == 1) {
                    commNotify(getResString(R.string.tip_48mp_forbid_open_starphoto), 3000)
                    return;
                }
                if (drone?.hCamera?.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                    return
                }

                // The seven-second tip appears only when switching into long exposure. Tapping
                // again while already in that mode resends the command without the tip.
                if (drone?.hCamera?.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                    commNotify(getResString(R.string.star_photo_tip), 7000)
                }

                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value)
            }
        }
    }

    /**
     * Returns true, and shows a five-second notice, when the battery value is 25 or less. For
     * example, 20 gives true and 26 gives false. The !! means the drone and its battery must be
     * present.
     */
    fun lowBatteryNumber(): Boolean {
        var result = false
        val batteryNum = drone?.battery?.getBatteryValue()!!
        if (batteryNum <= 25) {
            result = true
            // The literal "%" is passed as a format argument so the resource string can place a
            // percent sign without escaping it.
            val batteryNumber = String.format(context?.resources?.getString(R.string.alretra_battery_notify)!!, batteryNum, "%")
            commNotify(batteryNumber, 5000)
        }
        return result
    }

    /**
     * Attaches the HDR picker adapter and a scroll listener that turns each settled scroll into a
     * debounced HDR command.
     */
    private fun mSetAdapter() {
        // Cells are one third of the picker's width, so three are visible at once and the centre
        // one is the selection.
        val adapter = CamRecyclerAdapter(mDatas, recyclerHeight, recyclerWidth / 3)
        mView.findViewById<RecyclerView>(R.id.hdrParameter)?.adapter = adapter
        mView.findViewById<RecyclerView>(R.id.hdrParameter)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The scroll listener also fires during programmatic scrolls. Before any position is
            // known, those scrolls do not mark a user change.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e(TAG, "onScrolled===")
                if (mHDRCurrentPosition != -1) {
                    hdrSettingTag = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the list comes to rest, the centre cell is found from the visible range.
                // For example, first=1 and last=3 give a difference of 2, which is even, so
                // (2+1)/2+1 = 2 and the entry is "4". First=0 and last=3 give 3, which is odd, so
                // 3/2+0 = 1 and the entry is "2".
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val itemCount = lastItemPosition - firstItemPosition
                        val visiblePosition: Int
                        if (itemCount % 2 == 0) {
                            visiblePosition = (itemCount + 1) / 2 + firstItemPosition
                        } else {
                            visiblePosition = itemCount / 2 + firstItemPosition
                        }
                        mHDRCurrentPosition = visiblePosition
                        // The centre index reads mDatas directly, so the value comes from the same
                        // list the adapter shows.
                        mValue = mDatas[mHDRCurrentPosition]
                        mView.findViewById<TextView>(R.id.hdrValue)?.text = mValue
                        // Any earlier pending send is cancelled first, so a burst of settles
                        // within 200 ms sends only the last value.
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)

                        Log.e(TAG, "获取到的值mValue:" + mValue + "  onScrollStateChanged: lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }

    //恢复界面状态
    private fun resetStatus() {
        // Collapses every sub-panel and draws all mode buttons in their normal look.
        // setStatus(Int) calls it first, so exactly one mode is highlighted afterwards.
        mView.findViewById<LinearLayout>(R.id.hdrSetLay).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.continueSetLay).visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.aebSetLay)?.visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.timeSetLay)?.visibility = View.GONE
        mView.findViewById<LinearLayout>(R.id.fullscreenLay)?.visibility = View.GONE

        mView.findViewById<TextView>(R.id.type_single)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.type_single)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.hdrText).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.hdrText).setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.continueText).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.continueText).setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.aebText).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.aebText).setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.timeText).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.timeText).setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.fullscreenText)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.fullscreenText)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        mView.findViewById<TextView>(R.id.longExposureLay)?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.longExposureLay)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Handles only the camera-parameter event. The drone parameter shadows the field, and the
     * inline controls are refreshed only for the model group that has them. Each block updates the
     * UI only when the reported value differs from its cache. On that path hCamera must be
     * present, because the !! calls throw otherwise.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, args: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The labels of the list layout are refreshed on every camera event, whatever the
                // model.
                setStatus()

                if (AirType.is817DRor717DRPlaneType(drone)) {
                    // The snap mode is redrawn only on change, which keeps the expand animation
                    // from replaying on every event.
                    if (snapMode != drone?.hCamera?.snap_mode!!) {
                        setStatus(drone.hCamera?.snap_mode!!)
                        snapMode = drone.hCamera?.snap_mode!!
                    }
                    if (hdrTime != drone.hCamera?.HDRTimes!!) {
                        hdrTime(drone.hCamera?.HDRTimes!!)
                        hdrTime = drone.hCamera?.HDRTimes!!
                    }

                    // This is called on every event rather than only on change, because it must
                    // also act on seekbarTag when the count has not moved.
                    continueCnt(drone.hCamera?.ctiFrmCnt!!)
                    if (AEBctiFrmCnt != drone.hCamera?.AEBctiFrmCnt!!) {
                        aEBctiFrmCnt(drone.hCamera?.AEBctiFrmCnt!!)
                        AEBctiFrmCnt = drone.hCamera?.AEBctiFrmCnt!!
                    }

                    if (timeLapse != drone.hCamera?.timeLapse!!) {
                        timeCam(drone.hCamera?.timeLapse!!)
                        timeLapse = drone.hCamera?.timeLapse!!
                    }

                    // The panorama sub-mode cache is refreshed only while the snap mode is
                    // panorama, so a change made in another mode is picked up when panorama is
                    // next reported.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        if (drone.hCamera == null || enPanoMode != drone.hCamera!!.enPanoMode) {
                            enPanoMode = drone.hCamera?.enPanoMode!!
                            fullSStatus()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Keeps the HDR picker and the camera in step. If the user picked a value that differs from
     * the camera's, that value is sent. Otherwise the list is scrolled to the camera's value. The
     * whole step is skipped while hdrSettingTag shows a scroll in progress.
     */
    private fun hdrTime(hdrTime: Int) {
        LogX.e("hdrTime:$hdrTime")
        if (!hdrSettingTag) {
            // This sends a pending pick that the camera has not yet taken, for example when the
            // delayed send went out before the camera reported.
            if (mValue != "-1" && mValue != drone?.hCamera?.HDRTimes!!.toString()) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
            } else {
                // hdrTemp keeps the list from being scrolled again when the camera repeats the
                // same HDR count.
                if (hdrTemp != drone?.hCamera?.HDRTimes!!) {
                    when (hdrTime) {
                        // Counts other than 2, 4, 8 and 16 leave the position unchanged, and the
                        // list scrolls to wherever it was last set.
                        2 -> {
                            mHDRCurrentPosition = 0
                        }
                        4 -> {
                            mHDRCurrentPosition = 1
                        }
                        8 -> {
                            mHDRCurrentPosition = 2
                        }
                        16 -> {
                            mHDRCurrentPosition = 3
                        }
                    }
                    mView.findViewById<RecyclerView>(R.id.hdrParameter)?.scrollToPosition(mHDRCurrentPosition)
                    hdrTemp = drone?.hCamera?.HDRTimes!!
                    mView.findViewById<TextView>(R.id.hdrValue)?.text = drone?.hCamera?.HDRTimes.toString()
                }
            }
        }
    }


    /**
     * Resends the slider value once if the camera reports a different continuous count after a
     * release. It then moves the slider to the camera's count when that count differs from the
     * cached one.
     */
    private fun continueCnt(mCtiFrmCnt: Int) {
        LogX.e("mCtiFrmCnt:$mCtiFrmCnt")
        // The flag is cleared before the compare, so each release leads to at most one resend.
        if (seekbarTag) {
            seekbarTag = false
            if (continuBarValue != mCtiFrmCnt) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
            }
        }
        // The slider is driven by the camera's value, not the user's, so it ends up showing what
        // the camera actually holds.
        if (ctiFrmCnt != mCtiFrmCnt) {
            mView.findViewById<IndicatorSeekBar>(R.id.continueSeekbar)?.setProgress(mCtiFrmCnt.toFloat())
            mView.findViewById<TextView>(R.id.continueValue)?.text = mCtiFrmCnt.toString()
            ctiFrmCnt = mCtiFrmCnt
            continuBarValue = mCtiFrmCnt
        }
    }

    /**
     * This has no cache check of its own: onDroneEvent calls it only when the AEB count changes.
     */
    private fun aEBctiFrmCnt(AEBctiFrmCnt: Int) {
        LogX.e("AEBctiFrmCnt:$AEBctiFrmCnt")
        mView.findViewById<TextView>(R.id.aebValue)?.text = AEBctiFrmCnt.toString()
        mView.findViewById<IndicatorSeekBar>(R.id.aebSeekbar)?.setProgress(AEBctiFrmCnt.toFloat())
    }

    /**
     * The label shows the raw interval, but the slider position is clamped to its range. For
     * example, with a min of 4 a report of 2 sets 4, with a max of 30 a report of 45 sets 30, and
     * a report of 10 sets 10.
     */
    private fun timeCam(timeCam: Int) {
        LogX.e("timeLapse:$timeCam")
        mView.findViewById<TextView>(R.id.timeValue)?.text = timeCam.toString()

        if (mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min!! >= timeCam.toFloat()) {
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.min!!)
        } else if (mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max!! <= timeCam.toFloat()) {
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.max!!)
        } else {
            mView.findViewById<IndicatorSeekBar>(R.id.timeSeekbar)?.setProgress(timeCam.toFloat())
        }
    }

    /**
     * Resets every button, then highlights the one for the given snap mode and expands its
     * sub-panel with the height measured at setup. Modes not listed leave everything in the reset
     * state.
     */
    private fun setStatus(snap_mode: Int) {
        resetStatus()
        if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            mView.findViewById<TextView>(R.id.type_single)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.type_single)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
            mView.findViewById<TextView>(R.id.longExposureLay)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.longExposureLay)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {
            mView.findViewById<TextView>(R.id.hdrText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.hdrText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // The toggle animates the panel to the stored height. If that height was never
            // measured the panel opens with zero height.
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.hdrSetLay), mView.findViewById<ImageView>(R.id.hdrDown), hdrSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
            mView.findViewById<TextView>(R.id.continueText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.continueText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.continueSetLay), mView.findViewById<ImageView>(R.id.continueDown), continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
            mView.findViewById<TextView>(R.id.aebText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.aebText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.aebSetLay), mView.findViewById<ImageView>(R.id.aebDown), continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
            mView.findViewById<TextView>(R.id.timeText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.timeText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.timeSetLay), mView.findViewById<ImageView>(R.id.timeDown), continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
            mView.findViewById<TextView>(R.id.fullscreenText)?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.fullscreenText)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.fullscreenLay), mView.findViewById<ImageView>(R.id.fullscreenDown), fullscreenLayHeight).toggle(true)
            // In panorama mode the sub-mode icons are redrawn right after the panel opens, so the
            // current sub-mode is highlighted.
            fullSStatus()
        }
    }

    /**
     * Resets all four panorama icons, then marks the one that matches the camera's current
     * sub-mode. If the sub-mode is unknown or missing, all four stay normal.
     */
    private fun fullSStatus() {
        fullSStatusReset()
        val type = drone?.hCamera?.enPanoMode

        if (type == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
            // Icons are loaded from the activity, so with no activity attached the drawable is
            // null and the button loses its top icon. The text colour still changes.
            val ballActiv = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_ball_activity) }
            mView.findViewById<TextView>(R.id.sBallMode)?.setCompoundDrawablesWithIntrinsicBounds(null, ballActiv, null, null)
            mView.findViewById<TextView>(R.id.sBallMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (type == H717CameraParamenter.FullSceneryType.Panorama_180.type) {
            val Type180 = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_180_activic) }
            mView.findViewById<TextView>(R.id.s180Mode)?.setCompoundDrawablesWithIntrinsicBounds(null, Type180, null, null)
            mView.findViewById<TextView>(R.id.s180Mode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (type == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
            val Vertical = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_vertical_activic) }
            mView.findViewById<TextView>(R.id.sVerticalMode)?.setCompoundDrawablesWithIntrinsicBounds(null, Vertical, null, null)
            mView.findViewById<TextView>(R.id.sVerticalMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (type == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
            val wide = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_wide_acitiv) }
            mView.findViewById<TextView>(R.id.sWide)?.setCompoundDrawablesWithIntrinsicBounds(null, wide, null, null)
            mView.findViewById<TextView>(R.id.sWide)?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        }
    }

    /**
     * Sets all four panorama buttons to their normal icon and white text, so fullSStatus can then
     * highlight a single one.
     */
    private fun fullSStatusReset() {
        val ball = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_ball_normal) }
        mView.findViewById<TextView>(R.id.sBallMode)?.setCompoundDrawablesWithIntrinsicBounds(null, ball, null, null)
        mView.findViewById<TextView>(R.id.sBallMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        val Type180 = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_180_normal) }
        mView.findViewById<TextView>(R.id.s180Mode)?.setCompoundDrawablesWithIntrinsicBounds(null, Type180, null, null)
        mView.findViewById<TextView>(R.id.s180Mode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        val Vertical = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_vertical_normal) }
        mView.findViewById<TextView>(R.id.sVerticalMode)?.setCompoundDrawablesWithIntrinsicBounds(null, Vertical, null, null)
        mView.findViewById<TextView>(R.id.sVerticalMode)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        val wideActiv = activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_wide_normal) }
        mView.findViewById<TextView>(R.id.sWide)?.setCompoundDrawablesWithIntrinsicBounds(null, wideActiv, null, null)
        mView.findViewById<TextView>(R.id.sWide)?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Shows the settings list again and hides the child-fragment frame. This undoes the switch
     * made by the row click handlers.
     */
    fun parameterBack() {
        mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.VISIBLE
        mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE
    }

    /**
     * Refreshes the text labels in the list layout: play type, picture format and picture ratio.
     * It also dims the rows that must not change while a timed capture is in progress. Values not
     * listed leave a label as it was.
     */
    private fun setStatus() {
        if (!AirType.is817DRor717DRPlaneType(drone)) {
            when (drone?.hCamera?.snap_mode) {
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text2)
                }
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text7)
                }
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text8)
                }
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text9)
                }
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text10)
                }
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                    mView.findViewById<TextView>(R.id.playTypeText).text = getResString(R.string.cam_set_text11)
                }
            }
            // While the timed capture status is ongoing, the play-type row is disabled and drawn
            // at 40 percent opacity. It is enabled again on the first event that reports a
            // different status.
            if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).isEnabled = false
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).alpha = 0.4f
            } else {
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).isEnabled = true
                mView.findViewById<RelativeLayout>(R.id.playTypeLay).alpha = 1f
            }
        }

        when (drone?.hCamera?.pic_fmt) {
            H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value -> {
                mView.findViewById<TextView>(R.id.picFormatText).text = getResString(R.string.zino_pic_jpg)
            }
            H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value -> {
                mView.findViewById<TextView>(R.id.picFormatText).text = getResString(R.string.zino_pic_raw)
            }
            H717CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value -> {
                mView.findViewById<TextView>(R.id.picFormatText).text = getResString(R.string.zino_pic_raw_jpg)
            }
        }
        // Only ratio codes 1 and 0 have labels here, and any other code keeps the previous text.
        when (drone?.hCamera?.picratio) {
            1 -> {
                mView.findViewById<TextView>(R.id.picScaleText).text = getResString(R.string.cam_set_text4)
            }
            0 -> {
                mView.findViewById<TextView>(R.id.picScaleText).text = getResString(R.string.cam_set_text15)
            }
        }
        // The picture-format row is locked under the same ongoing-capture rule as the play-type
        // row.
        if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            mView.findViewById<RelativeLayout>(R.id.picFormatLay).isEnabled = false
            mView.findViewById<RelativeLayout>(R.id.picFormatLay).alpha = 0.4f
        } else {
            mView.findViewById<RelativeLayout>(R.id.picFormatLay).isEnabled = true
            mView.findViewById<RelativeLayout>(R.id.picFormatLay).alpha = 1f
        }
    }

    /**
     * An inner class, so it reads the fragment's current mValue when the delayed message runs
     * rather than when it was posted.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message 1 is handled, and nothing happens once the activity has been collected.
            // After sending, hdrSettingTag is cleared so camera reports can sync the picker again.
            if (activityReflect.get() != null && msg.what == 1) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
                hdrSettingTag = false
            }
        }
    }

    /**
     * Resolves strings through the application's resources rather than the fragment's context.
     */
    private fun getResString(res: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(res)
    }

    /**
     * Pending HDR sends are dropped and the listener is removed before the super call, so no event
     * or delayed message reaches the fragment after it is destroyed.
     */
    override fun onDestroy() {
        myHandler?.removeCallbacksAndMessages(null)
        drone?.let {
            it.events?.removeDroneListener(this)
        }
        super.onDestroy()
    }

    /**
     * 通用通知
     */
    fun commNotify(message: String, time: Int) {
        // Wraps the text and its duration in milliseconds as a suggestion-type notice and posts it
        // as a tips event on the drone. If the application or drone is null, nothing is shown.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, time)
        app?.let {
            it.drone?.let {
                it.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
            }
        }
    }

    //参数设置
    private fun sendSettingparam(type: Int, value: Int) {
        // Every camera command from this fragment comes through here and is logged first. If the
        // drone or its message API is null, the command is dropped silently.
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
