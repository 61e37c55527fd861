/*
 * Binds the h517a_setting_cloud layout, whose root is a RelativeLayout, to seventeen typed fields:
 * text views, two IndicatorSeekBar controls, several containers, a ScrollView and a nested binding
 * for a header. inflate creates the tree and hands its root to bind. bind looks up each required
 * id in turn and builds the object only once all of them are found. The header is not stored as a
 * raw view; it is passed to H501mSettingHeadBinding.bind, so its own children are reached through
 * settingHeadLayout. All references are final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H517aSettingCloudBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so only the layout's
     * own root can be bound.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cCalibration;

    @NonNull
    public final TextView cloudDefault;

    @NonNull
    public final TextView cloudStatus;

    @NonNull
    public final TextView cloudVersion;

    /**
     * bind casts this lookup to FrameLayout, so the view under this id must be a FrameLayout or
     * binding fails at the cast.
     */
    @NonNull
    public final FrameLayout fragmentAdvancedSet;

    /**
     * Kept as plain View because bind applies no cast, so any view type with this id is accepted.
     */
    @NonNull
    public final View globalCalibLine;

    /**
     * Typed as the library's IndicatorSeekBar, so the layout must declare that class or a subclass
     * under this id. Any other widget makes the cast in bind throw.
     */
    @NonNull
    public final IndicatorSeekBar alretraYuntaiSeekbar;

    @NonNull
    public final LinearLayout otherGyroscopeCalibration;

    @NonNull
    public final TextView pitchSmoothnessDefault;

    @NonNull
    public final LinearLayout pitchSmoothnessRoot;

    @NonNull
    public final IndicatorSeekBar pitchSmoothnessSeekbar;

    @NonNull
    public final RelativeLayout rlCloudAdvancedSet;

    @NonNull
    public final RelativeLayout rlGimbalCyroType;

    /**
     * A child binding rather than a view. bind finds the header view by id and wraps it, so
     * callers use this object's fields to reach the header's views.
     */
    @NonNull
    public final H501mSettingHeadBinding settingHeadLayout;

    @NonNull
    public final ScrollView svH517aSettingCloud;

    @NonNull
    public final TextView tvGimbalCyroType;

    @NonNull
    public final TextView yuntaiError;

    /**
     * Private so that instances come only from bind, after every argument has been found. It
     * stores the references without checking them.
     */
    private H517aSettingCloudBinding(@NonNull RelativeLayout rootView, @NonNull TextView cCalibration, @NonNull TextView cloudDefault, @NonNull TextView cloudStatus, @NonNull TextView cloudVersion, @NonNull FrameLayout fragmentAdvancedSet, @NonNull View globalCalibLine, @NonNull IndicatorSeekBar alretraYuntaiSeekbar, @NonNull LinearLayout otherGyroscopeCalibration, @NonNull TextView pitchSmoothnessDefault, @NonNull LinearLayout pitchSmoothnessRoot, @NonNull IndicatorSeekBar pitchSmoothnessSeekbar, @NonNull RelativeLayout rlCloudAdvancedSet, @NonNull RelativeLayout rlGimbalCyroType, @NonNull H501mSettingHeadBinding settingHeadLayout, @NonNull ScrollView svH517aSettingCloud, @NonNull TextView tvGimbalCyroType, @NonNull TextView yuntaiError) {
        this.rootView = rootView;
        this.cCalibration = cCalibration;
        this.cloudDefault = cloudDefault;
        this.cloudStatus = cloudStatus;
        this.cloudVersion = cloudVersion;
        this.fragmentAdvancedSet = fragmentAdvancedSet;
        this.globalCalibLine = globalCalibLine;
        this.alretraYuntaiSeekbar = alretraYuntaiSeekbar;
        this.otherGyroscopeCalibration = otherGyroscopeCalibration;
        this.pitchSmoothnessDefault = pitchSmoothnessDefault;
        this.pitchSmoothnessRoot = pitchSmoothnessRoot;
        this.pitchSmoothnessSeekbar = pitchSmoothnessSeekbar;
        this.rlCloudAdvancedSet = rlCloudAdvancedSet;
        this.rlGimbalCyroType = rlGimbalCyroType;
        this.settingHeadLayout = settingHeadLayout;
        this.svH517aSettingCloud = svH517aSettingCloud;
        this.tvGimbalCyroType = tvGimbalCyroType;
        this.yuntaiError = yuntaiError;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use the
     * root as a RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. The root gets
     * container layout params only once someone adds it.
     */
    @NonNull
    public static H517aSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false because LayoutInflater would otherwise return the parent,
     * while bind needs the layout root. Passing parent still lets the root's XML layout attributes
     * become params of the parent's type. With attachToParent true, parent must be non-null
     * because addView is called on it without a check.
     */
    @NonNull
    public static H517aSettingCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h517a_setting_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run strictly in sequence, and each one runs only if the previous view was found.
     * Example: if the header id is absent, thirteen lookups succeed, i holds
     * R.id.settingHeadLayout when the nesting falls through, and the message names that resource.
     * A view found under an id but of the wrong type throws ClassCastException at its cast
     * instead.
     */
    @NonNull
    public static H517aSettingCloudBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up so a missing view can be reported by name
        int i = com.exo.flyblackhawk.R.id.cCalibration;
        // findChildViewById searches below rootView and returns null when nothing has the id. Each
        // null check relies on that result.
        TextView cCalibration = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (cCalibration != null) {
            i = com.exo.flyblackhawk.R.id.cloudDefault;
            TextView cloudDefault = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (cloudDefault != null) {
                i = com.exo.flyblackhawk.R.id.cloudStatus;
                TextView cloudStatus = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (cloudStatus != null) {
                    i = com.exo.flyblackhawk.R.id.cloudVersion;
                    TextView cloudVersion = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (cloudVersion != null) {
                        i = com.exo.flyblackhawk.R.id.fragmentAdvancedSet;
                        FrameLayout fragmentAdvancedSet = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (fragmentAdvancedSet != null) {
                            i = com.exo.flyblackhawk.R.id.globalCalibLine;
                            View globalCalibLine = ViewBindings.findChildViewById(rootView, i);
                            if (globalCalibLine != null) {
                                i = com.exo.flyblackhawk.R.id.alretraYuntaiSeekbar;
                                IndicatorSeekBar alretraYuntaiSeekbar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, i);
                                if (alretraYuntaiSeekbar != null) {
                                    i = com.exo.flyblackhawk.R.id.otherGyroscopeCalibration;
                                    LinearLayout otherGyroscopeCalibration = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (otherGyroscopeCalibration != null) {
                                        i = com.exo.flyblackhawk.R.id.pitchSmoothnessDefault;
                                        TextView pitchSmoothnessDefault = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (pitchSmoothnessDefault != null) {
                                            i = com.exo.flyblackhawk.R.id.pitchSmoothnessRoot;
                                            LinearLayout pitchSmoothnessRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (pitchSmoothnessRoot != null) {
                                                i = com.exo.flyblackhawk.R.id.pitchSmoothnessSeekbar;
                                                IndicatorSeekBar pitchSmoothnessSeekbar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, i);
                                                if (pitchSmoothnessSeekbar != null) {
                                                    i = com.exo.flyblackhawk.R.id.rlCloudAdvancedSet;
                                                    RelativeLayout rlCloudAdvancedSet = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (rlCloudAdvancedSet != null) {
                                                        i = com.exo.flyblackhawk.R.id.rlGimbalCyroType;
                                                        RelativeLayout rlGimbalCyroType = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (rlGimbalCyroType != null) {
                                                            // The header is first found as a plain View so that
                                                            // a missing header is reported through the same
                                                            // message as any other view, before any nested
                                                            // binding is attempted.
                                                            i = R.id.settingHeadLayout;
                                                            View settingHeadView = ViewBindings.findChildViewById(rootView, i);
                                                            if (settingHeadView != null) {
                                                                // i moves to the next id only after
                                                                // H501mSettingHeadBinding.bind returns, so the outer
                                                                // sequence continues only once the header has been
                                                                // wrapped. What that call requires is decided in
                                                                // that class.
                                                                H501mSettingHeadBinding settingHeadLayout = H501mSettingHeadBinding.bind(settingHeadView);
                                                                i = com.exo.flyblackhawk.R.id.svH517aSettingCloud;
                                                                ScrollView svH517aSettingCloud = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                                                if (svH517aSettingCloud != null) {
                                                                    i = com.exo.flyblackhawk.R.id.tvGimbalCyroType;
                                                                    TextView tvGimbalCyroType = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvGimbalCyroType != null) {
                                                                        i = com.exo.flyblackhawk.R.id.yuntaiError;
                                                                        TextView yuntaiError = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (yuntaiError != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // The cast of rootView is unchecked, so a root that
                                                                            // is not a RelativeLayout fails here with
                                                                            // ClassCastException.
                                                                            return new H517aSettingCloudBinding((RelativeLayout) rootView, cCalibration, cloudDefault, cloudStatus, cloudVersion, fragmentAdvancedSet, globalCalibLine, alretraYuntaiSeekbar, otherGyroscopeCalibration, pitchSmoothnessDefault, pitchSmoothnessRoot, pitchSmoothnessSeekbar, rlCloudAdvancedSet, rlGimbalCyroType, settingHeadLayout, svH517aSettingCloud, tvGimbalCyroType, yuntaiError);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed null check falls through to here. getResourceName converts the id left in i
        // into its resource name, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
