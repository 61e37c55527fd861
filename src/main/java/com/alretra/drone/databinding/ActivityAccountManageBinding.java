/*
 * Binding for activity_account_manage: title bar, the two tab buttons and the page container.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds typed references into the activity_account_manage view tree. The constructor is private,
 * so instances come only from bind, either directly or through inflate, and an instance exists
 * only once every field has been found and is non-null.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree, returned by getRoot. bind casts whatever view it
     * receives to LinearLayout, so a root of any other type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbAccountManage;

    @NonNull
    public final LinearLayout llAccountManageRoot;

    @NonNull
    public final TextView accountBt;

    @NonNull
    public final TextView accountServiceBy;

    @NonNull
    public final ViewPager2 vpAccountManage;

    /**
     * Only bind calls this, after all five lookups have succeeded. The references are stored
     * unchecked and the final fields never change afterwards.
     */
    private ActivityAccountManageBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbAccountManage, @NonNull LinearLayout llAccountManageRoot, @NonNull TextView accountBt, @NonNull TextView accountServiceBy, @NonNull ViewPager2 vpAccountManage) {
        this.rootView = rootView;
        this.ntbAccountManage = ntbAccountManage;
        this.llAccountManageRoot = llAccountManageRoot;
        this.accountBt = accountBt;
        this.accountServiceBy = accountServiceBy;
        this.vpAccountManage = vpAccountManage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens in the separate addView step below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountManageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. id is set
        // before each lookup, so after the jump it still holds the id that was missing.
        missingId: {
            id = R.id.ntbAccountManage;
            // findChildViewById searches the views below rootView, not rootView itself. Its
            // generic result is cast to the declared type, so a view of another class under this
            // id throws ClassCastException at this point.
            NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
            if (ntbAccountManage == null) {
                break missingId;
            }
            id = R.id.llAccountManageRoot;
            LinearLayout llAccountManageRoot = ViewBindings.findChildViewById(rootView, id);
            if (llAccountManageRoot == null) {
                break missingId;
            }
            id = R.id.accountBt;
            TextView accountBt = ViewBindings.findChildViewById(rootView, id);
            if (accountBt == null) {
                break missingId;
            }
            id = R.id.accountServiceBy;
            TextView accountServiceBy = ViewBindings.findChildViewById(rootView, id);
            if (accountServiceBy == null) {
                break missingId;
            }
            id = R.id.vpAccountManage;
            ViewPager2 vpAccountManage = ViewBindings.findChildViewById(rootView, id);
            if (vpAccountManage == null) {
                break missingId;
            }
            return new ActivityAccountManageBinding((LinearLayout) rootView, ntbAccountManage, llAccountManageRoot, accountBt, accountServiceBy, vpAccountManage);
        }
        // This line is reached only through a break. getResourceName turns the int id into its
        // package:type/entry form. The lookups stop at the first miss, so if ntbAccountManage and
        // vpAccountManage are both absent, only ntbAccountManage is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
