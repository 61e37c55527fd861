/*
 * Runs the Google Maps editor for drone missions. It wires map click, long-click, drag and camera
 * callbacks to this fragment and forwards the results to the host activity through
 * OnMapInteraction and GOnCameraCoordListener. On every camera change it copies the center, zoom
 * and bearing into shared app state. It also blocks map touch until the camera has been still for
 * 800 ms. onCreateView must run first to bind the listeners and set up the mission, and onMapReady
 * must run before clicks arrive, because it creates the paths and tWSpatialInfo that the click and
 * camera handlers dereference.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.drone.variables.mission.waypoints.SpatialCoordItem
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem
import com.alretra.drone.alretraDrone.view.viewGoogle.spatialInfo.DrawTWSpatialInfo
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.utils.AirType

class GoogleEditorMapFragment : GoogleDroneMap(), GoogleMap.OnMarkerDragListener,
    GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener,
    GoogleMapFragment.mapListener {
    private var longpresstocalibration = false
    // GoogleDroneMap's Java field app clashes with GoogleMapFragment's property of that name (KT-56386)
    private val droneApp get() = AlretraApplication.getApplication() as AlretraDroneApplication
    var marker: Marker? = null
    var polygon: Polygon? = null
    var polygonPath: H501MMapPath? = null
    /**
     * Set from the host activity in onCreateView; it stays null when the activity is detached, so
     * every use is null-checked.
     */
    private var mCameraListener: GOnCameraCoordListener? = null

    private var editorListener: OnMapInteraction? = null
    private var tWSpatialInfo: DrawTWSpatialInfo? = null
    /**
     * devModeTester and isShow are read once in onMapReady; spatial info is drawn on camera
     * changes only when both are true.
     */
    private var devModeTester = false
    private var isShow = false

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * touchRunnable runs on that thread.
     */
    private val touchHandle = Handler()

    // Re-enables map touch once the camera has stopped moving
    private val touchRunnable: Runnable = object : Runnable {
        override fun run() {
            setaMapTouch(true)
            touchHandle.removeCallbacks(this)
        }
    }

    /**
     * Implemented by the host activity, which receives camera, drag, scale-bar and mission-item
     * events from this fragment.
     */
    interface GOnCameraCoordListener {
        /**
         * 设置GoogleMap顺时针转动角度
         *
         * @param bearing 角度：0-360
         */
        fun coordValue(bearing: Float)

        /**
         * 设置GoogleMap滑动监听回调
         */
        fun onGMarkerDrag()
        fun updateSizeBar(zoom: Float, latitude: Double)
        fun ongmapItemClick(item: H501MMissionItem?)
        fun backToAlternatePoint()
        fun twForbidAreaTip(msg: String?)
    }

    override fun onMapReady() {
        // missionPath draws the mission and polygonPath draws the polygon; both use the same
        // colour and resources.
        missionPath = H501MMapPath(getaMap(), ContextCompat.getColor(mActivity, R.color.hubasn_point_item_dialog_num_text), mActivity.resources )
        getaMap()?.setOnMarkerDragListener(this)
        getaMap()?.setOnMarkerClickListener(this)
        getaMap()?.setOnMapClickListener(this)
        getaMap()?.setOnMapLongClickListener(this)
        getaMap()?.setOnCameraChangeListener(this)
        polygonPath = H501MMapPath(getaMap(), ContextCompat.getColor(mActivity, R.color.hubasn_point_item_dialog_num_text), mActivity.resources)
        // The !! makes this throw if PreferencesUtils has no instance, so preferences must be set
        // up before the map is ready.
        devModeTester = PreferencesUtils.getInstance()?.getBoolean(
            "DEV_DEVELOPER_TESTER",
            false
        )!!
        isShow = PreferencesUtils.getInstance()?.getBoolean("ALRETRA_IS_SHOW_TW_SPATIAL_INFO", false)!!
        // Needs both an attached activity and a live map; otherwise the !! throws.
        tWSpatialInfo = DrawTWSpatialInfo(activity!!, getaMap()!!)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, viewGroup, bundle)
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException.
        editorListener = activity as OnMapInteraction?
        mCameraListener = activity as GOnCameraCoordListener?
        droneApp.h501mMission!!.init(
            PreferencesUtils.getInstance()?.getInt(
                "DefaultHeight_117a",
                AirType.isFlightdataDefaultHeight(droneApp.drone)
            )!!
            )
        droneApp.h501mMission!!.initSpeed(5f)
        // Created only when absent, so an existing polygon survives when the view is recreated.
        if (polygon == null) polygon = Polygon()
        setListener(this)
        return view
    }

    fun getSuperGoogleMap(): GoogleMap? {
        return getaMap()
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so a changed calibration switch takes effect without recreating
        // the fragment.
        getPreferences()
    }

    private fun getPreferences() {
        // Load map fragment preferences
        // Map calibration switch on/off
        longpresstocalibration = PreferencesUtils.getInstance()?.getBoolean(
            "mapCalibrationRadioOpenClose_207s",
            false
        )!!
    }

    override fun update() {
        super.update()
        // Returns early until both the map and the marker manager exist; after that it redraws the
        // polygon's points as markers and then its outline.
        if (getaMap() == null || markers == null) {
            return
        }
        markers!!.updateMarkers(polygon?.polygonPoints, true, context)
        if (polygonPath != null) {
            polygonPath!!.update(polygon)
        }
    }

    /**
     * The bearing in the callback goes to the listener, while the rotation angle and zoom are read
     * from the map's current camera position.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        val point = cameraPosition.target

        droneApp.localLatLon!!.setMapCenterLat(point.latitude)
        droneApp.localLatLon!!.setLocationMapLon(point.longitude)
        val bearing = cameraPosition.bearing
        if (mCameraListener != null) {
            mCameraListener!!.coordValue(bearing)
        }
        if (getaMap() != null) {
            val alpha = getaMap()?.cameraPosition?.bearing
            if (alpha != null) {
                setMapViewRotateAngle(alpha)
            }
            if (alpha != null) {
                droneApp.mTrackUtil.setMapViewRotateAngle(alpha)
            }
            val isZoom = getaMap()?.cameraPosition?.zoom
            if (isZoom != null) {
                droneApp.localLatLon!!.setMapZoom(isZoom)
            }
            LogX.e("isZoom:$isZoom")
            // Touch is turned off and the re-enable is pushed back on each change. Changes at 0,
            // 300 and 600 ms reschedule the runnable each time, so touch returns at 1400 ms.
            setaMapTouch(false)
            touchHandle.removeCallbacks(touchRunnable)
            touchHandle.postDelayed(touchRunnable, 800)
            updateSizeBar()
        }
        // The !! on tWSpatialInfo holds only after onMapReady has created it.
        if (devModeTester && isShow) {
            tWSpatialInfo!!.drawTWSpatialInfoGM(cameraPosition)
        }
    }

    /**
     * Passes the center latitude with the zoom because the ground distance per pixel in Web
     * Mercator depends on latitude as well as zoom.
     */
    private fun updateSizeBar() {
        val cameraPosition = getaMap()?.cameraPosition
        if (null != cameraPosition) {
            val mCurZoomLevel = cameraPosition.zoom
            if (mCameraListener != null) {
                mCameraListener!!.updateSizeBar(mCurZoomLevel, cameraPosition.target.latitude)
            }
        }
    }

    /**
     * Both buttons clear the "isCalibration" preference. OK sends the chosen point on as a
     * calibration offset, and Cancel tells the host activity instead.
     */
    private fun showCalibrationDialod(point: LatLng) {
        val builder = CustomDialog.Builder(
            activity
                    as Context
        )
        builder.setMessage(getString(R.string.dialog_calibrate_map_message))
        builder.setTitle(R.string.lat_long_mag_title)
        builder.setPositiveButton(
            android.R.string.ok
        ) { dialog, _ ->
            onGenerateOffset(point)
            dialog.dismiss()
            PreferencesUtils.getInstance()?.putBoolean("isCalibration", false)
        }
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialog, _ ->
            if (editorListener != null) {
                editorListener!!.onLatLonCancel()
            }
            dialog.dismiss()
            PreferencesUtils.getInstance()?.putBoolean("isCalibration", false)
        }
        val alert = builder.create()
        alert.show(activity as Activity?)
        builder.setCancelable(true)
    }

    /**
     * While a marker is dragged, its item's coordinate and the mission path follow it, and the
     * listener is told on every move.
     */
    override fun onMarkerDrag(marker: Marker) {
        if (markers != null) {
            val markerSource = markers!!.g_getSourceFromMarker(marker)
            if (markerSource != null) {
                checkForWaypointMarkerMoving(markerSource, marker, true)
            }
            if (mCameraListener != null) {
                mCameraListener!!.onGMarkerDrag()
            }
        }
    }

    override fun onMarkerDragStart(marker: Marker) {
        if (markers != null) {
            val markerSource = markers!!.g_getSourceFromMarker(marker)
            if (markerSource != null) {
                checkForWaypointMarkerMoving(markerSource, marker, false)
            }
        }
    }

    private fun checkForWaypointMarkerMoving(
        source: H501MMarkerManager.MarkerSource,
        marker: Marker,
        dragging: Boolean
    ) {
        // Only spatial mission items take the new position; other marker sources are left alone.
        // The whole mission path is then redrawn from the mission.
        if (source is H501MSpatialCoordItem) {
            val spatial = source as H501MSpatialCoordItem

            // Record the new coordinates
            val position = marker.position
            spatial.coordinate = LatLng(position.latitude, position.longitude)

            // Update all the paths
            missionPath!!.update(mission)
        }
    }

    /**
     * On drop, the marker's source is looked up and passed to the waypoint and polygon checks;
     * drops on markers with no known source are ignored.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        if (markers != null) {
            val markerSource = markers!!.g_getSourceFromMarker(marker)
            if (markerSource != null) {
                checkForWaypointMarker(markerSource, marker)
                checkForPolygonMarker(markerSource, marker)
            }
        }
    }

    private fun checkForWaypointMarker(
        source: H501MMarkerManager.MarkerSource,
        marker: Marker
    ) {
        SpatialCoordItem::class.java.isInstance(source)
    }

    private fun checkForPolygonMarker(
        source: H501MMarkerManager.MarkerSource,
        marker: Marker
    ) {
        PolygonPoint::class.java.isInstance(source)
    }

    override fun onMapClick(point: LatLng) {
        // In surround mode the click picks a surround point; otherwise the raw coordinate goes to
        // the host activity. The spatial-area check runs in both cases.
        if (FuntionModes.isSurroundModeMapPoint) {
            clickMapSurround(point)
        } else {
            if (editorListener != null) {
                editorListener!!.onMapClick(
                    LatLng(
                        point.latitude,
                        point.longitude
                    )
                )
            }
        }
        tWSpatialInfo!!.doJudgeAreaGM(point, mCameraListener)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
    }


    override fun onMarkerClick(marker: Marker): Boolean {
        // A tap on the alternate point does not return here, so the same marker is still checked
        // against the focus marker and mission items.
        if (marker == alternateMarker) {
            mCameraListener?.backToAlternatePoint()
        }
        if (marker == editorListener?.gFocusMark) {
            editorListener?.onFocusClick()
            // Returning true consumes the event, so the map skips its default of centering on the
            // marker and opening an info window.
            return true
        }
        // Assumes the marker manager exists once markers can be clicked; only mission items are
        // reported to the listener.
        val markerSource = markers!!.g_getSourceFromMarker(marker)
        if (markerSource is H501MMissionItem) {
            val h501mMissionItem = markerSource
            if (mCameraListener != null) {
                mCameraListener!!.ongmapItemClick(h501mMissionItem)
            }
        }
        return true
    }

    private fun animateCamera(coord: LatLng) {
        // Pans to the coordinate and keeps the current zoom and bearing.
        getaMap()?.animateCamera(CameraUpdateFactory.newLatLng(coord))
    }

    fun clearLine() {
        clearLines()
    }

    //------------------map calibration and location--------------------------------------
    //----------------------------------------------------------
    // Offset for map calibration
    // @param coord
    //----------------------------------------------------------
    fun onGenerateOffset(coord: LatLng) {
        // The offset is not computed here; the coordinate is handed to the host activity, which
        // does nothing if no listener is bound.
        if (editorListener != null) {
            editorListener!!.onLatLonClick(coord.latitude, coord.longitude)
        }
    }

    override fun onDestroy() {
        // Drops any pending touch re-enable so it cannot run after the fragment is destroyed.
        touchHandle.removeCallbacks(touchRunnable)
        super.onDestroy()
    }

    var airLat = 0.0
    var airLon = 0.0
    /**
     * Always true, so mission markers in this editor can always be dragged.
     */
    override fun isMissionDraggable(): Boolean = true

}
