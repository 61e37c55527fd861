/*
 * Binds cam_pic_setting_format_fragment: the three photo formats, JPG, RAW and RAW+JPG.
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

public final class CamPicSettingFormatFragmentBinding implements ViewBinding {
    /**
     * Unannotated like the three view fields, but assigned only from bind's checked lookups, so
     * none of them is null.
     */
    private final LinearLayout rootView;
    public final TextView typeJPG;
    public final TextView typeRaw;
    public final TextView typeRawJpg;

    /**
     * Only bind calls this constructor, passing the root and the views in the same order as the
     * fields.
     */
    private CamPicSettingFormatFragmentBinding(LinearLayout rootView2, TextView typeJPG2, TextView typeRaw2, TextView typeRawJpg2) {
        this.rootView = rootView2;
        this.typeJPG = typeJPG2;
        this.typeRaw = typeRaw2;
        this.typeRawJpg = typeRawJpg2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamPicSettingFormatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the caller places getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPicSettingFormatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is this layout's
        // root; a true flag then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.cam_pic_setting_format_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup either yields the view or throws at once, naming that id; the root must be a
     * LinearLayout.
     */
    @NonNull
    public static CamPicSettingFormatFragmentBinding bind(@NonNull View rootView2) {
        int id;
        // Example: a layout with typeJPG and typeRawJpg but without typeRaw throws at the second
        // check, and typeRawJpg is not searched.
        id = R.id.typeJPG;
        TextView typeJPG2 = ViewBindings.findChildViewById(rootView2, id);
        // The message carries the id's resource name rather than the number, so the missing view
        // can be found in the layout file.
        if (typeJPG2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        id = R.id.typeRaw;
        TextView typeRaw2 = ViewBindings.findChildViewById(rootView2, id);
        if (typeRaw2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        id = R.id.typeRawJpg;
        TextView typeRawJpg2 = ViewBindings.findChildViewById(rootView2, id);
        if (typeRawJpg2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        }
        // Reached only when all three views exist; the root cast is the last step that can fail.
        return new CamPicSettingFormatFragmentBinding((LinearLayout) rootView2, typeJPG2, typeRaw2, typeRawJpg2);
    }
}
