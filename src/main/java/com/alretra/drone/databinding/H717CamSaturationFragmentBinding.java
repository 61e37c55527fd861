/*
 * Collects the views of h717_cam_saturation_fragment under typed fields: the LinearLayout root, a
 * ScrollView, a RelativeLayout, a nested LinearLayout, an IndicatorSeekBar, two ImageViews and
 * four TextViews. A binding comes either from inflating the layout or from binding an existing
 * view. In both cases bind resolves the ten required ids in a set order and stops at the first one
 * that is absent. All fields are final and non-null, so code holding a binding can use any view
 * without its own checks.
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

public final class H717CamSaturationFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout CSSaturationLay;

    @NonNull
    public final LinearLayout CSSaturationLay2;

    @NonNull
    public final ImageView CSaturationAdd;

    @NonNull
    public final IndicatorSeekBar CSaturationBar;

    @NonNull
    public final TextView CSaturationDefault;

    @NonNull
    public final ImageView CSaturationDes;

    @NonNull
    public final TextView CSaturationValue;

    /**
     * Resolved by id like the rest; the same field name appears in the sibling bindings, but each
     * lookup runs against this binding's own rootView, so instances never share views.
     */
    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final TextView tvSaturationMaxValue;

    @NonNull
    public final TextView tvSaturationMinValue;

    /**
     * The call in bind must list views in exactly this parameter order, since several share a type
     * and a swap would compile and bind the wrong view.
     */
    private H717CamSaturationFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout CSSaturationLay, @NonNull LinearLayout CSSaturationLay2,
            @NonNull ImageView CSaturationAdd, @NonNull IndicatorSeekBar CSaturationBar,
            @NonNull TextView CSaturationDefault, @NonNull ImageView CSaturationDes,
            @NonNull TextView CSaturationValue, @NonNull ScrollView camScaleView,
            @NonNull TextView tvSaturationMaxValue, @NonNull TextView tvSaturationMinValue) {
        this.rootView = rootView;
        this.CSSaturationLay = CSSaturationLay;
        this.CSSaturationLay2 = CSSaturationLay2;
        this.CSaturationAdd = CSaturationAdd;
        this.CSaturationBar = CSaturationBar;
        this.CSaturationDefault = CSaturationDefault;
        this.CSaturationDes = CSaturationDes;
        this.CSaturationValue = CSaturationValue;
        this.camScaleView = camScaleView;
        this.tvSaturationMaxValue = tvSaturationMaxValue;
        this.tvSaturationMinValue = tvSaturationMinValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned tree is detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H717CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater returns the layout root itself, which bind needs;
        // attaching through the inflater would return parent instead.
        View root = inflater.inflate(R.layout.h717_cam_saturation_fragment, parent, false);
        // When attaching, parent must be non-null; addView places the root after parent's existing
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717CamSaturationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the labeled block so its last assigned value survives a break and
        // can be named in the exception.
        missingId: {
            id = com.exo.flyblackhawk.R.id.CSSaturationLay;
            RelativeLayout CSSaturationLay = ViewBindings.findChildViewById(rootView, id);
            if (CSSaturationLay == null) {
                break missingId;
            }

            // Each view follows the same pattern: record its id, look it up among rootView's
            // descendants, and break on null. For example, a layout missing only CSSaturationLay2
            // passes the first check and then breaks here with id equal to CSSaturationLay2's id.
            id = R.id.CSSaturationLay2;
            LinearLayout CSSaturationLay2 = ViewBindings.findChildViewById(rootView, id);
            if (CSSaturationLay2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationAdd;
            ImageView CSaturationAdd = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationAdd == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationBar;
            IndicatorSeekBar CSaturationBar = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationBar == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationDefault;
            TextView CSaturationDefault = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationDefault == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationDes;
            ImageView CSaturationDes = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationDes == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationValue;
            TextView CSaturationValue = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvSaturationMaxValue;
            TextView tvSaturationMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturationMaxValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvSaturationMinValue;
            TextView tvSaturationMinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSaturationMinValue == null) {
                break missingId;
            }

            // Only built when every lookup returned a view; the cast requires the root to be a
            // LinearLayout or throws ClassCastException.
            return new H717CamSaturationFragmentBinding((LinearLayout) rootView, CSSaturationLay,
                    CSSaturationLay2, CSaturationAdd, CSaturationBar, CSaturationDefault, CSaturationDes,
                    CSaturationValue, camScaleView, tvSaturationMaxValue, tvSaturationMinValue);
        }
        // Resolves the failing id to its full resource name, of the form package:id/entry, so the
        // message identifies the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
