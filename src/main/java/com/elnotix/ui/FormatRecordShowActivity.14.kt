/*
 * Replays a recorded flight on a Google map, driving markers and a progress line from parallel
 * per-sample lists (aircraft, joystick, home, alternate home, rotation) that share one index.
 * onMapReady stores the map and its settings, and every later drawing call reaches the map through
 * that stored reference. gAddOriginTrace draws the full route and creates the aircraft, phone and
 * home markers. gSetTraceLine then moves those markers to one sample and extends the played line.
 * gStopTrackingTouch rebuilds everything after a seek, and gCancelMap tears it down. A point whose
 * latitude or longitude is exactly 0.0 is treated as missing throughout, so (0.0, 12.5) is skipped
 * just like (0.0, 0.0).
 */
package com.elnotix.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.utils.Utils

class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener,
    LocationSource, LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Stroke width of the full route line drawn by gAddOriginTrace.
     */
    private val LINE_WIDTH: Int
    /**
     * Stroke width of the played-so-far line built in gInitpolyline.
     */
    private val LINE_PLAYER_WIDTH: Int

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideNavigationBar()
        }
    }

    /**
     * Returns true for every event, so the activity consumes all touches that reach it; only
     * ACTION_DOWN re-hides the navigation bar.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            hideNavigationBar()
        }
        return true
    }

    private fun initMap() {
        setupRecord()
    }

    private var gUiSettings: UiSettings? = null
    private var gMap: GoogleMap? = null

    /**
     * Each call is null-safe, so calling it before onMapReady has no effect.
     */
    fun gmapSetting() {
        gMap?.isBuildingsEnabled = true
        gMap?.isIndoorEnabled = true
        gMap?.isMyLocationEnabled = true
        gUiSettings?.apply {
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
        }
    }

    private var gPolyoptions: PolylineOptions? = null
    private var gPolyline: Polyline? = null
    /**
     * Replaces gPolyoptions with an empty geodesic line; it must run before gSetTraceLine or
     * gStopTrackingTouch, which unwrap gPolyoptions with !!.
     */
    private fun gInitpolyline() {
        gPolyoptions = PolylineOptions().width(LINE_PLAYER_WIDTH.toFloat())
            .apply { geodesic(true) }
            .apply { color(ContextCompat.getColor(this@FormatRecordShowActivity, R.color.record_bg)) }
    }

    // 其他轨迹
    private var gOriginPolyline: Polyline? = null

    // 飞行轨迹
    private var gOriginRoleMarker: Marker? = null

    // 飞行轨迹起点
    private var gOriginStartMarker: Marker? = null

    // 手机轨迹
    private var gOriginPhoneMarker: Marker? = null
    /**
     * Alternate home marker, rebuilt by gSetTraceLine and hidden with alpha 0 when the sample has
     * no point.
     */
    private var gOriginAlternMarker: Marker? = null
    /**
     * When true, gSetTraceLine moves markers but adds no points to the played line.
     */
    private var startOrStopProgress = false


    /**
     * Draws the whole filtered route, places the aircraft and phone markers together at
     * currentPoint, and adds the home marker from the first home sample.
     */
    private fun gAddOriginTrace(currentPoint: LatLng?, originList: List<LatLng>?) {
        if (originList != null && originList.isNotEmpty()) {
            val list = ArrayList<LatLng>().apply {
                var i = 0
                while (i < originList.size) {
                    if (originList[i].latitude != 0.0 && originList[i].longitude != 0.0)
                        add(originList[i])
                    i++
                }
            }
            // lineColor is read in onResume, so this line takes whatever color was loaded last.
            gOriginPolyline = gMap?.addPolyline(
                PolylineOptions().color(lineColor).addAll(list).width(LINE_WIDTH.toFloat())
            )
        }
        if (currentPoint!=null && currentPoint.latitude != 0.0 && currentPoint.longitude != 0.0) {
            gOriginRoleMarker = gMap?.addMarker(
                MarkerOptions().position(currentPoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.record_air_loction
                        )
                    )
                )
            )
            gOriginPhoneMarker = gMap?.addMarker(
                MarkerOptions().position(currentPoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.alretra_map_location
                        )
                    )
                )
            )
            // Recenters on the current point while keeping the present zoom; the !! on
            // cameraPosition needs the map to be ready.
            gMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentPoint.latitude,
                        currentPoint.longitude
                    ), gMap?.cameraPosition!!.zoom
                )
            )
        }
        // Only the first home sample is used here; gSetTraceLine moves the marker to later
        // samples.
        if (homeLatLng != null && homeLatLng!!.size > 0) {
            gAddHomeMarker(
                LatLng(
                    Utils.sub(homeLatLng!![0].latitude, lagDiff),
                    Utils.sub(homeLatLng!![0].longitude, lngDiff)
                )
            )
        } else {
            LogX.e("没有home点数据")
        }
    }

    private var homeLatLng: List<LatLng>? = null

    private var rotateAngle = 0f
    /**
     * The marker is created only for a non-zero point, otherwise gHomeMarker keeps its old value
     * and gSetTraceLine's !! on it can fail into its catch.
     */
    private fun gAddHomeMarker(homePoint: LatLng) {
        if (homePoint.latitude != 0.0 && homePoint.longitude != 0.0)
            gHomeMarker = gMap?.addMarker(
                MarkerOptions().position(homePoint).icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.home_point_01
                        )
                    )
                )
            )
    }

    // 经度   纬度差值
    private var lagDiff = 0.0
    /**
     * Offsets applied to home and alternate home points through Utils.sub before they are drawn.
     */
    private var lngDiff = 0.0

    /**
     * clear() removes every overlay, and each reference is then removed and nulled. Nulling
     * gPolyoptions means gInitpolyline must run before playback resumes.
     */
    private fun gCancelMap() {
        if (gMap != null) {
            gMap!!.clear()
            gOriginPolyline?.let {
                it.remove()
                gOriginPolyline = null
            }
            gOriginStartMarker?.let {
                it.remove()
                gOriginStartMarker = null
            }
            gOriginRoleMarker?.let {
                it.remove()
                gOriginRoleMarker = null
            }
            gOriginPhoneMarker?.let {
                it.remove()
                gOriginPhoneMarker = null
            }
            gOriginAlternMarker?.let {
                it.remove()
                gOriginAlternMarker = null
            }
            gHomeMarker?.let {
                it.remove()
                gHomeMarker = null
            }
            gPolyoptions = null
        }
    }

    private var allJoystickLatLng: List<LatLng>? = null
    private var gallAirLatLng: List<LatLng>? = null
    private var allRotate: List<String>? = null
    private var alternhomeLatLng: List<LatLng>? = null
    /**
     * Index 1 first recurses to index 0, so the start point enters the played line. Any exception,
     * such as a null list or an index past a list's end, is printed and stops the remaining steps
     * for that call.
     */
    private fun gSetTraceLine(index: Int) {
        try {
            if (index == 1)
                gSetTraceLine(index - 1)
            LogX.e("----setTraceLine index:$index")
            //飞行轨迹
            val airLatLng = gallAirLatLng!![index]
            if (airLatLng.latitude != 0.0 && airLatLng.longitude != 0.0) {
                gOriginRoleMarker!!.position = airLatLng
            }
            //摇杆轨迹
            val jpLatLng = allJoystickLatLng!![index]
            if (jpLatLng.latitude != 0.0 && jpLatLng.longitude != 0.0) {
                val latLng =
                    LatLng(jpLatLng.latitude, jpLatLng.longitude)
                gOriginPhoneMarker!!.position = latLng
            }
            //home点
            if (homeLatLng!![index].latitude != 0.0 && homeLatLng!![index].longitude != 0.0) {
                val homePoint = LatLng(
                    Utils.sub(homeLatLng!![index].latitude, lagDiff),
                    Utils.sub(homeLatLng!![index].longitude, lngDiff)
                )
                // Throws into the catch if gAddOriginTrace never created a home marker.
                gHomeMarker!!.position = homePoint
            }
            //alternhome
            val alternHome = alternhomeLatLng!![index]
            if (alternHome.latitude!=0.0 && alternHome.longitude!=0.0) {
                val alternPoint = LatLng(
                    Utils.sub(alternHome.latitude, lagDiff),
                    Utils.sub(alternHome.longitude, lngDiff)
                )
                // The alternate marker is recreated on every valid sample rather than moved.
                if (gOriginAlternMarker != null) {
                    gOriginAlternMarker!!.remove()
                    gOriginAlternMarker = null
                }
                gOriginAlternMarker = gMap?.addMarker(
                    MarkerOptions().position(alternPoint).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.icon_alternate_pop
                            )
                        )
                    )
                )
                gOriginAlternMarker!!.alpha = 1f
                gOriginAlternMarker!!.position = alternPoint
            } else {
                gOriginAlternMarker?.alpha = 0f
            }
            val rotati = allRotate!![index]
            //画轨迹
            if (!startOrStopProgress && airLatLng.latitude != 0.0 && airLatLng.longitude != 0.0) {
                gPolyoptions!!.add(airLatLng)
                // Each call adds a new polyline built from all points collected so far and keeps
                // only the newest reference in gPolyline.
                gPolyline = gMap?.addPolyline(gPolyoptions!!)
            }
            // An empty string means no heading, so rotation is 0; "90.5" gives 90.5f, and a
            // non-numeric string throws into the catch.
            val rotation = if (rotati.isNotEmpty()) rotati.toFloat() else 0.0f
            gOriginRoleMarker!!.rotation = rotation
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the map after a seek. For index 3 the markers go to sample 3 and the played line
     * gets the valid samples 0, 1 and 2 only.
     */
    private fun gStopTrackingTouch(index: Int) {
        gMap?.clear()
        gInitpolyline()
        // Passing the full list redraws the whole route, while the markers land on the sought
        // sample.
        gAddOriginTrace(gallAirLatLng!![index], gallAirLatLng)
        val list = ArrayList<LatLng>()
        var i = 0
        while (i < index) {
            if (gallAirLatLng!![i].latitude != 0.0 && gallAirLatLng!![i].longitude != 0.0)
                list.add(gallAirLatLng!![i])
            i++
        }
        gPolyoptions!!.addAll(list)
        gPolyline = gMap?.addPolyline(gPolyoptions!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Forwards state to the map fragment, and any failure is only printed.
            recordGoogleShowMap?.onSaveInstanceState(outState)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private var recordGoogleShowMap: SupportMapFragment? = null

    private var lineColor = 0
    override fun onResume() {
        super.onResume()
        recordGoogleShowMap?.onResume()
        // Loaded here because gAddOriginTrace reads it, so the route should be drawn after
        // onResume.
        lineColor = resources.getColor(R.color.air_line_color)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the share fragment is shown, any key press closes it and is consumed instead of
        // reaching the default handling.
        if (fg != null) {
            removeShareFragment()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private var fg: Fragment? = null
    private var gHomeMarker: Marker? = null


    override fun onShareBack() {
        removeShareFragment()
    }

    /**
     * Stores the map and settings that every g* method reaches through null-safe or !! access. No
     * drawing is done here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        gUiSettings = googleMap.uiSettings
        gUiSettings!!.isZoomControlsEnabled = false
        gUiSettings?.isRotateGesturesEnabled = false
        // Saves the camera bearing at load time into rotateAngle.
        rotateAngle = gMap?.cameraPosition?.bearing!!

        gmapSetting()
    }
}
