/*
 * Binds the dialog_upload_record layout. inflate builds the view tree from that layout and hands
 * its root to bind, which looks up seven required child views by id and stores them in final
 * fields together with the root. Callers either inflate a fresh tree or pass an already-inflated
 * root to bind. Either way, an instance exists only when every view was found, so the public
 * fields are never null. A missing id ends bind with a NullPointerException naming that id, and a
 * root that is not a RelativeLayout ends it with a ClassCastException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.swipe.DelSlideListView;

public final class DialogUploadRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alretraCommonCancel;

    @NonNull
    public final TextView alretraCommonConfirm;

    @NonNull
    public final AppCompatTextView alretraCommonTitle;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final DelSlideListView recordFlyList;

    @NonNull
    public final TextView tvNoData;

    private DialogUploadRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView alretraCommonCancel,
            @NonNull TextView alretraCommonConfirm, @NonNull AppCompatTextView alretraCommonTitle,
            @NonNull ImageView imageView3, @NonNull LinearLayout llDialog,
            @NonNull DelSlideListView recordFlyList, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.alretraCommonCancel = alretraCommonCancel;
        this.alretraCommonConfirm = alretraCommonConfirm;
        this.alretraCommonTitle = alretraCommonTitle;
        this.imageView3 = imageView3;
        this.llDialog = llDialog;
        this.recordFlyList = recordFlyList;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent false even when a parent is given. The parent
        // still supplies layout params, and the call returns the layout's own root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.dialog_upload_record, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. Passing true with a null parent fails
            // here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadRecordBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. When a lookup yields null, the break leaves the
        // block with id naming the first missing view, so the order of the lookups below decides
        // which view is reported.
        missingId: {
            id = R.id.alretraCommonCancel;
            TextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonCancel == null) {
                break missingId;
            }

            id = R.id.alretraCommonConfirm;
            TextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonConfirm == null) {
                break missingId;
            }

            id = R.id.alretraCommonTitle;
            AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (alretraCommonTitle == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.llDialog;
            LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.recordFlyList;
            DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
            if (recordFlyList == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The root is passed on unchanged
            // as the value getRoot later returns.
            return new DialogUploadRecordBinding((RelativeLayout) rootView, alretraCommonCancel,
                    alretraCommonConfirm, alretraCommonTitle, imageView3, llDialog, recordFlyList, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
