package com.elbeTro.adapter;

import android.view.View;
import android.widget.TextView;

import com.bridalor.application.AlretraApplication;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 找飞机地图上飞机标记的信息窗口：失联时长（"失联" x 天 y 小时 z 分钟）
 */
public class GoogleWinAdapter implements GoogleMap.InfoWindowAdapter {
    private final String text;

    public GoogleWinAdapter(String lossTime, String day, String dayUnit, String hour, String hourUnit,
                            String minute, String minuteUnit) {
        this.text = lossTime + " " + day + dayUnit + hour + hourUnit + minute + minuteUnit;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView textView = new TextView(AlretraApplication.getApplication());
        textView.setText(text);
        return textView;
    }
}
