/*
 * Binds the big_pic_dialog layout, a LinearLayout root holding one PhotoView found by id showPic.
 * inflate creates the tree and bind checks for that single view before building the binding.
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

import uk.co.senab.photoview.PhotoView;

public final class BigPicDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView showPic;

    private BigPicDialogBinding(@NonNull LinearLayout rootView, @NonNull PhotoView showPic) {
        this.rootView = rootView;
        this.showPic = showPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BigPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigPicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for LayoutParams and returns the new root, because
        // attachment is done separately below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.big_pic_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigPicDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a missing showPic is the only way the
            // NullPointerException below can arise. A wrong root type instead fails at the
            // LinearLayout cast.
            id = R.id.showPic;
            PhotoView showPic = ViewBindings.findChildViewById(rootView, id);
            if (showPic == null) {
                break missingId;
            }

            return new BigPicDialogBinding((LinearLayout) rootView, showPic);
        }
        // Resolves the id to its resource name so the message names the view rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
