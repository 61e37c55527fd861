/*
 * Binding for act_abnormal_maintenance: title bar, latest operator and landing time, the foreign-only detection row, and the list of abnormal records inside recordDebugModelLay.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Keeps eight views of the layout plus its LinearLayout root as final fields, so a screen reads
 * them without repeated lookups; instances come only from bind, either directly or through
 * inflate.
 */
public final class ActAbnormalMaintenanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbAbnormal;

    @NonNull
    public final TextView tvOperatorName;

    @NonNull
    public final TextView tvLandingTime;

    /**
     * The two rows are bound as containers only; their child views get no fields, so code can
     * change each row as a whole but reaches its contents only through its own lookups.
     */
    @NonNull
    public final LinearLayout llAbnormalLastTwoTitle;

    @NonNull
    public final LinearLayout llAbnormalLastTwo;

    @NonNull
    public final TextView tvDetectionTime;

    @NonNull
    public final LinearLayout recordDebugModelLay;

    @NonNull
    public final ListView nolvAbnormalList;

    private ActAbnormalMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbAbnormal, @NonNull TextView tvOperatorName, @NonNull TextView tvLandingTime, @NonNull LinearLayout llAbnormalLastTwoTitle, @NonNull LinearLayout llAbnormalLastTwo, @NonNull TextView tvDetectionTime, @NonNull LinearLayout recordDebugModelLay, @NonNull ListView nolvAbnormalList) {
        this.rootView = rootView;
        this.ntbAbnormal = ntbAbnormal;
        this.tvOperatorName = tvOperatorName;
        this.tvLandingTime = tvLandingTime;
        this.llAbnormalLastTwoTitle = llAbnormalLastTwoTitle;
        this.llAbnormalLastTwo = llAbnormalLastTwo;
        this.tvDetectionTime = tvDetectionTime;
        this.recordDebugModelLay = recordDebugModelLay;
        this.nolvAbnormalList = nolvAbnormalList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root handed to bind, typed as LinearLayout rather than the View that
        // ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to turn them into layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets matching layout params; attachToRoot false makes
        // inflate return the root itself, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.act_abnormal_maintenance, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent is dereferenced here, so it must be
            // non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAbnormalMaintenanceBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to that view's id, so the
        // error below names the first absent view in field order.
        missingId: {
            id = R.id.ntbAbnormal;
            NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (ntbAbnormal == null) {
                break missingId;
            }
            id = R.id.tvOperatorName;
            TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatorName == null) {
                break missingId;
            }
            id = R.id.tvLandingTime;
            TextView tvLandingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLandingTime == null) {
                break missingId;
            }
            id = R.id.llAbnormalLastTwoTitle;
            LinearLayout llAbnormalLastTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAbnormalLastTwoTitle == null) {
                break missingId;
            }
            id = R.id.llAbnormalLastTwo;
            LinearLayout llAbnormalLastTwo = ViewBindings.findChildViewById(rootView, id);
            if (llAbnormalLastTwo == null) {
                break missingId;
            }
            id = R.id.tvDetectionTime;
            TextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectionTime == null) {
                break missingId;
            }
            id = R.id.recordDebugModelLay;
            LinearLayout recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
            if (recordDebugModelLay == null) {
                break missingId;
            }
            id = R.id.nolvAbnormalList;
            ListView nolvAbnormalList = ViewBindings.findChildViewById(rootView, id);
            if (nolvAbnormalList == null) {
                break missingId;
            }
            // Every lookup succeeded at this point; the cast requires the layout's root element to
            // be a LinearLayout, otherwise ClassCastException is thrown.
            return new ActAbnormalMaintenanceBinding((LinearLayout) rootView, ntbAbnormal, tvOperatorName, tvLandingTime, llAbnormalLastTwoTitle, llAbnormalLastTwo, tvDetectionTime, recordDebugModelLay, nolvAbnormalList);
        }
        // Example: a layout lacking tvLandingTime passes the first two lookups and breaks on the
        // third, and the message ends with the full resource name id/tvLandingTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
