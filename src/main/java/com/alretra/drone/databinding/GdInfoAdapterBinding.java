/*
 * Binds the views of the gd_info_adapter layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate methods create the view tree and pass its root to bind. bind
 * finds seven TextView children by id in a fixed order and only then calls the private
 * constructor. The first missing child ends the chain with a NullPointerException that names that
 * id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances exist only through bind, so every public field is non-null whenever a caller can see
 * it.
 */
public final class GdInfoAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amapLostTimeDay;

    @NonNull
    public final TextView amapLostTimeDayUnit;

    @NonNull
    public final TextView amapLostTimeHouse;

    @NonNull
    public final TextView amapLostTimeHouseUnit;

    @NonNull
    public final TextView amapLostTimeMinute;

    @NonNull
    public final TextView amapLostTimeMinuteUnit;

    @NonNull
    public final TextView amapLostTimeTitle;

    /**
     * Private so that only bind, after all seven lookups succeed, can create an instance; it
     * stores the references without checking them again.
     */
    private GdInfoAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView amapLostTimeDay, @NonNull TextView amapLostTimeDayUnit, @NonNull TextView amapLostTimeHouse, @NonNull TextView amapLostTimeHouseUnit, @NonNull TextView amapLostTimeMinute, @NonNull TextView amapLostTimeMinuteUnit, @NonNull TextView amapLostTimeTitle) {
        this.rootView = rootView;
        this.amapLostTimeDay = amapLostTimeDay;
        this.amapLostTimeDayUnit = amapLostTimeDayUnit;
        this.amapLostTimeHouse = amapLostTimeHouse;
        this.amapLostTimeHouseUnit = amapLostTimeHouseUnit;
        this.amapLostTimeMinute = amapLostTimeMinute;
        this.amapLostTimeMinuteUnit = amapLostTimeMinuteUnit;
        this.amapLostTimeTitle = amapLostTimeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GdInfoAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GdInfoAdapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it; attaching is
        // always left to the step below.
        View root = layoutInflater.inflate(R.layout.gd_info_adapter, viewGroup, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a RelativeLayout; a root of another type
     * fails with ClassCastException when the instance is built.
     */
    @NonNull
    public static GdInfoAdapterBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.amap_lost_time_day;
        // findChildViewById searches the views below the given root, and the cast assumes the view
        // with this id is a TextView.
        TextView amapLostTimeDay = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_day);
        if (amapLostTimeDay != null) {
            id = R.id.amap_lost_time_day_unit;
            TextView amapLostTimeDayUnit = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_day_unit);
            if (amapLostTimeDayUnit != null) {
                id = R.id.amap_lost_time_house;
                TextView amapLostTimeHouse = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_house);
                if (amapLostTimeHouse != null) {
                    id = R.id.amap_lost_time_house_unit;
                    TextView amapLostTimeHouseUnit = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_house_unit);
                    if (amapLostTimeHouseUnit != null) {
                        id = R.id.amap_lost_time_minute;
                        TextView amapLostTimeMinute = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_minute);
                        if (amapLostTimeMinute != null) {
                            id = R.id.amap_lost_time_minute_unit;
                            TextView amapLostTimeMinuteUnit = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_minute_unit);
                            if (amapLostTimeMinuteUnit != null) {
                                id = R.id.amap_lost_time_title;
                                TextView amapLostTimeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.amap_lost_time_title);
                                if (amapLostTimeTitle != null) {
                                    return new GdInfoAdapterBinding((RelativeLayout) view, amapLostTimeDay, amapLostTimeDayUnit, amapLostTimeHouse, amapLostTimeHouseUnit, amapLostTimeMinute, amapLostTimeMinuteUnit, amapLostTimeTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id holding the id that failed; if both the
        // day and minute views are missing, the message names amap_lost_time_day, the earlier one
        // in the order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
