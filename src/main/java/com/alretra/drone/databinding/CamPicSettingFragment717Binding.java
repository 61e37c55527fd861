/*
 * Holds typed references to the views of the cam_pic_setting_fragment_717 layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the fifty child views by id, stops at the first one absent, and throws
 * with that id's resource name. Only when all fifty are found does it call the private
 * constructor, which stores each view in a public final field. The root must be a LinearLayout,
 * and an instance never changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Every view field is final and set only by the private constructor, which only bind calls, so an
 * instance exists only when all fifty views were found and each field stays non-null for the
 * instance's lifetime, as its NonNull annotation says.
 */
public final class CamPicSettingFragment717Binding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayout, and is what getRoot returns; the
   * other fields are all views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The aeb fields form one group of six views: aebDown, aebLine, aebText and aebValue, the seek
   * bar aebSeekbar and the LinearLayout aebSetLay. The continue and time groups repeat this shape
   * without a line view, and the hdr group has a RecyclerView where the others have a seek bar.
   */
  @NonNull
  public final ImageView aebDown;

  @NonNull
  public final TextView aebLine;

  @NonNull
  public final IndicatorSeekBar aebSeekbar;

  @NonNull
  public final LinearLayout aebSetLay;

  @NonNull
  public final TextView aebText;

  @NonNull
  public final TextView aebValue;

  @NonNull
  public final LinearLayout camPicSetPlayType;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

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
   * The only RecyclerView in the binding; nothing here sets an adapter or layout manager on it, so
   * any such setup happens outside this class or in the layout itself.
   */
  @NonNull
  public final RecyclerView hdrParameter;

  @NonNull
  public final LinearLayout hdrSetLay;

  @NonNull
  public final TextView hdrText;

  @NonNull
  public final TextView hdrValue;

  @NonNull
  public final ImageView imgPicFormatLable;

  @NonNull
  public final ImageView imgPicScaleLable;

  @NonNull
  public final ImageView imgPlayTypeLable;

  /**
   * Despite the Lay suffix, longExposureLay is a TextView, unlike the other Lay fields, which are
   * LinearLayout or RelativeLayout containers; bind looks it up with that type.
   */
  @NonNull
  public final TextView longExposureLay;

  @NonNull
  public final RelativeLayout picFormatLay;

  @NonNull
  public final TextView picFormatText;

  @NonNull
  public final RelativeLayout picScaleLay;

  @NonNull
  public final TextView picScaleText;

  @NonNull
  public final RelativeLayout playTypeLay;

  @NonNull
  public final TextView playTypeText;

  /**
   * s180Mode, sBallMode, sVerticalMode and sWide are four separate TextViews, each bound by its
   * own id; the binding keeps no selection state among them.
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
   * The type fields come from ids spelled with an underscore, such as type_aeb for typeAeb;
   * typeSingle is a TextView while the other five are RelativeLayouts.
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

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * zinoResolutionRadioBtn is bound as a LinearLayout, so the layout must declare that id on a
   * LinearLayout or a subclass, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Only stores its arguments and does no lookup or check of its own, so it relies on bind having
   * found every view first. Its parameters follow the same order as bind's lookups and final call.
   * A new view must be added to the fields, this list, the assignments and that call together.
   */
  private CamPicSettingFragment717Binding(@NonNull LinearLayout rootView, @NonNull ImageView aebDown,
      @NonNull TextView aebLine, @NonNull IndicatorSeekBar aebSeekbar,
      @NonNull LinearLayout aebSetLay, @NonNull TextView aebText, @NonNull TextView aebValue,
      @NonNull LinearLayout camPicSetPlayType, @NonNull ScrollView camScaleView,
      @NonNull FrameLayout contentFrag, @NonNull ImageView continueDown,
      @NonNull IndicatorSeekBar continueSeekbar, @NonNull LinearLayout continueSetLay,
      @NonNull TextView continueText, @NonNull TextView continueValue,
      @NonNull ImageView fullscreenDown, @NonNull LinearLayout fullscreenLay,
      @NonNull TextView fullscreenText, @NonNull ImageView hdrDown, @NonNull TextView hdrLine,
      @NonNull RecyclerView hdrParameter, @NonNull LinearLayout hdrSetLay,
      @NonNull TextView hdrText, @NonNull TextView hdrValue, @NonNull ImageView imgPicFormatLable,
      @NonNull ImageView imgPicScaleLable, @NonNull ImageView imgPlayTypeLable,
      @NonNull TextView longExposureLay, @NonNull RelativeLayout picFormatLay,
      @NonNull TextView picFormatText, @NonNull RelativeLayout picScaleLay,
      @NonNull TextView picScaleText, @NonNull RelativeLayout playTypeLay,
      @NonNull TextView playTypeText, @NonNull TextView s180Mode, @NonNull TextView sBallMode,
      @NonNull TextView sVerticalMode, @NonNull TextView sWide, @NonNull ImageView timeDown,
      @NonNull IndicatorSeekBar timeSeekbar, @NonNull LinearLayout timeSetLay,
      @NonNull TextView timeText, @NonNull TextView timeValue, @NonNull RelativeLayout typeAeb,
      @NonNull RelativeLayout typeContinue, @NonNull RelativeLayout typeFullscreen,
      @NonNull RelativeLayout typeHdr, @NonNull TextView typeSingle,
      @NonNull RelativeLayout typeTime, @NonNull LinearLayout zinoRecResolutionLay,
      @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.aebDown = aebDown;
    this.aebLine = aebLine;
    this.aebSeekbar = aebSeekbar;
    this.aebSetLay = aebSetLay;
    this.aebText = aebText;
    this.aebValue = aebValue;
    this.camPicSetPlayType = camPicSetPlayType;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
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
    this.imgPicFormatLable = imgPicFormatLable;
    this.imgPicScaleLable = imgPicScaleLable;
    this.imgPlayTypeLable = imgPlayTypeLable;
    this.longExposureLay = longExposureLay;
    this.picFormatLay = picFormatLay;
    this.picFormatText = picFormatText;
    this.picScaleLay = picScaleLay;
    this.picScaleText = picScaleText;
    this.playTypeLay = playTypeLay;
    this.playTypeText = playTypeText;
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

  /**
   * Meets the ViewBinding contract by returning the stored root instead of looking anything up, so
   * repeated calls are cheap and always give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CamPicSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static CamPicSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. Passing parent
    // still lets its LayoutParams be built from the XML. With false, the inflater returns the
    // inflated root itself rather than parent, and bind needs that root as the LinearLayout.
    View root = inflater.inflate(R.layout.cam_pic_setting_fragment_717, parent, false);
    if (attachToParent) {
      // Attachment happens here, after inflation, and appends root as the last child of parent.
      parent.addView(root);
    }
    // Lookups run after attachment but search under root, not parent, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works for any already inflated view of this layout, including one inflated elsewhere, and
   * either returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static CamPicSettingFragment717Binding bind(@NonNull View rootView) {
    // Most ids come from the com.exo.flyblackhawk resources, a few from this package's own R.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it with
    // break, instead of nesting fifty conditions. id is set before every lookup, so when a break
    // fires it still holds the id that was not found. If two views are missing, the one earlier in
    // this order is the one reported.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has that id. Its generic result is cast to the local variable's type, so a view of
      // another class under this id fails with ClassCastException here rather than taking the null
      // branch.
      id = com.exo.flyblackhawk.R.id.aebDown;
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

      id = com.exo.flyblackhawk.R.id.camPicSetPlayType;
      LinearLayout camPicSetPlayType = ViewBindings.findChildViewById(rootView, id);
      if (camPicSetPlayType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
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

      // This id and the next two, plus type_fullscreen and zinoResolutionRadioBtn, resolve through
      // this package's R, so renaming or moving one of them means changing this package's
      // resources rather than the other R class.
      id = R.id.imgPicFormatLable;
      ImageView imgPicFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPicFormatLable == null) {
        break missingId;
      }

      id = R.id.imgPicScaleLable;
      ImageView imgPicScaleLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPicScaleLable == null) {
        break missingId;
      }

      id = R.id.imgPlayTypeLable;
      ImageView imgPlayTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTypeLable == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.longExposureLay;
      TextView longExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (longExposureLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picFormatLay;
      RelativeLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picFormatText;
      TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
      if (picFormatText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picScaleLay;
      RelativeLayout picScaleLay = ViewBindings.findChildViewById(rootView, id);
      if (picScaleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picScaleText;
      TextView picScaleText = ViewBindings.findChildViewById(rootView, id);
      if (picScaleText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.playTypeLay;
      RelativeLayout playTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (playTypeLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.playTypeText;
      TextView playTypeText = ViewBindings.findChildViewById(rootView, id);
      if (playTypeText == null) {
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

      // Unlike its sibling type ids, type_fullscreen resolves through this package's R.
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

      // type_single is looked up as a TextView, so the layout must declare that id on a TextView
      // or a subclass, while the other type ids here expect RelativeLayouts.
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

      // Reached only when every lookup above succeeded. rootView is cast only here, so a root that
      // is not a LinearLayout passes all lookups and then fails with ClassCastException. Arguments
      // must match the constructor's parameter order exactly, since many neighbouring parameters
      // share a type and a swap would still compile.
      return new CamPicSettingFragment717Binding((LinearLayout) rootView, aebDown, aebLine,
          aebSeekbar, aebSetLay, aebText, aebValue, camPicSetPlayType, camScaleView, contentFrag,
          continueDown, continueSeekbar, continueSetLay, continueText, continueValue, fullscreenDown,
          fullscreenLay, fullscreenText, hdrDown, hdrLine, hdrParameter, hdrSetLay, hdrText, hdrValue,
          imgPicFormatLable, imgPicScaleLable, imgPlayTypeLable, longExposureLay, picFormatLay,
          picFormatText, picScaleLay, picScaleText, playTypeLay, playTypeText, s180Mode, sBallMode,
          sVerticalMode, sWide, timeDown, timeSeekbar, timeSetLay, timeText, timeValue, typeAeb,
          typeContinue, typeFullscreen, typeHdr, typeSingle, typeTime, zinoRecResolutionLay,
          zinoResolutionRadioBtn);
    }
    // Runs only after a break and turns the saved id into its full resource name, in the
    // package:type/entry form, for the message. getResourceName throws Resources.NotFoundException
    // if the id itself is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding; a caller that
    // inflates a layout variant lacking any of these views must expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
