/*
 * Binding for act_confirm_acc_dev_info: title bar, the account, aircraft serial and remote serial to confirm, and the confirm button.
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
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Keeps six views of the layout as final fields; the remote serial row and the text inside it are
 * separate fields, so the row and its text can be changed independently.
 */
public final class ActConfirmAccDevInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbConfirmInfo;

    @NonNull
    public final TextView tvConfirmAccount;

    @NonNull
    public final TextView tvConfirmAirSn;

    /**
     * The only RelativeLayout field; if the element under this id has another type, the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlConfirmControlSn;

    @NonNull
    public final TextView tvConfirmControlSn;

    @NonNull
    public final TextView tvConfirmNext;

    /**
     * Stores the views exactly as bind found them and makes no checks of its own.
     */
    private ActConfirmAccDevInfoBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbConfirmInfo, @NonNull TextView tvConfirmAccount, @NonNull TextView tvConfirmAirSn, @NonNull RelativeLayout rlConfirmControlSn, @NonNull TextView tvConfirmControlSn, @NonNull TextView tvConfirmNext) {
        this.rootView = rootView;
        this.ntbConfirmInfo = ntbConfirmInfo;
        this.tvConfirmAccount = tvConfirmAccount;
        this.tvConfirmAirSn = tvConfirmAirSn;
        this.rlConfirmControlSn = rlConfirmControlSn;
        this.tvConfirmControlSn = tvConfirmControlSn;
        this.tvConfirmNext = tvConfirmNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActConfirmAccDevInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is consulted for layout params only; false keeps inflate returning the layout
        // root.
        View root = inflater.inflate(R.layout.act_confirm_acc_dev_info, parent, false);
        if (attachToParent) {
            // The root joins parent before bind runs, so if a required view is absent, the
            // exception is thrown with the root already added.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActConfirmAccDevInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so a layout missing both tvConfirmAccount and tvConfirmNext
        // reports tvConfirmAccount.
        missingId: {
            id = R.id.ntbConfirmInfo;
            NormalTitleBar ntbConfirmInfo = ViewBindings.findChildViewById(rootView, id);
            if (ntbConfirmInfo == null) {
                break missingId;
            }
            id = R.id.tvConfirmAccount;
            TextView tvConfirmAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAccount == null) {
                break missingId;
            }
            id = R.id.tvConfirmAirSn;
            TextView tvConfirmAirSn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAirSn == null) {
                break missingId;
            }
            // The row and its text are looked up by separate ids, so each must appear in the
            // layout on its own.
            id = R.id.rlConfirmControlSn;
            RelativeLayout rlConfirmControlSn = ViewBindings.findChildViewById(rootView, id);
            if (rlConfirmControlSn == null) {
                break missingId;
            }
            id = R.id.tvConfirmControlSn;
            TextView tvConfirmControlSn = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmControlSn == null) {
                break missingId;
            }
            id = R.id.tvConfirmNext;
            TextView tvConfirmNext = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmNext == null) {
                break missingId;
            }
            // All six lookups succeeded; the root is cast to LinearLayout here.
            return new ActConfirmAccDevInfoBinding((LinearLayout) rootView, ntbConfirmInfo, tvConfirmAccount, tvConfirmAirSn, rlConfirmControlSn, tvConfirmControlSn, tvConfirmNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException naming the full resource name of the first absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
