/*
 * Binds the two views of the activity_equipment_list layout, a title bar and a RecyclerView, under
 * a RelativeLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds both children in order and either builds the binding or throws naming the first missing
 * ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityEquipmentListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NormalTitleBar ntbEquipment;

    /**
     * Only the reference is held; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView productList;

    private ActivityEquipmentListBinding(@NonNull RelativeLayout rootView,
            @NonNull NormalTitleBar ntbEquipment, @NonNull RecyclerView productList) {
        this.rootView = rootView;
        this.ntbEquipment = ntbEquipment;
        this.productList = productList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToRoot false the inflater returns the
        // layout's root, which bind requires.
        View root = inflater.inflate(R.layout.activity_equipment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only two checks, a missing ntbEquipment is reported even if productList is also absent,
     * because the lookup order decides which ID is named.
     */
    @NonNull
    public static ActivityEquipmentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ntbEquipment;
            NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
            if (ntbEquipment == null) {
                break missingId;
            }
            id = R.id.productList;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }
            return new ActivityEquipmentListBinding((RelativeLayout) rootView, ntbEquipment, productList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
