/*
 * Binds the rows of the h501m_modle_waypoint_his_item layout, a LinearLayout root with four
 * required children. inflate builds the tree and passes the root to bind. bind looks up each child
 * by ID and builds the binding only when all four exist, and it throws a NullPointerException
 * naming the first ID that is absent.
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

public final class H501mModleWaypointHisItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Keeps the capitalized name of its view ID; like the other view fields it is final and
     * non-null for any returned instance.
     */
    @NonNull
    public final LinearLayout RecordListItemLay;

    @NonNull
    public final LinearLayout rightLay;

    @NonNull
    public final TextView wpInfo;

    @NonNull
    public final TextView wpNumber;

    private H501mModleWaypointHisItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout RecordListItemLay,
            @NonNull LinearLayout rightLay,
            @NonNull TextView wpInfo,
            @NonNull TextView wpNumber) {
        this.rootView = rootView;
        this.RecordListItemLay = RecordListItemLay;
        this.rightLay = rightLay;
        this.wpInfo = wpInfo;
        this.wpNumber = wpNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mModleWaypointHisItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mModleWaypointHisItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the row is attached only when attachToParent is
        // true, and that path then needs a non-null parent.
        View root = inflater.inflate(R.layout.h501m_modle_waypoint_his_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mModleWaypointHisItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The IDs here come from the same R class as the layout inflated above.
            id = R.id.RecordListItemLay;
            LinearLayout RecordListItemLay = ViewBindings.findChildViewById(rootView, id);
            if (RecordListItemLay == null) {
                break missingId;
            }

            id = R.id.rightLay;
            LinearLayout rightLay = ViewBindings.findChildViewById(rootView, id);
            if (rightLay == null) {
                break missingId;
            }

            id = R.id.wpInfo;
            TextView wpInfo = ViewBindings.findChildViewById(rootView, id);
            if (wpInfo == null) {
                break missingId;
            }

            id = R.id.wpNumber;
            TextView wpNumber = ViewBindings.findChildViewById(rootView, id);
            if (wpNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout,
            // even after all four lookups succeeded.
            return new H501mModleWaypointHisItemBinding((LinearLayout) rootView, RecordListItemLay,
                    rightLay, wpInfo, wpNumber);
        }
        // id still holds the ID whose lookup failed, so the message names the first missing child
        // in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
