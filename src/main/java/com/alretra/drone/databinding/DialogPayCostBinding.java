/*
 * Binding for dialog_pay_cost: close button, tip, product picture, amount, pay mode and the pay button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds direct references to the views of R.layout.dialog_pay_cost, so callers need no repeated
 * findViewById lookups. The constructor is private, so instances come only from bind, called
 * directly or through inflate.
 */
public final class DialogPayCostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgDialogClose;

    @NonNull
    public final TextView tvPayCostTip;

    @NonNull
    public final ImageView imgPayCost;

    @NonNull
    public final TextView tvPayAmount;

    @NonNull
    public final ImageView imgPayMode;

    @NonNull
    public final TextView tvPayMode;

    @NonNull
    public final TextView tvConfirmPay;

    /**
     * Only bind calls this, after checking every argument for null, so each public field is set
     * once and stays non-null for the binding's lifetime.
     */
    private DialogPayCostBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDialogClose, @NonNull TextView tvPayCostTip, @NonNull ImageView imgPayCost, @NonNull TextView tvPayAmount, @NonNull ImageView imgPayMode, @NonNull TextView tvPayMode, @NonNull TextView tvConfirmPay) {
        this.rootView = rootView;
        this.imgDialogClose = imgDialogClose;
        this.tvPayCostTip = tvPayCostTip;
        this.imgPayCost = imgPayCost;
        this.tvPayAmount = tvPayAmount;
        this.imgPayMode = imgPayMode;
        this.tvPayMode = tvPayMode;
        this.tvConfirmPay = tvConfirmPay;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
     * to that type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the layout attributes on the XML root are not turned into layout
     * parameters, so the returned view is detached and has none yet.
     */
    @NonNull
    public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent build the root's layout
        // parameters while the attach decision is left to the next step.
        View root = inflater.inflate(R.layout.dialog_pay_cost, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException, so
            // callers must pass a parent whenever they ask for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven child views in declaration order and stops at the first missing one. id
     * is reassigned before each search, so after a break it holds the ID of the lookup that
     * failed.
     */
    @NonNull
    public static DialogPayCostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgDialogClose;
            ImageView imgDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogClose == null) {
                break missingId;
            }
            id = R.id.tvPayCostTip;
            TextView tvPayCostTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCostTip == null) {
                break missingId;
            }
            id = R.id.imgPayCost;
            ImageView imgPayCost = ViewBindings.findChildViewById(rootView, id);
            if (imgPayCost == null) {
                break missingId;
            }
            id = R.id.tvPayAmount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }
            id = R.id.imgPayMode;
            ImageView imgPayMode = ViewBindings.findChildViewById(rootView, id);
            if (imgPayMode == null) {
                break missingId;
            }
            id = R.id.tvPayMode;
            TextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMode == null) {
                break missingId;
            }
            id = R.id.tvConfirmPay;
            TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPay == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout, for instance
            // when bind is given a view from a different layout.
            return new DialogPayCostBinding((LinearLayout) rootView, imgDialogClose, tvPayCostTip, imgPayCost, tvPayAmount, imgPayMode, tvPayMode, tvConfirmPay);
        }
        // Example: if imgPayCost is missing, the first two lookups succeed and id equals
        // R.id.imgPayCost at the break. getResourceName turns it into a package:type/entry string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
