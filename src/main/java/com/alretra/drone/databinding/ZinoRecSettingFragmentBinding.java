/*
 * Binds the zino_rec_setting_fragment layout to typed view references. The inflate methods turn
 * the layout resource into a view tree, and bind walks that tree once, looking up each required
 * child by id and passing all of them to the private constructor. Callers then read the public
 * final fields, or getRoot for the top LinearLayout, instead of searching the tree themselves. The
 * object holds nothing beyond these references, and none of them change after construction. bind
 * must receive the root of this layout: an absent child ends the lookup with a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails on the cast.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. The constructor is private, so instances come only from bind, which means every field
 * is non-null by the time a caller sees the object.
 */
public final class ZinoRecSettingFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout after the cast there; getRoot hands back this
   * same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the child that bind found under the id of the same name.
   * Assigning the lookup result to a typed local inserts a cast, so if a layout change alters a
   * view's class, binding fails with a ClassCastException instead of returning a wrongly typed
   * reference.
   */
  @NonNull
  public final TextView CAcuity;

  @NonNull
  public final LinearLayout CAcuityLay;

  @NonNull
  public final TextView CContrast;

  @NonNull
  public final LinearLayout CContrastLay;

  @NonNull
  public final TextView CContrastTitle;

  @NonNull
  public final TextView CSaturation;

  @NonNull
  public final LinearLayout CSaturationLay;

  @NonNull
  public final TextView FPVRate;

  @NonNull
  public final LinearLayout FPVRateLay;

  /**
   * Declared as a Button, so the element under this id in the layout must be a Button or a
   * subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final Button FPVRateLayLine;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final Button darkModeLine;

  @NonNull
  public final TextView darkModeStatus;

  @NonNull
  public final TextView evData;

  @NonNull
  public final LinearLayout evLay;

  @NonNull
  public final Button evLine;

  @NonNull
  public final TextView gridlinesText;

  @NonNull
  public final LinearLayout meteringLay;

  @NonNull
  public final Button meteringLine;

  @NonNull
  public final TextView meteringText;

  @NonNull
  public final LinearLayout picFormatLay;

  @NonNull
  public final Button picFormatLine;

  @NonNull
  public final TextView picFormatText;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final TextView shutterMode;

  @NonNull
  public final LinearLayout slnRawLineLay;

  /**
   * Typed as ImageView, so only ImageView members are available through this reference without a
   * further cast.
   */
  @NonNull
  public final ImageView slnRawSwith;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final Button videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  /**
   * A LinearLayout rather than a text view, because bind casts the view under this id to
   * LinearLayout; text has to be set through one of the TextView fields.
   */
  @NonNull
  public final LinearLayout videoRate;

  @NonNull
  public final TextView videoRateParma;

  @NonNull
  public final LinearLayout watermarkLay;

  @NonNull
  public final Button watermarkLine;

  @NonNull
  public final ImageView watermarkSwitch;

  @NonNull
  public final TextView zinoColorParma;

  @NonNull
  public final TextView zinoFormatParma;

  @NonNull
  public final TextView zinoFrameRateParma;

  @NonNull
  public final TextView zinoParmaExposure;

  @NonNull
  public final LinearLayout zinoParmaExposureLay;

  @NonNull
  public final Button zinoParmaExposureLayLine;

  @NonNull
  public final LinearLayout zinoRecColor;

  @NonNull
  public final LinearLayout zinoRecFrameRate;

  @NonNull
  public final LinearLayout zinoRecGridLineLay;

  @NonNull
  public final LinearLayout zinoRecLay;

  @NonNull
  public final LinearLayout zinoRecParameterLay;

  @NonNull
  public final LinearLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final LinearLayout zinoRecResolution;

  @NonNull
  public final LinearLayout zinoRecSdcardFormatLay;

  @NonNull
  public final LinearLayout zinoRecVideoFormat;

  @NonNull
  public final LinearLayout zinoRecWhiteBalance;

  @NonNull
  public final TextView zinoResParmaISO;

  @NonNull
  public final LinearLayout zinoResParmaISOLay;

  @NonNull
  public final TextView zinoResolutionParma;

  /**
   * Last field; its position matches the last constructor parameter and the last lookup in bind,
   * and all three lists keep the same order.
   */
  @NonNull
  public final TextView zinoWhiteBalanceParma;

  /**
   * Called only from bind, after every lookup has returned non-null, so no argument is null here.
   * Argument order must match that call exactly: many parameters share a type, so a swapped pair
   * of TextViews or LinearLayouts would still compile and silently bind the wrong view.
   */
  private ZinoRecSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView CAcuity,
      @NonNull LinearLayout CAcuityLay, @NonNull TextView CContrast,
      @NonNull LinearLayout CContrastLay, @NonNull TextView CContrastTitle,
      @NonNull TextView CSaturation, @NonNull LinearLayout CSaturationLay,
      @NonNull TextView FPVRate, @NonNull LinearLayout FPVRateLay, @NonNull Button FPVRateLayLine,
      @NonNull LinearLayout darkModeLay, @NonNull Button darkModeLine,
      @NonNull TextView darkModeStatus, @NonNull TextView evData, @NonNull LinearLayout evLay,
      @NonNull Button evLine, @NonNull TextView gridlinesText, @NonNull LinearLayout meteringLay,
      @NonNull Button meteringLine, @NonNull TextView meteringText,
      @NonNull LinearLayout picFormatLay, @NonNull Button picFormatLine,
      @NonNull TextView picFormatText, @NonNull LinearLayout shutterLay,
      @NonNull TextView shutterMode, @NonNull LinearLayout slnRawLineLay,
      @NonNull ImageView slnRawSwith, @NonNull LinearLayout videoBitLay,
      @NonNull Button videoBitLine, @NonNull TextView videoBitRate,
      @NonNull LinearLayout videoRate, @NonNull TextView videoRateParma,
      @NonNull LinearLayout watermarkLay, @NonNull Button watermarkLine,
      @NonNull ImageView watermarkSwitch, @NonNull TextView zinoColorParma,
      @NonNull TextView zinoFormatParma, @NonNull TextView zinoFrameRateParma,
      @NonNull TextView zinoParmaExposure, @NonNull LinearLayout zinoParmaExposureLay,
      @NonNull Button zinoParmaExposureLayLine, @NonNull LinearLayout zinoRecColor,
      @NonNull LinearLayout zinoRecFrameRate, @NonNull LinearLayout zinoRecGridLineLay,
      @NonNull LinearLayout zinoRecLay, @NonNull LinearLayout zinoRecParameterLay,
      @NonNull LinearLayout zinoRecResetCameraFormatLay, @NonNull LinearLayout zinoRecResolution,
      @NonNull LinearLayout zinoRecSdcardFormatLay, @NonNull LinearLayout zinoRecVideoFormat,
      @NonNull LinearLayout zinoRecWhiteBalance, @NonNull TextView zinoResParmaISO,
      @NonNull LinearLayout zinoResParmaISOLay, @NonNull TextView zinoResolutionParma,
      @NonNull TextView zinoWhiteBalanceParma) {
    // Only plain assignments follow; no listeners, text or visibility are set, so each view keeps
    // the state the layout XML gave it.
    this.rootView = rootView;
    this.CAcuity = CAcuity;
    this.CAcuityLay = CAcuityLay;
    this.CContrast = CContrast;
    this.CContrastLay = CContrastLay;
    this.CContrastTitle = CContrastTitle;
    this.CSaturation = CSaturation;
    this.CSaturationLay = CSaturationLay;
    this.FPVRate = FPVRate;
    this.FPVRateLay = FPVRateLay;
    this.FPVRateLayLine = FPVRateLayLine;
    this.darkModeLay = darkModeLay;
    this.darkModeLine = darkModeLine;
    this.darkModeStatus = darkModeStatus;
    this.evData = evData;
    this.evLay = evLay;
    this.evLine = evLine;
    this.gridlinesText = gridlinesText;
    this.meteringLay = meteringLay;
    this.meteringLine = meteringLine;
    this.meteringText = meteringText;
    this.picFormatLay = picFormatLay;
    this.picFormatLine = picFormatLine;
    this.picFormatText = picFormatText;
    this.shutterLay = shutterLay;
    this.shutterMode = shutterMode;
    this.slnRawLineLay = slnRawLineLay;
    this.slnRawSwith = slnRawSwith;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
    this.videoRate = videoRate;
    this.videoRateParma = videoRateParma;
    this.watermarkLay = watermarkLay;
    this.watermarkLine = watermarkLine;
    this.watermarkSwitch = watermarkSwitch;
    this.zinoColorParma = zinoColorParma;
    this.zinoFormatParma = zinoFormatParma;
    this.zinoFrameRateParma = zinoFrameRateParma;
    this.zinoParmaExposure = zinoParmaExposure;
    this.zinoParmaExposureLay = zinoParmaExposureLay;
    this.zinoParmaExposureLayLine = zinoParmaExposureLayLine;
    this.zinoRecColor = zinoRecColor;
    this.zinoRecFrameRate = zinoRecFrameRate;
    this.zinoRecGridLineLay = zinoRecGridLineLay;
    this.zinoRecLay = zinoRecLay;
    this.zinoRecParameterLay = zinoRecParameterLay;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecResolution = zinoRecResolution;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
    this.zinoRecVideoFormat = zinoRecVideoFormat;
    this.zinoRecWhiteBalance = zinoRecWhiteBalance;
    this.zinoResParmaISO = zinoResParmaISO;
    this.zinoResParmaISOLay = zinoResParmaISOLay;
    this.zinoResolutionParma = zinoResolutionParma;
    this.zinoWhiteBalanceParma = zinoWhiteBalanceParma;
  }

  /**
   * Returns the same LinearLayout on every call: the view that inflate created, or the one passed
   * to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the tree is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the addView branch below is never taken, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that the call returns the layout's own root rather
    // than the parent, and bind is given that root. The parent, when present, still supplies
    // layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.zino_rec_setting_fragment, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent, carrying the layout params generated during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown even though
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, as long as it is the root of this layout.
   * Lookups run in the same order as the fields, and only the first absent id is reported.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the final return straight to the error
    // code after the block, with id still holding the id that failed. A full success returns from
    // inside the block and never reaches the throw.
    missingId: {
      // Each step writes id before looking up the view, so at any break id names the view that was
      // just searched for. Example: if CAcuity, CAcuityLay and CContrast are present but
      // CContrastLay is absent, the fourth break leaves id at CContrastLay and the message names
      // that resource.
      id = com.exo.flyblackhawk.R.id.CAcuity;
      // findChildViewById searches beneath rootView and returns null when nothing has this id. The
      // cast to TextView happens on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
      if (CAcuity == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CAcuityLay;
      LinearLayout CAcuityLay = ViewBindings.findChildViewById(rootView, id);
      if (CAcuityLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContrast;
      TextView CContrast = ViewBindings.findChildViewById(rootView, id);
      if (CContrast == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContrastLay;
      LinearLayout CContrastLay = ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout CSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.FPVRate;
      TextView FPVRate = ViewBindings.findChildViewById(rootView, id);
      if (FPVRate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.FPVRateLay;
      LinearLayout FPVRateLay = ViewBindings.findChildViewById(rootView, id);
      if (FPVRateLay == null) {
        break missingId;
      }

      // Unlike most lookups here, this id is read from the imported R class. Both forms give an
      // int that findChildViewById and getResourceName treat the same way.
      id = R.id.FPVRateLayLine;
      Button FPVRateLayLine = ViewBindings.findChildViewById(rootView, id);
      if (FPVRateLayLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeLine;
      Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeStatus;
      TextView darkModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evData;
      TextView evData = ViewBindings.findChildViewById(rootView, id);
      if (evData == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evLay;
      LinearLayout evLay = ViewBindings.findChildViewById(rootView, id);
      if (evLay == null) {
        break missingId;
      }

      id = R.id.evLine;
      Button evLine = ViewBindings.findChildViewById(rootView, id);
      if (evLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.gridlinesText;
      TextView gridlinesText = ViewBindings.findChildViewById(rootView, id);
      if (gridlinesText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.meteringLay;
      LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
      if (meteringLay == null) {
        break missingId;
      }

      id = R.id.meteringLine;
      Button meteringLine = ViewBindings.findChildViewById(rootView, id);
      if (meteringLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.meteringText;
      TextView meteringText = ViewBindings.findChildViewById(rootView, id);
      if (meteringText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picFormatLay;
      LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picFormatLine;
      Button picFormatLine = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.picFormatText;
      TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
      if (picFormatText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutterMode;
      TextView shutterMode = ViewBindings.findChildViewById(rootView, id);
      if (shutterMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.slnRawLineLay;
      LinearLayout slnRawLineLay = ViewBindings.findChildViewById(rootView, id);
      if (slnRawLineLay == null) {
        break missingId;
      }

      // Cast to ImageView on assignment to match the field type, so the element in the layout must
      // be an ImageView or a subclass.
      id = com.exo.flyblackhawk.R.id.slnRawSwith;
      ImageView slnRawSwith = ViewBindings.findChildViewById(rootView, id);
      if (slnRawSwith == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitLine;
      Button videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoRate;
      LinearLayout videoRate = ViewBindings.findChildViewById(rootView, id);
      if (videoRate == null) {
        break missingId;
      }

      id = R.id.videoRateParma;
      TextView videoRateParma = ViewBindings.findChildViewById(rootView, id);
      if (videoRateParma == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkLay;
      LinearLayout watermarkLay = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkLine;
      Button watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkSwitch;
      ImageView watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoColorParma;
      TextView zinoColorParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoColorParma == null) {
        break missingId;
      }

      id = R.id.zinoFormatParma;
      TextView zinoFormatParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoFormatParma == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoFrameRateParma;
      TextView zinoFrameRateParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRateParma == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoParmaExposure;
      TextView zinoParmaExposure = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposure == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoParmaExposureLay;
      LinearLayout zinoParmaExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposureLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoParmaExposureLayLine;
      Button zinoParmaExposureLayLine = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposureLayLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecColor;
      LinearLayout zinoRecColor = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecColor == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecFrameRate;
      LinearLayout zinoRecFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecFrameRate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecGridLineLay;
      LinearLayout zinoRecGridLineLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecGridLineLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecLay;
      LinearLayout zinoRecLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecParameterLay;
      LinearLayout zinoRecParameterLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecParameterLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecResetCameraFormatLay;
      LinearLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResetCameraFormatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecResolution;
      LinearLayout zinoRecResolution = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolution == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecSdcardFormatLay;
      LinearLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecVideoFormat;
      LinearLayout zinoRecVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecVideoFormat == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecWhiteBalance;
      LinearLayout zinoRecWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecWhiteBalance == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoResParmaISO;
      TextView zinoResParmaISO = ViewBindings.findChildViewById(rootView, id);
      if (zinoResParmaISO == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoResParmaISOLay;
      LinearLayout zinoResParmaISOLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoResParmaISOLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoResolutionParma;
      TextView zinoResolutionParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionParma == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required view exists and control reaches the
      // constructor call below.
      id = com.exo.flyblackhawk.R.id.zinoWhiteBalanceParma;
      TextView zinoWhiteBalanceParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceParma == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout
      // throws ClassCastException if the layout root is some other view class; that exception is
      // not caught and does not become the missing-view message.
      return new ZinoRecSettingFragmentBinding((LinearLayout) rootView, CAcuity, CAcuityLay,
          CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, FPVRate,
          FPVRateLay, FPVRateLayLine, darkModeLay, darkModeLine, darkModeStatus, evData, evLay,
          evLine, gridlinesText, meteringLay, meteringLine, meteringText, picFormatLay,
          picFormatLine, picFormatText, shutterLay, shutterMode, slnRawLineLay, slnRawSwith,
          videoBitLay, videoBitLine, videoBitRate, videoRate, videoRateParma, watermarkLay,
          watermarkLine, watermarkSwitch, zinoColorParma, zinoFormatParma, zinoFrameRateParma,
          zinoParmaExposure, zinoParmaExposureLay, zinoParmaExposureLayLine, zinoRecColor,
          zinoRecFrameRate, zinoRecGridLineLay, zinoRecLay, zinoRecParameterLay,
          zinoRecResetCameraFormatLay, zinoRecResolution, zinoRecSdcardFormatLay, zinoRecVideoFormat,
          zinoRecWhiteBalance, zinoResParmaISO, zinoResParmaISOLay, zinoResolutionParma,
          zinoWhiteBalanceParma);
    }
    // Runs only after a break. getResourceName turns id into its full package:type/entry name, and
    // throws Resources.NotFoundException instead if the id is not defined in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view, so after that view is restored a later run can fail
    // again on the next missing id further down the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
