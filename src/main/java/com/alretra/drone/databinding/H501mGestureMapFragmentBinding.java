/*
 * Binds the views of the h501m_gesture_map_fragment layout: a RelativeLayout root holding a
 * FrameLayout and a GestureOverlayView. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an existing root straight to bind. bind looks each
 * child up once and stores it in a final field, so later code reads the fields instead of
 * searching the view tree again.
 */
package com.alretra.drone.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mGestureMapFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout editmapview;

    @NonNull
    public final GestureOverlayView gestureOverlay;

    private H501mGestureMapFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout editmapview, @NonNull GestureOverlayView gestureOverlay) {
        this.rootView = rootView;
        this.editmapview = editmapview;
        this.gestureOverlay = gestureOverlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mGestureMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container, so the caller decides the size when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mGestureMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching happens below only when asked, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_gesture_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mGestureMapFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view and the
        // later view is never searched.
        missingId: {
            id = R.id.editmapview;
            FrameLayout editmapview = ViewBindings.findChildViewById(rootView, R.id.editmapview);
            if (editmapview == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gestureOverlay;
            GestureOverlayView gestureOverlay = ViewBindings.findChildViewById(rootView,
                    com.exo.flyblackhawk.R.id.gestureOverlay);
            if (gestureOverlay == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root that is not a
            // RelativeLayout then fails with a ClassCastException rather than the missing-view
            // error.
            return new H501mGestureMapFragmentBinding((RelativeLayout) rootView, editmapview,
                    gestureOverlay);
        }
        // getResourceName gives the package:id/name form, so a missing gestureOverlay is reported
        // as something like pkg:id/gestureOverlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
