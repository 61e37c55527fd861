/*
 * Binding for dialog_give_away_tips: the tip text and its button.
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
 * Binds the content TextView and tvTipsOK of dialog_give_away_tips under a LinearLayout root; each
 * field is final, non-null and set once by the private constructor.
 */
public final class DialogGiveAwayTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGiveAwayTipsContent;

    @NonNull
    public final TextView tvTipsOK;

    private DialogGiveAwayTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiveAwayTipsContent, @NonNull TextView tvTipsOK) {
        this.rootView = rootView;
        this.tvGiveAwayTipsContent = tvGiveAwayTipsContent;
        this.tvTipsOK = tvTipsOK;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and false, leaving the
        // root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveAwayTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the root is added below by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_give_away_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiveAwayTipsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left by break at the first null lookup; id then tells the error
        // path which view was missing.
        missingId: {
            id = R.id.tvGiveAwayTipsContent;
            TextView tvGiveAwayTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveAwayTipsContent == null) {
                break missingId;
            }
            id = R.id.tvTipsOK;
            TextView tvTipsOK = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsOK == null) {
                break missingId;
            }
            // Reached only when both lookups succeeded; the cast requires the layout root to be a
            // LinearLayout.
            return new DialogGiveAwayTipsBinding((LinearLayout) rootView, tvGiveAwayTipsContent, tvTipsOK);
        }
        // For a missing tvTipsOK the message ends with com.alretra.drone:id/tvTipsOK, the full
        // resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
