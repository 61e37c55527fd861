/*
 * Binds the activity_fly_tips layout: a RelativeLayout root, a text view and two image views. bind
 * looks the children up in order and reuses the root itself as clFlyTips. It either builds the
 * binding or throws with the name of the first ID it could not find.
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

import com.alretra.drone.R;

public final class ActivityFlyTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView action;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a child search.
     */
    @NonNull
    public final RelativeLayout clFlyTips;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView tips;

    private ActivityFlyTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
            @NonNull RelativeLayout clFlyTips, @NonNull ImageView close, @NonNull ImageView tips) {
        this.rootView = rootView;
        this.action = action;
        this.clFlyTips = clFlyTips;
        this.close = close;
        this.tips = tips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fly_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlyTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }
            // The root is taken directly because findChildViewById scans only descendants; a root
            // that is not a RelativeLayout fails here, after action is found but before close is
            // looked up.
            RelativeLayout clFlyTips = (RelativeLayout) rootView;

            // This ID comes from the com.exo.flyblackhawk R class, not com.alretra.drone.R, so the
            // lookup matches only if that integer equals the ID of the close view in this inflated
            // layout.
            id = com.exo.flyblackhawk.R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.tips;
            ImageView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            return new ActivityFlyTipsBinding((RelativeLayout) rootView, action, clFlyTips, close, tips);
        }
        // getResourceName resolves the failing ID against the root's resources; this holds for the
        // close ID from the other R class too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
