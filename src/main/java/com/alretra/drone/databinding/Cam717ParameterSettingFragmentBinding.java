/*
 * Holds typed references to the child views of the cam_717_parameter_setting_fragment layout, so
 * callers can reach the ev, iso, shutter and superNight controls without repeated lookups. Callers
 * get an instance from either inflate overload, which inflates the layout and passes its root to
 * bind, or by calling bind on a view that is already inflated. bind looks up each required child
 * by ID in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first ID it could not find. The object holds nothing but these final
 * references, so it is tied to the one view tree it was bound from.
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
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is
 * assigned once in the private constructor and never changes afterwards.
 */
public final class Cam717ParameterSettingFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as View, so code that needs a more specific widget type must cast it itself; the
   * same holds for the three auto layers and manual.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final View autoISOLayer;

  @NonNull
  public final View autoShutterLayer;

  @NonNull
  public final View autoSuperNightLayer;

  @NonNull
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  @NonNull
  public final AppCompatTextView evRestart;

  /**
   * An app-specific widget; bind fails with ClassCastException if the view carrying this ID is of
   * another class.
   */
  @NonNull
  public final HorizontalScaleScrollView evScale;

  @NonNull
  public final LinearLayout evSet;

  @NonNull
  public final RelativeLayout evSetLay;

  @NonNull
  public final TextView evText;

  @NonNull
  public final TextView evValue;

  @NonNull
  public final RelativeLayout evValueLay;

  @NonNull
  public final RecyclerView isoParameter;

  @NonNull
  public final LinearLayout isoSetLay;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final TextView isoValue;

  @NonNull
  public final View manual;

  @NonNull
  public final RecyclerView shutterParameter;

  @NonNull
  public final LinearLayout shutterSetLay;

  @NonNull
  public final TextView shutterText;

  @NonNull
  public final TextView shutterValue;

  @NonNull
  public final RecyclerView superNightParameter;

  @NonNull
  public final LinearLayout superNightSetLay;

  @NonNull
  public final TextView superNightText;

  @NonNull
  public final TextView superNightTip;

  @NonNull
  public final TextView superNightValue;

  @NonNull
  public final ImageView switchImg;

  private Cam717ParameterSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull View auto,
      @NonNull View autoISOLayer, @NonNull View autoShutterLayer, @NonNull View autoSuperNightLayer,
      @NonNull ImageView evAdd, @NonNull ImageView evDes, @NonNull AppCompatTextView evRestart,
      @NonNull HorizontalScaleScrollView evScale, @NonNull LinearLayout evSet,
      @NonNull RelativeLayout evSetLay, @NonNull TextView evText, @NonNull TextView evValue,
      @NonNull RelativeLayout evValueLay, @NonNull RecyclerView isoParameter,
      @NonNull LinearLayout isoSetLay, @NonNull TextView isoText, @NonNull TextView isoValue,
      @NonNull View manual, @NonNull RecyclerView shutterParameter,
      @NonNull LinearLayout shutterSetLay, @NonNull TextView shutterText,
      @NonNull TextView shutterValue, @NonNull RecyclerView superNightParameter,
      @NonNull LinearLayout superNightSetLay, @NonNull TextView superNightText,
      @NonNull TextView superNightTip, @NonNull TextView superNightValue,
      @NonNull ImageView switchImg) {
    this.rootView = rootView;
    this.auto = auto;
    this.autoISOLayer = autoISOLayer;
    this.autoShutterLayer = autoShutterLayer;
    this.autoSuperNightLayer = autoSuperNightLayer;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.evSetLay = evSetLay;
    this.evText = evText;
    this.evValue = evValue;
    this.evValueLay = evValueLay;
    this.isoParameter = isoParameter;
    this.isoSetLay = isoSetLay;
    this.isoText = isoText;
    this.isoValue = isoValue;
    this.manual = manual;
    this.shutterParameter = shutterParameter;
    this.shutterSetLay = shutterSetLay;
    this.shutterText = shutterText;
    this.shutterValue = shutterValue;
    this.superNightParameter = superNightParameter;
    this.superNightSetLay = superNightSetLay;
    this.superNightText = superNightText;
    this.superNightTip = superNightTip;
    this.superNightValue = superNightValue;
    this.switchImg = switchImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static Cam717ParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters from the XML are not
    // resolved against any parent, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cam717ParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent rather than the
    // layout root when asked to attach, and bind needs the root.
    View root = inflater.inflate(R.layout.cam_717_parameter_setting_fragment, parent, false);
    // A caller that passes true must also pass a non-null parent; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every ID below among its
   * descendants; a wrong root type fails with ClassCastException at construction.
   */
  @NonNull
  public static Cam717ParameterSettingFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out of it, while full success returns from inside,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.auto;
      // findChildViewById searches rootView's descendants; the element type is taken from the
      // assignment target, so a match of another widget class throws ClassCastException here
      // instead of returning null.
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.autoISOLayer;
      View autoISOLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoISOLayer == null) {
        break missingId;
      }

      id = R.id.autoShutterLayer;
      View autoShutterLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoShutterLayer == null) {
        break missingId;
      }

      id = R.id.autoSuperNightLayer;
      View autoSuperNightLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoSuperNightLayer == null) {
        break missingId;
      }

      id = R.id.evAdd;
      ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
      if (evAdd == null) {
        break missingId;
      }

      id = R.id.evDes;
      ImageView evDes = ViewBindings.findChildViewById(rootView, id);
      if (evDes == null) {
        break missingId;
      }

      id = R.id.evRestart;
      AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
      if (evRestart == null) {
        break missingId;
      }

      id = R.id.evScale;
      // Same pattern as above: if evScale is missing, id stays R.id.evScale, the break skips every
      // later lookup, and the error message names evScale.
      HorizontalScaleScrollView evScale = ViewBindings.findChildViewById(rootView, id);
      if (evScale == null) {
        break missingId;
      }

      id = R.id.evSet;
      LinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
      if (evSet == null) {
        break missingId;
      }

      id = R.id.evSetLay;
      RelativeLayout evSetLay = ViewBindings.findChildViewById(rootView, id);
      if (evSetLay == null) {
        break missingId;
      }

      id = R.id.evText;
      TextView evText = ViewBindings.findChildViewById(rootView, id);
      if (evText == null) {
        break missingId;
      }

      id = R.id.evValue;
      TextView evValue = ViewBindings.findChildViewById(rootView, id);
      if (evValue == null) {
        break missingId;
      }

      id = R.id.evValueLay;
      RelativeLayout evValueLay = ViewBindings.findChildViewById(rootView, id);
      if (evValueLay == null) {
        break missingId;
      }

      id = R.id.isoParameter;
      // isoParameter, shutterParameter and superNightParameter are RecyclerViews; this class only
      // finds them, and adapters and layout managers must be attached by the caller.
      RecyclerView isoParameter = ViewBindings.findChildViewById(rootView, id);
      if (isoParameter == null) {
        break missingId;
      }

      id = R.id.isoSetLay;
      LinearLayout isoSetLay = ViewBindings.findChildViewById(rootView, id);
      if (isoSetLay == null) {
        break missingId;
      }

      id = R.id.isoText;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.id.isoValue;
      TextView isoValue = ViewBindings.findChildViewById(rootView, id);
      if (isoValue == null) {
        break missingId;
      }

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.shutterParameter;
      RecyclerView shutterParameter = ViewBindings.findChildViewById(rootView, id);
      if (shutterParameter == null) {
        break missingId;
      }

      id = R.id.shutterSetLay;
      LinearLayout shutterSetLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterSetLay == null) {
        break missingId;
      }

      id = R.id.shutterText;
      TextView shutterText = ViewBindings.findChildViewById(rootView, id);
      if (shutterText == null) {
        break missingId;
      }

      id = R.id.shutterValue;
      TextView shutterValue = ViewBindings.findChildViewById(rootView, id);
      if (shutterValue == null) {
        break missingId;
      }

      id = R.id.superNightParameter;
      RecyclerView superNightParameter = ViewBindings.findChildViewById(rootView, id);
      if (superNightParameter == null) {
        break missingId;
      }

      id = R.id.superNightSetLay;
      LinearLayout superNightSetLay = ViewBindings.findChildViewById(rootView, id);
      if (superNightSetLay == null) {
        break missingId;
      }

      id = R.id.superNightText;
      TextView superNightText = ViewBindings.findChildViewById(rootView, id);
      if (superNightText == null) {
        break missingId;
      }

      id = R.id.superNightTip;
      TextView superNightTip = ViewBindings.findChildViewById(rootView, id);
      if (superNightTip == null) {
        break missingId;
      }

      id = R.id.superNightValue;
      TextView superNightValue = ViewBindings.findChildViewById(rootView, id);
      if (superNightValue == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call means all 28 IDs were found in this order, and
      // reordering these steps changes only which missing ID gets reported first.
      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root of the wrong type is reported
      // only when every child was found.
      return new Cam717ParameterSettingFragmentBinding((LinearLayout) rootView, auto, autoISOLayer,
          autoShutterLayer, autoSuperNightLayer, evAdd, evDes, evRestart, evScale, evSet, evSetLay,
          evText, evValue, evValueLay, isoParameter, isoSetLay, isoText, isoValue, manual,
          shutterParameter, shutterSetLay, shutterText, shutterValue, superNightParameter,
          superNightSetLay, superNightText, superNightTip, superNightValue, switchImg);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, so a missing
    // evScale gives a message ending in id/evScale.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object whose
    // @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
