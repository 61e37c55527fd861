/*
 * Wraps an inflated aircraft-settings layout in one object whose public fields hold its 24 child
 * views, so callers reach them without calling findViewById themselves. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each view by id, checks it for null and
 * passes all of them to the private constructor. If any view is missing, no instance is built and
 * an exception names the first missing id. Most ids come from a second generated R class and a few
 * from this package's R, so a renamed id must be changed in whichever class the lookup uses.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingAircraftBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and exposed only through getRoot, which returns it
     * typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once by the constructor, and bind checks each one for
     * null first, so none is null on a built instance.
     */
    @NonNull
    public final ScrollView aircraftScrollView;

    @NonNull
    public final LinearLayout aireMaxSpeedLay;

    @NonNull
    public final View aireMaxSpeedLine;

    @NonNull
    public final FrameLayout aricraftFragment;

    @NonNull
    public final LinearLayout cloudInfoLay;

    @NonNull
    public final TextView cloudStatus;

    @NonNull
    public final TextView cloudVersion;

    @NonNull
    public final LinearLayout hubsnaAirVersion;

    @NonNull
    public final EditText minBackHeight;

    @NonNull
    public final LinearLayout miniReturnHeightLay;

    @NonNull
    public final View miniReturnline;

    @NonNull
    public final LinearLayout otherAuthentication;

    @NonNull
    public final TextView otherAuthenticationStatus;

    @NonNull
    public final TextView otherAuthenticationText;

    @NonNull
    public final LinearLayout otherCheckedGpsTest;

    @NonNull
    public final RadioButton parkClose;

    @NonNull
    public final LinearLayout parkLay;

    @NonNull
    public final RadioButton parkOpen;

    @NonNull
    public final View parkline;

    @NonNull
    public final TextView settingAirModel;

    @NonNull
    public final TextView settingAirVersion;

    @NonNull
    public final TextView settingAutopilotVer;

    @NonNull
    public final LinearLayout waypointParameterSetting;

    /**
     * Private, so bind is the only way to build an instance; this keeps the rule that every
     * argument has already passed a null check.
     */
    private H501mSettingAircraftBinding(@NonNull RelativeLayout rootView,
            @NonNull ScrollView aircraftScrollView, @NonNull LinearLayout aireMaxSpeedLay,
            @NonNull View aireMaxSpeedLine, @NonNull FrameLayout aricraftFragment,
            @NonNull LinearLayout cloudInfoLay, @NonNull TextView cloudStatus,
            @NonNull TextView cloudVersion, @NonNull LinearLayout hubsnaAirVersion,
            @NonNull EditText minBackHeight, @NonNull LinearLayout miniReturnHeightLay,
            @NonNull View miniReturnline, @NonNull LinearLayout otherAuthentication,
            @NonNull TextView otherAuthenticationStatus, @NonNull TextView otherAuthenticationText,
            @NonNull LinearLayout otherCheckedGpsTest, @NonNull RadioButton parkClose,
            @NonNull LinearLayout parkLay, @NonNull RadioButton parkOpen, @NonNull View parkline,
            @NonNull TextView settingAirModel, @NonNull TextView settingAirVersion,
            @NonNull TextView settingAutopilotVer, @NonNull LinearLayout waypointParameterSetting) {
        this.rootView = rootView;
        this.aircraftScrollView = aircraftScrollView;
        this.aireMaxSpeedLay = aireMaxSpeedLay;
        this.aireMaxSpeedLine = aireMaxSpeedLine;
        this.aricraftFragment = aricraftFragment;
        this.cloudInfoLay = cloudInfoLay;
        this.cloudStatus = cloudStatus;
        this.cloudVersion = cloudVersion;
        this.hubsnaAirVersion = hubsnaAirVersion;
        this.minBackHeight = minBackHeight;
        this.miniReturnHeightLay = miniReturnHeightLay;
        this.miniReturnline = miniReturnline;
        this.otherAuthentication = otherAuthentication;
        this.otherAuthenticationStatus = otherAuthenticationStatus;
        this.otherAuthenticationText = otherAuthenticationText;
        this.otherCheckedGpsTest = otherCheckedGpsTest;
        this.parkClose = parkClose;
        this.parkLay = parkLay;
        this.parkOpen = parkOpen;
        this.parkline = parkline;
        this.settingAirModel = settingAirModel;
        this.settingAirVersion = settingAirVersion;
        this.settingAutopilotVer = settingAutopilotVer;
        this.waypointParameterSetting = waypointParameterSetting;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot resolve the root's layout_ attributes against a
     * container, so the caller must supply layout params when adding the root.
     */
    @NonNull
    public static H501mSettingAircraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static H501mSettingAircraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent, while
        // the call still returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.h501m_setting_aircraft, parent, false);
        // Attaching by hand keeps root as the value passed to bind. A true flag with a null parent
        // fails at addView with a NullPointerException, so attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as it holds every id below. The lookups
     * search below rootView, not rootView itself.
     */
    @NonNull
    public static H501mSettingAircraftBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with one break.
        // The return at the end of the block is reached only when all 24 lookups succeed.
        missingId: {
            // Lookups run in field order and each first stores its id in id, so a break leaves id
            // holding exactly the id that was not found.
            id = com.exo.flyblackhawk.R.id.aircraftScrollView;
            ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
            if (aircraftScrollView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.aireMaxSpeedLay;
            LinearLayout aireMaxSpeedLay = ViewBindings.findChildViewById(rootView, id);
            if (aireMaxSpeedLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.aireMaxSpeedLine;
            View aireMaxSpeedLine = ViewBindings.findChildViewById(rootView, id);
            if (aireMaxSpeedLine == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.aricraftFragment;
            FrameLayout aricraftFragment = ViewBindings.findChildViewById(rootView, id);
            if (aricraftFragment == null) {
                break missingId;
            }

            // This id and those for hubsnaAirVersion and otherAuthenticationText come from this
            // package's R, while the neighbouring lookups use the second R class.
            id = R.id.cloudInfoLay;
            LinearLayout cloudInfoLay = ViewBindings.findChildViewById(rootView, id);
            if (cloudInfoLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudStatus;
            TextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
            if (cloudStatus == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cloudVersion;
            TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
            if (cloudVersion == null) {
                break missingId;
            }

            id = R.id.hubsnaAirVersion;
            LinearLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
            if (hubsnaAirVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.minBackHeight;
            EditText minBackHeight = ViewBindings.findChildViewById(rootView, id);
            if (minBackHeight == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.miniReturnHeightLay;
            LinearLayout miniReturnHeightLay = ViewBindings.findChildViewById(rootView, id);
            if (miniReturnHeightLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.miniReturnline;
            View miniReturnline = ViewBindings.findChildViewById(rootView, id);
            if (miniReturnline == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.otherAuthentication;
            LinearLayout otherAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (otherAuthentication == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.otherAuthenticationStatus;
            TextView otherAuthenticationStatus = ViewBindings.findChildViewById(rootView, id);
            if (otherAuthenticationStatus == null) {
                break missingId;
            }

            id = R.id.otherAuthenticationText;
            TextView otherAuthenticationText = ViewBindings.findChildViewById(rootView, id);
            if (otherAuthenticationText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.otherCheckedGpsTest;
            LinearLayout otherCheckedGpsTest = ViewBindings.findChildViewById(rootView, id);
            if (otherCheckedGpsTest == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parkClose;
            RadioButton parkClose = ViewBindings.findChildViewById(rootView, id);
            if (parkClose == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parkLay;
            LinearLayout parkLay = ViewBindings.findChildViewById(rootView, id);
            if (parkLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parkOpen;
            RadioButton parkOpen = ViewBindings.findChildViewById(rootView, id);
            if (parkOpen == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.parkline;
            View parkline = ViewBindings.findChildViewById(rootView, id);
            if (parkline == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.settingAirModel;
            TextView settingAirModel = ViewBindings.findChildViewById(rootView, id);
            if (settingAirModel == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.settingAirVersion;
            TextView settingAirVersion = ViewBindings.findChildViewById(rootView, id);
            if (settingAirVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.settingAutopilotVer;
            TextView settingAutopilotVer = ViewBindings.findChildViewById(rootView, id);
            if (settingAutopilotVer == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.waypointParameterSetting;
            LinearLayout waypointParameterSetting = ViewBindings.findChildViewById(rootView, id);
            if (waypointParameterSetting == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout. The
            // child lookups do not check their own types; the generic findChildViewById casts to
            // whatever type the local variable declares.
            return new H501mSettingAircraftBinding((RelativeLayout) rootView, aircraftScrollView,
                    aireMaxSpeedLay, aireMaxSpeedLine, aricraftFragment, cloudInfoLay, cloudStatus,
                    cloudVersion, hubsnaAirVersion, minBackHeight, miniReturnHeightLay,
                    miniReturnline, otherAuthentication, otherAuthenticationStatus,
                    otherAuthenticationText, otherCheckedGpsTest, parkClose, parkLay, parkOpen,
                    parkline, settingAirModel, settingAirVersion, settingAutopilotVer,
                    waypointParameterSetting);
        }
        // Reached only through a break. For example, if the cloudInfoLay lookup returns null, id
        // still holds that id, the later lookups never run, and getResourceName turns the id into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller either gets a complete binding or none,
        // never one with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
