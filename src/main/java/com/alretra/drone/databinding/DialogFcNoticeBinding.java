/*
 * Binding for dialog_fc_notice: the notice text and its button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Binds the two TextViews of dialog_fc_notice beneath a LinearLayout root; the private constructor
 * leaves bind as the only way to get an instance, so both fields are always non-null.
 */
public final class DialogFcNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFcNoticeContent;

    @NonNull
    public final TextView tvFcNoticeNext;

    private DialogFcNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFcNoticeContent, @NonNull TextView tvFcNoticeNext) {
        this.rootView = rootView;
        this.tvFcNoticeContent = tvFcNoticeContent;
        this.tvFcNoticeNext = tvFcNoticeNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller places the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides the root's LayoutParams; attaching is left to the addView below,
        // so bind always gets the inflated root and never the parent.
        View root = inflater.inflate(R.layout.dialog_fc_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFcNoticeBinding bind(@NonNull View rootView) {
        int id;
        // tvFcNoticeContent is checked before tvFcNoticeNext, so if both are absent only the first
        // is named in the error.
        missingId: {
            id = R.id.tvFcNoticeContent;
            TextView tvFcNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFcNoticeContent == null) {
                break missingId;
            }
            id = R.id.tvFcNoticeNext;
            TextView tvFcNoticeNext = ViewBindings.findChildViewById(rootView, id);
            if (tvFcNoticeNext == null) {
                break missingId;
            }
            return new DialogFcNoticeBinding((LinearLayout) rootView, tvFcNoticeContent, tvFcNoticeNext);
        }
        // Builds the message from the resource name of the last id tried, e.g.
        // com.alretra.drone:id/tvFcNoticeNext when only tvFcNoticeNext is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
