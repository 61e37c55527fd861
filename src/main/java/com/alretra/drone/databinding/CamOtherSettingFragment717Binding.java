/*
 * Binds the views of the cam_other_setting_fragment_717 layout to typed, non-null public fields,
 * so callers reach each setting row, label icon, switch image and text without calling
 * findViewById themselves. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind; both paths end in bind, which looks up
 * every child id in a fixed order and only then calls the private constructor. The root must be a
 * LinearLayout, and every listed id must be present with a compatible view class, or bind throws
 * instead of returning a half-filled object. The instance keeps no other state; it only holds
 * references into the view tree it was built from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Instances come only from bind, so every field below is assigned once with a view found under the
 * same root; the fields are final, but the views they point to stay mutable and belong to the
 * inflated hierarchy.
 */
public final class CamOtherSettingFragment717Binding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, typed as LinearLayout because bind casts its argument to that
     * class before construction; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView CAcuity;

    /**
     * Fields ending in Lay are typed as RelativeLayout, so the view under that id must be one; if
     * the layout used another class there, the assignment in bind would fail with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout CAcuityLay;

    @NonNull
    public final TextView CContrast;

    @NonNull
    public final RelativeLayout CContrastLay;

    @NonNull
    public final TextView CContrastTitle;

    @NonNull
    public final TextView CSaturation;

    @NonNull
    public final RelativeLayout CSaturationLay;

    @NonNull
    public final ImageView ImgContrastLable;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view under this id must be that
     * class or a subclass to pass the cast made when bind stores the lookup result.
     */
    @NonNull
    public final AppCompatTextView SDCapacity;

    @NonNull
    public final RelativeLayout autoNightModeLay;

    /**
     * Switch-like fields such as this one are exposed only as ImageViews, which carry no checked
     * state of their own in this binding.
     */
    @NonNull
    public final ImageView autoNightModeSwitch;

    @NonNull
    public final ImageView calHistogram;

    @NonNull
    public final RelativeLayout calHistogramLay;

    /**
     * The only ScrollView bound here; like every other field it is a descendant of rootView, never
     * the root itself.
     */
    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final RelativeLayout colorLay;

    @NonNull
    public final TextView colorText;

    /**
     * A FrameLayout bound by id; this class only keeps the reference and puts nothing inside it.
     */
    @NonNull
    public final FrameLayout contentFrag;

    @NonNull
    public final RelativeLayout darkModeLay;

    @NonNull
    public final ImageView darkModeSwitch;

    @NonNull
    public final TextView fpvRate;

    @NonNull
    public final RelativeLayout fpvRateLay;

    @NonNull
    public final TextView fpvRes;

    @NonNull
    public final RelativeLayout fpvResLay;

    @NonNull
    public final RelativeLayout gridlinesLay;

    @NonNull
    public final TextView gridlinesText;

    @NonNull
    public final RelativeLayout hLogLay;

    /**
     * The spelling Swith has to stay in step with the layout id, because bind reads R.id.hLogSwith
     * to find this view.
     */
    @NonNull
    public final ImageView hLogSwith;

    @NonNull
    public final RelativeLayout hdrLay;

    @NonNull
    public final ImageView hdrSwith;

    /**
     * The img...Lable fields, like ImgContrastLable, are all looked up through the imported R
     * class, unlike most Lay and text fields.
     */
    @NonNull
    public final ImageView imgAcuityLable;

    @NonNull
    public final ImageView imgColorLable;

    @NonNull
    public final ImageView imgFpvRateLable;

    @NonNull
    public final ImageView imgFpvResLable;

    @NonNull
    public final ImageView imgGridlinesLable;

    @NonNull
    public final ImageView imgSaturationLable;

    @NonNull
    public final ImageView imgStorageLable;

    @NonNull
    public final ImageView imgSwLable;

    @NonNull
    public final ImageView imgZinoRecResetCameraFormatLable;

    @NonNull
    public final ImageView imgZinoRecSdcardFormatLable;

    @NonNull
    public final RelativeLayout markLay;

    @NonNull
    public final ImageView markSwith;

    @NonNull
    public final RelativeLayout mp48Lay;

    @NonNull
    public final ImageView mp48Swith;

    @NonNull
    public final RelativeLayout sceneryVerticalLay;

    @NonNull
    public final ImageView sceneryVerticalSwitch;

    @NonNull
    public final TextView sdText;

    @NonNull
    public final TextView sdcText;

    @NonNull
    public final RelativeLayout sdcardFormatLay;

    @NonNull
    public final RelativeLayout storageLay;

    @NonNull
    public final TextView storageText;

    /**
     * The one child bound as a LinearLayout, the same class as the root, but found through its own
     * id.
     */
    @NonNull
    public final LinearLayout storageTitleLay;

    /**
     * Like SDCapacity, bound as an AppCompatTextView, so a plain TextView under this id would not
     * pass the cast in bind.
     */
    @NonNull
    public final AppCompatTextView storageValue;

    @NonNull
    public final RelativeLayout swLay;

    @NonNull
    public final TextView swText;

    @NonNull
    public final TextView tvShootMp;

    @NonNull
    public final RelativeLayout zinoRecResetCameraFormatLay;

    /**
     * Last field; its lookup is also the last check in bind, so it is reported missing only when
     * every earlier id was found.
     */
    @NonNull
    public final RelativeLayout zinoRecSdcardFormatLay;

    /**
     * Private, so bind is the only caller and guarantees non-null arguments; parameter order
     * matches the argument order in bind's return statement, and since many parameters share a
     * type, swapping two same-typed arguments would still compile but wire fields to the wrong
     * views.
     */
    private CamOtherSettingFragment717Binding(@NonNull LinearLayout rootView, @NonNull TextView CAcuity,
            @NonNull RelativeLayout CAcuityLay, @NonNull TextView CContrast, @NonNull RelativeLayout CContrastLay,
            @NonNull TextView CContrastTitle, @NonNull TextView CSaturation, @NonNull RelativeLayout CSaturationLay,
            @NonNull ImageView ImgContrastLable, @NonNull AppCompatTextView SDCapacity,
            @NonNull RelativeLayout autoNightModeLay, @NonNull ImageView autoNightModeSwitch,
            @NonNull ImageView calHistogram, @NonNull RelativeLayout calHistogramLay,
            @NonNull ScrollView camScaleView, @NonNull RelativeLayout colorLay, @NonNull TextView colorText,
            @NonNull FrameLayout contentFrag, @NonNull RelativeLayout darkModeLay, @NonNull ImageView darkModeSwitch,
            @NonNull TextView fpvRate, @NonNull RelativeLayout fpvRateLay, @NonNull TextView fpvRes,
            @NonNull RelativeLayout fpvResLay, @NonNull RelativeLayout gridlinesLay,
            @NonNull TextView gridlinesText, @NonNull RelativeLayout hLogLay, @NonNull ImageView hLogSwith,
            @NonNull RelativeLayout hdrLay, @NonNull ImageView hdrSwith, @NonNull ImageView imgAcuityLable,
            @NonNull ImageView imgColorLable, @NonNull ImageView imgFpvRateLable,
            @NonNull ImageView imgFpvResLable, @NonNull ImageView imgGridlinesLable,
            @NonNull ImageView imgSaturationLable, @NonNull ImageView imgStorageLable,
            @NonNull ImageView imgSwLable, @NonNull ImageView imgZinoRecResetCameraFormatLable,
            @NonNull ImageView imgZinoRecSdcardFormatLable, @NonNull RelativeLayout markLay,
            @NonNull ImageView markSwith, @NonNull RelativeLayout mp48Lay, @NonNull ImageView mp48Swith,
            @NonNull RelativeLayout sceneryVerticalLay, @NonNull ImageView sceneryVerticalSwitch,
            @NonNull TextView sdText, @NonNull TextView sdcText, @NonNull RelativeLayout sdcardFormatLay,
            @NonNull RelativeLayout storageLay, @NonNull TextView storageText,
            @NonNull LinearLayout storageTitleLay, @NonNull AppCompatTextView storageValue,
            @NonNull RelativeLayout swLay, @NonNull TextView swText, @NonNull TextView tvShootMp,
            @NonNull RelativeLayout zinoRecResetCameraFormatLay,
            @NonNull RelativeLayout zinoRecSdcardFormatLay) {
        // Plain reference copies with no checks; every null check has already happened in bind.
        this.rootView = rootView;
        this.CAcuity = CAcuity;
        this.CAcuityLay = CAcuityLay;
        this.CContrast = CContrast;
        this.CContrastLay = CContrastLay;
        this.CContrastTitle = CContrastTitle;
        this.CSaturation = CSaturation;
        this.CSaturationLay = CSaturationLay;
        this.ImgContrastLable = ImgContrastLable;
        this.SDCapacity = SDCapacity;
        this.autoNightModeLay = autoNightModeLay;
        this.autoNightModeSwitch = autoNightModeSwitch;
        this.calHistogram = calHistogram;
        this.calHistogramLay = calHistogramLay;
        this.camScaleView = camScaleView;
        this.colorLay = colorLay;
        this.colorText = colorText;
        this.contentFrag = contentFrag;
        this.darkModeLay = darkModeLay;
        this.darkModeSwitch = darkModeSwitch;
        this.fpvRate = fpvRate;
        this.fpvRateLay = fpvRateLay;
        this.fpvRes = fpvRes;
        this.fpvResLay = fpvResLay;
        this.gridlinesLay = gridlinesLay;
        this.gridlinesText = gridlinesText;
        this.hLogLay = hLogLay;
        this.hLogSwith = hLogSwith;
        this.hdrLay = hdrLay;
        this.hdrSwith = hdrSwith;
        this.imgAcuityLable = imgAcuityLable;
        this.imgColorLable = imgColorLable;
        this.imgFpvRateLable = imgFpvRateLable;
        this.imgFpvResLable = imgFpvResLable;
        this.imgGridlinesLable = imgGridlinesLable;
        this.imgSaturationLable = imgSaturationLable;
        this.imgStorageLable = imgStorageLable;
        this.imgSwLable = imgSwLable;
        this.imgZinoRecResetCameraFormatLable = imgZinoRecResetCameraFormatLable;
        this.imgZinoRecSdcardFormatLable = imgZinoRecSdcardFormatLable;
        this.markLay = markLay;
        this.markSwith = markSwith;
        this.mp48Lay = mp48Lay;
        this.mp48Swith = mp48Swith;
        this.sceneryVerticalLay = sceneryVerticalLay;
        this.sceneryVerticalSwitch = sceneryVerticalSwitch;
        this.sdText = sdText;
        this.sdcText = sdcText;
        this.sdcardFormatLay = sdcardFormatLay;
        this.storageLay = storageLay;
        this.storageText = storageText;
        this.storageTitleLay = storageTitleLay;
        this.storageValue = storageValue;
        this.swLay = swLay;
        this.swText = swText;
        this.tvShootMp = tvShootMp;
        this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
        this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
    }

    /**
     * Meets ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * root without a cast; this is the view to add to a container when the binding was created
     * without attaching.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached view: it delegates with no parent and attachToParent false, so the
     * result is never added to any container.
     */
    @NonNull
    public static CamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so
        // layout_* attributes on the root element are not applied; use the three-argument overload
        // when they matter.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call; attachToParent true needs a non-null parent, because the
     * addView call below runs on whatever parent was passed.
     */
    @NonNull
    public static CamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when the caller asked for it; the
        // parent is still supplied so the inflater can create layout params that suit it, and the
        // actual attach is done by hand below.
        View root = inflater.inflate(R.layout.cam_other_setting_fragment_717, parent, false);
        // Attaching after inflation keeps root pointing at the layout's own root view; passing
        // true to inflate would instead return the parent, which bind would then search and cast.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when an id is missing the view has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up every required child of an inflated view and builds the binding; it accepts views
     * inflated elsewhere too, as long as they come from this layout.
     */
    @NonNull
    public static CamOtherSettingFragment717Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so that
        // after a break it still names the view that was not found, which the error message below
        // relies on.
        int id;
        // Labeled block used as a single failure exit: each lookup either falls through to the
        // next or breaks out, so reaching the end means every view was found, and any break skips
        // construction and goes straight to the throw.
        missingId: {
            // Ids come from two R classes: this lookup and many others name a fully qualified R in
            // another package, while others use the imported R, so a renamed or removed id has to
            // be checked against the class that line names.
            id = com.exo.flyblackhawk.R.id.CAcuity;
            // findChildViewById returns null when no view with the id sits below rootView; the
            // declared type of the local sets the expected class, and a view of an incompatible
            // class fails with ClassCastException here rather than reaching the null check.
            TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
            if (CAcuity == null) {
                // Worked example: if this lookup fails, id still holds the CAcuity id, control
                // jumps past the return, and the thrown message names that resource; later lookups
                // never run, so only the first missing view is ever reported.
                break missingId;
            }

            // Lookups run in the same order as the fields, one view at a time; the order only
            // decides which id is reported when several are missing at once.
            id = com.exo.flyblackhawk.R.id.CAcuityLay;
            RelativeLayout CAcuityLay = ViewBindings.findChildViewById(rootView, id);
            if (CAcuityLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CContrast;
            TextView CContrast = ViewBindings.findChildViewById(rootView, id);
            if (CContrast == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CContrastLay;
            RelativeLayout CContrastLay = ViewBindings.findChildViewById(rootView, id);
            if (CContrastLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CContrastTitle;
            TextView CContrastTitle = ViewBindings.findChildViewById(rootView, id);
            if (CContrastTitle == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturation;
            TextView CSaturation = ViewBindings.findChildViewById(rootView, id);
            if (CSaturation == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.CSaturationLay;
            RelativeLayout CSaturationLay = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationLay == null) {
                break missingId;
            }

            // First id read from the imported R rather than the fully qualified one; the lookup
            // itself works the same way.
            id = R.id.ImgContrastLable;
            ImageView ImgContrastLable = ViewBindings.findChildViewById(rootView, id);
            if (ImgContrastLable == null) {
                break missingId;
            }

            // Back to the fully qualified R class; the AppCompatTextView local means the found
            // view must be that class or a subclass.
            id = com.exo.flyblackhawk.R.id.SDCapacity;
            AppCompatTextView SDCapacity = ViewBindings.findChildViewById(rootView, id);
            if (SDCapacity == null) {
                break missingId;
            }

            id = R.id.autoNightModeLay;
            RelativeLayout autoNightModeLay = ViewBindings.findChildViewById(rootView, id);
            if (autoNightModeLay == null) {
                break missingId;
            }

            id = R.id.autoNightModeSwitch;
            ImageView autoNightModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoNightModeSwitch == null) {
                break missingId;
            }

            id = R.id.calHistogram;
            ImageView calHistogram = ViewBindings.findChildViewById(rootView, id);
            if (calHistogram == null) {
                break missingId;
            }

            id = R.id.calHistogramLay;
            RelativeLayout calHistogramLay = ViewBindings.findChildViewById(rootView, id);
            if (calHistogramLay == null) {
                break missingId;
            }

            // Views nested inside this ScrollView are still found by the later lookups, because
            // each lookup searches all of rootView's subtree rather than a single level.
            id = com.exo.flyblackhawk.R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.colorLay;
            RelativeLayout colorLay = ViewBindings.findChildViewById(rootView, id);
            if (colorLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.colorText;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            // The FrameLayout is required even though nothing here fills it; removing it from the
            // layout would make bind throw.
            id = com.exo.flyblackhawk.R.id.contentFrag;
            FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
            if (contentFrag == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.darkModeLay;
            RelativeLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
            if (darkModeLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.darkModeSwitch;
            ImageView darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSwitch == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fpvRate;
            TextView fpvRate = ViewBindings.findChildViewById(rootView, id);
            if (fpvRate == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fpvRateLay;
            RelativeLayout fpvRateLay = ViewBindings.findChildViewById(rootView, id);
            if (fpvRateLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fpvRes;
            TextView fpvRes = ViewBindings.findChildViewById(rootView, id);
            if (fpvRes == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fpvResLay;
            RelativeLayout fpvResLay = ViewBindings.findChildViewById(rootView, id);
            if (fpvResLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gridlinesLay;
            RelativeLayout gridlinesLay = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gridlinesText;
            TextView gridlinesText = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.hLogLay;
            RelativeLayout hLogLay = ViewBindings.findChildViewById(rootView, id);
            if (hLogLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.hLogSwith;
            ImageView hLogSwith = ViewBindings.findChildViewById(rootView, id);
            if (hLogSwith == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.hdrLay;
            RelativeLayout hdrLay = ViewBindings.findChildViewById(rootView, id);
            if (hdrLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.hdrSwith;
            ImageView hdrSwith = ViewBindings.findChildViewById(rootView, id);
            if (hdrSwith == null) {
                break missingId;
            }

            // From here through mp48Lay the ids are read from the imported R class.
            id = R.id.imgAcuityLable;
            ImageView imgAcuityLable = ViewBindings.findChildViewById(rootView, id);
            if (imgAcuityLable == null) {
                break missingId;
            }

            id = R.id.imgColorLable;
            ImageView imgColorLable = ViewBindings.findChildViewById(rootView, id);
            if (imgColorLable == null) {
                break missingId;
            }

            id = R.id.imgFpvRateLable;
            ImageView imgFpvRateLable = ViewBindings.findChildViewById(rootView, id);
            if (imgFpvRateLable == null) {
                break missingId;
            }

            id = R.id.imgFpvResLable;
            ImageView imgFpvResLable = ViewBindings.findChildViewById(rootView, id);
            if (imgFpvResLable == null) {
                break missingId;
            }

            id = R.id.imgGridlinesLable;
            ImageView imgGridlinesLable = ViewBindings.findChildViewById(rootView, id);
            if (imgGridlinesLable == null) {
                break missingId;
            }

            id = R.id.imgSaturationLable;
            ImageView imgSaturationLable = ViewBindings.findChildViewById(rootView, id);
            if (imgSaturationLable == null) {
                break missingId;
            }

            id = R.id.imgStorageLable;
            ImageView imgStorageLable = ViewBindings.findChildViewById(rootView, id);
            if (imgStorageLable == null) {
                break missingId;
            }

            id = R.id.imgSwLable;
            ImageView imgSwLable = ViewBindings.findChildViewById(rootView, id);
            if (imgSwLable == null) {
                break missingId;
            }

            id = R.id.imgZinoRecResetCameraFormatLable;
            ImageView imgZinoRecResetCameraFormatLable = ViewBindings.findChildViewById(rootView, id);
            if (imgZinoRecResetCameraFormatLable == null) {
                break missingId;
            }

            id = R.id.imgZinoRecSdcardFormatLable;
            ImageView imgZinoRecSdcardFormatLable = ViewBindings.findChildViewById(rootView, id);
            if (imgZinoRecSdcardFormatLable == null) {
                break missingId;
            }

            id = R.id.markLay;
            RelativeLayout markLay = ViewBindings.findChildViewById(rootView, id);
            if (markLay == null) {
                break missingId;
            }

            id = R.id.markSwith;
            ImageView markSwith = ViewBindings.findChildViewById(rootView, id);
            if (markSwith == null) {
                break missingId;
            }

            id = R.id.mp48Lay;
            RelativeLayout mp48Lay = ViewBindings.findChildViewById(rootView, id);
            if (mp48Lay == null) {
                break missingId;
            }

            // From mp48Swith on, ids come from the fully qualified R again, except sdText, sdcText
            // and storageTitleLay.
            id = com.exo.flyblackhawk.R.id.mp48Swith;
            ImageView mp48Swith = ViewBindings.findChildViewById(rootView, id);
            if (mp48Swith == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.sceneryVerticalLay;
            RelativeLayout sceneryVerticalLay = ViewBindings.findChildViewById(rootView, id);
            if (sceneryVerticalLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.sceneryVerticalSwitch;
            ImageView sceneryVerticalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sceneryVerticalSwitch == null) {
                break missingId;
            }

            id = R.id.sdText;
            TextView sdText = ViewBindings.findChildViewById(rootView, id);
            if (sdText == null) {
                break missingId;
            }

            id = R.id.sdcText;
            TextView sdcText = ViewBindings.findChildViewById(rootView, id);
            if (sdcText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.sdcardFormatLay;
            RelativeLayout sdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (sdcardFormatLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.storageLay;
            RelativeLayout storageLay = ViewBindings.findChildViewById(rootView, id);
            if (storageLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.storageText;
            TextView storageText = ViewBindings.findChildViewById(rootView, id);
            if (storageText == null) {
                break missingId;
            }

            // Must be a LinearLayout; a view with this id but another class would fail the cast at
            // this assignment.
            id = R.id.storageTitleLay;
            LinearLayout storageTitleLay = ViewBindings.findChildViewById(rootView, id);
            if (storageTitleLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.storageValue;
            AppCompatTextView storageValue = ViewBindings.findChildViewById(rootView, id);
            if (storageValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.swLay;
            RelativeLayout swLay = ViewBindings.findChildViewById(rootView, id);
            if (swLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.swText;
            TextView swText = ViewBindings.findChildViewById(rootView, id);
            if (swText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvShootMp;
            TextView tvShootMp = ViewBindings.findChildViewById(rootView, id);
            if (tvShootMp == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.zinoRecResetCameraFormatLay;
            RelativeLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecResetCameraFormatLay == null) {
                break missingId;
            }

            // Last required lookup; passing it means all 57 child views were found.
            id = com.exo.flyblackhawk.R.id.zinoRecSdcardFormatLay;
            RelativeLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecSdcardFormatLay == null) {
                break missingId;
            }

            // The root is never looked up by id; it is only cast to LinearLayout here, so a layout
            // whose root element is another class fails with ClassCastException even after every
            // child was found.
            return new CamOtherSettingFragment717Binding((LinearLayout) rootView, CAcuity, CAcuityLay,
                    CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, ImgContrastLable,
                    SDCapacity, autoNightModeLay, autoNightModeSwitch, calHistogram, calHistogramLay,
                    camScaleView, colorLay, colorText, contentFrag, darkModeLay, darkModeSwitch, fpvRate,
                    fpvRateLay, fpvRes, fpvResLay, gridlinesLay, gridlinesText, hLogLay, hLogSwith, hdrLay,
                    hdrSwith, imgAcuityLable, imgColorLable, imgFpvRateLable, imgFpvResLable, imgGridlinesLable,
                    imgSaturationLable, imgStorageLable, imgSwLable, imgZinoRecResetCameraFormatLable,
                    imgZinoRecSdcardFormatLable, markLay, markSwith, mp48Lay, mp48Swith, sceneryVerticalLay,
                    sceneryVerticalSwitch, sdText, sdcText, sdcardFormatLay, storageLay, storageText, storageTitleLay,
                    storageValue, swLay, swText, tvShootMp, zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);
        }
        // Reached only through a break, with id holding the first missing view's id;
        // getResourceName turns it into the full package:type/entry name, so a missing swText
        // gives a name ending in id/swText.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned, and the message
        // carries the resource name instead of a bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
