/*
 * Binds the four views of the cam_pic_setting_line_fragment layout to typed final fields,
 * following the same inflate-then-bind path: inflate hands the new root to bind, which looks up
 * camScaleView, grayLine, grayLineAndag and lineClose in that order. It throws with the resource
 * name of the first missing view, and otherwise builds a binding whose root must be a
 * LinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPicSettingLineFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final TextView grayLine;

    @NonNull
    public final TextView grayLineAndag;

    @NonNull
    public final TextView lineClose;

    private CamPicSettingLineFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView camScaleView, @NonNull TextView grayLine,
            @NonNull TextView grayLineAndag, @NonNull TextView lineClose) {
        this.rootView = rootView;
        this.camScaleView = camScaleView;
        this.grayLine = grayLine;
        this.grayLineAndag = grayLineAndag;
        this.lineClose = lineClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamPicSettingLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPicSettingLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the layout root that bind expects;
        // attachment, when requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.cam_pic_setting_line_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamPicSettingLineFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break from this block skips the return. For example, if grayLineAndag is missing, the
        // scan stops there, lineClose is never looked up, and id still names grayLineAndag for the
        // message below.
        missingId: {
            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.grayLine;
            TextView grayLine = ViewBindings.findChildViewById(rootView, id);
            if (grayLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.grayLineAndag;
            TextView grayLineAndag = ViewBindings.findChildViewById(rootView, id);
            if (grayLineAndag == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.lineClose;
            TextView lineClose = ViewBindings.findChildViewById(rootView, id);
            if (lineClose == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout, even
            // after all four lookups have succeeded.
            return new CamPicSettingLineFragmentBinding((LinearLayout) rootView, camScaleView,
                    grayLine, grayLineAndag, lineClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
