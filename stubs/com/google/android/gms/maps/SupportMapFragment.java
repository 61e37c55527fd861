/*
 * Stand-in for Google Play services maps' SupportMapFragment: holds one GoogleMap shown by the
 * plain MapView; getMapAsync answers on the main thread once the view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView v = new MapView(inflater.getContext(), map);
        map.view = v;
        for (OnMapReadyCallback c : waiting) post(c);
        waiting.clear();
        return v;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map.view == null) waiting.add(callback);
        else post(callback);
    }

    private void post(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
