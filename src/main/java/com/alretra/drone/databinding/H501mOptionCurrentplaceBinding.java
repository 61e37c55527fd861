/*
 * Binds the current-place layout into a container the caller supplies and exposes its two map
 * image views. inflate adds the views to the parent and then binds the parent, so the parent
 * becomes the root. bind returns a binding only when both views are present; otherwise it throws
 * and names the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mOptionCurrentplaceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView alretraMapAir;

    @NonNull
    public final ImageView alretraMapMy;

    private H501mOptionCurrentplaceBinding(@NonNull View rootView, @NonNull ImageView alretraMapAir,
            @NonNull ImageView alretraMapMy) {
        this.rootView = rootView;
        this.alretraMapAir = alretraMapAir;
        this.alretraMapMy = alretraMapMy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mOptionCurrentplaceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check throws before inflating, so a null parent never reaches the inflater or
        // bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.h501m_option_currentplace, parent);
        return bind(parent);
    }

    @NonNull
    public static H501mOptionCurrentplaceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // alretraMapAir is looked up first, so if both views are absent the error names only
        // alretraMapAir's id, and the id variable still holds it when the block is left.
        missingId: {
            id = R.id.alretraMapAir;
            ImageView alretraMapAir = ViewBindings.findChildViewById(rootView, id);
            if (alretraMapAir == null) {
                break missingId;
            }

            id = R.id.alretraMapMy;
            ImageView alretraMapMy = ViewBindings.findChildViewById(rootView, id);
            if (alretraMapMy == null) {
                break missingId;
            }

            return new H501mOptionCurrentplaceBinding(rootView, alretraMapAir, alretraMapMy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
