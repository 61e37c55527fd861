/*
 * Holds typed references to every view of the PID parameter settings layout, so callers avoid
 * repeated id lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. There are nine
 * RegionNumberEditText inputs named for pitch, roll and rudder, and the header is kept as a nested
 * H501mSettingHeadBinding rather than a plain view. All fields are final and set once, so a
 * binding never changes after bind returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RegionNumberEditText;

/**
 * Every public field is non-null once an instance exists, because bind only reaches the
 * constructor after all lookups succeed; the references belong to one inflated tree, so each new
 * inflate gives a new binding.
 */
public final class FragmentPidParameterSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine edPitch, edRoll and edRudder inputs are the first views bind checks, in declaration
   * order from edPitchDWriteValue to edRudderPWriteValue.
   */
  @NonNull
  public final RegionNumberEditText edPitchDWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchIWriteValue;

  @NonNull
  public final RegionNumberEditText edPitchPWriteValue;

  @NonNull
  public final RegionNumberEditText edRollDWriteValue;

  @NonNull
  public final RegionNumberEditText edRollIWriteValue;

  @NonNull
  public final RegionNumberEditText edRollPWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderDWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderIWriteValue;

  @NonNull
  public final RegionNumberEditText edRudderPWriteValue;

  @NonNull
  public final LinearLayout llPtzParameTitle;

  @NonNull
  public final ProgressBar pbPidParamProcessBar;

  /**
   * Holds the nested binding that bind builds from the view found under rlPidParameterSetTitle,
   * not that view itself, so the header's children are reached through this object.
   */
  @NonNull
  public final H501mSettingHeadBinding rlPidParameterSetTitle;

  @NonNull
  public final FrameLayout settingPidParamFarme;

  @NonNull
  public final ScrollView svPidParameterSet;

  @NonNull
  public final TextView tvImportSettings;

  @NonNull
  public final TextView tvPitchSettings;

  @NonNull
  public final TextView tvRecommendParam;

  @NonNull
  public final TextView tvResetSettings;

  @NonNull
  public final TextView tvRollSettings;

  @NonNull
  public final TextView tvRudderSettings;

  @NonNull
  public final TextView tvSaveSettings;

  /**
   * Private, so only bind can create an instance, and only after every lookup returned non-null;
   * arguments follow the field order and are stored unchanged.
   */
  private FragmentPidParameterSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RegionNumberEditText edPitchDWriteValue,
      @NonNull RegionNumberEditText edPitchIWriteValue,
      @NonNull RegionNumberEditText edPitchPWriteValue,
      @NonNull RegionNumberEditText edRollDWriteValue,
      @NonNull RegionNumberEditText edRollIWriteValue,
      @NonNull RegionNumberEditText edRollPWriteValue,
      @NonNull RegionNumberEditText edRudderDWriteValue,
      @NonNull RegionNumberEditText edRudderIWriteValue,
      @NonNull RegionNumberEditText edRudderPWriteValue, @NonNull LinearLayout llPtzParameTitle,
      @NonNull ProgressBar pbPidParamProcessBar,
      @NonNull H501mSettingHeadBinding rlPidParameterSetTitle,
      @NonNull FrameLayout settingPidParamFarme, @NonNull ScrollView svPidParameterSet,
      @NonNull TextView tvImportSettings, @NonNull TextView tvPitchSettings,
      @NonNull TextView tvRecommendParam, @NonNull TextView tvResetSettings,
      @NonNull TextView tvRollSettings, @NonNull TextView tvRudderSettings,
      @NonNull TextView tvSaveSettings) {
    this.rootView = rootView;
    this.edPitchDWriteValue = edPitchDWriteValue;
    this.edPitchIWriteValue = edPitchIWriteValue;
    this.edPitchPWriteValue = edPitchPWriteValue;
    this.edRollDWriteValue = edRollDWriteValue;
    this.edRollIWriteValue = edRollIWriteValue;
    this.edRollPWriteValue = edRollPWriteValue;
    this.edRudderDWriteValue = edRudderDWriteValue;
    this.edRudderIWriteValue = edRudderIWriteValue;
    this.edRudderPWriteValue = edRudderPWriteValue;
    this.llPtzParameTitle = llPtzParameTitle;
    this.pbPidParamProcessBar = pbPidParamProcessBar;
    this.rlPidParameterSetTitle = rlPidParameterSetTitle;
    this.settingPidParamFarme = settingPidParamFarme;
    this.svPidParameterSet = svPidParameterSet;
    this.tvImportSettings = tvImportSettings;
    this.tvPitchSettings = tvPitchSettings;
    this.tvRecommendParam = tvRecommendParam;
    this.tvResetSettings = tvResetSettings;
    this.tvRollSettings = tvRollSettings;
    this.tvRudderSettings = tvRudderSettings;
    this.tvSaveSettings = tvSaveSettings;
  }

  /**
   * Returns the same object that was passed to bind, for a fragment or activity to display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to be resolved against, so the
   * caller must add the root and give it layout parameters itself.
   */
  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPidParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so parent only supplies layout
    // parameters for the root; attaching is done below by addView, which keeps the inflated root,
    // rather than parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_pid_parameter_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Stops at the first child it cannot find, so only that id is reported even when later views are
   * also absent; for example, if both tvPitchSettings and tvSaveSettings are missing, the message
   * names tvPitchSettings only.
   */
  @NonNull
  public static FragmentPidParameterSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Most ids here are read from com.exo.flyblackhawk.R, while llPtzParameTitle and
      // rlPidParameterSetTitle are read from com.alretra.drone.R, so both classes must define their
      // names for this to compile.
      id = com.exo.flyblackhawk.R.id.edPitchDWriteValue;
      // findChildViewById returns null, rather than throwing, when no view under rootView has the
      // id, and each null check below relies on that.
      RegionNumberEditText edPitchDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchDWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edPitchIWriteValue;
      RegionNumberEditText edPitchIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchIWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edPitchPWriteValue;
      RegionNumberEditText edPitchPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edPitchPWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRollDWriteValue;
      RegionNumberEditText edRollDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollDWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRollIWriteValue;
      RegionNumberEditText edRollIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollIWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRollPWriteValue;
      RegionNumberEditText edRollPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRollPWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRudderDWriteValue;
      RegionNumberEditText edRudderDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderDWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRudderIWriteValue;
      RegionNumberEditText edRudderIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderIWriteValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.edRudderPWriteValue;
      RegionNumberEditText edRudderPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (edRudderPWriteValue == null) {
        break missingId;
      }

      id = R.id.llPtzParameTitle;
      LinearLayout llPtzParameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPtzParameTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.pbPidParamProcessBar;
      ProgressBar pbPidParamProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPidParamProcessBar == null) {
        break missingId;
      }

      // The header is fetched as a plain View because only the nested binding is kept, and it is
      // wrapped right away, before the remaining lookups run.
      id = R.id.rlPidParameterSetTitle;
      View rlPidParameterSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterSetTitle == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of bind unchanged, because nothing here
      // catches it.
      H501mSettingHeadBinding binding_rlPidParameterSetTitle = H501mSettingHeadBinding.bind(rlPidParameterSetTitle);

      id = com.exo.flyblackhawk.R.id.settingPidParamFarme;
      FrameLayout settingPidParamFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingPidParamFarme == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.svPidParameterSet;
      ScrollView svPidParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (svPidParameterSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvImportSettings;
      TextView tvImportSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvPitchSettings;
      TextView tvPitchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvRecommendParam;
      TextView tvRecommendParam = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendParam == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvResetSettings;
      TextView tvResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvRollSettings;
      TextView tvRollSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRollSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvRudderSettings;
      TextView tvRudderSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvSaveSettings;
      TextView tvSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSettings == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout's root to
      // be a RelativeLayout and otherwise throws ClassCastException.
      return new FragmentPidParameterSetBinding((RelativeLayout) rootView, edPitchDWriteValue,
          edPitchIWriteValue, edPitchPWriteValue, edRollDWriteValue, edRollIWriteValue,
          edRollPWriteValue, edRudderDWriteValue, edRudderIWriteValue, edRudderPWriteValue,
          llPtzParameTitle, pbPidParamProcessBar, binding_rlPidParameterSetTitle, settingPidParamFarme,
          svPidParameterSet, tvImportSettings, tvPitchSettings, tvRecommendParam, tvResetSettings,
          tvRollSettings, tvRudderSettings, tvSaveSettings);
    }
    // getResourceName turns the failing id into its full resource name for the message; callers
    // that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
