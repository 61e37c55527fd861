/*
 * Binds the alretra_instructions_connect_air layout: one step of the connect guide, with the Wi-Fi
 * panels of its three modes, the Done button and the container that OverSettingFragment slides into.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references into the alretra_instructions_connect_air view tree. The private
 * constructor means bind is the only source of instances, and it returns one only when all 17
 * children below the root are present with the expected classes.
 */
public final class AlretraInstructionsConnectAirBinding implements ViewBinding {
    /**
     * This is the top of the tree, exposed through getRoot. bind casts it to FrameLayout, so any
     * other root type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as AppCompatTextView rather than TextView. A view under this id must therefore be
     * that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView connectTips1;

    @NonNull
    public final ImageView instrucationConnectBack;

    @NonNull
    public final ImageView instrucationConnectExit;

    /**
     * This FrameLayout is a child found below the root. It is a different object from the
     * FrameLayout returned by getRoot.
     */
    @NonNull
    public final FrameLayout instrucationOverLay;

    @NonNull
    public final TextView instructionConnTitle;

    @NonNull
    public final LinearLayout instructionOver;

    @NonNull
    public final TextView instructionOverOrNext;

    @NonNull
    public final TextView instructionWifiBottomName;

    @NonNull
    public final ImageView instructionWifiNamePic;

    @NonNull
    public final LinearLayout instructionWifiOne;

    @NonNull
    public final ImageView instructionWifiPsdPic;

    @NonNull
    public final TextView instructionWifiPwd;

    @NonNull
    public final ImageView instructionWifiSettingOneBg;

    @NonNull
    public final ImageView instructionWifiSettingTwoBg;

    @NonNull
    public final LinearLayout instructionWifiThree;

    @NonNull
    public final LinearLayout instructionWifiTwo;

    @NonNull
    public final ImageView instructionZinoConnectTwo;

