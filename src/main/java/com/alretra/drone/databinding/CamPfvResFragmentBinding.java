/*
 * Binds cam_pfv_res_fragment: the three FPV (live view) resolution choices, 1080P, 720P and 480P.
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

public final class CamPfvResFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView fpv1080;
    public final TextView fpv720;
    public final TextView fpv480;

    /**
     * The 2-suffixed parameters are the views bind found, stored in field order.
     */
    private CamPfvResFragmentBinding(LinearLayout rootView2, TextView fpv10802, TextView fpv7202, TextView fpv4802) {
        this.rootView = rootView2;
        this.fpv1080 = fpv10802;
        this.fpv720 = fpv7202;
        this.fpv480 = fpv4802;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamPfvResFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPfvResFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached to get the layout root itself; attaching is then done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cam_pfv_res_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first missing child instead of breaking out of a labeled block, using the same
     * message form as the other bindings. The root must be a LinearLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static CamPfvResFragmentBinding bind(@NonNull View rootView2) {
        int id;
        // If fpv1080 is present and fpv720 is missing, the second check throws and fpv480 is not
        // looked up.
        id = R.id.fpv1080;
        TextView fpv10802 = ViewBindings.findChildViewById(rootView2, id);
        if (fpv10802 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        id = R.id.fpv720;
        TextView fpv7202 = ViewBindings.findChildViewById(rootView2, id);
        if (fpv7202 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        id = R.id.fpv480;
        TextView fpv4802 = ViewBindings.findChildViewById(rootView2, id);
        if (fpv4802 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        // The LinearLayout cast comes after all three lookups, so a wrongly typed root fails only
        // once every child has been found.
        return new CamPfvResFragmentBinding((LinearLayout) rootView2, fpv10802, fpv7202, fpv4802);
    }
}
