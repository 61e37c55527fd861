/*
 * Binds a settings layout whose root is a LinearLayout to typed, final references for its 23 child
 * views, so callers reach each one through a field instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves every child by ID in a fixed
 * order and builds the instance only when all are present. Otherwise it throws with the resource
 * name of the first absent view. The fields are set once in the private constructor, so an
 * instance stays tied to the single tree it was built from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517aSettingCommonBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot, which returns it
   * as the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because bind throws rather than
   * build an instance with any view absent.
   */
  @NonNull
  public final LinearLayout airSNLay;

  @NonNull
  public final View airSNLine;

  @NonNull
  public final TextView ariSN;

  @NonNull
  public final FrameLayout commonFragment;

  @NonNull
  public final ScrollView commonScrollView;

  @NonNull
  public final ImageView alretraFpvSwitch;

  @NonNull
  public final ImageView alretraScreenIsOpen;

  @NonNull
  public final LinearLayout alretraScreenLay;

  @NonNull
  public final View alretraScreenLine;

  @NonNull
  public final TextView livestreamFacebook;

  @NonNull
  public final TextView livestreamQqzone;

  @NonNull
  public final TextView livestreamWeibo;

  @NonNull
  public final TextView livestreamYoutube;

  @NonNull
  public final LinearLayout livestreaming;

  @NonNull
  public final LinearLayout llAlretraFpvSwitch;

  @NonNull
  public final LinearLayout newGuide;

  @NonNull
  public final LinearLayout otherLiveView;

  @NonNull
  public final TextView remoteSN;

  @NonNull
  public final LinearLayout remoteSNLay;

  @NonNull
  public final View remoteSNLine;

  @NonNull
  public final ImageView statusListOpen;

  @NonNull
  public final View vAlretraFpvSwitchLine;

  @NonNull
  public final LinearLayout versions;

  /**
   * Private so that instances come only from bind, which has already found and typed each argument
   * as a descendant of rootView.
   */
  private H517aSettingCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airSNLay, @NonNull View airSNLine, @NonNull TextView ariSN,
      @NonNull FrameLayout commonFragment, @NonNull ScrollView commonScrollView,
      @NonNull ImageView alretraFpvSwitch, @NonNull ImageView alretraScreenIsOpen,
      @NonNull LinearLayout alretraScreenLay, @NonNull View alretraScreenLine,
      @NonNull TextView livestreamFacebook, @NonNull TextView livestreamQqzone,
      @NonNull TextView livestreamWeibo, @NonNull TextView livestreamYoutube,
      @NonNull LinearLayout livestreaming, @NonNull LinearLayout llAlretraFpvSwitch,
      @NonNull LinearLayout newGuide, @NonNull LinearLayout otherLiveView,
      @NonNull TextView remoteSN, @NonNull LinearLayout remoteSNLay, @NonNull View remoteSNLine,
      @NonNull ImageView statusListOpen, @NonNull View vAlretraFpvSwitchLine,
      @NonNull LinearLayout versions) {
    this.rootView = rootView;
    this.airSNLay = airSNLay;
    this.airSNLine = airSNLine;
    this.ariSN = ariSN;
    this.commonFragment = commonFragment;
    this.commonScrollView = commonScrollView;
    this.alretraFpvSwitch = alretraFpvSwitch;
    this.alretraScreenIsOpen = alretraScreenIsOpen;
    this.alretraScreenLay = alretraScreenLay;
    this.alretraScreenLine = alretraScreenLine;
    this.livestreamFacebook = livestreamFacebook;
    this.livestreamQqzone = livestreamQqzone;
    this.livestreamWeibo = livestreamWeibo;
    this.livestreamYoutube = livestreamYoutube;
    this.livestreaming = livestreaming;
    this.llAlretraFpvSwitch = llAlretraFpvSwitch;
    this.newGuide = newGuide;
    this.otherLiveView = otherLiveView;
    this.remoteSN = remoteSN;
    this.remoteSNLay = remoteSNLay;
    this.remoteSNLine = remoteSNLine;
    this.statusListOpen = statusListOpen;
    this.vAlretraFpvSwitchLine = vAlretraFpvSwitchLine;
    this.versions = versions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than
    // parent; parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.h517a_setting_common, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static H517aSettingCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Example: if airSNLay and airSNLine are found but ariSN is not, the break at
    // that check leaves id holding the ariSN ID, and the code after the block reports that ID.
    missingId: {
      // Most IDs here come from com.exo.flyblackhawk.R, while the layout and two of the livestream
      // IDs come from this package's R. Each one must match an ID present in the inflated layout
      // for its lookup to succeed.
      id = com.exo.flyblackhawk.R.id.airSNLay;
      // findChildViewById searches the descendants of rootView, and the result is assigned to the
      // declared type. A view with this ID but of another class therefore fails with a
      // ClassCastException rather than with the missing-view message.
      LinearLayout airSNLay = ViewBindings.findChildViewById(rootView, id);
      if (airSNLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airSNLine;
      View airSNLine = ViewBindings.findChildViewById(rootView, id);
      if (airSNLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ariSN;
      TextView ariSN = ViewBindings.findChildViewById(rootView, id);
      if (ariSN == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.commonFragment;
      FrameLayout commonFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.commonScrollView;
      ScrollView commonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraFpvSwitch;
      ImageView alretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraFpvSwitch == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraScreenIsOpen;
      ImageView alretraScreenIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenIsOpen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraScreenLay;
      LinearLayout alretraScreenLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraScreenLine;
      View alretraScreenLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenLine == null) {
        break missingId;
      }

      // This ID and the next one are read from this package's R, unlike their neighbours.
      id = R.id.livestream_facebook;
      TextView livestreamFacebook = ViewBindings.findChildViewById(rootView, id);
      if (livestreamFacebook == null) {
        break missingId;
      }

      id = R.id.livestream_qqzone;
      TextView livestreamQqzone = ViewBindings.findChildViewById(rootView, id);
      if (livestreamQqzone == null) {
        break missingId;
      }

      id = R.id.livestream_weibo;
      TextView livestreamWeibo = ViewBindings.findChildViewById(rootView, id);
      if (livestreamWeibo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.livestream_youtube;
      TextView livestreamYoutube = ViewBindings.findChildViewById(rootView, id);
      if (livestreamYoutube == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.livestreaming;
      LinearLayout livestreaming = ViewBindings.findChildViewById(rootView, id);
      if (livestreaming == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.llAlretraFpvSwitch;
      LinearLayout llAlretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llAlretraFpvSwitch == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.newGuide;
      LinearLayout newGuide = ViewBindings.findChildViewById(rootView, id);
      if (newGuide == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.other_live_view;
      LinearLayout otherLiveView = ViewBindings.findChildViewById(rootView, id);
      if (otherLiveView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteSN;
      TextView remoteSN = ViewBindings.findChildViewById(rootView, id);
      if (remoteSN == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteSNLay;
      LinearLayout remoteSNLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteSNLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteSNLine;
      View remoteSNLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteSNLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.statusListOpen;
      ImageView statusListOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusListOpen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.vAlretraFpvSwitchLine;
      View vAlretraFpvSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlretraFpvSwitchLine == null) {
        break missingId;
      }

      // This is the last lookup. The order of these checks decides which ID is reported when
      // several views are absent.
      id = com.exo.flyblackhawk.R.id.versions;
      LinearLayout versions = ViewBindings.findChildViewById(rootView, id);
      if (versions == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. rootView is cast to LinearLayout, so a root of
      // any other type throws ClassCastException here.
      return new H517aSettingCommonBinding((LinearLayout) rootView, airSNLay, airSNLine, ariSN,
          commonFragment, commonScrollView, alretraFpvSwitch, alretraScreenIsOpen, alretraScreenLay,
          alretraScreenLine, livestreamFacebook, livestreamQqzone, livestreamWeibo, livestreamYoutube,
          livestreaming, llAlretraFpvSwitch, newGuide, otherLiveView, remoteSN, remoteSNLay,
          remoteSNLine, statusListOpen, vAlretraFpvSwitchLine, versions);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so a layout variant lacking any of these views fails here
    // rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
