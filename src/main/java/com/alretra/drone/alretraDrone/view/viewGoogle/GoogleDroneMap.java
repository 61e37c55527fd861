/*
 * Abstract Google map fragment that draws the H501M waypoint mission and keeps the map camera
 * where the user left it. onCreateView fetches the application, drone and mission, and registers
 * for drone events and for the map-ready callback. onDronMapReady then builds the marker manager,
 * a hidden focus marker and the mission path, which the update methods redraw when mission events
 * arrive. The camera is written to the MAP preferences in onStop and read back in onStart, and
 * subclasses decide whether waypoint markers can be dragged.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public abstract class GoogleDroneMap extends GoogleMapFragment implements AlretraDroneInterfaces.OnDroneListener,GoogleMapFragment.mapDroneMapListener {
    public AlretraDroneApplication app;
    public AlretraDrone drone;
    public H501MMission mission;
    protected H501MMarkerManager markers;
    protected H501MMapPath missionPath;
    private final int MINLEVEL = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = ((AlretraHandleMessageApp) getMActivity().getApplication()).drone;
        mission = app.getH501mMission();
        // The listener is registered here and again in onStart; onStop removes it, so events stop
        // arriving while the fragment is stopped.
        drone.events.addDroneListener(this);
        setdroneMapListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        drone.events.addDroneListener(this);
        // The restore returns early while getaMap is null, so it only takes effect once the map
        // exists.
        loadCameraPosition();
    }

    @Override
    public void onStop() {
        super.onStop();
        drone.events.removeDroneListener(this);
        saveCameraPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 保存地图相机位置
     */
    public void saveCameraPosition() {
        if (getaMap() == null) {
            return;
        }
        // The target coordinates are doubles narrowed to float for the preference store, so a
        // restored position can differ slightly from the saved one.
        CameraPosition position = getaMap().getCameraPosition();
        SharedPreferences.Editor preferences = getMContext().getSharedPreferences("MAP", Context.MODE_PRIVATE).edit();
        preferences.putFloat("lat", (float) position.target.latitude);
        preferences.putFloat("lng", (float) position.target.longitude);
        preferences.putFloat("bea", (float) position.bearing);
        preferences.putFloat("tilt", (float) position.tilt);
        preferences.putFloat("zoom", position.zoom);
        // commit writes synchronously, so the position is stored before onStop returns.
        preferences.commit();
    }

    /**
     * 读取并恢复地图相机位置
     */
    private void loadCameraPosition() {
        if (getaMap() == null) {
            return;
        }
        CameraPosition.Builder builder = new CameraPosition.Builder();
        SharedPreferences preferences = getMContext().getSharedPreferences("MAP", Context.MODE_PRIVATE);
        // When nothing has been saved, every default is 0, so the camera opens at latitude 0,
        // longitude 0, zoom 0, bearing 0 and tilt 0.
        builder.bearing(preferences.getFloat("bea", 0.0f));
        builder.tilt(preferences.getFloat("tilt", 0.0f));
        builder.zoom(preferences.getFloat("zoom", 0));
        builder.target(new LatLng(preferences.getFloat("lat", 0.0f), preferences.getFloat("lng", 0.0f)));
        getaMap().moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object value) {
        // Mission and drag changes redraw using the subclass's draggability; a successful waypoint
        // open redraws with dragging turned off.
        switch (event) {
            case ALRETRA_MISSION_UPDATE:
                update();
                break;
            case ALRETRA_OPEN_WAYPOINT_SUCCESS:
                updateNoDrage();
                break;
            case ALRETRA_WAYPOINT_DRAGE_CHANGE:    //航点信息更新
                update();
                break;
            default:
                break;
        }
    }

    protected abstract boolean isMissionDraggable();

    public void clearLines() {
        if (missionPath != null) missionPath.cancelPolyline();
    }

    public void update() {
        // Returns without drawing until onDronMapReady has created markers, and again after
        // onDestroy clears them. Otherwise it redraws from the mission's current markers and path
        // on each call.
        if (getaMap() == null || markers == null) return;

        markers.clean();
        markers.updateMarkers(mission.getMarkers(), isMissionDraggable(), getMContext());
        missionPath.update(mission);
    }

    /**
     * Returns without drawing until onDronMapReady has created markers and missionPath.
     */
    public void updateNoDrage() {
        if (getaMap() == null || markers == null) return;

        markers.clean();
        markers.updateMarkers(mission.getMarkers(), false, getMContext());
        missionPath.update(mission);
    }

    @Override
    public void onDestroy() {
        // Nulling markers makes any later update call return early.
        if (markers != null) {
            markers.clean();
            markers = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDronMapReady() {
        // Skips setup when the host activity is gone or finishing. markers then stays null, so
        // update does nothing.
        if (getMActivity() == null || getMActivity().isFinishing())
            return;

        // 创建航点标记管理器、相机焦点标记和航线
        markers = new H501MMarkerManager(getaMap());
        // The focus marker is handed to the switch listener as the Google map camera focus marker.
        getSwitchListener().setGmapcameraFocus(addMarkerToMap());
        missionPath = new H501MMapPath(getaMap(), ContextCompat.getColor(getMActivity(), R.color.hubasn_point_item_dialog_num_text), getMActivity().getResources());

    }

    /**
     * Builds a centre-anchored marker at latitude 0, longitude 0 that starts invisible, so it
     * shows nowhere until something moves it and makes it visible.
     */
    private Marker addMarkerToMap() {
        Marker mMarker = null;
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(0, 0))
                .icon(getIcon(AlretraApplication.getApplication()))
                .visible(false);
        mMarker = getaMap().addMarker(options);
        return mMarker;
    }

    /**
     * Builds the marker bitmap from the ic_wp_map drawable, labelled "Focus" with empty detail
     * text.
     */
    private static BitmapDescriptor getIcon(Context con) {
        Bitmap markerBitmap = MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "Focus", "", con);
        return BitmapDescriptorFactory.fromBitmap(markerBitmap);
    }
}
