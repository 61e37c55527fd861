/*
 * Exposes the four required views of the activity_deal_result layout, rooted in a RelativeLayout,
 * as final fields. inflate builds the hierarchy and hands it to bind, which looks each view up in
 * order and either constructs the binding or throws naming the first ID it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityDealResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDealResult;

    /**
     * A NormalTitleBar from the shared hubsanlib widgets; it is found like any other child, and
     * the view must be of that class or the assignment in bind fails.
     */
    @NonNull
    public final NormalTitleBar ntbDealResult;

    @NonNull
    public final TextView tvDealResult;

    @NonNull
    public final TextView tvDealResultTip;

    private ActivityDealResultBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDealResult, @NonNull NormalTitleBar ntbDealResult,
            @NonNull TextView tvDealResult, @NonNull TextView tvDealResultTip) {
        this.rootView = rootView;
        this.imgDealResult = imgDealResult;
        this.ntbDealResult = ntbDealResult;
        this.tvDealResult = tvDealResult;
        this.tvDealResultTip = tvDealResultTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done manually below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_deal_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout only at construction, after all four lookups pass, so a
     * missing child is reported before a wrong root type would be.
     */
    @NonNull
    public static ActivityDealResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgDealResult;
            ImageView imgDealResult = ViewBindings.findChildViewById(rootView, id);
            if (imgDealResult == null) {
                break missingId;
            }
            id = R.id.ntbDealResult;
            NormalTitleBar ntbDealResult = ViewBindings.findChildViewById(rootView, id);
            if (ntbDealResult == null) {
                break missingId;
            }
            id = R.id.tvDealResult;
            TextView tvDealResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDealResult == null) {
                break missingId;
            }
            id = R.id.tvDealResultTip;
            TextView tvDealResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDealResultTip == null) {
                break missingId;
            }
            return new ActivityDealResultBinding((RelativeLayout) rootView, imgDealResult, ntbDealResult, tvDealResult, tvDealResultTip);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null; e.g. with
        // only tvDealResultTip absent, the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
