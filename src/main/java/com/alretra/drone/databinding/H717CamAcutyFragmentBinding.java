/*
 * Gives typed, null-checked access to the views of the h717_cam_acuty_fragment layout, whose root
 * must be a LinearLayout and which must contain a ScrollView, a RelativeLayout, a nested
 * LinearLayout, an IndicatorSeekBar, two ImageViews and four TextViews. Both inflate overloads end
 * in bind. bind walks the required ids in a fixed order and either returns a binding whose final
 * fields all point at found views, or throws naming the first missing id. Each binding is tied to
 * the single view tree it was built from, and instances share nothing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H717CamAcutyFragmentBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; bind sets it from the view it was given, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout CSSharpnessLay;

    @NonNull
    public final LinearLayout CSSharpnessLay2;

    @NonNull
    public final ImageView CSharpnessAdd;

    /**
     * The one custom widget type here; in bind the generic findChildViewById result is cast to
     * IndicatorSeekBar on assignment, so a view of another class under this id throws
     * ClassCastException instead of binding.
     */
    @NonNull
    public final IndicatorSeekBar CSharpnessBar;

    @NonNull
    public final TextView CSharpnessDefault;

    @NonNull
    public final ImageView CSharpnessDes;

    @NonNull
    public final TextView CSharpnessValue;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final TextView tvSharpnessMaxValue;

    @NonNull
    public final TextView tvSharpnessMinValue;

    /**
     * Private, so bind is the only source of instances and every argument has already passed its
     * null check.
     */
    private H717CamAcutyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout CSSharpnessLay,
            @NonNull LinearLayout CSSharpnessLay2, @NonNull ImageView CSharpnessAdd,
            @NonNull IndicatorSeekBar CSharpnessBar, @NonNull TextView CSharpnessDefault,
            @NonNull ImageView CSharpnessDes, @NonNull TextView CSharpnessValue, @NonNull ScrollView camScaleView,
            @NonNull TextView tvSharpnessMaxValue, @NonNull TextView tvSharpnessMinValue) {
        this.rootView = rootView;
        this.CSSharpnessLay = CSSharpnessLay;
        this.CSSharpnessLay2 = CSSharpnessLay2;
        this.CSharpnessAdd = CSharpnessAdd;
        this.CSharpnessBar = CSharpnessBar;
        this.CSharpnessDefault = CSharpnessDefault;
        this.CSharpnessDes = CSharpnessDes;
        this.CSharpnessValue = CSharpnessValue;
        this.camScaleView = camScaleView;
        this.tvSharpnessMaxValue = tvSharpnessMaxValue;
        this.tvSharpnessMinValue = tvSharpnessMinValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is created without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H717CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets the inflater derive layout params for root from
        // parent, while the attach is left to the explicit addView below.
        View root = inflater.inflate(R.layout.h717_cam_acuty_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717CamAcutyFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id holding exactly the id that
        // was not found; the return inside the block is reached only when all ten lookups succeed.
        missingId: {
            // The order sets which id is reported: if CSSharpnessLay, CSSharpnessLay2 and
            // CSharpnessAdd are found but CSharpnessBar is not, the block breaks with
            // CSharpnessBar's id and any later missing views go unreported.
            id = com.exo.flyblackhawk.R.id.CSSharpnessLay;
            RelativeLayout CSSharpnessLay = ViewBindings.findChildViewById(rootView, id);
            if (CSSharpnessLay == null) {
                break missingId;
            }

            id = R.id.CSSharpnessLay2;
            LinearLayout CSSharpnessLay2 = ViewBindings.findChildViewById(rootView, id);
            if (CSSharpnessLay2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSharpnessAdd;
            ImageView CSharpnessAdd = ViewBindings.findChildViewById(rootView, id);
            if (CSharpnessAdd == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSharpnessBar;
            IndicatorSeekBar CSharpnessBar = ViewBindings.findChildViewById(rootView, id);
            if (CSharpnessBar == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSharpnessDefault;
            TextView CSharpnessDefault = ViewBindings.findChildViewById(rootView, id);
            if (CSharpnessDefault == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSharpnessDes;
            ImageView CSharpnessDes = ViewBindings.findChildViewById(rootView, id);
            if (CSharpnessDes == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSharpnessValue;
            TextView CSharpnessValue = ViewBindings.findChildViewById(rootView, id);
            if (CSharpnessValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvSharpnessMaxValue;
            TextView tvSharpnessMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSharpnessMaxValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvSharpnessMinValue;
            TextView tvSharpnessMinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSharpnessMinValue == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout; passing any other root to bind
            // throws ClassCastException here.
            return new H717CamAcutyFragmentBinding((LinearLayout) rootView, CSSharpnessLay, CSSharpnessLay2,
                    CSharpnessAdd, CSharpnessBar, CSharpnessDefault, CSharpnessDes, CSharpnessValue, camScaleView,
                    tvSharpnessMaxValue, tvSharpnessMinValue);
        }
        // Turns the integer id into its package:type/entry resource name for the message; an id
        // unknown to these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
