/*
 * Wraps the inflated cam_pic_setting_play_type_fragment layout so callers can reach its views
 * through typed fields instead of repeated lookups. The views fall into groups named aeb,
 * continue, fullscreen, hdr, time and type, plus four mode TextViews and two zino containers.
 * Either inflate overload builds the tree and then hands its root to bind. bind finds every
 * required child, and it fails on the first one that is missing, so a binding never exists with
 * only some of its fields set. Every instance owns the views of one inflated tree and shares no
 * state with other bindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and non-null for the object's whole lifetime.
 */
public final class CamPicSettingPlayTypeFragmentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so the layout's top element
   * must be a LinearLayout, or bind throws ClassCastException even after every child has been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six aeb views. Like every field below, it is found by id under the root and must have
   * exactly the declared class.
   */
  @NonNull
  public final ImageView aebDown;

  @NonNull
  public final TextView aebLine;

  /**
   * The declared IndicatorSeekBar type is enforced at the assignment in bind: a view of another
   * class carrying this id throws ClassCastException there, and it is not reported as missing.
   */
  @NonNull
  public final IndicatorSeekBar aebSeekbar;

  @NonNull
  public final LinearLayout aebSetLay;

  @NonNull
  public final TextView aebText;

  @NonNull
  public final TextView aebValue;

  /**
   * The other two bindings also declare a field with this name, but each instance holds the
   * ScrollView from its own inflated tree.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView continueDown;

  @NonNull
  public final IndicatorSeekBar continueSeekbar;

  @NonNull
  public final LinearLayout continueSetLay;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView continueValue;

  @NonNull
  public final ImageView fullscreenDown;

  @NonNull
  public final LinearLayout fullscreenLay;

  @NonNull
  public final TextView fullscreenText;

  @NonNull
  public final ImageView hdrDown;

  @NonNull
  public final TextView hdrLine;

  /**
   * bind attaches no adapter and no layout manager, so this RecyclerView shows no items until the
   * caller sets both.
   */
  @NonNull
  public final RecyclerView hdrParameter;

  @NonNull
  public final LinearLayout hdrSetLay;

  @NonNull
  public final TextView hdrText;

  @NonNull
  public final TextView hdrValue;

  /**
   * First of four mode TextViews (s180Mode, sBallMode, sVerticalMode, sWide). They get no
   * listeners or text here, only lookup.
   */
  @NonNull
  public final TextView s180Mode;

  @NonNull
  public final TextView sBallMode;

  @NonNull
  public final TextView sVerticalMode;

  @NonNull
  public final TextView sWide;

  @NonNull
  public final ImageView timeDown;

  @NonNull
  public final IndicatorSeekBar timeSeekbar;

  @NonNull
  public final LinearLayout timeSetLay;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeValue;

  /**
   * Five of the six type views are RelativeLayouts, but typeSingle is a TextView, so code that
   * handles them as one group must use the common View type.
   */
  @NonNull
  public final RelativeLayout typeAeb;

  @NonNull
  public final RelativeLayout typeContinue;

  @NonNull
  public final RelativeLayout typeFullscreen;

  @NonNull
  public final RelativeLayout typeHdr;

  @NonNull
  public final TextView typeSingle;

  @NonNull
  public final RelativeLayout typeTime;

  /**
   * A field with the same name and type is also bound by CamPicSettingSizeFragmentBinding, in that
   * class's own tree.
   */
  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Typed as a LinearLayout: bind requires the view with this id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * The constructor stores its arguments without checks and relies on bind having already rejected
   * nulls. The parameter order must match the argument list in bind's return statement exactly,
   * since many neighbours share a type and a swap would still compile.
   */
  private CamPicSettingPlayTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aebDown, @NonNull TextView aebLine, @NonNull IndicatorSeekBar aebSeekbar,
      @NonNull LinearLayout aebSetLay, @NonNull TextView aebText, @NonNull TextView aebValue,
      @NonNull ScrollView camScaleView, @NonNull ImageView continueDown,
      @NonNull IndicatorSeekBar continueSeekbar, @NonNull LinearLayout continueSetLay,
      @NonNull TextView continueText, @NonNull TextView continueValue,
      @NonNull ImageView fullscreenDown, @NonNull LinearLayout fullscreenLay,
      @NonNull TextView fullscreenText, @NonNull ImageView hdrDown, @NonNull TextView hdrLine,
      @NonNull RecyclerView hdrParameter, @NonNull LinearLayout hdrSetLay,
      @NonNull TextView hdrText, @NonNull TextView hdrValue, @NonNull TextView s180Mode,
      @NonNull TextView sBallMode, @NonNull TextView sVerticalMode, @NonNull TextView sWide,
      @NonNull ImageView timeDown, @NonNull IndicatorSeekBar timeSeekbar,
      @NonNull LinearLayout timeSetLay, @NonNull TextView timeText, @NonNull TextView timeValue,
      @NonNull RelativeLayout typeAeb, @NonNull RelativeLayout typeContinue,
      @NonNull RelativeLayout typeFullscreen, @NonNull RelativeLayout typeHdr,
      @NonNull TextView typeSingle, @NonNull RelativeLayout typeTime,
      @NonNull LinearLayout zinoRecResolutionLay, @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.aebDown = aebDown;
    this.aebLine = aebLine;
    this.aebSeekbar = aebSeekbar;
    this.aebSetLay = aebSetLay;
    this.aebText = aebText;
    this.aebValue = aebValue;
    this.camScaleView = camScaleView;
    this.continueDown = continueDown;
    this.continueSeekbar = continueSeekbar;
    this.continueSetLay = continueSetLay;
    this.continueText = continueText;
    this.continueValue = continueValue;
    this.fullscreenDown = fullscreenDown;
    this.fullscreenLay = fullscreenLay;
    this.fullscreenText = fullscreenText;
    this.hdrDown = hdrDown;
    this.hdrLine = hdrLine;
    this.hdrParameter = hdrParameter;
    this.hdrSetLay = hdrSetLay;
    this.hdrText = hdrText;
    this.hdrValue = hdrValue;
    this.s180Mode = s180Mode;
    this.sBallMode = sBallMode;
    this.sVerticalMode = sVerticalMode;
    this.sWide = sWide;
    this.timeDown = timeDown;
    this.timeSeekbar = timeSeekbar;
    this.timeSetLay = timeSetLay;
    this.timeText = timeText;
    this.timeValue = timeValue;
    this.typeAeb = typeAeb;
    this.typeContinue = typeContinue;
    this.typeFullscreen = typeFullscreen;
    this.typeHdr = typeHdr;
    this.typeSingle = typeSingle;
    this.typeTime = typeTime;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams built from a parent. The caller must
    // attach it and supply those params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the layout
    // root, when it attaches. bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.cam_pic_setting_play_type_fragment, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child still throws even though the tree is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets any failed lookup break straight past the return to the exception
    // code below. At that point id still holds the value of the lookup that failed.
    missingId: {
      // Most ids come from com.exo.flyblackhawk.R, and two lookups further down use
      // com.alretra.drone.R. Whichever class supplies it, the value must equal the id carried by
      // the view in the inflated tree, or the lookup returns null.
      id = com.exo.flyblackhawk.R.id.aebDown;
      // Worked trace: with aebDown present, this returns it and control moves on to aebLine. If
      // aebLine is absent, id now holds aebLine's id when the break fires, and the message names
      // it.
      ImageView aebDown = ViewBindings.findChildViewById(rootView, id);
      if (aebDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.aebLine;
      TextView aebLine = ViewBindings.findChildViewById(rootView, id);
      if (aebLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.aebSeekbar;
      IndicatorSeekBar aebSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (aebSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.aebSetLay;
      LinearLayout aebSetLay = ViewBindings.findChildViewById(rootView, id);
      if (aebSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.aebText;
      TextView aebText = ViewBindings.findChildViewById(rootView, id);
      if (aebText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.aebValue;
      TextView aebValue = ViewBindings.findChildViewById(rootView, id);
      if (aebValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.continueDown;
      ImageView continueDown = ViewBindings.findChildViewById(rootView, id);
      if (continueDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.continueSeekbar;
      IndicatorSeekBar continueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (continueSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.continueSetLay;
      LinearLayout continueSetLay = ViewBindings.findChildViewById(rootView, id);
      if (continueSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.continueValue;
      TextView continueValue = ViewBindings.findChildViewById(rootView, id);
      if (continueValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fullscreenDown;
      ImageView fullscreenDown = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fullscreenLay;
      LinearLayout fullscreenLay = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fullscreenText;
      TextView fullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrDown;
      ImageView hdrDown = ViewBindings.findChildViewById(rootView, id);
      if (hdrDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrLine;
      TextView hdrLine = ViewBindings.findChildViewById(rootView, id);
      if (hdrLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrParameter;
      // A RecyclerView is found here like any other child. Finding it does not set it up for
      // display.
      RecyclerView hdrParameter = ViewBindings.findChildViewById(rootView, id);
      if (hdrParameter == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrSetLay;
      LinearLayout hdrSetLay = ViewBindings.findChildViewById(rootView, id);
      if (hdrSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrText;
      TextView hdrText = ViewBindings.findChildViewById(rootView, id);
      if (hdrText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hdrValue;
      TextView hdrValue = ViewBindings.findChildViewById(rootView, id);
      if (hdrValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.s180Mode;
      TextView s180Mode = ViewBindings.findChildViewById(rootView, id);
      if (s180Mode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sBallMode;
      TextView sBallMode = ViewBindings.findChildViewById(rootView, id);
      if (sBallMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sVerticalMode;
      TextView sVerticalMode = ViewBindings.findChildViewById(rootView, id);
      if (sVerticalMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sWide;
      TextView sWide = ViewBindings.findChildViewById(rootView, id);
      if (sWide == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeDown;
      ImageView timeDown = ViewBindings.findChildViewById(rootView, id);
      if (timeDown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeSeekbar;
      IndicatorSeekBar timeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeSetLay;
      LinearLayout timeSetLay = ViewBindings.findChildViewById(rootView, id);
      if (timeSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type_aeb;
      RelativeLayout typeAeb = ViewBindings.findChildViewById(rootView, id);
      if (typeAeb == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type_continue;
      RelativeLayout typeContinue = ViewBindings.findChildViewById(rootView, id);
      if (typeContinue == null) {
        break missingId;
      }

      // This lookup and the one for zinoResolutionRadioBtn read their id from com.alretra.drone.R,
      // imported above, instead of from com.exo.flyblackhawk.R.
      id = R.id.type_fullscreen;
      RelativeLayout typeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (typeFullscreen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type_hdr;
      RelativeLayout typeHdr = ViewBindings.findChildViewById(rootView, id);
      if (typeHdr == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type_single;
      TextView typeSingle = ViewBindings.findChildViewById(rootView, id);
      if (typeSingle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type_time;
      RelativeLayout typeTime = ViewBindings.findChildViewById(rootView, id);
      if (typeTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      // Reached only once all 38 lookups are non-null. The cast of rootView happens here, last, so
      // a wrong root type shows up only after every child has passed.
      return new CamPicSettingPlayTypeFragmentBinding((LinearLayout) rootView, aebDown, aebLine,
          aebSeekbar, aebSetLay, aebText, aebValue, camScaleView, continueDown, continueSeekbar,
          continueSetLay, continueText, continueValue, fullscreenDown, fullscreenLay, fullscreenText,
          hdrDown, hdrLine, hdrParameter, hdrSetLay, hdrText, hdrValue, s180Mode, sBallMode,
          sVerticalMode, sWide, timeDown, timeSeekbar, timeSetLay, timeText, timeValue, typeAeb,
          typeContinue, typeFullscreen, typeHdr, typeSingle, typeTime, zinoRecResolutionLay,
          zinoResolutionRadioBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources, which would replace the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, rather than leaving a null field to fail
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
