/*
 * Binds the activity_scan_code layout to a LinearLayout root that holds a title bar and a ZBarView
 * from the bingoogolapple QR code library. inflate builds the tree and forwards it to bind. bind
 * finds both children by id before constructing the binding. If either child is missing, bind
 * throws with that child's name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final ZBarView zbarview;

  /**
   * Private, so it is only reached from bind after both lookups succeed.
   */
  private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbAbnormal, @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.ntbAbnormal = ntbAbnormal;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root. A null parent with
    // attachToParent true throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // ntbAbnormal is checked first, so if both views are missing, the message names ntbAbnormal.
    missingId: {
      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException.
      return new ActivityScanCodeBinding((LinearLayout) rootView, ntbAbnormal, zbarview);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
