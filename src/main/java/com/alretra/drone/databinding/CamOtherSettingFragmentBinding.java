/*
 * Holds typed references to the views of the cam_other_setting_fragment layout so callers can use
 * them without repeated id lookups. An instance comes only from inflate or bind. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. Every public field is therefore non-null
 * once an instance exists, and nothing reassigns them afterwards.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class CamOtherSettingFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * LinearLayout, so a root of any other type fails with a ClassCastException and no instance is
     * built.
     */
    private final LinearLayout rootView;
    /**
     * Each value TextView here has a separate LinearLayout ending in Lay, such as CAcuity with
     * CAcuityLay. Both come from their own id lookups, and the binding does not record how they
     * nest.
     */
    public final TextView CAcuity;
    public final LinearLayout CAcuityLay;
    public final TextView CContrast;
    public final LinearLayout CContrastLay;
    public final TextView CContrastTitle;
    public final TextView CSaturation;
    public final LinearLayout CSaturationLay;
    public final AppCompatTextView SDCapacity;
    public final ScrollView camScaleView;
    public final FrameLayout contentFrag;
    public final LinearLayout gridlinesLay;
    public final TextView gridlinesText;
    public final LinearLayout picScaleLay;
    public final LinearLayout zinoRecResetCameraFormatLay;
    public final LinearLayout zinoRecSdcardFormatLay;

    /**
     * Private, so every instance has passed bind's null checks. The parameter order must match the
     * order bind passes its locals. Many parameters share a type, so swapping two of them would
     * still compile and silently bind the wrong views.
     */
    private CamOtherSettingFragmentBinding(LinearLayout rootView2, TextView cAcuity, LinearLayout cAcuityLay2, TextView cContrast, LinearLayout cContrastLay2, TextView cContrastTitle2, TextView cSaturation, LinearLayout cSaturationLay2, AppCompatTextView sDCapacity, ScrollView camScaleView2, FrameLayout contentFrag2, LinearLayout gridlinesLay2, TextView gridlinesText2, LinearLayout picScaleLay2, LinearLayout zinoRecResetCameraFormatLay2, LinearLayout zinoRecSdcardFormatLay2) {
        this.rootView = rootView2;
        this.CAcuity = cAcuity;
        this.CAcuityLay = cAcuityLay2;
        this.CContrast = cContrast;
        this.CContrastLay = cContrastLay2;
        this.CContrastTitle = cContrastTitle2;
        this.CSaturation = cSaturation;
        this.CSaturationLay = cSaturationLay2;
        this.SDCapacity = sDCapacity;
        this.camScaleView = camScaleView2;
        this.contentFrag = contentFrag2;
        this.gridlinesLay = gridlinesLay2;
        this.gridlinesText = gridlinesText2;
        this.picScaleLay = picScaleLay2;
        this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay2;
        this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamOtherSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout parameters are not resolved against any
        // container, and the view is left detached for the caller to add somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamOtherSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The inflater then uses parent only to
        // build the root's layout parameters and returns the layout root itself rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.cam_other_setting_fragment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. Despite the @Nullable annotation, parent
            // must then be non-null or this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamOtherSettingFragmentBinding bind(@NonNull View rootView2) {
        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first view that was not found. For example, if CAcuity and CAcuityLay are found but
        // CContrast is not, id ends as CContrast and none of the later lookups run.
        int id = com.exo.flyblackhawk.R.id.CAcuity;
        // findChildViewById searches the views under the root. Each cast assumes the view with
        // that id has the expected class and throws ClassCastException otherwise.
        TextView cAcuity = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CAcuity);
        if (cAcuity != null) {
            id = com.exo.flyblackhawk.R.id.CAcuityLay;
            LinearLayout cAcuityLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CAcuityLay);
            if (cAcuityLay2 != null) {
                id = com.exo.flyblackhawk.R.id.CContrast;
                TextView cContrast = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CContrast);
                if (cContrast != null) {
                    id = com.exo.flyblackhawk.R.id.CContrastLay;
                    LinearLayout cContrastLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CContrastLay);
                    if (cContrastLay2 != null) {
                        id = com.exo.flyblackhawk.R.id.CContrastTitle;
                        TextView cContrastTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CContrastTitle);
                        if (cContrastTitle2 != null) {
                            id = com.exo.flyblackhawk.R.id.CSaturation;
                            TextView cSaturation = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CSaturation);
                            if (cSaturation != null) {
                                id = com.exo.flyblackhawk.R.id.CSaturationLay;
                                LinearLayout cSaturationLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.CSaturationLay);
                                if (cSaturationLay2 != null) {
                                    id = com.exo.flyblackhawk.R.id.SDCapacity;
                                    // The only lookup here typed as AppCompatTextView, so the view
                                    // in the layout must be that class or a subclass of it.
                                    AppCompatTextView sDCapacity = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.SDCapacity);
                                    if (sDCapacity != null) {
                                        id = com.exo.flyblackhawk.R.id.camScaleView;
                                        ScrollView camScaleView2 = (ScrollView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.camScaleView);
                                        if (camScaleView2 != null) {
                                            id = com.exo.flyblackhawk.R.id.contentFrag;
                                            FrameLayout contentFrag2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.contentFrag);
                                            if (contentFrag2 != null) {
                                                id = com.exo.flyblackhawk.R.id.gridlinesLay;
                                                LinearLayout gridlinesLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.gridlinesLay);
                                                if (gridlinesLay2 != null) {
                                                    id = com.exo.flyblackhawk.R.id.gridlinesText;
                                                    TextView gridlinesText2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.gridlinesText);
                                                    if (gridlinesText2 != null) {
                                                        id = com.exo.flyblackhawk.R.id.picScaleLay;
                                                        LinearLayout picScaleLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.picScaleLay);
                                                        if (picScaleLay2 != null) {
                                                            id = com.exo.flyblackhawk.R.id.zinoRecResetCameraFormatLay;
                                                            LinearLayout zinoRecResetCameraFormatLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.zinoRecResetCameraFormatLay);
                                                            if (zinoRecResetCameraFormatLay2 != null) {
                                                                id = com.exo.flyblackhawk.R.id.zinoRecSdcardFormatLay;
                                                                LinearLayout zinoRecSdcardFormatLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.zinoRecSdcardFormatLay);
                                                                if (zinoRecSdcardFormatLay2 != null) {
                                                                    // Reached only when all fifteen lookups return
                                                                    // non-null. The root cast happens here, after every
                                                                    // child check.
                                                                    return new CamOtherSettingFragmentBinding((LinearLayout) rootView2, cAcuity, cAcuityLay2, cContrast, cContrastLay2, cContrastTitle2, cSaturation, cSaturationLay2, sDCapacity, camScaleView2, contentFrag2, gridlinesLay2, gridlinesText2, picScaleLay2, zinoRecResetCameraFormatLay2, zinoRecSdcardFormatLay2);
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
        // Every failed lookup falls through the nesting to this line. It throws rather than
        // returning null, so a caller never holds a partly filled binding, and getResourceName
        // turns the numeric id into a readable package-qualified name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
