/*
 * Binds the main_right_pop layout: the home screen's top-right menu (flight records, shop, find
 * plane, dealer registration) with its close button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the main_right_pop views. Instances come only from bind, because the
 * constructor is private.
 */
public final class MainRightPopBinding implements ViewBinding {
    /**
     * bind casts the bound view to LinearLayout, so the layout root must be a LinearLayout or the
     * cast throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closePop;

    @NonNull
    public final TextView elbetro;

    @NonNull
    public final TextView salesChannelRegistration;

    @NonNull
    public final TextView toFlyRecord;

    @NonNull
    public final TextView toShopping;

    private MainRightPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePop, @NonNull TextView elbetro, @NonNull TextView salesChannelRegistration, @NonNull TextView toFlyRecord, @NonNull TextView toShopping) {
        this.rootView = rootView;
        this.closePop = closePop;
        this.elbetro = elbetro;
        this.salesChannelRegistration = salesChannelRegistration;
        this.toFlyRecord = toFlyRecord;
        this.toShopping = toShopping;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRightPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRightPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_right_pop, parent, false);
        // The inflater never attaches (attachToRoot is false), so attaching happens here. A true
        // flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRightPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closePop;
            ImageView closePop = ViewBindings.findChildViewById(rootView, id);
            if (closePop == null) {
                break missingId;
            }
            id = R.id.elbetro;
            TextView elbetro = ViewBindings.findChildViewById(rootView, id);
            if (elbetro == null) {
                break missingId;
            }
            id = R.id.salesChannelRegistration;
            TextView salesChannelRegistration = ViewBindings.findChildViewById(rootView, id);
            if (salesChannelRegistration == null) {
                break missingId;
            }
            id = R.id.toFlyRecord;
            TextView toFlyRecord = ViewBindings.findChildViewById(rootView, id);
            if (toFlyRecord == null) {
                break missingId;
            }
            id = R.id.toShopping;
            TextView toShopping = ViewBindings.findChildViewById(rootView, id);
            if (toShopping == null) {
                break missingId;
            }
            // All five views were found, and only now is rootView cast to LinearLayout.
            return new MainRightPopBinding((LinearLayout) rootView, closePop, elbetro, salesChannelRegistration, toFlyRecord, toShopping);
        }
        // The name of the first missing id goes into the message; later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
