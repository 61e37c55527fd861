/*
 * Binds the fragment_alternate_landing501m layout: back button, "clear all" text and the list of
 * stored alternate landing batches.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentAlternateLanding501mBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgWaypointListBack;
    public final TextView tvClearAlternatePlanning;
    public final RecyclerView rvAlternateLanding;

    private FragmentAlternateLanding501mBinding(LinearLayout rootView, ImageView imgWaypointListBack,
                                                TextView tvClearAlternatePlanning, RecyclerView rvAlternateLanding) {
        this.rootView = rootView;
        this.imgWaypointListBack = imgWaypointListBack;
        this.tvClearAlternatePlanning = tvClearAlternatePlanning;
        this.rvAlternateLanding = rvAlternateLanding;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAlternateLanding501mBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentAlternateLanding501mBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_alternate_landing501m, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentAlternateLanding501mBinding bind(View view) {
        int id = R.id.imgWaypointListBack;
        ImageView imgWaypointListBack = ViewBindings.findChildViewById(view, id);
        if (imgWaypointListBack != null) {
            id = R.id.tvClearAlternatePlanning;
            TextView tvClearAlternatePlanning = ViewBindings.findChildViewById(view, id);
            if (tvClearAlternatePlanning != null) {
                id = R.id.rvAlternateLanding;
                RecyclerView rvAlternateLanding = ViewBindings.findChildViewById(view, id);
                if (rvAlternateLanding != null) {
                    return new FragmentAlternateLanding501mBinding((LinearLayout) view, imgWaypointListBack,
                            tvClearAlternatePlanning, rvAlternateLanding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
