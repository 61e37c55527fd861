/*
 * Shows a Google map in a fragment and keeps it in step with the aircraft, the home point and the
 * phone's own position. Setup is asynchronous: onCreateView finds the child map fragment, and
 * onMapReady then sets up the UI, starts the Play services location client, places the location,
 * aircraft and home markers, and installs the custom info window. Until then mMap and the markers
 * are null, and most public methods do nothing. Fused location fixes go through onLocationChanged
 * into preferences, the application's shared position holder and the location marker. Callers push
 * the aircraft pose through addMMarkerMap, which redraws the aircraft marker and the
 * home-to-aircraft line. Long presses and the info-window buttons drive two marker workflows: a
 * surround point with a circle, and an alternate landing point stored through the application's
 * DAO.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.data.DBHelper
import com.alretra.drone.databinding.CustominfowindowBinding
import com.alretra.drone.drone.variables.AlternatePoint
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.InfowindowActivity
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.OnInfoWindowElemTouchListener
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.elnotix.bean.DataHolder

/**
 * The same instance is registered as the map-ready callback, the GoogleApiClient connection
 * listener, the long-press listener and the fused location listener. The hosting activity must
 * implement GoogleMapFragmentListener, because onCreateView casts it.
 */
open class GoogleMapFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMapLongClickListener, LocationListener {
    /**
     * Root view inflated in onCreateView; initInfoWindow looks up the map_relative_layout
     * container inside it.
     */
    internal var view: View? = null

    /**
     * Stays null until onMapReady runs, so every drawing method either checks it or uses a safe
     * call.
     */
    var mMap: GoogleMap? = null


    //地图飞机位置Marker
    var aMarkerOptions: MarkerOptions? = null

    //GPS定位Marker
    var mMarkerOptions: MarkerOptions? = null

    //飞机实时位置Marker
    var airMarker: Marker? = null

    //飞机home点位置Marker
    var homeMarker: Marker? = null

    //当前位置Marker
    var loctionMarker: Marker? = null
    /**
     * Last aircraft position stored by addMMarkerMap; home2airLine treats 0.0 as having no fix and
     * then draws no line.
     */
    private var airLat = 0.0
    private var airLon = 0.0
    /**
     * Home coordinates, changed only by updateHomeMarker and applied to homeMarker on the next
     * setAirToMap; they stay 0.0 until the first update.
     */
    private var homeLat = 0.0
    private var homeLon = 0.0
    /**
     * Aircraft heading from addMMarkerMap; the marker's rotation is this value minus rotateAngle.
     */
    private var airRotate = 0f
    /**
     * When true, every setAirToMap call recentres the camera on the aircraft.
     */
    private var airIsSelect = false
    var mGoogleApiClient: GoogleApiClient? = null

    /**
     * Set only in createLocationRequest once a location permission has been confirmed;
     * stopLocationUpdates uses a non-null value as the sign that updates were requested.
     */
    private var flrApi: FusedLocationProviderApi? = null
    /**
     * Cached activity, refreshed in onCreate and onCreateView; the null checks on it decide
     * whether a location client is built at all.
     */
    var mContext: Activity? = null
    /**
     * Two-point buffer reused for the home-to-aircraft line and cleared before each redraw.
     */
    internal var latLngs: MutableList<LatLng> = ArrayList()
    /**
     * Makes only the first location fix position the marker and zoom the camera to 18; later fixes
     * leave the camera alone.
     */
    private var firstIn = true
    /**
     * Gate for automatic follow in setAirToMap and airToCenter, switched through setaMapTouch.
     */
    private var mapIsTouch = true
    /**
     * Latest fused fix; the geocoding thread reads these fields when it runs, so it may see a
     * newer fix than the one that started it.
     */
    private var mLocationChangedLat = 0.0
    private var mLocationChangedLon = 0.0
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Both optional listeners are notified near the end of onMapReady, after the markers exist.
     */
    private var listener: mapListener? = null
    private var droneMaplistener: mapDroneMapListener? = null

    /**
     * Callback fired once the map has been set up and its markers placed.
     */
    interface mapListener {
        fun onMapReady()
    }

    interface mapDroneMapListener {
        fun onDronMapReady()
    }

    /**
     * The hosting activity, cast in onCreateView; it receives the confirmed surround point from
     * the info window.
     */
    var switchListener: GoogleMapFragmentListener? = null

    interface GoogleMapFragmentListener {
        fun setGmapcameraFocus(marker: Marker)
        fun switchMap()
        fun setSurroundPoint(lat: Double, lng: Double)
    }

    fun setListener(listener: mapListener) {
        this.listener = listener
    }

    fun setdroneMapListener(listener: mapDroneMapListener) {
        this.droneMaplistener = listener
    }

