/*
 * Binds the settings header layout, with a title, back and close icons, a save text and a
 * delete-all text. inflate builds the tree and passes it to bind. bind uses the root itself as one
 * field and looks up the other five by id. If any lookup returns null, it throws an exception
 * naming that id.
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

import com.alretra.drone.R;

public final class H501mSettingHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView. bind assigns it from the root rather than finding it by
     * id, so it is never a separate view.
     */
    @NonNull
    public final RelativeLayout rlH501mSetHeadRoot;

    @NonNull
    public final TextView save;

    @NonNull
    public final ImageView settingBack;

    @NonNull
    public final ImageView settingClose;

    @NonNull
    public final TextView settingTitle;

    @NonNull
    public final TextView tvAllDetele;

    private H501mSettingHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlH501mSetHeadRoot, @NonNull TextView save,
            @NonNull ImageView settingBack, @NonNull ImageView settingClose,
            @NonNull TextView settingTitle, @NonNull TextView tvAllDetele) {
        this.rootView = rootView;
        this.rlH501mSetHeadRoot = rlH501mSetHeadRoot;
        this.save = save;
        this.settingBack = settingBack;
        this.settingClose = settingClose;
        this.settingTitle = settingTitle;
        this.tvAllDetele = tvAllDetele;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H501mSettingHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h501m_setting_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H501mSettingHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Not looked up, because findChildViewById searches only below rootView and would
            // never find the root itself. The cast throws ClassCastException if the layout root is
            // not a RelativeLayout.
            RelativeLayout rlH501mSetHeadRoot = (RelativeLayout) rootView;

            // Each lookup stores its id first, so the error path reports the one that failed.
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // This id comes from a second R class, while the other four lookups use this package's
            // R.
            id = com.exo.flyblackhawk.R.id.settingBack;
            ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
            if (settingBack == null) {
                break missingId;
            }

            id = R.id.settingClose;
            ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
            if (settingClose == null) {
                break missingId;
            }

            id = R.id.settingTitle;
            TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingTitle == null) {
                break missingId;
            }

            id = R.id.tvAllDetele;
            TextView tvAllDetele = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDetele == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the root and rlH501mSetHeadRoot fields refer
            // to the same RelativeLayout.
            return new H501mSettingHeadBinding((RelativeLayout) rootView, rlH501mSetHeadRoot, save,
                    settingBack, settingClose, settingTitle, tvAllDetele);
        }
        // For example, if settingClose is missing, save and settingBack were found, id holds
        // settingClose's id, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
