/*
 * Binds the h501m_501_setting_relay_dialog_list layout's FrameLayout root and its five children to
 * typed final fields: a relay list, refresh and reset buttons, and a progress bar. Either inflate
 * overload builds the tree and defers to bind. bind checks each id in sequence and constructs the
 * binding only if none is missing, so every field is non-null in every instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501m501SettingRelayDialogListBinding implements ViewBinding {
    /**
     * Public and final, and set only by the private constructor, so these references never change
     * after bind returns.
     */
    public final FrameLayout alretraRelayDialogLay;
    public final ListView alretraRelayListView;
    public final Button alretraRelayRefresh;
    public final Button alretraRelayReset;
    public final ProgressBar progressBar1;
    private final FrameLayout rootView;

    private H501m501SettingRelayDialogListBinding(FrameLayout rootView, FrameLayout alretraRelayDialogLay, ListView alretraRelayListView, Button alretraRelayRefresh, Button alretraRelayReset, ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraRelayDialogLay = alretraRelayDialogLay;
        this.alretraRelayListView = alretraRelayListView;
        this.alretraRelayRefresh = alretraRelayRefresh;
        this.alretraRelayReset = alretraRelayReset;
        this.progressBar1 = progressBar1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static H501m501SettingRelayDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root, which bind
     * needs. The optional addView afterwards does the attaching and needs a non-null parent.
     */
    public static H501m501SettingRelayDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h501m_501_setting_relay_dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. id holds the id being tried at that
     * moment, so a missing alretraRelayRefresh, say, leaves id as R.id.alretraRelayRefresh for the
     * error below.
     */
    public static H501m501SettingRelayDialogListBinding bind(View rootView) {
        int id = R.id.alretraRelayDialogLay;
        FrameLayout alretraRelayDialogLay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (alretraRelayDialogLay != null) {
            id = R.id.alretraRelayListView;
            ListView alretraRelayListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayListView != null) {
                id = R.id.alretraRelayRefresh;
                Button alretraRelayRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
                if (alretraRelayRefresh != null) {
                    id = R.id.alretraRelayReset;
                    Button alretraRelayReset = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (alretraRelayReset != null) {
                        id = R.id.progressBar1;
                        ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar1 != null) {
                            return new H501m501SettingRelayDialogListBinding((FrameLayout) rootView, alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset, progressBar1);
                        }
                    }
                }
            }
        }
        // Converts the failed id to its resource name and throws, so a partly filled binding is
        // never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
