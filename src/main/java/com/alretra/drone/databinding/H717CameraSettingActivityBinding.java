/*
 * Wraps the h717_camera_setting_activity layout, rooted in a PercentFrameLayout, and exposes
 * fourteen required views ranging from plain Views, ImageViews and a TextView to RelativeLayouts,
 * a FrameLayout and a PercentLinearLayout. inflate creates the tree, optionally attaches it, then
 * calls bind. bind looks up each id in a fixed order and throws on the first absent one. A binding
 * therefore always holds fourteen non-null final references into one view tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H717CameraSettingActivityBinding implements ViewBinding {
    /**
     * Typed as PercentFrameLayout, so getRoot returns that type and bind requires the layout root
     * to be one.
     */
    @NonNull
    private final PercentFrameLayout rootView;

    /**
     * Declared as plain View, so a widget of any class can carry this id without a cast failure;
     * dismissView works the same way.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final ImageView camOtherSet;

    @NonNull
    public final ImageView camOtherSetLine;

    @NonNull
    public final ImageView camPicSet;

    @NonNull
    public final ImageView camPicSetLine;

    @NonNull
    public final ImageView camVideoSet;

    @NonNull
    public final ImageView camVideoSetLine;

    @NonNull
    public final RelativeLayout defualHeadLay;

    @NonNull
    public final View dismissView;

    @NonNull
    public final FrameLayout fragmentLay;

    @NonNull
    public final ImageView parameterBack;

    @NonNull
    public final TextView parameterTitle;

    @NonNull
    public final RelativeLayout parameterTitleLay;

    @NonNull
    public final PercentLinearLayout zinoRecSettingTitleLay;

    /**
     * Fifteen positional parameters, including six ImageViews in a row; the call in bind must
     * match this order exactly, because a swap between same-typed views compiles and binds the
     * wrong view.
     */
    private H717CameraSettingActivityBinding(@NonNull PercentFrameLayout rootView, @NonNull View bg,
            @NonNull ImageView camOtherSet, @NonNull ImageView camOtherSetLine,
            @NonNull ImageView camPicSet, @NonNull ImageView camPicSetLine, @NonNull ImageView camVideoSet,
            @NonNull ImageView camVideoSetLine, @NonNull RelativeLayout defualHeadLay,
            @NonNull View dismissView, @NonNull FrameLayout fragmentLay, @NonNull ImageView parameterBack,
            @NonNull TextView parameterTitle, @NonNull RelativeLayout parameterTitleLay,
            @NonNull PercentLinearLayout zinoRecSettingTitleLay) {
        this.rootView = rootView;
        this.bg = bg;
        this.camOtherSet = camOtherSet;
        this.camOtherSetLine = camOtherSetLine;
        this.camPicSet = camPicSet;
        this.camPicSetLine = camPicSetLine;
        this.camVideoSet = camVideoSet;
        this.camVideoSetLine = camVideoSetLine;
        this.defualHeadLay = defualHeadLay;
        this.dismissView = dismissView;
        this.fragmentLay = fragmentLay;
        this.parameterBack = parameterBack;
        this.parameterTitle = parameterTitle;
        this.parameterTitleLay = parameterTitleLay;
        this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
    }

    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H717CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree; the caller attaches getRoot() itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H717CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the PercentFrameLayout itself,
        // which bind casts; with true the inflater would return parent.
        View root = inflater.inflate(R.layout.h717_camera_setting_activity, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H717CameraSettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the success path; every failed lookup jumps past its end to the
        // error lines, with id left at the failing lookup's value.
        missingId: {
            // Lookups run in this fixed order over rootView's descendants. Example: if bg through
            // defualHeadLay are all found but dismissView is absent, the block breaks at the ninth
            // check and the message names dismissView's id, even if fragmentLay is also missing.
            id = com.exo.flyblackhawk.R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camOtherSet;
            ImageView camOtherSet = ViewBindings.findChildViewById(rootView, id);
            if (camOtherSet == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camOtherSetLine;
            ImageView camOtherSetLine = ViewBindings.findChildViewById(rootView, id);
            if (camOtherSetLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camPicSet;
            ImageView camPicSet = ViewBindings.findChildViewById(rootView, id);
            if (camPicSet == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camPicSetLine;
            ImageView camPicSetLine = ViewBindings.findChildViewById(rootView, id);
            if (camPicSetLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camVideoSet;
            ImageView camVideoSet = ViewBindings.findChildViewById(rootView, id);
            if (camVideoSet == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.camVideoSetLine;
            ImageView camVideoSetLine = ViewBindings.findChildViewById(rootView, id);
            if (camVideoSetLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.defualHeadLay;
            RelativeLayout defualHeadLay = ViewBindings.findChildViewById(rootView, id);
            if (defualHeadLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.dismissView;
            View dismissView = ViewBindings.findChildViewById(rootView, id);
            if (dismissView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fragmentLay;
            FrameLayout fragmentLay = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parameterBack;
            ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
            if (parameterBack == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parameterTitle;
            TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
            if (parameterTitle == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parameterTitleLay;
            RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
            if (parameterTitleLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoRecSettingTitleLay;
            PercentLinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecSettingTitleLay == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; a root that is not a
            // PercentFrameLayout throws ClassCastException at this cast.
            return new H717CameraSettingActivityBinding((PercentFrameLayout) rootView, bg, camOtherSet,
                    camOtherSetLine, camPicSet, camPicSetLine, camVideoSet, camVideoSetLine, defualHeadLay,
                    dismissView, fragmentLay, parameterBack, parameterTitle, parameterTitleLay,
                    zinoRecSettingTitleLay);
        }
        // Translates the numeric id into its resource name for the message; if these resources
        // lack the id, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked and thrown before any binding exists, so no caller ever sees a partially
        // filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
