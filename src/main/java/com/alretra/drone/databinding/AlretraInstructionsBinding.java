/*
 * Binds the alretra_instructions layout, whose root is a PercentFrameLayout, to typed fields.
 * inflate creates the tree and calls bind. bind requires seven descendant views by ID and also
 * exposes the root itself as instrucationMainFly, so that field and getRoot() return the same
 * object. The first missing descendant aborts binding with a NullPointerException naming its
 * resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.alretra.drone.R;

public final class AlretraInstructionsBinding implements ViewBinding {
    public final AppCompatTextView connectTips1;
    public final PercentFrameLayout flyTipsLay;
    public final PercentFrameLayout instrucationMainFly;
    public final PercentFrameLayout instructionConnectCourse;
    public final PercentFrameLayout instructionEnterMain;
    public final LinearLayout instructionFly;
    public final ImageView instructionsExit;
    /**
     * Same object as instrucationMainFly, because bind passes the cast root for both constructor
     * arguments.
     */
    private final PercentFrameLayout rootView;
    public final AppCompatTextView surpPhoneText;

    private AlretraInstructionsBinding(PercentFrameLayout rootView, AppCompatTextView connectTips1, PercentFrameLayout flyTipsLay, PercentFrameLayout instrucationMainFly, PercentFrameLayout instructionConnectCourse, PercentFrameLayout instructionEnterMain, LinearLayout instructionFly, ImageView instructionsExit, AppCompatTextView surpPhoneText) {
        this.rootView = rootView;
        this.connectTips1 = connectTips1;
        this.flyTipsLay = flyTipsLay;
        this.instrucationMainFly = instrucationMainFly;
        this.instructionConnectCourse = instructionConnectCourse;
        this.instructionEnterMain = instructionEnterMain;
        this.instructionFly = instructionFly;
        this.instructionsExit = instructionsExit;
        this.surpPhoneText = surpPhoneText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public PercentFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, leaving them to whatever
     * container later receives it.
     */
    public static AlretraInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlretraInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded here, so the returned View is always the inflated
        // PercentFrameLayout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.alretra_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the connect_tips1 and flyTipsLay lookups, then the root cast, then five more lookups,
     * stopping at the first null. id names the lookup in progress.
     */
    public static AlretraInstructionsBinding bind(View rootView) {
        int id = R.id.connect_tips1;
        AppCompatTextView connectTips1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.connect_tips1);
        if (connectTips1 != null) {
            id = R.id.flyTipsLay;
            PercentFrameLayout flyTipsLay = (PercentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.flyTipsLay);
            if (flyTipsLay != null) {
                // instrucationMainFly is the root, not a child. findChildViewById never matches
                // rootView itself, so the root is cast directly with no null check. A root of
                // another class throws a ClassCastException here, after the first two lookups
                // succeed.
                PercentFrameLayout instrucationMainFly = (PercentFrameLayout) rootView;
                id = R.id.instructionConnectCourse;
                PercentFrameLayout instructionConnectCourse = (PercentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.instructionConnectCourse);
                if (instructionConnectCourse != null) {
                    id = R.id.instructionEnterMain;
                    PercentFrameLayout instructionEnterMain = (PercentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.instructionEnterMain);
                    if (instructionEnterMain != null) {
                        id = R.id.instructionFly;
                        LinearLayout instructionFly = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.instructionFly);
                        if (instructionFly != null) {
                            id = R.id.instructionsExit;
                            ImageView instructionsExit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.instructionsExit);
                            if (instructionsExit != null) {
                                id = R.id.surpPhoneText;
                                AppCompatTextView surpPhoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.surpPhoneText);
                                if (surpPhoneText != null) {
                                    // rootView fills both the private root and
                                    // instrucationMainFly, which keeps getRoot() and that field
                                    // identical.
                                    return new AlretraInstructionsBinding(instrucationMainFly, connectTips1, flyTipsLay, instrucationMainFly, instructionConnectCourse, instructionEnterMain, instructionFly, instructionsExit, surpPhoneText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if instructionsExit were absent, five lookups pass, id holds
        // R.id.instructionsExit, and the message ends with id/instructionsExit. A bad root never
        // reaches this point, since that step is a cast, not a lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
