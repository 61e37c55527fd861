/*
 * Binds the h501m_mode_follow_dialog layout: a RelativeLayout root with three AppCompatTextViews,
 * a plain View, a PercentRelativeLayout header, four Buttons, two ImageViews and three
 * LinearLayouts. The inflate overloads create the root and delegate to bind, which looks up all
 * fourteen children in a fixed order and stops at the first absent one. Most IDs come from a
 * second resource class, while barTwo uses this package's R. Both must resolve to views in this
 * layout for binding to succeed. Callers then reach every child through the public final fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeFollowDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView GPSSignal;

    @NonNull
    public final AppCompatTextView ariDistanct;

    @NonNull
    public final AppCompatTextView ariHight;

    /**
     * This field is typed as a plain View, so any view class under the barTwo ID satisfies the
     * lookup.
     */
    @NonNull
    public final View barTwo;

    /**
     * The header is bound as a PercentRelativeLayout here, while the line dialog binds the same ID
     * as a RelativeLayout. Each binding casts to its own type.
     */
    @NonNull
    public final PercentRelativeLayout fragmentOptionHeadView;

    @NonNull
    public final Button leftBtn;

    @NonNull
    public final Button leftBtnTwo;

    @NonNull
    public final ImageView modedialogBack;

    @NonNull
    public final Button nomalFllow;

    @NonNull
    public final Button rightBtnTwo;

    @NonNull
    public final ImageView shutdown;

    @NonNull
    public final LinearLayout steponeBt;

    @NonNull
    public final LinearLayout steptwo;

    @NonNull
    public final LinearLayout steptwoBt;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked for null.
     */
    private H501mModeFollowDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView GPSSignal, @NonNull AppCompatTextView ariDistanct,
            @NonNull AppCompatTextView ariHight, @NonNull View barTwo,
            @NonNull PercentRelativeLayout fragmentOptionHeadView, @NonNull Button leftBtn,
            @NonNull Button leftBtnTwo, @NonNull ImageView modedialogBack,
            @NonNull Button nomalFllow, @NonNull Button rightBtnTwo, @NonNull ImageView shutdown,
            @NonNull LinearLayout steponeBt, @NonNull LinearLayout steptwo,
            @NonNull LinearLayout steptwoBt) {
        this.rootView = rootView;
        this.GPSSignal = GPSSignal;
        this.ariDistanct = ariDistanct;
        this.ariHight = ariHight;
        this.barTwo = barTwo;
        this.fragmentOptionHeadView = fragmentOptionHeadView;
        this.leftBtn = leftBtn;
        this.leftBtnTwo = leftBtnTwo;
        this.modedialogBack = modedialogBack;
        this.nomalFllow = nomalFllow;
        this.rightBtnTwo = rightBtnTwo;
        this.shutdown = shutdown;
        this.steponeBt = steponeBt;
        this.steptwo = steptwo;
        this.steptwoBt = steptwoBt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mModeFollowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller is responsible for placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mModeFollowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the attaching is done explicitly below. This
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.h501m_mode_follow_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mModeFollowDialogBinding bind(@NonNull View rootView) {
        int id;
        // The fourteen lookups run in field order. id is overwritten before each one, so after a
        // break it holds the ID of the first missing view and the remaining lookups are skipped.
        missingId: {
            id = com.exo.flyblackhawk.R.id.GPSSignal;
            // The generic result is cast to the local's type. A view with this ID but a different
            // class throws a ClassCastException here instead of taking the missing-view path.
            AppCompatTextView GPSSignal = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.GPSSignal);
            if (GPSSignal == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.ariDistanct;
            AppCompatTextView ariDistanct = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.ariDistanct);
            if (ariDistanct == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.ariHight;
            AppCompatTextView ariHight = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.ariHight);
            if (ariHight == null) {
                break missingId;
            }

            // This lookup uses this package's R, while its neighbours use the other resource
            // class. The ID must still be one placed in this layout.
            id = R.id.barTwo;
            View barTwo = ViewBindings.findChildViewById(rootView, R.id.barTwo);
            if (barTwo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
            PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.fragment_option_head_view);
            if (fragmentOptionHeadView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.leftBtn;
            Button leftBtn = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.leftBtn);
            if (leftBtn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.leftBtnTwo;
            Button leftBtnTwo = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.leftBtnTwo);
            if (leftBtnTwo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.modedialogBack;
            ImageView modedialogBack = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.modedialogBack);
            if (modedialogBack == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.nomalFllow;
            Button nomalFllow = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.nomalFllow);
            if (nomalFllow == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.rightBtnTwo;
            Button rightBtnTwo = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.rightBtnTwo);
            if (rightBtnTwo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.shutdown;
            ImageView shutdown = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.shutdown);
            if (shutdown == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.steponeBt;
            LinearLayout steponeBt = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.steponeBt);
            if (steponeBt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.steptwo;
            LinearLayout steptwo = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.steptwo);
            if (steptwo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.steptwoBt;
            LinearLayout steptwoBt = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.steptwoBt);
            if (steptwoBt == null) {
                break missingId;
            }

            // All fourteen views have passed their null checks by the time the root is cast to
            // RelativeLayout.
            return new H501mModeFollowDialogBinding((RelativeLayout) rootView, GPSSignal,
                    ariDistanct, ariHight, barTwo, fragmentOptionHeadView, leftBtn, leftBtnTwo,
                    modedialogBack, nomalFllow, rightBtnTwo, shutdown, steponeBt, steptwo,
                    steptwoBt);
        }
        // getResourceName turns the int ID into text such as pkg:id/steptwoBt. An ID the resources
        // do not know would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
