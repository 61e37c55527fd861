/*
 * Gives typed, non-null references to the views of the vs_cam_other_setting_fragment_717 layout,
 * so callers do not look views up by id themselves. Either inflate builds that layout and passes
 * its root to bind, or a caller hands an already inflated root straight to bind. bind looks up
 * every listed id in a fixed order and, only when all are found, passes them to the private
 * constructor, which stores them in final fields. Those fields are set once and never reassigned.
 * If any id is missing, bind throws and no binding object is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView;

/**
 * Every view reference is a public final field that is assigned exactly once, so a caller can keep
 * the binding and read the views for as long as the inflated hierarchy is alive.
 */
public final class VsCamOtherSettingFragment717Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so the layout's top-level element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The non-null promise on this and every other view field holds because bind returns only after
   * each lookup has found a view. A missing view makes bind throw before the constructor is
   * reached.
   */
  @NonNull
  public final TextView CAcuity;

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
   * Typed as AppCompatTextView rather than TextView. The lookup in bind therefore casts to that
   * class, and a plain TextView with this id in the layout would fail at that cast.
   */
  @NonNull
  public final AppCompatTextView SDCapacity;

  /**
   * Declared as plain View, so only View methods can be used through this field without a cast.
   * bind also accepts any View subclass under this id.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final View autoISOLayer;

  @NonNull
  public final View autoShutterLayer;

  /**
   * Only the ScrollView is referenced. Its children are reached through their own fields, which
   * bind finds by searching the whole root.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final RelativeLayout colorLay;

  @NonNull
  public final TextView colorText;

  /**
   * A FrameLayout the binding only references. Nothing in this class adds children to it or
   * changes its contents.
   */
  @NonNull
  public final FrameLayout contentFrag;

  @NonNull
  public final RelativeLayout darkModeLay;

  @NonNull
  public final ImageView darkModeSwitch;

  @NonNull
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  @NonNull
  public final AppCompatTextView evRestart;

  /**
   * A custom widget class. bind only finds and stores it; any range, scale or listener setup has
   * to be done by whoever uses the binding.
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

  @NonNull
  public final ImageView hLogSwith;

  @NonNull
  public final RelativeLayout hdrLay;

  @NonNull
  public final ImageView hdrSwith;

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

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView. It displays nothing until
   * a caller sets both.
   */
  @NonNull
  public final RecyclerView isoParameter;

  @NonNull
  public final LinearLayout isoSetLay;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final TextView isoValue;

  /**
   * Like auto, this is held only as a View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View manual;

  @NonNull
  public final RelativeLayout mp48Lay;

  @NonNull
  public final ImageView mp48Swith;

  @NonNull
  public final ImageView parameterBack;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout parameterTitleLay;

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

  /**
   * As with isoParameter, this RecyclerView is only referenced here and has to be given an adapter
   * and layout manager by the caller.
   */
  @NonNull
  public final RecyclerView shutterParameter;

  @NonNull
  public final LinearLayout shutterSetLay;

  @NonNull
  public final TextView shutterText;

  @NonNull
  public final TextView shutterValue;

  @NonNull
  public final RelativeLayout storageLay;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final LinearLayout storageTitleLay;

  @NonNull
  public final AppCompatTextView storageValue;

  @NonNull
  public final RelativeLayout swLay;

  @NonNull
  public final TextView swText;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final TextView tvShootMp;

  @NonNull
  public final RelativeLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final RelativeLayout zinoRecSdcardFormatLay;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded. Many parameters share a type (for example dozens of TextView and
   * RelativeLayout), so swapping two names in the call at the end of bind would still compile but
   * would wire the wrong view to a field. The argument order must match this list exactly.
   */
  private VsCamOtherSettingFragment717Binding(@NonNull LinearLayout rootView,
      @NonNull TextView CAcuity, @NonNull RelativeLayout CAcuityLay, @NonNull TextView CContrast,
      @NonNull RelativeLayout CContrastLay, @NonNull TextView CContrastTitle,
      @NonNull TextView CSaturation, @NonNull RelativeLayout CSaturationLay,
      @NonNull ImageView ImgContrastLable, @NonNull AppCompatTextView SDCapacity, @NonNull View auto,
      @NonNull View autoISOLayer, @NonNull View autoShutterLayer, @NonNull ScrollView camScaleView,
      @NonNull RelativeLayout colorLay, @NonNull TextView colorText,
      @NonNull FrameLayout contentFrag, @NonNull RelativeLayout darkModeLay,
      @NonNull ImageView darkModeSwitch, @NonNull ImageView evAdd, @NonNull ImageView evDes,
      @NonNull AppCompatTextView evRestart, @NonNull HorizontalScaleScrollView evScale,
      @NonNull LinearLayout evSet, @NonNull RelativeLayout evSetLay, @NonNull TextView evText,
      @NonNull TextView evValue, @NonNull RelativeLayout evValueLay, @NonNull TextView fpvRate,
      @NonNull RelativeLayout fpvRateLay, @NonNull TextView fpvRes,
      @NonNull RelativeLayout fpvResLay, @NonNull RelativeLayout gridlinesLay,
      @NonNull TextView gridlinesText, @NonNull RelativeLayout hLogLay,
      @NonNull ImageView hLogSwith, @NonNull RelativeLayout hdrLay, @NonNull ImageView hdrSwith,
      @NonNull ImageView imgAcuityLable, @NonNull ImageView imgColorLable,
      @NonNull ImageView imgFpvRateLable, @NonNull ImageView imgFpvResLable,
      @NonNull ImageView imgGridlinesLable, @NonNull ImageView imgSaturationLable,
      @NonNull ImageView imgStorageLable, @NonNull ImageView imgSwLable,
      @NonNull ImageView imgZinoRecResetCameraFormatLable,
      @NonNull ImageView imgZinoRecSdcardFormatLable, @NonNull RecyclerView isoParameter,
      @NonNull LinearLayout isoSetLay, @NonNull TextView isoText, @NonNull TextView isoValue,
      @NonNull View manual, @NonNull RelativeLayout mp48Lay, @NonNull ImageView mp48Swith,
      @NonNull ImageView parameterBack, @NonNull TextView parameterTitle,
      @NonNull RelativeLayout parameterTitleLay, @NonNull RelativeLayout sceneryVerticalLay,
      @NonNull ImageView sceneryVerticalSwitch, @NonNull TextView sdText, @NonNull TextView sdcText,
      @NonNull RelativeLayout sdcardFormatLay, @NonNull RecyclerView shutterParameter,
      @NonNull LinearLayout shutterSetLay, @NonNull TextView shutterText,
      @NonNull TextView shutterValue, @NonNull RelativeLayout storageLay,
      @NonNull TextView storageText, @NonNull LinearLayout storageTitleLay,
      @NonNull AppCompatTextView storageValue, @NonNull RelativeLayout swLay,
      @NonNull TextView swText, @NonNull ImageView switchImg, @NonNull TextView tvShootMp,
      @NonNull RelativeLayout zinoRecResetCameraFormatLay,
      @NonNull RelativeLayout zinoRecSdcardFormatLay) {
    // Plain one-to-one stores with no checks. Validation has already happened in bind, so the
    // order of these assignments does not matter.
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
    this.auto = auto;
    this.autoISOLayer = autoISOLayer;
    this.autoShutterLayer = autoShutterLayer;
    this.camScaleView = camScaleView;
    this.colorLay = colorLay;
    this.colorText = colorText;
    this.contentFrag = contentFrag;
    this.darkModeLay = darkModeLay;
    this.darkModeSwitch = darkModeSwitch;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.evSetLay = evSetLay;
    this.evText = evText;
    this.evValue = evValue;
    this.evValueLay = evValueLay;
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
    this.isoParameter = isoParameter;
    this.isoSetLay = isoSetLay;
    this.isoText = isoText;
    this.isoValue = isoValue;
    this.manual = manual;
    this.mp48Lay = mp48Lay;
    this.mp48Swith = mp48Swith;
    this.parameterBack = parameterBack;
    this.parameterTitle = parameterTitle;
    this.parameterTitleLay = parameterTitleLay;
    this.sceneryVerticalLay = sceneryVerticalLay;
    this.sceneryVerticalSwitch = sceneryVerticalSwitch;
    this.sdText = sdText;
    this.sdcText = sdcText;
    this.sdcardFormatLay = sdcardFormatLay;
    this.shutterParameter = shutterParameter;
    this.shutterSetLay = shutterSetLay;
    this.shutterText = shutterText;
    this.shutterValue = shutterValue;
    this.storageLay = storageLay;
    this.storageText = storageText;
    this.storageTitleLay = storageTitleLay;
    this.storageValue = storageValue;
    this.swLay = swLay;
    this.swText = swText;
    this.switchImg = switchImg;
    this.tvShootMp = tvShootMp;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
  }

  /**
   * Returns the LinearLayout that bind received. This is the view a caller passes to
   * setContentView or returns from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout_ width and height attributes are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Otherwise the addView call below throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument here is deliberate. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Attaching
    // by hand afterwards keeps the root as the value handed to bind.
    View root = inflater.inflate(R.layout.vs_cam_other_setting_fragment_717, parent, false);
    if (attachToParent) {
      // Adds the root with the parent's default layout params. Because the root was inflated
      // against this parent, its layout_ attributes have already been turned into params of the
      // parent's type.
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the exception thrown by bind. The
    // view may already have been added to parent by then.
    return bind(root);
  }

  /**
   * Can be called on any view whose hierarchy contains these ids, such as a root inflated
   * elsewhere, not only on views created by inflate. The lookups run in the same order as the
   * fields, and the first missing view stops all later lookups.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one shared exit. A successful run returns from inside
    // the block, so the code after it runs only when some lookup broke out. At that point id still
    // holds the id that was not found.
    missingId: {
      // Writing id before each lookup is what lets the failure path name the exact view. If these
      // two steps were swapped, a missing view would be reported under the previous view's id.
      id = com.exo.flyblackhawk.R.id.CAcuity;
      // findChildViewById searches the children of rootView rather than rootView itself. An id
      // placed only on the root element would therefore never be found here.
      TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
      if (CAcuity == null) {
        break missingId;
      }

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

      // This lookup uses the R class imported at the top, while most neighbours use a fully
      // qualified R. Either way, the value must be the id that the inflated layout actually
      // assigned, or the lookup returns null.
      id = R.id.ImgContrastLable;
      ImageView ImgContrastLable = ViewBindings.findChildViewById(rootView, id);
      if (ImgContrastLable == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.SDCapacity;
      AppCompatTextView SDCapacity = ViewBindings.findChildViewById(rootView, id);
      if (SDCapacity == null) {
        break missingId;
      }

      // The generic result is assigned to View, so no subclass cast is inserted. Any view class
      // carrying this id is accepted.
      id = com.lxj.feedback.R.id.auto;
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.autoISOLayer;
      View autoISOLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoISOLayer == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.autoShutterLayer;
      View autoShutterLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoShutterLayer == null) {
        break missingId;
      }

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

      id = com.exo.flyblackhawk.R.id.evAdd;
      ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
      if (evAdd == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evDes;
      ImageView evDes = ViewBindings.findChildViewById(rootView, id);
      if (evDes == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evRestart;
      AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
      if (evRestart == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evScale;
      // The generic return type is inferred from this variable, so the cast happens at this
      // assignment. If the layout declares a different class under evScale, a ClassCastException
      // is thrown here rather than the missing-view exception below.
      HorizontalScaleScrollView evScale = ViewBindings.findChildViewById(rootView, id);
      if (evScale == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evSet;
      LinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
      if (evSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evSetLay;
      RelativeLayout evSetLay = ViewBindings.findChildViewById(rootView, id);
      if (evSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evText;
      TextView evText = ViewBindings.findChildViewById(rootView, id);
      if (evText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.evValue;
      TextView evValue = ViewBindings.findChildViewById(rootView, id);
      if (evValue == null) {
        break missingId;
      }

      // Another lookup that takes its id from the imported R. A null result sends control to the
      // failure path with id equal to R.id.evValueLay.
      id = R.id.evValueLay;
      RelativeLayout evValueLay = ViewBindings.findChildViewById(rootView, id);
      if (evValueLay == null) {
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

      id = com.exo.flyblackhawk.R.id.isoParameter;
      // The cast to RecyclerView happens on assignment. A layout that used a plain view under this
      // id would fail here with a ClassCastException, not with the missing-view message.
      RecyclerView isoParameter = ViewBindings.findChildViewById(rootView, id);
      if (isoParameter == null) {
        break missingId;
      }

      id = R.id.isoSetLay;
      LinearLayout isoSetLay = ViewBindings.findChildViewById(rootView, id);
      if (isoSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.isoText;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.id.isoValue;
      TextView isoValue = ViewBindings.findChildViewById(rootView, id);
      if (isoValue == null) {
        break missingId;
      }

      // Held as a plain View like auto, so only the id's presence is checked and not the view's
      // class.
      id = com.exo.flyblackhawk.R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.mp48Lay;
      RelativeLayout mp48Lay = ViewBindings.findChildViewById(rootView, id);
      if (mp48Lay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mp48Swith;
      ImageView mp48Swith = ViewBindings.findChildViewById(rootView, id);
      if (mp48Swith == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterBack;
      ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterTitleLay;
      RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitleLay == null) {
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

      id = com.exo.flyblackhawk.R.id.shutterParameter;
      RecyclerView shutterParameter = ViewBindings.findChildViewById(rootView, id);
      if (shutterParameter == null) {
        break missingId;
      }

      id = R.id.shutterSetLay;
      LinearLayout shutterSetLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterSetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutterText;
      TextView shutterText = ViewBindings.findChildViewById(rootView, id);
      if (shutterText == null) {
        break missingId;
      }

      id = R.id.shutterValue;
      TextView shutterValue = ViewBindings.findChildViewById(rootView, id);
      if (shutterValue == null) {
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

      id = R.id.storageTitleLay;
      LinearLayout storageTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.storageValue;
      // As with SDCapacity, the assignment casts to AppCompatTextView, so the layout must declare
      // that class or a subclass for storageValue.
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

      id = com.exo.flyblackhawk.R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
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

      // This is the last lookup. Reaching the return below means every one of the seventy-six
      // views was found.
      id = com.exo.flyblackhawk.R.id.zinoRecSdcardFormatLay;
      RelativeLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only after all lookups have passed. A root of another class
      // throws ClassCastException at this point, even when every child id was found. The argument
      // list must stay in the constructor's parameter order.
      return new VsCamOtherSettingFragment717Binding((LinearLayout) rootView, CAcuity, CAcuityLay,
          CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, ImgContrastLable,
          SDCapacity, auto, autoISOLayer, autoShutterLayer, camScaleView, colorLay, colorText,
          contentFrag, darkModeLay, darkModeSwitch, evAdd, evDes, evRestart, evScale, evSet,
          evSetLay, evText, evValue, evValueLay, fpvRate, fpvRateLay, fpvRes, fpvResLay,
          gridlinesLay, gridlinesText, hLogLay, hLogSwith, hdrLay, hdrSwith, imgAcuityLable,
          imgColorLable, imgFpvRateLable, imgFpvResLable, imgGridlinesLable, imgSaturationLable,
          imgStorageLable, imgSwLable, imgZinoRecResetCameraFormatLable, imgZinoRecSdcardFormatLable,
          isoParameter, isoSetLay, isoText, isoValue, manual, mp48Lay, mp48Swith, parameterBack,
          parameterTitle, parameterTitleLay, sceneryVerticalLay, sceneryVerticalSwitch, sdText,
          sdcText, sdcardFormatLay, shutterParameter, shutterSetLay, shutterText, shutterValue,
          storageLay, storageText, storageTitleLay, storageValue, swLay, swText, switchImg,
          tvShootMp, zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);
    }
    // Runs only after a break. getResourceName turns the stored int into a readable name of the
    // form package:id/name. For example, a missing evScale is reported as ...:id/evScale instead
    // of as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields. Any layout change that
    // removes or renames one of these ids makes every call to bind fail at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
