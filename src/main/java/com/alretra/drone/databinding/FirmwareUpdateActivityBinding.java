/*
 * Holds typed references to every view with an ID in the firmware_update_activity layout, so
 * callers reach the buttons, text views, scroll views and step layout without looking each one up
 * themselves. The layout is inflated through either inflate overload, which then passes the root
 * to bind. bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor. The first view it cannot find stops the lookup and raises an exception that names
 * that view's resource, so a binding object only exists when every view was found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.UpdateStepLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * exactly once to a view that was found under the root. The fields are final, but the views they
 * point to stay mutable and belong to the view hierarchy, not to this object.
 */
public final class FirmwareUpdateActivityBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is named after the ID it was looked up by, and it has the declared
   * widget type as stated in bind.
   */
  @NonNull
  public final AppCompatTextView airName;

  @NonNull
  public final Button cleanUpdate;

  @NonNull
  public final ScrollView commonScrollView;

  @NonNull
  public final Button controlUpdate;

  @NonNull
  public final Button controlWifiUpdate;

  @NonNull
  public final ImageView fBack;

  @NonNull
  public final ImageView fClose;

  @NonNull
  public final Button fDownLoad;

  @NonNull
  public final AppCompatTextView fSize;

  @NonNull
  public final TextView fTis;

  @NonNull
  public final TextView fTitle;

  @NonNull
  public final Button fkUpdate;

  @NonNull
  public final AppCompatTextView fversion;

  @NonNull
  public final RelativeLayout fwhead;

  @NonNull
  public final LinearLayout h081fTip;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final Button sendTest;

  @NonNull
  public final Button sendTest2;

  @NonNull
  public final Button sendTest3;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step5;

  @NonNull
  public final LinearLayout stepInfoLay;

  /**
   * This is the only field with a custom widget type, so changing that widget's class in the
   * layout also means changing this declaration and the matching lookup in bind.
   */
  @NonNull
  public final UpdateStepLayout stepLay;

  @NonNull
  public final ScrollView svUpdateTips;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final LinearLayout updateLay;

  @NonNull
  public final TextView updateTips;

  @NonNull
  public final AppCompatTextView usbConn;

  @NonNull
  public final Button wifiUpdate;

  @NonNull
  public final Button ytUpdate;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, such as Button or TextView, so swapping two of them would still compile but would wire
   * the fields to the wrong views.
   */
  private FirmwareUpdateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView airName, @NonNull Button cleanUpdate,
      @NonNull ScrollView commonScrollView, @NonNull Button controlUpdate,
      @NonNull Button controlWifiUpdate, @NonNull ImageView fBack, @NonNull ImageView fClose,
      @NonNull Button fDownLoad, @NonNull AppCompatTextView fSize, @NonNull TextView fTis,
      @NonNull TextView fTitle, @NonNull Button fkUpdate, @NonNull AppCompatTextView fversion,
      @NonNull RelativeLayout fwhead, @NonNull LinearLayout h081fTip, @NonNull TextView info,
      @NonNull LinearLayout infoLay, @NonNull Button sendTest, @NonNull Button sendTest2,
      @NonNull Button sendTest3, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull TextView step4, @NonNull TextView step5,
      @NonNull LinearLayout stepInfoLay, @NonNull UpdateStepLayout stepLay,
      @NonNull ScrollView svUpdateTips, @NonNull TextView test, @NonNull TextView text1,
      @NonNull ImageView typeImg, @NonNull LinearLayout updateLay, @NonNull TextView updateTips,
      @NonNull AppCompatTextView usbConn, @NonNull Button wifiUpdate, @NonNull Button ytUpdate) {
    // These are plain field assignments with no null checks of their own, because bind has already
    // rejected any missing view before it calls this constructor.
    this.rootView = rootView;
    this.airName = airName;
    this.cleanUpdate = cleanUpdate;
    this.commonScrollView = commonScrollView;
    this.controlUpdate = controlUpdate;
    this.controlWifiUpdate = controlWifiUpdate;
    this.fBack = fBack;
    this.fClose = fClose;
    this.fDownLoad = fDownLoad;
    this.fSize = fSize;
    this.fTis = fTis;
    this.fTitle = fTitle;
    this.fkUpdate = fkUpdate;
    this.fversion = fversion;
    this.fwhead = fwhead;
    this.h081fTip = h081fTip;
    this.info = info;
    this.infoLay = infoLay;
    this.sendTest = sendTest;
    this.sendTest2 = sendTest2;
    this.sendTest3 = sendTest3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.stepInfoLay = stepInfoLay;
    this.stepLay = stepLay;
    this.svUpdateTips = svUpdateTips;
    this.test = test;
    this.text1 = text1;
    this.typeImg = typeImg;
    this.updateLay = updateLay;
    this.updateTips = updateTips;
    this.usbConn = usbConn;
    this.wifiUpdate = wifiUpdate;
    this.ytUpdate = ytUpdate;
  }

  /**
   * This satisfies the ViewBinding contract by returning the layout's root, the view an activity
   * would pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attachment, so the inflated root gets no layout parameters
   * from a container and is returned detached.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true with a
   * null parent, parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets LayoutInflater build layout
    // parameters from the parent without adding the view. The separate addView below then attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.firmware_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup happens after any attachment, so a missing view throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * The method fails fast and never returns null. Either every required view is present, or it
   * throws a NullPointerException naming the first one it could not find.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding bind(@NonNull View rootView) {
    // This holds the ID currently being searched for. Because it is assigned before each lookup,
    // it still holds the failing ID when control leaves the labeled block.
    int id;
    // Each break jumps past the constructor call to the error path below, so the first null lookup
    // ends the search.
    missingId: {
      // The IDs are read from several R classes rather than one. Each lookup uses the class named
      // on its line, and the integer it resolves to must match the ID of the view inflated from
      // this layout.
      id = com.exo.flyblackhawk.R.id.airName;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. The declared type acts as an unchecked cast, so a view of a different class under
      // the same ID would fail with a ClassCastException instead of being reported as missing.
      AppCompatTextView airName = ViewBindings.findChildViewById(rootView, id);
      if (airName == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cleanUpdate;
      Button cleanUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpdate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.commonScrollView;
      ScrollView commonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollView == null) {
        break missingId;
      }

      id = R.id.controlUpdate;
      Button controlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (controlUpdate == null) {
        break missingId;
      }

      id = R.id.controlWifiUpdate;
      Button controlWifiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (controlWifiUpdate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fBack;
      ImageView fBack = ViewBindings.findChildViewById(rootView, id);
      if (fBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fClose;
      ImageView fClose = ViewBindings.findChildViewById(rootView, id);
      if (fClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fDownLoad;
      Button fDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (fDownLoad == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fSize;
      AppCompatTextView fSize = ViewBindings.findChildViewById(rootView, id);
      if (fSize == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fTis;
      TextView fTis = ViewBindings.findChildViewById(rootView, id);
      if (fTis == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fTitle;
      TextView fTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTitle == null) {
        break missingId;
      }

      id = R.id.fkUpdate;
      Button fkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fkUpdate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fversion;
      AppCompatTextView fversion = ViewBindings.findChildViewById(rootView, id);
      if (fversion == null) {
        break missingId;
      }

      id = R.id.fwhead;
      RelativeLayout fwhead = ViewBindings.findChildViewById(rootView, id);
      if (fwhead == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h081fTip;
      LinearLayout h081fTip = ViewBindings.findChildViewById(rootView, id);
      if (h081fTip == null) {
        break missingId;
      }

      // This ID is taken from a library R class rather than an app R class, so the layout's info
      // view must use that same resource ID for the lookup to succeed.
      id = androidx.media.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.sendTest;
      Button sendTest = ViewBindings.findChildViewById(rootView, id);
      if (sendTest == null) {
        break missingId;
      }

      id = R.id.sendTest2;
      Button sendTest2 = ViewBindings.findChildViewById(rootView, id);
      if (sendTest2 == null) {
        break missingId;
      }

      id = R.id.sendTest3;
      Button sendTest3 = ViewBindings.findChildViewById(rootView, id);
      if (sendTest3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.step5;
      TextView step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.stepInfoLay;
      LinearLayout stepInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoLay == null) {
        break missingId;
      }

      // If a view with this ID exists but is not an UpdateStepLayout, the assignment throws a
      // ClassCastException rather than falling through to the missing-view report.
      id = com.exo.flyblackhawk.R.id.stepLay;
      UpdateStepLayout stepLay = ViewBindings.findChildViewById(rootView, id);
      if (stepLay == null) {
        break missingId;
      }

      id = R.id.svUpdateTips;
      ScrollView svUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (svUpdateTips == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.typeImg;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.updateLay;
      LinearLayout updateLay = ViewBindings.findChildViewById(rootView, id);
      if (updateLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.updateTips;
      TextView updateTips = ViewBindings.findChildViewById(rootView, id);
      if (updateTips == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.usbConn;
      AppCompatTextView usbConn = ViewBindings.findChildViewById(rootView, id);
      if (usbConn == null) {
        break missingId;
      }

      id = R.id.wifiUpdate;
      Button wifiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (wifiUpdate == null) {
        break missingId;
      }

      // This is the last check, so reaching the return guarantees that all thirty-six lookups
      // succeeded. Lookups run in field order, so with two views absent, only the earlier one is
      // reported.
      id = R.id.ytUpdate;
      Button ytUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ytUpdate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a wrong
      // root type only surfaces when the children are all present.
      return new FirmwareUpdateActivityBinding((LinearLayout) rootView, airName, cleanUpdate,
          commonScrollView, controlUpdate, controlWifiUpdate, fBack, fClose, fDownLoad, fSize, fTis,
          fTitle, fkUpdate, fversion, fwhead, h081fTip, info, infoLay, sendTest, sendTest2,
          sendTest3, step1, step2, step3, step4, step5, stepInfoLay, stepLay, svUpdateTips, test,
          text1, typeImg, updateLay, updateTips, usbConn, wifiUpdate, ytUpdate);
    }
    // getResourceName gives the fully qualified package:type/entry form. For example, if fBack
    // were absent while airName through fClose were present, id would hold fBack's ID and the
    // message would end with that full name.
    String missingId = rootView.getResources().getResourceName(id);
    // This always throws a NullPointerException carrying the name, so callers that inflate a
    // mismatched layout crash immediately instead of getting a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
