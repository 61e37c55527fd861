/*
 * Wraps the dialog_rid_inspect layout, whose root is a PercentRelativeLayout holding a
 * PercentLinearLayout, a close image and five status text views. Every path to an instance runs
 * through bind. bind looks up the seven children in a fixed order and builds the object only when
 * all of them exist. Otherwise it throws with the resource name of the first absent view. The
 * fields are final and set once, so a binding keeps pointing at the tree it was made from, even
 * after that tree is detached.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and
 * points into the view tree held by rootView.
 */
public final class DialogRidInspectBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PercentLinearLayout rlDialog;

  @NonNull
  public final TextView tvAirGPSState;

  @NonNull
  public final TextView tvBarometerStutas;

  @NonNull
  public final TextView tvGeomagnetismStutas;

  @NonNull
  public final TextView tvPhoneGPSState;

  @NonNull
  public final TextView tvRIDState;

  private DialogRidInspectBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull PercentLinearLayout rlDialog,
      @NonNull TextView tvAirGPSState, @NonNull TextView tvBarometerStutas,
      @NonNull TextView tvGeomagnetismStutas, @NonNull TextView tvPhoneGPSState,
      @NonNull TextView tvRIDState) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rlDialog = rlDialog;
    this.tvAirGPSState = tvAirGPSState;
    this.tvBarometerStutas = tvBarometerStutas;
    this.tvGeomagnetismStutas = tvGeomagnetismStutas;
    this.tvPhoneGPSState = tvPhoneGPSState;
    this.tvRIDState = tvRIDState;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree. Because no parent is given, the root's layout_* attributes have
    // nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root params suited to parent while
    // returning the root itself. That returned root is what bind needs to search.
    View root = inflater.inflate(R.layout.dialog_rid_inspect, parent, false);
    // A caller passing true with a null parent gets a NullPointerException here, before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRidInspectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id records the ID
    // most recently tried. For example, a layout without tvBarometerStutas breaks out with id
    // equal to R.id.tvBarometerStutas, and the three later text views are not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      PercentLinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tvAirGPSState;
      TextView tvAirGPSState = ViewBindings.findChildViewById(rootView, id);
      if (tvAirGPSState == null) {
        break missingId;
      }

      id = R.id.tvBarometerStutas;
      TextView tvBarometerStutas = ViewBindings.findChildViewById(rootView, id);
      if (tvBarometerStutas == null) {
        break missingId;
      }

      id = R.id.tvGeomagnetismStutas;
      TextView tvGeomagnetismStutas = ViewBindings.findChildViewById(rootView, id);
      if (tvGeomagnetismStutas == null) {
        break missingId;
      }

      id = R.id.tvPhoneGPSState;
      TextView tvPhoneGPSState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGPSState == null) {
        break missingId;
      }

      id = R.id.tvRIDState;
      TextView tvRIDState = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDState == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a PercentRelativeLayout; any
      // other root type throws ClassCastException.
      return new DialogRidInspectBinding((PercentRelativeLayout) rootView, btnClose, rlDialog,
          tvAirGPSState, tvBarometerStutas, tvGeomagnetismStutas, tvPhoneGPSState, tvRIDState);
    }
    // The full resource name, such as one ending in id/tvRIDState, is used so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
