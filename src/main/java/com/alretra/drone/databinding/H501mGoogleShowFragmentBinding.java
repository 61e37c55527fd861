/*
 * Wraps the h501m_google_show_fragment layout, whose root is itself a CustomLayout and has no
 * child views to look up. The single public field and getRoot return the same object, so bind only
 * checks and casts the root instead of searching for children.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout;

public final class H501mGoogleShowFragmentBinding implements ViewBinding {
    @NonNull
    private final CustomLayout rootView;

    @NonNull
    public final CustomLayout mapRelativeLayout;

    private H501mGoogleShowFragmentBinding(@NonNull CustomLayout rootView,
            @NonNull CustomLayout mapRelativeLayout) {
        this.rootView = rootView;
        this.mapRelativeLayout = mapRelativeLayout;
    }

    @Override
    @NonNull
    public CustomLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mGoogleShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mGoogleShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout attributes resolve against it. Adding happens
        // on the next lines, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_google_show_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mGoogleShowFragmentBinding bind(@NonNull View rootView) {
        // This explicit null check takes the place of the missing-view error, because there is no
        // child ID to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails this cast with a ClassCastException.
        CustomLayout mapRelativeLayout = (CustomLayout) rootView;

        return new H501mGoogleShowFragmentBinding((CustomLayout) rootView, mapRelativeLayout);
    }
}
