/*
 * Binds the flight-data settings layout, a LinearLayout holding six EditText fields for heights,
 * radius and waypoint stay times. inflate builds the tree and passes it to bind. bind finds each
 * field by id in a fixed order and builds the binding only if all six exist. Every id here comes
 * from this package's R.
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

/**
 * Fields are final and are checked for null before construction, so any caller holding an instance
 * can read them without null checks.
 */
public final class H501mSettingFlightDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText settingDefaultHeight;

    @NonNull
    public final EditText settingMaxHeight;

    @NonNull
    public final EditText settingMaxRadius;

    @NonNull
    public final EditText settingWappointMaxHeight;

    @NonNull
    public final EditText settingWaypointDefaultStayTime;

    @NonNull
    public final EditText settingWaypointStayTime;

    /**
     * Private, so bind is the only entry point and its checks cannot be skipped.
     */
    private H501mSettingFlightDataBinding(@NonNull LinearLayout rootView,
            @NonNull EditText settingDefaultHeight, @NonNull EditText settingMaxHeight,
            @NonNull EditText settingMaxRadius, @NonNull EditText settingWappointMaxHeight,
            @NonNull EditText settingWaypointDefaultStayTime,
            @NonNull EditText settingWaypointStayTime) {
        this.rootView = rootView;
        this.settingDefaultHeight = settingDefaultHeight;
        this.settingMaxHeight = settingMaxHeight;
        this.settingMaxRadius = settingMaxRadius;
        this.settingWappointMaxHeight = settingWappointMaxHeight;
        this.settingWaypointDefaultStayTime = settingWaypointDefaultStayTime;
        this.settingWaypointStayTime = settingWaypointStayTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means the root keeps no layout params from its XML
        // until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand makes bind always receive the layout root, never
        // the parent. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.h501m_setting_flight_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each EditText must exist somewhere below rootView. The method returns a full binding or
     * throws, never null.
     */
    @NonNull
    public static H501mSettingFlightDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, and each sets id first
            // so a failure can be named.
            id = R.id.settingDefaultHeight;
            EditText settingDefaultHeight = ViewBindings.findChildViewById(rootView, id);
            if (settingDefaultHeight == null) {
                break missingId;
            }

            id = R.id.settingMaxHeight;
            EditText settingMaxHeight = ViewBindings.findChildViewById(rootView, id);
            if (settingMaxHeight == null) {
                break missingId;
            }

            id = R.id.settingMaxRadius;
            EditText settingMaxRadius = ViewBindings.findChildViewById(rootView, id);
            if (settingMaxRadius == null) {
                break missingId;
            }

            id = R.id.settingWappointMaxHeight;
            EditText settingWappointMaxHeight = ViewBindings.findChildViewById(rootView, id);
            if (settingWappointMaxHeight == null) {
                break missingId;
            }

            id = R.id.settingWaypointDefaultStayTime;
            EditText settingWaypointDefaultStayTime = ViewBindings.findChildViewById(rootView, id);
            if (settingWaypointDefaultStayTime == null) {
                break missingId;
            }

            id = R.id.settingWaypointStayTime;
            EditText settingWaypointStayTime = ViewBindings.findChildViewById(rootView, id);
            if (settingWaypointStayTime == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException
            // after all six lookups succeed.
            return new H501mSettingFlightDataBinding((LinearLayout) rootView, settingDefaultHeight,
                    settingMaxHeight, settingMaxRadius, settingWappointMaxHeight,
                    settingWaypointDefaultStayTime, settingWaypointStayTime);
        }
        // For example, if settingMaxRadius is missing, the first two lookups succeed, id holds
        // settingMaxRadius's id, and the exception names that resource. The last three fields are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
