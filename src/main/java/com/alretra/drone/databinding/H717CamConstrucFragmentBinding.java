/*
 * Binds the views of h717_cam_construc_fragment, a LinearLayout-rooted layout, into public final
 * fields. The layout must contain a ScrollView, an IndicatorSeekBar, two ImageViews, a
 * RelativeLayout, a nested LinearLayout and four TextViews. Callers either inflate a new tree or
 * bind one they already have, and both routes go through bind. bind checks each required id in
 * turn and fails fast on the first missing one, so a returned binding never has a null field.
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

public final class H717CamConstrucFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field order matches the constructor's parameter order, and bind passes views positionally;
     * reordering one side without the other would silently swap same-typed views such as the two
     * ImageViews or the TextViews.
     */
    @NonNull
    public final ImageView cContactAdd;

    @NonNull
    public final IndicatorSeekBar cContactBar;

    @NonNull
    public final TextView cContactDefault;

    @NonNull
    public final ImageView cContactDes;

    @NonNull
    public final TextView cContactValue;

    @NonNull
    public final RelativeLayout cSContactLay;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final LinearLayout csContactLay2;

    @NonNull
    public final TextView tvContactMaxValue;

    @NonNull
    public final TextView tvContactMinValue;

    private H717CamConstrucFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cContactAdd,
            @NonNull IndicatorSeekBar cContactBar, @NonNull TextView cContactDefault,
            @NonNull ImageView cContactDes, @NonNull TextView cContactValue,
            @NonNull RelativeLayout cSContactLay, @NonNull ScrollView camScaleView,
            @NonNull LinearLayout csContactLay2, @NonNull TextView tvContactMaxValue,
            @NonNull TextView tvContactMinValue) {
        // Only stores references; no view state is read or changed, so building a binding has no
        // visible effect on the tree.
        this.rootView = rootView;
        this.cContactAdd = cContactAdd;
        this.cContactBar = cContactBar;
        this.cContactDefault = cContactDefault;
        this.cContactDes = cContactDes;
        this.cContactValue = cContactValue;
        this.cSContactLay = cSContactLay;
        this.camScaleView = camScaleView;
        this.csContactLay2 = csContactLay2;
        this.tvContactMaxValue = tvContactMaxValue;
        this.tvContactMinValue = tvContactMinValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating a detached tree; the caller attaches getRoot() itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H717CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent supplied and attach false, root gets parent-generated layout params but
        // stays unattached until the addView call, if any.
        View root = inflater.inflate(R.layout.h717_cam_construc_fragment, parent, false);
        // A true attachToParent requires a non-null parent; the view is added as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717CamConstrucFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces nested ifs: any failed lookup breaks out past the constructor
        // call to the error path, with id still set to that lookup's id.
        missingId: {
            // Worked case: if cContactAdd is present but cContactBar is absent, id is
            // cContactBar's id at the break and the message names it, whichever later views are
            // also missing.
            id = com.exo.flyblackhawk.R.id.cContactAdd;
            ImageView cContactAdd = ViewBindings.findChildViewById(rootView, id);
            if (cContactAdd == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cContactBar;
            IndicatorSeekBar cContactBar = ViewBindings.findChildViewById(rootView, id);
            if (cContactBar == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cContactDefault;
            TextView cContactDefault = ViewBindings.findChildViewById(rootView, id);
            if (cContactDefault == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cContactDes;
            ImageView cContactDes = ViewBindings.findChildViewById(rootView, id);
            if (cContactDes == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cContactValue;
            TextView cContactValue = ViewBindings.findChildViewById(rootView, id);
            if (cContactValue == null) {
                break missingId;
            }

            id = R.id.cSContactLay;
            RelativeLayout cSContactLay = ViewBindings.findChildViewById(rootView, id);
            if (cSContactLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = R.id.csContactLay2;
            LinearLayout csContactLay2 = ViewBindings.findChildViewById(rootView, id);
            if (csContactLay2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvContactMaxValue;
            TextView tvContactMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMaxValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvContactMinValue;
            TextView tvContactMinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMinValue == null) {
                break missingId;
            }

            // Reached only after all ten views were found; a root that is not a LinearLayout fails
            // this cast.
            return new H717CamConstrucFragmentBinding((LinearLayout) rootView, cContactAdd, cContactBar,
                    cContactDefault, cContactDes, cContactValue, cSContactLay, camScaleView, csContactLay2,
                    tvContactMaxValue, tvContactMinValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception stops creation outright, so callers never receive a binding with
        // an unresolved view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