    /**
     * Only bind calls this, once all 17 lookups have succeeded. It copies the references into
     * final fields that are never reassigned.
     */
    private AlretraInstructionsConnectAirBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView connectTips1, @NonNull ImageView instrucationConnectBack, @NonNull ImageView instrucationConnectExit, @NonNull FrameLayout instrucationOverLay, @NonNull TextView instructionConnTitle, @NonNull LinearLayout instructionOver, @NonNull TextView instructionOverOrNext, @NonNull TextView instructionWifiBottomName, @NonNull ImageView instructionWifiNamePic, @NonNull LinearLayout instructionWifiOne, @NonNull ImageView instructionWifiPsdPic, @NonNull TextView instructionWifiPwd, @NonNull ImageView instructionWifiSettingOneBg, @NonNull ImageView instructionWifiSettingTwoBg, @NonNull LinearLayout instructionWifiThree, @NonNull LinearLayout instructionWifiTwo, @NonNull ImageView instructionZinoConnectTwo) {
        this.rootView = rootView;
        this.connectTips1 = connectTips1;
        this.instrucationConnectBack = instrucationConnectBack;
        this.instrucationConnectExit = instrucationConnectExit;
        this.instrucationOverLay = instrucationOverLay;
        this.instructionConnTitle = instructionConnTitle;
        this.instructionOver = instructionOver;
        this.instructionOverOrNext = instructionOverOrNext;
        this.instructionWifiBottomName = instructionWifiBottomName;
        this.instructionWifiNamePic = instructionWifiNamePic;
        this.instructionWifiOne = instructionWifiOne;
        this.instructionWifiPsdPic = instructionWifiPsdPic;
        this.instructionWifiPwd = instructionWifiPwd;
        this.instructionWifiSettingOneBg = instructionWifiSettingOneBg;
        this.instructionWifiSettingTwoBg = instructionWifiSettingTwoBg;
        this.instructionWifiThree = instructionWifiThree;
        this.instructionWifiTwo = instructionWifiTwo;
        this.instructionZinoConnectTwo = instructionZinoConnectTwo;
    }

    /**
     * The return type is narrowed to FrameLayout, so callers need no cast to use FrameLayout
     * methods on the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraInstructionsConnectAirBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraInstructionsConnectAirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params.
        // Attaching is left to addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.alretra_instructions_connect_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraInstructionsConnectAirBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the error path. id is assigned
        // before each lookup, so at the break it identifies the missing view.
        missingId: {
            // The resource id is connect_tips1, while the field is connectTips1. Layout ids with
            // underscores map to camelCase field names, so the error message shows the underscored
            // form.
            id = R.id.connect_tips1;
            // findChildViewById searches below rootView only. Its generic result is cast to
            // AppCompatTextView here.
            AppCompatTextView connectTips1 = ViewBindings.findChildViewById(rootView, id);
            if (connectTips1 == null) {
                break missingId;
            }
            id = R.id.instrucationConnectBack;
            ImageView instrucationConnectBack = ViewBindings.findChildViewById(rootView, id);
            if (instrucationConnectBack == null) {
                break missingId;
            }
            id = R.id.instrucationConnectExit;
            ImageView instrucationConnectExit = ViewBindings.findChildViewById(rootView, id);
            if (instrucationConnectExit == null) {
                break missingId;
            }
            id = R.id.instrucationOverLay;
            FrameLayout instrucationOverLay = ViewBindings.findChildViewById(rootView, id);
            if (instrucationOverLay == null) {
                break missingId;
            }
            id = R.id.instructionConnTitle;
            TextView instructionConnTitle = ViewBindings.findChildViewById(rootView, id);
            if (instructionConnTitle == null) {
                break missingId;
            }
            id = R.id.instructionOver;
            LinearLayout instructionOver = ViewBindings.findChildViewById(rootView, id);
            if (instructionOver == null) {
                break missingId;
            }
            id = R.id.instructionOverOrNext;
            TextView instructionOverOrNext = ViewBindings.findChildViewById(rootView, id);
            if (instructionOverOrNext == null) {
                break missingId;
            }
            id = R.id.instructionWifiBottomName;
            TextView instructionWifiBottomName = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiBottomName == null) {
                break missingId;
            }
            id = R.id.instructionWifiNamePic;
            ImageView instructionWifiNamePic = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiNamePic == null) {
                break missingId;
            }
            id = R.id.instructionWifiOne;
            LinearLayout instructionWifiOne = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiOne == null) {
                break missingId;
            }
            id = R.id.instructionWifiPsdPic;
            ImageView instructionWifiPsdPic = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiPsdPic == null) {
                break missingId;
            }
            id = R.id.instructionWifiPwd;
            TextView instructionWifiPwd = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiPwd == null) {
                break missingId;
            }
            id = R.id.instructionWifiSettingOneBg;
            ImageView instructionWifiSettingOneBg = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiSettingOneBg == null) {
                break missingId;
            }
            id = R.id.instructionWifiSettingTwoBg;
            ImageView instructionWifiSettingTwoBg = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiSettingTwoBg == null) {
                break missingId;
            }
            id = R.id.instructionWifiThree;
            LinearLayout instructionWifiThree = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiThree == null) {
                break missingId;
            }
            id = R.id.instructionWifiTwo;
            LinearLayout instructionWifiTwo = ViewBindings.findChildViewById(rootView, id);
            if (instructionWifiTwo == null) {
                break missingId;
            }
            // Another underscored id, instruction_zino_connect_two, which is bound to the
            // camelCase field instructionZinoConnectTwo.
            id = R.id.instruction_zino_connect_two;
            ImageView instructionZinoConnectTwo = ViewBindings.findChildViewById(rootView, id);
            if (instructionZinoConnectTwo == null) {
                break missingId;
            }
            // The root cast runs only after all 17 children are found. So a missing child is
            // reported before a wrong root type would surface.
            return new AlretraInstructionsConnectAirBinding((FrameLayout) rootView, connectTips1, instrucationConnectBack, instrucationConnectExit, instrucationOverLay, instructionConnTitle, instructionOver, instructionOverOrNext, instructionWifiBottomName, instructionWifiNamePic, instructionWifiOne, instructionWifiPsdPic, instructionWifiPwd, instructionWifiSettingOneBg, instructionWifiSettingTwoBg, instructionWifiThree, instructionWifiTwo, instructionZinoConnectTwo);
        }
        // Reached only via a break. getResourceName maps the int id to package:type/entry. Lookups
        // stop at the first miss, so a tree missing both instructionWifiOne and instructionWifiTwo
        // reports only instructionWifiOne, which is looked up earlier.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a thrown NullPointerException carrying that name, so callers never
        // receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
