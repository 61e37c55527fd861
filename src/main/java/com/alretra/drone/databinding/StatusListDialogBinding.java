/*
 * Holds typed references to 63 child views of one dialog layout, plus the root, so callers can
 * reach them without their own lookups or casts. A binding comes from one of the two inflate
 * methods, which build the layout and pass its root to bind, or from bind called on a tree that is
 * already inflated. bind searches for each child by id in a fixed order and casts it to its field
 * type. Only when every search succeeds does it call the private constructor, which stores the
 * references in final fields. A binding stays tied to the one tree it was built from, so a second
 * inflation needs a second binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Final, and with a private constructor, so bind is the only way to build an instance and every
 * instance has passed its checks. Implementing ViewBinding means code that only knows the
 * interface can still reach the root through getRoot.
 */
public final class StatusListDialogBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. bind fills it by casting the view it was given,
     * so the top element of the layout must be a LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Like every public field below, this holds the view that bind found under the matching id,
     * and it is never null in a built binding, because bind throws before construction if any
     * search fails. The field is final, so callers can change the view's text, visibility or
     * listeners, but they cannot swap the reference for another view.
     */
    public final TextView batteryM;
    /**
     * Field names, local variable names in bind and constructor parameter names are all the same,
     * which makes it easy to check that a view goes to the right field. The ids do not always
     * follow that spelling, as in callCalibration_level and pic_gif.
     */
    public final TextView batteryStruggles;
    public final TextView batteryStrugglesContext;
    public final TextView batteryText;
    public final TextView batteryText2;
    public final TextView batteryV;
    /**
     * LinearLayout fields are cast in bind, so the element under this id must be a LinearLayout or
     * a subclass. Any other class there passes the null check and then throws ClassCastException,
     * not the missing-view error.
     */
    public final LinearLayout bzTipLay;
    /**
     * Declared as plain View, so bind stores whatever class sits under this id without a cast.
     * Changing this element's type in the layout cannot break binding for this field, but callers
     * who need more than View methods must cast it themselves.
     */
    public final View bzTipLine;
    /**
     * AppCompatTextView fields need the layout element to be that class or a subclass. A plain
     * TextView under this id would be found, pass the null check and then fail at the cast.
     */
    public final AppCompatTextView callCalibrationGeomagnetic;
    public final AppCompatTextView callCalibrationLevel;
    public final LinearLayout callCalibrationRoot;
    public final TextView callCalibrationStatus;
    public final TextView callCalibrationWrong;
    public final TextView cloudStatus;
    public final TextView cloudVersion;
    public final LinearLayout deviceListHorCal;
    /**
     * ImageView fields follow the same cast rule. bind checks only that the view exists, so an
     * ImageView with no drawable set still binds.
     */
    public final ImageView dialogCancel;
    public final TextView dialogTittleTxt;
    public final TextView droneRam;
    /**
     * RelativeLayout fields are checked the same way. bind never checks which views sit inside
     * such a container. It only checks that each id exists somewhere under the root.
     */
    public final RelativeLayout droneRamLay;
    public final TextView droneRamTitle;
    public final TextView glStatu;
    public final RelativeLayout lightLayout;
    public final TextView newGuide;
    public final TextView openTime;
    public final LinearLayout openTimeLay;
    public final AppCompatTextView otherGyroscopeCalibration;
    public final LinearLayout otherGyroscopeCalibrationRoot;
    public final ImageView picGif;
    public final RelativeLayout pwLay;
    public final TextView pwVersion;
    public final TextView relayNameText;
    public final ImageView remoteControlAntennaGif;
    public final TextView remoteControlAntennaText2;
    public final LinearLayout remoteControlAntennaTipsLay;
    /**
     * The second field typed as plain View. Like bzTipLine, it can fail binding only by being
     * absent, never by its class.
     */
    public final View remoteControlAntennaTipsLine;
    public final TextView remoteControlAntennaTitle;
    public final TextView remoteRS;
    public final TextView remoteRW;
    public final RelativeLayout remoteRW1002Lay;
    public final TextView remoteRW1002Ver;
    public final RelativeLayout rlBatteryStruggles;
    public final RelativeLayout rlRIDFunctionStatus;
    public final RelativeLayout rsLay;
    public final RelativeLayout sdCLay;
    public final TextView sdCText;
    public final TextView sdCapacity;
    public final TextView sdRam;
    public final RelativeLayout sdRamLay;
    public final TextView sdRamTitle;
    public final AppCompatTextView settingAirModel;
    public final TextView settingAirVersion;
    public final TextView settingAutopilotVer;
    public final TextView settingPW1002Ver;
    public final RelativeLayout settingPW1002VerLay;
    public final RelativeLayout statusHeadHeight;
    /**
     * Found by id among the root's descendants and not taken from the view passed to bind, so it
     * is a separate lookup from rootView even though both are LinearLayouts.
     */
    public final LinearLayout statusLay;
    /**
     * Searches reach views at any depth below the root, so a view nested inside this scroll view,
     * or inside any other bound container, can still have its own field filled directly.
     */
    public final ScrollView statusScrollView;
    public final TextView sysStatus;
    public final RelativeLayout tofLayout;
    public final TextView tofStatu;
    public final TextView tvRIDFunctionStatus;
    /**
     * Last in declaration order, which follows the character order of the field names (uppercase
     * before lowercase, so sdCLay comes before sdCapacity). It is also the last search in bind, so
     * it is reported missing only when all 62 earlier views were found.
     */
    public final TextView zhinanzhen;

    /**
     * Private, so every argument arrives already checked for null and cast by bind. The parameters
     * follow the field order. Many of them share the type TextView, so swapping two of them in the
     * call inside bind would still compile but would put views in the wrong fields. The argument
     * list at that call must therefore match this one position by position.
     */
    private StatusListDialogBinding(LinearLayout rootView, TextView batteryM, TextView batteryStruggles, TextView batteryStrugglesContext, TextView batteryText, TextView batteryText2, TextView batteryV, LinearLayout bzTipLay, View bzTipLine, AppCompatTextView callCalibrationGeomagnetic, AppCompatTextView callCalibrationLevel, LinearLayout callCalibrationRoot, TextView callCalibrationStatus, TextView callCalibrationWrong, TextView cloudStatus, TextView cloudVersion, LinearLayout deviceListHorCal, ImageView dialogCancel, TextView dialogTittleTxt, TextView droneRam, RelativeLayout droneRamLay, TextView droneRamTitle, TextView glStatu, RelativeLayout lightLayout, TextView newGuide, TextView openTime, LinearLayout openTimeLay, AppCompatTextView otherGyroscopeCalibration, LinearLayout otherGyroscopeCalibrationRoot, ImageView picGif, RelativeLayout pwLay, TextView pwVersion, TextView relayNameText, ImageView remoteControlAntennaGif, TextView remoteControlAntennaText2, LinearLayout remoteControlAntennaTipsLay, View remoteControlAntennaTipsLine, TextView remoteControlAntennaTitle, TextView remoteRS, TextView remoteRW, RelativeLayout remoteRW1002Lay, TextView remoteRW1002Ver, RelativeLayout rlBatteryStruggles, RelativeLayout rlRIDFunctionStatus, RelativeLayout rsLay, RelativeLayout sdCLay, TextView sdCText, TextView sdCapacity, TextView sdRam, RelativeLayout sdRamLay, TextView sdRamTitle, AppCompatTextView settingAirModel, TextView settingAirVersion, TextView settingAutopilotVer, TextView settingPW1002Ver, RelativeLayout settingPW1002VerLay, RelativeLayout statusHeadHeight, LinearLayout statusLay, ScrollView statusScrollView, TextView sysStatus, RelativeLayout tofLayout, TextView tofStatu, TextView tvRIDFunctionStatus, TextView zhinanzhen) {
        // Plain assignments with no checks and no copies. All checking has already happened in
        // bind, and the fields hold the very view objects that are in the tree.
        this.rootView = rootView;
        this.batteryM = batteryM;
        this.batteryStruggles = batteryStruggles;
        this.batteryStrugglesContext = batteryStrugglesContext;
        this.batteryText = batteryText;
        this.batteryText2 = batteryText2;
        this.batteryV = batteryV;
        this.bzTipLay = bzTipLay;
        this.bzTipLine = bzTipLine;
        this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
        this.callCalibrationLevel = callCalibrationLevel;
        this.callCalibrationRoot = callCalibrationRoot;
        this.callCalibrationStatus = callCalibrationStatus;
        this.callCalibrationWrong = callCalibrationWrong;
        this.cloudStatus = cloudStatus;
        this.cloudVersion = cloudVersion;
        this.deviceListHorCal = deviceListHorCal;
        this.dialogCancel = dialogCancel;
        this.dialogTittleTxt = dialogTittleTxt;
        this.droneRam = droneRam;
        this.droneRamLay = droneRamLay;
        this.droneRamTitle = droneRamTitle;
        this.glStatu = glStatu;
        this.lightLayout = lightLayout;
        this.newGuide = newGuide;
        this.openTime = openTime;
        this.openTimeLay = openTimeLay;
        this.otherGyroscopeCalibration = otherGyroscopeCalibration;
        this.otherGyroscopeCalibrationRoot = otherGyroscopeCalibrationRoot;
        this.picGif = picGif;
        this.pwLay = pwLay;
        this.pwVersion = pwVersion;
        this.relayNameText = relayNameText;
        this.remoteControlAntennaGif = remoteControlAntennaGif;
        this.remoteControlAntennaText2 = remoteControlAntennaText2;
        this.remoteControlAntennaTipsLay = remoteControlAntennaTipsLay;
        this.remoteControlAntennaTipsLine = remoteControlAntennaTipsLine;
        this.remoteControlAntennaTitle = remoteControlAntennaTitle;
        this.remoteRS = remoteRS;
        this.remoteRW = remoteRW;
        this.remoteRW1002Lay = remoteRW1002Lay;
        this.remoteRW1002Ver = remoteRW1002Ver;
        this.rlBatteryStruggles = rlBatteryStruggles;
        this.rlRIDFunctionStatus = rlRIDFunctionStatus;
        this.rsLay = rsLay;
        this.sdCLay = sdCLay;
        this.sdCText = sdCText;
        this.sdCapacity = sdCapacity;
        this.sdRam = sdRam;
        this.sdRamLay = sdRamLay;
        this.sdRamTitle = sdRamTitle;
        this.settingAirModel = settingAirModel;
        this.settingAirVersion = settingAirVersion;
        this.settingAutopilotVer = settingAutopilotVer;
        this.settingPW1002Ver = settingPW1002Ver;
        this.settingPW1002VerLay = settingPW1002VerLay;
        this.statusHeadHeight = statusHeadHeight;
        this.statusLay = statusLay;
        this.statusScrollView = statusScrollView;
        this.sysStatus = sysStatus;
        this.tofLayout = tofLayout;
        this.tofStatu = tofStatu;
        this.tvRIDFunctionStatus = tvRIDFunctionStatus;
        this.zhinanzhen = zhinanzhen;
    }

    /**
     * Required by ViewBinding. The narrower return type LinearLayout lets callers use LinearLayout
     * methods without a cast, while code that sees only the interface still gets a View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind. For callers of inflate with
        // attachToParent false, this is the new tree, and they must place it themselves, for
        // example as a dialog's content.
        return this.rootView;
    }

    /**
     * Overload for when no parent is known. The inflater gets no ViewGroup from which to build the
     * root's layout params, and the root is not attached anywhere.
     */
    public static StatusListDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passing false along with the null parent is what keeps the three-argument method off its
        // addView branch. Passing true here would throw NullPointerException.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. With a null parent and true,
     * inflation runs first and addView on null then throws NullPointerException.
     */
    public static StatusListDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The third argument is always false, even when the caller asked to attach. Passed this
        // way, the inflater returns the layout's own top view, not the parent, while the parent
        // still supplies the root's layout params. Attaching is then done by hand below.
        View root = layoutInflater.inflate(R.layout.status_list_dialog, viewGroup, false);
        // Attaching happens before bind. If bind then throws, the tree has already been added to
        // the parent, and it stays there without a binding.
        if (attachToParent) {
            // Adds the root as the last child of viewGroup, using the layout params the inflater
            // built from that parent.
            viewGroup.addView(root);
        }
        // bind receives the inflated root, not the parent. Its final cast to LinearLayout
        // therefore applies to the layout's top element, whatever kind of ViewGroup the parent is.
        return bind(root);
    }

    /**
     * Works on any tree, not only one from inflate, provided every id below is found under the
     * given view. Each step records the id it is about to search, runs the search, and goes on
     * only if the result is non-null. Any failed search drops out of all the nesting to the single
     * throw at the end, which reports the id recorded last.
     */
    public static StatusListDialogBinding bind(View view) {
        // id always holds the id of the search in progress. It starts at the first id so the
        // message is right even when the very first search fails, and each later assignment comes
        // before its search for the same reason.
        int id = R.id.batteryM;
        // The cast is applied to the search result. Casting null succeeds, so a missing view
        // reaches the null check below, while a view of the wrong class throws ClassCastException
        // here, before any null check.
        TextView batteryM = (TextView) ViewBindings.findChildViewById(view, R.id.batteryM);
        // Example: if this search returns null, control skips every nested block, id still equals
        // R.id.batteryM, and the exception names that resource. If it succeeds, the next step
        // overwrites id before searching again.
        if (batteryM != null) {
            id = R.id.batteryStruggles;
            TextView batteryStruggles = (TextView) ViewBindings.findChildViewById(view, R.id.batteryStruggles);
            if (batteryStruggles != null) {
                id = R.id.batteryStrugglesContext;
                TextView batteryStrugglesContext = (TextView) ViewBindings.findChildViewById(view, R.id.batteryStrugglesContext);
                if (batteryStrugglesContext != null) {
                    // This id comes from the fully qualified R class of the second package, not
                    // the imported one. The assignment and the search use the same constant, so
                    // the error still names the view that was searched. An edit must change both
                    // together.
                    id = com.exo.flyblackhawk.R.id.batteryText;
                    TextView batteryText = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.batteryText);
                    if (batteryText != null) {
                        id = R.id.batteryText2;
                        // Only the first missing view is ever reported. If batteryText2 and sdRam
                        // were both absent, only batteryText2 would show in the message, since the
                        // search for sdRam is never reached.
                        TextView batteryText2 = (TextView) ViewBindings.findChildViewById(view, R.id.batteryText2);
                        if (batteryText2 != null) {
                            id = com.exo.flyblackhawk.R.id.batteryV;
                            TextView batteryV = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.batteryV);
                            if (batteryV != null) {
                                id = R.id.bzTipLay;
                                LinearLayout bzTipLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bzTipLay);
                                if (bzTipLay != null) {
                                    id = R.id.bzTipLine;
                                    // No cast here. The result goes straight into a View variable,
                                    // so this step can fail only by the view being absent.
                                    View bzTipLine = ViewBindings.findChildViewById(view, R.id.bzTipLine);
                                    if (bzTipLine != null) {
                                        // The id is spelled with an underscore, while the variable
                                        // and field use camelCase. Renaming the element in the
                                        // layout means changing this constant and the one in the
                                        // search, not the field name.
                                        id = com.exo.flyblackhawk.R.id.callCalibration_geomagnetic;
                                        AppCompatTextView callCalibrationGeomagnetic = (AppCompatTextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.callCalibration_geomagnetic);
                                        if (callCalibrationGeomagnetic != null) {
                                            id = R.id.callCalibration_level;
                                            AppCompatTextView callCalibrationLevel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.callCalibration_level);
                                            if (callCalibrationLevel != null) {
                                                id = R.id.callCalibrationRoot;
                                                // The container is found on its own. bind does not
                                                // check that callCalibrationStatus or
                                                // callCalibrationWrong actually sit inside it.
                                                LinearLayout callCalibrationRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.callCalibrationRoot);
                                                if (callCalibrationRoot != null) {
                                                    id = R.id.callCalibrationStatus;
                                                    TextView callCalibrationStatus = (TextView) ViewBindings.findChildViewById(view, R.id.callCalibrationStatus);
                                                    if (callCalibrationStatus != null) {
                                                        id = R.id.callCalibrationWrong;
                                                        TextView callCalibrationWrong = (TextView) ViewBindings.findChildViewById(view, R.id.callCalibrationWrong);
                                                        if (callCalibrationWrong != null) {
                                                            id = com.exo.flyblackhawk.R.id.cloudStatus;
                                                            TextView cloudStatus = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.cloudStatus);
                                                            if (cloudStatus != null) {
                                                                id = com.exo.flyblackhawk.R.id.cloudVersion;
                                                                TextView cloudVersion = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.cloudVersion);
                                                                if (cloudVersion != null) {
                                                                    // Another id whose spelling differs from its field.
                                                                    // The layout's spelling is what the search uses.
                                                                    id = R.id.device_list_hor_cal;
                                                                    LinearLayout deviceListHorCal = (LinearLayout) ViewBindings.findChildViewById(view, R.id.device_list_hor_cal);
                                                                    if (deviceListHorCal != null) {
                                                                        id = R.id.dialogCancel;
                                                                        ImageView dialogCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.dialogCancel);
                                                                        if (dialogCancel != null) {
                                                                            id = R.id.dialogTittleTxt;
                                                                            TextView dialogTittleTxt = (TextView) ViewBindings.findChildViewById(view, R.id.dialogTittleTxt);
                                                                            if (dialogTittleTxt != null) {
                                                                                id = R.id.droneRam;
                                                                                TextView droneRam = (TextView) ViewBindings.findChildViewById(view, R.id.droneRam);
                                                                                if (droneRam != null) {
                                                                                    id = R.id.droneRamLay;
                                                                                    RelativeLayout droneRamLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.droneRamLay);
                                                                                    if (droneRamLay != null) {
                                                                                        id = R.id.droneRamTitle;
                                                                                        TextView droneRamTitle = (TextView) ViewBindings.findChildViewById(view, R.id.droneRamTitle);
                                                                                        if (droneRamTitle != null) {
                                                                                            id = R.id.glStatu;
                                                                                            // Each search starts again from the same root view.
                                                                                            // Results from earlier steps are not used to narrow
                                                                                            // later searches, so the order of steps affects only
                                                                                            // which missing id is reported, not what is found.
                                                                                            TextView glStatu = (TextView) ViewBindings.findChildViewById(view, R.id.glStatu);
                                                                                            if (glStatu != null) {
                                                                                                id = com.exo.flyblackhawk.R.id.lightLayout;
                                                                                                RelativeLayout lightLayout = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.lightLayout);
                                                                                                if (lightLayout != null) {
                                                                                                    id = com.exo.flyblackhawk.R.id.newGuide;
                                                                                                    TextView newGuide = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.newGuide);
                                                                                                    if (newGuide != null) {
                                                                                                        id = R.id.openTime;
                                                                                                        TextView openTime = (TextView) ViewBindings.findChildViewById(view, R.id.openTime);
                                                                                                        if (openTime != null) {
                                                                                                            id = R.id.openTimeLay;
                                                                                                            LinearLayout openTimeLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.openTimeLay);
                                                                                                            if (openTimeLay != null) {
                                                                                                                id = com.exo.flyblackhawk.R.id.otherGyroscopeCalibration;
                                                                                                                // Found through the second package's R class and
                                                                                                                // cast to AppCompatTextView, so it is subject to
                                                                                                                // both the shared-constant rule and the stricter
                                                                                                                // type check.
                                                                                                                AppCompatTextView otherGyroscopeCalibration = (AppCompatTextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.otherGyroscopeCalibration);
                                                                                                                if (otherGyroscopeCalibration != null) {
                                                                                                                    id = R.id.otherGyroscopeCalibrationRoot;
                                                                                                                    LinearLayout otherGyroscopeCalibrationRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.otherGyroscopeCalibrationRoot);
                                                                                                                    if (otherGyroscopeCalibrationRoot != null) {
                                                                                                                        // One more underscore id. Its field, picGif, is an
                                                                                                                        // ImageView, so a GIF or any other content is not
                                                                                                                        // checked here.
                                                                                                                        id = R.id.pic_gif;
                                                                                                                        ImageView picGif = (ImageView) ViewBindings.findChildViewById(view, R.id.pic_gif);
                                                                                                                        if (picGif != null) {
                                                                                                                            id = com.exo.flyblackhawk.R.id.pwLay;
                                                                                                                            RelativeLayout pwLay = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.pwLay);
                                                                                                                            if (pwLay != null) {
                                                                                                                                id = R.id.pwVersion;
                                                                                                                                TextView pwVersion = (TextView) ViewBindings.findChildViewById(view, R.id.pwVersion);
                                                                                                                                if (pwVersion != null) {
                                                                                                                                    id = R.id.relayNameText;
                                                                                                                                    TextView relayNameText = (TextView) ViewBindings.findChildViewById(view, R.id.relayNameText);
                                                                                                                                    if (relayNameText != null) {
                                                                                                                                        id = R.id.remoteControlAntennaGif;
                                                                                                                                        ImageView remoteControlAntennaGif = (ImageView) ViewBindings.findChildViewById(view, R.id.remoteControlAntennaGif);
                                                                                                                                        if (remoteControlAntennaGif != null) {
                                                                                                                                            id = R.id.remoteControlAntennaText2;
                                                                                                                                            TextView remoteControlAntennaText2 = (TextView) ViewBindings.findChildViewById(view, R.id.remoteControlAntennaText2);
                                                                                                                                            if (remoteControlAntennaText2 != null) {
                                                                                                                                                id = R.id.remoteControlAntennaTipsLay;
                                                                                                                                                LinearLayout remoteControlAntennaTipsLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.remoteControlAntennaTipsLay);
                                                                                                                                                if (remoteControlAntennaTipsLay != null) {
                                                                                                                                                    id = R.id.remoteControlAntennaTipsLine;
                                                                                                                                                    // Like bzTipLine, stored without a cast.
                                                                                                                                                    View remoteControlAntennaTipsLine = ViewBindings.findChildViewById(view, R.id.remoteControlAntennaTipsLine);
                                                                                                                                                    if (remoteControlAntennaTipsLine != null) {
                                                                                                                                                        id = R.id.remoteControlAntennaTitle;
                                                                                                                                                        TextView remoteControlAntennaTitle = (TextView) ViewBindings.findChildViewById(view, R.id.remoteControlAntennaTitle);
                                                                                                                                                        if (remoteControlAntennaTitle != null) {
                                                                                                                                                            id = R.id.remoteRS;
                                                                                                                                                            TextView remoteRS = (TextView) ViewBindings.findChildViewById(view, R.id.remoteRS);
                                                                                                                                                            if (remoteRS != null) {
                                                                                                                                                                id = R.id.remoteRW;
                                                                                                                                                                TextView remoteRW = (TextView) ViewBindings.findChildViewById(view, R.id.remoteRW);
                                                                                                                                                                if (remoteRW != null) {
                                                                                                                                                                    id = R.id.remoteRW1002Lay;
                                                                                                                                                                    // Both remoteRW1002Lay and remoteRW1002Ver must be
                                                                                                                                                                    // present. An element shown or hidden at runtime
                                                                                                                                                                    // still has to exist in the layout, because hiding a
                                                                                                                                                                    // view does not remove it from the search.
                                                                                                                                                                    RelativeLayout remoteRW1002Lay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.remoteRW1002Lay);
                                                                                                                                                                    if (remoteRW1002Lay != null) {
                                                                                                                                                                        id = R.id.remoteRW1002Ver;
                                                                                                                                                                        TextView remoteRW1002Ver = (TextView) ViewBindings.findChildViewById(view, R.id.remoteRW1002Ver);
                                                                                                                                                                        if (remoteRW1002Ver != null) {
                                                                                                                                                                            id = R.id.rlBatteryStruggles;
                                                                                                                                                                            RelativeLayout rlBatteryStruggles = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBatteryStruggles);
                                                                                                                                                                            if (rlBatteryStruggles != null) {
                                                                                                                                                                                id = R.id.rlRIDFunctionStatus;
                                                                                                                                                                                RelativeLayout rlRIDFunctionStatus = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlRIDFunctionStatus);
                                                                                                                                                                                if (rlRIDFunctionStatus != null) {
                                                                                                                                                                                    id = R.id.rsLay;
                                                                                                                                                                                    RelativeLayout rsLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rsLay);
                                                                                                                                                                                    if (rsLay != null) {
                                                                                                                                                                                        id = R.id.sdCLay;
                                                                                                                                                                                        RelativeLayout sdCLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sdCLay);
                                                                                                                                                                                        if (sdCLay != null) {
                                                                                                                                                                                            id = R.id.sdCText;
                                                                                                                                                                                            TextView sdCText = (TextView) ViewBindings.findChildViewById(view, R.id.sdCText);
                                                                                                                                                                                            if (sdCText != null) {
                                                                                                                                                                                                id = R.id.sdCapacity;
                                                                                                                                                                                                TextView sdCapacity = (TextView) ViewBindings.findChildViewById(view, R.id.sdCapacity);
                                                                                                                                                                                                if (sdCapacity != null) {
                                                                                                                                                                                                    id = R.id.sdRam;
                                                                                                                                                                                                    TextView sdRam = (TextView) ViewBindings.findChildViewById(view, R.id.sdRam);
                                                                                                                                                                                                    if (sdRam != null) {
                                                                                                                                                                                                        id = R.id.sdRamLay;
                                                                                                                                                                                                        RelativeLayout sdRamLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sdRamLay);
                                                                                                                                                                                                        if (sdRamLay != null) {
                                                                                                                                                                                                            id = R.id.sdRamTitle;
                                                                                                                                                                                                            TextView sdRamTitle = (TextView) ViewBindings.findChildViewById(view, R.id.sdRamTitle);
                                                                                                                                                                                                            if (sdRamTitle != null) {
                                                                                                                                                                                                                id = com.exo.flyblackhawk.R.id.settingAirModel;
                                                                                                                                                                                                                // This step and the two after it use the second
                                                                                                                                                                                                                // package's R class, so a resource renamed there
                                                                                                                                                                                                                // changes these three constants rather than the
                                                                                                                                                                                                                // imported ones.
                                                                                                                                                                                                                AppCompatTextView settingAirModel = (AppCompatTextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.settingAirModel);
                                                                                                                                                                                                                if (settingAirModel != null) {
                                                                                                                                                                                                                    id = com.exo.flyblackhawk.R.id.settingAirVersion;
                                                                                                                                                                                                                    TextView settingAirVersion = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.settingAirVersion);
                                                                                                                                                                                                                    if (settingAirVersion != null) {
                                                                                                                                                                                                                        id = com.exo.flyblackhawk.R.id.settingAutopilotVer;
                                                                                                                                                                                                                        TextView settingAutopilotVer = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.settingAutopilotVer);
                                                                                                                                                                                                                        if (settingAutopilotVer != null) {
                                                                                                                                                                                                                            id = R.id.settingPW1002Ver;
                                                                                                                                                                                                                            TextView settingPW1002Ver = (TextView) ViewBindings.findChildViewById(view, R.id.settingPW1002Ver);
                                                                                                                                                                                                                            if (settingPW1002Ver != null) {
                                                                                                                                                                                                                                id = R.id.settingPW1002VerLay;
                                                                                                                                                                                                                                RelativeLayout settingPW1002VerLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.settingPW1002VerLay);
                                                                                                                                                                                                                                if (settingPW1002VerLay != null) {
                                                                                                                                                                                                                                    id = R.id.statusHeadHeight;
                                                                                                                                                                                                                                    RelativeLayout statusHeadHeight = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.statusHeadHeight);
                                                                                                                                                                                                                                    if (statusHeadHeight != null) {
                                                                                                                                                                                                                                        id = R.id.statusLay;
                                                                                                                                                                                                                                        LinearLayout statusLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.statusLay);
                                                                                                                                                                                                                                        if (statusLay != null) {
                                                                                                                                                                                                                                            id = R.id.statusScrollView;
                                                                                                                                                                                                                                            // Cast to ScrollView, so the element must be that
                                                                                                                                                                                                                                            // class or a subclass. A different scrolling
                                                                                                                                                                                                                                            // container would throw ClassCastException here.
                                                                                                                                                                                                                                            ScrollView statusScrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.statusScrollView);
                                                                                                                                                                                                                                            if (statusScrollView != null) {
                                                                                                                                                                                                                                                id = R.id.sysStatus;
                                                                                                                                                                                                                                                TextView sysStatus = (TextView) ViewBindings.findChildViewById(view, R.id.sysStatus);
                                                                                                                                                                                                                                                if (sysStatus != null) {
                                                                                                                                                                                                                                                    id = R.id.tofLayout;
                                                                                                                                                                                                                                                    RelativeLayout tofLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tofLayout);
                                                                                                                                                                                                                                                    if (tofLayout != null) {
                                                                                                                                                                                                                                                        id = R.id.tofStatu;
                                                                                                                                                                                                                                                        TextView tofStatu = (TextView) ViewBindings.findChildViewById(view, R.id.tofStatu);
                                                                                                                                                                                                                                                        if (tofStatu != null) {
                                                                                                                                                                                                                                                            id = R.id.tvRIDFunctionStatus;
                                                                                                                                                                                                                                                            TextView tvRIDFunctionStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvRIDFunctionStatus);
                                                                                                                                                                                                                                                            if (tvRIDFunctionStatus != null) {
                                                                                                                                                                                                                                                                // Last search. When it succeeds, all 63 children
                                                                                                                                                                                                                                                                // have been found and given their types.
                                                                                                                                                                                                                                                                id = com.exo.flyblackhawk.R.id.zhinanzhen;
                                                                                                                                                                                                                                                                TextView zhinanzhen = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zhinanzhen);
                                                                                                                                                                                                                                                                if (zhinanzhen != null) {
                                                                                                                                                                                                                                                                    // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                                                    // every child has been found. A tree that has all
                                                                                                                                                                                                                                                                    // the ids but a different root class therefore
                                                                                                                                                                                                                                                                    // throws ClassCastException at this point instead of
                                                                                                                                                                                                                                                                    // the missing-view message. The arguments must stay
                                                                                                                                                                                                                                                                    // in constructor parameter order.
                                                                                                                                                                                                                                                                    return new StatusListDialogBinding((LinearLayout) view, batteryM, batteryStruggles, batteryStrugglesContext, batteryText, batteryText2, batteryV, bzTipLay, bzTipLine, callCalibrationGeomagnetic, callCalibrationLevel, callCalibrationRoot, callCalibrationStatus, callCalibrationWrong, cloudStatus, cloudVersion, deviceListHorCal, dialogCancel, dialogTittleTxt, droneRam, droneRamLay, droneRamTitle, glStatu, lightLayout, newGuide, openTime, openTimeLay, otherGyroscopeCalibration, otherGyroscopeCalibrationRoot, picGif, pwLay, pwVersion, relayNameText, remoteControlAntennaGif, remoteControlAntennaText2, remoteControlAntennaTipsLay, remoteControlAntennaTipsLine, remoteControlAntennaTitle, remoteRS, remoteRW, remoteRW1002Lay, remoteRW1002Ver, rlBatteryStruggles, rlRIDFunctionStatus, rsLay, sdCLay, sdCText, sdCapacity, sdRam, sdRamLay, sdRamTitle, settingAirModel, settingAirVersion, settingAutopilotVer, settingPW1002Ver, settingPW1002VerLay, statusHeadHeight, statusLay, statusScrollView, sysStatus, tofLayout, tofStatu, tvRIDFunctionStatus, zhinanzhen);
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
        // Reached only when some search returned null. getResourceName turns the integer id into a
        // readable package:type/entry name for the message. If the view's resources do not know
        // that id, getResourceName throws Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
