/*
 * Binds the h117_setting_wifi_signal layout to public final fields: a LinearLayout root holding
 * nine numbered TextViews, a MBarChart, and text and plain views for signal states. Both inflate
 * methods end in bind. bind walks eighteen ids one after another and creates the instance through
 * the private constructor only when every one is found. The first missing id stops the walk and is
 * reported by resource name. Ids come from both com.exo.flyblackhawk.R and com.alretra.drone.R, and
 * each must name a view inside the inflated tree.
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
import com.alretra.drone.alretraDrone.view.widgets.MBarChart;

/**
 * Holds no state beyond view references fixed at construction, so an instance stays valid for as
 * long as its root view is in use.
 */
public final class H117SettingWifiSignalBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of nine TextViews, channal1 to channal9, each bound to the matching numbered id.
     */
    @NonNull
    public final TextView channal1;

    @NonNull
    public final TextView channal2;

    @NonNull
    public final TextView channal3;

    @NonNull
    public final TextView channal4;

    @NonNull
    public final TextView channal5;

    @NonNull
    public final TextView channal6;

    @NonNull
    public final TextView channal7;

    @NonNull
    public final TextView channal8;

    @NonNull
    public final TextView channal9;

    @NonNull
    public final TextView ctrType;

    /**
     * Custom chart type; the cast in bind needs the element with this id to be a MBarChart or a
     * subclass of it.
     */
    @NonNull
    public final MBarChart mBarChart;

    @NonNull
    public final TextView signaGood;

    /**
     * Declared as plain View, so bind accepts any view type for this id without a cast; the same
     * holds for signalBadColor and signalCurrentColor.
     */
    @NonNull
    public final View signaGoodColor;

    @NonNull
    public final TextView signalBad;

    @NonNull
    public final View signalBadColor;

    @NonNull
    public final TextView signalCurrent;

    @NonNull
    public final View signalCurrentColor;

    @NonNull
    public final TextView signalNubmer;

    /**
     * Parameter order matches the order of lookups in bind; all nineteen references are stored as
     * given.
     */
    private H117SettingWifiSignalBinding(@NonNull LinearLayout rootView, @NonNull TextView channal1, @NonNull TextView channal2, @NonNull TextView channal3, @NonNull TextView channal4, @NonNull TextView channal5, @NonNull TextView channal6, @NonNull TextView channal7, @NonNull TextView channal8, @NonNull TextView channal9, @NonNull TextView ctrType, @NonNull MBarChart mBarChart, @NonNull TextView signaGood, @NonNull View signaGoodColor, @NonNull TextView signalBad, @NonNull View signalBadColor, @NonNull TextView signalCurrent, @NonNull View signalCurrentColor, @NonNull TextView signalNubmer) {
        this.rootView = rootView;
        this.channal1 = channal1;
        this.channal2 = channal2;
        this.channal3 = channal3;
        this.channal4 = channal4;
        this.channal5 = channal5;
        this.channal6 = channal6;
        this.channal7 = channal7;
        this.channal8 = channal8;
        this.channal9 = channal9;
        this.ctrType = ctrType;
        this.mBarChart = mBarChart;
        this.signaGood = signaGood;
        this.signaGoodColor = signaGoodColor;
        this.signalBad = signalBad;
        this.signalBadColor = signalBadColor;
        this.signalCurrent = signalCurrent;
        this.signalCurrentColor = signalCurrentColor;
        this.signalNubmer = signalNubmer;
    }

    /**
     * Returns the LinearLayout root type, so callers get that type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static H117SettingWifiSignalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent, so the root carries no layout parameters built for a
        // parent and stays detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static H117SettingWifiSignalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here; attaching is left
        // to the next step.
        View root = layoutInflater.inflate(R.layout.h117_setting_wifi_signal, viewGroup, false);
        // A true flag with a null viewGroup makes addView throw, so callers that pass true must
        // also supply the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so lookup failures show up the
        // same way in both cases.
        return bind(root);
    }

    /**
     * Can also bind a tree inflated some other way, provided its root is a LinearLayout that
     * contains all eighteen ids.
     */
    @NonNull
    public static H117SettingWifiSignalBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = com.exo.flyblackhawk.R.id.channal_1;
        // findChildViewById searches the views below the given view, not the view itself; a null
        // result skips every later lookup.
        TextView channal1 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_1);
        if (channal1 != null) {
            id = com.exo.flyblackhawk.R.id.channal_2;
            TextView channal2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_2);
            if (channal2 != null) {
                id = com.exo.flyblackhawk.R.id.channal_3;
                TextView channal3 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_3);
                if (channal3 != null) {
                    id = com.exo.flyblackhawk.R.id.channal_4;
                    TextView channal4 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_4);
                    if (channal4 != null) {
                        id = com.exo.flyblackhawk.R.id.channal_5;
                        TextView channal5 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_5);
                        if (channal5 != null) {
                            id = com.exo.flyblackhawk.R.id.channal_6;
                            TextView channal6 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_6);
                            if (channal6 != null) {
                                id = com.exo.flyblackhawk.R.id.channal_7;
                                TextView channal7 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_7);
                                if (channal7 != null) {
                                    id = com.exo.flyblackhawk.R.id.channal_8;
                                    TextView channal8 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_8);
                                    if (channal8 != null) {
                                        id = com.exo.flyblackhawk.R.id.channal_9;
                                        TextView channal9 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.channal_9);
                                        if (channal9 != null) {
                                            // From here the ids are read from com.alretra.drone.R;
                                            // the lookup works the same way, and only the class
                                            // holding the constant differs.
                                            id = R.id.ctrType;
                                            TextView ctrType = (TextView) ViewBindings.findChildViewById(view, R.id.ctrType);
                                            if (ctrType != null) {
                                                // The chart id comes from com.exo.flyblackhawk.R
                                                // again, and the cast then expects a MBarChart.
                                                id = com.exo.flyblackhawk.R.id.mBarChart;
                                                MBarChart mBarChart = (MBarChart) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.mBarChart);
                                                if (mBarChart != null) {
                                                    id = R.id.signaGood;
                                                    TextView signaGood = (TextView) ViewBindings.findChildViewById(view, R.id.signaGood);
                                                    if (signaGood != null) {
                                                        id = R.id.signaGoodColor;
                                                        // No cast is needed because the field's type is
                                                        // plain View.
                                                        View signaGoodColor = ViewBindings.findChildViewById(view, R.id.signaGoodColor);
                                                        if (signaGoodColor != null) {
                                                            id = R.id.signalBad;
                                                            TextView signalBad = (TextView) ViewBindings.findChildViewById(view, R.id.signalBad);
                                                            if (signalBad != null) {
                                                                id = R.id.signalBadColor;
                                                                View signalBadColor = ViewBindings.findChildViewById(view, R.id.signalBadColor);
                                                                if (signalBadColor != null) {
                                                                    id = R.id.signalCurrent;
                                                                    TextView signalCurrent = (TextView) ViewBindings.findChildViewById(view, R.id.signalCurrent);
                                                                    if (signalCurrent != null) {
                                                                        id = R.id.signalCurrentColor;
                                                                        View signalCurrentColor = ViewBindings.findChildViewById(view, R.id.signalCurrentColor);
                                                                        if (signalCurrentColor != null) {
                                                                            id = R.id.signalNubmer;
                                                                            // Last of the eighteen lookups; a non-null result
                                                                            // here means every field can be filled.
                                                                            TextView signalNubmer = (TextView) ViewBindings.findChildViewById(view, R.id.signalNubmer);
                                                                            if (signalNubmer != null) {
                                                                                // All references are non-null here; the root cast is
                                                                                // the only remaining check and throws
                                                                                // ClassCastException if the top element is not a
                                                                                // LinearLayout.
                                                                                return new H117SettingWifiSignalBinding((LinearLayout) view, channal1, channal2, channal3, channal4, channal5, channal6, channal7, channal8, channal9, ctrType, mBarChart, signaGood, signaGoodColor, signalBad, signalBadColor, signalCurrent, signalCurrentColor, signalNubmer);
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
            }
        }
        // Reached from any failed null check; if channal_4 is missing, for example, id was set to
        // it just before its lookup, so the message names that resource and the views from
        // channal_5 onward are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
