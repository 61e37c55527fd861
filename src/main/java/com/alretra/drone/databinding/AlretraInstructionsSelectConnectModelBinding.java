/*
 * Binds the alretra_instructions_select_connect_model layout: the connection-mode choices and the
 * container that the guide's next step slides into.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Follows the same pattern as the connect-over binding: seven child views are found by id, stored
 * in final fields and reached under the root FrameLayout.
 */
public final class AlretraInstructionsSelectConnectModelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout instrucationOpenLay;

    @NonNull
    public final ImageView instrucationSelectBack;

    @NonNull
    public final ImageView instrucationSelectExit;

    @NonNull
    public final LinearLayout instructionEnterApp;

    @NonNull
    public final LinearLayout instructionEnterBle;

    @NonNull
    public final LinearLayout instructionEnterWifi;

    @NonNull
    public final TextView selectConnText;

    private AlretraInstructionsSelectConnectModelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout instrucationOpenLay, @NonNull ImageView instrucationSelectBack, @NonNull ImageView instrucationSelectExit, @NonNull LinearLayout instructionEnterApp, @NonNull LinearLayout instructionEnterBle, @NonNull LinearLayout instructionEnterWifi, @NonNull TextView selectConnText) {
        this.rootView = rootView;
        this.instrucationOpenLay = instrucationOpenLay;
        this.instrucationSelectBack = instrucationSelectBack;
        this.instrucationSelectExit = instrucationSelectExit;
        this.instructionEnterApp = instructionEnterApp;
        this.instructionEnterBle = instructionEnterBle;
        this.instructionEnterWifi = instructionEnterWifi;
        this.selectConnText = selectConnText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraInstructionsSelectConnectModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the returned root is detached and has no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraInstructionsSelectConnectModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so that the call returns the inflated root
        // itself. Attaching, if asked for, is done by the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.alretra_instructions_select_connect_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, and ClassCastException if a found
     * view or the root has an unexpected type. It does not return a binding with absent views.
     */
    @NonNull
    public static AlretraInstructionsSelectConnectModelBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the code after this block, where id still holds the id that
        // failed.
        missingId: {
            // The order affects only the error: if both instructionEnterBle and selectConnText are
            // absent, the break happens at instructionEnterBle and only that name is reported.
            id = R.id.instrucationOpenLay;
            FrameLayout instrucationOpenLay = ViewBindings.findChildViewById(rootView, id);
            if (instrucationOpenLay == null) {
                break missingId;
            }
            id = R.id.instrucationSelectBack;
            ImageView instrucationSelectBack = ViewBindings.findChildViewById(rootView, id);
            if (instrucationSelectBack == null) {
                break missingId;
            }
            id = R.id.instrucationSelectExit;
            ImageView instrucationSelectExit = ViewBindings.findChildViewById(rootView, id);
            if (instrucationSelectExit == null) {
                break missingId;
            }
            id = R.id.instructionEnterApp;
            LinearLayout instructionEnterApp = ViewBindings.findChildViewById(rootView, id);
            if (instructionEnterApp == null) {
                break missingId;
            }
            id = R.id.instructionEnterBle;
            LinearLayout instructionEnterBle = ViewBindings.findChildViewById(rootView, id);
            if (instructionEnterBle == null) {
                break missingId;
            }
            id = R.id.instructionEnterWifi;
            LinearLayout instructionEnterWifi = ViewBindings.findChildViewById(rootView, id);
            if (instructionEnterWifi == null) {
                break missingId;
            }
            id = R.id.selectConnText;
            TextView selectConnText = ViewBindings.findChildViewById(rootView, id);
            if (selectConnText == null) {
                break missingId;
            }
            // The root is cast to FrameLayout last, after every child has been found.
            return new AlretraInstructionsSelectConnectModelBinding((FrameLayout) rootView, instrucationOpenLay, instrucationSelectBack, instrucationSelectExit, instructionEnterApp, instructionEnterBle, instructionEnterWifi, selectConnText);
        }
        // Converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
