/*
 * Gives typed access to the views of the h501m_mode_waypoint_dialog layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each of the twelve
 * required children by ID and only then calls the private constructor, so an instance exists only
 * when every child was found. A missing child ends bind with a NullPointerException naming that
 * resource. The instance keeps no state beyond the final view references set once at construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeWaypointDialogBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout so getRoot can return the concrete layout type rather
     * than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public view field here, final and set only in the constructor, which bind reaches
     * only after all lookups returned non-null, so the NonNull marker holds for any instance.
     */
    @NonNull
    public final AppCompatTextView ariHightThree;

    @NonNull
    public final PercentRelativeLayout fragmentOptionHeadView;

    @NonNull
    public final SeekBar alretraMapSeekbar;

    @NonNull
    public final AppCompatButton leftBtn;

    @NonNull
    public final AppCompatTextView maxSpeedText;

    @NonNull
    public final ImageView modedialogBack;

    @NonNull
    public final AppCompatTextView modedialogTitle;

    @NonNull
    public final AppCompatButton rightBtn;

    @NonNull
    public final AppCompatTextView setSpeed;

    @NonNull
    public final ImageView shutdown;

    @NonNull
    public final AppCompatButton suspendMode;

    @NonNull
    public final AppCompatTextView waypointNumber;

    /**
     * Private so that bind is the only way to get an instance; arguments are stored exactly as
     * given, with no further checks.
     */
    private H501mModeWaypointDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView ariHightThree,
            @NonNull PercentRelativeLayout fragmentOptionHeadView,
            @NonNull SeekBar alretraMapSeekbar,
            @NonNull AppCompatButton leftBtn,
            @NonNull AppCompatTextView maxSpeedText,
            @NonNull ImageView modedialogBack,
            @NonNull AppCompatTextView modedialogTitle,
            @NonNull AppCompatButton rightBtn,
            @NonNull AppCompatTextView setSpeed,
            @NonNull ImageView shutdown,
            @NonNull AppCompatButton suspendMode,
            @NonNull AppCompatTextView waypointNumber) {
        this.rootView = rootView;
        this.ariHightThree = ariHightThree;
        this.fragmentOptionHeadView = fragmentOptionHeadView;
        this.alretraMapSeekbar = alretraMapSeekbar;
        this.leftBtn = leftBtn;
        this.maxSpeedText = maxSpeedText;
        this.modedialogBack = modedialogBack;
        this.modedialogTitle = modedialogTitle;
        this.rightBtn = rightBtn;
        this.setSpeed = setSpeed;
        this.shutdown = shutdown;
        this.suspendMode = suspendMode;
        this.waypointNumber = waypointNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root that was handed to bind, whether inflate produced it or a caller
        // supplied an existing view.
        return rootView;
    }

    @NonNull
    public static H501mModeWaypointDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent until some caller
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mModeWaypointDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from
        // parent but leaves attaching to the step below, so root is always the layout's own top
        // view and never the parent.
        View root = inflater.inflate(R.layout.h501m_mode_waypoint_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly; the one-argument overload never takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mModeWaypointDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and overwritten before each lookup, so after any
        // break it still holds the ID that failed.
        int id;
        missingId: {
            id = com.exo.flyblackhawk.R.id.ariHightThree;
            // findChildViewById searches the descendants of rootView; null means the ID is absent
            // there, for instance when the root passed in came from another layout.
            AppCompatTextView ariHightThree = ViewBindings.findChildViewById(rootView, id);
            if (ariHightThree == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
            PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOptionHeadView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraMapSeekbar;
            SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (alretraMapSeekbar == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.leftBtn;
            AppCompatButton leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.maxSpeedText;
            AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
            if (maxSpeedText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.modedialogBack;
            ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
            if (modedialogBack == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.modedialogTitle;
            AppCompatTextView modedialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (modedialogTitle == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.rightBtn;
            AppCompatButton rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setSpeed;
            AppCompatTextView setSpeed = ViewBindings.findChildViewById(rootView, id);
            if (setSpeed == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.shutdown;
            ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
            if (shutdown == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.suspendMode;
            AppCompatButton suspendMode = ViewBindings.findChildViewById(rootView, id);
            if (suspendMode == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.waypointNumber;
            AppCompatTextView waypointNumber = ViewBindings.findChildViewById(rootView, id);
            if (waypointNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // all twelve children were found.
            return new H501mModeWaypointDialogBinding((RelativeLayout) rootView, ariHightThree,
                    fragmentOptionHeadView, alretraMapSeekbar, leftBtn, maxSpeedText, modedialogBack,
                    modedialogTitle, rightBtn, setSpeed, shutdown, suspendMode, waypointNumber);
        }
        // Reached only by a break. The lookups run in a fixed order, so only the first missing
        // view is reported; getResourceName turns its int ID into the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
