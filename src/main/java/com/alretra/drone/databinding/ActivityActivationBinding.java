/*
 * Binding for activity_activation: aircraft picture, account form (email, phone), progress, success mark, tip and the step button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references into the activity_activation view tree. Instances exist only through
 * bind, since the constructor is private, and by then every field has been found and is non-null.
 */
public final class ActivityActivationBinding implements ViewBinding {
    /**
     * This is the top of the tree and what getRoot returns. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView airPic;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final EditText email;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final EditText phone;

    @NonNull
    public final LinearLayout processView;

    /**
     * Bound as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View processBg;

    @NonNull
    public final ImageView jhSuccess;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView action;

    /**
     * Only bind calls this, once all ten children have been found. It stores them as given, and
     * the fields are final, so a binding never points at other views later.
     */
    private ActivityActivationBinding(@NonNull LinearLayout rootView, @NonNull ImageView airPic, @NonNull LinearLayout info, @NonNull EditText email, @NonNull LinearLayout llPhone, @NonNull EditText phone, @NonNull LinearLayout processView, @NonNull View processBg, @NonNull ImageView jhSuccess, @NonNull TextView tips, @NonNull TextView action) {
        this.rootView = rootView;
        this.airPic = airPic;
        this.info = info;
        this.email = email;
        this.llPhone = llPhone;
        this.phone = phone;
        this.processView = processView;
        this.processBg = processBg;
        this.jhSuccess = jhSuccess;
        this.tips = tips;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is built without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent provide layout params without
        // adding the view. addView below does the attaching, which requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block. id is assigned before every lookup, so at
        // the break it identifies the missing view.
        missingId: {
            id = R.id.airPic;
            // findChildViewById looks only below rootView. The generic result is cast to ImageView
            // here, so a different view class under airPic throws ClassCastException rather than
            // returning null.
            ImageView airPic = ViewBindings.findChildViewById(rootView, id);
            if (airPic == null) {
                break missingId;
            }
            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.llPhone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }
            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.processView;
            LinearLayout processView = ViewBindings.findChildViewById(rootView, id);
            if (processView == null) {
                break missingId;
            }
            id = R.id.processBg;
            // Because the target type is View, any view class with this id is accepted, so this
            // lookup can only fail by being absent.
            View processBg = ViewBindings.findChildViewById(rootView, id);
            if (processBg == null) {
                break missingId;
            }
            id = R.id.jhSuccess;
            ImageView jhSuccess = ViewBindings.findChildViewById(rootView, id);
            if (jhSuccess == null) {
                break missingId;
            }
            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }
            // The root cast comes after all ten lookups. So for a tree that both lacks a child and
            // has a non-LinearLayout root, the missing-view error is the one thrown.
            return new ActivityActivationBinding((LinearLayout) rootView, airPic, info, email, llPhone, phone, processView, processBg, jhSuccess, tips, action);
        }
        // getResourceName gives the package:type/entry name of the missing id. Lookups stop at the
        // first miss, so if both email and phone are missing, only email appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
