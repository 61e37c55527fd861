/*
 * Binds the activity_reset_password layout to typed fields under a PercentLinearLayout root.
 * inflate builds the tree and hands it to bind. bind finds each child by id, casts the root for
 * its alias field, and passes everything to the private constructor. The fields never change
 * afterwards. A missing view makes bind throw with that view's name, so no binding holds a null
 * field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PercentRelativeLayout findpasswordLay;

  /**
   * The same object as rootView, since bind casts the root into this field.
   */
  @NonNull
  public final PercentLinearLayout llResetPasswordRoot;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText rePassword;

  /**
   * Private, so bind is the only way to build an instance, and it only does so once all lookups
   * have succeeded.
   */
  private ActivityResetPasswordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull PercentRelativeLayout findpasswordLay,
      @NonNull PercentLinearLayout llResetPasswordRoot, @NonNull Button next,
      @NonNull EditText password, @NonNull EditText rePassword) {
    this.rootView = rootView;
    this.back = back;
    this.findpasswordLay = findpasswordLay;
    this.llResetPasswordRoot = llResetPasswordRoot;
    this.next = next;
    this.password = password;
    this.rePassword = rePassword;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs.
    // Attaching happens on its own line below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // id is updated before each lookup, so the break leaves the failing view's id for the message
    // after this block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.findpasswordLay;
      PercentRelativeLayout findpasswordLay = ViewBindings.findChildViewById(rootView, id);
      if (findpasswordLay == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another class throws ClassCastException only
      // after back and findpasswordLay have been found.
      PercentLinearLayout llResetPasswordRoot = (PercentLinearLayout) rootView;

      // The id for next comes from com.exo.flyblackhawk.R, not from this package's R. This lookup
      // and any missing-view message therefore use that class's constant.
      id = com.exo.flyblackhawk.R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rePassword;
      EditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((PercentLinearLayout) rootView, back, findpasswordLay,
          llResetPasswordRoot, next, password, rePassword);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
