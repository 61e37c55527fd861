/*
 * Each touch is first offered, shifted into info-window coordinates, to the window view set by
 * setMarkerWithInfoWindow. The map and other children get the touch only if that view does not
 * consume it. init must have been called and the marker's window must be showing; otherwise
 * touches pass straight through.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 包住地图的布局：地图只把信息窗口画成图片，这里把落在信息窗口上的触摸转给它的视图，
 * 让窗口里的按钮能点。init 给出地图和标记图标高度（信息窗口在图标上方）。
 */
public class CustomLayout extends RelativeLayout {
    private GoogleMap map;
    private int bottomOffsetPixels;
    private Marker marker;
    private View infoWindow;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            // A copy is shifted so that the original event reaches super unchanged; the copy is
            // recycled after use.
            MotionEvent copyEv = MotionEvent.obtain(ev);
            // The window sits centered over the marker with its bottom bottomOffsetPixels above
            // it. For example, with the marker at (300,500), a 200×100 window and an offset of 40,
            // a touch at (250,400) becomes (50,40) inside the window.
            copyEv.offsetLocation(
                    -point.x + (infoWindow.getWidth() / 2f),
                    -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            ret = infoWindow.dispatchTouchEvent(copyEv);
            copyEv.recycle();
        }
        return ret || super.dispatchTouchEvent(ev);
    }
}
