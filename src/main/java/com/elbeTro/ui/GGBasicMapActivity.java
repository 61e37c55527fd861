/*
 * Shows a Google map for finding a lost aircraft. It loads the aircraft's last known position from
 * a per-user record file or, failing that, from the local path database, then tracks the phone's
 * own position through the fused location client. initWidget reads the record and requests the
 * map, onMapReady turns on the location layer and connects the client, and onConnected starts
 * location updates. Each onLocationChanged stores the phone position and calls drawLine, which
 * redraws a marker at the phone and one at the aircraft; the aircraft's info window shows the time
 * since the last flight ended, as computed by dateToLong. The string fields currentLat/currentLng
 * and lastLat/lastLng carry the two positions between these steps, and several click handlers show
 * or hide overlay panels by their position in the layout tree.
 */
package com.elbeTro.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbeTro.adapter.GoogleWinAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.databinding.GgbasicmapActivityBinding;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.view.widgets.SensorEventHelper;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFoot;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.CountryEnum;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GGBasicMapActivity extends BaseActivity<BasePresenter, GgbasicmapActivityBinding> implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleMap.OnMarkerDragListener, GoogleApiClient.OnConnectionFailedListener, LocationListener, SensorEventHelper.RotateCallBack {
    /**
     * Created and registered in initWidget with this activity as its rotate callback; viewRotate
     * is empty, so the readings have no visible effect.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Built in initWidget or, if still null, in onMapReady; connecting it in onMapReady leads to
     * onConnected, which starts the location updates.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set once by displayPerth; the null check there keeps at most one such marker on the map.
     */
    private Marker perth;
    private OkHttpClient okHttpClient;

    /**
     * Phone latitude and longitude kept as decimal strings from the latest fix; they stay null
     * until the first onLocationChanged, and drawLine, othermap and switchMyLocation do nothing
     * useful until then.
     */
    private String currentLat;
    private String currentLng;
    private GoogleMap mMap;
    private PopupWindow popupWindow;
    private PopupWindow selectMappopupWindow;
    private View contentView, selectMapView;
    /**
     * Used as the key query parameter of the Directions request that openRequest builds.
     */
    static String KEY = "YOUR_GOOGLE_MAPS_API_KEY";
    /**
     * Aircraft's last known latitude and longitude as strings, filled only by
     * searchAllRecordFromDB; if no record exists they stay null and no markers are drawn.
     */
    private String lastLat, lastLng;
    /**
     * Created and opened only on the database branch of searchAllRecordFromDB, so it stays null
     * when a record file was found.
     */
    public static DBRecord mDataBaseHelper;
    /**
     * Record found in the database; when set, dateToLong takes the flight start and duration from
     * it ahead of currentfoot.
     */
    private PathRecord currentRecord;
    private RecordFoot currentfoot;
    private String flyLogdate;
    long time = 3L;
    /**
     * Pattern shared by every timestamp parsed in dateToLong, so stored record dates must use this
     * exact layout.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @Override
    public BasePresenter initPreData() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initWidget() {
        // Setup order matters: searchAllRecordFromDB runs before the map is requested, so
        // lastLat/lastLng are already set when the first location fix triggers drawLine.
        okHttpClient = new OkHttpClient();
        mSensorHelper = new SensorEventHelper(this, this);
        mSensorHelper.registerSensorListener();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        searchAllRecordFromDB();
        // The map fragment is requested only when the client is still null, so getMapAsync and the
        // onMapReady callback happen once per activity instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.gg_map);
            mapFragment.getMapAsync(this);
        }
    }

    public void othermap(View view) {
        // Navigation needs both positions; if either is missing, the user sees the
        // no-flight-record toast, even when only the phone fix is absent.
        if (currentLat != null && currentLng != null && lastLng != null && lastLat != null) {
            boolean isExists = checkMapAppsIsExist(this, "com.google.android.apps.maps");
            if (isExists) {
                // The google.navigation URI starts turn-by-turn guidance to the aircraft's last
                // position. Setting the package sends the intent only to the Google Maps app,
                // which is why the app is checked for first.
                Uri uri = Uri.parse("google.navigation:q=" + lastLat + "," + lastLng);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setPackage("com.google.android.apps.maps");
                startActivity(it);
            } else {
                showShortToast(getResources().getString(R.string.no_install_google_map));
            }
        } else {
            showShortToast(getResources().getString(R.string.no_flight_record));
        }
    }

    /**
     * Tells whether a package is installed by asking PackageManager for its info.
     * NameNotFoundException leaves packageInfo null, so an absent package gives false rather than
     * an exception.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Guards the case where the client was not built in initWidget, so that connect() below
        // always has a client to call.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        this.mMap = googleMap;
        if (mMap != null) {
            mMap.setOnMyLocationButtonClickListener(this);
            mMap.setOnMarkerDragListener(this);
        }
        // Turns on the location layer before connecting, so the blue dot can appear even before
        // the first update reaches onLocationChanged.
        enableMyLocation();
        mGoogleApiClient.connect();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // The updates need either fine or coarse permission. Only when both are missing does the
        // method show a toast and skip the request, and it does not request the permission itself.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
            return;
        }
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Interval and fastest interval are both 10000 ms, so fixes come about every ten seconds.
        // Each one calls drawLine, which rebuilds both markers.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(10000);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    /**
     * Returning false lets the map keep its default behaviour of moving the camera to the user's
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        System.out.println(connectionResult);
    }


    /**
     * Uses the base finish directly, closing the screen without any other cleanup in this class.
     */
    public void cancel(View view) {
        super.finish();
    }

    public void switchMapType1(View view) {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    public void switchMapType2(View view) {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    public void switchMapType3(View view) {
        if (mMap != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }
    }

    /**
     * Makes sure only the first location fix moves the camera. Later fixes update the markers but
     * leave the user's pan and zoom alone.
     */
    boolean iscamera = false;

    @Override
    public void onLocationChanged(Location location) {
        System.out.println(location);
        if (location != null) {
            // Any failure in updating the camera or markers is caught and printed, so a bad fix
            // never stops later updates.
            try {
                currentLng = location.getLongitude() + "";
                currentLat = location.getLatitude() + "";
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                if (iscamera == false && mMap != null) {
                    // The first fix centres the map on the phone at zoom level 18, the same zoom
                    // the switch buttons use.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18));
                    iscamera = true;
                }

                drawLine();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles child index 4 of the RelativeLayout three levels above the clicked view, so it
     * depends on the layout's nesting and child order; changing either breaks this handler.
     */
    public void showSelectMapType(View view) {
        if (((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a walking-mode Directions API request from origin and destination strings and sends
     * it asynchronously. The response body is only printed, and the markers are redrawn with the
     * positions already stored in the fields.
     */
    private void openRequest(String start, String end) {
        String url = String.format("https://maps.googleapis.com/maps/api/directions/json?origin=%s&destination=%s&sensor=false&mode=walking&key=%s", start, end, KEY);
        final Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println(response.code());
                // A response body can be read only once, so the text is kept in a local variable
                // before printing.
                String string = response.body().string();
                System.out.println(string);
                drawLine();
            }
        });
    }

    Polyline line;

    /**
     * Keeps the toggle state in the tag of the first child image: a null tag means off. A click
     * sets the tag to true, swaps in the active icon and darkens the background; the next click
     * clears the tag and restores the white background.
     */
    public void openDirection(View view) {
        LinearLayout directionButton = (LinearLayout) view;
        if (directionButton.getChildAt(0).getTag() == null) {
            ((ImageView) directionButton.getChildAt(0)).setImageResource(R.drawable.map_op_2);
            directionButton.getChildAt(0).setTag(true);
            view.setBackgroundColor(Color.parseColor("#60594f"));
        } else {
            ((ImageView) directionButton.getChildAt(0)).setImageResource(R.drawable.map_op2_dark);
            directionButton.getChildAt(0).setTag(null);
            view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        }
    }

    /**
     * Hides the status panel, which is this view's parent, and shows the ImageView at index 0 of
     * the grandparent, which openStatusBar later hides again.
     */
    public void closeStatusBar(View view) {
        ((RelativeLayout) view.getParent()).setVisibility(View.GONE);
        ((ImageView) ((RelativeLayout) view.getParent().getParent()).getChildAt(0)).setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of closeStatusBar: hides the clicked icon and shows child 1 of its parent, which
     * is expected to be the status panel.
     */
    public void openStatusBar(View view) {
        view.setVisibility(View.GONE);
        ((RelativeLayout) view.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Same toggle as showSelectMapType but for child index 5 of the same ancestor RelativeLayout.
     */
    public void changeCurrentMark(View view) {
        if (((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.VISIBLE);
        }
    }

    public void switchMyLocation(View view) {
        // TextUtils.isEmpty treats null and empty alike, so the camera moves only after at least
        // one fix has set both strings.
        if (mMap != null && !TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLng)) {
            LatLng latLng = new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }
    }

    /**
     * Centres on the aircraft's stored last position at the same zoom 18; nothing happens if no
     * record was loaded.
     */
    public void switchPlaneLocation(View view) {
        if (mMap != null && !TextUtils.isEmpty(lastLat) && !TextUtils.isEmpty(lastLng)) {
            LatLng latLng = new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        }
    }

    /**
     * Hides the camera panel, which is this view's parent LinearLayout, and shows the
     * second-to-last child of the RelativeLayout above it. That child is the button whose
     * openCamera handler reverses this step.
     */
    public void closeCamera(View view) {
        ((LinearLayout) view.getParent()).setVisibility(View.GONE);
        ((RelativeLayout) ((LinearLayout) view.getParent()).getParent()).getChildAt(((RelativeLayout) ((LinearLayout) view.getParent()).getParent()).getChildCount() - 2).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the clicked button and shows the last child of its parent, so the layout must keep the
     * camera panel as that parent's final child.
     */
    public void openCamera(View view) {
        view.setVisibility(View.GONE);
        ((RelativeLayout) view.getParent()).getChildAt(((RelativeLayout) view.getParent()).getChildCount() - 1).setVisibility(View.VISIBLE);
    }

    private void showBottonPopwindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.map_pop, null);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. With a transparent background,
        // outside-touchable and focusable set, a tap outside dismisses the popup. The method only
        // builds the window and does not show it.
        popupWindow = new PopupWindow(contentView, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private void showSelectMapPopwindow() {
        selectMapView = LayoutInflater.from(this).inflate(R.layout.map_select_type, null);
        // Same setup as showBottonPopwindow, with the map-type layout and its own animation style;
        // the window is built here but not shown.
        selectMappopupWindow = new PopupWindow(selectMapView, -1, -2);
        selectMappopupWindow.setFocusable(true);
        selectMappopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        selectMappopupWindow.setOutsideTouchable(true);
        selectMappopupWindow.setTouchable(true);
        selectMappopupWindow.setAnimationStyle(R.style.myselectmappopwindow_anim_style);
    }


    /**
     * Rebuilds the overlays from scratch on each call: the old markers are removed before new ones
     * are added, so repeated fixes never stack duplicate markers. Parsing errors in the coordinate
     * strings are caught and printed.
     */
    private void drawLine() {
        try {
            if (line != null) {
                line.remove();
            }
            if (currentLat != null && currentLng != null && lastLng != null && lastLat != null) {
                if (startMaker != null) {
                    startMaker.remove();
                }
                if (endMaker != null) {
                    endMaker.remove();
                }
                if (mMap != null) {
                    startMaker = mMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_point))
                            .position(new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng))));
                    // The elapsed-time strings go to a new info window adapter set on the whole
                    // map. If dateToLong returns null, the adapter from the previous call stays in
                    // place.
                    String[] strings = dateToLong(System.currentTimeMillis());
                    if (strings != null) {
                        GoogleWinAdapter googleWinAdapter = new GoogleWinAdapter(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);
                        mMap.setInfoWindowAdapter(googleWinAdapter);
                    }
                    // The aircraft marker uses empty title and snippet, and showInfoWindow opens
                    // its window right away so the time since the last flight is visible without a
                    // tap.
                    endMaker = mMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.search_aircraft_aircraft_point))
                            .position(new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng)))
                            .title("")
                            .snippet(""));
                    endMaker.showInfoWindow();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works out when the last flight ended as start time plus duration in seconds, then splits the
     * gap to the given time into days, hours and minutes. Sources are tried in order: the database
     * record, then the file record with flyLogdate, then a fixed fallback timestamp with 120
     * seconds. If currentfoot is set but flyLogdate is null, the fallback date is used with the
     * file record's duration. Any parse error returns null.
     */
    private String[] dateToLong(long time) {
        try {
            Date date = null;
            if (currentRecord != null) {
                date = formatter.parse(currentRecord.getDate());
            } else if (currentfoot != null && flyLogdate != null) {
                date = formatter.parse(flyLogdate);

            } else {
                date = formatter.parse("2019/12/20 00:00:00");
            }
            long flightEndTime = date.getTime();
            if (currentRecord != null) {
                Double dDurationTime = Double.parseDouble(currentRecord.getDuration());
                // The duration is stored as seconds, possibly fractional: "12.5" gives 12500 ms
                // here, and the cast drops anything under a millisecond.
                long durationTime = (long) (dDurationTime * 1000);
                flightEndTime = flightEndTime + durationTime;
            } else if (currentfoot != null) {
                Double dDurationTime = Double.parseDouble(currentfoot.getNum());
                long durationTime = (long) (dDurationTime * 1000);
                flightEndTime = flightEndTime + durationTime;
            } else {
                Double dDurationTime = Double.parseDouble("120");
                long durationTime = (long) (dDurationTime * 1000);
                flightEndTime = flightEndTime + durationTime;
            }
            // seconds elapsed since the end of the last flight
            long delta = (time - flightEndTime) / 1000;
            String lossTimeLabel = getResources().getString(R.string.loss_time);
            String dayUnit = getResources().getString(R.string.show_day);
            String hourUnit = getResources().getString(R.string.show_house);
            String minuteUnit = getResources().getString(R.string.show_minute);

            // Example: delta 90061 s gives day 90061/86400 = 1, hour (90061%86400)/3600 =
            // 3661/3600 = 1, and minute (90061%3600)/60 = 61/60 = 1. Leftover seconds are dropped.
            int day = (int) (delta / (24 * 3600));
            int houre = (int) (delta % (24 * 3600) / 3600);
            int minute = (int) (delta % 3600 / 60);
            // The order is label, days, day unit, hours, hour unit, minutes, minute unit, matching
            // the seven constructor arguments passed in drawLine.
            return new String[]{lossTimeLabel, day + "", dayUnit, houre + "", hourUnit, minute + "", minuteUnit};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Adds the draggable marker only when the map is ready and no marker exists yet; later calls
     * with another position have no effect.
     */
    private void displayPerth(boolean b, LatLng perth1) {
        if (mMap != null && perth == null) {
            perth = mMap.addMarker(new MarkerOptions().position(perth1).title("Your Position"));
            perth.setDraggable(b);
        }
    }

    private void enableMyLocation() {
        // Only fine-location permission turns on the location layer. Without it the method only
        // prints a blank line and asks for nothing, while onConnected still accepts coarse
        // permission alone.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            System.out.println();
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Prefers the newest record file stored under the signed-in user's email. Only when none
     * exists does it open the database and use records for the USA country value. With no saved
     * user info it returns early and leaves lastLat/lastLng null.
     */
    private void searchAllRecordFromDB() {
        UserInfoResponse userInfoResponse = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfoResponse == null) {
            return;
        }
        RecordFoot recordFoot = FileRecord.getNewJsonRecord(FileRecord.txtrecordFilePath + File.separator + userInfoResponse.getEmail());
        if (recordFoot != null) {
            // The record stores the aircraft position as "lat,lng". A value without a comma throws
            // ArrayIndexOutOfBoundsException here, since this branch has no try block.
            lastLat = recordFoot.getPlaneLAL().split(",")[0];
            lastLng = recordFoot.getPlaneLAL().split(",")[1];
            currentfoot = recordFoot;
            flyLogdate = FileRecord.flyLogdate;
        } else {
            String country = CountryEnum.USA.name();
            mDataBaseHelper = new DBRecord(this);
            mDataBaseHelper.open();
            try {
                List<PathRecord> list = mDataBaseHelper.queryRecordAll(country);
                if (list != null && list.size() > 0) {

                    // Only the first record in the query result is used, and its mLatLng holds the
                    // path as "lat,lng" pairs separated by semicolons.
                    PathRecord pathRecord = list.get(0);
                    String mLatLng = pathRecord.getMLatLng();
                    if (mLatLng != null && mLatLng.trim().length() > 0 && mLatLng.split(";").length > 0) {
                        int lenght = mLatLng.split(";").length;
                        // Takes the final pair as the aircraft's last position: for
                        // "22.5,113.9;22.6,114.0" this gives lastLat "22.6" and lastLng "114.0".
                        // currentRecord is set only when a usable path exists.
                        String last = mLatLng.split(";")[lenght - 1];
                        lastLat = last.split(",")[0];
                        lastLng = last.split(",")[1];
                        currentRecord = pathRecord;
                    }
                }
                System.out.println();
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("Exception");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
        super.onDestroy();
    }

    @Override
    public void viewRotate(float x, float y) {
    }

    /**
     * Phone-position and aircraft markers, kept so drawLine can remove the previous pair before
     * adding new ones.
     */
    Marker startMaker;
    Marker endMaker;
}
