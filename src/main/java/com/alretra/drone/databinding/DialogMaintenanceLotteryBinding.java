/*
 * Typed references to the views of the dialog_maintenance_lottery layout (inflate or bind; bind throws naming the
 * first missing id).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alretra.drone.R;

/**
 * Binds the two ImageViews of dialog_maintenance_lottery under a RelativeLayout root; getRoot
 * hands that root back, typed as RelativeLayout.
 */
public final class DialogMaintenanceLotteryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found among the root's descendants by R.id.imgMaintenanceLottery; it is checked first, so it
     * is the one named if both images are absent.
     */
    @NonNull
    public final ImageView imgMaintenanceLottery;

    @NonNull
    public final ImageView imgMaintenanceLotteryClose;

    private DialogMaintenanceLotteryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMaintenanceLottery, @NonNull ImageView imgMaintenanceLotteryClose) {
        this.rootView = rootView;
        this.imgMaintenanceLottery = imgMaintenanceLottery;
        this.imgMaintenanceLotteryClose = imgMaintenanceLotteryClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaintenanceLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated RelativeLayout, not the parent, reaches bind;
        // attaching happens by addView only when requested.
        View root = inflater.inflate(R.layout.dialog_maintenance_lottery, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaintenanceLotteryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break the error path reports
        // exactly the id that failed.
        missingId: {
            id = R.id.imgMaintenanceLottery;
            ImageView imgMaintenanceLottery = ViewBindings.findChildViewById(rootView, id);
            if (imgMaintenanceLottery == null) {
                break missingId;
            }

            id = R.id.imgMaintenanceLotteryClose;
            ImageView imgMaintenanceLotteryClose = ViewBindings.findChildViewById(rootView, id);
            if (imgMaintenanceLotteryClose == null) {
                break missingId;
            }

            // The cast to RelativeLayout is checked only at run time; a root of another type
            // throws ClassCastException here.
            return new DialogMaintenanceLotteryBinding((RelativeLayout) rootView, imgMaintenanceLottery, imgMaintenanceLotteryClose);
        }
        // getResourceName gives the full name, such as
        // com.alretra.drone:id/imgMaintenanceLotteryClose, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
