/*
 * Binds the h501m_setting_relay layout to a typed holder with ten child views under a
 * RelativeLayout root. Control always flows inflate → bind → private constructor, and bind either
 * returns a fully populated instance or throws, so no field is ever null. The fields are final and
 * public; callers reach the radio buttons, version texts, scroll view and container layouts
 * through them rather than through findViewById. The holder keeps no other state, and getRoot
 * returns the same root that was passed to bind.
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
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingRelayBinding implements ViewBinding {
    /**
     * The view that was passed to bind, narrowed to RelativeLayout; the public child fields all
     * sit beneath it.
     */
    private final RelativeLayout rootView;

    public final RadioButton connectBlueTooth;

    public final FrameLayout connectFragment;

    public final RadioButton connectWifi;

    public final ScrollView alretraRelayScroll;

    public final TextView relayHardwareVersion;

    public final TextView relayNameText;

    public final TextView relaySoftVersion;

    public final LinearLayout settingRelayUp;

    public final LinearLayout settingWifiSignalLay;

    /**
     * Kept as a plain View because bind looks this id up without casting it to any widget type.
     */
    public final View wifiSignalLine;

    private H501mSettingRelayBinding(RelativeLayout rootView, RadioButton connectBlueTooth, FrameLayout connectFragment, RadioButton connectWifi, ScrollView alretraRelayScroll, TextView relayHardwareVersion, TextView relayNameText, TextView relaySoftVersion, LinearLayout settingRelayUp, LinearLayout settingWifiSignalLay, View wifiSignalLine) {
        this.rootView = rootView;
        this.connectBlueTooth = connectBlueTooth;
        this.connectFragment = connectFragment;
        this.connectWifi = connectWifi;
        this.alretraRelayScroll = alretraRelayScroll;
        this.relayHardwareVersion = relayHardwareVersion;
        this.relayNameText = relayNameText;
        this.relaySoftVersion = relaySoftVersion;
        this.settingRelayUp = settingRelayUp;
        this.settingWifiSignalLay = settingWifiSignalLay;
        this.wifiSignalLine = wifiSignalLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent-derived layout
     * params until the caller adds it somewhere.
     */
    public static H501mSettingRelayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static H501mSettingRelayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With a non-null viewGroup, its layout params still shape the root even though attachment
        // is deferred. If attachToParent is true and viewGroup is null, addView throws
        // NullPointerException.
        View root = layoutInflater.inflate(R.layout.h501m_setting_relay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child by id in field-declaration order, nesting one null check per lookup.
     * Example: if both relayNameText and wifiSignalLine are absent, the search stops at
     * relayNameText and only that name appears in the exception. A view that is not a
     * RelativeLayout passes all lookups and then fails at the cast in the constructor call.
     */
    public static H501mSettingRelayBinding bind(View view) {
        RadioButton connectBlueTooth = (RadioButton) ViewBindings.findChildViewById(view, R.id.connectBlueTooth);
        if (connectBlueTooth != null) {
            FrameLayout connectFragment = (FrameLayout) ViewBindings.findChildViewById(view, R.id.connectFragment);
            if (connectFragment != null) {
                RadioButton connectWifi = (RadioButton) ViewBindings.findChildViewById(view, R.id.connectWifi);
                if (connectWifi != null) {
                    ScrollView alretraRelayScroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.alretraRelayScroll);
                    if (alretraRelayScroll != null) {
                        TextView relayHardwareVersion = (TextView) ViewBindings.findChildViewById(view, R.id.relayHardwareVersion);
                        if (relayHardwareVersion != null) {
                            TextView relayNameText = (TextView) ViewBindings.findChildViewById(view, R.id.relayNameText);
                            if (relayNameText != null) {
                                TextView relaySoftVersion = (TextView) ViewBindings.findChildViewById(view, R.id.relaySoftVersion);
                                if (relaySoftVersion != null) {
                                    LinearLayout settingRelayUp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settingRelayUp);
                                    if (settingRelayUp != null) {
                                        LinearLayout settingWifiSignalLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settingWifiSignalLay);
                                        if (settingWifiSignalLay != null) {
                                            // No cast is applied here, so any view type carrying
                                            // this id is accepted.
                                            View wifiSignalLine = ViewBindings.findChildViewById(view, R.id.wifiSignalLine);
                                            if (wifiSignalLine != null) {
                                                // Reached only after all ten lookups returned
                                                // non-null, which is what lets every public field be
                                                // declared without a null case.
                                                return new H501mSettingRelayBinding((RelativeLayout) view, connectBlueTooth, connectFragment, connectWifi, alretraRelayScroll, relayHardwareVersion, relayNameText, relaySoftVersion, settingRelayUp, settingWifiSignalLay, wifiSignalLine);
                                            }
                                            // Each failure branch turns the numeric id into its
                                            // resource name for the message and throws
                                            // NullPointerException rather than returning null, so
                                            // callers never receive a partial binding.
                                            String resourceName = view.getResources().getResourceName(R.id.wifiSignalLine);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        String resourceName = view.getResources().getResourceName(R.id.settingWifiSignalLay);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                    String resourceName = view.getResources().getResourceName(R.id.settingRelayUp);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                String resourceName = view.getResources().getResourceName(R.id.relaySoftVersion);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                            String resourceName = view.getResources().getResourceName(R.id.relayNameText);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        String resourceName = view.getResources().getResourceName(R.id.relayHardwareVersion);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    String resourceName = view.getResources().getResourceName(R.id.alretraRelayScroll);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = view.getResources().getResourceName(R.id.connectWifi);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = view.getResources().getResourceName(R.id.connectFragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(R.id.connectBlueTooth);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
