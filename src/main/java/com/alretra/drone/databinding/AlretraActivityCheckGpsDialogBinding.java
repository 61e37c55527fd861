/*
 * Binds a GPS check dialog layout with a RelativeLayout root to a cancel image, accept and ignore
 * buttons and a background image. bind finds four children by ID, takes the root itself as
 * alretraCheckGpsLay, and builds the binding only when all four lookups succeed. Both inflate
 * methods delegate to bind after inflating the layout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

@SuppressWarnings("ALL")
public final class AlretraActivityCheckGpsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same resource ID as the field of the same name in the compass dialog binding; each
   * binding searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final Button alretraCheckGPSAccept;

  @NonNull
  public final Button alretraCheckGPSIgnore;

  /**
   * The same view as rootView, assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout alretraCheckGpsLay;

  @NonNull
  public final ImageView husbanCheckGpsBg;

  private AlretraActivityCheckGpsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull Button alretraCheckGPSAccept,
      @NonNull Button alretraCheckGPSIgnore, @NonNull RelativeLayout alretraCheckGpsLay,
      @NonNull ImageView husbanCheckGpsBg) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.alretraCheckGPSAccept = alretraCheckGPSAccept;
    this.alretraCheckGPSIgnore = alretraCheckGPSIgnore;
    this.alretraCheckGpsLay = alretraCheckGpsLay;
    this.husbanCheckGpsBg = husbanCheckGpsBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the dialog root for bind to search; with attachToParent true
    // the addView below attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.alretra_activity_check_gps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCheckGpsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSAccept;
      // Both buttons are read by ID in turn; if the accept button is missing, the ignore button is
      // never looked up and the error names alretraCheckGPSAccept.
      Button alretraCheckGPSAccept = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSAccept == null) {
        break missingId;
      }

      id = R.id.alretraCheckGPSIgnore;
      Button alretraCheckGPSIgnore = ViewBindings.findChildViewById(rootView, id);
      if (alretraCheckGPSIgnore == null) {
        break missingId;
      }

      // The cast runs before the background lookup, so a root of the wrong type throws
      // ClassCastException even when husbanCheckGpsBg is missing.
      RelativeLayout alretraCheckGpsLay = (RelativeLayout) rootView;

      id = R.id.husbanCheckGpsBg;
      ImageView husbanCheckGpsBg = ViewBindings.findChildViewById(rootView, id);
      if (husbanCheckGpsBg == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root fills both the rootView and the
      // alretraCheckGpsLay parameters.
      return new AlretraActivityCheckGpsDialogBinding((RelativeLayout) rootView, calibartionCancel,
          alretraCheckGPSAccept, alretraCheckGPSIgnore, alretraCheckGpsLay, husbanCheckGpsBg);
    }
    // Resolves the last ID assigned before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
