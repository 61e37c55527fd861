/*
 * Typed references to the views of the view_follow_mode_select layout (inflate or bind; bind throws naming the
 * first missing id).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.CSeekbarView;

/**
 * Holds typed references to the view_follow_mode_select views. The constructor is private, so
 * instances come only from bind, after each view has been found.
 */
public final class ViewFollowModeSelectBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the bound view to RelativeLayout, so the layout's root
     * element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llFollowRoot;

    @NonNull
    public final LinearLayout llSurroundRoot;

    @NonNull
    public final RelativeLayout rlFollowModeBg;

    @NonNull
    public final ImageView imgFollowLable;

    @NonNull
    public final TextView tvFollowTitle;

    @NonNull
    public final ImageView imgSurroundLable;

    @NonNull
    public final TextView tvSurroundTitle;

    @NonNull
    public final LinearLayout llFollowingMode;

    @NonNull
    public final TextView tvTrackingFollowing;

    @NonNull
    public final TextView tvParallelFollowing;

    /**
     * Typed as CSeekbarView from this app's h717A view package. In bind, a view of another class
     * at this id throws ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final CSeekbarView pbSurroundSpeed;

    @NonNull
    public final ImageView startMode;

    @NonNull
    public final ImageView pauseMode;

    private ViewFollowModeSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFollowRoot, @NonNull LinearLayout llSurroundRoot, @NonNull RelativeLayout rlFollowModeBg, @NonNull ImageView imgFollowLable, @NonNull TextView tvFollowTitle, @NonNull ImageView imgSurroundLable, @NonNull TextView tvSurroundTitle, @NonNull LinearLayout llFollowingMode, @NonNull TextView tvTrackingFollowing, @NonNull TextView tvParallelFollowing, @NonNull CSeekbarView pbSurroundSpeed, @NonNull ImageView startMode, @NonNull ImageView pauseMode) {
        this.rootView = rootView;
        this.llFollowRoot = llFollowRoot;
        this.llSurroundRoot = llSurroundRoot;
        this.rlFollowModeBg = rlFollowModeBg;
        this.imgFollowLable = imgFollowLable;
        this.tvFollowTitle = tvFollowTitle;
        this.imgSurroundLable = imgSurroundLable;
        this.tvSurroundTitle = tvSurroundTitle;
        this.llFollowingMode = llFollowingMode;
        this.tvTrackingFollowing = tvTrackingFollowing;
        this.tvParallelFollowing = tvParallelFollowing;
        this.pbSurroundSpeed = pbSurroundSpeed;
        this.startMode = startMode;
        this.pauseMode = pauseMode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than the
        // parent. A non-null parent only provides its LayoutParams.
        View root = inflater.inflate(R.layout.view_follow_mode_select, parent, false);
        // A true attachToParent with a null parent makes this addView call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attaching, so a missing id throws after the root is already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewFollowModeSelectBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw, with id still
        // holding the failing value.
        missingId: {
            id = R.id.llFollowRoot;
            LinearLayout llFollowRoot = ViewBindings.findChildViewById(rootView, id);
            if (llFollowRoot == null) {
                break missingId;
            }

            id = R.id.llSurroundRoot;
            LinearLayout llSurroundRoot = ViewBindings.findChildViewById(rootView, id);
            if (llSurroundRoot == null) {
                break missingId;
            }

            id = R.id.rlFollowModeBg;
            RelativeLayout rlFollowModeBg = ViewBindings.findChildViewById(rootView, id);
            if (rlFollowModeBg == null) {
                break missingId;
            }

            id = R.id.imgFollowLable;
            ImageView imgFollowLable = ViewBindings.findChildViewById(rootView, id);
            if (imgFollowLable == null) {
                break missingId;
            }

            id = R.id.tvFollowTitle;
            TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTitle == null) {
                break missingId;
            }

            id = R.id.imgSurroundLable;
            ImageView imgSurroundLable = ViewBindings.findChildViewById(rootView, id);
            if (imgSurroundLable == null) {
                break missingId;
            }

            id = R.id.tvSurroundTitle;
            TextView tvSurroundTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSurroundTitle == null) {
                break missingId;
            }

            id = R.id.llFollowingMode;
            LinearLayout llFollowingMode = ViewBindings.findChildViewById(rootView, id);
            if (llFollowingMode == null) {
                break missingId;
            }

            id = R.id.tvTrackingFollowing;
            TextView tvTrackingFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackingFollowing == null) {
                break missingId;
            }

            id = R.id.tvParallelFollowing;
            TextView tvParallelFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tvParallelFollowing == null) {
                break missingId;
            }

            id = R.id.pbSurroundSpeed;
            // Example: if both pbSurroundSpeed and pauseMode are missing, the break here ends the
            // lookups. The message names only pbSurroundSpeed.
            CSeekbarView pbSurroundSpeed = ViewBindings.findChildViewById(rootView, id);
            if (pbSurroundSpeed == null) {
                break missingId;
            }

            id = R.id.startMode;
            ImageView startMode = ViewBindings.findChildViewById(rootView, id);
            if (startMode == null) {
                break missingId;
            }

            id = R.id.pauseMode;
            ImageView pauseMode = ViewBindings.findChildViewById(rootView, id);
            if (pauseMode == null) {
                break missingId;
            }

            // Runs only after all 13 lookups succeed. The RelativeLayout cast of rootView is
            // checked only here, after every lookup.
            return new ViewFollowModeSelectBinding((RelativeLayout) rootView, llFollowRoot, llSurroundRoot, rlFollowModeBg, imgFollowLable, tvFollowTitle, imgSurroundLable, tvSurroundTitle, llFollowingMode, tvTrackingFollowing, tvParallelFollowing, pbSurroundSpeed, startMode, pauseMode);
        }
        // getResourceName supplies the id's full resource name, so the message names the missing
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
