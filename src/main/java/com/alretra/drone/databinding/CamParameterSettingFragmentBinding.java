/*
 * Holds typed references to the views of the cam_parameter_setting_fragment layout, which has
 * exposure value, ISO and shutter sections. inflate builds the tree and passes its root to bind.
 * bind performs twenty-two id lookups in a fixed order and hands the results to the private
 * constructor, so every public field is non-null in any existing instance. The id constants come
 * from three different R classes, while the layout itself comes from com.alretra.drone.R. Lookups
 * succeed only when those ids match the ones in the inflated layout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P;

/**
 * The public fields are declared alphabetically, with rootView among them. The constructor and
 * bind use their own order, so a new field must be added consistently in all three places.
 */
public final class CamParameterSettingFragmentBinding implements ViewBinding {
    /**
     * auto, autoISOLayer, autoShutterLayer and manual are typed as plain View. bind stores them
     * without a cast, so any view class in the layout is accepted for these ids.
     */
    public final View auto;
    public final View autoISOLayer;
    public final View autoShutterLayer;
    public final ImageView evAdd;
    public final ImageView evDes;
    public final AppCompatTextView evRestart;
    /**
     * A custom widget type. bind's cast requires the view with the evScale id to be exactly this
     * class or a subclass.
     */
    public final HorizontalScaleScrollViewH517P evScale;
    public final LinearLayout evSet;
    public final RelativeLayout evSetLay;
    public final TextView evText;
    public final TextView evValue;
    public final RelativeLayout evValueLay;
    /**
     * bind only stores the two RecyclerView references. Nothing here gives them an adapter or
     * layout manager; callers must do that before the lists show items.
     */
    public final RecyclerView isoParameter;
    public final LinearLayout isoSetLay;
    public final TextView isoText;
    public final TextView isoValue;
    public final View manual;
    /**
     * Private and returned only by getRoot. Its value is the view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView shutterParameter;
    public final LinearLayout shutterSetLay;
    public final TextView shutterText;
    public final TextView shutterValue;
    public final ImageView switchImg;

    /**
     * Only bind calls this. The twenty-three parameters must arrive in this exact order. Several
     * runs share a type, such as four Views or the TextView pairs, so a swapped argument would
     * compile and bind the wrong view.
     */
    private CamParameterSettingFragmentBinding(LinearLayout rootView2, View auto2, View autoISOLayer2, View autoShutterLayer2, ImageView evAdd2, ImageView evDes2, AppCompatTextView evRestart2, HorizontalScaleScrollViewH517P evScale2, LinearLayout evSet2, RelativeLayout evSetLay2, TextView evText2, TextView evValue2, RelativeLayout evValueLay2, RecyclerView isoParameter2, LinearLayout isoSetLay2, TextView isoText2, TextView isoValue2, View manual2, RecyclerView shutterParameter2, LinearLayout shutterSetLay2, TextView shutterText2, TextView shutterValue2, ImageView switchImg2) {
        this.rootView = rootView2;
        this.auto = auto2;
        this.autoISOLayer = autoISOLayer2;
        this.autoShutterLayer = autoShutterLayer2;
        this.evAdd = evAdd2;
        this.evDes = evDes2;
        this.evRestart = evRestart2;
        this.evScale = evScale2;
        this.evSet = evSet2;
        this.evSetLay = evSetLay2;
        this.evText = evText2;
        this.evValue = evValue2;
        this.evValueLay = evValueLay2;
        this.isoParameter = isoParameter2;
        this.isoSetLay = isoSetLay2;
        this.isoText = isoText2;
        this.isoValue = isoValue2;
        this.manual = manual2;
        this.shutterParameter = shutterParameter2;
        this.shutterSetLay = shutterSetLay2;
        this.shutterText = shutterText2;
        this.shutterValue = shutterValue2;
        this.switchImg = switchImg2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CamParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose. The parent, if any, only shapes the root's layout
        // parameters, and inflate returns the layout root rather than the parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.cam_parameter_setting_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, despite the @Nullable
            // annotation, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamParameterSettingFragmentBinding bind(@NonNull View rootView2) {
        // id tracks the lookup in progress so the final exception can name the first missing view.
        // This first constant comes from com.lxj.feedback.R rather than the R class used by most
        // of the lookups that follow.
        int id = com.lxj.feedback.R.id.auto;
        // There is no cast for auto, so only a missing view can fail this step.
        View auto2 = ViewBindings.findChildViewById(rootView2, com.lxj.feedback.R.id.auto);
        if (auto2 != null) {
            id = com.exo.flyblackhawk.R.id.autoISOLayer;
            View autoISOLayer2 = ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.autoISOLayer);
            if (autoISOLayer2 != null) {
                id = com.exo.flyblackhawk.R.id.autoShutterLayer;
                View autoShutterLayer2 = ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.autoShutterLayer);
                if (autoShutterLayer2 != null) {
                    id = com.exo.flyblackhawk.R.id.evAdd;
                    ImageView evAdd2 = (ImageView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evAdd);
                    if (evAdd2 != null) {
                        id = com.exo.flyblackhawk.R.id.evDes;
                        ImageView evDes2 = (ImageView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evDes);
                        if (evDes2 != null) {
                            id = com.exo.flyblackhawk.R.id.evRestart;
                            AppCompatTextView evRestart2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evRestart);
                            if (evRestart2 != null) {
                                id = com.exo.flyblackhawk.R.id.evScale;
                                // Casts to the custom scale view. A different class under the
                                // evScale id fails here with a ClassCastException, not with the
                                // NullPointerException used for missing views.
                                HorizontalScaleScrollViewH517P evScale2 = (HorizontalScaleScrollViewH517P) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evScale);
                                if (evScale2 != null) {
                                    id = com.exo.flyblackhawk.R.id.evSet;
                                    LinearLayout evSet2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evSet);
                                    if (evSet2 != null) {
                                        id = com.exo.flyblackhawk.R.id.evSetLay;
                                        RelativeLayout evSetLay2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evSetLay);
                                        if (evSetLay2 != null) {
                                            id = com.exo.flyblackhawk.R.id.evText;
                                            TextView evText2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evText);
                                            if (evText2 != null) {
                                                id = com.exo.flyblackhawk.R.id.evValue;
                                                TextView evValue2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.evValue);
                                                if (evValue2 != null) {
                                                    // From here the lookups switch between
                                                    // com.alretra.drone.R and com.exo.flyblackhawk.R.
                                                    // evValueLay, isoSetLay, isoValue, shutterSetLay and
                                                    // shutterValue use the former.
                                                    id = R.id.evValueLay;
                                                    RelativeLayout evValueLay2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.evValueLay);
                                                    if (evValueLay2 != null) {
                                                        id = com.exo.flyblackhawk.R.id.isoParameter;
                                                        // If isoParameter is the first view not found, id
                                                        // holds com.exo.flyblackhawk.R.id.isoParameter when
                                                        // the chain unwinds. That becomes the name in the
                                                        // exception message, and the remaining lookups such
                                                        // as isoSetLay and shutterParameter never run.
                                                        RecyclerView isoParameter2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.isoParameter);
                                                        if (isoParameter2 != null) {
                                                            id = R.id.isoSetLay;
                                                            LinearLayout isoSetLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.isoSetLay);
                                                            if (isoSetLay2 != null) {
                                                                id = com.exo.flyblackhawk.R.id.isoText;
                                                                TextView isoText2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.isoText);
                                                                if (isoText2 != null) {
                                                                    id = R.id.isoValue;
                                                                    TextView isoValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.isoValue);
                                                                    if (isoValue2 != null) {
                                                                        id = com.exo.flyblackhawk.R.id.manual;
                                                                        // manual is the fourth plain View and, like auto, is
                                                                        // stored without a cast.
                                                                        View manual2 = ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.manual);
                                                                        if (manual2 != null) {
                                                                            id = com.exo.flyblackhawk.R.id.shutterParameter;
                                                                            RecyclerView shutterParameter2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.shutterParameter);
                                                                            if (shutterParameter2 != null) {
                                                                                id = R.id.shutterSetLay;
                                                                                LinearLayout shutterSetLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.shutterSetLay);
                                                                                if (shutterSetLay2 != null) {
                                                                                    id = com.exo.flyblackhawk.R.id.shutterText;
                                                                                    TextView shutterText2 = (TextView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.shutterText);
                                                                                    if (shutterText2 != null) {
                                                                                        id = R.id.shutterValue;
                                                                                        TextView shutterValue2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.shutterValue);
                                                                                        if (shutterValue2 != null) {
                                                                                            id = com.exo.flyblackhawk.R.id.switchImg;
                                                                                            ImageView switchImg2 = (ImageView) ViewBindings.findChildViewById(rootView2, com.exo.flyblackhawk.R.id.switchImg);
                                                                                            if (switchImg2 != null) {
                                                                                                // Reached only after all twenty-two checks pass. The
                                                                                                // root is cast to LinearLayout here, after the
                                                                                                // children, so a wrong root type is detected last.
                                                                                                return new CamParameterSettingFragmentBinding((LinearLayout) rootView2, auto2, autoISOLayer2, autoShutterLayer2, evAdd2, evDes2, evRestart2, evScale2, evSet2, evSetLay2, evText2, evValue2, evValueLay2, isoParameter2, isoSetLay2, isoText2, isoValue2, manual2, shutterParameter2, shutterSetLay2, shutterText2, shutterValue2, switchImg2);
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
        // Every null lookup ends here. Throwing NullPointerException with the resolved resource
        // name of id means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
