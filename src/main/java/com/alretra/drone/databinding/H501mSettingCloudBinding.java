/*
 * Binds the cloud settings layout, with a LinearLayout root and a seek bar, several text views and
 * a calibration row with its divider. inflate builds the tree and then calls bind. bind finds the
 * eight children in field order, and the first missing one aborts with an exception naming its id.
 * One id comes from this package's R and the rest from a second R class.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances exist only through bind, so every field is non-null once an instance is built.
 */
public final class H501mSettingCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cCalibration;

    @NonNull
    public final SeekBar cloudBar;

    @NonNull
    public final TextView cloudDefault;

    @NonNull
    public final TextView cloudSpeek;

    @NonNull
    public final TextView cloudStatus;

    @NonNull
    public final TextView cloudVersion;

    @NonNull
    public final LinearLayout otherGyroscopeCalibration;

    @NonNull
    public final View otherGyroscopeCalibrationLine;

    /**
     * Private, so bind's null checks always run before any instance is built.
     */
    private H501mSettingCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView cCalibration,
            @NonNull SeekBar cloudBar, @NonNull TextView cloudDefault, @NonNull TextView cloudSpeek,
            @NonNull TextView cloudStatus, @NonNull TextView cloudVersion,
            @NonNull LinearLayout otherGyroscopeCalibration,
            @NonNull View otherGyroscopeCalibrationLine) {
        this.rootView = rootView;
        this.cCalibration = cCalibration;
        this.cloudBar = cloudBar;
        this.cloudDefault = cloudDefault;
        this.cloudSpeek = cloudSpeek;
        this.cloudStatus = cloudStatus;
        this.cloudVersion = cloudVersion;
        this.otherGyroscopeCalibration = otherGyroscopeCalibration;
        this.otherGyroscopeCalibrationLine = otherGyroscopeCalibrationLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root are not resolved and the root
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned root is the layout's own LinearLayout. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.h501m_setting_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The views are looked up below rootView, not at rootView itself, and the first lookup that
     * returns null ends the method with an exception.
     */
    @NonNull
    public static H501mSettingCloudBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // id is written before each lookup, so the error path can report whichever lookup
            // failed last without a separate tracking variable.
            id = com.exo.flyblackhawk.R.id.cCalibration;
            TextView cCalibration = ViewBindings.findChildViewById(rootView, id);
            if (cCalibration == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudBar;
            SeekBar cloudBar = ViewBindings.findChildViewById(rootView, id);
            if (cloudBar == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudDefault;
            TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
            if (cloudDefault == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudSpeek;
            TextView cloudSpeek = ViewBindings.findChildViewById(rootView, id);
            if (cloudSpeek == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudStatus;
            TextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
            if (cloudStatus == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudVersion;
            TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
            if (cloudVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.otherGyroscopeCalibration;
            LinearLayout otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
            if (otherGyroscopeCalibration == null) {
                break missingId;
            }

            // This lookup uses this package's R, unlike the seven before it.
            id = R.id.otherGyroscopeCalibrationLine;
            View otherGyroscopeCalibrationLine = ViewBindings.findChildViewById(rootView, id);
            if (otherGyroscopeCalibrationLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even when every
            // child was found.
            return new H501mSettingCloudBinding((LinearLayout) rootView, cCalibration, cloudBar,
                    cloudDefault, cloudSpeek, cloudStatus, cloudVersion, otherGyroscopeCalibration,
                    otherGyroscopeCalibrationLine);
        }
        // For example, if cloudBar is absent, id still holds cloudBar's id, the cCalibration
        // lookup has already succeeded, and the message names cloudBar's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
