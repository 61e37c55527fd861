/*
 * Binds the views of the cam_pic_setting_fragment layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which then hand the new root to bind, or pass an already inflated root
 * straight to bind. bind looks up thirteen child views in a fixed order, stops at the first one
 * that is absent and throws with that view's resource name. Only when every view is found does it
 * build the binding, whose root must be a LinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances are created only by bind, after every lookup has succeeded, so each field is non-null
 * and refers to a view under the same root.
 */
public final class CamPicSettingFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout,
     * so any other root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public view fields are final and set once by the constructor, so a binding never
     * switches to a different view tree.
     */
    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final FrameLayout contentFrag;

    @NonNull
    public final Button darkModeLine;

    @NonNull
    public final LinearLayout meteringLay;

    @NonNull
    public final Button meteringLine;

    @NonNull
    public final TextView meteringText;

    @NonNull
    public final LinearLayout picFormatLay;

    @NonNull
    public final Button picFormatLine;

    @NonNull
    public final TextView picFormatText;

    @NonNull
    public final TextView zinoColorParma;

    @NonNull
    public final LinearLayout zinoRecColor;

    @NonNull
    public final LinearLayout zinoRecWhiteBalance;

    @NonNull
    public final TextView zinoWhiteBalanceParma;

    /**
     * Private so that bind, after its null checks, is the only way to build a binding.
     */
    private CamPicSettingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
            @NonNull Button darkModeLine, @NonNull LinearLayout meteringLay,
            @NonNull Button meteringLine, @NonNull TextView meteringText,
            @NonNull LinearLayout picFormatLay, @NonNull Button picFormatLine,
            @NonNull TextView picFormatText, @NonNull TextView zinoColorParma,
            @NonNull LinearLayout zinoRecColor, @NonNull LinearLayout zinoRecWhiteBalance,
            @NonNull TextView zinoWhiteBalanceParma) {
        this.rootView = rootView;
        this.camScaleView = camScaleView;
        this.contentFrag = contentFrag;
        this.darkModeLine = darkModeLine;
        this.meteringLay = meteringLay;
        this.meteringLine = meteringLine;
        this.meteringText = meteringText;
        this.picFormatLay = picFormatLay;
        this.picFormatLine = picFormatLine;
        this.picFormatText = picFormatText;
        this.zinoColorParma = zinoColorParma;
        this.zinoRecColor = zinoRecColor;
        this.zinoRecWhiteBalance = zinoRecWhiteBalance;
        this.zinoWhiteBalanceParma = zinoWhiteBalanceParma;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static CamPicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root.
     */
    @NonNull
    public static CamPicSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching: with true the inflater would return the parent
        // instead of the layout root, and bind would then search and cast the wrong view. A
        // non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.cam_pic_setting_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation ends in the same hierarchy as letting the inflater
            // attach, while root keeps pointing at the layout itself.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, and the first missing view ends the scan, so only one
     * missing id is reported even when several views are absent.
     */
    @NonNull
    public static CamPicSettingFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any break out of this labelled block skips the return and lands on the throw below, with
        // id still holding the id of the view that was not found.
        missingId: {
            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.contentFrag;
            FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
            if (contentFrag == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.darkModeLine;
            Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
            if (darkModeLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.meteringLay;
            LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
            if (meteringLay == null) {
                break missingId;
            }

            id = R.id.meteringLine;
            Button meteringLine = ViewBindings.findChildViewById(rootView, id);
            if (meteringLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.meteringText;
            TextView meteringText = ViewBindings.findChildViewById(rootView, id);
            if (meteringText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.picFormatLay;
            LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (picFormatLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.picFormatLine;
            Button picFormatLine = ViewBindings.findChildViewById(rootView, id);
            if (picFormatLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.picFormatText;
            TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
            if (picFormatText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoColorParma;
            TextView zinoColorParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoColorParma == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoRecColor;
            LinearLayout zinoRecColor = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecColor == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoRecWhiteBalance;
            LinearLayout zinoRecWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecWhiteBalance == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceParma;
            TextView zinoWhiteBalanceParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoWhiteBalanceParma == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast assumes the layout root
            // is a LinearLayout.
            return new CamPicSettingFragmentBinding((LinearLayout) rootView, camScaleView,
                    contentFrag, darkModeLine, meteringLay, meteringLine, meteringText, picFormatLay,
                    picFormatLine, picFormatText, zinoColorParma, zinoRecColor,
                    zinoRecWhiteBalance, zinoWhiteBalanceParma);
        }
        // Example: if zinoRecColor is absent, id holds its id here, and the message ends with its
        // full resource name in the package:id/zinoRecColor form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
