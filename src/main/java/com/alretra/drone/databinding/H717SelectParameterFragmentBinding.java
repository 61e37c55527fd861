/*
 * Holds typed references to every view of the h717_select_parameter_fragment layout, so a screen
 * can reach its sliders, labels and containers without doing its own lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind; both paths end in bind, which looks up each child by id in a fixed order and builds the
 * instance only after all of them are found. If any lookup comes back null, bind throws a
 * NullPointerException naming that id, so no half-filled binding is ever returned. Once built,
 * every field is final and points into the one inflated hierarchy, whose root getRoot returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot. Instances
 * come only from bind, since the constructor is private. Every public view field is final and is
 * non-null for any instance bind returns, because bind checks each lookup before it calls the
 * constructor. The views themselves stay mutable and belong to the inflated hierarchy, so a caller
 * that keeps a binding past its view's lifetime keeps those views reachable too.
 */
public final class H717SelectParameterFragmentBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. It is typed LinearLayout because bind casts the passed
     * root to LinearLayout when it builds the instance; a layout whose top element is another
     * class would fail that cast. It stays private and is reached through getRoot, which is what a
     * fragment returns as its content view.
     */
    private final LinearLayout rootView;
    /**
     * First view of the CContact group: CContactAdd and CContactDes are ImageViews, CContactBar is
     * a SeekBar, and CContactDefault and CContactValue are TextViews. bind fetches these five
     * first, in field order, so a layout that lacks CContactAdd fails on the very first lookup.
     */
    public final ImageView CContactAdd;
    public final SeekBar CContactBar;
    public final TextView CContactDefault;
    /**
     * The ImageView paired with CContactAdd. The CSaturation and CSharpness groups below repeat
     * the same five-view pattern of two ImageViews, a SeekBar and two TextViews, so code that
     * handles one group can be mirrored for the others by swapping the prefix.
     */
    public final ImageView CContactDes;
    public final TextView CContactValue;
    /**
     * Each of the three CS groups has a RelativeLayout container and a LinearLayout container
     * whose field names differ only by a trailing 2. The two can't be swapped: bind casts each one
     * to the type declared here, so a layout edit that changes either element's class makes bind
     * fail with a ClassCastException.
     */
    public final RelativeLayout CSContactLay;
    public final LinearLayout CSContactLay2;
    public final RelativeLayout CSSaturationLay;
    public final LinearLayout CSSaturationLay2;
    public final RelativeLayout CSSharpnessLay;
    public final LinearLayout CSSharpnessLay2;
    /**
     * CSaturation group, laid out in the same order and with the same view types as the CContact
     * group above: Add and Des are ImageViews, Bar is a SeekBar, Default and Value are TextViews.
     */
    public final ImageView CSaturationAdd;
    public final SeekBar CSaturationBar;
    public final TextView CSaturationDefault;
    public final ImageView CSaturationDes;
    public final TextView CSaturationValue;
    /**
     * CSharpness group, the third copy of the five-view pattern. With CContact and CSaturation it
     * makes 15 of the 95 child views that bind must find before anything else in the layout is
     * looked up.
     */
    public final ImageView CSharpnessAdd;
    public final SeekBar CSharpnessBar;
    public final TextView CSharpnessDefault;
    public final ImageView CSharpnessDes;
    public final TextView CSharpnessValue;
    /**
     * darkMode group: two ImageViews (Add, Des), TextViews for Auto, Manual and the seekbar value,
     * a SeekBar, and three LinearLayout containers (Lay, ManualLay, StatusLayout). The seekbar and
     * its value label are separate views, so the binding does not keep them in step; any code that
     * moves the bar has to update the label itself.
     */
    public final ImageView darkModeAdd;
    public final TextView darkModeAuto;
    public final ImageView darkModeDes;
    public final LinearLayout darkModeLay;
    public final TextView darkModeManual;
    public final LinearLayout darkModeManualLay;
    /**
     * SeekBar of the darkMode group. The binding only hands over the reference; range, listeners
     * and progress all come from the layout or from the code that uses this field.
     */
    public final SeekBar darkModeSeekbar;
    public final TextView darkModeSeekbarValue;
    /**
     * Last darkMode view and the 30th child that bind looks up. Its id is taken from the imported
     * R class, while most of its neighbours in bind name the fully qualified R class.
     */
    public final LinearLayout darkModeStatusLayout;
    /**
     * fpv group: fpvAdd and fpvDes are ImageViews, fpvLay, fpvLinearLayout and fpvManualLay are
     * LinearLayouts, fpvManual, fpvOAuto and fpvSeekbarValue are TextViews, and fpvSeekbar is a
     * SeekBar. fpvAdd is the 31st lookup in bind.
     */
    public final ImageView fpvAdd;
    public final ImageView fpvDes;
    public final LinearLayout fpvLay;
    public final LinearLayout fpvLinearLayout;
    public final TextView fpvManual;
    public final LinearLayout fpvManualLay;
    /**
     * The field name fpvOAuto matches its id in the layout exactly, so it must stay as written;
     * renaming the field alone does not rename the view, and the lookup in bind is by id.
     */
    public final TextView fpvOAuto;
    public final SeekBar fpvSeekbar;
    public final TextView fpvSeekbarValue;
    /**
     * picFormat group: TextViews picFormatJPG and picFormatRaw and the two LinearLayout containers
     * picFormatLay and picFormatLayout, whose names differ only by their endings.
     */
    public final TextView picFormatJPG;
    public final LinearLayout picFormatLay;
    public final LinearLayout picFormatLayout;
    public final TextView picFormatRaw;
    /**
     * shutter group: ImageViews shutterAdd and shutterDes, TextViews shutterAuto, shutterManual
     * and shutterSeekbarValue, LinearLayouts shutterChildLay, shutterLay and shutterLayout, and
     * the SeekBar shutterSeekbar. These are the 44th to 52nd lookups in bind.
     */
    public final ImageView shutterAdd;
    public final TextView shutterAuto;
    public final LinearLayout shutterChildLay;
    public final ImageView shutterDes;
    public final LinearLayout shutterLay;
    public final LinearLayout shutterLayout;
    public final TextView shutterManual;
    public final SeekBar shutterSeekbar;
    public final TextView shutterSeekbarValue;
    /**
     * zinoBlackAndWhite and zinoColorful, together with zinoNostalgia and zinoOrdinary further
     * down, are plain TextViews. Any selection state among them has to be kept by the code that
     * uses this binding.
     */
    public final TextView zinoBlackAndWhite;
    public final TextView zinoColorful;
    /**
     * zinoExposure group, the largest nine-view block: Add and Des ImageViews, Auto, Manual and
     * SeekbarValue TextViews, ChildLay, Lay and LinearLayout containers, and a SeekBar.
     */
    public final ImageView zinoExposureAdd;
    public final TextView zinoExposureAuto;
    public final LinearLayout zinoExposureChildLay;
    public final ImageView zinoExposureDes;
    public final LinearLayout zinoExposureLay;
    public final LinearLayout zinoExposureLinearLayout;
    public final TextView zinoExposureManual;
    public final SeekBar zinoExposureSeekbar;
    public final TextView zinoExposureSeekbarValue;
    /**
     * Four TextViews for the frame-rate choices, declared in name order (120, 200, 30, 60) rather
     * than numeric order, and held in the zinoFrameRateLinearLayout container. bind looks them up
     * in this same name order.
     */
    public final TextView zinoFrameRate120;
    public final TextView zinoFrameRate200;
    public final TextView zinoFrameRate30;
    public final TextView zinoFrameRate60;
    public final LinearLayout zinoFrameRateLinearLayout;
    /**
     * zinoISO group, the same shape as the darkMode and fpv groups: Add and Des ImageViews, Auto,
     * Manual and SeekbarValue TextViews, a SeekBar, and Lay, LinearLayout and ManualLay
     * containers.
     */
    public final ImageView zinoISOAdd;
    public final TextView zinoISOAuto;
    public final ImageView zinoISODes;
    public final LinearLayout zinoISOLay;
    public final LinearLayout zinoISOLinearLayout;
    public final TextView zinoISOManual;
    public final LinearLayout zinoISOManualLay;
    public final SeekBar zinoISOSeekbar;
    public final TextView zinoISOSeekbarValue;
    /**
     * zinoNostalgia and zinoOrdinary share the zinoOrdinaryLinearLayout container with the other
     * zino colour TextViews; zinoRecColorLay is a separate LinearLayout further down.
     */
    public final TextView zinoNostalgia;
    public final TextView zinoOrdinary;
    public final LinearLayout zinoOrdinaryLinearLayout;
    /**
     * zinoRec containers for colour, frame rate and resolution, plus zinoRecParameterBack (an
     * ImageView) and zinoRecParameterTitle (a TextView). These are plain references; no click
     * handling is attached here.
     */
    public final LinearLayout zinoRecColorLay;
    public final LinearLayout zinoRecFrameRateLay;
    /**
     * An ImageView. Any action on tap has to be wired by the code that holds the binding, since
     * bind only finds and stores the view.
     */
    public final ImageView zinoRecParameterBack;
    public final TextView zinoRecParameterTitle;
    public final LinearLayout zinoRecResolutionLay;
    /**
     * Resolution TextViews, declared in name order (1080p, 27K, 4K, 720p), which is also the order
     * bind looks them up.
     */
    public final TextView zinoResolution1080p;
    public final TextView zinoResolution27K;
    public final TextView zinoResolution4K;
    public final TextView zinoResolution720p;
    /**
     * Typed LinearLayout despite its name; bind casts the view with this id to LinearLayout, so it
     * is the container of the resolution TextViews rather than a button widget.
     */
    public final LinearLayout zinoResolutionRadioBtn;
    /**
     * White-balance group: the TextViews zinoWhiteBalanceFineDay, zinoWhiteBalanceOrdinary and
     * zinoWhiteBalanceOvercast and the two containers zinoWhiteBalanceLay and
     * zinoWhiteBalanceLinearLayout. zinoWhiteBalanceOvercast is the 95th and last field bind
     * fills.
     */
    public final TextView zinoWhiteBalanceFineDay;
    public final LinearLayout zinoWhiteBalanceLay;
    public final LinearLayout zinoWhiteBalanceLinearLayout;
    public final TextView zinoWhiteBalanceOrdinary;
    public final TextView zinoWhiteBalanceOvercast;

    /**
     * Takes the root plus all 95 child views by position, in the same order as the field
     * declarations. It is private, so bind is the only caller. It does no checks of its own; bind
     * guarantees that none of the arguments is null. Many neighbouring parameters share a type, so
     * swapping two of them in a call would still compile and would silently wire the wrong view.
     */
    private H717SelectParameterFragmentBinding(LinearLayout rootView2, ImageView CContactAdd2, SeekBar CContactBar2, TextView CContactDefault2, ImageView CContactDes2, TextView CContactValue2, RelativeLayout CSContactLay2, LinearLayout CSContactLay22, RelativeLayout CSSaturationLay2, LinearLayout CSSaturationLay22, RelativeLayout CSSharpnessLay2, LinearLayout CSSharpnessLay22, ImageView CSaturationAdd2, SeekBar CSaturationBar2, TextView CSaturationDefault2, ImageView CSaturationDes2, TextView CSaturationValue2, ImageView CSharpnessAdd2, SeekBar CSharpnessBar2, TextView CSharpnessDefault2, ImageView CSharpnessDes2, TextView CSharpnessValue2, ImageView darkModeAdd2, TextView darkModeAuto2, ImageView darkModeDes2, LinearLayout darkModeLay2, TextView darkModeManual2, LinearLayout darkModeManualLay2, SeekBar darkModeSeekbar2, TextView darkModeSeekbarValue2, LinearLayout darkModeStatusLayout2, ImageView fpvAdd2, ImageView fpvDes2, LinearLayout fpvLay2, LinearLayout fpvLinearLayout2, TextView fpvManual2, LinearLayout fpvManualLay2, TextView fpvOAuto2, SeekBar fpvSeekbar2, TextView fpvSeekbarValue2, TextView picFormatJPG2, LinearLayout picFormatLay2, LinearLayout picFormatLayout2, TextView picFormatRaw2, ImageView shutterAdd2, TextView shutterAuto2, LinearLayout shutterChildLay2, ImageView shutterDes2, LinearLayout shutterLay2, LinearLayout shutterLayout2, TextView shutterManual2, SeekBar shutterSeekbar2, TextView shutterSeekbarValue2, TextView zinoBlackAndWhite2, TextView zinoColorful2, ImageView zinoExposureAdd2, TextView zinoExposureAuto2, LinearLayout zinoExposureChildLay2, ImageView zinoExposureDes2, LinearLayout zinoExposureLay2, LinearLayout zinoExposureLinearLayout2, TextView zinoExposureManual2, SeekBar zinoExposureSeekbar2, TextView zinoExposureSeekbarValue2, TextView zinoFrameRate1202, TextView zinoFrameRate2002, TextView zinoFrameRate302, TextView zinoFrameRate602, LinearLayout zinoFrameRateLinearLayout2, ImageView zinoISOAdd2, TextView zinoISOAuto2, ImageView zinoISODes2, LinearLayout zinoISOLay2, LinearLayout zinoISOLinearLayout2, TextView zinoISOManual2, LinearLayout zinoISOManualLay2, SeekBar zinoISOSeekbar2, TextView zinoISOSeekbarValue2, TextView zinoNostalgia2, TextView zinoOrdinary2, LinearLayout zinoOrdinaryLinearLayout2, LinearLayout zinoRecColorLay2, LinearLayout zinoRecFrameRateLay2, ImageView zinoRecParameterBack2, TextView zinoRecParameterTitle2, LinearLayout zinoRecResolutionLay2, TextView zinoResolution1080p2, TextView zinoResolution27K2, TextView zinoResolution4K2, TextView zinoResolution720p2, LinearLayout zinoResolutionRadioBtn2, TextView zinoWhiteBalanceFineDay2, LinearLayout zinoWhiteBalanceLay2, LinearLayout zinoWhiteBalanceLinearLayout2, TextView zinoWhiteBalanceOrdinary2, TextView zinoWhiteBalanceOvercast2) {
        // The root is stored apart from the public fields and exposed only through getRoot.
        this.rootView = rootView2;
        this.CContactAdd = CContactAdd2;
        this.CContactBar = CContactBar2;
        this.CContactDefault = CContactDefault2;
        this.CContactDes = CContactDes2;
        this.CContactValue = CContactValue2;
        // Naming trap: the parameter CSContactLay2 (a RelativeLayout) fills the field
        // CSContactLay, while the next parameter, CSContactLay22 (a LinearLayout), fills the field
        // CSContactLay2. The same shift applies to the CSSaturation and CSSharpness pairs.
        this.CSContactLay = CSContactLay2;
        // The field CSContactLay2 takes the LinearLayout parameter whose name carries the extra 2.
        // The field and parameter types match, so a mix-up between the two pairs would show up as
        // a compile error rather than a wrong view.
        this.CSContactLay2 = CSContactLay22;
        this.CSSaturationLay = CSSaturationLay2;
        this.CSSaturationLay2 = CSSaturationLay22;
        this.CSSharpnessLay = CSSharpnessLay2;
        this.CSSharpnessLay2 = CSSharpnessLay22;
        this.CSaturationAdd = CSaturationAdd2;
        this.CSaturationBar = CSaturationBar2;
        this.CSaturationDefault = CSaturationDefault2;
        this.CSaturationDes = CSaturationDes2;
        this.CSaturationValue = CSaturationValue2;
        this.CSharpnessAdd = CSharpnessAdd2;
        this.CSharpnessBar = CSharpnessBar2;
        this.CSharpnessDefault = CSharpnessDefault2;
        this.CSharpnessDes = CSharpnessDes2;
        this.CSharpnessValue = CSharpnessValue2;
        this.darkModeAdd = darkModeAdd2;
        this.darkModeAuto = darkModeAuto2;
        this.darkModeDes = darkModeDes2;
        this.darkModeLay = darkModeLay2;
        this.darkModeManual = darkModeManual2;
        this.darkModeManualLay = darkModeManualLay2;
        this.darkModeSeekbar = darkModeSeekbar2;
        this.darkModeSeekbarValue = darkModeSeekbarValue2;
        this.darkModeStatusLayout = darkModeStatusLayout2;
        this.fpvAdd = fpvAdd2;
        this.fpvDes = fpvDes2;
        this.fpvLay = fpvLay2;
        this.fpvLinearLayout = fpvLinearLayout2;
        this.fpvManual = fpvManual2;
        this.fpvManualLay = fpvManualLay2;
        this.fpvOAuto = fpvOAuto2;
        this.fpvSeekbar = fpvSeekbar2;
        this.fpvSeekbarValue = fpvSeekbarValue2;
        this.picFormatJPG = picFormatJPG2;
        this.picFormatLay = picFormatLay2;
        this.picFormatLayout = picFormatLayout2;
        this.picFormatRaw = picFormatRaw2;
        this.shutterAdd = shutterAdd2;
        this.shutterAuto = shutterAuto2;
        this.shutterChildLay = shutterChildLay2;
        this.shutterDes = shutterDes2;
        this.shutterLay = shutterLay2;
        this.shutterLayout = shutterLayout2;
        this.shutterManual = shutterManual2;
        this.shutterSeekbar = shutterSeekbar2;
        this.shutterSeekbarValue = shutterSeekbarValue2;
        this.zinoBlackAndWhite = zinoBlackAndWhite2;
        this.zinoColorful = zinoColorful2;
        this.zinoExposureAdd = zinoExposureAdd2;
        this.zinoExposureAuto = zinoExposureAuto2;
        this.zinoExposureChildLay = zinoExposureChildLay2;
        this.zinoExposureDes = zinoExposureDes2;
        this.zinoExposureLay = zinoExposureLay2;
        this.zinoExposureLinearLayout = zinoExposureLinearLayout2;
        this.zinoExposureManual = zinoExposureManual2;
        this.zinoExposureSeekbar = zinoExposureSeekbar2;
        this.zinoExposureSeekbarValue = zinoExposureSeekbarValue2;
        // Here too every parameter name gains a trailing 2, so zinoFrameRate1202 is the 120 view,
        // not a value of 1202; the same holds for 2002, 302 and 602.
        this.zinoFrameRate120 = zinoFrameRate1202;
        this.zinoFrameRate200 = zinoFrameRate2002;
        this.zinoFrameRate30 = zinoFrameRate302;
        this.zinoFrameRate60 = zinoFrameRate602;
        this.zinoFrameRateLinearLayout = zinoFrameRateLinearLayout2;
        this.zinoISOAdd = zinoISOAdd2;
        this.zinoISOAuto = zinoISOAuto2;
        this.zinoISODes = zinoISODes2;
        this.zinoISOLay = zinoISOLay2;
        this.zinoISOLinearLayout = zinoISOLinearLayout2;
        this.zinoISOManual = zinoISOManual2;
        this.zinoISOManualLay = zinoISOManualLay2;
        this.zinoISOSeekbar = zinoISOSeekbar2;
        this.zinoISOSeekbarValue = zinoISOSeekbarValue2;
        this.zinoNostalgia = zinoNostalgia2;
        this.zinoOrdinary = zinoOrdinary2;
        this.zinoOrdinaryLinearLayout = zinoOrdinaryLinearLayout2;
        this.zinoRecColorLay = zinoRecColorLay2;
        this.zinoRecFrameRateLay = zinoRecFrameRateLay2;
        this.zinoRecParameterBack = zinoRecParameterBack2;
        this.zinoRecParameterTitle = zinoRecParameterTitle2;
        this.zinoRecResolutionLay = zinoRecResolutionLay2;
        // The resolution parameters follow the same suffix rule: zinoResolution1080p2 feeds
        // zinoResolution1080p, and zinoResolution27K2 feeds zinoResolution27K.
        this.zinoResolution1080p = zinoResolution1080p2;
        this.zinoResolution27K = zinoResolution27K2;
        this.zinoResolution4K = zinoResolution4K2;
        this.zinoResolution720p = zinoResolution720p2;
        this.zinoResolutionRadioBtn = zinoResolutionRadioBtn2;
        this.zinoWhiteBalanceFineDay = zinoWhiteBalanceFineDay2;
        this.zinoWhiteBalanceLay = zinoWhiteBalanceLay2;
        this.zinoWhiteBalanceLinearLayout = zinoWhiteBalanceLinearLayout2;
        this.zinoWhiteBalanceOrdinary = zinoWhiteBalanceOrdinary2;
        // Last assignment. After this point every public field holds the non-null view bind found
        // for it, and none can be reassigned because all are final.
        this.zinoWhiteBalanceOvercast = zinoWhiteBalanceOvercast2;
    }

    /**
     * Required by ViewBinding. It returns the narrower LinearLayout type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        // Returns the same root object on every call; the binding holds no other state that could
        // change it.
        return this.rootView;
    }

    /**
     * Shortcut for inflating with no parent. Without a parent the inflater has no parent layout to
     * build layout params from, so the root's layout_width and layout_height attributes are not
     * turned into layout params until the view is added to a container.
     */
    public static H717SelectParameterFragmentBinding inflate(LayoutInflater inflater) {
        // Passing false for attachToParent means the null parent is never touched, so this
        // overload cannot hit the addView call.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false; with attachToParent true and a null parent, the addView call throws a
     * NullPointerException.
     */
    public static H717SelectParameterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller wants the view attached.
        // With a non-null parent the inflater still builds layout params for the root from that
        // parent, and the call returns the layout's own root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.h717_select_parameter_fragment, parent, false);
        // Attaching is done by hand only when asked. Fragments usually pass false here because the
        // fragment manager adds the returned root itself; adding it here as well would give the
        // view two parents.
        if (attachToParent) {
            // The root is added after inflation but before bind, so if bind then throws over a
            // missing view, the parent is already holding the inflated root.
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached, so both inflate paths
        // share the same lookup and the same failure behaviour.
        return bind(root);
    }

    /**
     * Builds a binding from a root someone else inflated. The root must be a LinearLayout holding
     * all 95 child ids with the view types declared above. bind looks the children up one at a
     * time, stopping at the first one not found, and returns a new instance on each call, so two
     * calls on the same root give two bindings that share the same views.
     */
    public static H717SelectParameterFragmentBinding bind(View rootView2) {
        // Plain alias of the argument. There is no null check: findChildViewById returns null when
        // the root is not a ViewGroup, null included, so a null root falls straight through to the
        // throw at the end, where view.getResources() itself throws a NullPointerException with no
        // message.
        View view = rootView2;
        // Holds the id of the view being looked up, reported if it is missing
        int i = com.exo.flyblackhawk.R.id.CContactAdd;
        // findChildViewById walks the root's children and returns the first match, in child order,
        // from each child's findViewById. A duplicated id therefore binds whichever copy comes
        // first. The cast happens before the null check, so a view with this id but another class
        // fails with ClassCastException, not the missing-view message.
        ImageView CContactAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CContactAdd);
        // Each successful lookup opens one more nested block. A null at any depth skips all the
        // inner blocks and every later lookup, so control lands on the throw after the nesting,
        // with i still holding the id of the lookup that failed.
        if (CContactAdd2 != null) {
            // i is updated before each lookup so the error can name the exact view that was
            // missing. Example: CContactAdd is found, i becomes CContactBar's id, that lookup
            // returns null, and the throw reports CContactBar rather than CContactAdd.
            i = com.exo.flyblackhawk.R.id.CContactBar;
            // The order of these steps matches the field order, so the nth field in the class is
            // the nth view looked up; CContactBar is the 2nd of 95.
            SeekBar CContactBar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CContactBar);
            if (CContactBar2 != null) {
                i = com.exo.flyblackhawk.R.id.CContactDefault;
                TextView CContactDefault2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CContactDefault);
                if (CContactDefault2 != null) {
                    i = com.exo.flyblackhawk.R.id.CContactDes;
                    ImageView CContactDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CContactDes);
                    if (CContactDes2 != null) {
                        i = com.exo.flyblackhawk.R.id.CContactValue;
                        TextView CContactValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CContactValue);
                        if (CContactValue2 != null) {
                            i = com.exo.flyblackhawk.R.id.CSContactLay;
                            // This is cast to RelativeLayout, while the next lookup, whose name
                            // differs by one trailing 2, is cast to LinearLayout. The casts follow
                            // the field types, so changing either element's class in the layout
                            // breaks bind at that step.
                            RelativeLayout CSContactLay2 = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSContactLay);
                            if (CSContactLay2 != null) {
                                // The id here comes from the imported R class, while the lookups
                                // around it name the fully qualified R class. Whichever class a
                                // step names, the same constant is stored in i and passed to the
                                // lookup, so the error message always matches the view that was
                                // searched for.
                                i = R.id.CSContactLay2;
                                // The local CSContactLay22 carries the view for the field
                                // CSContactLay2, the same name shift the constructor uses; it is
                                // passed in the seventh child position at the end.
                                LinearLayout CSContactLay22 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.CSContactLay2);
                                if (CSContactLay22 != null) {
                                    // Start of the CSSaturation container pair, the 8th and 9th
                                    // lookups; they follow the same RelativeLayout then
                                    // LinearLayout pattern as the CSContact pair.
                                    i = com.exo.flyblackhawk.R.id.CSSaturationLay;
                                    RelativeLayout CSSaturationLay2 = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSSaturationLay);
                                    if (CSSaturationLay2 != null) {
                                        i = R.id.CSSaturationLay2;
                                        LinearLayout CSSaturationLay22 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.CSSaturationLay2);
                                        if (CSSaturationLay22 != null) {
                                            // Last container pair before the view groups. After
                                            // it, 11 of the 95 lookups have succeeded.
                                            i = com.exo.flyblackhawk.R.id.CSSharpnessLay;
                                            RelativeLayout CSSharpnessLay2 = (RelativeLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSSharpnessLay);
                                            if (CSSharpnessLay2 != null) {
                                                i = R.id.CSSharpnessLay2;
                                                LinearLayout CSSharpnessLay22 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.CSSharpnessLay2);
                                                if (CSSharpnessLay22 != null) {
                                                    // The CSaturation views are looked up after all
                                                    // three container pairs rather than next to their
                                                    // own containers, because the lookups follow the
                                                    // fields' declaration order, not the layout's
                                                    // nesting.
                                                    i = com.exo.flyblackhawk.R.id.CSaturationAdd;
                                                    ImageView CSaturationAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSaturationAdd);
                                                    if (CSaturationAdd2 != null) {
                                                        i = com.exo.flyblackhawk.R.id.CSaturationBar;
                                                        SeekBar CSaturationBar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSaturationBar);
                                                        if (CSaturationBar2 != null) {
                                                            i = com.exo.flyblackhawk.R.id.CSaturationDefault;
                                                            TextView CSaturationDefault2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSaturationDefault);
                                                            if (CSaturationDefault2 != null) {
                                                                i = com.exo.flyblackhawk.R.id.CSaturationDes;
                                                                ImageView CSaturationDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSaturationDes);
                                                                if (CSaturationDes2 != null) {
                                                                    i = com.exo.flyblackhawk.R.id.CSaturationValue;
                                                                    TextView CSaturationValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSaturationValue);
                                                                    if (CSaturationValue2 != null) {
                                                                        // CSharpness views: the 17th to 21st lookups. After
                                                                        // CSharpnessValue, all 20 views of the three
                                                                        // five-view groups and their containers are in hand.
                                                                        i = com.exo.flyblackhawk.R.id.CSharpnessAdd;
                                                                        ImageView CSharpnessAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSharpnessAdd);
                                                                        if (CSharpnessAdd2 != null) {
                                                                            i = com.exo.flyblackhawk.R.id.CSharpnessBar;
                                                                            SeekBar CSharpnessBar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSharpnessBar);
                                                                            if (CSharpnessBar2 != null) {
                                                                                i = com.exo.flyblackhawk.R.id.CSharpnessDefault;
                                                                                TextView CSharpnessDefault2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSharpnessDefault);
                                                                                if (CSharpnessDefault2 != null) {
                                                                                    i = com.exo.flyblackhawk.R.id.CSharpnessDes;
                                                                                    ImageView CSharpnessDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSharpnessDes);
                                                                                    if (CSharpnessDes2 != null) {
                                                                                        i = com.exo.flyblackhawk.R.id.CSharpnessValue;
                                                                                        TextView CSharpnessValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.CSharpnessValue);
                                                                                        if (CSharpnessValue2 != null) {
                                                                                            // darkMode group begins at the 22nd lookup. Seven of
                                                                                            // its nine views use the fully qualified R ids;
                                                                                            // darkModeStatusLayout uses the imported R.
                                                                                            i = com.exo.flyblackhawk.R.id.darkModeAdd;
                                                                                            ImageView darkModeAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeAdd);
                                                                                            if (darkModeAdd2 != null) {
                                                                                                i = com.exo.flyblackhawk.R.id.darkModeAuto;
                                                                                                TextView darkModeAuto2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeAuto);
                                                                                                if (darkModeAuto2 != null) {
                                                                                                    i = com.exo.flyblackhawk.R.id.darkModeDes;
                                                                                                    ImageView darkModeDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeDes);
                                                                                                    if (darkModeDes2 != null) {
                                                                                                        i = com.exo.flyblackhawk.R.id.darkModeLay;
                                                                                                        LinearLayout darkModeLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeLay);
                                                                                                        if (darkModeLay2 != null) {
                                                                                                            i = com.exo.flyblackhawk.R.id.darkModeManual;
                                                                                                            TextView darkModeManual2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeManual);
                                                                                                            if (darkModeManual2 != null) {
                                                                                                                i = com.exo.flyblackhawk.R.id.darkModeManualLay;
                                                                                                                LinearLayout darkModeManualLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeManualLay);
                                                                                                                if (darkModeManualLay2 != null) {
                                                                                                                    // A SeekBar cast. A plain View or another widget
                                                                                                                    // with this id in the layout would throw
                                                                                                                    // ClassCastException here, before the null check is
                                                                                                                    // reached.
                                                                                                                    i = com.exo.flyblackhawk.R.id.darkModeSeekbar;
                                                                                                                    SeekBar darkModeSeekbar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeSeekbar);
                                                                                                                    if (darkModeSeekbar2 != null) {
                                                                                                                        i = com.exo.flyblackhawk.R.id.darkModeSeekbarValue;
                                                                                                                        TextView darkModeSeekbarValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.darkModeSeekbarValue);
                                                                                                                        if (darkModeSeekbarValue2 != null) {
                                                                                                                            // The imported R class is used from here through
                                                                                                                            // most of the fpv group. i and the lookup still use
                                                                                                                            // the same constant, so the missing-view message
                                                                                                                            // stays accurate.
                                                                                                                            i = R.id.darkModeStatusLayout;
                                                                                                                            LinearLayout darkModeStatusLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.darkModeStatusLayout);
                                                                                                                            if (darkModeStatusLayout2 != null) {
                                                                                                                                // fpvAdd is the 31st lookup. If it is missing, 30
                                                                                                                                // lookups have succeeded, this one returns null, the
                                                                                                                                // other 64 are skipped, and the message names
                                                                                                                                // fpvAdd.
                                                                                                                                i = R.id.fpvAdd;
                                                                                                                                ImageView fpvAdd2 = (ImageView) ViewBindings.findChildViewById(view, R.id.fpvAdd);
                                                                                                                                if (fpvAdd2 != null) {
                                                                                                                                    i = R.id.fpvDes;
                                                                                                                                    ImageView fpvDes2 = (ImageView) ViewBindings.findChildViewById(view, R.id.fpvDes);
                                                                                                                                    if (fpvDes2 != null) {
                                                                                                                                        // fpvLay takes its id from the fully qualified R
                                                                                                                                        // class, while the fpv lookups around it use the
                                                                                                                                        // imported one; each constant is still used for both
                                                                                                                                        // i and the search.
                                                                                                                                        i = com.exo.flyblackhawk.R.id.fpvLay;
                                                                                                                                        LinearLayout fpvLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.fpvLay);
                                                                                                                                        if (fpvLay2 != null) {
                                                                                                                                            i = R.id.fpvLinearLayout;
                                                                                                                                            LinearLayout fpvLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fpvLinearLayout);
                                                                                                                                            if (fpvLinearLayout2 != null) {
                                                                                                                                                i = R.id.fpvManual;
                                                                                                                                                TextView fpvManual2 = (TextView) ViewBindings.findChildViewById(view, R.id.fpvManual);
                                                                                                                                                if (fpvManual2 != null) {
                                                                                                                                                    i = R.id.fpvManualLay;
                                                                                                                                                    LinearLayout fpvManualLay2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fpvManualLay);
                                                                                                                                                    if (fpvManualLay2 != null) {
                                                                                                                                                        i = R.id.fpvOAuto;
                                                                                                                                                        TextView fpvOAuto2 = (TextView) ViewBindings.findChildViewById(view, R.id.fpvOAuto);
                                                                                                                                                        if (fpvOAuto2 != null) {
                                                                                                                                                            i = R.id.fpvSeekbar;
                                                                                                                                                            SeekBar fpvSeekbar2 = (SeekBar) ViewBindings.findChildViewById(view, R.id.fpvSeekbar);
                                                                                                                                                            if (fpvSeekbar2 != null) {
                                                                                                                                                                i = R.id.fpvSeekbarValue;
                                                                                                                                                                TextView fpvSeekbarValue2 = (TextView) ViewBindings.findChildViewById(view, R.id.fpvSeekbarValue);
                                                                                                                                                                if (fpvSeekbarValue2 != null) {
                                                                                                                                                                    // picFormat group: two TextViews and two
                                                                                                                                                                    // LinearLayouts, the 40th to 43rd lookups.
                                                                                                                                                                    // picFormatLayout, the third, uses the imported R
                                                                                                                                                                    // while the other three do not.
                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.picFormatJPG;
                                                                                                                                                                    TextView picFormatJPG2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.picFormatJPG);
                                                                                                                                                                    if (picFormatJPG2 != null) {
                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.picFormatLay;
                                                                                                                                                                        LinearLayout picFormatLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.picFormatLay);
                                                                                                                                                                        if (picFormatLay2 != null) {
                                                                                                                                                                            // Both picFormatLay and picFormatLayout must be
                                                                                                                                                                            // present with different ids; if the layout gave
                                                                                                                                                                            // them the same id, findChildViewById would return
                                                                                                                                                                            // the same first match for both and both fields
                                                                                                                                                                            // would point at one view.
                                                                                                                                                                            i = R.id.picFormatLayout;
                                                                                                                                                                            LinearLayout picFormatLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.picFormatLayout);
                                                                                                                                                                            if (picFormatLayout2 != null) {
                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.picFormatRaw;
                                                                                                                                                                                TextView picFormatRaw2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.picFormatRaw);
                                                                                                                                                                                if (picFormatRaw2 != null) {
                                                                                                                                                                                    // shutter group begins at the 44th lookup and runs
                                                                                                                                                                                    // for nine views, ending with shutterSeekbarValue.
                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.shutterAdd;
                                                                                                                                                                                    ImageView shutterAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterAdd);
                                                                                                                                                                                    if (shutterAdd2 != null) {
                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.shutterAuto;
                                                                                                                                                                                        TextView shutterAuto2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterAuto);
                                                                                                                                                                                        if (shutterAuto2 != null) {
                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.shutterChildLay;
                                                                                                                                                                                            LinearLayout shutterChildLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterChildLay);
                                                                                                                                                                                            if (shutterChildLay2 != null) {
                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.shutterDes;
                                                                                                                                                                                                ImageView shutterDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterDes);
                                                                                                                                                                                                if (shutterDes2 != null) {
                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.shutterLay;
                                                                                                                                                                                                    LinearLayout shutterLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterLay);
                                                                                                                                                                                                    if (shutterLay2 != null) {
                                                                                                                                                                                                        // shutterLayout uses the imported R, unlike its
                                                                                                                                                                                                        // shutter neighbours; its position, 49th, follows
                                                                                                                                                                                                        // the field declared between shutterLay and
                                                                                                                                                                                                        // shutterManual.
                                                                                                                                                                                                        i = R.id.shutterLayout;
                                                                                                                                                                                                        LinearLayout shutterLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shutterLayout);
                                                                                                                                                                                                        if (shutterLayout2 != null) {
                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.shutterManual;
                                                                                                                                                                                                            TextView shutterManual2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterManual);
                                                                                                                                                                                                            if (shutterManual2 != null) {
                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.shutterSeekbar;
                                                                                                                                                                                                                SeekBar shutterSeekbar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterSeekbar);
                                                                                                                                                                                                                if (shutterSeekbar2 != null) {
                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.shutterSeekbarValue;
                                                                                                                                                                                                                    TextView shutterSeekbarValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.shutterSeekbarValue);
                                                                                                                                                                                                                    if (shutterSeekbarValue2 != null) {
                                                                                                                                                                                                                        // The zino views begin here, 53rd lookup, and make
                                                                                                                                                                                                                        // up the remaining 43 checks, ending with
                                                                                                                                                                                                                        // zinoWhiteBalanceOvercast.
                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoBlackAndWhite;
                                                                                                                                                                                                                        TextView zinoBlackAndWhite2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoBlackAndWhite);
                                                                                                                                                                                                                        if (zinoBlackAndWhite2 != null) {
                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoColorful;
                                                                                                                                                                                                                            TextView zinoColorful2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoColorful);
                                                                                                                                                                                                                            if (zinoColorful2 != null) {
                                                                                                                                                                                                                                // zinoExposure group, 55th to 63rd lookups, in field
                                                                                                                                                                                                                                // order: Add, Auto, ChildLay, Des, Lay,
                                                                                                                                                                                                                                // LinearLayout, Manual, Seekbar, SeekbarValue.
                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoExposureAdd;
                                                                                                                                                                                                                                ImageView zinoExposureAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureAdd);
                                                                                                                                                                                                                                if (zinoExposureAdd2 != null) {
                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoExposureAuto;
                                                                                                                                                                                                                                    TextView zinoExposureAuto2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureAuto);
                                                                                                                                                                                                                                    if (zinoExposureAuto2 != null) {
                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoExposureChildLay;
                                                                                                                                                                                                                                        LinearLayout zinoExposureChildLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureChildLay);
                                                                                                                                                                                                                                        if (zinoExposureChildLay2 != null) {
                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoExposureDes;
                                                                                                                                                                                                                                            ImageView zinoExposureDes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureDes);
                                                                                                                                                                                                                                            if (zinoExposureDes2 != null) {
                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoExposureLay;
                                                                                                                                                                                                                                                LinearLayout zinoExposureLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureLay);
                                                                                                                                                                                                                                                if (zinoExposureLay2 != null) {
                                                                                                                                                                                                                                                    // zinoExposureLinearLayout uses the imported R, like
                                                                                                                                                                                                                                                    // the other zino LinearLayout containers whose names
                                                                                                                                                                                                                                                    // end in LinearLayout.
                                                                                                                                                                                                                                                    i = R.id.zinoExposureLinearLayout;
                                                                                                                                                                                                                                                    LinearLayout zinoExposureLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoExposureLinearLayout);
                                                                                                                                                                                                                                                    if (zinoExposureLinearLayout2 != null) {
                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoExposureManual;
                                                                                                                                                                                                                                                        TextView zinoExposureManual2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureManual);
                                                                                                                                                                                                                                                        if (zinoExposureManual2 != null) {
                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoExposureSeekbar;
                                                                                                                                                                                                                                                            SeekBar zinoExposureSeekbar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureSeekbar);
                                                                                                                                                                                                                                                            if (zinoExposureSeekbar2 != null) {
                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoExposureSeekbarValue;
                                                                                                                                                                                                                                                                TextView zinoExposureSeekbarValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoExposureSeekbarValue);
                                                                                                                                                                                                                                                                if (zinoExposureSeekbarValue2 != null) {
                                                                                                                                                                                                                                                                    // Frame-rate TextViews in name order (120, 200, 30,
                                                                                                                                                                                                                                                                    // 60) as the 64th to 67th lookups; a failure message
                                                                                                                                                                                                                                                                    // names whichever of the four is missing first in
                                                                                                                                                                                                                                                                    // that order.
                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoFrameRate120;
                                                                                                                                                                                                                                                                    TextView zinoFrameRate1202 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoFrameRate120);
                                                                                                                                                                                                                                                                    if (zinoFrameRate1202 != null) {
                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoFrameRate200;
                                                                                                                                                                                                                                                                        TextView zinoFrameRate2002 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoFrameRate200);
                                                                                                                                                                                                                                                                        if (zinoFrameRate2002 != null) {
                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoFrameRate30;
                                                                                                                                                                                                                                                                            TextView zinoFrameRate302 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoFrameRate30);
                                                                                                                                                                                                                                                                            if (zinoFrameRate302 != null) {
                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoFrameRate60;
                                                                                                                                                                                                                                                                                TextView zinoFrameRate602 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoFrameRate60);
                                                                                                                                                                                                                                                                                if (zinoFrameRate602 != null) {
                                                                                                                                                                                                                                                                                    // Container for the frame-rate TextViews, 68th
                                                                                                                                                                                                                                                                                    // lookup, cast to LinearLayout.
                                                                                                                                                                                                                                                                                    i = R.id.zinoFrameRateLinearLayout;
                                                                                                                                                                                                                                                                                    LinearLayout zinoFrameRateLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoFrameRateLinearLayout);
                                                                                                                                                                                                                                                                                    if (zinoFrameRateLinearLayout2 != null) {
                                                                                                                                                                                                                                                                                        // zinoISO group, 69th to 77th lookups, in the same
                                                                                                                                                                                                                                                                                        // Add, Auto, Des, Lay, LinearLayout, Manual,
                                                                                                                                                                                                                                                                                        // ManualLay, Seekbar, SeekbarValue order as its
                                                                                                                                                                                                                                                                                        // fields.
                                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoISOAdd;
                                                                                                                                                                                                                                                                                        ImageView zinoISOAdd2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOAdd);
                                                                                                                                                                                                                                                                                        if (zinoISOAdd2 != null) {
                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoISOAuto;
                                                                                                                                                                                                                                                                                            TextView zinoISOAuto2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOAuto);
                                                                                                                                                                                                                                                                                            if (zinoISOAuto2 != null) {
                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoISODes;
                                                                                                                                                                                                                                                                                                ImageView zinoISODes2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISODes);
                                                                                                                                                                                                                                                                                                if (zinoISODes2 != null) {
                                                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoISOLay;
                                                                                                                                                                                                                                                                                                    LinearLayout zinoISOLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOLay);
                                                                                                                                                                                                                                                                                                    if (zinoISOLay2 != null) {
                                                                                                                                                                                                                                                                                                        // zinoISOLinearLayout uses the imported R, matching
                                                                                                                                                                                                                                                                                                        // the other LinearLayout-suffixed zino containers.
                                                                                                                                                                                                                                                                                                        i = R.id.zinoISOLinearLayout;
                                                                                                                                                                                                                                                                                                        LinearLayout zinoISOLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoISOLinearLayout);
                                                                                                                                                                                                                                                                                                        if (zinoISOLinearLayout2 != null) {
                                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoISOManual;
                                                                                                                                                                                                                                                                                                            TextView zinoISOManual2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOManual);
                                                                                                                                                                                                                                                                                                            if (zinoISOManual2 != null) {
                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoISOManualLay;
                                                                                                                                                                                                                                                                                                                LinearLayout zinoISOManualLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOManualLay);
                                                                                                                                                                                                                                                                                                                if (zinoISOManualLay2 != null) {
                                                                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoISOSeekbar;
                                                                                                                                                                                                                                                                                                                    SeekBar zinoISOSeekbar2 = (SeekBar) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOSeekbar);
                                                                                                                                                                                                                                                                                                                    if (zinoISOSeekbar2 != null) {
                                                                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoISOSeekbarValue;
                                                                                                                                                                                                                                                                                                                        TextView zinoISOSeekbarValue2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoISOSeekbarValue);
                                                                                                                                                                                                                                                                                                                        if (zinoISOSeekbarValue2 != null) {
                                                                                                                                                                                                                                                                                                                            // zinoNostalgia and zinoOrdinary are the 78th and
                                                                                                                                                                                                                                                                                                                            // 79th lookups; zinoBlackAndWhite and zinoColorful,
                                                                                                                                                                                                                                                                                                                            // which sit with them in the layout, were fetched
                                                                                                                                                                                                                                                                                                                            // much earlier because of field order.
                                                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoNostalgia;
                                                                                                                                                                                                                                                                                                                            TextView zinoNostalgia2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoNostalgia);
                                                                                                                                                                                                                                                                                                                            if (zinoNostalgia2 != null) {
                                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoOrdinary;
                                                                                                                                                                                                                                                                                                                                TextView zinoOrdinary2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoOrdinary);
                                                                                                                                                                                                                                                                                                                                if (zinoOrdinary2 != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.zinoOrdinaryLinearLayout;
                                                                                                                                                                                                                                                                                                                                    LinearLayout zinoOrdinaryLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoOrdinaryLinearLayout);
                                                                                                                                                                                                                                                                                                                                    if (zinoOrdinaryLinearLayout2 != null) {
                                                                                                                                                                                                                                                                                                                                        // zinoRec block: three LinearLayout containers plus
                                                                                                                                                                                                                                                                                                                                        // zinoRecParameterBack (ImageView) and
                                                                                                                                                                                                                                                                                                                                        // zinoRecParameterTitle (TextView), the 81st to 85th
                                                                                                                                                                                                                                                                                                                                        // lookups.
                                                                                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoRecColorLay;
                                                                                                                                                                                                                                                                                                                                        LinearLayout zinoRecColorLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoRecColorLay);
                                                                                                                                                                                                                                                                                                                                        if (zinoRecColorLay2 != null) {
                                                                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoRecFrameRateLay;
                                                                                                                                                                                                                                                                                                                                            LinearLayout zinoRecFrameRateLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoRecFrameRateLay);
                                                                                                                                                                                                                                                                                                                                            if (zinoRecFrameRateLay2 != null) {
                                                                                                                                                                                                                                                                                                                                                // The cast to ImageView here follows the field type;
                                                                                                                                                                                                                                                                                                                                                // the title two lines below is cast to TextView.
                                                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoRecParameterBack;
                                                                                                                                                                                                                                                                                                                                                ImageView zinoRecParameterBack2 = (ImageView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoRecParameterBack);
                                                                                                                                                                                                                                                                                                                                                if (zinoRecParameterBack2 != null) {
                                                                                                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoRecParameterTitle;
                                                                                                                                                                                                                                                                                                                                                    TextView zinoRecParameterTitle2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoRecParameterTitle);
                                                                                                                                                                                                                                                                                                                                                    if (zinoRecParameterTitle2 != null) {
                                                                                                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoRecResolutionLay;
                                                                                                                                                                                                                                                                                                                                                        LinearLayout zinoRecResolutionLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoRecResolutionLay);
                                                                                                                                                                                                                                                                                                                                                        if (zinoRecResolutionLay2 != null) {
                                                                                                                                                                                                                                                                                                                                                            // Resolution TextViews, 86th to 89th lookups, in
                                                                                                                                                                                                                                                                                                                                                            // name order: 1080p, 27K, 4K, 720p.
                                                                                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoResolution1080p;
                                                                                                                                                                                                                                                                                                                                                            TextView zinoResolution1080p2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoResolution1080p);
                                                                                                                                                                                                                                                                                                                                                            if (zinoResolution1080p2 != null) {
                                                                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoResolution27K;
                                                                                                                                                                                                                                                                                                                                                                TextView zinoResolution27K2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoResolution27K);
                                                                                                                                                                                                                                                                                                                                                                if (zinoResolution27K2 != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoResolution4K;
                                                                                                                                                                                                                                                                                                                                                                    TextView zinoResolution4K2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoResolution4K);
                                                                                                                                                                                                                                                                                                                                                                    if (zinoResolution4K2 != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = com.exo.flyblackhawk.R.id.zinoResolution720p;
                                                                                                                                                                                                                                                                                                                                                                        TextView zinoResolution720p2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoResolution720p);
                                                                                                                                                                                                                                                                                                                                                                        if (zinoResolution720p2 != null) {
                                                                                                                                                                                                                                                                                                                                                                            // Cast to LinearLayout, so the layout element with
                                                                                                                                                                                                                                                                                                                                                                            // this id must be a LinearLayout or a subclass of
                                                                                                                                                                                                                                                                                                                                                                            // it.
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.zinoResolutionRadioBtn;
                                                                                                                                                                                                                                                                                                                                                                            LinearLayout zinoResolutionRadioBtn2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoResolutionRadioBtn);
                                                                                                                                                                                                                                                                                                                                                                            if (zinoResolutionRadioBtn2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                // White-balance group, the 91st to 95th and last
                                                                                                                                                                                                                                                                                                                                                                                // lookups: FineDay, Lay, LinearLayout, Ordinary,
                                                                                                                                                                                                                                                                                                                                                                                // Overcast.
                                                                                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoWhiteBalanceFineDay;
                                                                                                                                                                                                                                                                                                                                                                                TextView zinoWhiteBalanceFineDay2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoWhiteBalanceFineDay);
                                                                                                                                                                                                                                                                                                                                                                                if (zinoWhiteBalanceFineDay2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = com.exo.flyblackhawk.R.id.zinoWhiteBalanceLay;
                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout zinoWhiteBalanceLay2 = (LinearLayout) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoWhiteBalanceLay);
                                                                                                                                                                                                                                                                                                                                                                                    if (zinoWhiteBalanceLay2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // Another LinearLayout-suffixed container with its
                                                                                                                                                                                                                                                                                                                                                                                        // id from the imported R; i and the lookup still
                                                                                                                                                                                                                                                                                                                                                                                        // share the constant.
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.zinoWhiteBalanceLinearLayout;
                                                                                                                                                                                                                                                                                                                                                                                        LinearLayout zinoWhiteBalanceLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zinoWhiteBalanceLinearLayout);
                                                                                                                                                                                                                                                                                                                                                                                        if (zinoWhiteBalanceLinearLayout2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = com.exo.flyblackhawk.R.id.zinoWhiteBalanceOrdinary;
                                                                                                                                                                                                                                                                                                                                                                                            TextView zinoWhiteBalanceOrdinary2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoWhiteBalanceOrdinary);
                                                                                                                                                                                                                                                                                                                                                                                            if (zinoWhiteBalanceOrdinary2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                // The 95th lookup. Only if this succeeds as well
                                                                                                                                                                                                                                                                                                                                                                                                // does bind reach the constructor; a null here
                                                                                                                                                                                                                                                                                                                                                                                                // reports zinoWhiteBalanceOvercast.
                                                                                                                                                                                                                                                                                                                                                                                                i = com.exo.flyblackhawk.R.id.zinoWhiteBalanceOvercast;
                                                                                                                                                                                                                                                                                                                                                                                                TextView zinoWhiteBalanceOvercast2 = (TextView) ViewBindings.findChildViewById(view, com.exo.flyblackhawk.R.id.zinoWhiteBalanceOvercast);
                                                                                                                                                                                                                                                                                                                                                                                                // Innermost check. Reaching the line below proves
                                                                                                                                                                                                                                                                                                                                                                                                // all 95 locals are non-null, which is what lets the
                                                                                                                                                                                                                                                                                                                                                                                                // fields be read with no null checks.
                                                                                                                                                                                                                                                                                                                                                                                                if (zinoWhiteBalanceOvercast2 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    // The root is cast to LinearLayout only now, after
                                                                                                                                                                                                                                                                                                                                                                                                    // all lookups, so a root of another ViewGroup type
                                                                                                                                                                                                                                                                                                                                                                                                    // that holds every child still throws
                                                                                                                                                                                                                                                                                                                                                                                                    // ClassCastException here, not the missing-view
                                                                                                                                                                                                                                                                                                                                                                                                    // message. The arguments are positional and must
                                                                                                                                                                                                                                                                                                                                                                                                    // stay in constructor order.
                                                                                                                                                                                                                                                                                                                                                                                                    return new H717SelectParameterFragmentBinding((LinearLayout) view, CContactAdd2, CContactBar2, CContactDefault2, CContactDes2, CContactValue2, CSContactLay2, CSContactLay22, CSSaturationLay2, CSSaturationLay22, CSSharpnessLay2, CSSharpnessLay22, CSaturationAdd2, CSaturationBar2, CSaturationDefault2, CSaturationDes2, CSaturationValue2, CSharpnessAdd2, CSharpnessBar2, CSharpnessDefault2, CSharpnessDes2, CSharpnessValue2, darkModeAdd2, darkModeAuto2, darkModeDes2, darkModeLay2, darkModeManual2, darkModeManualLay2, darkModeSeekbar2, darkModeSeekbarValue2, darkModeStatusLayout2, fpvAdd2, fpvDes2, fpvLay2, fpvLinearLayout2, fpvManual2, fpvManualLay2, fpvOAuto2, fpvSeekbar2, fpvSeekbarValue2, picFormatJPG2, picFormatLay2, picFormatLayout2, picFormatRaw2, shutterAdd2, shutterAuto2, shutterChildLay2, shutterDes2, shutterLay2, shutterLayout2, shutterManual2, shutterSeekbar2, shutterSeekbarValue2, zinoBlackAndWhite2, zinoColorful2, zinoExposureAdd2, zinoExposureAuto2, zinoExposureChildLay2, zinoExposureDes2, zinoExposureLay2, zinoExposureLinearLayout2, zinoExposureManual2, zinoExposureSeekbar2, zinoExposureSeekbarValue2, zinoFrameRate1202, zinoFrameRate2002, zinoFrameRate302, zinoFrameRate602, zinoFrameRateLinearLayout2, zinoISOAdd2, zinoISOAuto2, zinoISODes2, zinoISOLay2, zinoISOLinearLayout2, zinoISOManual2, zinoISOManualLay2, zinoISOSeekbar2, zinoISOSeekbarValue2, zinoNostalgia2, zinoOrdinary2, zinoOrdinaryLinearLayout2, zinoRecColorLay2, zinoRecFrameRateLay2, zinoRecParameterBack2, zinoRecParameterTitle2, zinoRecResolutionLay2, zinoResolution1080p2, zinoResolution27K2, zinoResolution4K2, zinoResolution720p2, zinoResolutionRadioBtn2, zinoWhiteBalanceFineDay2, zinoWhiteBalanceLay2, zinoWhiteBalanceLinearLayout2, zinoWhiteBalanceOrdinary2, zinoWhiteBalanceOvercast2);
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
        // Reached only when some lookup returned null, with i holding that view's id.
        // getResourceName gives the package:type/entry form, so a missing CContactBar yields a
        // message ending in id/CContactBar. getResourceName throws Resources.NotFoundException for
        // an id it does not know, in which case that exception propagates instead of this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
