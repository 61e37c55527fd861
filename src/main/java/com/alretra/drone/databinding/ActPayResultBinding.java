/*
 * Binding for act_pay_result: title bar, result picture, result text, tip and the back button.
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
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the views of act_pay_result after lookup. The private constructor leaves inflate and bind
 * as the only ways to get an instance.
 */
public final class ActPayResultBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout. getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbPayResult;

    @NonNull
    public final ImageView imgPayResult;

    @NonNull
    public final TextView tvPayResult;

    @NonNull
    public final TextView tvPayResultTip;

    @NonNull
    public final TextView tvPayResultBack;

    /**
     * bind calls this only once all five children were found, so no field is ever null.
     */
    private ActPayResultBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbPayResult, @NonNull ImageView imgPayResult, @NonNull TextView tvPayResult, @NonNull TextView tvPayResultTip, @NonNull TextView tvPayResultBack) {
        this.rootView = rootView;
        this.ntbPayResult = ntbPayResult;
        this.imgPayResult = imgPayResult;
        this.tvPayResult = tvPayResult;
        this.tvPayResultTip = tvPayResultTip;
        this.tvPayResultBack = tvPayResultBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that inflate returns the new root rather than parent. A supplied
        // parent still provides layout parameters.
        View root = inflater.inflate(R.layout.act_pay_result, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActPayResultBinding bind(@NonNull View rootView) {
        // Set before each lookup, so its value after a break identifies the view that was absent.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and falling through
        // to the exception.
        missingId: {
            id = R.id.ntbPayResult;
            // The generic result is cast to NormalTitleBar on assignment. A different view class
            // under this id throws ClassCastException, not the missing-id exception.
            NormalTitleBar ntbPayResult = ViewBindings.findChildViewById(rootView, id);
            if (ntbPayResult == null) {
                break missingId;
            }
            id = R.id.imgPayResult;
            ImageView imgPayResult = ViewBindings.findChildViewById(rootView, id);
            if (imgPayResult == null) {
                break missingId;
            }
            id = R.id.tvPayResult;
            TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResult == null) {
                break missingId;
            }
            id = R.id.tvPayResultTip;
            TextView tvPayResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResultTip == null) {
                break missingId;
            }
            id = R.id.tvPayResultBack;
            TextView tvPayResultBack = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResultBack == null) {
                break missingId;
            }
            // The root is cast last. A root of another type throws ClassCastException only after
            // every child lookup has passed.
            return new ActPayResultBinding((LinearLayout) rootView, ntbPayResult, imgPayResult, tvPayResult, tvPayResultTip, tvPayResultBack);
        }
        // Reached only by a break. If the title bar and the back button are both absent, the title
        // bar is checked first, so the message names ntbPayResult.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
