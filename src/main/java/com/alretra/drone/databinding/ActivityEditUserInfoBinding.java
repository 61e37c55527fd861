/*
 * Provides typed references to the activity_edit_user_info layout under a LinearLayout root,
 * including a nested binding for an included header. bind resolves ten views in a fixed order. The
 * header is first found as a plain View and then wrapped by NormalHeadBinding.bind, so its own
 * views become reachable through normalHeadLayout. Any missing view makes bind throw with the
 * resource name of the first absent ID, so a returned binding has no null fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView man;

    /**
     * Holds a NormalHeadBinding rather than a View, so the header's own views are reached through
     * this nested binding.
     */
    @NonNull
    public final NormalHeadBinding normalHeadLayout;

    @NonNull
    public final Button reSave;

    @NonNull
    public final TextView secret;

    @NonNull
    public final TextView uEmail;

    @NonNull
    public final RoundImageView uicon;

    @NonNull
    public final EditText uname;

    @NonNull
    public final EditText uzone;

    @NonNull
    public final TextView woman;

    @NonNull
    public final RelativeLayout zoneLayR;

    private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView man,
            @NonNull NormalHeadBinding normalHeadLayout, @NonNull Button reSave,
            @NonNull TextView secret, @NonNull TextView uEmail, @NonNull RoundImageView uicon,
            @NonNull EditText uname, @NonNull EditText uzone, @NonNull TextView woman,
            @NonNull RelativeLayout zoneLayR) {
        this.rootView = rootView;
        this.man = man;
        this.normalHeadLayout = normalHeadLayout;
        this.reSave = reSave;
        this.secret = secret;
        this.uEmail = uEmail;
        this.uicon = uicon;
        this.uname = uname;
        this.uzone = uzone;
        this.woman = woman;
        this.zoneLayR = zoneLayR;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root rather than the parent;
        // attachment, when requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.man;
            TextView man = ViewBindings.findChildViewById(rootView, id);
            if (man == null) {
                break missingId;
            }
            id = R.id.normalHeadLayout;
            // Typed as plain View because only its existence is checked here; typing its contents
            // is left to the nested binding.
            View normalHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalHeadLayout == null) {
                break missingId;
            }
            // Runs right after the header is found and before reSave is looked up, so anything
            // this nested bind throws escapes before the remaining lookups, and the outer
            // missing-ID message is never built.
            NormalHeadBinding binding_normalHeadLayout = NormalHeadBinding.bind(normalHeadLayout);
            // id moves on only after the header is bound, so a later break reports reSave or a
            // following view, never the header.
            id = R.id.reSave;
            Button reSave = ViewBindings.findChildViewById(rootView, id);
            if (reSave == null) {
                break missingId;
            }
            id = R.id.secret;
            TextView secret = ViewBindings.findChildViewById(rootView, id);
            if (secret == null) {
                break missingId;
            }
            id = R.id.uEmail;
            TextView uEmail = ViewBindings.findChildViewById(rootView, id);
            if (uEmail == null) {
                break missingId;
            }
            id = R.id.uicon;
            RoundImageView uicon = ViewBindings.findChildViewById(rootView, id);
            if (uicon == null) {
                break missingId;
            }
            id = R.id.uname;
            EditText uname = ViewBindings.findChildViewById(rootView, id);
            if (uname == null) {
                break missingId;
            }
            id = R.id.uzone;
            EditText uzone = ViewBindings.findChildViewById(rootView, id);
            if (uzone == null) {
                break missingId;
            }
            id = R.id.woman;
            TextView woman = ViewBindings.findChildViewById(rootView, id);
            if (woman == null) {
                break missingId;
            }
            id = R.id.zoneLayR;
            RelativeLayout zoneLayR = ViewBindings.findChildViewById(rootView, id);
            if (zoneLayR == null) {
                break missingId;
            }
            // The nested binding, not the raw header view, is what the constructor receives.
            return new ActivityEditUserInfoBinding((LinearLayout) rootView, man, binding_normalHeadLayout, reSave, secret, uEmail, uicon, uname, uzone, woman, zoneLayR);
        }
        // E.g. with both uzone and woman absent, uzone is tried first, so its resource name ends
        // up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
