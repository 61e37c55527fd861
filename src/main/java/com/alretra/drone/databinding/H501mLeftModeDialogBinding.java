/*
 * Binds the h501m_left_mode_dialog layout, a PercentLinearLayout root that contains another
 * PercentLinearLayout and a ListView. inflate produces the root and passes it to bind. bind
 * resolves the two children by ID under the root and only then builds the binding, so every
 * instance holds all three views non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mLeftModeDialogBinding implements ViewBinding {
    @NonNull
    private final PercentLinearLayout rootView;

    @NonNull
    public final PercentLinearLayout modeTypeBlankArea;

    @NonNull
    public final ListView modeTypeList;

    private H501mLeftModeDialogBinding(@NonNull PercentLinearLayout rootView,
            @NonNull PercentLinearLayout modeTypeBlankArea, @NonNull ListView modeTypeList) {
        this.rootView = rootView;
        this.modeTypeBlankArea = modeTypeBlankArea;
        this.modeTypeList = modeTypeList;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried out by addView, not by the inflater, so bind always receives a
        // standalone root. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.h501m_left_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mLeftModeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.modeTypeBlankArea;
            // findChildViewById searches only below the root and returns null when the root is not
            // a ViewGroup. Such a root, or one lacking the view, goes to the error path.
            PercentLinearLayout modeTypeBlankArea = ViewBindings.findChildViewById(rootView, R.id.modeTypeBlankArea);
            if (modeTypeBlankArea == null) {
                break missingId;
            }

            id = R.id.modeTypeList;
            ListView modeTypeList = ViewBindings.findChildViewById(rootView, R.id.modeTypeList);
            if (modeTypeList == null) {
                break missingId;
            }

            return new H501mLeftModeDialogBinding((PercentLinearLayout) rootView,
                    modeTypeBlankArea, modeTypeList);
        }
        // Only the first absent ID is reported, for example modeTypeList when modeTypeBlankArea
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
