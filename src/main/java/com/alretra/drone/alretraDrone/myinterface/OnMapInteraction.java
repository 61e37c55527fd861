/*
 * What the editor map (GoogleEditorMapFragment) reports to the screen that hosts it.
 */
package com.alretra.drone.alretraDrone.myinterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public interface OnMapInteraction {
    /** 点击地图（添加航点等） */
    void onMapClick(LatLng point);

    /** 点击了环绕/兴趣点标记 */
    void onFocusClick();

    /** 点击经纬度显示 */
    void onLatLonClick(double lat, double lon);

    void onLatLonCancel();

    /** 当前的兴趣点标记，没有时为 null */
    Marker getGFocusMark();
}
