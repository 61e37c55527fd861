/*
 * Wraps the h517a_setting_versions layout, rooted in a RelativeLayout, and exposes its twenty-two
 * required children as typed final fields: a scroll view, text views, nested layouts, a frame and
 * divider views. Inflation goes through inflate into bind. bind finds each child by ID in a fixed
 * order and passes them all to the private constructor, and it also accepts a tree inflated
 * elsewhere. Construction is all-or-nothing: either every child is found with the expected type,
 * or bind throws before any instance exists. Nothing is stored besides these view references.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances come only from bind, so every public field is guaranteed non-null and of its declared
 * type.
 */
public final class H517aSettingVersionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ScrollView aircraftScrollView;
    @NonNull
    public final AppCompatTextView batUpdate;
    @NonNull
    public final AppCompatTextView batVText;
    @NonNull
    public final RelativeLayout batVersionLay;
    @NonNull
    public final View batVersionLine;
    @NonNull
    public final AppCompatTextView batVersionText;
    @NonNull
    public final AppCompatTextView droneUpdate;
    @NonNull
    public final TextView fkV;
    @NonNull
    public final RelativeLayout hubsnaAirVersion;
    @NonNull
    public final RelativeLayout hubsnaAirVersionH117M;
    @NonNull
    public final TextView otherVersion;
    @NonNull
    public final AppCompatTextView remoteUpdate;
    @NonNull
    public final AppCompatTextView remoteVText;
    @NonNull
    public final AppCompatTextView remoteVersionText;
    @NonNull
    public final FrameLayout settingFarme;
    @NonNull
    public final TextView tcV;
    @NonNull
    public final RelativeLayout tcVersionLay;
    @NonNull
    public final LinearLayout updateTips;
    @NonNull
    public final AppCompatTextView vText;
    @NonNull
    public final AppCompatTextView vTextH117;
    @NonNull
    public final AppCompatTextView versionText;
    @NonNull
    public final View versionTipsLine;

    /**
     * Private so callers must pass through the lookups in bind; it only copies the twenty-two
     * references plus the root into fields.
     */
    private H517aSettingVersionsBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView aircraftScrollView,
            @NonNull AppCompatTextView batUpdate, @NonNull AppCompatTextView batVText,
            @NonNull RelativeLayout batVersionLay, @NonNull View batVersionLine,
            @NonNull AppCompatTextView batVersionText, @NonNull AppCompatTextView droneUpdate, @NonNull TextView fkV,
            @NonNull RelativeLayout hubsnaAirVersion, @NonNull RelativeLayout hubsnaAirVersionH117M,
            @NonNull TextView otherVersion, @NonNull AppCompatTextView remoteUpdate,
            @NonNull AppCompatTextView remoteVText, @NonNull AppCompatTextView remoteVersionText,
            @NonNull FrameLayout settingFarme, @NonNull TextView tcV, @NonNull RelativeLayout tcVersionLay,
            @NonNull LinearLayout updateTips, @NonNull AppCompatTextView vText, @NonNull AppCompatTextView vTextH117,
            @NonNull AppCompatTextView versionText, @NonNull View versionTipsLine) {
        this.rootView = rootView;
        this.aircraftScrollView = aircraftScrollView;
        this.batUpdate = batUpdate;
        this.batVText = batVText;
        this.batVersionLay = batVersionLay;
        this.batVersionLine = batVersionLine;
        this.batVersionText = batVersionText;
        this.droneUpdate = droneUpdate;
        this.fkV = fkV;
        this.hubsnaAirVersion = hubsnaAirVersion;
        this.hubsnaAirVersionH117M = hubsnaAirVersionH117M;
        this.otherVersion = otherVersion;
        this.remoteUpdate = remoteUpdate;
        this.remoteVText = remoteVText;
        this.remoteVersionText = remoteVersionText;
        this.settingFarme = settingFarme;
        this.tcV = tcV;
        this.tcVersionLay = tcVersionLay;
        this.updateTips = updateTips;
        this.vText = vText;
        this.vTextH117 = vTextH117;
        this.versionText = versionText;
        this.versionTipsLine = versionTipsLine;
    }

    @NonNull
    public static H517aSettingVersionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H517aSettingVersionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so root is the layout's own root; the parent, when
        // given, only supplies LayoutParams, and attaching happens below if requested.
        View root = inflater.inflate(R.layout.h517a_setting_versions, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException, so
            // callers asking to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H517aSettingVersionsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
        int id;
        // Each failed lookup breaks to the code after this block with id still set to the constant
        // just tried. If the first nineteen children resolve but vTextH117 does not, control jumps
        // with id equal to R.id.vTextH117 and the exception names it.
        missingId: {
            // IDs here come from two R classes, com.exo.flyblackhawk.R and the imported
            // com.alretra.drone.R. The lookup uses only each constant's integer value, so each must
            // equal the ID that the inflated layout gave that view.
            id = com.exo.flyblackhawk.R.id.aircraftScrollView;
            // findChildViewById is generic, so the returned view is cast to the local's type on
            // assignment; a view of another class under this ID throws ClassCastException rather
            // than taking the null branch.
            ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
            if (aircraftScrollView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batUpdate;
            // Declared as AppCompatTextView, so a plain TextView under this ID would fail the
            // implicit cast; the fields fkV, otherVersion and tcV only require TextView.
            AppCompatTextView batUpdate = ViewBindings.findChildViewById(rootView, id);
            if (batUpdate == null) {
                break missingId;
            }

            id = R.id.batVText;
            AppCompatTextView batVText = ViewBindings.findChildViewById(rootView, id);
            if (batVText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batVersionLay;
            RelativeLayout batVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (batVersionLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batVersionLine;
            View batVersionLine = ViewBindings.findChildViewById(rootView, id);
            if (batVersionLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batVersionText;
            AppCompatTextView batVersionText = ViewBindings.findChildViewById(rootView, id);
            if (batVersionText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.droneUpdate;
            AppCompatTextView droneUpdate = ViewBindings.findChildViewById(rootView, id);
            if (droneUpdate == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fkV;
            TextView fkV = ViewBindings.findChildViewById(rootView, id);
            if (fkV == null) {
                break missingId;
            }

            id = R.id.hubsnaAirVersion;
            RelativeLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
            if (hubsnaAirVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.hubsnaAirVersionH117M;
            RelativeLayout hubsnaAirVersionH117M = ViewBindings.findChildViewById(rootView, id);
            if (hubsnaAirVersionH117M == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.otherVersion;
            TextView otherVersion = ViewBindings.findChildViewById(rootView, id);
            if (otherVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.remoteUpdate;
            AppCompatTextView remoteUpdate = ViewBindings.findChildViewById(rootView, id);
            if (remoteUpdate == null) {
                break missingId;
            }

            id = R.id.remoteVText;
            AppCompatTextView remoteVText = ViewBindings.findChildViewById(rootView, id);
            if (remoteVText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.remoteVersionText;
            AppCompatTextView remoteVersionText = ViewBindings.findChildViewById(rootView, id);
            if (remoteVersionText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.settingFarme;
            FrameLayout settingFarme = ViewBindings.findChildViewById(rootView, id);
            if (settingFarme == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tcV;
            TextView tcV = ViewBindings.findChildViewById(rootView, id);
            if (tcV == null) {
                break missingId;
            }

            id = R.id.tcVersionLay;
            RelativeLayout tcVersionLay = ViewBindings.findChildViewById(rootView, id);
            if (tcVersionLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.updateTips;
            LinearLayout updateTips = ViewBindings.findChildViewById(rootView, id);
            if (updateTips == null) {
                break missingId;
            }

            id = R.id.vText;
            AppCompatTextView vText = ViewBindings.findChildViewById(rootView, id);
            if (vText == null) {
                break missingId;
            }

            id = R.id.vTextH117;
            AppCompatTextView vTextH117 = ViewBindings.findChildViewById(rootView, id);
            if (vTextH117 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The resource is named version_tips_line while the field is versionTipsLine, so a
            // failure at this step reports the underscore form.
            id = R.id.version_tips_line;
            View versionTipsLine = ViewBindings.findChildViewById(rootView, id);
            if (versionTipsLine == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a RelativeLayout; binding any other root
            // type throws ClassCastException here after all children were found.
            return new H517aSettingVersionsBinding((RelativeLayout) rootView, aircraftScrollView, batUpdate, batVText,
                    batVersionLay, batVersionLine, batVersionText, droneUpdate, fkV, hubsnaAirVersion,
                    hubsnaAirVersionH117M, otherVersion, remoteUpdate, remoteVText, remoteVersionText, settingFarme,
                    tcV, tcVersionLay, updateTips, vText, vTextH117, versionText, versionTipsLine);
        }
        // Runs only after a break, so id is always the first absent child's constant;
        // getResourceName throws Resources.NotFoundException if that integer is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the child's resource name, for example id/fkV when fkV is the
        // first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, the top of the hierarchy that all the fields belong
        // to.
        return rootView;
    }
}
