/*
 * Binding for dialog_fcmake_connent: the row the connecting progress marks are added to.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Binds dialog_fcmake_connent, whose only looked-up child is the LinearLayout llProcessView; bind
 * either returns a binding holding it or throws.
 */
public final class DialogFcmakeConnentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by id among the root's descendants, so it is never the root itself;
     * bind fails if it is absent.
     */
    @NonNull
    public final LinearLayout llProcessView;

    private DialogFcmakeConnentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProcessView) {
        this.rootView = rootView;
        this.llProcessView = llProcessView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; when attachToParent is
        // true that root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_fcmake_connent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFcmakeConnentBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labelled block has one failing exit: if llProcessView is
        // absent, id is R.id.llProcessView and the message names it.
        missingId: {
            id = R.id.llProcessView;
            LinearLayout llProcessView = ViewBindings.findChildViewById(rootView, id);
            if (llProcessView == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout, so the layout root must be one or this throws
            // ClassCastException.
            return new DialogFcmakeConnentBinding((LinearLayout) rootView, llProcessView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
