/*
 * Binds the h501m_mode_line_dialog layout, a RelativeLayout root with nineteen children: four
 * SeekBars, four MEditViews, two AppCompatTextViews, a ScrollView, a LinearLayout, five
 * RelativeLayouts and two ImageViews. The inflate methods produce the root and call bind, which
 * resolves every child once, in a fixed order. bind either returns a binding holding all of them
 * or throws with the name of the first absent ID. Code using the dialog then works only through
 * the public fields, never searching the tree again.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.MEditView;

public final class H501mModeLineDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout fragmentOptionHeadView;

    /**
     * The four SeekBar fields use names that differ from their IDs in case and underscores. For
     * example, bind looks up line_Height and stores the result as lineHeight.
     */
    @NonNull
    public final SeekBar lineArticle;

    @NonNull
    public final SeekBar lineDistance;

    @NonNull
    public final SeekBar lineHeight;

    @NonNull
    public final LinearLayout lineScroll;

    @NonNull
    public final SeekBar lineSpeed;

    /**
     * This is held as a ScrollView, so a view with this ID of another class fails the cast in
     * bind.
     */
    @NonNull
    public final ScrollView mScreollView;

    @NonNull
    public final AppCompatTextView maxSpeedText;

    @NonNull
    public final ImageView modedialogBack;

    @NonNull
    public final RelativeLayout paraLay1;

    @NonNull
    public final RelativeLayout paraLay2;

    @NonNull
    public final RelativeLayout paraLay3;

    @NonNull
    public final RelativeLayout paraLay4;

    /**
     * This is typed as MEditView, so the element with this ID in the layout must be that class or
     * a subclass of it.
     */
    @NonNull
    public final MEditView showArticle;

    @NonNull
    public final MEditView showDistance;

    @NonNull
    public final MEditView showHeight;

    @NonNull
    public final AppCompatTextView showLine;

    @NonNull
    public final MEditView showSpeed;

    @NonNull
    public final ImageView shutdown;

    /**
     * bind is the only caller, and it passes twenty references in field order. Adding a view means
     * changing the field, this signature and the bind call together.
     */
    private H501mModeLineDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentOptionHeadView, @NonNull SeekBar lineArticle,
            @NonNull SeekBar lineDistance, @NonNull SeekBar lineHeight,
            @NonNull LinearLayout lineScroll, @NonNull SeekBar lineSpeed,
            @NonNull ScrollView mScreollView, @NonNull AppCompatTextView maxSpeedText,
            @NonNull ImageView modedialogBack, @NonNull RelativeLayout paraLay1,
            @NonNull RelativeLayout paraLay2, @NonNull RelativeLayout paraLay3,
            @NonNull RelativeLayout paraLay4, @NonNull MEditView showArticle,
            @NonNull MEditView showDistance, @NonNull MEditView showHeight,
            @NonNull AppCompatTextView showLine, @NonNull MEditView showSpeed,
            @NonNull ImageView shutdown) {
        this.rootView = rootView;
        this.fragmentOptionHeadView = fragmentOptionHeadView;
        this.lineArticle = lineArticle;
        this.lineDistance = lineDistance;
        this.lineHeight = lineHeight;
        this.lineScroll = lineScroll;
        this.lineSpeed = lineSpeed;
        this.mScreollView = mScreollView;
        this.maxSpeedText = maxSpeedText;
        this.modedialogBack = modedialogBack;
        this.paraLay1 = paraLay1;
        this.paraLay2 = paraLay2;
        this.paraLay3 = paraLay3;
        this.paraLay4 = paraLay4;
        this.showArticle = showArticle;
        this.showDistance = showDistance;
        this.showHeight = showHeight;
        this.showLine = showLine;
        this.showSpeed = showSpeed;
        this.shutdown = shutdown;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mModeLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout_ attributes on the root are ignored at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mModeLineDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept as a separate step below. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.h501m_mode_line_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mModeLineDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before every lookup. If any of the nineteen searches returns null, the
        // break leaves id on that view's ID and the later lookups never run.
        missingId: {
            id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
            // The search covers only views below rootView. A rootView that is not a ViewGroup
            // makes every lookup return null, so fragment_option_head_view, the first ID, is the
            // one reported.
            RelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.fragment_option_head_view);
            if (fragmentOptionHeadView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.line_article;
            SeekBar lineArticle = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.line_article);
            if (lineArticle == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.line_distance;
            SeekBar lineDistance = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.line_distance);
            if (lineDistance == null) {
                break missingId;
            }

            // The ID is line_Height with a capital H, and it must match the layout's ID exactly.
            id = com.exo.flyblackhawk.R.id.line_Height;
            SeekBar lineHeight = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.line_Height);
            if (lineHeight == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.lineScroll;
            LinearLayout lineScroll = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.lineScroll);
            if (lineScroll == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.line_speed;
            SeekBar lineSpeed = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.line_speed);
            if (lineSpeed == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.mScreollView;
            ScrollView mScreollView = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.mScreollView);
            if (mScreollView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.maxSpeedText;
            AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.maxSpeedText);
            if (maxSpeedText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.modedialogBack;
            ImageView modedialogBack = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.modedialogBack);
            if (modedialogBack == null) {
                break missingId;
            }

            // The four paraLay containers are looked up one by one. If paraLay1 and paraLay2 are
            // found but paraLay3 is missing, id is left as paraLay3 and paraLay4 is never
            // searched.
            id = com.exo.flyblackhawk.R.id.paraLay1;
            RelativeLayout paraLay1 = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.paraLay1);
            if (paraLay1 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.paraLay2;
            RelativeLayout paraLay2 = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.paraLay2);
            if (paraLay2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.paraLay3;
            RelativeLayout paraLay3 = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.paraLay3);
            if (paraLay3 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.paraLay4;
            RelativeLayout paraLay4 = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.paraLay4);
            if (paraLay4 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.showArticle;
            MEditView showArticle = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.showArticle);
            if (showArticle == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.showDistance;
            MEditView showDistance = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.showDistance);
            if (showDistance == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.showHeight;
            MEditView showHeight = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.showHeight);
            if (showHeight == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.showLine;
            AppCompatTextView showLine = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.showLine);
            if (showLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.showSpeed;
            MEditView showSpeed = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.showSpeed);
            if (showSpeed == null) {
                break missingId;
            }

            // shutdown is the last lookup, so reaching the return below means every ID in this
            // layout resolved.
            id = com.exo.flyblackhawk.R.id.shutdown;
            ImageView shutdown = ViewBindings.findChildViewById(rootView, com.exo.flyblackhawk.R.id.shutdown);
            if (shutdown == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all nineteen children are found. A
            // wrong root type therefore surfaces as a ClassCastException, not as the missing-view
            // message.
            return new H501mModeLineDialogBinding((RelativeLayout) rootView, fragmentOptionHeadView,
                    lineArticle, lineDistance, lineHeight, lineScroll, lineSpeed, mScreollView,
                    maxSpeedText, modedialogBack, paraLay1, paraLay2, paraLay3, paraLay4,
                    showArticle, showDistance, showHeight, showLine, showSpeed, shutdown);
        }
        // The resource name builds the failure message. For example, a missing shutdown view
        // yields "Missing required view with ID: pkg:id/shutdown".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
