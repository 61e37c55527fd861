/*
 * Binds the alretra_zino_check_sdcard_status_dialog layout, rooted in a RelativeLayout, to three
 * typed view fields. inflate creates the tree and passes its root to bind. bind finds
 * cancelCheckDialog, checkDialogSeekbar and checkDialogTitle in that order and throws, naming the
 * first one that is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraZinoCheckSdcardStatusDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelCheckDialog;

  /**
   * Typed as ImageView, so the view found under this id must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView checkDialogSeekbar;

  @NonNull
  public final AppCompatTextView checkDialogTitle;

  private AlretraZinoCheckSdcardStatusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelCheckDialog, @NonNull ImageView checkDialogSeekbar,
      @NonNull AppCompatTextView checkDialogTitle) {
    this.rootView = rootView;
    this.cancelCheckDialog = cancelCheckDialog;
    this.checkDialogSeekbar = checkDialogSeekbar;
    this.checkDialogTitle = checkDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root rather than parent is returned; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.alretra_zino_check_sdcard_status_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraZinoCheckSdcardStatusDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelCheckDialog;
      ImageView cancelCheckDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelCheckDialog == null) {
        break missingId;
      }

      id = R.id.checkDialogSeekbar;
      ImageView checkDialogSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogSeekbar == null) {
        break missingId;
      }

      id = R.id.checkDialogTitle;
      AppCompatTextView checkDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkDialogTitle == null) {
        break missingId;
      }

      // Runs only after all three views were found; the root must be a RelativeLayout for the cast
      // to succeed.
      return new AlretraZinoCheckSdcardStatusDialogBinding((RelativeLayout) rootView, cancelCheckDialog,
          checkDialogSeekbar, checkDialogTitle);
    }
    // Only the first missing id is reported, because bind stops at the first null and never tries
    // the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
