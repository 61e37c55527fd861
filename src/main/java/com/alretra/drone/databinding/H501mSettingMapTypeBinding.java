/*
 * Binds the h501m_setting_map_type layout to a typed holder. inflate builds the view tree and
 * always hands the root to bind, which finds the three TextView children by id and passes them,
 * with the LinearLayout root, to the private constructor. An instance therefore exists only when
 * every child was found, and its fields never change after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingMapTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mapNightModel;

    public final TextView mapNormalModel;

    public final TextView mapSatelliteModel;

    private H501mSettingMapTypeBinding(LinearLayout rootView, TextView mapNightModel, TextView mapNormalModel, TextView mapSatelliteModel) {
        this.rootView = rootView;
        this.mapNightModel = mapNightModel;
        this.mapNormalModel = mapNormalModel;
        this.mapSatelliteModel = mapSatelliteModel;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    public static H501mSettingMapTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static H501mSettingMapTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added just below,
        // so viewGroup must then be non-null or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.h501m_setting_map_type, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in field order and the first missing one stops the search, so the
     * exception names only that id. The root is cast to LinearLayout, so any other root type fails
     * with ClassCastException.
     */
    public static H501mSettingMapTypeBinding bind(View view) {
        TextView mapNightModel = (TextView) ViewBindings.findChildViewById(view, R.id.mapNightModel);
        if (mapNightModel != null) {
            TextView mapNormalModel = (TextView) ViewBindings.findChildViewById(view, R.id.mapNormalModel);
            if (mapNormalModel != null) {
                TextView mapSatelliteModel = (TextView) ViewBindings.findChildViewById(view, R.id.mapSatelliteModel);
                if (mapSatelliteModel != null) {
                    return new H501mSettingMapTypeBinding((LinearLayout) view, mapNightModel, mapNormalModel, mapSatelliteModel);
                }
                String resourceName = view.getResources().getResourceName(R.id.mapSatelliteModel);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.mapNormalModel);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.mapNightModel);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
