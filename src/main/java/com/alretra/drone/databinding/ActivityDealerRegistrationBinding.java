/*
 * Gives typed access to six required views of the activity_dealer_registration layout under a
 * LinearLayout root. Construction goes only through bind, either directly on an existing view or
 * via inflate. bind fetches the title bar and five text views in a fixed order and throws with the
 * resource name of the first one absent. The public fields are therefore never null on a returned
 * instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityDealerRegistrationBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the root to that type when constructing,
     * so any other root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView airConnectStatus;

    @NonNull
    public final NormalTitleBar ntbAccountManage;

    @NonNull
    public final TextView tvDealerRegistration;

    @NonNull
    public final TextView tvOQCLoginAccount;

    @NonNull
    public final TextView tvSNCode;

    @NonNull
    public final TextView tvScan;

    private ActivityDealerRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView airConnectStatus, @NonNull NormalTitleBar ntbAccountManage,
            @NonNull TextView tvDealerRegistration, @NonNull TextView tvOQCLoginAccount,
            @NonNull TextView tvSNCode, @NonNull TextView tvScan) {
        this.rootView = rootView;
        this.airConnectStatus = airConnectStatus;
        this.ntbAccountManage = ntbAccountManage;
        this.tvDealerRegistration = tvDealerRegistration;
        this.tvOQCLoginAccount = tvOQCLoginAccount;
        this.tvSNCode = tvSNCode;
        this.tvScan = tvScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent: the root gets no parent layout params and
     * stays detached.
     */
    @NonNull
    public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root
        // rather than the parent, which bind needs as its argument.
        View root = inflater.inflate(R.layout.activity_dealer_registration, parent, false);
        // Attachment, when asked for, happens after inflation through addView, so the parent must
        // be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealerRegistrationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order; the first null breaks out of the block with id naming
        // that view, and no later lookups are attempted.
        missingId: {
            id = R.id.airConnectStatus;
            TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (airConnectStatus == null) {
                break missingId;
            }
            id = R.id.ntbAccountManage;
            NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
            if (ntbAccountManage == null) {
                break missingId;
            }
            id = R.id.tvDealerRegistration;
            TextView tvDealerRegistration = ViewBindings.findChildViewById(rootView, id);
            if (tvDealerRegistration == null) {
                break missingId;
            }
            id = R.id.tvOQCLoginAccount;
            TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvOQCLoginAccount == null) {
                break missingId;
            }
            id = R.id.tvSNCode;
            TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSNCode == null) {
                break missingId;
            }
            id = R.id.tvScan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }
            // All six views were found; the root is cast to LinearLayout only at this point.
            return new ActivityDealerRegistrationBinding((LinearLayout) rootView, airConnectStatus, ntbAccountManage, tvDealerRegistration, tvOQCLoginAccount, tvSNCode, tvScan);
        }
        // The message carries the resolved resource name rather than a bare integer, so the
        // failing view can be identified from its declared ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
