/*
 * Holds typed references to the views of the cam_pfv_bit_fragment layout, which has a video bit
 * rate control built around an IndicatorSeekBar. inflate builds the tree and passes the root to
 * bind. bind finds nine required children in order and passes them to the private constructor.
 * Every public field is non-null in any existing instance, and a missing child stops construction
 * with an exception naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Implements ViewBinding, so getRoot returns the layout's top LinearLayout for callers that only
 * need the root.
 */
public final class CamPfvBitFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ScrollView camScaleView;
    public final TextView tvVideoBitMax;
    public final TextView tvVideoBitMin;
    public final ImageView videoBitAdd;
    /**
     * IndicatorSeekBar comes from the com.briverel.hubsanlib library. bind's cast requires the view
     * under the videoBitBar id to be that class or a subclass.
     */
    public final IndicatorSeekBar videoBitBar;
    public final TextView videoBitDefault;
    public final ImageView videoBitDes;
    public final LinearLayout videoBitLay;
    public final TextView videoBitValue;

    /**
     * Called only from bind with already-checked views. The argument order must match this
     * parameter list, because several parameters share the TextView and ImageView types.
     */
    private CamPfvBitFragmentBinding(LinearLayout rootView2, ScrollView camScaleView2, TextView tvVideoBitMax2, TextView tvVideoBitMin2, ImageView videoBitAdd2, IndicatorSeekBar videoBitBar2, TextView videoBitDefault2, ImageView videoBitDes2, LinearLayout videoBitLay2, TextView videoBitValue2) {
        this.rootView = rootView2;
        this.camScaleView = camScaleView2;
        this.tvVideoBitMax = tvVideoBitMax2;
        this.tvVideoBitMin = tvVideoBitMin2;
        this.videoBitAdd = videoBitAdd2;
        this.videoBitBar = videoBitBar2;
        this.videoBitDefault = videoBitDefault2;
        this.videoBitDes = videoBitDes2;
        this.videoBitLay = videoBitLay2;
        this.videoBitValue = videoBitValue2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamPfvBitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPfvBitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false. The layout root is returned for bind, and
        // any attaching happens by an explicit addView instead.
        View root = inflater.inflate(R.layout.cam_pfv_bit_fragment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; a null one throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamPfvBitFragmentBinding bind(@NonNull View rootView2) {
        // id is updated before each lookup, so the exception at the end reports the first missing
        // view, for example videoBitBar when the two text and add views were found but the seek
        // bar was not.
        int id = com.exo.flyblackhawk.R.id.camScaleView;
        ScrollView camScaleView2 = (ScrollView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.camScaleView);
        if (camScaleView2 != null) {
            // The minimum and maximum labels use com.alretra.drone.R ids, while the other lookups
            // use com.exo.flyblackhawk.R ids. Each must match the id given in the inflated layout.
            id = R.id.tvVideoBitMax;
            TextView tvVideoBitMax2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvVideoBitMax);
            if (tvVideoBitMax2 != null) {
                id = R.id.tvVideoBitMin;
                TextView tvVideoBitMin2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvVideoBitMin);
                if (tvVideoBitMin2 != null) {
                    id = com.exo.flyblackhawk.R.id.videoBitAdd;
                    ImageView videoBitAdd2 = (ImageView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitAdd);
                    if (videoBitAdd2 != null) {
                        id = com.exo.flyblackhawk.R.id.videoBitBar;
                        IndicatorSeekBar videoBitBar2 = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitBar);
                        if (videoBitBar2 != null) {
                            id = com.exo.flyblackhawk.R.id.videoBitDefault;
                            TextView videoBitDefault2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitDefault);
                            if (videoBitDefault2 != null) {
                                id = com.exo.flyblackhawk.R.id.videoBitDes;
                                ImageView videoBitDes2 = (ImageView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitDes);
                                if (videoBitDes2 != null) {
                                    id = com.exo.flyblackhawk.R.id.videoBitLay;
                                    LinearLayout videoBitLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitLay);
                                    if (videoBitLay2 != null) {
                                        id = com.exo.flyblackhawk.R.id.videoBitValue;
                                        TextView videoBitValue2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.videoBitValue);
                                        if (videoBitValue2 != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to LinearLayout only at this point.
                                            return new CamPfvBitFragmentBinding((LinearLayout) rootView2, camScaleView2, tvVideoBitMax2, tvVideoBitMin2, videoBitAdd2, videoBitBar2, videoBitDefault2, videoBitDes2, videoBitLay2, videoBitValue2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup exits the nesting to here. It throws instead of returning null, with
        // the id's resource name in the message, so no caller ever holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
