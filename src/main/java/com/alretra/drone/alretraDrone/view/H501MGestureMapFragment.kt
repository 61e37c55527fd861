/*
 * Hosts a Google map editor child fragment beneath a gesture overlay and lets the user draw a path
 * on it with a finger. The overlay stays disabled until isGestureDetection(true) is called. When a
 * stroke ends, the overlay turns itself off, the stroke's points are simplified with a pixel
 * tolerance and projected to latitude and longitude through the child map, and the result goes to
 * the OnPathFinishedListener, which must be set before a stroke ends. The other public methods
 * forward map commands such as markers, lines, circles and map type to the child fragment and do
 * nothing once it is gone.
 */
package com.alretra.drone.alretraDrone.view

import android.gesture.GestureOverlayView
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.helpers.geoTools.Simplify
import com.alretra.drone.alretraDrone.hutils.GoogleMapProjection
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import java.util.ArrayList

class H501MGestureMapFragment : Fragment(), GestureOverlayView.OnGestureListener {
    private var gfragment: GoogleEditorMapFragment? = null
    private var drone: AlretraDrone? = null
    /**
     * Simplification tolerance in dp, converted to pixels in initView.
     */
    private val TOLERANCE = 1
    /**
     * Pixel tolerance given to Simplify.simplify; set from TOLERANCE in initView or from the
     * stored seekbar value in resetTolreance.
     */
    private var toleranceInPixels = 0.0
    private val STROKE_WIDTH = 5
    internal lateinit var view: View

    fun setOnPathFinishedListener(listener: OnPathFinishedListener) {
        this.listener = listener
    }

    private var listener: OnPathFinishedListener? = null
    var app =
        AlretraApplication.getApplication() as AlretraDroneApplication
    var fragmentTransaction: FragmentTransaction? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        view = inflater.inflate(R.layout.h501m_gesture_map_fragment, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        initView(view)
        initMapFragment()
        return view
    }


