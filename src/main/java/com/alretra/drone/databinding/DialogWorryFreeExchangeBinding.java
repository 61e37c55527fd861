/*
 * Binds the dialog_worry_free_exchange layout to three required child views, two images and a
 * linear container, held in final fields next to the RelativeLayout root. inflate builds the tree
 * and passes its root to bind. bind resolves each id in turn and constructs the binding only if
 * all are present; otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogWorryFreeExchangeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivActivityImg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llDialog;

    private DialogWorryFreeExchangeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose,
            @NonNull LinearLayout llDialog) {
        this.rootView = rootView;
        this.ivActivityImg = ivActivityImg;
        this.ivClose = ivClose;
        this.llDialog = llDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorryFreeExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. A parent, if given, is used
        // only to derive layout params until the optional addView below.
        View root = inflater.inflate(R.layout.dialog_worry_free_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorryFreeExchangeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id, which is then turned
        // into its resource name for the exception message.
        missingId: {
            id = R.id.ivActivityImg;
            ImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityImg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llDialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; with another root class this
            // throws a ClassCastException.
            return new DialogWorryFreeExchangeBinding((RelativeLayout) rootView, ivActivityImg,
                    ivClose, llDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
