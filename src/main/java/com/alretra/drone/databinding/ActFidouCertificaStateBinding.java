/*
 * Binding for act_fidou_certifica_state: title bar, state picture, state text, tip and the next button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_fidou_certifica_state once they have been found, so callers read fields
 * instead of calling findViewById. The constructor is private, so instances come only from inflate
 * or bind.
 */
public final class ActFidouCertificaStateBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so it is that same
     * object and not a copy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbFidouCertificaState;

    @NonNull
    public final ImageView imgFidouCertificaState;

    @NonNull
    public final TextView tvFidouCertificaState;

    @NonNull
    public final TextView tvFidouCertificaStateTip;

    @NonNull
    public final TextView tvFidouCertificaStateNext;

    private ActFidouCertificaStateBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbFidouCertificaState, @NonNull ImageView imgFidouCertificaState, @NonNull TextView tvFidouCertificaState, @NonNull TextView tvFidouCertificaStateTip, @NonNull TextView tvFidouCertificaStateNext) {
        this.rootView = rootView;
        this.ntbFidouCertificaState = ntbFidouCertificaState;
        this.imgFidouCertificaState = imgFidouCertificaState;
        this.tvFidouCertificaState = tvFidouCertificaState;
        this.tvFidouCertificaStateTip = tvFidouCertificaStateTip;
        this.tvFidouCertificaStateNext = tvFidouCertificaStateNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to true the inflater would return parent instead of the new root.
        // Passing false keeps the root in hand, while a given parent still supplies its layout
        // parameters.
        View root = inflater.inflate(R.layout.act_fidou_certifica_state, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFidouCertificaStateBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was not found.
        int id;
        // Any null result leaves this labelled block early and skips the constructor, so no
        // binding is built with a view absent.
        missingId: {
            id = R.id.ntbFidouCertificaState;
            // findChildViewById is generic, so its result is cast to NormalTitleBar on assignment.
            // A view of another class under this id throws ClassCastException here instead of
            // taking the missing-id path.
            NormalTitleBar ntbFidouCertificaState = ViewBindings.findChildViewById(rootView, id);
            if (ntbFidouCertificaState == null) {
                break missingId;
            }
            id = R.id.imgFidouCertificaState;
            ImageView imgFidouCertificaState = ViewBindings.findChildViewById(rootView, id);
            if (imgFidouCertificaState == null) {
                break missingId;
            }
            id = R.id.tvFidouCertificaState;
            TextView tvFidouCertificaState = ViewBindings.findChildViewById(rootView, id);
            if (tvFidouCertificaState == null) {
                break missingId;
            }
            id = R.id.tvFidouCertificaStateTip;
            TextView tvFidouCertificaStateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFidouCertificaStateTip == null) {
                break missingId;
            }
            id = R.id.tvFidouCertificaStateNext;
            TextView tvFidouCertificaStateNext = ViewBindings.findChildViewById(rootView, id);
            if (tvFidouCertificaStateNext == null) {
                break missingId;
            }
            // The root is cast only after all five lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActFidouCertificaStateBinding((LinearLayout) rootView, ntbFidouCertificaState, imgFidouCertificaState, tvFidouCertificaState, tvFidouCertificaStateTip, tvFidouCertificaStateNext);
        }
        // Reached only through a break. If, say, both the tip and the next button are absent, the
        // tip is looked up first, so the message names tvFidouCertificaStateTip in package:id/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
