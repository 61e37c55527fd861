/*
 * Wraps the h517a_setting_battery_more layout so callers reach its sixteen child views through
 * typed fields instead of repeated id lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind resolves every required child by id in a fixed order, casts each to
 * its declared type and passes them all to the private constructor. The object holds only final
 * references, so one bind call per inflated tree is enough and nothing changes afterward. If any
 * child is absent, bind throws instead of returning a partly filled binding.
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

public final class H517aSettingBatteryMoreBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot. bind gets it by casting the view it was
     * given, so the caller must pass the layout's own root, which here is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout batStrugglingModeLay;

    @NonNull
    public final TextView batStrugglingModeText;

    @NonNull
    public final LinearLayout batVersionLay;

    /**
     * Fields named with Line, like this one, are kept as plain View because bind applies no cast
     * to them, so any view type carrying that id is accepted.
     */
    @NonNull
    public final View batVersionLine;

    @NonNull
    public final TextView batVersionText;

    @NonNull
    public final View batbatStrugglingModeLine;

    @NonNull
    public final TextView batteryCycleMode;

    @NonNull
    public final LinearLayout batteryCycleModeLay;

    @NonNull
    public final View batteryCycleModeLine;

    @NonNull
    public final TextView batteryCycleNumber;

    @NonNull
    public final LinearLayout batteryCycleNumberLay;

    @NonNull
    public final View batteryCycleNumberLine;

    @NonNull
    public final TextView batteryID;

    @NonNull
    public final TextView batteryUseNumber;

    @NonNull
    public final LinearLayout batteryUseNumberLay;

    @NonNull
    public final TextView tvBatCyclesDes;

    /**
     * Private so that every instance comes from bind, which has already confirmed that all
     * arguments were found. The constructor itself only stores them and checks nothing.
     */
    private H517aSettingBatteryMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout batStrugglingModeLay, @NonNull TextView batStrugglingModeText, @NonNull LinearLayout batVersionLay, @NonNull View batVersionLine, @NonNull TextView batVersionText, @NonNull View batbatStrugglingModeLine, @NonNull TextView batteryCycleMode, @NonNull LinearLayout batteryCycleModeLay, @NonNull View batteryCycleModeLine, @NonNull TextView batteryCycleNumber, @NonNull LinearLayout batteryCycleNumberLay, @NonNull View batteryCycleNumberLine, @NonNull TextView batteryID, @NonNull TextView batteryUseNumber, @NonNull LinearLayout batteryUseNumberLay, @NonNull TextView tvBatCyclesDes) {
        this.rootView = rootView;
        this.batStrugglingModeLay = batStrugglingModeLay;
        this.batStrugglingModeText = batStrugglingModeText;
        this.batVersionLay = batVersionLay;
        this.batVersionLine = batVersionLine;
        this.batVersionText = batVersionText;
        this.batbatStrugglingModeLine = batbatStrugglingModeLine;
        this.batteryCycleMode = batteryCycleMode;
        this.batteryCycleModeLay = batteryCycleModeLay;
        this.batteryCycleModeLine = batteryCycleModeLine;
        this.batteryCycleNumber = batteryCycleNumber;
        this.batteryCycleNumberLay = batteryCycleNumberLay;
        this.batteryCycleNumberLine = batteryCycleNumberLine;
        this.batteryID = batteryID;
        this.batteryUseNumber = batteryUseNumber;
        this.batteryUseNumberLay = batteryUseNumberLay;
        this.tvBatCyclesDes = tvBatCyclesDes;
    }

    /**
     * Meets ViewBinding with a narrowed LinearLayout return type, so callers can add the root to a
     * container or set it as content without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. The root then has no
     * layout params from a container until it is added somewhere.
     */
    @NonNull
    public static H517aSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching is requested, because LayoutInflater
     * would otherwise return the parent rather than the layout root, and bind needs the root. The
     * parent is still passed so the root's XML layout attributes become params suited to that
     * parent type. When attachToParent is true, parent must be non-null, since addView is called
     * on it directly.
     */
    @NonNull
    public static H517aSettingBatteryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h517a_setting_battery_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, for example by an include. Each lookup runs only
     * after the previous one succeeded, so the first missing id ends the walk and later ids are
     * never checked. Example: if the tree lacks batteryID, the twelve lookups before it succeed, i
     * still holds R.id.batteryID when the nesting falls through, and the exception message carries
     * that id's resource name. A view that is found under an id but has another type fails at its
     * cast with ClassCastException, not with this message.
     */
    @NonNull
    public static H517aSettingBatteryMoreBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up so a missing view can be reported by name
        int i = R.id.batStrugglingModeLay;
        // findChildViewById searches below rootView and returns null when no view has the id,
        // which is what each following null check tests.
        LinearLayout batStrugglingModeLay = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (batStrugglingModeLay != null) {
            i = R.id.batStrugglingModeText;
            TextView batStrugglingModeText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (batStrugglingModeText != null) {
                i = com.exo.flyblackhawk.R.id.batVersionLay;
                LinearLayout batVersionLay = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (batVersionLay != null) {
                    i = com.exo.flyblackhawk.R.id.batVersionLine;
                    View batVersionLine = ViewBindings.findChildViewById(rootView, i);
                    if (batVersionLine != null) {
                        i = com.exo.flyblackhawk.R.id.batVersionText;
                        TextView batVersionText = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (batVersionText != null) {
                            i = R.id.batbatStrugglingModeLine;
                            View batbatStrugglingModeLine = ViewBindings.findChildViewById(rootView, i);
                            if (batbatStrugglingModeLine != null) {
                                i = R.id.batteryCycleMode;
                                TextView batteryCycleMode = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (batteryCycleMode != null) {
                                    i = R.id.batteryCycleModeLay;
                                    LinearLayout batteryCycleModeLay = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (batteryCycleModeLay != null) {
                                        i = R.id.batteryCycleModeLine;
                                        View batteryCycleModeLine = ViewBindings.findChildViewById(rootView, i);
                                        if (batteryCycleModeLine != null) {
                                            i = R.id.batteryCycleNumber;
                                            TextView batteryCycleNumber = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (batteryCycleNumber != null) {
                                                i = com.exo.flyblackhawk.R.id.batteryCycleNumberLay;
                                                LinearLayout batteryCycleNumberLay = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (batteryCycleNumberLay != null) {
                                                    i = com.exo.flyblackhawk.R.id.batteryCycleNumberLine;
                                                    View batteryCycleNumberLine = ViewBindings.findChildViewById(rootView, i);
                                                    if (batteryCycleNumberLine != null) {
                                                        i = R.id.batteryID;
                                                        TextView batteryID = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (batteryID != null) {
                                                            i = R.id.batteryUseNumber;
                                                            TextView batteryUseNumber = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (batteryUseNumber != null) {
                                                                i = R.id.batteryUseNumberLay;
                                                                LinearLayout batteryUseNumberLay = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (batteryUseNumberLay != null) {
                                                                    i = R.id.tvBatCyclesDes;
                                                                    TextView tvBatCyclesDes = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvBatCyclesDes != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The cast of rootView is not checked beforehand, so
                                                                        // a root that is not a LinearLayout fails here with
                                                                        // ClassCastException.
                                                                        return new H517aSettingBatteryMoreBinding((LinearLayout) rootView, batStrugglingModeLay, batStrugglingModeText, batVersionLay, batVersionLine, batVersionText, batbatStrugglingModeLine, batteryCycleMode, batteryCycleModeLay, batteryCycleModeLine, batteryCycleNumber, batteryCycleNumberLay, batteryCycleNumberLine, batteryID, batteryUseNumber, batteryUseNumberLay, tvBatCyclesDes);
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
        }
        // Every failed null check falls through to here. getResourceName turns the numeric id left
        // in i into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
