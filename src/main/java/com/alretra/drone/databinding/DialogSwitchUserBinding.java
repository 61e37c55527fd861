/*
 * Binds the dialog_switch_user layout: two text views and a ListView under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind finds the three children in order and fails
 * on the first one missing. The fields are filled once in the constructor and never change.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogSwitchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView switchUserCancel;

  @NonNull
  public final TextView switchUserConfirm;

  @NonNull
  public final ListView userInfoList;

  private DialogSwitchUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView switchUserCancel, @NonNull TextView switchUserConfirm,
      @NonNull ListView userInfoList) {
    this.rootView = rootView;
    this.switchUserCancel = switchUserCancel;
    this.switchUserConfirm = switchUserConfirm;
    this.userInfoList = userInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens below, so the value returned
    // is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id keeps the ID last tried, so a missing switch_user_confirm
    // ends the block with that ID and user_info_list is never searched for.
    missingId: {
      id = R.id.switch_user_cancel;
      TextView switchUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (switchUserCancel == null) {
        break missingId;
      }

      id = R.id.switch_user_confirm;
      TextView switchUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (switchUserConfirm == null) {
        break missingId;
      }

      id = R.id.user_info_list;
      ListView userInfoList = ViewBindings.findChildViewById(rootView, id);
      if (userInfoList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other root type throws.
      return new DialogSwitchUserBinding((LinearLayout) rootView, switchUserCancel,
          switchUserConfirm, userInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
