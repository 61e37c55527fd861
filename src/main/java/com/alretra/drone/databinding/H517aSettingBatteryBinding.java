/*
 * Binds the h517a_setting_battery layout to a RelativeLayout root and twenty-four children. These
 * are four ProgressBar and TextView pairs, further TextViews, three LinearLayouts, a FrameLayout,
 * an ImageView and a ScrollView. Both inflate paths funnel into bind, which walks the ids one by
 * one and constructs the binding only after the last lookup succeeds. The returned object holds
 * fixed, non-null references. It does no work of its own beyond exposing them, so any reading or
 * updating of these views happens in the code that owns the binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class H517aSettingBatteryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which gives it back typed as RelativeLayout to
   * satisfy the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batteryDifferentialPressure;

  @NonNull
  public final TextView batteryDifferentialPressureText;

  @NonNull
  public final ProgressBar batteryFourProgressBar;

  @NonNull
  public final TextView batteryFourText;

  /**
   * A FrameLayout child found by id, separate from the RelativeLayout root.
   */
  @NonNull
  public final FrameLayout batteryFragment;

  @NonNull
  public final LinearLayout batteryMore;

  @NonNull
  public final ProgressBar batteryOneProgressBar;

  @NonNull
  public final TextView batteryOneText;

  @NonNull
  public final TextView batteryStatus;

  @NonNull
  public final LinearLayout batterySuiLay;

  @NonNull
  public final TextView batteryTemText;

  @NonNull
  public final TextView batteryTemperature;

  @NonNull
  public final ProgressBar batteryThreeProgressBar;

  @NonNull
  public final TextView batteryThreeText;

  @NonNull
  public final ProgressBar batteryTwoProgressBar;

  @NonNull
  public final TextView batteryTwoText;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final TextView hasFlightTime;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final LinearLayout lowBatteryLay;

  @NonNull
  public final TextView lowBatteryTip;

  /**
   * Shares its id constant name with the ScrollView field of the air setting binding. Here it is
   * read from com.exo.flyblackhawk.R, and each binding finds it only within its own tree.
   */
  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final TextView surplusTotalPower;

  @NonNull
  public final TextView surplusTotalVoltage;

  /**
   * Argument order must match the call in bind exactly. Most parameters share a type, so a swap
   * would still compile but wire the wrong view into a field.
   */
  private H517aSettingBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryDifferentialPressure,
      @NonNull TextView batteryDifferentialPressureText,
      @NonNull ProgressBar batteryFourProgressBar, @NonNull TextView batteryFourText,
      @NonNull FrameLayout batteryFragment, @NonNull LinearLayout batteryMore,
      @NonNull ProgressBar batteryOneProgressBar, @NonNull TextView batteryOneText,
      @NonNull TextView batteryStatus, @NonNull LinearLayout batterySuiLay,
      @NonNull TextView batteryTemText, @NonNull TextView batteryTemperature,
      @NonNull ProgressBar batteryThreeProgressBar, @NonNull TextView batteryThreeText,
      @NonNull ProgressBar batteryTwoProgressBar, @NonNull TextView batteryTwoText,
      @NonNull TextView cloudVersion, @NonNull TextView hasFlightTime,
      @NonNull ImageView lowBatteryImage, @NonNull LinearLayout lowBatteryLay,
      @NonNull TextView lowBatteryTip, @NonNull ScrollView mapSetView,
      @NonNull TextView surplusTotalPower, @NonNull TextView surplusTotalVoltage) {
    this.rootView = rootView;
    this.batteryDifferentialPressure = batteryDifferentialPressure;
    this.batteryDifferentialPressureText = batteryDifferentialPressureText;
    this.batteryFourProgressBar = batteryFourProgressBar;
    this.batteryFourText = batteryFourText;
    this.batteryFragment = batteryFragment;
    this.batteryMore = batteryMore;
    this.batteryOneProgressBar = batteryOneProgressBar;
    this.batteryOneText = batteryOneText;
    this.batteryStatus = batteryStatus;
    this.batterySuiLay = batterySuiLay;
    this.batteryTemText = batteryTemText;
    this.batteryTemperature = batteryTemperature;
    this.batteryThreeProgressBar = batteryThreeProgressBar;
    this.batteryThreeText = batteryThreeText;
    this.batteryTwoProgressBar = batteryTwoProgressBar;
    this.batteryTwoText = batteryTwoText;
    this.cloudVersion = cloudVersion;
    this.hasFlightTime = hasFlightTime;
    this.lowBatteryImage = lowBatteryImage;
    this.lowBatteryLay = lowBatteryLay;
    this.lowBatteryTip = lowBatteryTip;
    this.mapSetView = mapSetView;
    this.surplusTotalPower = surplusTotalPower;
    this.surplusTotalVoltage = surplusTotalVoltage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The result is not in any hierarchy until the
    // caller adds its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent. A
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.h517a_setting_battery, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation. A null parent with attachToParent true
      // fails at this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-four lookups run in field order, and each assigns id before searching. The first null
    // breaks out with id naming that view, and the lookups after it are skipped. For example, if
    // the first nine succeed but batterySuiLay is absent, id ends as R.id.batterySuiLay.
    missingId: {
      id = R.id.batteryDifferentialPressure;
      // The generic result is cast at this assignment. A view found under the id but of another
      // class throws ClassCastException instead of the missing-view exception.
      TextView batteryDifferentialPressure = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressure == null) {
        break missingId;
      }

      id = R.id.batteryDifferentialPressureText;
      TextView batteryDifferentialPressureText = ViewBindings.findChildViewById(rootView, id);
      if (batteryDifferentialPressureText == null) {
        break missingId;
      }

      id = R.id.batteryFourProgressBar;
      ProgressBar batteryFourProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryFourText;
      TextView batteryFourText = ViewBindings.findChildViewById(rootView, id);
      if (batteryFourText == null) {
        break missingId;
      }

      id = R.id.batteryFragment;
      FrameLayout batteryFragment = ViewBindings.findChildViewById(rootView, id);
      if (batteryFragment == null) {
        break missingId;
      }

      id = R.id.batteryMore;
      LinearLayout batteryMore = ViewBindings.findChildViewById(rootView, id);
      if (batteryMore == null) {
        break missingId;
      }

      id = R.id.batteryOneProgressBar;
      ProgressBar batteryOneProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryOneText;
      TextView batteryOneText = ViewBindings.findChildViewById(rootView, id);
      if (batteryOneText == null) {
        break missingId;
      }

      id = R.id.batteryStatus;
      TextView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.batterySuiLay;
      LinearLayout batterySuiLay = ViewBindings.findChildViewById(rootView, id);
      if (batterySuiLay == null) {
        break missingId;
      }

      id = R.id.batteryTemText;
      TextView batteryTemText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemText == null) {
        break missingId;
      }

      id = R.id.batteryTemperature;
      TextView batteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (batteryTemperature == null) {
        break missingId;
      }

      id = R.id.batteryThreeProgressBar;
      ProgressBar batteryThreeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryThreeText;
      TextView batteryThreeText = ViewBindings.findChildViewById(rootView, id);
      if (batteryThreeText == null) {
        break missingId;
      }

      id = R.id.batteryTwoProgressBar;
      ProgressBar batteryTwoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryTwoText;
      TextView batteryTwoText = ViewBindings.findChildViewById(rootView, id);
      if (batteryTwoText == null) {
        break missingId;
      }

      // cloudVersion, lowBatteryImage, lowBatteryLay, lowBatteryTip and mapSetView are looked up
      // through com.exo.flyblackhawk.R; the other ids use com.alretra.drone.R. The inflated tree
      // must contain views under each constant's value.
      id = com.exo.flyblackhawk.R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.hasFlightTime;
      TextView hasFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (hasFlightTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryImage;
      ImageView lowBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryLay;
      LinearLayout lowBatteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryTip;
      TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapSetView;
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = R.id.surplusTotalPower;
      TextView surplusTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalPower == null) {
        break missingId;
      }

      id = R.id.surplusTotalVoltage;
      TextView surplusTotalVoltage = ViewBindings.findChildViewById(rootView, id);
      if (surplusTotalVoltage == null) {
        break missingId;
      }

      // Reached only when all twenty-four children were found. The passed root must itself be a
      // RelativeLayout, or this cast throws.
      return new H517aSettingBatteryBinding((RelativeLayout) rootView, batteryDifferentialPressure,
          batteryDifferentialPressureText, batteryFourProgressBar, batteryFourText, batteryFragment,
          batteryMore, batteryOneProgressBar, batteryOneText, batteryStatus, batterySuiLay,
          batteryTemText, batteryTemperature, batteryThreeProgressBar, batteryThreeText,
          batteryTwoProgressBar, batteryTwoText, cloudVersion, hasFlightTime, lowBatteryImage,
          lowBatteryLay, lowBatteryTip, mapSetView, surplusTotalPower, surplusTotalVoltage);
    }
    // Converts the numeric id left by the break into its resource name. An id absent from these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. A layout lacking several of these views needs repeated
    // runs to surface each one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
