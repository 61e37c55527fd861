/*
 * Binds the fragment_faq_service layout: the service tab's online-service page with its button
 * into the customer-service chat.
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
 * Binds one TextView under a LinearLayout root. It is built by bind from an existing view or by
 * inflate from R.layout.fragment_faq_service.
 */
public final class FragmentFaqServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGoCustomerService;

    /**
     * Reached only after bind has found the single child view.
     */
    private FragmentFaqServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoCustomerService) {
        this.rootView = rootView;
        this.tvGoCustomerService = tvGoCustomerService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_faq_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes a single lookup. Either tvGoCustomerService is found and the binding is returned, or
     * the block is left with id still holding R.id.tvGoCustomerService for the message.
     */
    @NonNull
    public static FragmentFaqServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvGoCustomerService;
            TextView tvGoCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvGoCustomerService == null) {
                break missingId;
            }
            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentFaqServiceBinding((LinearLayout) rootView, tvGoCustomerService);
        }
        // getResourceName gives the full package:type/entry name of the missing ID, so the message
        // identifies which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
