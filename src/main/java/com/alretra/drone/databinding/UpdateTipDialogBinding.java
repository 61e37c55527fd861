/*
 * Gives typed access to the update_tip_dialog layout, whose LinearLayout root holds two buttons
 * and one text view. inflate builds the tree and hands it to bind. bind looks the three children
 * up in a fixed order and builds the binding only when all of them are present, so its public
 * fields are never null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class UpdateTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alretraUpdateCancel;

  @NonNull
  public final Button alretraUpdateConfirm;

  @NonNull
  public final TextView alretraUpdateContent;

  /**
   * Reached only from bind, after all three lookups have returned a view.
   */
  private UpdateTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button alretraUpdateCancel, @NonNull Button alretraUpdateConfirm,
      @NonNull TextView alretraUpdateContent) {
    this.rootView = rootView;
    this.alretraUpdateCancel = alretraUpdateCancel;
    this.alretraUpdateConfirm = alretraUpdateConfirm;
    this.alretraUpdateContent = alretraUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own LinearLayout and not the
    // parent; a parent that is given still shapes its layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.update_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its id can be reported.
    int id;
    // If the cancel button exists but the confirm button does not, id is R.id.alretraUpdateConfirm
    // when the block is left, and the content lookup never runs.
    missingId: {
      id = R.id.alretraUpdateCancel;
      Button alretraUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateCancel == null) {
        break missingId;
      }

      id = R.id.alretraUpdateConfirm;
      Button alretraUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.alretraUpdateContent;
      TextView alretraUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpdateContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new UpdateTipDialogBinding((LinearLayout) rootView, alretraUpdateCancel,
          alretraUpdateConfirm, alretraUpdateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
