/*
 * Binding for act_fidou_certifica: title bar, account, aircraft and remote serials, and the apply button.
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

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Binds five views of the layout. The ids ntbFidouCertifica and applyFidouCertifica are also bound
 * by ActFidouCertificaNoticeBinding, but each binding searches only its own root, so the two
 * screens do not mix up their views.
 */
public final class ActFidouCertificaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbFidouCertifica;

    @NonNull
    public final TextView tvOwnedAccount;

    /**
     * The aircraft and remote serial texts are two separate TextViews, so each code is set on its
     * own field.
     */
    @NonNull
    public final TextView tvAircraftSnCode;

    @NonNull
    public final TextView tvControlSnCode;

    /**
     * In this layout the apply action is a TextView, not a Button.
     */
    @NonNull
    public final TextView applyFidouCertifica;

    /**
     * Only bind constructs this, so every field has passed a null check.
     */
    private ActFidouCertificaBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbFidouCertifica, @NonNull TextView tvOwnedAccount, @NonNull TextView tvAircraftSnCode, @NonNull TextView tvControlSnCode, @NonNull TextView applyFidouCertifica) {
        this.rootView = rootView;
        this.ntbFidouCertifica = ntbFidouCertifica;
        this.tvOwnedAccount = tvOwnedAccount;
        this.tvAircraftSnCode = tvAircraftSnCode;
        this.tvControlSnCode = tvControlSnCode;
        this.applyFidouCertifica = applyFidouCertifica;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the false flag keeps the return value as the layout
        // root.
        View root = inflater.inflate(R.layout.act_fidou_certifica, parent, false);
        if (attachToParent) {
            // The view joins parent before bind runs, so an absent id throws with the root already
            // added.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFidouCertificaBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path, with id naming the
        // view that failed.
        missingId: {
            id = R.id.ntbFidouCertifica;
            NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
            if (ntbFidouCertifica == null) {
                break missingId;
            }
            id = R.id.tvOwnedAccount;
            TextView tvOwnedAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnedAccount == null) {
                break missingId;
            }
            id = R.id.tvAircraftSnCode;
            TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAircraftSnCode == null) {
                break missingId;
            }
            id = R.id.tvControlSnCode;
            TextView tvControlSnCode = ViewBindings.findChildViewById(rootView, id);
            if (tvControlSnCode == null) {
                break missingId;
            }
            // applyFidouCertifica is checked last, so a layout missing both it and tvOwnedAccount
            // reports tvOwnedAccount.
            id = R.id.applyFidouCertifica;
            TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
            if (applyFidouCertifica == null) {
                break missingId;
            }
            // Casts the root to LinearLayout; a different root element throws ClassCastException
            // here.
            return new ActFidouCertificaBinding((LinearLayout) rootView, ntbFidouCertifica, tvOwnedAccount, tvAircraftSnCode, tvControlSnCode, applyFidouCertifica);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported as a NullPointerException with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
