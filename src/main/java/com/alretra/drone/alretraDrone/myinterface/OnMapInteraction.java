/*
 * Host-side callbacks for map taps, for the focus marker the host supplies, and for confirming or
 * cancelling a latitude/longitude pair.
 */
package com.alretra.drone.alretraDrone.myinterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * 编辑地图的交互回调（由飞行界面实现）：点击地图、点击焦点标记、地图校准的确认与取消
 */
public interface OnMapInteraction {
    void onMapClick(LatLng point);

    /** 相机焦点标记，点击它时回调 onFocusClick */
    Marker getGFocusMark();

    void onFocusClick();

    void onLatLonClick(double lat, double lon);

    void onLatLonCancel();
}
