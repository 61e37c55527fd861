/*
 * Binds the dialog_switch_user_item layout: a check image, an email text view and a
 * RoundImageView, all under a RelativeLayout root. The root itself is also exposed under a second
 * field. Both inflate overloads end in bind, which resolves the three children in order. It builds
 * an instance only if all three are present and otherwise throws with the name of the first
 * missing ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;

public final class DialogSwitchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userCheckItem;

  @NonNull
  public final TextView userEmailItem;

  @NonNull
  public final RoundImageView userPhotoItem;

  @NonNull
  public final RelativeLayout userRealItem;

  private DialogSwitchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userCheckItem, @NonNull TextView userEmailItem,
      @NonNull RoundImageView userPhotoItem, @NonNull RelativeLayout userRealItem) {
    this.rootView = rootView;
    this.userCheckItem = userCheckItem;
    this.userEmailItem = userEmailItem;
    this.userPhotoItem = userPhotoItem;
    this.userRealItem = userRealItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's XML layout params are not resolved, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false keeps the inflated root as the return
    // value, which bind needs.
    View root = inflater.inflate(R.layout.dialog_switch_user_item, parent, false);
    // A true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break reports the view that failed. If
    // user_email_item is absent, user_photo_item is not searched for.
    missingId: {
      id = R.id.user_check_item;
      ImageView userCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (userCheckItem == null) {
        break missingId;
      }

      id = R.id.user_email_item;
      TextView userEmailItem = ViewBindings.findChildViewById(rootView, id);
      if (userEmailItem == null) {
        break missingId;
      }

      id = R.id.user_photo_item;
      RoundImageView userPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoItem == null) {
        break missingId;
      }

      // No lookup is made for userRealItem: it is the root view itself, cast to RelativeLayout. It
      // is therefore the same object that getRoot returns.
      RelativeLayout userRealItem = (RelativeLayout) rootView;

      // rootView is cast a second time for the root field. If the top element is not a
      // RelativeLayout, the cast above has already thrown.
      return new DialogSwitchUserItemBinding((RelativeLayout) rootView, userCheckItem,
          userEmailItem, userPhotoItem, userRealItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
