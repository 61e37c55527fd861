/*
 * Hosts the flight screen and routes events between the map fragments, the presenter and the head
 * data or VS panels. Map taps and mission item clicks are handled according to currentEditorTool.
 * The DELETE tool sends deletions to the presenter. Other tools open a per-item detail panel,
 * which is tracked in itemDetailFragment and goes into one container. Drone events and remote-mode
 * changes go to h717VSFragment when is717VsView() is true, and otherwise to headDataFragment or
 * debugFragment. The lateinit fields drone, hpresenter and app must be assigned before any
 * callback runs, or the first access throws UninitializedPropertyAccessException.
 */
package com.alretra.drone.h717A

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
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
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.utils.AirType
import lecho.lib.hellocharts.model.PointValue

/**
 * Implements the listener interfaces of many fragments and views so that all their callbacks
 * arrive here; most of them forward to hpresenter or change view visibility.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener{

    /**
     * Width of the small window; setSwitchViewOpt uses it to place the head data panel to its
     * right.
     */
    private var minWindowWidth: Int = 0

    private var leftMargin = 40

    /**
     * Read by onMapClick and isOpen4GHeartbeat; onDroneViewEvent receives its own drone parameter,
     * which shadows this field.
     */
    internal lateinit var drone: AlretraDrone

    private lateinit var hpresenter: H717APresenter

    private lateinit var app: AlretraDroneApplication

    private var minWindowHeight = 0
    /**
     * Chooses which small window setSwitchViewOpt restores: 1 shows cameraCircleLay, and any other
     * value shows mapview.
     */
    private var windowsTag = 0

    /**
     * Non-null while a detail panel is open; showItemDetail uses it to choose between adding and
     * replacing, and removeItemDetail clears it.
     */
    private var itemDetailFragment: MissionDetailFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null

    private var headDataFragment: BaseHeadFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var debugFragment: DebugFragment? = null

    /**
     * Mode 5 stops addItemDetail and switchItemDetail from showing a panel.
     */
    private var currentMode = 0
    /**
     * Decides what clicks do: DELETE removes waypoints and the focus, while FOCUS and WAYPOINT add
     * points in onMapClick; null or any other tool adds nothing.
     */
    private var currentEditorTool: Common.EditorTools? = null

    // Type 1 centres the map on the stored location; any other type asks the presenter for the aircraft position.
    private fun findLocation(type:Int) {
        if(type == 1) {
            val lat = PreferencesUtils.getInstance().getString("GET_LAT", "0").toDouble()
            val lon = PreferencesUtils.getInstance().getString("GET_LNG", "0").toDouble()
            // The !! throws NullPointerException if the gesture map fragment has not been
            // assigned.
            gestureMapFragment!!.findLocation(lat, lon)
        }else{
            hpresenter.findAriLoction()
        }
    }

    /**
     * Hands the drawn path to the presenter and then turns map scrolling back on, because
     * isGestureDetection(true) turned it off.
     */
    override fun onPathFinished(path: MutableList<LatLng>) {
        hpresenter.onPathFinished(path)
        if (gestureMapFragment != null) {
            gestureMapFragment!!.isScrollGestures(true)
        }
    }

    /**
     * Same routing as ongmapItemClick: with DELETE the item is deleted, otherwise the tool is
     * first changed to NONE through editorToolChanged and then the item's detail panel opens.
     */
    override fun onItemClick(item: H501MMissionItem) {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            hpresenter.deleteWaypoint(item)
        } else {
            editorToolChanged(Common.EditorTools.NONE)
            showItemDetail(item)
        }
    }

    private fun showItemDetail(item: H501MMissionItem) {
        if (itemDetailFragment == null) {
            addItemDetail(item)
        } else {
            switchItemDetail(item)
        }
    }

    private fun addItemDetail(item: H501MMissionItem) {
        // No panel is added while surround-mode map points are active or the mode is 5;
        // itemDetailFragment stays null, so the next click tries to add a panel again.
        if (FuntionModes.isSurroundModeMapPoint || currentMode == 5) {
            return
        }

        // Each mission item supplies its own detail fragment, which becomes the tracked panel.
        itemDetailFragment = item.detailFragment
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state; the change can then be lost if that state is restored.
        supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.containerItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
    }

    override fun ongmapItemClick(item: H501MMissionItem) {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            hpresenter.deleteWaypoint(item)
        } else {
            editorToolChanged(Common.EditorTools.NONE)
            showItemDetail(item)
        }
    }

    /**
     * Passes the bearing reported by the editor map camera straight to the presenter.
     */
    override fun coordValue(bearing: Float) {
        hpresenter.setBearing(bearing)
    }

    /**
     * Replaces the open panel in the same container; in mode 5 the old panel stays and
     * itemDetailFragment keeps pointing at it.
     */
    fun switchItemDetail(item: H501MMissionItem) {
        if(currentMode != 5) {
            itemDetailFragment = item.detailFragment
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.containerItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun removeItemDetail() {
        itemDetailFragment?.let {
            // When the current layout has no containerItemDetail, the panel is closed with
            // dismiss() instead of a fragment transaction.
            if(findViewById<FrameLayout>(R.id.containerItemDetail) == null){
                itemDetailFragment!!.dismiss()
            }else{
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            // Cleared in both branches so that the next showItemDetail adds a fresh panel.
            itemDetailFragment = null
        }
    }

    /**
     * While true, onMapClick ignores every tap, so no panel closes and no point is added.
     */
    private var isLineFly = false
    fun isLineFly() = isLineFly

    fun setLineFly(isLineFly:Boolean){
        this.isLineFly = isLineFly
    }

    /**
     * Enabling gesture detection also turns map scrolling off, and onPathFinished turns it back
     * on; passing false leaves the scroll setting unchanged.
     */
    override fun isGestureDetection(enable: Boolean) {
        if (gestureMapFragment!=null) gestureMapFragment!!.isGestureDetection(enable)
        if(enable){
            if (gestureMapFragment!=null) gestureMapFragment!!.isScrollGestures(false)
        }
    }

    override fun setRemoteIconIcon(modeType: Int) {
        if(is717VsView()) {
            // The icon is updated only when modeType differs from the panel's current
            // remoteModeType; if the panel is null, the ?. call does nothing.
            if (h717VSFragment == null ||  modeType != h717VSFragment!!.remoteModeType ) {
                h717VSFragment?.setRemoteIconIcon(modeType)
            }
        }else {
            if (headDataFragment == null ||  modeType != headDataFragment!!.remoteModeType ) {
                headDataFragment?.setRemoteIconIcon(modeType)
            }
        }
    }

    /**
     * Outside line flight, every tap first closes the detail panel. FOCUS then adds a focus point.
     * WAYPOINT adds a waypoint and clears the waypoint-history flag. Other tools do nothing more.
     */
    override fun onMapClick(point: LatLng) {
        if(!isLineFly) {
            removeItemDetail()
            when (currentEditorTool) {
                Common.EditorTools.FOCUS -> hpresenter.addFocus(point)
                Common.EditorTools.WAYPOINT -> {
                    hpresenter.addOneWayPoint(point)
                    drone.commonButtonStatus.setWaypointHistory(false)
                }
                else -> {

                }
            }
        }
    }


    /**
     * Only the DELETE tool removes the focus: it disables the camera focus, zeroes the stored
     * focus coordinates and passes false to setisSendWaypoint.
     */
    override fun onFocusClick() {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            app.cameraFocus.disable()
            app.localLatLon.focusLat = 0.0
            app.localLatLon.focusLon = 0.0
            hpresenter.setisSendWaypoint(false)
        }
    }

    /**
     * The picked coordinate goes to the presenter for calibration, and then the top calibration
     * map is turned off.
     */
    override fun onLatLonClick(lat: Double, lon: Double) {
        hpresenter.dealCalibration(lat, lon)
        setTopMapCalibration(false)
    }


    /**
     * Moves the aircraft marker on the map and, if this layout contains the radar view, also
     * updates the plane position on it.
     */
    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        if (gestureMapFragment!=null) gestureMapFragment!!.addMMarkerMap(lat, lon, rotate, isSelect)
        val radar = findViewById<RaderShowView>(R.id.radarBg)
        if (radar != null) radar.setPlaneLocation(lat, lon)
    }

    override fun showCalHistogram() {
        initMouseView()
    }

    /**
     * Does nothing unless isShow is set and histogramArray is non-null. Each bin becomes a chart
     * point at (index, value), so [3, 7] gives (0, 3) and (1, 7).
     */
    override fun setCalHistogram(calHistogramArray: CalHistogramBean) {
        if (!calHistogramArray.isShow) {
            return
        }
        val histogramArray = calHistogramArray.histogramArray ?: return
        val list: MutableList<PointValue> = ArrayList()
        for (index in histogramArray.indices) {
            list.add(PointValue(index.toFloat(), histogramArray[index].toFloat()))
        }
        setCalhistogramData(list)
    }

    /**
     * In the VS layout every event is forwarded to h717VSFragment; otherwise only VIDEO_LOG_DATA
     * is handled and all other events are ignored.
     */
    override fun onDroneViewEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        if(is717VsView()){
            h717VSFragment?.onDroneViewEvent(event, drone, mObjece)
        }else {
            when (event) {
                AlretraDroneInterfaces.DroneEventsType.VIDEO_LOG_DATA -> {
                    // Video statistics are only shown in test mode, at most once a second.
                    if (isTestMode() && !Utils.isFastClick("setVideoInfo", 1000L)) {
                        // The cast throws ClassCastException if the payload is not a
                        // VideoInfoBean.
                        val bean = mObjece as VideoInfoBean
                        if (is717VsView()) {
                            h717VSFragment?.setVideoLogData(bean)
                        } else {
                            debugFragment?.setVideoInfo(bean)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    // Shows the small windows again and moves the head data panel beside them.
    override fun setSwitchViewOpt() {
        // The thumbnail tag holds the state: "show" means the small windows are hidden. It is set
        // to "hide" below, so a second call does nothing.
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
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The panel starts leftMargin pixels to the right of the small window, for example 300
            // + 40 = 340.
            params.leftMargin = minWindowWidth + leftMargin
            // The height is minWindowHeight divided by 1.5 and truncated, so 300 gives 200; the
            // panel sits at the bottom.
            params.height = (minWindowHeight / 1.5).toInt()
            params.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = params
        }
    }

    override fun isOpen4GHeartbeat(air4GData: Air4GData) {
        // For aircraft types where 4G settings are shown, visibility follows the stored
        // preference, which defaults to true. For other types, the head panel shows its 4G view
        // according to whether the heartbeat reports 4G.
        if (AirType.isSetShow4GPlaneType(drone)) {
            isShow4GSet(PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true))
        } else {
            headDataFragment?.set4GViewShow(air4GData.isHas4G)
        }
    }

}
