/*
 * Binds the settings-style screen's 29 child widgets to typed fields. It follows the same path as
 * the other bindings: the inflate overloads create the tree, and bind resolves every child by id
 * in declaration order. Only a complete set yields an instance. The first id not found ends the
 * lookups and is reported in a NullPointerException, so a layout missing several views shows only
 * one per run. The root itself is never looked up, only cast at the end.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike several sibling bindings, no field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both radio buttons and their radio group are separate lookups; bind does not check that the
   * buttons actually sit inside that group.
   */
  @NonNull
  public final RadioButton AlretraTVServiceClose;

  @NonNull
  public final RadioButton AlretraTVServiceOpen;

  @NonNull
  public final RadioGroup AlretraTVServiceRadioGroup;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final RelativeLayout changeLang;

  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView alretraTVServiceTitle;

  @NonNull
  public final AppCompatTextView hvTrackingLibraryDebug;

  @NonNull
  public final LinearLayout llOQCDLLab;

  @NonNull
  public final LinearLayout llTrackingLibraryTest;

  @NonNull
  public final ProgressBar modeAProgress;

  @NonNull
  public final ProgressBar modeBProgress;

  @NonNull
  public final RelativeLayout moretest;

  /**
   * multipleSlider and startDisSlider share the same seek bar type, so exchanging their ids in the
   * layout would still bind without error.
   */
  @NonNull
  public final IndicatorSeekBar multipleSlider;

  @NonNull
  public final NormalTitleBar ntbMoreBar;

  @NonNull
  public final ImageView openOQCTipInfo;

  @NonNull
  public final RelativeLayout rlLogoutRoot;

  @NonNull
  public final RelativeLayout rlModeSelection;

  @NonNull
  public final RelativeLayout rlOQCTipInfo;

  @NonNull
  public final TextView rubbishSize;

  @NonNull
  public final IndicatorSeekBar startDisSlider;

  @NonNull
  public final RelativeLayout termPrivate;

  @NonNull
  public final RelativeLayout termsUs;

  @NonNull
  public final AppCompatTextView tvModeA;

  @NonNull
  public final AppCompatTextView tvModeB;

  @NonNull
  public final TextView tvModeSelection;

  @NonNull
  public final AppCompatTextView vvTrackingLibraryDebug;

  /**
   * Private and unchecked: only bind calls it, after every reference has already been found
   * non-null.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton AlretraTVServiceClose, @NonNull RadioButton AlretraTVServiceOpen,
      @NonNull RadioGroup AlretraTVServiceRadioGroup, @NonNull AppCompatTextView appVersion,
      @NonNull RelativeLayout changeLang, @NonNull RelativeLayout clear,
      @NonNull AppCompatTextView code, @NonNull AppCompatTextView alretraTVServiceTitle,
      @NonNull AppCompatTextView hvTrackingLibraryDebug, @NonNull LinearLayout llOQCDLLab,
      @NonNull LinearLayout llTrackingLibraryTest, @NonNull ProgressBar modeAProgress,
      @NonNull ProgressBar modeBProgress, @NonNull RelativeLayout moretest,
      @NonNull IndicatorSeekBar multipleSlider, @NonNull NormalTitleBar ntbMoreBar,
      @NonNull ImageView openOQCTipInfo, @NonNull RelativeLayout rlLogoutRoot,
      @NonNull RelativeLayout rlModeSelection, @NonNull RelativeLayout rlOQCTipInfo,
      @NonNull TextView rubbishSize, @NonNull IndicatorSeekBar startDisSlider,
      @NonNull RelativeLayout termPrivate, @NonNull RelativeLayout termsUs,
      @NonNull AppCompatTextView tvModeA, @NonNull AppCompatTextView tvModeB,
      @NonNull TextView tvModeSelection,
      @NonNull AppCompatTextView vvTrackingLibraryDebug) {
    this.rootView = rootView;
    this.AlretraTVServiceClose = AlretraTVServiceClose;
    this.AlretraTVServiceOpen = AlretraTVServiceOpen;
    this.AlretraTVServiceRadioGroup = AlretraTVServiceRadioGroup;
    this.appVersion = appVersion;
    this.changeLang = changeLang;
    this.clear = clear;
    this.code = code;
    this.alretraTVServiceTitle = alretraTVServiceTitle;
    this.hvTrackingLibraryDebug = hvTrackingLibraryDebug;
    this.llOQCDLLab = llOQCDLLab;
    this.llTrackingLibraryTest = llTrackingLibraryTest;
    this.modeAProgress = modeAProgress;
    this.modeBProgress = modeBProgress;
    this.moretest = moretest;
    this.multipleSlider = multipleSlider;
    this.ntbMoreBar = ntbMoreBar;
    this.openOQCTipInfo = openOQCTipInfo;
    this.rlLogoutRoot = rlLogoutRoot;
    this.rlModeSelection = rlModeSelection;
    this.rlOQCTipInfo = rlOQCTipInfo;
    this.rubbishSize = rubbishSize;
    this.startDisSlider = startDisSlider;
    this.termPrivate = termPrivate;
    this.termsUs = termsUs;
    this.tvModeA = tvModeA;
    this.tvModeB = tvModeB;
    this.tvModeSelection = tvModeSelection;
    this.vvTrackingLibraryDebug = vvTrackingLibraryDebug;
  }

  /**
   * Covariant override of the ViewBinding method, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent. It also
    // keeps the return value the layout's own root rather than parent, which bind needs to cast
    // it.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below breaks out of this labeled block and jumps past the final return
    // to the throw. id is reassigned just before each lookup, so at the break it names the view
    // that was missing. For example, if all views up to clear are found but code is absent, id
    // equals R.id.code and no later id is tried.
    missingId: {
      id = R.id.AlretraTVServiceClose;
      // findChildViewById is generic, so the type comes from this variable. A view that has the
      // right id but is not a RadioButton passes the null check yet fails with ClassCastException
      // at this assignment.
      RadioButton AlretraTVServiceClose = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceClose == null) {
        break missingId;
      }

      id = R.id.AlretraTVServiceOpen;
      RadioButton AlretraTVServiceOpen = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceOpen == null) {
        break missingId;
      }

      id = R.id.AlretraTVServiceRadioGroup;
      RadioGroup AlretraTVServiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.changeLang;
      RelativeLayout changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.clear;
      RelativeLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.alretraTVServiceTitle;
      AppCompatTextView alretraTVServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraTVServiceTitle == null) {
        break missingId;
      }

      id = R.id.hvTrackingLibraryDebug;
      AppCompatTextView hvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (hvTrackingLibraryDebug == null) {
        break missingId;
      }

      id = R.id.llOQCDLLab;
      LinearLayout llOQCDLLab = ViewBindings.findChildViewById(rootView, id);
      if (llOQCDLLab == null) {
        break missingId;
      }

      id = R.id.llTrackingLibraryTest;
      LinearLayout llTrackingLibraryTest = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingLibraryTest == null) {
        break missingId;
      }

      // The two progress bars are looked up independently of tvModeA and tvModeB; their pairing is
      // only by name.
      id = R.id.modeAProgress;
      ProgressBar modeAProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeAProgress == null) {
        break missingId;
      }

      id = R.id.modeBProgress;
      ProgressBar modeBProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeBProgress == null) {
        break missingId;
      }

      id = R.id.moretest;
      RelativeLayout moretest = ViewBindings.findChildViewById(rootView, id);
      if (moretest == null) {
        break missingId;
      }

      id = R.id.multipleSlider;
      IndicatorSeekBar multipleSlider = ViewBindings.findChildViewById(rootView, id);
      if (multipleSlider == null) {
        break missingId;
      }

      id = R.id.ntbMoreBar;
      NormalTitleBar ntbMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (ntbMoreBar == null) {
        break missingId;
      }

      id = R.id.openOQCTipInfo;
      ImageView openOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (openOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.rlLogoutRoot;
      RelativeLayout rlLogoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutRoot == null) {
        break missingId;
      }

      id = R.id.rlModeSelection;
      RelativeLayout rlModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlModeSelection == null) {
        break missingId;
      }

      id = R.id.rlOQCTipInfo;
      RelativeLayout rlOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.rubbishSize;
      TextView rubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (rubbishSize == null) {
        break missingId;
      }

      id = R.id.startDisSlider;
      IndicatorSeekBar startDisSlider = ViewBindings.findChildViewById(rootView, id);
      if (startDisSlider == null) {
        break missingId;
      }

      // The layout ids term_private and terms_us are written with underscores, while the fields
      // use camelCase names termPrivate and termsUs; search the layout for the id form.
      id = R.id.term_private;
      RelativeLayout termPrivate = ViewBindings.findChildViewById(rootView, id);
      if (termPrivate == null) {
        break missingId;
      }

      id = R.id.terms_us;
      RelativeLayout termsUs = ViewBindings.findChildViewById(rootView, id);
      if (termsUs == null) {
        break missingId;
      }

      id = R.id.tvModeA;
      AppCompatTextView tvModeA = ViewBindings.findChildViewById(rootView, id);
      if (tvModeA == null) {
        break missingId;
      }

      id = R.id.tvModeB;
      AppCompatTextView tvModeB = ViewBindings.findChildViewById(rootView, id);
      if (tvModeB == null) {
        break missingId;
      }

      id = R.id.tvModeSelection;
      TextView tvModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSelection == null) {
        break missingId;
      }

      // Last lookup; passing it means all 29 children exist with matching types.
      id = R.id.vvTrackingLibraryDebug;
      AppCompatTextView vvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (vvTrackingLibraryDebug == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new ActivityMoreBinding((LinearLayout) rootView, AlretraTVServiceClose,
          AlretraTVServiceOpen, AlretraTVServiceRadioGroup, appVersion, changeLang, clear, code,
          alretraTVServiceTitle, hvTrackingLibraryDebug, llOQCDLLab, llTrackingLibraryTest,
          modeAProgress, modeBProgress, moretest, multipleSlider, ntbMoreBar, openOQCTipInfo,
          rlLogoutRoot, rlModeSelection, rlOQCTipInfo, rubbishSize, startDisSlider, termPrivate,
          termsUs, tvModeA, tvModeB, tvModeSelection, vvTrackingLibraryDebug);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; it runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
