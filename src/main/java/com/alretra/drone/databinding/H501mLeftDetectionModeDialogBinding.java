/*
 * Holds direct references to the views of the h501m_left_detection_mode_dialog layout: the
 * LinearLayout root, a LinearLayout child and two TextViews. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and then hand the root to bind. bind finds
 * each child once, in field order, and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class H501mLeftDetectionModeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout detectionBack;

    @NonNull
    public final TextView gpsTruce;

    @NonNull
    public final TextView picTruce;

    private H501mLeftDetectionModeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout detectionBack, @NonNull TextView gpsTruce,
            @NonNull TextView picTruce) {
        this.rootView = rootView;
        this.detectionBack = detectionBack;
        this.gpsTruce = gpsTruce;
        this.picTruce = picTruce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mLeftDetectionModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are dropped at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mLeftDetectionModeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h501m_left_detection_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mLeftDetectionModeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search for in id before searching, so a break
        // leaves that ID behind for the error message. For example, if detection_back and gpsTruce
        // exist but picTruce does not, id ends as R.id.picTruce.
        missingId: {
            id = R.id.detection_back;
            LinearLayout detectionBack = ViewBindings.findChildViewById(rootView, R.id.detection_back);
            if (detectionBack == null) {
                break missingId;
            }

            id = R.id.gpsTruce;
            TextView gpsTruce = ViewBindings.findChildViewById(rootView, R.id.gpsTruce);
            if (gpsTruce == null) {
                break missingId;
            }

            id = R.id.picTruce;
            TextView picTruce = ViewBindings.findChildViewById(rootView, R.id.picTruce);
            if (picTruce == null) {
                break missingId;
            }

            // Casting the root comes last, so a missing child is reported before a wrong root type
            // could raise a ClassCastException.
            return new H501mLeftDetectionModeDialogBinding((LinearLayout) rootView, detectionBack,
                    gpsTruce, picTruce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
