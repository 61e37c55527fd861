/*
 * Binds the head data layout, whose root is a PercentLinearLayout, and exposes eight text views
 * plus the root again under the name headDataView. Callers inflate the layout, optionally into a
 * parent, or bind an existing view. bind resolves each text view by id below the root and casts
 * the root itself, then either builds the binding or throws, naming the first missing id. Because
 * headDataView and rootView are one object, changes made through either field affect the same
 * view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mOptionHeadDataFragmentBinding implements ViewBinding {
    @NonNull
    private final PercentLinearLayout rootView;

    @NonNull
    public final TextView HNAValue;

    @NonNull
    public final TextView HSNAValue;

    @NonNull
    public final TextView VSNAValue;

    /**
     * The same reference as rootView, set from the cast in bind, so this field and getRoot always
     * return the same view.
     */
    @NonNull
    public final PercentLinearLayout headDataView;

    @NonNull
    public final TextView alretraPitch;

    @NonNull
    public final TextView alretraRoll;

    @NonNull
    public final TextView alretraTopAirLatLon;

    @NonNull
    public final TextView alretraTopRockerLatLon;

    @NonNull
    public final TextView alretraYaw;

    private H501mOptionHeadDataFragmentBinding(@NonNull PercentLinearLayout rootView,
            @NonNull TextView HNAValue, @NonNull TextView HSNAValue, @NonNull TextView VSNAValue,
            @NonNull PercentLinearLayout headDataView, @NonNull TextView alretraPitch,
            @NonNull TextView alretraRoll, @NonNull TextView alretraTopAirLatLon,
            @NonNull TextView alretraTopRockerLatLon, @NonNull TextView alretraYaw) {
        this.rootView = rootView;
        this.HNAValue = HNAValue;
        this.HSNAValue = HSNAValue;
        this.VSNAValue = VSNAValue;
        this.headDataView = headDataView;
        this.alretraPitch = alretraPitch;
        this.alretraRoll = alretraRoll;
        this.alretraTopAirLatLon = alretraTopAirLatLon;
        this.alretraTopRockerLatLon = alretraTopRockerLatLon;
        this.alretraYaw = alretraYaw;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes do not become layout
        // parameters until the caller adds the root to a container with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives the inflater the parent so it can build layout parameters, but holds back
        // attachment. The view is added below only when attachToParent is true, and that case
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.h501m_option_head_data_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mOptionHeadDataFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first lookup that returns null breaks out with id still set to that view's id; with
        // HNAValue and alretraYaw both missing, only HNAValue is reported.
        missingId: {
            id = com.exo.flyblackhawk.R.id.HNAValue;
            TextView HNAValue = ViewBindings.findChildViewById(rootView, id);
            if (HNAValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.HSNAValue;
            TextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
            if (HSNAValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.VSNAValue;
            TextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
            if (VSNAValue == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the child lookups never match
            // rootView itself. This cast runs after the first three lookups, so a root of another
            // type fails here with a ClassCastException once those three views are found.
            PercentLinearLayout headDataView = (PercentLinearLayout) rootView;

            id = com.exo.flyblackhawk.R.id.alretraPitch;
            TextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
            if (alretraPitch == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraRoll;
            TextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
            if (alretraRoll == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraTopAirLatLon;
            TextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
            if (alretraTopAirLatLon == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraTopRockerLatLon;
            TextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
            if (alretraTopRockerLatLon == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraYaw;
            TextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
            if (alretraYaw == null) {
                break missingId;
            }

            // headDataView is passed twice, once as the root and once as the field, since both
            // refer to the root view.
            return new H501mOptionHeadDataFragmentBinding(headDataView, HNAValue, HSNAValue,
                    VSNAValue, headDataView, alretraPitch, alretraRoll, alretraTopAirLatLon,
                    alretraTopRockerLatLon, alretraYaw);
        }
        // Turns the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
