/*
 * Arranges the flight screen's overlapping views. It decides which of the camera feed and the map
 * fills the screen and which sits in the small corner window, whether the radar overlay is raised,
 * and where the head-data panel and angle readout sit. State lives in windowsTag, isOnRadarView
 * and isFirstEnter, plus the "show"/"hide" tag stored on the thumbnailMapChange view, and the
 * layout methods read this state instead of taking parameters. selectPlayCamera makes the camera
 * the main view, then calls initTopView to reapply the radar or small-window z-order for the
 * current state; change2RadarView flips isOnRadarView and applies the same two orderings. Stacking
 * depends on call order, because each bringToFront moves a view to the end of its parent's child
 * list, so the last call is drawn on top. The two location callbacks forward coordinates to the
 * gesture map fragment.
 */
package com.alretra.drone.h717A

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.preference.PreferencesUtils
import com.tandong.swichlayout.SwitchLayout

/**
 * Implements the view side of H717AContract and receives callbacks from the map, option, mode,
 * video, radar and camera-setting components listed in its supertypes.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Top offset in pixels for the small window in both orientations; at 0 the window sits flush
     * with the top of its parent.
     */
    private var topMargin: Int = 0
    /**
     * Horizontal gap in pixels. It is the small window's left margin in landscape, and it is added
     * to the left offset of the head-data panel and angle readout; for example, a 240 px small
     * window puts the panel at 280.
     */
    private var leftMargin: Int = 40

    /**
     * Size of the small corner window. selectPlayCamera builds the map window's LayoutParams from
     * it, and selectMapChange derives the panel height from minWindowHeight.
     */
    private var minWindowWidth: Int = 0
    private var minWindowHeight: Int = 0
    /**
     * Corner radius given to the map when it is the small window; the full-screen camera container
     * always gets radius 0.
     */
    private var minWindowRadius: Float = 0f
    /**
     * Receives forwarded GPS and waypoint coordinates; while it is null, the safe calls skip
     * forwarding.
     */
    private var gestureMapFragment: H501MGestureMapFragment? = null
    var videoFragment: VideoFragment? = null
    /**
     * Counts selectPlayCamera calls starting at 1. The scale animation runs only when the count is
     * above 1, so the first layout is applied without animation.
     */
    private var isFirstEnter = 1
    private var h717VSFragment: H717VSFragment? = null
    /**
     * Must be assigned before selectPlayCamera runs, because that method reads isVerticalScreen,
     * and reading a lateinit property before assignment throws.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * True while the radar overlay is raised above the small window. change2RadarView toggles it,
     * and initTopView reads it without changing it.
     */
    private var isOnRadarView = false
    /**
     * Last coordinates forwarded to the map, kept to drop repeated fixes. Both start at 0.0, so a
     * first fix of exactly 0,0 matches them and is not forwarded.
     */
    private var addLat: Double = 0.toDouble()
    private var addLon: Double = 0.toDouble()
    // 1: the camera sits in the small window, 2: the map sits in the small window
    private var windowsTag = 0


    /**
     * Toggles between the expanded small window with its radar widgets and a collapsed thumbnail,
     * based on the thumbnailMapChange tag. A tag of "show" expands the window and stores "hide";
     * any other value, including no tag, collapses it and stores "show". In both cases the
     * head-data panel and angle readout are re-anchored to the bottom, just right of whichever
     * element is visible.
     */
    private fun selectMapChange() {
        // The panel is taller when the latitude/longitude display is switched on. With
        // minWindowHeight 300, the height is 300/1.5 = 200 when on and 300/1.5/2 = 100 when off.
        val isSwitch = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        val height: Int
        if (isSwitch) {
            height = (minWindowHeight / 1.5).toInt()
        } else {
            height = (minWindowHeight / 1.5 / 2.toDouble()).toInt()
        }
        // Expand branch: restore whichever view windowsTag places in the small window (the camera
        // only when it is 1, otherwise the map), show the radar widgets and hide the thumbnail.
        if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "show") {
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.VISIBLE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.VISIBLE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.VISIBLE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).tag = "hide"
            // A MATCH_PARENT width with a left margin stretches the panel from just right of the
            // small window to the far edge; the explicit height then replaces the MATCH_PARENT
            // height.
            val mapH717ALayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mapH717ALayoutParams.leftMargin =  minWindowWidth+leftMargin
            mapH717ALayoutParams.height = height
            mapH717ALayoutParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = mapH717ALayoutParams

            val angleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            angleParams.leftMargin = minWindowWidth + leftMargin
            // A bottom margin equal to the panel height stacks the angle readout directly on top
            // of the panel.
            angleParams.bottomMargin = mapH717ALayoutParams.height
            angleParams.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = angleParams
        } else {
            // Collapse branch: the mirror of the expand branch. It hides the small window and
            // radar widgets and offsets from the thumbnail's width instead; for example, a 60 px
            // thumbnail gives a left margin of 60 + 40 = 100.
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.thumbnailMapChange).tag = "show"
            val mapH717ALayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mapH717ALayoutParams.leftMargin = findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width + leftMargin
            mapH717ALayoutParams.height = height
            mapH717ALayoutParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = mapH717ALayoutParams

            val angleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            angleParams.leftMargin = findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width + leftMargin
            angleParams.bottomMargin = mapH717ALayoutParams.height
            angleParams.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = angleParams
        }
    }


    /**
     * Makes the camera feed the full-screen view and moves the map into the small window, saving
     * windowsTag 2 under SHOW_WINDOW_TAG. Portrait pins the map to the top-right through
     * Gravity.RIGHT, and landscape places it leftMargin from the left. In both cases the camera
     * container is raised first, and initTopView then puts the radar or small-window layers back
     * above it.
     */
    override fun selectPlayCamera() {
        windowsTag = 2
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)
        findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.VISIBLE
        // The scale bar is hidden while the map occupies the small window.
        findViewById<MapScaleView>(R.id.scaleView).visibility = View.GONE
        if (hpresenter.isVerticalScreen) {
            val lp1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = lp1
            // closeMinWindow is called on the video fragment only after its container has been set
            // to full size; a null fragment skips the call.
            videoFragment?.closeMinWindow()
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = lp
            // Radius 0 gives the full-screen camera square corners, while the map window keeps
            // minWindowRadius.
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(0f)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(true)
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(true)
            val lp2 = FrameLayout.LayoutParams(minWindowWidth,minWindowHeight)
            lp2.topMargin = topMargin
            lp2.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = lp2
            // Order matters here. The camera container is raised first, initTopView then raises
            // the small window or radar above it, and the portrait overlay container h717VScreen
            // is raised last.
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
            initTopView()
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
            val is717VsView = is717VsView()
            // The portrait fragment gets its own selectPlayCamera call only when is717VsView()
            // returns true.
            if (is717VsView) {
                h717VSFragment?.selectPlayCamera()
            }
        } else {
            val lp1 = FrameLayout.LayoutParams(FrameLayout.MarginLayoutParams.MATCH_PARENT, FrameLayout.MarginLayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = lp1
            videoFragment?.closeMinWindow()
            val lp3 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = lp3
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(0f)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(false)
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(false)
            val lp2 = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            lp2.leftMargin = leftMargin
            lp2.topMargin = topMargin
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = lp2
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()

            // In landscape the overlay container is raised first, then each of its children in
            // turn, so the final stacking inside h717HScreen follows this list with otherLay on
            // top. Reordering these lines changes which overlay covers which.
            val h717HScreen = findViewById<PercentFrameLayout>(R.id.h717HScreen)
            h717HScreen.bringToFront()
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.focusLay))
            h717HScreen.bringChildToFront(findViewById<ImageView>(R.id.alretraZinoGridLine))
            h717HScreen.bringChildToFront(findViewById<ImageView>(R.id.globalLine))
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.detetionTest))
            h717HScreen.bringChildToFront(findViewById<View>(R.id.bz_layout))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.fragment_option_head_view))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment))
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.timerCamera))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.cameraZoom))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.cameraShutter))
            h717HScreen.bringChildToFront(findViewById<DelayStatusView>(R.id.delayShow))
            h717HScreen.bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.debugFrag))
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.useAirNameRoot))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            // Unlike the portrait branch, initTopView runs here after the overlay container has
            // been raised.
            initTopView()
        }
        // Skipped on the first call, while isFirstEnter is still 1; later calls animate the camera
        // container over 600 ms.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(findViewById<FrameLayout>(R.id.alretraPlayCamera), false, null, 600)
        }
        // This runs after initTopView, so it overrides the GONE that initTopView sets on radarAir
        // when the radar is not raised.
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
        isFirstEnter++
        findViewById<FrameLayout>(R.id.hbsSwitchs).setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
    }

    /**
     * Toggles the radar overlay. The screen container for the current orientation is raised first.
     * Then, depending on the previous isOnRadarView value, either the small window and its buttons
     * or the radar layers are raised above it. radarChange shows radar_fpv_new only while the
     * radar is up with windowsTag 1.
     */
    private fun change2RadarView() {
        val is717VsView = is717VsView()
        if (is717VsView) {
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
        } else {
            val h717HScreen = findViewById<PercentFrameLayout>(R.id.h717HScreen)
            h717HScreen.bringToFront()
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
        }

        // Leaving radar: raise the view that windowsTag puts in the small window, then the switch,
        // radar button and thumbnail above it. radarChangeMap is shown only when the map is the
        // small window.
        if (isOnRadarView) {
            isOnRadarView = false
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            }
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        } else {
            // Entering radar: radarAir is shown only if the small window is expanded (thumbnail
            // tag "hide"). The radar background and plane are raised before the buttons, so the
            // buttons end up above them.
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_fpv_new)
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
            }
            findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            }
            isOnRadarView = true
            findViewById<RaderShowView>(R.id.radarBg).bringToFront()
            findViewById<RadarSuperView>(R.id.radarPlane).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarAir).bringToFront()
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
            findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
        }
    }

    /**
     * Reapplies the current radar or small-window layering without changing isOnRadarView. Each
     * branch matches the corresponding branch of change2RadarView, so a change to one ordering
     * must be made in both methods.
     */
    private fun initTopView() {
        if (isOnRadarView) { //气泡不显示
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_fpv_new)
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
            }
            findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            }
            findViewById<RaderShowView>(R.id.radarBg).bringToFront()
            findViewById<RadarSuperView>(R.id.radarPlane).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarAir).bringToFront()
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
            findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
        } else { //气泡现实 -主界面
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            }
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        }
    }


    /**
     * Forwards a GPS fix to the map only when it differs from the last stored one. The stored
     * values are updated whenever the fix differs, even if gestureMapFragment is null and nothing
     * is forwarded.
     */
    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        if (lat != addLat || addLon != lon) {
            gestureMapFragment?.addGPStoMapLocation(lat, lon)
            addLat = lat
            addLon = lon
        }
    }

    /**
     * Passes the waypoint position straight to the map fragment without the duplicate check used
     * for GPS fixes; nothing happens while gestureMapFragment is null.
     */
    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        gestureMapFragment?.findWaypointLoation(latitude, longitude)
    }



}