    /**
     * Fills mContext from the attached activity on first use; the !! throws a NullPointerException
     * if the fragment is detached and no activity was cached.
     */
    val mActivity: Activity
        get() {
            if (mContext == null) {
                mContext = activity
            }
            return mContext!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    /**
     * Any Throwable from inflating, the cast or the map lookup is caught and dropped, so the
     * returned view can be null and the map is then never set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            view = inflater.inflate(R.layout.h501m_google_show_fragment, container, false)
            app = AlretraApplication.getApplication() as AlretraDroneApplication
            drone = app?.drone

            mContext = activity

            // Throws ClassCastException when the host does not implement
            // GoogleMapFragmentListener; the catch below absorbs it.
            switchListener = activity as GoogleMapFragmentListener
            inintMap()
            markers = H501MMarkerManager(getaMap())
        } catch (e: Throwable) {
            e.message
        }
        return view
    }

    /**
     * Finds the child SupportMapFragment by id and requests the map asynchronously, so onMapReady
     * follows later. A missing fragment raises a NullPointerException, which onCreateView catches.
     */
    fun inintMap() {
        val mfragment =
            childFragmentManager.findFragmentById(com.exo.flyblackhawk.R.id.mapview) as SupportMapFragment?
                ?: throw NullPointerException("null cannot be cast to non-null type com.google.android.gms.maps.SupportMapFragment")
        mfragment.getMapAsync(this)
    }

    /**
     * Ignored if the activity is already finishing. Order matters: the marker setup calls must
     * come before updateAirPosition, which moves airMarker, and the listeners run only after mMap
     * and the markers exist. The info window is installed last.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (mContext != null && !mContext!!.isFinishing()) {
            mMap = googleMap
            // Zoom buttons, the map toolbar, the compass and rotate gestures are all turned off.
            val mUiSettings = googleMap.getUiSettings()
            mUiSettings.setZoomControlsEnabled(false)
            mUiSettings.setMapToolbarEnabled(false)
            mUiSettings.setCompassEnabled(false)
            mUiSettings.setRotateGesturesEnabled(false)
            getLocation()
            initLocation()
            initAirPosition()
            updateAirPosition(
                app?.drone?.airGPS?.getAirLat()!!,
                app?.drone?.airGPS?.getAirLon()!!,
                0f
            )
            if (listener != null) {
                listener!!.onMapReady()
            }
            if (droneMaplistener != null) {
                droneMaplistener!!.onDronMapReady()
            }
            initInfoWindow()
        }
    }

    /**
     * Maps 1 to normal, 2 to satellite and 3 to hybrid; other values, and calls before the map is
     * ready, change nothing.
     */
    fun setMapType(type: Int) {
        when (type) {
            1 -> mMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            2 -> mMap?.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
            3 -> mMap?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        }
    }

    /**
     * Builds a client with the location API and this fragment as both listeners. connect() is
     * asynchronous, so onConnected or onConnectionFailed follows. With no context, no client is
     * built and nothing connects.
     */
    fun getLocation() {
        mGoogleApiClient = if (mContext != null) {
            GoogleApiClient.Builder(mContext!!)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build()
        } else {
            null
        }
        mGoogleApiClient?.connect()
    }

    /**
     * Either fine or coarse location permission is enough. With neither, no updates are requested
     * and the map only shows the stored positions.
     */
    override fun onConnected(bundle: Bundle?) {
        try {
            var isGranted = mContext != null &&
                    ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                isGranted = mContext != null &&
                        ActivityCompat.checkSelfPermission(
                            mContext!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                if (!isGranted) {
                    return
                }
            }
            createLocationRequest()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConnectionSuspended(i: Int) {
    }

    /**
     * Tells the user through a long toast that the current position cannot be obtained.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(
            mContext,
            "无法获取您当前位置",
            Toast.LENGTH_LONG
        ).show()
    }

    fun getFlrApi(): FusedLocationProviderApi? {
        return flrApi
    }

    fun setFlrApi(flrApi: FusedLocationProviderApi?) {
        this.flrApi = flrApi
    }

    /**
     * Requests high-accuracy fixes every 2000 ms, delivered no faster than every 500 ms, to
     * onLocationChanged. The permission check is repeated because this method can be called on its
     * own.
     */
    protected fun createLocationRequest() {
        val mLocationRequest = LocationRequest()
        mLocationRequest.setInterval(2000)
        mLocationRequest.setFastestInterval(500)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        var isGranted = mContext != null &&
                ActivityCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        if (!isGranted) {
            isGranted = mContext != null &&
                    ActivityCompat.checkSelfPermission(
                        mContext!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                return
            }
        }
        // Assigned only after the permission check, so stopLocationUpdates removes updates only
        // when they were actually requested.
        flrApi = LocationServices.FusedLocationApi
        if (mGoogleApiClient != null && flrApi != null) {
            flrApi!!.requestLocationUpdates(
                mGoogleApiClient!!,
                mLocationRequest, this
            )
        }
    }

    /**
     * For each fix it stores the position, starts geocoding, raises a no-GPS event when needed,
     * may move the location marker, and zooms the camera on the first fix. Any exception is
     * printed and the rest of that fix is skipped.
     */
    override fun onLocationChanged(location: Location) {
        try {
            mLocationChangedLat = location.getLatitude()
            mLocationChangedLon = location.getLongitude()
            // Saved as strings under GET_LAT and GET_LNG, so the last phone position survives
            // restarts.
            PreferencesUtils.getInstance().putString("GET_LAT", mLocationChangedLat.toString())
                .putString("GET_LNG", mLocationChangedLon.toString())
            app?.localLatLon?.setLocationMapLat(mLocationChangedLat)
            app?.localLatLon?.setLocationMapLon(mLocationChangedLon)
            // Geocoder blocks, so each fix starts a new thread with the shared runnable.
            Thread(mRunnable).start()
            // A local satellite count of exactly 0.0 raises the ALRETRA_NO_GPS_LOCATION event on
            // every fix.
            if (app?.localLatLon?.getLocalGPSNumber() == 0.0) {
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_GPS_LOCATION,
                    CommonNotify.DEFAUL
                )
            }
            // The marker follows the phone only when no aircraft is connected or the local GPS
            // number is 5 or less. For example, a connected aircraft with a count of 8 leaves the
            // marker where it is.
            if (!drone!!.airConnectionStatus.isAirConnection() || app?.localLatLon?.getLocalGPSNumber()!! <= 5) {
                updateMyLocation(mLocationChangedLat, mLocationChangedLon)
            }
            LogX.e(
                "" + System.currentTimeMillis() + mLocationChangedLat + " , " + mLocationChangedLon
            )

            // The first fix always positions the marker. If mMap is still null, the !! throws
            // before firstIn is cleared, so the next fix tries again.
            if (firstIn) {
                loctionMarker?.setPosition(
                    LatLng(
                        mLocationChangedLat,
                        mLocationChangedLon
                    )
                )
                mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLocationChangedLat, mLocationChangedLon), 18.0f))

                firstIn = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single runnable shared by every geocoding thread started in onLocationChanged.
     */
    private val mRunnable = Runnable {  doGetFromLocation() }

    /**
     * Asks Geocoder, in the system language, for at most one address at the latest fix and stores
     * its locality under "city". Failures such as no network or a null context are silently
     * ignored.
     */
    private fun doGetFromLocation() {
        try {
            val addressList = Geocoder(
                mContext!!,
                LocaleLibUtil.getSysLanguage()
            )
                .getFromLocation(
                    mLocationChangedLat,
                    mLocationChangedLon,
                    1
                ) as List<Address>
            if (addressList.isNotEmpty()) {
                PreferencesUtils.getInstance()
                    .putString("city", addressList[0].getLocality())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds a fixed location marker at the drone object's stored location GPS. The marker stays
     * null if the map is missing.
     */
    fun initLocation() {
        val locationLat: Double = this.app?.drone?.locationGPS?.getLocationLat()!!
        val locationLon: Double = this.app?.drone?.locationGPS?.getLocationLon()!!
        mMarkerOptions =
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.h501m_map_location_google))
                .draggable(false)
        mMarkerOptions!!.position(LatLng(locationLat, locationLon))
        try {
            loctionMarker = if (mMap != null) {
                mMap!!.addMarker(mMarkerOptions!!)
            } else {
                null
            }
        } catch (e: Exception) {
            LogX.e(e.message)
        }
    }

    /**
     * Moves only the location marker; the camera is not touched.
     */
    fun updateMyLocation(lat: Double, lon: Double) {
        if (mMap != null) {
            LogX.e("findMyLocation lat:$lat  ,$lon")
            loctionMarker?.setPosition(LatLng(lat, lon))
        }
    }

    /**
     * The draggable aircraft marker starts at the stored location position. The home marker starts
     * at homeLat and homeLon, which are 0,0 until updateHomeMarker has run.
     */
    private fun initAirPosition() {
        aMarkerOptions =
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_air_loction))
                .draggable(true)
        val locationLat: Double = this.app?.drone?.locationGPS?.getLocationLat()!!
        val locationLon: Double = this.app?.drone?.locationGPS?.getLocationLon()!!
        aMarkerOptions!!.position(LatLng(locationLat, locationLon))
        airMarker = if (mMap != null) {
            mMap!!.addMarker(aMarkerOptions!!)
        } else {
            null
        }
        homeMarker = if (mMap != null) {
            mMap!!.addMarker(
                MarkerOptions().position(LatLng(homeLat, homeLon))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_point_01))
                    .draggable(false)
            )
        } else {
            null
        }
    }

    /**
     * Rotation is negated here, whereas setAirToMap uses airRotate minus rotateAngle.
     */
    private fun updateAirPosition(airLat: Double, airLon: Double, airRotate: Float) {
        airMarker?.position = LatLng(airLat, airLon)
        airMarker?.setRotation(-airRotate)
    }

    /**
     * Stops location updates so the fused API no longer calls back into a fragment without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopLocationUpdates()
        mGoogleApiClient?.disconnect()
    }

    fun stopLocationUpdates() {
        if (flrApi != null) {
            flrApi!!.removeLocationUpdates(
                mGoogleApiClient!!,
                this
            )
        }
    }

    fun getaMap(): GoogleMap? {
        return mMap
    }

    /**
     * Centres the camera on the given point, treating 0.0 in either coordinate as having no fix.
     * It uses zoom 15 when the saved map zoom is exactly 0, and the saved zoom otherwise.
     */
    fun findMyLocation(lat: Double, lon: Double) {
        if (mMap != null) {
            LogX.e("findMyLocation lat:$lat  ,$lon")
            if (lat != 0.0 && lon != 0.0 ) {
                if (app?.localLatLon?.getMapZoom() == 0.0f) {
                    mMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lon), 15.0f
                        )
                    )
                } else {
                    mMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lon),
                            app?.localLatLon?.getMapZoom()!!
                        )
                    )
                }
            }
        }
    }

    /**
     * False suspends automatic camera follow of the aircraft.
     */
    fun setaMapTouch(touch: Boolean) {
        mapIsTouch = touch
    }

    /**
     * Returns the map's own my-location when both coordinates are positive, and the given lat and
     * lon otherwise. For example, a map location of (22.5, -0.1) returns the arguments. It returns
     * null when the map has no my-location or an exception occurs.
     */
    fun getMyLocation(lat: Double, lon: Double): LatLng? {
        try {
            val location = mMap?.myLocation
            LogX.e(
                "getMyLocation:" + location + " ,getLatitude():" + mMap?.myLocation?.latitude + "," + mMap?.myLocation?.longitude
            )
            if (mMap?.myLocation != null) {
                if (mMap?.myLocation?.latitude!! > 0 && mMap?.myLocation?.longitude!! > 0) {
                    val lat1: Double = mMap?.myLocation?.latitude!!
                    val lon1: Double = mMap?.myLocation?.longitude!!
                    return LatLng(lat1, lon1)
                }
                return LatLng(lat, lon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Map rotation set by setMapViewRotateAngle. With a heading of 90 and rotateAngle 30, the
     * aircraft marker is drawn at 60.
     */
    private var rotateAngle = 0f
    /**
     * The per-update entry point: it stores the pose and selection, then redraws the aircraft and
     * home markers and the home-to-aircraft line.
     */
    fun addMMarkerMap(
        airLat: Double,
        airLon: Double,
        airRotates: Float,
        airIsSelect: Boolean
    ) {
        this.airLat = airLat
        this.airLon = airLon
        airRotate = airRotates
        this.airIsSelect = airIsSelect
        setAirToMap()
        home2airLine()
    }

    /**
     * Only stores the coordinates; the home marker moves on the next addMMarkerMap.
     */
    fun updateHomeMarker(lat: Double, lon: Double) {
        homeLat = lat
        homeLon = lon
    }

    /**
     * Auto-follow needs three things: the SETTING_MAP_CENTER_OPEN_CLOSE_517A preference, running
     * motors and touch allowed. When the saved zoom truncates to 0, follow uses zoom 18 and
     * selection uses zoom 20; otherwise the current zoom is kept. If both apply, the second camera
     * move wins.
     */
    private fun setAirToMap() {
        if (mMap != null) {
            try {
                val homeView: Boolean =
                    PreferencesUtils.getInstance()
                        .getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
                if (homeView && app?.drone?.airHeartBeat?.isMotorRunning()!! && mapIsTouch) {
                    if (app?.localLatLon?.getMapZoom()?.toInt() == 0) {
                        mMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(airLat, airLon),
                                18.0f
                            )
                        )
                    } else {
                        mMap?.moveCamera(
                            CameraUpdateFactory
                                .newLatLng(LatLng(airLat, airLon))
                        )
                    }
                }
                if (airIsSelect) {
                    if (app?.localLatLon?.getMapZoom()?.toInt() == 0) {
                        mMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(airLat, airLon),
                                20f
                            )
                        )
                    } else {
                        mMap?.moveCamera(
                            CameraUpdateFactory
                                .newLatLng(LatLng(airLat, airLon))
                        )
                    }
                }
                // Markers are placed after the camera moves; errors here are printed and the
                // update is dropped.
                airMarker?.position = LatLng(airLat, airLon)
                airMarker?.setRotation(airRotate - rotateAngle)
                homeMarker?.setPosition(LatLng(homeLat, homeLon))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setMapViewRotateAngle(rotateAngle: Float) {
        this.rotateAngle = rotateAngle
    }

    /**
     * Same camera rule as findMyLocation, for a waypoint: zoom 15 when the saved zoom is 0, the
     * saved zoom otherwise.
     */
    fun findWaypointLocation(lat: Double, lon: Double) {
        LogX.e("findMyLocation lat:$lat  ,$lon")
        if (mMap != null && lat != 0.0 && lon != 0.0) {
            if (app?.localLatLon?.getMapZoom() == 0.0f) {
                mMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat, lon), 15.0f
                    )
                )
            } else {
                mMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat, lon),
                        app?.localLatLon?.getMapZoom()!!
                    )
                )
            }
        }
    }


    protected var markers: H501MMarkerManager? = null
    /**
     * Line-mode polyline, created once and then reused; cleanLineMode only hides it.
     */
    internal var polyline: Polyline? = null
    /**
     * Home-to-aircraft polyline, removed and added again on every pose update.
     */
    internal var home2Airline: Polyline? = null
    private var lineEndMarker: Marker? = null
    private var lineEndmMarkerOptions: MarkerOptions? = null
    /**
     * Draws a 10-pixel line from the last stored aircraft position to the end point. The first
     * call creates the line and end marker; later calls move them and make them visible again.
     */
    fun linePoint2Point(endLat: Double, endLon: Double, type: Int) {
        if (polyline == null) {
            val allGeoPoint: MutableList<LatLng> =
                ArrayList()
            allGeoPoint.add(LatLng(airLat, airLon))
            allGeoPoint.add(LatLng(endLat, endLon))
            polyline = mMap?.addPolyline(
                PolylineOptions().addAll(allGeoPoint).width(10f).color(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.hubasn_point_item_dialog_num_text
                    )
                )
            )
        } else {
            polyline!!.isVisible = true
            val allGeoPoint: MutableList<LatLng> =
                ArrayList()
            allGeoPoint.add(LatLng(airLat, airLon))
            allGeoPoint.add(LatLng(endLat, endLon))
            polyline!!.setPoints(allGeoPoint)
        }
        if (lineEndMarker == null) {
            lineEndmMarkerOptions = MarkerOptions().icon(
                BitmapDescriptorFactory
                    .fromResource(R.drawable.line_mode_end_point_amap)
            )
                .draggable(false)
            lineEndmMarkerOptions!!.position(LatLng(endLat, endLon))
            lineEndMarker = mMap?.addMarker(lineEndmMarkerOptions!!)
        } else {
            lineEndMarker!!.position = LatLng(endLat, endLon)
            lineEndMarker!!.isVisible = true
        }

    }

    /**
     * Hides the line but keeps it for reuse. The end marker is removed and its reference dropped,
     * so the next linePoint2Point adds a new marker.
     */
    fun cleanLineMode() {
        if (polyline != null) {
            polyline!!.isVisible = false
        }
        if (lineEndMarker != null) {
            lineEndMarker!!.isVisible = false
            lineEndMarker!!.remove()
            lineEndMarker = null
        }

    }

    /**
     * Centres on the aircraft only while the motors run and touch is allowed, without the
     * preference check used in setAirToMap. It uses zoom 18 when the saved zoom truncates to 0.
     */
    fun airToCenter() {
        if (app?.drone?.airHeartBeat?.isMotorRunning()!! && mapIsTouch) {
            if (app?.localLatLon?.getMapZoom()?.toInt() == 0) {
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(airLat, airLon),
                        18.0f
                    )
                )
            } else {
                mMap?.moveCamera(
                    CameraUpdateFactory
                        .newLatLng(LatLng(airLat, airLon))
                )
            }
        }
    }

    /**
     * Draws only when all four coordinates are non-zero. The previous line is removed first, so at
     * most one opaque orange line (255, 165, 0) exists.
     */
    private fun home2airLine() {
        if (airLat != 0.0 && airLon != 0.0 && homeLat != 0.0 && homeLon != 0.0) {
            home2Airline?.remove()
            latLngs.clear()
            latLngs.add(LatLng(airLat, airLon))
            latLngs.add(LatLng(homeLat, homeLon))
            home2Airline = mMap?.addPolyline(
                PolylineOptions().addAll(latLngs).width(10f)
                    .color(Color.argb(255, 255, 165, 0))
            )
        }
    }

    /**
     * Type 1 centres on the aircraft at zoom 11, and type 2 at zoom 16.
     */
    fun radarChangeMap(type: Int) {
        if (type == 1) {
            mMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        airLat,
                        airLon
                    ), 11.0f
                )
            )
        } else if (type == 2) {
            mMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        airLat,
                        airLon
                    ), 16.0f
                )
            )
        }
    }

    /**
     * Touch listeners for the confirm button, the cancel button and bootView. getInfoContents
     * points each one at the marker being shown.
     */
    var infoButtonListener: OnInfoWindowElemTouchListener? = null
    var infoButtonListener2: OnInfoWindowElemTouchListener? = null
    var infoButtonListener3: OnInfoWindowElemTouchListener? = null
    /**
     * Prompt text in the shared info window; it switches between the surround and alternate-point
     * messages.
     */
    var contents: TextView? = null

    //=============================surround====================

    private var markerOption: MarkerOptions? = null

    /**
     * 初始化信息窗口点击事件
     */
    private fun initInfoWindow() {
        // The info window is built inside CustomLayout, which is initialised with the map and the
        // pixel size of 4 dp, so that its buttons can receive touches.
        val infowindowLayout =
            view?.findViewById<View>(R.id.map_relative_layout) as CustomLayout
        infowindowLayout.init(
            mMap,
            InfowindowActivity.getPixelsFromDp(
                mContext,
                4 + 0f
            )
        )
        //信息窗布局viewbinding初始化
        val custominfowindowBinding =
            CustominfowindowBinding.inflate(LayoutInflater.from(mContext))
        // The binding is inflated once, and the same root view serves every marker's info window.
        contents = custominfowindowBinding?.addr
        //信息窗
        val button =
            custominfowindowBinding.bootView
        val closeBit = mActivity.getDrawable(R.drawable.h501m_clound_button)
        val maskBit = mActivity.getDrawable(R.drawable.button_mode_options)
        // Touches on bootView use the button drawables, but a confirmed click does nothing.
        infoButtonListener3 = object :
            OnInfoWindowElemTouchListener(button, closeBit, maskBit) {
            override fun onClickConfirmed(v: View, marker: Marker) {}
        }
        custominfowindowBinding.bootView.setOnTouchListener(infoButtonListener3)

        //确定按钮事件
        val button2 =
            custominfowindowBinding.button
        val closeBit2 = mActivity.getDrawable(R.drawable.h501m_clound_button)
        val maskBit2 = mActivity.getDrawable(R.drawable.button_mode_options)
        infoButtonListener = object :
            OnInfoWindowElemTouchListener(button2, closeBit2, maskBit2) {
            // With surround picking active and a point chosen, this clears the flag, removes the
            // pending marker and circle, and hands the point to the host. Otherwise, if an
            // alternate point is pending, it replaces any previous one. That point is stored under
            // four preference keys and shown as the confirmed marker.
            override fun onClickConfirmed(v: View, marker: Marker) {
                Log.e("map","15")
                val time = 300L
                Utils.isCameraFastMap(time)
                if (FuntionModes.isSurroundModeMapPoint && pointLatlng != null) {
                    FuntionModes.isSurroundModeMapPoint = false
                    surroundMarker?.hideInfoWindow()
                    cancelSurround()
                    switchListener?.setSurroundPoint(
                            pointLatlng!!.latitude,
                            pointLatlng!!.longitude
                        )
                } else if (alternateLatlng != null) {
                    //备降点控制
                    cancelAlternate()
                    cancelAlternateTemp()
                    PreferencesUtils.getInstance()
                        .putString("ALTERNATE_LAT", "" + alternateLatlng?.latitude)
                        .putString("ALTERNATE_LNG", "" + alternateLatlng?.longitude)
                        .putString("ALTERNATE_LAT_REAL", "" + alternateLatlng?.latitude)
                        .putString("ALTERNATE_LNG_REAL", "" + alternateLatlng?.longitude)
                    // This always adds the marker, because cancelAlternate has just cleared
                    // alternateMarker.
                    showAlternatePointOld(alternateLatlng!!)
                }
            }
        }
        custominfowindowBinding.button.setOnTouchListener(infoButtonListener)

        //取消按钮事件
        val button3 =
            custominfowindowBinding.button2
        val closeBit3 = mActivity.getDrawable(R.drawable.h501m_clound_button)
        val maskBit3 = mActivity.getDrawable(R.drawable.button_mode_options)
        infoButtonListener2 = object :
            OnInfoWindowElemTouchListener(button3, closeBit3, maskBit3) {
            // Cancels surround picking when it is active, and otherwise discards only the pending
            // alternate marker.
            override fun onClickConfirmed(v: View, marker: Marker) {
                val time = 300L
                Utils.isCameraFastMap(time)
                Log.e("map","14")
                if (FuntionModes.isSurroundModeMapPoint) {
                    FuntionModes.isSurroundModeMapPoint = false
                    surroundMarker?.hideInfoWindow()
                    cancelSurround()
                } else {
                    cancelAlternateTemp()
                }
            }
        }
        custominfowindowBinding.button2.setOnTouchListener(infoButtonListener2)
        // getInfoWindow returns null, so the map draws its default frame and takes the contents
        // from getInfoContents.
        mMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // 定制Marker的信息窗口的内容。当{getInfoWindow(Marker)}返回null时执行
            override fun getInfoContents(marker: Marker): View {
                infoButtonListener3?.setMarker(marker)
                infoButtonListener?.setMarker(marker)
                infoButtonListener2?.setMarker(marker)
                //在给定的Marker和窗口内定制整个信息内容。如果返回null，则使用默认的呈现方式。
                infowindowLayout.setMarkerWithInfoWindow(marker, custominfowindowBinding.root)
                return custominfowindowBinding.root
            }

            // 定制Marker上的信息窗口的视图。如果返回值不为null，则用该方法返回的视图显示信息窗口的内容。
            // 如果该方法返回null，则使用默认信息窗口窗体并调用getInfoContents(Marker)方法获取内容。
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }
        })
    }

    /**
     * Converts dp to pixels, rounding half up. For example, 3 dp at density 1.5 gives 4.5 + 0.5,
     * which is 5.
     */
    open fun getPixelsFromDp(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Surround centre, set by addMarkersToMap; read by showSurroundCircle and the confirm button.
     */
    var pointLatlng: LatLng? = null

    /**
     * 地图点击事件
     * @param latlng
     */
    fun clickMapSurround(latlng: LatLng) {
        val time = 300L
        if (Utils.isCameraFastMap(time)) return
        contents?.text = getString(R.string.sorround_tip3)
        surroundMarker?.remove()
        addMarkersToMap(latlng)
    }

    var surroundMarker: Marker? = null

    /**
     * 添加信息窗口
     *
     * @param latlng 点的经纬度
     */
    private fun addMarkersToMap(latlng: LatLng) {
        pointLatlng = latlng
        markerOption = MarkerOptions().icon(
            BitmapDescriptorFactory
                .fromResource(R.drawable.marker_null)
        )
            .position(latlng)
            .title("")
            .snippet(
                ""
            )
            .draggable(false)
        surroundMarker = mMap?.addMarker(markerOption!!)
        surroundMarker?.showInfoWindow()
    }

    private var circle: Circle? = null

    /**
     * 添加圆环
     *
     * @param airRadius
     */
    fun showSurroundCircle(airRadius: Double) {
        if (surroundMarker != null) {
            surroundMarker?.remove()
            markerOption = MarkerOptions()
                .icon(
                    BitmapDescriptorFactory
                        .fromResource(R.drawable.line_mode_end_point_amap)
                )
                .position(pointLatlng!!)
                .title("")
                .snippet(
                    ""
                )
                .draggable(false)
            surroundMarker = mMap?.addMarker(markerOption!!)
        }
        circle = mMap?.addCircle(
            CircleOptions()
                .center(pointLatlng!!)
                .radius(airRadius)
                .fillColor(Color.argb(50, 1, 1, 1))
                .strokeColor(Color.RED)
                .strokeWidth(3.0f)
        )
    }

    /**
     * 取消环绕
     */
    fun cancelSurround() {
        surroundMarker?.remove()
        circle?.remove()
    }

    //============================alternate points=========================
    //备降点
    var alternateMarker: Marker? = null

    //待确认的备降点
    private var alternateMarkerTemp: Marker? = null
    /**
     * Last pending alternate position, read by the confirm button.
     */
    var alternateLatlng: LatLng? = null

    /**
     * Sets the alternate-point prompt and then opens a pending marker with its info window.
     */
    private fun alternatePoint(latlng: LatLng) {
        contents?.setText(getString(R.string.bei_back_tip2));
        addAlternateToMap(latlng)
    }

    /**
     * Adds a draggable pending marker and shows the info window at once.
     */
    private fun addAlternateToMap(alternateLatlng: LatLng) {
        cancelAlternateTemp()
        this.alternateLatlng = alternateLatlng
        markerOption = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_null))
            .position(alternateLatlng)
            .title("")
            .snippet("")
            .draggable(true)
        alternateMarkerTemp = mMap?.addMarker(markerOption!!)
        alternateMarkerTemp?.showInfoWindow()
    }

    /**
     * 删除备降点
     */
    fun cancelAlternate() {
        alternateMarker?.let {
            alternateMarker?.remove()
            alternateMarker = null
        }

    }

    /**
     * 取消备降点设置
     */
    fun cancelAlternateTemp() {
        alternateMarkerTemp?.let {
            alternateMarkerTemp?.remove()
            alternateMarkerTemp = null
        }

    }

    /**
     * 没有备降点时，显示新备降点
     */
    fun showAlternatePointOld(latLng: LatLng) {
        if (alternateMarker == null) {
            alternateLatlng = latLng
            markerOption = MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.icon_alternate_pop
                )
            ).position(latLng)
                .title("").snippet("")
                .draggable(true)
            alternateMarker = mMap?.addMarker(markerOption!!)
        }
    }

    /**
     * Markers added from a landing plan, removed from the map by cleanAlternateLandingMarkers.
     */
    var alternateMarkers = mutableListOf<Marker>()

    /**
     * The snippet encodes the row id as "alternate_id:<id>", so updateAlternatePoint can find the
     * database row after a drag.
     */
    private fun showAlternatePoint(lastAlternatePoint: AlternatePoint?) {
        lastAlternatePoint?.let {
            val alternateLatlng =
                LatLng(lastAlternatePoint.getAlternate_lat(), lastAlternatePoint.getAlternate_lon())
            markerOption = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alternate_pop))
                .position(alternateLatlng)
                .title(lastAlternatePoint.getAlternate_title())
                .snippet("alternate_id:" + lastAlternatePoint.getAlternate_id())
                .draggable(true)
            alternateMarker = mMap?.addMarker(markerOption!!)
            alternateMarkers.add(alternateMarker!!)
        }
    }

    /**
     * Unless DataHolder marks the batch as already updated, the batch number becomes 0 for an
     * empty table or the last row's batch plus 1. For example, a last batch of 4 gives 5. Setting
     * the flag afterwards makes later inserts reuse 5 while the flag stays true.
     */
    private fun insetAlternatePoint(latitude: Double, longitude: Double) {
        var alternatePointLists = getAlternatePointLists()
        var alternatePoint = AlternatePoint()
            .apply {
                setAlternate_lat(latitude)
                setAlternate_lon(longitude)
                setAlternate_time(StringUtils.getDate())
                if (!DataHolder.getInstance().isAlternateBatchUpdate) {
                    if (alternatePointLists.isEmpty()) {
                        DataHolder.getInstance().alternateBatch = 0
                    } else {
                        DataHolder.getInstance().alternateBatch =
                            alternatePointLists.get(alternatePointLists.size - 1)
                                .getAlternate_batch() + 1
                    }
                }
                setAlternate_batch(DataHolder.getInstance().alternateBatch)
                setAlternate_title("")
            }

        app!!.dao.insetAlternatePoint(alternatePoint)
        DataHolder.getInstance().setAlternateBatchUpdate(true)
    }

    /**
     * Opens a writable database through DBHelper, reads every alternate point through the DAO
     * cursor and closes it again.
     */
    private fun getAlternatePointLists(): MutableList<AlternatePoint> {
        val dbHelper = DBHelper(mContext)
        var db: SQLiteDatabase = dbHelper.getWritableDatabase()
        val alternatePointLists: MutableList<AlternatePoint> = app!!.dao
            .getAlternatePointLists(app!!.dao.getAlternatePointCursor(db))
        db.close()
        return alternatePointLists
    }

    /**
     * Returns the last row of the same query, or null when the table is empty.
     */
    private fun getLastAlternatePoint(): AlternatePoint? {
        val dbHelper = DBHelper(mContext)
        var db: SQLiteDatabase = dbHelper.getWritableDatabase()
        val alternatePointLists: List<AlternatePoint> = app!!.dao
            .getAlternatePointLists(app!!.dao.getAlternatePointCursor(db))
        db.close()
        if (alternatePointLists.isNotEmpty()) {
            return alternatePointLists.get(alternatePointLists.size - 1)
        }
        return null
    }

    /**
     * A snippet such as "alternate_id:12" splits into "12", which is parsed as the id. If that row
     * exists, its position is rewritten from the marker while the stored time and batch are kept.
     * A non-numeric id throws NumberFormatException.
     */
    private fun updateAlternatePoint(marker: Marker) {
        if (marker.snippet!!.isNotEmpty() && marker.snippet!!.contains("alternate_id:")) {
            val snippetParts: Array<String> =
                marker.snippet!!.split(":".toRegex())
                    .toTypedArray()
            val alternateId = snippetParts[1].toInt()
            val dbHelper = DBHelper(mContext)
            var db: SQLiteDatabase = dbHelper.getWritableDatabase()
            val alternatePointLists: MutableList<AlternatePoint> = app!!.dao
                .getAlternatePointListsById(app!!.dao.getAlternatePointCursorById(db, alternateId))
            db.close()
            if (alternatePointLists.size > 0){
                var alternatePoint = AlternatePoint()
                    .apply {
                        setAlternate_id(alternateId)
                        setAlternate_lat(marker.position.latitude)
                        setAlternate_lon(marker.position.longitude)
                        setAlternate_time(alternatePointLists[0].getAlternate_time())
                        setAlternate_batch(alternatePointLists[0].getAlternate_batch())
                    }
                app!!.dao.updateAlternatePoint(alternatePoint)
            }
        }
    }

    /**
     * Long presses are ignored while a surround point is being picked. In return mode 4 with back
     * type 4, a 3000 ms suggestion tip is shown instead. Any other state starts a pending
     * alternate point.
     */
    override fun onMapLongClick(p0: LatLng) {
        if (FuntionModes.isSurroundModeMapPoint) {
            return
        }
        // 当前为返航模式且返航类型为4时，只提示不设置备降点
        if (drone?.airMode?.getAirCurrentMode() == 4 && drone?.airMode?.getCurrentBackType() == 4) {
            val bean = NotifyBean(
                app!!.resources.getString(R.string.bei_back_tip7),
                AnimMessage.SUGGEST_TYPE, 3000
            )
            app?.drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                bean
            )
        } else {
            alternatePoint(p0)
        }
    }

    /**
     * Removes each marker from the map; the entries stay in the list.
     */
    open fun cleanAlternateLandingMarkers() {
        for (i in alternateMarkers.indices) {
            alternateMarkers[i].remove()
        }
    }

    /**
     * Clears the old plan markers and adds a draggable marker for each plan point, with the id in
     * its snippet. Each element is cast to AlternatePoint, and alternateMarker ends up as the last
     * one added.
     */
    open fun showAlternateLandingMarkers(alternatePointPlanning: AlternatePointPlanning) {
        cleanAlternateLandingMarkers()
        alternatePointPlanning.getAlternatePoints()?.let {
            for (i in alternatePointPlanning.getAlternatePoints().indices){
                val alternatePoint = alternatePointPlanning.getAlternatePoints().get(i) as AlternatePoint
                val alternateLatlng =
                    LatLng(alternatePoint.getAlternate_lat(), alternatePoint.getAlternate_lon())
                markerOption = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alternate_pop))
                    .position(alternateLatlng)
                    .title(alternatePoint.getAlternate_title())
                    .snippet("alternate_id:" + alternatePoint.getAlternate_id())
                    .draggable(true)
                alternateMarker = mMap?.addMarker(markerOption!!)
                alternateMarkers.add(alternateMarker!!)
            }
        }
    }
}
