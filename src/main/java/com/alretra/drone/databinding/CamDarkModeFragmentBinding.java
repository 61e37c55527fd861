/*
 * Binds the dark-mode settings layout to typed fields: a LinearLayout root containing a scroll
 * view, four linear containers, auto and manual text choices, a seek bar with a text showing its
 * value, and decrease and increase images. inflate creates the view tree from the layout resource
 * and always finishes through bind, while bind can also be called on a tree built elsewhere. bind
 * resolves the ten children one by one and builds the object only when all of them exist;
 * otherwise it throws, naming the first id it failed to find. After construction the fields are
 * final and point into the same tree that getRoot returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds direct references into one inflated tree, so an instance should not outlive the views it
 * was bound to.
 */
public final class CamDarkModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView darkModeAdd;

  @NonNull
  public final TextView darkModeAuto;

  @NonNull
  public final ImageView darkModeDes;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final TextView darkModeManual;

  @NonNull
  public final LinearLayout darkModeManualLay;

  @NonNull
  public final SeekBar darkModeSeekbar;

  @NonNull
  public final TextView darkModeSeekbarValue;

  @NonNull
  public final LinearLayout darkModeStatusLayout;

  /**
   * Private, so callers cannot pass a partial set of views; bind is the only place that supplies
   * the ten checked children.
   */
  private CamDarkModeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull ImageView darkModeAdd,
      @NonNull TextView darkModeAuto, @NonNull ImageView darkModeDes,
      @NonNull LinearLayout darkModeLay, @NonNull TextView darkModeManual,
      @NonNull LinearLayout darkModeManualLay, @NonNull SeekBar darkModeSeekbar,
      @NonNull TextView darkModeSeekbarValue, @NonNull LinearLayout darkModeStatusLayout) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.darkModeAdd = darkModeAdd;
    this.darkModeAuto = darkModeAuto;
    this.darkModeDes = darkModeDes;
    this.darkModeLay = darkModeLay;
    this.darkModeManual = darkModeManual;
    this.darkModeManualLay = darkModeManualLay;
    this.darkModeSeekbar = darkModeSeekbar;
    this.darkModeSeekbarValue = darkModeSeekbarValue;
    this.darkModeStatusLayout = darkModeStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a container moves the
    // whole bound tree.
    return rootView;
  }

  @NonNull
  public static CamDarkModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and false, producing a root
    // that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamDarkModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching is decided by attachToParent alone; with a
    // parent given, its layout params still shape the root during inflation.
    View root = inflater.inflate(R.layout.cam_dark_mode_fragment, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach, and at that point parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamDarkModeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; ten checks each jump to the
    // same error code below instead of each building its own message.
    missingId: {
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeAdd;
      ImageView darkModeAdd = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAdd == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeAuto;
      TextView darkModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAuto == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeDes;
      ImageView darkModeDes = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDes == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeManual;
      TextView darkModeManual = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManual == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeManualLay;
      LinearLayout darkModeManualLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManualLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeSeekbar;
      SeekBar darkModeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeSeekbarValue;
      TextView darkModeSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbarValue == null) {
        break missingId;
      }

      // This last id is read from the imported R class, while the ids before it come from another
      // R class; both must keep defining these names for the file to compile.
      id = R.id.darkModeStatusLayout;
      LinearLayout darkModeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatusLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the bound root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new CamDarkModeFragmentBinding((LinearLayout) rootView, camScaleView, darkModeAdd,
          darkModeAuto, darkModeDes, darkModeLay, darkModeManual, darkModeManualLay, darkModeSeekbar,
          darkModeSeekbarValue, darkModeStatusLayout);
    }
    // id is the value of the last failed lookup, so if darkModeSeekbar is absent, the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
