/*
 * Wraps the h517a_setting_remotely_rid layout, whose root is a LinearLayout, and exposes its
 * sixteen required child views as typed final fields so callers avoid repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves every child by ID and
 * hands them all to the private constructor, and it can also be called directly on a tree inflated
 * elsewhere. The result is all-or-nothing: an instance exists only when every child was found,
 * otherwise a NullPointerException names the first absent ID. The object holds nothing beyond
 * these view references.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances are created only by bind, so every field below is non-null once the object exists.
 */
public final class H517aSettingRemotelyRidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llJARIDImport;
    @NonNull
    public final LinearLayout llOperatorImport;
    @NonNull
    public final LinearLayout llUserGuide;
    @NonNull
    public final TextView tdRIDOperatorID;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvImport;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvOperatorImport;
    @NonNull
    public final TextView tvRIDFunctionStatus;
    @NonNull
    public final TextView tvRIDModelName;
    @NonNull
    public final TextView tvRIDSNCode;
    @NonNull
    public final TextView tvRIDSNCopy;
    @NonNull
    public final TextView tvRIDVer;
    @NonNull
    public final TextView tvUnknow;
    @NonNull
    public final View vJARIDImport;
    @NonNull
    public final View vOperatorImport;

    /**
     * Private, so the null checks in bind cannot be bypassed; it only stores the references in the
     * order bind supplies them.
     */
    private H517aSettingRemotelyRidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llJARIDImport,
            @NonNull LinearLayout llOperatorImport, @NonNull LinearLayout llUserGuide, @NonNull TextView tdRIDOperatorID,
            @NonNull TextView tvClose, @NonNull TextView tvImport, @NonNull TextView tvOpen,
            @NonNull TextView tvOperatorImport, @NonNull TextView tvRIDFunctionStatus, @NonNull TextView tvRIDModelName,
            @NonNull TextView tvRIDSNCode, @NonNull TextView tvRIDSNCopy, @NonNull TextView tvRIDVer,
            @NonNull TextView tvUnknow, @NonNull View vJARIDImport, @NonNull View vOperatorImport) {
        this.rootView = rootView;
        this.llJARIDImport = llJARIDImport;
        this.llOperatorImport = llOperatorImport;
        this.llUserGuide = llUserGuide;
        this.tdRIDOperatorID = tdRIDOperatorID;
        this.tvClose = tvClose;
        this.tvImport = tvImport;
        this.tvOpen = tvOpen;
        this.tvOperatorImport = tvOperatorImport;
        this.tvRIDFunctionStatus = tvRIDFunctionStatus;
        this.tvRIDModelName = tvRIDModelName;
        this.tvRIDSNCode = tvRIDSNCode;
        this.tvRIDSNCopy = tvRIDSNCopy;
        this.tvRIDVer = tvRIDVer;
        this.tvUnknow = tvUnknow;
        this.vJARIDImport = vJARIDImport;
        this.vOperatorImport = vOperatorImport;
    }

    @NonNull
    public static H517aSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the inflated root has no parent to
        // build layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H517aSettingRemotelyRidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that root is the layout's own root rather
        // than the parent; passing parent still lets the inflater create matching LayoutParams,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.h517a_setting_remotely_rid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its @Nullable mark, or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H517aSettingRemotelyRidBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it while
        // id still holds the constant being sought. For example, if llJARIDImport is found but
        // llOperatorImport is not, the break runs with id equal to R.id.llOperatorImport and the
        // message names that resource.
        missingId: {
            id = R.id.llJARIDImport;
            LinearLayout llJARIDImport = ViewBindings.findChildViewById(rootView, id);
            if (llJARIDImport == null) {
                break missingId;
            }

            id = R.id.llOperatorImport;
            LinearLayout llOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (llOperatorImport == null) {
                break missingId;
            }

            id = R.id.llUserGuide;
            LinearLayout llUserGuide = ViewBindings.findChildViewById(rootView, id);
            if (llUserGuide == null) {
                break missingId;
            }

            id = R.id.tdRIDOperatorID;
            TextView tdRIDOperatorID = ViewBindings.findChildViewById(rootView, id);
            if (tdRIDOperatorID == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvImport;
            TextView tvImport = ViewBindings.findChildViewById(rootView, id);
            if (tvImport == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvOperatorImport;
            TextView tvOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatorImport == null) {
                break missingId;
            }

            id = R.id.tvRIDFunctionStatus;
            TextView tvRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDFunctionStatus == null) {
                break missingId;
            }

            id = R.id.tvRIDModelName;
            TextView tvRIDModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDModelName == null) {
                break missingId;
            }

            id = R.id.tvRIDSNCode;
            TextView tvRIDSNCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDSNCode == null) {
                break missingId;
            }

            id = R.id.tvRIDSNCopy;
            TextView tvRIDSNCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDSNCopy == null) {
                break missingId;
            }

            id = R.id.tvRIDVer;
            TextView tvRIDVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRIDVer == null) {
                break missingId;
            }

            id = R.id.tvUnknow;
            TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
            if (tvUnknow == null) {
                break missingId;
            }

            id = R.id.vJARIDImport;
            View vJARIDImport = ViewBindings.findChildViewById(rootView, id);
            if (vJARIDImport == null) {
                break missingId;
            }

            id = R.id.vOperatorImport;
            View vOperatorImport = ViewBindings.findChildViewById(rootView, id);
            if (vOperatorImport == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a LinearLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new H517aSettingRemotelyRidBinding((LinearLayout) rootView, llJARIDImport, llOperatorImport,
                    llUserGuide, tdRIDOperatorID, tvClose, tvImport, tvOpen, tvOperatorImport, tvRIDFunctionStatus,
                    tvRIDModelName, tvRIDSNCode, tvRIDSNCopy, tvRIDVer, tvUnknow, vJARIDImport, vOperatorImport);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // resource name and throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view that bind received, so it is the top of the hierarchy the fields
        // live in.
        return rootView;
    }
}
