/*
 * Binding for fragment_account_info: device name, owning account with its action, aircraft and remote serials with copy buttons, and the abnormal-maintenance row.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Keeps typed references to nine views of R.layout.fragment_account_info plus its LinearLayout
 * root. The private constructor makes bind the only way to build one, and inflate just calls bind
 * on a freshly inflated view.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAirName;

    @NonNull
    public final TextView tvBelongAccount;

    @NonNull
    public final TextView tvBelongAccountStatus;

    @NonNull
    public final TextView tvAirSn;

    @NonNull
    public final TextView tvCopyAirSn;

    /**
     * Unlike most fields, this one is a RelativeLayout container. bind looks it up before
     * tvControlSn, so if both are absent the error names rlControlSn.
     */
    @NonNull
    public final RelativeLayout rlControlSn;

    @NonNull
    public final TextView tvControlSn;

    @NonNull
    public final TextView tvCopyControlSn;

    @NonNull
    public final RelativeLayout rlAbnormalMaintenance;

    /**
     * Receives views that bind has already confirmed are non-null and stores the references as
     * given, with no checks of its own.
     */
    private FragmentAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAirName, @NonNull TextView tvBelongAccount, @NonNull TextView tvBelongAccountStatus, @NonNull TextView tvAirSn, @NonNull TextView tvCopyAirSn, @NonNull RelativeLayout rlControlSn, @NonNull TextView tvControlSn, @NonNull TextView tvCopyControlSn, @NonNull RelativeLayout rlAbnormalMaintenance) {
        this.rootView = rootView;
        this.tvAirName = tvAirName;
        this.tvBelongAccount = tvBelongAccount;
        this.tvBelongAccountStatus = tvBelongAccountStatus;
        this.tvAirSn = tvAirSn;
        this.tvCopyAirSn = tvCopyAirSn;
        this.rlControlSn = rlControlSn;
        this.tvControlSn = tvControlSn;
        this.tvCopyControlSn = tvCopyControlSn;
        this.rlAbnormalMaintenance = rlAbnormalMaintenance;
    }

    /**
     * Returns the same root instance on every call; this is the view to place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the result is detached, and the XML root's
     * layout attributes are not turned into layout parameters because there is no parent to build
     * them.
     */
    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here, and attaching is done by the explicit addView
        // below. This way bind always receives the inflated root, not the parent that
        // LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Finds nine children in declaration order and returns a binding only if all are present. The
     * search covers rootView's descendants, not rootView itself.
     */
    @NonNull
    public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the last ID
        // tried.
        int id;
        missingId: {
            id = R.id.tvAirName;
            TextView tvAirName = ViewBindings.findChildViewById(rootView, id);
            if (tvAirName == null) {
                break missingId;
            }
            id = R.id.tvBelongAccount;
            TextView tvBelongAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBelongAccount == null) {
                break missingId;
            }
            id = R.id.tvBelongAccountStatus;
            TextView tvBelongAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBelongAccountStatus == null) {
                break missingId;
            }
            id = R.id.tvAirSn;
            TextView tvAirSn = ViewBindings.findChildViewById(rootView, id);
            if (tvAirSn == null) {
                break missingId;
            }
            id = R.id.tvCopyAirSn;
            TextView tvCopyAirSn = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyAirSn == null) {
                break missingId;
            }
            id = R.id.rlControlSn;
            RelativeLayout rlControlSn = ViewBindings.findChildViewById(rootView, id);
            if (rlControlSn == null) {
                break missingId;
            }
            id = R.id.tvControlSn;
            TextView tvControlSn = ViewBindings.findChildViewById(rootView, id);
            if (tvControlSn == null) {
                break missingId;
            }
            id = R.id.tvCopyControlSn;
            TextView tvCopyControlSn = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyControlSn == null) {
                break missingId;
            }
            id = R.id.rlAbnormalMaintenance;
            RelativeLayout rlAbnormalMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (rlAbnormalMaintenance == null) {
                break missingId;
            }
            // A root of any other type makes this cast throw ClassCastException, not the
            // NullPointerException used for absent children.
            return new FragmentAccountInfoBinding((LinearLayout) rootView, tvAirName, tvBelongAccount, tvBelongAccountStatus, tvAirSn, tvCopyAirSn, rlControlSn, tvControlSn, tvCopyControlSn, rlAbnormalMaintenance);
        }
        // Example: if tvAirSn is missing, tvAirName, tvBelongAccount and tvBelongAccountStatus are
        // found, id is left at R.id.tvAirSn, and the thrown message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
