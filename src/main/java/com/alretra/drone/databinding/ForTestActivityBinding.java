/*
 * Wraps the views of the for_test_activity layout so callers get typed, non-null references
 * instead of looking each one up by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required descendant in a fixed order, stops at the first one that
 * is absent, and only then calls the private constructor. The resulting object never changes:
 * every field is final and assigned once. getRoot returns the same LinearLayout that also backs
 * alterLayout. Most fields come in sets of a RadioGroup plus an Open and a Close (or yes and no)
 * RadioButton, but which group a button belongs to is set by the layout, not here.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding, so generic code that knows only the interface can still reach the root
 * through getRoot; the view fields are public so screen code reads them directly without any
 * lookup.
 */
public final class ForTestActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the exact view it was given, so
   * this is the instance that was inflated or passed in, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, never null on a built instance: bind refuses to call the
   * constructor unless each lookup returned a view.
   */
  @NonNull
  public final RadioButton AlretraRecordClose;

  @NonNull
  public final RadioButton AlretraRecordOpen;

  @NonNull
  public final RadioGroup AlretraRecordRadioGroup;

  @NonNull
  public final RadioButton TWSpatialInfoClose;

  @NonNull
  public final RadioButton TWSpatialInfoOpen;

  @NonNull
  public final RadioGroup TWSpatialInfoRGroup;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView and getRoot(), and changing its children changes the whole screen.
   */
  @NonNull
  public final LinearLayout alterLayout;

  @NonNull
  public final Button back;

  /**
   * Free text field; its contents come back as an Editable, and nothing in this class limits or
   * parses what is typed into it.
   */
  @NonNull
  public final EditText bluetoothTimeOut;

  @NonNull
  public final RadioButton detectLogClose;

  @NonNull
  public final RadioButton detectLogOpen;

  @NonNull
  public final RadioGroup detection;

  @NonNull
  public final RadioButton detectionClose;

  @NonNull
  public final RadioButton detectionOpen;

  @NonNull
  public final RadioButton diciClose;

  @NonNull
  public final RadioGroup diciGoup;

  @NonNull
  public final RadioButton diciOpen;

  @NonNull
  public final RadioButton expClose;

  @NonNull
  public final RadioGroup expGroup;

  @NonNull
  public final RadioButton expOpen;

  @NonNull
  public final RadioButton forbidAreaClose;

  @NonNull
  public final RadioButton forbidAreaOpen;

  @NonNull
  public final RadioGroup forbidAreaRGroup;

  @NonNull
  public final RadioButton fpvClose;

  @NonNull
  public final RadioGroup fpvGroup;

  @NonNull
  public final RadioButton fpvOpen;

  @NonNull
  public final RadioButton indoorDetectionClose;

  @NonNull
  public final RadioButton indoorDetectionOpen;

  @NonNull
  public final RadioButton logClose;

  @NonNull
  public final RadioButton logOpen;

  @NonNull
  public final RadioGroup logRGroup;

  /**
   * Second free text field; as with bluetoothTimeOut, any conversion of its text to a number is
   * left to the caller.
   */
  @NonNull
  public final EditText maxDetectionTime;

  @NonNull
  public final RadioGroup openTestMode;

  @NonNull
  public final RadioButton openTestModeNo;

  @NonNull
  public final RadioButton openTestModeYes;

  @NonNull
  public final RadioButton pAbroadClose;

  @NonNull
  public final RadioButton pAbroadOpen;

  @NonNull
  public final RadioButton pMalaysiaClose;

  @NonNull
  public final RadioButton pMalaysiaOpen;

  @NonNull
  public final RadioGroup positioningAbroad;

  @NonNull
  public final RadioGroup positioningMalaysia;

  @NonNull
  public final RadioButton rbRIDClose;

  @NonNull
  public final RadioButton rbRIDOpen;

  @NonNull
  public final RadioButton rbRecordLineChartClose;

  @NonNull
  public final RadioButton rbRecordLineChartOpen;

  @NonNull
  public final RadioButton rbRockerAuxiliaryClose;

  @NonNull
  public final RadioButton rbRockerAuxiliaryOpen;

  @NonNull
  public final RadioGroup rgRID;

  @NonNull
  public final RadioGroup rgRecordLineChart;

  @NonNull
  public final RadioGroup rgRockerAuxiliary;

  /**
   * Looked up on its own id with no Open or Close partner in this class; whether it shares a
   * RadioGroup with ying depends only on the layout.
   */
  @NonNull
  public final RadioButton ruan;

  @NonNull
  public final RadioGroup showPich;

  @NonNull
  public final RadioButton showPichClose;

  @NonNull
  public final RadioButton showPichOpen;

  @NonNull
  public final TextView textView1;

  /**
   * Despite its prefix this is typed and looked up as a RadioGroup, so the layout must give this
   * id to a RadioGroup or bind fails when it assigns the result.
   */
  @NonNull
  public final RadioGroup tvIndoorDetection;

  @NonNull
  public final RadioGroup waypointControl;

  @NonNull
  public final RadioButton waypointControlNo;

  @NonNull
  public final RadioButton waypointControlYes;

  @NonNull
  public final RadioButton ying;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. The
   * parameter order must match the argument list at the end of bind exactly: many neighbouring
   * parameters share a type, so a swap would still compile and silently mix up views.
   */
  private ForTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton AlretraRecordClose, @NonNull RadioButton AlretraRecordOpen,
      @NonNull RadioGroup AlretraRecordRadioGroup, @NonNull RadioButton TWSpatialInfoClose,
      @NonNull RadioButton TWSpatialInfoOpen, @NonNull RadioGroup TWSpatialInfoRGroup,
      @NonNull LinearLayout alterLayout, @NonNull Button back, @NonNull EditText bluetoothTimeOut,
      @NonNull RadioButton detectLogClose, @NonNull RadioButton detectLogOpen,
      @NonNull RadioGroup detection, @NonNull RadioButton detectionClose,
      @NonNull RadioButton detectionOpen, @NonNull RadioButton diciClose,
      @NonNull RadioGroup diciGoup, @NonNull RadioButton diciOpen, @NonNull RadioButton expClose,
      @NonNull RadioGroup expGroup, @NonNull RadioButton expOpen,
      @NonNull RadioButton forbidAreaClose, @NonNull RadioButton forbidAreaOpen,
      @NonNull RadioGroup forbidAreaRGroup, @NonNull RadioButton fpvClose,
      @NonNull RadioGroup fpvGroup, @NonNull RadioButton fpvOpen,
      @NonNull RadioButton indoorDetectionClose, @NonNull RadioButton indoorDetectionOpen,
      @NonNull RadioButton logClose, @NonNull RadioButton logOpen, @NonNull RadioGroup logRGroup,
      @NonNull EditText maxDetectionTime, @NonNull RadioGroup openTestMode,
      @NonNull RadioButton openTestModeNo, @NonNull RadioButton openTestModeYes,
      @NonNull RadioButton pAbroadClose, @NonNull RadioButton pAbroadOpen,
      @NonNull RadioButton pMalaysiaClose, @NonNull RadioButton pMalaysiaOpen,
      @NonNull RadioGroup positioningAbroad, @NonNull RadioGroup positioningMalaysia,
      @NonNull RadioButton rbRIDClose, @NonNull RadioButton rbRIDOpen,
      @NonNull RadioButton rbRecordLineChartClose, @NonNull RadioButton rbRecordLineChartOpen,
      @NonNull RadioButton rbRockerAuxiliaryClose, @NonNull RadioButton rbRockerAuxiliaryOpen,
      @NonNull RadioGroup rgRID, @NonNull RadioGroup rgRecordLineChart,
      @NonNull RadioGroup rgRockerAuxiliary, @NonNull RadioButton ruan,
      @NonNull RadioGroup showPich, @NonNull RadioButton showPichClose,
      @NonNull RadioButton showPichOpen, @NonNull TextView textView1,
      @NonNull RadioGroup tvIndoorDetection, @NonNull RadioGroup waypointControl,
      @NonNull RadioButton waypointControlNo, @NonNull RadioButton waypointControlYes,
      @NonNull RadioButton ying) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // tested each lookup before calling this.
    this.rootView = rootView;
    this.AlretraRecordClose = AlretraRecordClose;
    this.AlretraRecordOpen = AlretraRecordOpen;
    this.AlretraRecordRadioGroup = AlretraRecordRadioGroup;
    this.TWSpatialInfoClose = TWSpatialInfoClose;
    this.TWSpatialInfoOpen = TWSpatialInfoOpen;
    this.TWSpatialInfoRGroup = TWSpatialInfoRGroup;
    this.alterLayout = alterLayout;
    this.back = back;
    this.bluetoothTimeOut = bluetoothTimeOut;
    this.detectLogClose = detectLogClose;
    this.detectLogOpen = detectLogOpen;
    this.detection = detection;
    this.detectionClose = detectionClose;
    this.detectionOpen = detectionOpen;
    this.diciClose = diciClose;
    this.diciGoup = diciGoup;
    this.diciOpen = diciOpen;
    this.expClose = expClose;
    this.expGroup = expGroup;
    this.expOpen = expOpen;
    this.forbidAreaClose = forbidAreaClose;
    this.forbidAreaOpen = forbidAreaOpen;
    this.forbidAreaRGroup = forbidAreaRGroup;
    this.fpvClose = fpvClose;
    this.fpvGroup = fpvGroup;
    this.fpvOpen = fpvOpen;
    this.indoorDetectionClose = indoorDetectionClose;
    this.indoorDetectionOpen = indoorDetectionOpen;
    this.logClose = logClose;
    this.logOpen = logOpen;
    this.logRGroup = logRGroup;
    this.maxDetectionTime = maxDetectionTime;
    this.openTestMode = openTestMode;
    this.openTestModeNo = openTestModeNo;
    this.openTestModeYes = openTestModeYes;
    this.pAbroadClose = pAbroadClose;
    this.pAbroadOpen = pAbroadOpen;
    this.pMalaysiaClose = pMalaysiaClose;
    this.pMalaysiaOpen = pMalaysiaOpen;
    this.positioningAbroad = positioningAbroad;
    this.positioningMalaysia = positioningMalaysia;
    this.rbRIDClose = rbRIDClose;
    this.rbRIDOpen = rbRIDOpen;
    this.rbRecordLineChartClose = rbRecordLineChartClose;
    this.rbRecordLineChartOpen = rbRecordLineChartOpen;
    this.rbRockerAuxiliaryClose = rbRockerAuxiliaryClose;
    this.rbRockerAuxiliaryOpen = rbRockerAuxiliaryOpen;
    this.rgRID = rgRID;
    this.rgRecordLineChart = rgRecordLineChart;
    this.rgRockerAuxiliary = rgRockerAuxiliary;
    this.ruan = ruan;
    this.showPich = showPich;
    this.showPichClose = showPichClose;
    this.showPichOpen = showPichOpen;
    this.textView1 = textView1;
    this.tvIndoorDetection = tvIndoorDetection;
    this.waypointControl = waypointControl;
    this.waypointControlNo = waypointControlNo;
    this.waypointControlYes = waypointControlYes;
    this.ying = ying;
  }

  /**
   * Returns the outer LinearLayout that holds the whole screen; the narrowed return type saves
   * callers a cast when they need LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root's layout parameters from the
   * XML are not resolved against any container at inflation time.
   */
  @NonNull
  public static ForTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build layout parameters for the root from the parent's
   * type, even when attachToParent is false.
   */
  @NonNull
  public static ForTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root; with
    // true, inflate would return the parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.for_test_activity, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by now, so if bind throws, the incomplete tree stays inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding every required id, so it can also
   * wrap a view inflated elsewhere. It never returns null: it throws NullPointerException naming
   * the first absent id, or ClassCastException if the root or a looked-up view has the wrong type.
   */
  @NonNull
  public static ForTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it without
    // deep nesting; control can only fall out of the block through a break, since its last
    // statement returns.
    missingId: {
      id = R.id.AlretraRecordClose;
      // findChildViewById searches only the children of rootView and their subtrees, so the root
      // itself is never matched; it yields null when no descendant carries the id or when rootView
      // is not a ViewGroup.
      RadioButton AlretraRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordClose == null) {
        break missingId;
      }

      id = R.id.AlretraRecordOpen;
      RadioButton AlretraRecordOpen = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordOpen == null) {
        break missingId;
      }

      id = R.id.AlretraRecordRadioGroup;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but a different class throws ClassCastException here instead of breaking out to the
      // missing-view message.
      RadioGroup AlretraRecordRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordRadioGroup == null) {
        break missingId;
      }

      id = R.id.TWSpatialInfoClose;
      RadioButton TWSpatialInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (TWSpatialInfoClose == null) {
        break missingId;
      }

      id = R.id.TWSpatialInfoOpen;
      RadioButton TWSpatialInfoOpen = ViewBindings.findChildViewById(rootView, id);
      if (TWSpatialInfoOpen == null) {
        break missingId;
      }

      id = R.id.TWSpatialInfoRGroup;
      RadioGroup TWSpatialInfoRGroup = ViewBindings.findChildViewById(rootView, id);
      if (TWSpatialInfoRGroup == null) {
        break missingId;
      }

      // The cast happens here, after six lookups, so a root of another type fails with
      // ClassCastException unless one of those first six ids was already missing, in which case
      // the NullPointerException below comes first. No null check is needed because this is the
      // argument itself.
      LinearLayout alterLayout = (LinearLayout) rootView;

      // Example: a layout without this button leaves id equal to R.id.back when the break below
      // runs, and the thrown message ends with that entry's resource name.
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bluetoothTimeOut;
      EditText bluetoothTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTimeOut == null) {
        break missingId;
      }

      id = R.id.detectLogClose;
      RadioButton detectLogClose = ViewBindings.findChildViewById(rootView, id);
      if (detectLogClose == null) {
        break missingId;
      }

      id = R.id.detectLogOpen;
      RadioButton detectLogOpen = ViewBindings.findChildViewById(rootView, id);
      if (detectLogOpen == null) {
        break missingId;
      }

      id = R.id.detection;
      RadioGroup detection = ViewBindings.findChildViewById(rootView, id);
      if (detection == null) {
        break missingId;
      }

      id = R.id.detectionClose;
      RadioButton detectionClose = ViewBindings.findChildViewById(rootView, id);
      if (detectionClose == null) {
        break missingId;
      }

      id = R.id.detectionOpen;
      RadioButton detectionOpen = ViewBindings.findChildViewById(rootView, id);
      if (detectionOpen == null) {
        break missingId;
      }

      id = R.id.diciClose;
      RadioButton diciClose = ViewBindings.findChildViewById(rootView, id);
      if (diciClose == null) {
        break missingId;
      }

      id = R.id.diciGoup;
      RadioGroup diciGoup = ViewBindings.findChildViewById(rootView, id);
      if (diciGoup == null) {
        break missingId;
      }

      id = R.id.diciOpen;
      RadioButton diciOpen = ViewBindings.findChildViewById(rootView, id);
      if (diciOpen == null) {
        break missingId;
      }

      id = R.id.expClose;
      RadioButton expClose = ViewBindings.findChildViewById(rootView, id);
      if (expClose == null) {
        break missingId;
      }

      id = R.id.expGroup;
      RadioGroup expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.expOpen;
      RadioButton expOpen = ViewBindings.findChildViewById(rootView, id);
      if (expOpen == null) {
        break missingId;
      }

      id = R.id.forbidAreaClose;
      RadioButton forbidAreaClose = ViewBindings.findChildViewById(rootView, id);
      if (forbidAreaClose == null) {
        break missingId;
      }

      id = R.id.forbidAreaOpen;
      RadioButton forbidAreaOpen = ViewBindings.findChildViewById(rootView, id);
      if (forbidAreaOpen == null) {
        break missingId;
      }

      id = R.id.forbidAreaRGroup;
      RadioGroup forbidAreaRGroup = ViewBindings.findChildViewById(rootView, id);
      if (forbidAreaRGroup == null) {
        break missingId;
      }

      id = R.id.fpvClose;
      RadioButton fpvClose = ViewBindings.findChildViewById(rootView, id);
      if (fpvClose == null) {
        break missingId;
      }

      id = R.id.fpvGroup;
      RadioGroup fpvGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpvGroup == null) {
        break missingId;
      }

      id = R.id.fpvOpen;
      RadioButton fpvOpen = ViewBindings.findChildViewById(rootView, id);
      if (fpvOpen == null) {
        break missingId;
      }

      id = R.id.indoorDetectionClose;
      RadioButton indoorDetectionClose = ViewBindings.findChildViewById(rootView, id);
      if (indoorDetectionClose == null) {
        break missingId;
      }

      id = R.id.indoorDetectionOpen;
      RadioButton indoorDetectionOpen = ViewBindings.findChildViewById(rootView, id);
      if (indoorDetectionOpen == null) {
        break missingId;
      }

      id = R.id.logClose;
      RadioButton logClose = ViewBindings.findChildViewById(rootView, id);
      if (logClose == null) {
        break missingId;
      }

      id = R.id.logOpen;
      RadioButton logOpen = ViewBindings.findChildViewById(rootView, id);
      if (logOpen == null) {
        break missingId;
      }

      id = R.id.logRGroup;
      RadioGroup logRGroup = ViewBindings.findChildViewById(rootView, id);
      if (logRGroup == null) {
        break missingId;
      }

      id = R.id.maxDetectionTime;
      EditText maxDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (maxDetectionTime == null) {
        break missingId;
      }

      id = R.id.openTestMode;
      RadioGroup openTestMode = ViewBindings.findChildViewById(rootView, id);
      if (openTestMode == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore form openTestMode_no while the local and
      // field use openTestModeNo, so searching the code for one spelling will not find the other.
      id = R.id.openTestMode_no;
      RadioButton openTestModeNo = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeNo == null) {
        break missingId;
      }

      id = R.id.openTestMode_yes;
      RadioButton openTestModeYes = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeYes == null) {
        break missingId;
      }

      id = R.id.pAbroadClose;
      RadioButton pAbroadClose = ViewBindings.findChildViewById(rootView, id);
      if (pAbroadClose == null) {
        break missingId;
      }

      id = R.id.pAbroadOpen;
      RadioButton pAbroadOpen = ViewBindings.findChildViewById(rootView, id);
      if (pAbroadOpen == null) {
        break missingId;
      }

      id = R.id.pMalaysiaClose;
      RadioButton pMalaysiaClose = ViewBindings.findChildViewById(rootView, id);
      if (pMalaysiaClose == null) {
        break missingId;
      }

      id = R.id.pMalaysiaOpen;
      RadioButton pMalaysiaOpen = ViewBindings.findChildViewById(rootView, id);
      if (pMalaysiaOpen == null) {
        break missingId;
      }

      id = R.id.positioningAbroad;
      RadioGroup positioningAbroad = ViewBindings.findChildViewById(rootView, id);
      if (positioningAbroad == null) {
        break missingId;
      }

      id = R.id.positioningMalaysia;
      RadioGroup positioningMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (positioningMalaysia == null) {
        break missingId;
      }

      id = R.id.rbRIDClose;
      RadioButton rbRIDClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRIDClose == null) {
        break missingId;
      }

      id = R.id.rbRIDOpen;
      RadioButton rbRIDOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRIDOpen == null) {
        break missingId;
      }

      id = R.id.rbRecordLineChartClose;
      RadioButton rbRecordLineChartClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRecordLineChartClose == null) {
        break missingId;
      }

      id = R.id.rbRecordLineChartOpen;
      RadioButton rbRecordLineChartOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRecordLineChartOpen == null) {
        break missingId;
      }

      id = R.id.rbRockerAuxiliaryClose;
      RadioButton rbRockerAuxiliaryClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRockerAuxiliaryClose == null) {
        break missingId;
      }

      id = R.id.rbRockerAuxiliaryOpen;
      RadioButton rbRockerAuxiliaryOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRockerAuxiliaryOpen == null) {
        break missingId;
      }

      id = R.id.rgRID;
      RadioGroup rgRID = ViewBindings.findChildViewById(rootView, id);
      if (rgRID == null) {
        break missingId;
      }

      id = R.id.rgRecordLineChart;
      RadioGroup rgRecordLineChart = ViewBindings.findChildViewById(rootView, id);
      if (rgRecordLineChart == null) {
        break missingId;
      }

      id = R.id.rgRockerAuxiliary;
      RadioGroup rgRockerAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (rgRockerAuxiliary == null) {
        break missingId;
      }

      id = R.id.ruan;
      RadioButton ruan = ViewBindings.findChildViewById(rootView, id);
      if (ruan == null) {
        break missingId;
      }

      id = R.id.showPich;
      RadioGroup showPich = ViewBindings.findChildViewById(rootView, id);
      if (showPich == null) {
        break missingId;
      }

      id = R.id.showPichClose;
      RadioButton showPichClose = ViewBindings.findChildViewById(rootView, id);
      if (showPichClose == null) {
        break missingId;
      }

      id = R.id.showPichOpen;
      RadioButton showPichOpen = ViewBindings.findChildViewById(rootView, id);
      if (showPichOpen == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvIndoorDetection;
      RadioGroup tvIndoorDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorDetection == null) {
        break missingId;
      }

      id = R.id.waypointControl;
      RadioGroup waypointControl = ViewBindings.findChildViewById(rootView, id);
      if (waypointControl == null) {
        break missingId;
      }

      // Same naming split as the openTestMode pair: the resource ids are waypointControl_no and
      // waypointControl_yes, while the fields drop the underscore.
      id = R.id.waypointControl_no;
      RadioButton waypointControlNo = ViewBindings.findChildViewById(rootView, id);
      if (waypointControlNo == null) {
        break missingId;
      }

      id = R.id.waypointControl_yes;
      RadioButton waypointControlYes = ViewBindings.findChildViewById(rootView, id);
      if (waypointControlYes == null) {
        break missingId;
      }

      id = R.id.ying;
      RadioButton ying = ViewBindings.findChildViewById(rootView, id);
      if (ying == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the cast repeats
      // the one already made for alterLayout and cannot fail at this point.
      return new ForTestActivityBinding((LinearLayout) rootView, AlretraRecordClose,
          AlretraRecordOpen, AlretraRecordRadioGroup, TWSpatialInfoClose, TWSpatialInfoOpen,
          TWSpatialInfoRGroup, alterLayout, back, bluetoothTimeOut, detectLogClose, detectLogOpen,
          detection, detectionClose, detectionOpen, diciClose, diciGoup, diciOpen, expClose,
          expGroup, expOpen, forbidAreaClose, forbidAreaOpen, forbidAreaRGroup, fpvClose, fpvGroup,
          fpvOpen, indoorDetectionClose, indoorDetectionOpen, logClose, logOpen, logRGroup,
          maxDetectionTime, openTestMode, openTestModeNo, openTestModeYes, pAbroadClose,
          pAbroadOpen, pMalaysiaClose, pMalaysiaOpen, positioningAbroad, positioningMalaysia,
          rbRIDClose, rbRIDOpen, rbRecordLineChartClose, rbRecordLineChartOpen,
          rbRockerAuxiliaryClose, rbRockerAuxiliaryOpen, rgRID, rgRecordLineChart,
          rgRockerAuxiliary, ruan, showPich, showPichClose, showPichOpen, textView1,
          tvIndoorDetection, waypointControl, waypointControlNo, waypointControlYes, ying);
    }
    // Runs only after a break, with id still set to the first failing lookup; getResourceName
    // turns it into the full package:type/entry name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception at creation time, so callers of inflate and bind see the
    // failure at once rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
