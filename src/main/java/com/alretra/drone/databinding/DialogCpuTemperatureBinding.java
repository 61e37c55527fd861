/*
 * Typed references to the views of the dialog_cpu_temperature layout (inflate or bind; bind throws naming the
 * first missing id).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to ten views of dialog_cpu_temperature, one of them a SmartRefreshLayout
 * from the SmartRefresh library; bind builds it after checking nine child ids, and the root itself
 * fills the tenth.
 */
public final class DialogCpuTemperatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Never looked up by id: bind passes the root view for it, so this field and getRoot() return
     * the same RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout rlCpuTemperatureRoot;

    @NonNull
    public final ImageView imgCpuTemperatureBack;

    @NonNull
    public final SmartRefreshLayout srlCpuTemperature;

    @NonNull
    public final TextView tvCpuTemperature;

    @NonNull
    public final TextView tvBatteryTemperatureTitle;

    @NonNull
    public final TextView tvBatteryTemperature;

    @NonNull
    public final TextView tvBatteryTemperatureUnit;

    @NonNull
    public final ImageView imgBatteryTemperatureLable;

    @NonNull
    public final ImageView imgBatteryTemperatureTopLine;

    @NonNull
    public final ImageView imgBatteryTemperatureBottomLine;

    /**
     * bind passes the same object as both of the first two arguments.
     */
    private DialogCpuTemperatureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCpuTemperatureRoot, @NonNull ImageView imgCpuTemperatureBack, @NonNull SmartRefreshLayout srlCpuTemperature, @NonNull TextView tvCpuTemperature, @NonNull TextView tvBatteryTemperatureTitle, @NonNull TextView tvBatteryTemperature, @NonNull TextView tvBatteryTemperatureUnit, @NonNull ImageView imgBatteryTemperatureLable, @NonNull ImageView imgBatteryTemperatureTopLine, @NonNull ImageView imgBatteryTemperatureBottomLine) {
        this.rootView = rootView;
        this.rlCpuTemperatureRoot = rlCpuTemperatureRoot;
        this.imgCpuTemperatureBack = imgCpuTemperatureBack;
        this.srlCpuTemperature = srlCpuTemperature;
        this.tvCpuTemperature = tvCpuTemperature;
        this.tvBatteryTemperatureTitle = tvBatteryTemperatureTitle;
        this.tvBatteryTemperature = tvBatteryTemperature;
        this.tvBatteryTemperatureUnit = tvBatteryTemperatureUnit;
        this.imgBatteryTemperatureLable = imgBatteryTemperatureLable;
        this.imgBatteryTemperatureTopLine = imgBatteryTemperatureTopLine;
        this.imgBatteryTemperatureBottomLine = imgBatteryTemperatureBottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to be resolved against, and
        // the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than the parent,
        // and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_cpu_temperature, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpuTemperatureBinding bind(@NonNull View rootView) {
        int id;
        // Each break carries control past the return to the error path, with id still naming the
        // view that was not found.
        missingId: {
            // The search starts at imgCpuTemperatureBack; rlCpuTemperatureRoot is not searched at
            // all, and findChildViewById would only match descendants of the root, never the root
            // itself.
            id = R.id.imgCpuTemperatureBack;
            ImageView imgCpuTemperatureBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCpuTemperatureBack == null) {
                break missingId;
            }

            id = R.id.srlCpuTemperature;
            // findChildViewById has a generic return type, so if the view under srlCpuTemperature
            // is not a SmartRefreshLayout this assignment throws ClassCastException instead of
            // taking the missing-view path.
            SmartRefreshLayout srlCpuTemperature = ViewBindings.findChildViewById(rootView, id);
            if (srlCpuTemperature == null) {
                break missingId;
            }

            id = R.id.tvCpuTemperature;
            TextView tvCpuTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvCpuTemperature == null) {
                break missingId;
            }

            id = R.id.tvBatteryTemperatureTitle;
            TextView tvBatteryTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.tvBatteryTemperature;
            TextView tvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTemperature == null) {
                break missingId;
            }

            id = R.id.tvBatteryTemperatureUnit;
            TextView tvBatteryTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.imgBatteryTemperatureLable;
            ImageView imgBatteryTemperatureLable = ViewBindings.findChildViewById(rootView, id);
            if (imgBatteryTemperatureLable == null) {
                break missingId;
            }

            id = R.id.imgBatteryTemperatureTopLine;
            ImageView imgBatteryTemperatureTopLine = ViewBindings.findChildViewById(rootView, id);
            if (imgBatteryTemperatureTopLine == null) {
                break missingId;
            }

            id = R.id.imgBatteryTemperatureBottomLine;
            ImageView imgBatteryTemperatureBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (imgBatteryTemperatureBottomLine == null) {
                break missingId;
            }

            // The root is cast twice, for rootView and for rlCpuTemperatureRoot; a root that is
            // not a RelativeLayout throws ClassCastException here.
            return new DialogCpuTemperatureBinding((RelativeLayout) rootView, (RelativeLayout) rootView, imgCpuTemperatureBack, srlCpuTemperature, tvCpuTemperature, tvBatteryTemperatureTitle, tvBatteryTemperature, tvBatteryTemperatureUnit, imgBatteryTemperatureLable, imgBatteryTemperatureTopLine, imgBatteryTemperatureBottomLine);
        }
        // Example: with imgBatteryTemperatureTopLine absent, the seven earlier lookups succeed, id
        // is left at R.id.imgBatteryTemperatureTopLine, the message ends with
        // com.alretra.drone:id/imgBatteryTemperatureTopLine, and the bottom line is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
