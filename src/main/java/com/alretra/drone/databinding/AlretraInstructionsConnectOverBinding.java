/*
 * Binds the alretra_instructions_connect_over layout: the last step of the connect guide, with the
 * model tips, the relay Wi-Fi list with its refresh and reset buttons, and the start button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds one final reference per view id of the layout, each resolved once by bind and not
 * reassigned, so callers reach the views through fields instead of repeated findViewById calls.
 * Instances come only from bind, either directly or through the two inflate overloads.
 */
public final class AlretraInstructionsConnectOverBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed through getRoot; its FrameLayout type is fixed by
     * the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is the view whose id matches the field name; bind checks all of them
     * before the constructor runs, so none is null in a built binding.
     */
    @NonNull
    public final LinearLayout alretraRelayDialogLay;

    @NonNull
    public final ListView alretraRelayListView;

    @NonNull
    public final TextView alretraRelayRefresh;

    @NonNull
    public final TextView alretraRelayReset;

    @NonNull
    public final TextView connectTips;

    @NonNull
    public final LinearLayout connectWifLay;

    @NonNull
    public final LinearLayout connectWifLay2;

    @NonNull
    public final LinearLayout h117pLay;

    @NonNull
    public final ImageView instrucationConnOverBack;

    @NonNull
    public final ImageView instrucationConnOverExit;

    @NonNull
    public final TextView instructionBleWifiConnName;

    @NonNull
    public final TextView instructionBleWifiName;

    @NonNull
    public final ImageView instructionConWifi;

    @NonNull
    public final LinearLayout instructionConnOver;

    @NonNull
    public final TextView instructionTitle;

    @NonNull
    public final LinearLayout otherLay;

    @NonNull
    public final RelativeLayout rlConnectionSucceeded;

    @NonNull
    public final TextView tvInstructionConnOver;

    /**
     * Private so that the null checks in bind cannot be bypassed; it only stores views that were
     * already found, argument for argument in field order.
     */
    private AlretraInstructionsConnectOverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout alretraRelayDialogLay, @NonNull ListView alretraRelayListView, @NonNull TextView alretraRelayRefresh, @NonNull TextView alretraRelayReset, @NonNull TextView connectTips, @NonNull LinearLayout connectWifLay, @NonNull LinearLayout connectWifLay2, @NonNull LinearLayout h117pLay, @NonNull ImageView instrucationConnOverBack, @NonNull ImageView instrucationConnOverExit, @NonNull TextView instructionBleWifiConnName, @NonNull TextView instructionBleWifiName, @NonNull ImageView instructionConWifi, @NonNull LinearLayout instructionConnOver, @NonNull TextView instructionTitle, @NonNull LinearLayout otherLay, @NonNull RelativeLayout rlConnectionSucceeded, @NonNull TextView tvInstructionConnOver) {
        this.rootView = rootView;
        this.alretraRelayDialogLay = alretraRelayDialogLay;
        this.alretraRelayListView = alretraRelayListView;
        this.alretraRelayRefresh = alretraRelayRefresh;
        this.alretraRelayReset = alretraRelayReset;
        this.connectTips = connectTips;
        this.connectWifLay = connectWifLay;
        this.connectWifLay2 = connectWifLay2;
        this.h117pLay = h117pLay;
        this.instrucationConnOverBack = instrucationConnOverBack;
        this.instrucationConnOverExit = instrucationConnOverExit;
        this.instructionBleWifiConnName = instructionBleWifiConnName;
        this.instructionBleWifiName = instructionBleWifiName;
        this.instructionConWifi = instructionConWifi;
        this.instructionConnOver = instructionConnOver;
        this.instructionTitle = instructionTitle;
        this.otherLay = otherLay;
        this.rlConnectionSucceeded = rlConnectionSucceeded;
        this.tvInstructionConnOver = tvInstructionConnOver;
    }

    /**
     * Returns the same root object on every call; this is the view to hand to setContentView or to
     * add to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and the caller must attach getRoot itself.
     */
    @NonNull
    public static AlretraInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the call returns this layout's own root
        // rather than parent, which is what bind needs. Passing parent still lets the root get
        // layout params suited to that container.
        View root = inflater.inflate(R.layout.alretra_instructions_connect_over, parent, false);
        // Attaching is done by hand afterwards; a true flag with a null parent fails here with a
        // NullPointerException, so parent must be given whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout lacking a required id throws only after its
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first absent one. rootView must be a
     * FrameLayout that holds every id, or the call throws instead of returning a partial binding.
     */
    @NonNull
    public static AlretraInstructionsConnectOverBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failed lookup is still in scope
        // at the throw below.
        int id;
        // A break from any null check lands after this block and skips the constructor; the return
        // inside is reached only when every lookup succeeds.
        missingId: {
            // Example: if every view up to instructionBleWifiName is present but
            // instructionConWifi is absent, id holds R.id.instructionConWifi when the break
            // happens. The message then names that resource, and the later ids are not searched.
            id = R.id.alretraRelayDialogLay;
            // The generic lookup casts to the declared type, so a view that has this id but is of
            // another class throws ClassCastException here instead of breaking out.
            LinearLayout alretraRelayDialogLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayDialogLay == null) {
                break missingId;
            }
            id = R.id.alretraRelayListView;
            ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayListView == null) {
                break missingId;
            }
            id = R.id.alretraRelayRefresh;
            TextView alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayRefresh == null) {
                break missingId;
            }
            id = R.id.alretraRelayReset;
            TextView alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
            if (alretraRelayReset == null) {
                break missingId;
            }
            id = R.id.connectTips;
            TextView connectTips = ViewBindings.findChildViewById(rootView, id);
            if (connectTips == null) {
                break missingId;
            }
            id = R.id.connectWifLay;
            LinearLayout connectWifLay = ViewBindings.findChildViewById(rootView, id);
            if (connectWifLay == null) {
                break missingId;
            }
            id = R.id.connectWifLay2;
            LinearLayout connectWifLay2 = ViewBindings.findChildViewById(rootView, id);
            if (connectWifLay2 == null) {
                break missingId;
            }
            id = R.id.h117pLay;
            LinearLayout h117pLay = ViewBindings.findChildViewById(rootView, id);
            if (h117pLay == null) {
                break missingId;
            }
            id = R.id.instrucationConnOverBack;
            ImageView instrucationConnOverBack = ViewBindings.findChildViewById(rootView, id);
            if (instrucationConnOverBack == null) {
                break missingId;
            }
            id = R.id.instrucationConnOverExit;
            ImageView instrucationConnOverExit = ViewBindings.findChildViewById(rootView, id);
            if (instrucationConnOverExit == null) {
                break missingId;
            }
            id = R.id.instructionBleWifiConnName;
            TextView instructionBleWifiConnName = ViewBindings.findChildViewById(rootView, id);
            if (instructionBleWifiConnName == null) {
                break missingId;
            }
            id = R.id.instructionBleWifiName;
            TextView instructionBleWifiName = ViewBindings.findChildViewById(rootView, id);
            if (instructionBleWifiName == null) {
                break missingId;
            }
            id = R.id.instructionConWifi;
            ImageView instructionConWifi = ViewBindings.findChildViewById(rootView, id);
            if (instructionConWifi == null) {
                break missingId;
            }
            id = R.id.instructionConnOver;
            LinearLayout instructionConnOver = ViewBindings.findChildViewById(rootView, id);
            if (instructionConnOver == null) {
                break missingId;
            }
            id = R.id.instructionTitle;
            TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
            if (instructionTitle == null) {
                break missingId;
            }
            id = R.id.otherLay;
            LinearLayout otherLay = ViewBindings.findChildViewById(rootView, id);
            if (otherLay == null) {
                break missingId;
            }
            id = R.id.rlConnectionSucceeded;
            RelativeLayout rlConnectionSucceeded = ViewBindings.findChildViewById(rootView, id);
            if (rlConnectionSucceeded == null) {
                break missingId;
            }
            id = R.id.tvInstructionConnOver;
            TextView tvInstructionConnOver = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionConnOver == null) {
                break missingId;
            }
            // The FrameLayout cast runs only after all lookups succeed, so a root of another type
            // gives ClassCastException even when every child exists.
            return new AlretraInstructionsConnectOverBinding((FrameLayout) rootView, alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset, connectTips, connectWifLay, connectWifLay2, h117pLay, instrucationConnOverBack, instrucationConnOverExit, instructionBleWifiConnName, instructionBleWifiName, instructionConWifi, instructionConnOver, instructionTitle, otherLay, rlConnectionSucceeded, tvInstructionConnOver);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
