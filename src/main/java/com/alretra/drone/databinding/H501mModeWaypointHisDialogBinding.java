/*
 * Gives typed access to the twenty-one required child views of the h501m_mode_waypoint_his_dialog
 * layout and to its RelativeLayout root. Both inflate overloads build the tree from that layout
 * and end in bind. bind resolves each child by ID in a fixed sequence and only then hands the
 * views to the private constructor. The first absent ID stops the sequence and becomes a
 * NullPointerException naming it. Because the views are all final and assigned once, a binding is
 * a fixed snapshot of one inflated tree; inflating again yields a new tree and a new binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.AroundCircleBall;

public final class H501mModeWaypointHisDialogBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final, assigned once in the constructor, and non-null for any instance
     * that bind returned.
     */
    @NonNull
    public final AppCompatTextView airHight;

    @NonNull
    public final AppCompatTextView distanceToFirst;

    @NonNull
    public final AppCompatTextView followWaypoint;

    @NonNull
    public final AppCompatTextView followWaypointPath;

    @NonNull
    public final PercentRelativeLayout fragmentOptionHeadView;

    /**
     * Typed as plain Button in this binding, unlike the AppCompatButton fields below; the type
     * matches the local variable bind declares for this ID.
     */
    @NonNull
    public final Button leftBtn;

    @NonNull
    public final ImageView modedialogBack;

    @NonNull
    public final Button rightBtn;

    @NonNull
    public final ImageView shutdown;

    /**
     * The three PercentLinearLayout fields share a type, so only the argument order in bind keeps
     * stepOne, stepTwo and stepThree pointing at the right views.
     */
    @NonNull
    public final PercentLinearLayout stepOne;

    @NonNull
    public final PercentLinearLayout stepThree;

    @NonNull
    public final PercentLinearLayout stepTwo;

    @NonNull
    public final ImageView upFalse;

    @NonNull
    public final ImageView upSuccess;

    @NonNull
    public final AppCompatTextView uploadRelsut;

    /**
     * Typed with the project's own AroundCircleBall class; the lookup for its ID must find a view
     * of that class or the assignment in bind fails.
     */
    @NonNull
    public final AroundCircleBall uploading;

    @NonNull
    public final AppCompatTextView waypointDistance;

    @NonNull
    public final AppCompatTextView waypointNumber;

    @NonNull
    public final ListView wpListView;

    @NonNull
    public final AppCompatButton wpSubmit;

    @NonNull
    public final AppCompatButton wpUploadOrStart;

    /**
     * Several runs of parameters share one type: seven AppCompatTextView, three
     * PercentLinearLayout, and pairs of Button and ImageView. Reordering them here without
     * changing the call in bind would still compile but would bind views to the wrong fields.
     */
    private H501mModeWaypointHisDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView airHight,
            @NonNull AppCompatTextView distanceToFirst,
            @NonNull AppCompatTextView followWaypoint,
            @NonNull AppCompatTextView followWaypointPath,
            @NonNull PercentRelativeLayout fragmentOptionHeadView,
            @NonNull Button leftBtn,
            @NonNull ImageView modedialogBack,
            @NonNull Button rightBtn,
            @NonNull ImageView shutdown,
            @NonNull PercentLinearLayout stepOne,
            @NonNull PercentLinearLayout stepThree,
            @NonNull PercentLinearLayout stepTwo,
            @NonNull ImageView upFalse,
            @NonNull ImageView upSuccess,
            @NonNull AppCompatTextView uploadRelsut,
            @NonNull AroundCircleBall uploading,
            @NonNull AppCompatTextView waypointDistance,
            @NonNull AppCompatTextView waypointNumber,
            @NonNull ListView wpListView,
            @NonNull AppCompatButton wpSubmit,
            @NonNull AppCompatButton wpUploadOrStart) {
        // Assignments mirror the parameter list one to one; no view is copied, wrapped or checked
        // here.
        this.rootView = rootView;
        this.airHight = airHight;
        this.distanceToFirst = distanceToFirst;
        this.followWaypoint = followWaypoint;
        this.followWaypointPath = followWaypointPath;
        this.fragmentOptionHeadView = fragmentOptionHeadView;
        this.leftBtn = leftBtn;
        this.modedialogBack = modedialogBack;
        this.rightBtn = rightBtn;
        this.shutdown = shutdown;
        this.stepOne = stepOne;
        this.stepThree = stepThree;
        this.stepTwo = stepTwo;
        this.upFalse = upFalse;
        this.upSuccess = upSuccess;
        this.uploadRelsut = uploadRelsut;
        this.uploading = uploading;
        this.waypointDistance = waypointDistance;
        this.waypointNumber = waypointNumber;
        this.wpListView = wpListView;
        this.wpSubmit = wpSubmit;
        this.wpUploadOrStart = wpUploadOrStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the tree root, which is the view the dialog content is built from, not any
        // parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static H501mModeWaypointHisDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root stands alone until a
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mModeWaypointHisDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params; attaching
        // waits for the explicit step below, so root is the layout's top view, not parent.
        View root = inflater.inflate(R.layout.h501m_mode_waypoint_his_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is invoked
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mModeWaypointHisDialogBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that, after a break, the failing ID is still at
        // hand for the message built after the block.
        int id;
        missingId: {
            id = com.exo.flyblackhawk.R.id.airHight;
            // findChildViewById is generic and infers the view type from this variable, so a view
            // of another class under the same ID fails here with ClassCastException rather than
            // returning null.
            AppCompatTextView airHight = ViewBindings.findChildViewById(rootView, id);
            if (airHight == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.distanceToFirst;
            AppCompatTextView distanceToFirst = ViewBindings.findChildViewById(rootView, id);
            if (distanceToFirst == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.followWaypoint;
            AppCompatTextView followWaypoint = ViewBindings.findChildViewById(rootView, id);
            if (followWaypoint == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.followWaypointPath;
            AppCompatTextView followWaypointPath = ViewBindings.findChildViewById(rootView, id);
            if (followWaypointPath == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
            PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOptionHeadView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.leftBtn;
            // The variable is declared as Button, so a Button subclass in the layout also
            // satisfies this lookup.
            Button leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.modedialogBack;
            ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
            if (modedialogBack == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.rightBtn;
            Button rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.shutdown;
            ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
            if (shutdown == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.stepOne;
            // For example, if the layout lacked stepOne, the checks for the ten IDs before it
            // would pass, this one would break out, and the message would name stepOne's resource;
            // the lookups after it would never run.
            PercentLinearLayout stepOne = ViewBindings.findChildViewById(rootView, id);
            if (stepOne == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.stepThree;
            PercentLinearLayout stepThree = ViewBindings.findChildViewById(rootView, id);
            if (stepThree == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.stepTwo;
            PercentLinearLayout stepTwo = ViewBindings.findChildViewById(rootView, id);
            if (stepTwo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.upFalse;
            ImageView upFalse = ViewBindings.findChildViewById(rootView, id);
            if (upFalse == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.upSuccess;
            ImageView upSuccess = ViewBindings.findChildViewById(rootView, id);
            if (upSuccess == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.uploadRelsut;
            AppCompatTextView uploadRelsut = ViewBindings.findChildViewById(rootView, id);
            if (uploadRelsut == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.uploading;
            // A null here means this ID is absent beneath rootView; the class of the view is
            // checked by the assignment, not by the null test.
            AroundCircleBall uploading = ViewBindings.findChildViewById(rootView, id);
            if (uploading == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.waypointDistance;
            AppCompatTextView waypointDistance = ViewBindings.findChildViewById(rootView, id);
            if (waypointDistance == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.waypointNumber;
            AppCompatTextView waypointNumber = ViewBindings.findChildViewById(rootView, id);
            if (waypointNumber == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.wpListView;
            // The last three lookups run only after every earlier ID was found, so any earlier
            // failure is reported before these are tried.
            ListView wpListView = ViewBindings.findChildViewById(rootView, id);
            if (wpListView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.wpSubmit;
            AppCompatButton wpSubmit = ViewBindings.findChildViewById(rootView, id);
            if (wpSubmit == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.wpUploadOrStart;
            AppCompatButton wpUploadOrStart = ViewBindings.findChildViewById(rootView, id);
            if (wpUploadOrStart == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the final check; a root of another type throws
            // ClassCastException even after all children were resolved.
            return new H501mModeWaypointHisDialogBinding((RelativeLayout) rootView, airHight,
                    distanceToFirst, followWaypoint, followWaypointPath, fragmentOptionHeadView,
                    leftBtn, modedialogBack, rightBtn, shutdown, stepOne, stepThree, stepTwo,
                    upFalse, upSuccess, uploadRelsut, uploading, waypointDistance, waypointNumber,
                    wpListView, wpSubmit, wpUploadOrStart);
        }
        // Only a break reaches this line. getResourceName maps the saved int ID to its full
        // resource name, and concat appends it to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
