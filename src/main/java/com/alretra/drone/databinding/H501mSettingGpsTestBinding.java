/*
 * Binds the GPS-test settings layout, a LinearLayout root with a checkGPS row and two EditText
 * fields. inflate builds the tree and hands it to bind, which finds the three children in order
 * and either constructs the binding or throws, naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingGpsTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout checkGPS;

    @NonNull
    public final EditText currentAccuracy;

    @NonNull
    public final EditText gpsTestTimeout;

    /**
     * Private, so every instance comes from bind with all three views confirmed non-null.
     */
    private H501mSettingGpsTestBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout checkGPS, @NonNull EditText currentAccuracy,
            @NonNull EditText gpsTestTimeout) {
        this.rootView = rootView;
        this.checkGPS = checkGPS;
        this.currentAccuracy = currentAccuracy;
        this.gpsTestTimeout = gpsTestTimeout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingGpsTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingGpsTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root and attaches it only on request. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_setting_gps_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mSettingGpsTestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The first two ids come from this package's R and the third from a second R class, so
            // each must match the class written here.
            id = R.id.checkGPS;
            LinearLayout checkGPS = ViewBindings.findChildViewById(rootView, id);
            if (checkGPS == null) {
                break missingId;
            }

            id = R.id.currentAccuracy;
            EditText currentAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (currentAccuracy == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gpsTestTimeout;
            EditText gpsTestTimeout = ViewBindings.findChildViewById(rootView, id);
            if (gpsTestTimeout == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new H501mSettingGpsTestBinding((LinearLayout) rootView, checkGPS,
                    currentAccuracy, gpsTestTimeout);
        }
        // id holds whichever lookup failed. For example, a missing gpsTestTimeout is reported only
        // after checkGPS and currentAccuracy were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
