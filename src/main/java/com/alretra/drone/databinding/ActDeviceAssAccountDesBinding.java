/*
 * Binding for act_device_ass_account_des: title bar, the explanation text and the next button.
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
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Keeps three views of the layout as final fields; tvAssDesContent is also an id name in
 * ActBindRemoteControlDesBinding, but here it is looked up only under this layout's root.
 */
public final class ActDeviceAssAccountDesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbAssDes;

    @NonNull
    public final TextView tvAssDesContent;

    @NonNull
    public final TextView tvAssDesNext;

    /**
     * Private, and reached only from bind once every view has been found.
     */
    private ActDeviceAssAccountDesBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbAssDes, @NonNull TextView tvAssDesContent, @NonNull TextView tvAssDesNext) {
        this.rootView = rootView;
        this.ntbAssDes = ntbAssDes;
        this.tvAssDesContent = tvAssDesContent;
        this.tvAssDesNext = tvAssDesNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as bound; the caller must add it to a window or parent when inflate did
        // not attach it.
        return rootView;
    }

    @NonNull
    public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDeviceAssAccountDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding by hand keeps the return value as the layout root in both
        // branches.
        View root = inflater.inflate(R.layout.act_device_ass_account_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDeviceAssAccountDesBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that came back
        // null.
        missingId: {
            id = R.id.ntbAssDes;
            NormalTitleBar ntbAssDes = ViewBindings.findChildViewById(rootView, id);
            if (ntbAssDes == null) {
                break missingId;
            }
            id = R.id.tvAssDesContent;
            TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAssDesContent == null) {
                break missingId;
            }
            id = R.id.tvAssDesNext;
            TextView tvAssDesNext = ViewBindings.findChildViewById(rootView, id);
            if (tvAssDesNext == null) {
                break missingId;
            }
            // Each field is non-null at this point, matching its @NonNull annotation.
            return new ActDeviceAssAccountDesBinding((LinearLayout) rootView, ntbAssDes, tvAssDesContent, tvAssDesNext);
        }
        // getResourceName itself throws Resources.NotFoundException if id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