    fun initView(view: View) {
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay).addOnGestureListener(this)
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay).setEnabled(false)
        (view.findViewById<View>(R.id.gestureOverlay) as GestureOverlayView).gestureStrokeWidth = scaleDpToPixels(STROKE_WIDTH.toDouble()).toFloat()
        toleranceInPixels = scaleDpToPixels(TOLERANCE.toDouble()).toDouble()
    }

    /**
     * Maps the stored "map_line_seekbar" value (default 50) to a pixel tolerance using integer
     * arithmetic: 50 gives 50*39/100 = 19, then 41 - (1 + 19) = 21; a value of 0 gives 40 and a
     * value of 100 gives 1.
     */
    fun resetTolreance() {
        toleranceInPixels =
            (41 - (1 + (PreferencesUtils.getInstance().getInt("map_line_seekbar", 50) + 0) * 39 / 100))
                .toDouble()
    }

    private fun scaleDpToPixels(value: Double): Int {
        // Rounds to the nearest pixel, for example 1 dp at density 2.75 gives 2.75, which rounds
        // to 3.
        return Math.round(value * resources.displayMetrics.density).toInt()
    }

    /**
     * Turns path drawing on or off; onGestureEnded turns it off again after each completed stroke.
     */
    fun isGestureDetection(detection: Boolean) {
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay).setEnabled(detection)
    }

    override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
        // Disabled first, so drawing a new path needs another isGestureDetection(true) call.
        view.findViewById<GestureOverlayView>(R.id.gestureOverlay).setEnabled(false)
        var path: MutableList<Point> = decodeGesture()

        // Simplification runs only when there are at least two points; a one-point path is
        // projected unchanged.
        if (path.size > 1) {
            path = Simplify.simplify(path, toleranceInPixels)
        }
        // Screen pixels are converted to map coordinates through the child fragment's map, which
        // is null once the map fragment has been removed.
        val completedPath: List<LatLng> = GoogleMapProjection.projectPathIntoGoogleMap(path, getGSupperLinMap())
        listener!!.onPathFinished(completedPath)
    }

    private fun decodeGesture(): MutableList<Point> {
        val path: MutableList<Point> = ArrayList()
        extractPathFromGesture(path)
        return path
    }

    /**
     * GestureStroke.points is a flat array of alternating x and y floats, so it is read two values
     * at a time and truncated to whole pixels; for example [10.7, 20.2, 11.0, 22.9] gives (10,20)
     * and (11,22). Only the gesture's first stroke is used.
     */
    private fun extractPathFromGesture(path: MutableList<Point>) {
        val gesture = view.findViewById<GestureOverlayView>(R.id.gestureOverlay).gesture
        val points = gesture.strokes[0].points
        var i = 0
        while (i < points.size) {
            path.add(Point(points[i].toInt(), points[i + 1].toInt()))
            i = i + 2
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resets the drone's GPS differenceLat and differenceLon to zero, then adds the map editor
     * into R.id.editmapview only when none exists yet. commitAllowingStateLoss lets the commit go
     * through even after the host's state has been saved.
     */
    private fun initMapFragment() {
        fragmentTransaction = childFragmentManager.beginTransaction()
        if (drone != null && drone!!.locationGPS != null) {
            drone!!.locationGPS!!.differenceLat = 0.0
        }
        if (drone != null && drone!!.locationGPS != null) {
            drone!!.locationGPS!!.differenceLon = 0.0
        }
        if (gfragment == null) {
            gfragment = GoogleEditorMapFragment()
            fragmentTransaction?.replace(R.id.editmapview, gfragment as Fragment)?.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clearing gfragment turns every forwarding method below into a no-op until a new map fragment
     * is created.
     */
    fun removeMap() {
        gfragment?.let { it1 ->
            childFragmentManager.beginTransaction().remove(it1).commitAllowingStateLoss()
            gfragment = null
        }
    }

    /**
     * Requires the map fragment to exist, so it must not be called after removeMap.
     */
    fun clearWaypointLine() {
        gfragment!!.clearLine()
    }

    /**
     * map move to location
     * @param mLat
     * @param mLon
     */
    fun findLocation(mLat: Double?, mLon: Double?) {
        // Ignored when either coordinate is null or the map fragment is gone.
        if (gfragment != null && mLat != null && mLon != null) {
            gfragment!!.findMyLocation(mLat, mLon)
        }
    }

    /**
     * update my gps location
     * @param mLat
     * @param mLon
     */
    fun addGPStoMapLocation(mLat: Double, mLon: Double) {
        if (gfragment != null) {
            gfragment!!.updateMyLocation(mLat, mLon)
        }
    }

    /**
     * update waypoint marker
     * @param mLat
     * @param mLon
     */
    fun addMMarkerMap(mLat: Double, mLon: Double, rotate: Double, isAlls: Boolean) {
        if (gfragment != null) {
            // The rotation is narrowed to Float for the map fragment.
            gfragment!!.addMMarkerMap(mLat, mLon, rotate.toFloat(), isAlls)
        }
    }


    /**
     * find waypoint location
     * @param mLat
     * @param mLon
     */
    fun findWaypointLoation(mLat: Double, mLon: Double) {
        if (gfragment != null) {
            gfragment!!.findWaypointLocation(mLat, mLon)
        }
    }

    /**
     * Returns null when no map fragment is attached, and onGestureEnded passes that null on to the
     * projection.
     */
    private fun getGSupperLinMap(): GoogleMap? {
        return if (gfragment != null) {
            gfragment!!.getaMap()
        } else null
    }

    fun setMapType(type: Int) {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.setMapType(type)
            }
        }
    }

    /**
     * update line mode path
     * @param mLat
     * @param mLon
     */
    fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (gfragment != null) {
            if (gfragment != null) {
                // Same call as in updateSDCamModeMap, differing only in the third argument: 1 here
                // and 2 there.
                gfragment!!.linePoint2Point(mLat, mLon, 1)
            }
        }
    }

    /**
     * update SD cam mode path
     * @param mLat
     * @param mLon
     */
    fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.linePoint2Point(mLat, mLon, 2)
            }
        }
    }

    fun cleanLineModeMap() {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.cleanLineMode()
            }
        }
    }

    /**
     * center or de-center
     */
    fun airToCenter() {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.airToCenter()
            }
        }
    }


    fun updateHomeMarker(mLat: Double, mLon: Double) {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.updateHomeMarker(mLat, mLon)
            }
        }
    }


    fun isScrollGestures(isFlags: Boolean) {}

    fun radarChangeMap(type: Int) {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.radarChangeMap(type)
            }
        }
    }

    fun showSurroundCircle(radius: Double) {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.showSurroundCircle(radius)
            }
        }
    }

    fun cleanSurroundCircle() {
        if (gfragment != null) {
            if (gfragment != null) {
                gfragment!!.cancelSurround()
            }
        }
    }


    fun alternateLandingClear() {
        if (gfragment != null) {
            gfragment!!.cleanAlternateLandingMarkers()
        }
    }

    fun alternateLandingItemClick(point: AlternatePointPlanning) {
        if (gfragment != null) {
            gfragment!!.showAlternateLandingMarkers(point)
        }
    }

    /**
     * Receives the projected path once per completed stroke; the parameter is nullable, but this
     * fragment always passes a non-null list.
     */
    interface OnPathFinishedListener {
        fun onPathFinished(path: List<LatLng>?)
    }
}
