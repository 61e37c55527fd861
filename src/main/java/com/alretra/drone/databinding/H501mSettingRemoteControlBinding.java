/*
 * Binds the h501m_setting_remote_control layout to a typed holder with eleven child views under a
 * RelativeLayout root. inflate always ends in bind, and bind walks the ids one by one, so the
 * private constructor only ever runs with every child present. The children are six RadioButtons,
 * a ScrollView, two LinearLayouts, a FrameLayout and one untyped View. They are exposed as public
 * final fields and never reassigned, and getRoot returns the root that bind received.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRemoteControlBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final RadioButton alretraNoGPS;

    public final RadioButton alretraYesGPS;

    public final ScrollView hubsanbleScrollview;

    public final LinearLayout noGpsSet;

    /**
     * Typed as a bare View because bind takes whatever view carries this id without casting it.
     */
    public final View noGpsSetLine;

    public final RadioButton remoteClose;

    public final RadioButton remoteJp;

    public final FrameLayout remoteMode;

    public final RadioButton remoteOpen;

    public final RadioButton remoteUS;

    /**
     * Backed by the id rock_control_mode, so the field name and the resource name differ.
     * Searching the layout for the field name will not find it.
     */
    public final LinearLayout rockControlMode;

    private H501mSettingRemoteControlBinding(RelativeLayout rootView, RadioButton alretraNoGPS, RadioButton alretraYesGPS, ScrollView hubsanbleScrollview, LinearLayout noGpsSet, View noGpsSetLine, RadioButton remoteClose, RadioButton remoteJp, FrameLayout remoteMode, RadioButton remoteOpen, RadioButton remoteUS, LinearLayout rockControlMode) {
        this.rootView = rootView;
        this.alretraNoGPS = alretraNoGPS;
        this.alretraYesGPS = alretraYesGPS;
        this.hubsanbleScrollview = hubsanbleScrollview;
        this.noGpsSet = noGpsSet;
        this.noGpsSetLine = noGpsSetLine;
        this.remoteClose = remoteClose;
        this.remoteJp = remoteJp;
        this.remoteMode = remoteMode;
        this.remoteOpen = remoteOpen;
        this.remoteUS = remoteUS;
        this.rockControlMode = rockControlMode;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached and the caller must attach
     * getRoot() itself.
     */
    public static H501mSettingRemoteControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static H501mSettingRemoteControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches; attachment happens below only on request. A non-null viewGroup
        // still supplies layout params to the root.
        View root = layoutInflater.inflate(R.layout.h501m_setting_remote_control, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eleven ids in a fixed nested order and returns only when all are found. A
     * missing id throws NullPointerException naming just the first absent one. Example: with
     * remoteJp and remoteUS both missing, the message names remoteJp, because remoteUS is never
     * reached.
     */
    public static H501mSettingRemoteControlBinding bind(View view) {
        RadioButton alretraNoGPS = (RadioButton) ViewBindings.findChildViewById(view, R.id.alretraNoGPS);
        if (alretraNoGPS != null) {
            RadioButton alretraYesGPS = (RadioButton) ViewBindings.findChildViewById(view, R.id.alretraYesGPS);
            if (alretraYesGPS != null) {
                ScrollView hubsanbleScrollview = (ScrollView) ViewBindings.findChildViewById(view, R.id.hubsanbleScrollview);
                if (hubsanbleScrollview != null) {
                    LinearLayout noGpsSet = (LinearLayout) ViewBindings.findChildViewById(view, R.id.noGpsSet);
                    if (noGpsSet != null) {
                        // Accepts a view of any type here, unlike the other lookups, which cast to
                        // a specific widget class.
                        View noGpsSetLine = ViewBindings.findChildViewById(view, R.id.noGpsSetLine);
                        if (noGpsSetLine != null) {
                            RadioButton remoteClose = (RadioButton) ViewBindings.findChildViewById(view, R.id.remoteClose);
                            if (remoteClose != null) {
                                RadioButton remoteJp = (RadioButton) ViewBindings.findChildViewById(view, R.id.remoteJp);
                                if (remoteJp != null) {
                                    FrameLayout remoteMode = (FrameLayout) ViewBindings.findChildViewById(view, R.id.remoteMode);
                                    if (remoteMode != null) {
                                        RadioButton remoteOpen = (RadioButton) ViewBindings.findChildViewById(view, R.id.remoteOpen);
                                        if (remoteOpen != null) {
                                            RadioButton remoteUS = (RadioButton) ViewBindings.findChildViewById(view, R.id.remoteUS);
                                            if (remoteUS != null) {
                                                LinearLayout rockControlMode = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rock_control_mode);
                                                if (rockControlMode != null) {
                                                    // The cast to RelativeLayout happens only after all
                                                    // lookups succeed, so a root of the wrong type fails
                                                    // with ClassCastException at this point, not with
                                                    // the missing-id message.
                                                    return new H501mSettingRemoteControlBinding((RelativeLayout) view, alretraNoGPS, alretraYesGPS, hubsanbleScrollview, noGpsSet, noGpsSetLine, remoteClose, remoteJp, remoteMode, remoteOpen, remoteUS, rockControlMode);
                                                }
                                                // The message uses the resource name of
                                                // rock_control_mode, not the field name
                                                // rockControlMode.
                                                String resourceName = view.getResources().getResourceName(R.id.rock_control_mode);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                            String resourceName = view.getResources().getResourceName(R.id.remoteUS);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        String resourceName = view.getResources().getResourceName(R.id.remoteOpen);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    String resourceName = view.getResources().getResourceName(R.id.remoteMode);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                String resourceName = view.getResources().getResourceName(R.id.remoteJp);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            String resourceName = view.getResources().getResourceName(R.id.remoteClose);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        String resourceName = view.getResources().getResourceName(R.id.noGpsSetLine);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    String resourceName = view.getResources().getResourceName(R.id.noGpsSet);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = view.getResources().getResourceName(R.id.hubsanbleScrollview);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.alretraYesGPS);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.alretraNoGPS);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
