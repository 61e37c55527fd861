/*
 * Binds the ggbasicmap_activity layout, whose RelativeLayout root holds fifteen TextView,
 * ImageView and LinearLayout children, to public final fields. Control runs from either inflate
 * method into bind. bind looks up each id in a fixed order and builds the instance through the
 * private constructor only after the last lookup succeeds. A failed lookup stops the chain and
 * throws with the missing id's name; nothing is retried and no partly filled binding is returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout this is.
 */
public final class GgbasicmapActivityBinding implements ViewBinding {
    /**
     * The view that bind was given; it is never looked up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final TextView hiddlePlaneTitle1;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    @NonNull
    public final ImageView mapOption1;

    @NonNull
    public final ImageView mapOption2;

    @NonNull
    public final ImageView mapOption3;

    /**
     * Typed as LinearLayout, so if the element with this id is any other type, the cast in bind
     * throws.
     */
    @NonNull
    public final LinearLayout mapToolLine;

    @NonNull
    public final ImageView openMenuBarClose;

    @NonNull
    public final ImageView openMenuBarOpen;

    @NonNull
    public final TextView openMenuBattery;

    @NonNull
    public final TextView openMenuGpsValue;

    @NonNull
    public final ImageView openMenuSignalControle;

    @NonNull
    public final ImageView openMenuSignalValue;

    @NonNull
    public final TextView planeHiddleTime;

    @NonNull
    public final ImageView searchAircraft;

    /**
     * Takes the references in the same order that bind finds them; adding a view to the layout
     * means adding a field, a parameter here and a lookup step in bind.
     */
    private GgbasicmapActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView buildVideo, @NonNull TextView hiddlePlaneTitle1, @NonNull ImageView alretraSheraVideoBack, @NonNull ImageView mapOption1, @NonNull ImageView mapOption2, @NonNull ImageView mapOption3, @NonNull LinearLayout mapToolLine, @NonNull ImageView openMenuBarClose, @NonNull ImageView openMenuBarOpen, @NonNull TextView openMenuBattery, @NonNull TextView openMenuGpsValue, @NonNull ImageView openMenuSignalControle, @NonNull ImageView openMenuSignalValue, @NonNull TextView planeHiddleTime, @NonNull ImageView searchAircraft) {
        this.rootView = rootView;
        this.buildVideo = buildVideo;
        this.hiddlePlaneTitle1 = hiddlePlaneTitle1;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.mapOption1 = mapOption1;
        this.mapOption2 = mapOption2;
        this.mapOption3 = mapOption3;
        this.mapToolLine = mapToolLine;
        this.openMenuBarClose = openMenuBarClose;
        this.openMenuBarOpen = openMenuBarOpen;
        this.openMenuBattery = openMenuBattery;
        this.openMenuGpsValue = openMenuGpsValue;
        this.openMenuSignalControle = openMenuSignalControle;
        this.openMenuSignalValue = openMenuSignalValue;
        this.planeHiddleTime = planeHiddleTime;
        this.searchAircraft = searchAircraft;
    }

    /**
     * Returns the narrower RelativeLayout type, so callers can use its methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GgbasicmapActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GgbasicmapActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only shapes layout parameters;
        // when attachToParent is true, the root is added just below, and that needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.ggbasicmap_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after any attaching, so a missing child is reported even though the root
        // may already sit inside the parent.
        return bind(root);
    }

    /**
     * Can also bind a tree inflated some other way, as long as its root is a RelativeLayout that
     * contains all fifteen ids.
     */
    @NonNull
    public static GgbasicmapActivityBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.build_video;
        TextView buildVideo = (TextView) ViewBindings.findChildViewById(view, R.id.build_video);
        if (buildVideo != null) {
            id = R.id.hiddle_plane_title1;
            TextView hiddlePlaneTitle1 = (TextView) ViewBindings.findChildViewById(view, R.id.hiddle_plane_title1);
            if (hiddlePlaneTitle1 != null) {
                id = R.id.alretraSheraVideoBack;
                ImageView alretraSheraVideoBack = (ImageView) ViewBindings.findChildViewById(view, R.id.alretraSheraVideoBack);
                if (alretraSheraVideoBack != null) {
                    id = R.id.map_option_1;
                    ImageView mapOption1 = (ImageView) ViewBindings.findChildViewById(view, R.id.map_option_1);
                    if (mapOption1 != null) {
                        id = R.id.map_option_2;
                        ImageView mapOption2 = (ImageView) ViewBindings.findChildViewById(view, R.id.map_option_2);
                        if (mapOption2 != null) {
                            id = R.id.map_option_3;
                            ImageView mapOption3 = (ImageView) ViewBindings.findChildViewById(view, R.id.map_option_3);
                            if (mapOption3 != null) {
                                id = R.id.map_tool_line;
                                // The only container among the bound views; its own children are
                                // not bound here and must be reached through this field.
                                LinearLayout mapToolLine = (LinearLayout) ViewBindings.findChildViewById(view, R.id.map_tool_line);
                                if (mapToolLine != null) {
                                    id = R.id.open_menu_bar_close;
                                    ImageView openMenuBarClose = (ImageView) ViewBindings.findChildViewById(view, R.id.open_menu_bar_close);
                                    if (openMenuBarClose != null) {
                                        id = R.id.open_menu_bar_open;
                                        ImageView openMenuBarOpen = (ImageView) ViewBindings.findChildViewById(view, R.id.open_menu_bar_open);
                                        if (openMenuBarOpen != null) {
                                            id = R.id.open_menu_battery;
                                            TextView openMenuBattery = (TextView) ViewBindings.findChildViewById(view, R.id.open_menu_battery);
                                            if (openMenuBattery != null) {
                                                id = R.id.open_menu_gps_value;
                                                TextView openMenuGpsValue = (TextView) ViewBindings.findChildViewById(view, R.id.open_menu_gps_value);
                                                if (openMenuGpsValue != null) {
                                                    id = R.id.open_menu_signal_controle;
                                                    ImageView openMenuSignalControle = (ImageView) ViewBindings.findChildViewById(view, R.id.open_menu_signal_controle);
                                                    if (openMenuSignalControle != null) {
                                                        id = R.id.open_menu_signal_value;
                                                        ImageView openMenuSignalValue = (ImageView) ViewBindings.findChildViewById(view, R.id.open_menu_signal_value);
                                                        if (openMenuSignalValue != null) {
                                                            id = R.id.plane_hiddle_time;
                                                            TextView planeHiddleTime = (TextView) ViewBindings.findChildViewById(view, R.id.plane_hiddle_time);
                                                            if (planeHiddleTime != null) {
                                                                id = R.id.search_aircraft;
                                                                // Last lookup, so reaching its null check means all
                                                                // fourteen earlier views were found.
                                                                ImageView searchAircraft = (ImageView) ViewBindings.findChildViewById(view, R.id.search_aircraft);
                                                                if (searchAircraft != null) {
                                                                    // Every argument is known non-null here; the root
                                                                    // cast assumes the layout's top element is a
                                                                    // RelativeLayout.
                                                                    return new GgbasicmapActivityBinding((RelativeLayout) view, buildVideo, hiddlePlaneTitle1, alretraSheraVideoBack, mapOption1, mapOption2, mapOption3, mapToolLine, openMenuBarClose, openMenuBarOpen, openMenuBattery, openMenuGpsValue, openMenuSignalControle, openMenuSignalValue, planeHiddleTime, searchAircraft);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; because id is updated before each lookup, a missing
        // map_option_2, for example, gives a message with that resource's full name, and later
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
