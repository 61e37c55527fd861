/*
 * Binds the one-row cam_parameter_item layout. inflate builds the tree and hands the root to bind,
 * which finds the single required TextView text1 and wraps it together with the root, cast to
 * LinearLayout.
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

public final class CamParameterItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView text1;

    private CamParameterItemBinding(LinearLayout rootView2, TextView text12) {
        this.rootView = rootView2;
        this.text1 = text12;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamParameterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cam_parameter_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here. Inflation itself passes false,
            // so the returned binding always wraps the item's own root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamParameterItemBinding bind(@NonNull View rootView2) {
        // There is only one lookup, so no id variable is tracked and the exception below names
        // text1 directly.
        TextView text12 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.text1);
        if (text12 != null) {
            return new CamParameterItemBinding((LinearLayout) rootView2, text12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(com.exo.flyblackhawk.R.id.text1)));
    }
}
