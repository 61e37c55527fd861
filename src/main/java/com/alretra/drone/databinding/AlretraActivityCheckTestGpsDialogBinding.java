/*
 * Binds a GPS test dialog layout with a RelativeLayout root to a skip button, an inner
 * LinearLayout, an inner FrameLayout, an image and three text views. The inflate methods create
 * the view and pass it to bind, which finds seven children by ID in field order and builds the
 * binding only when every one of them exists. The first missing child ends the lookup and is
 * reported by resource name through a NullPointerException.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

@SuppressWarnings("ALL")
public final class AlretraActivityCheckTestGpsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraCheckGPSSkip;

  /**
   * Found by ID, so unlike the root-based layout fields of the other dialog bindings, this is a
   * separate child view and not the root.
   */
  @NonNull
  public final LinearLayout alretraCheckGpsLays;

  @NonNull
  public final TextView alretraSearchDisText;

  @NonNull
  public final FrameLayout alretraSearchPicFly;

  @NonNull
  public final ImageView alretraSearchTest;

  @NonNull
  public final TextView alretraTestGpsNotify;

  @NonNull
  public final TextView alretraTestGpsTitle;

  /**
   * Private; only bind calls it, and only with seven non-null children and the cast root.
   */
  private AlretraActivityCheckTestGpsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraCheckGPSSkip, @NonNull LinearLayout alretraCheckGpsLays,
      @NonNull TextView alretraSearchDisText, @NonNull FrameLayout alretraSearchPicFly,
      @NonNull ImageView alretraSearchTest, @NonNull TextView alretraTestGpsNotify,
      @NonNull TextView alretraTestGpsTitle) {
    this.rootView = rootView;
    this.alretraCheckGPSSkip = alretraCheckGPSSkip;
    this.alretraCheckGpsLays = alretraCheckGpsLays;
    this.alretraSearchDisText = alretraSearchDisText;
    this.alretraSearchPicFly = alretraSearchPicFly;
    this.alretraSearchTest = alretraSearchTest;
    this.alretraTestGpsNotify = alretraTestGpsNotify;
    this.alretraTestGpsTitle = alretraTestGpsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog root that bind searches;
    // attaching, when asked for, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.alretra_activity_check_test_gps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCheckTestGpsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup has the same three steps (set id, search, break on null); adding a view to the
      // binding means repeating them and adding a constructor parameter and field.
      id = R.id.alretraCheckGPSSkip;
      Button alretraCheckGPSSkip = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSSkip == null) {
        break missingId;
      }

      id = R.id.alretraCheckGpsLays;
      LinearLayout alretraCheckGpsLays = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGpsLays == null) {
        break missingId;
      }

      id = R.id.alretraSearchDisText;
      TextView alretraSearchDisText = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchDisText == null) {
        break missingId;
      }

      id = R.id.alretraSearchPicFly;
      FrameLayout alretraSearchPicFly = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchPicFly == null) {
        break missingId;
      }

      id = R.id.alretraSearchTest;
      ImageView alretraSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (alretraSearchTest == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsNotify;
      TextView alretraTestGpsNotify = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsNotify == null) {
        break missingId;
      }

      id = R.id.alretraTestGpsTitle;
      TextView alretraTestGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraTestGpsTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast here throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new AlretraActivityCheckTestGpsDialogBinding((RelativeLayout) rootView,
          alretraCheckGPSSkip, alretraCheckGpsLays, alretraSearchDisText, alretraSearchPicFly,
          alretraSearchTest, alretraTestGpsNotify, alretraTestGpsTitle);
    }
    // If alretraSearchTest is missing, id holds R.id.alretraSearchTest, the three text views after
    // it are never searched, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
