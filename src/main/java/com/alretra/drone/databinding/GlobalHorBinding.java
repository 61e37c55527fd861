/*
 * Binds the global_hor layout, whose root is a PercentRelativeLayout, to five children: three
 * ImageViews, a RelativeLayout and a TextView. inflate creates the tree and calls bind. bind
 * checks each id in order and builds the instance only when all five are present; otherwise it
 * throws with the missing id's name. The ids are read from com.exo.flyblackhawk.R while the layout
 * comes from com.alretra.drone.R, and every id must name a view inside that layout.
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

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class GlobalHorBinding implements ViewBinding {
    /**
     * Root typed as PercentRelativeLayout, so getRoot gives callers that type directly.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView closeGb;

    @NonNull
    public final ImageView globalAdd;

    /**
     * A RelativeLayout child rather than an ImageView, so its cast in bind depends on that element
     * type in the layout.
     */
    @NonNull
    public final RelativeLayout globalCalibLay;

    @NonNull
    public final ImageView globalDes;

    @NonNull
    public final TextView videoBitValue;

    private GlobalHorBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView closeGb, @NonNull ImageView globalAdd, @NonNull RelativeLayout globalCalibLay, @NonNull ImageView globalDes, @NonNull TextView videoBitValue) {
        this.rootView = rootView;
        this.closeGb = closeGb;
        this.globalAdd = globalAdd;
        this.globalCalibLay = globalCalibLay;
        this.globalDes = globalDes;
        this.videoBitValue = videoBitValue;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GlobalHorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GlobalHorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; any attaching happens below and then needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.global_hor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalHorBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = com.exo.flyblackhawk.R.id.closeGb;
        // First lookup; if it fails, id still holds closeGb and the message names it.
        ImageView closeGb = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.closeGb);
        if (closeGb != null) {
            id = com.exo.flyblackhawk.R.id.globalAdd;
            ImageView globalAdd = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.globalAdd);
            if (globalAdd != null) {
                id = com.exo.flyblackhawk.R.id.globalCalibLay;
                RelativeLayout globalCalibLay = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.globalCalibLay);
                if (globalCalibLay != null) {
                    id = com.exo.flyblackhawk.R.id.globalDes;
                    ImageView globalDes = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.globalDes);
                    if (globalDes != null) {
                        id = com.exo.flyblackhawk.R.id.videoBitValue;
                        TextView videoBitValue = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.videoBitValue);
                        if (videoBitValue != null) {
                            // Reached only when all five views are found; casting the root fails
                            // if the layout's top element is not a PercentRelativeLayout.
                            return new GlobalHorBinding((PercentRelativeLayout) view, closeGb, globalAdd, globalCalibLay, globalDes, videoBitValue);
                        }
                    }
                }
            }
        }
        // Thrown on the first null lookup, so a layout missing both globalDes and videoBitValue
        // reports only globalDes.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
