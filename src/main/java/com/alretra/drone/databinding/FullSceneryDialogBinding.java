/*
 * Binds the full scenery dialog layout: a LinearLayout root containing menuLay, menuLaySpace and
 * four TextViews. bind finds them in declaration order and either returns a binding holding all
 * six or throws, naming the first absent id. inflate only creates the tree and hands its root to
 * bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FullSceneryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup; callers that need a
   * specific type must cast it.
   */
  @NonNull
  public final View menuLaySpace;

  /**
   * s180Mode, sBallMode, sVerticalMode and sWide are independent fields, and bind checks them in
   * that order after menuLay and menuLaySpace.
   */
  @NonNull
  public final TextView s180Mode;

  @NonNull
  public final TextView sBallMode;

  @NonNull
  public final TextView sVerticalMode;

  @NonNull
  public final TextView sWide;

  /**
   * Private and reached only from bind once every lookup has returned non-null, so no field is
   * ever null.
   */
  private FullSceneryDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuLay,
      @NonNull View menuLaySpace, @NonNull TextView s180Mode, @NonNull TextView sBallMode,
      @NonNull TextView sVerticalMode, @NonNull TextView sWide) {
    this.rootView = rootView;
    this.menuLay = menuLay;
    this.menuLaySpace = menuLaySpace;
    this.s180Mode = s180Mode;
    this.sBallMode = sBallMode;
    this.sVerticalMode = sVerticalMode;
    this.sWide = sWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSceneryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSceneryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; parent only shapes the root's layout parameters,
    // and addView does the attaching.
    View root = inflater.inflate(R.layout.full_scenery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSceneryDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Every id in this method is read from com.exo.flyblackhawk.R, not from the imported
      // com.alretra.drone.R that supplies the layout in inflate.
      id = com.exo.flyblackhawk.R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.menuLaySpace;
      View menuLaySpace = ViewBindings.findChildViewById(rootView, id);
      if (menuLaySpace == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.s180Mode;
      TextView s180Mode = ViewBindings.findChildViewById(rootView, id);
      if (s180Mode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sBallMode;
      TextView sBallMode = ViewBindings.findChildViewById(rootView, id);
      if (sBallMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sVerticalMode;
      TextView sVerticalMode = ViewBindings.findChildViewById(rootView, id);
      if (sVerticalMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sWide;
      TextView sWide = ViewBindings.findChildViewById(rootView, id);
      if (sWide == null) {
        break missingId;
      }

      return new FullSceneryDialogBinding((LinearLayout) rootView, menuLay, menuLaySpace, s180Mode,
          sBallMode, sVerticalMode, sWide);
    }
    // Reached only by a break; for example, if menuLay exists but menuLaySpace does not, id still
    // holds menuLaySpace's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
