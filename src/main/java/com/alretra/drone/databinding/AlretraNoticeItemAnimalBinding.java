/*
 * Binds a RelativeLayout-rooted layout to one object holding typed references to its three
 * required child views. Both inflate methods build the view tree and hand it to bind, while
 * callers that already hold the root call bind directly. bind looks each child up once, and the
 * resulting references are final, so later code reads the fields without repeating lookups.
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

public final class AlretraNoticeItemAnimalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noticeItemContent;

    @NonNull
    public final ImageView noticeItemIcon;

    @NonNull
    public final LinearLayout noticeItemLay;

    private AlretraNoticeItemAnimalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noticeItemContent, @NonNull ImageView noticeItemIcon,
            @NonNull LinearLayout noticeItemLay) {
        this.rootView = rootView;
        this.noticeItemContent = noticeItemContent;
        this.noticeItemIcon = noticeItemIcon;
        this.noticeItemLay = noticeItemLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlretraNoticeItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlretraNoticeItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a parent only supplies layout params here and attaching
        // happens separately; attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.alretra_notice_item_animal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlretraNoticeItemAnimalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last tried, so a break reports the first missing view; with both
        // noticeItemContent and noticeItemIcon absent, the message names only
        // <package>:id/noticeItemContent.
        missingId: {
            id = R.id.noticeItemContent;
            TextView noticeItemContent = ViewBindings.findChildViewById(rootView, id);
            if (noticeItemContent == null) {
                break missingId;
            }

            id = R.id.noticeItemIcon;
            ImageView noticeItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeItemIcon == null) {
                break missingId;
            }

            id = R.id.noticeItemLay;
            LinearLayout noticeItemLay = ViewBindings.findChildViewById(rootView, id);
            if (noticeItemLay == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout, even if
            // all three children were found.
            return new AlretraNoticeItemAnimalBinding((RelativeLayout) rootView, noticeItemContent,
                    noticeItemIcon, noticeItemLay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
