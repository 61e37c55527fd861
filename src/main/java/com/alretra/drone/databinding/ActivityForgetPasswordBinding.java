/*
 * Binds the activity_forget_password layout. inflate builds the tree from the layout resource and
 * passes its root to bind, which finds five children below the root and keeps them with the root
 * in final fields. llForgetPassword is the root itself, so it and getRoot() are the same
 * PercentLinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final PercentLinearLayout llForgetPassword;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView sendCode;

  private ActivityForgetPasswordBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull EditText code,
      @NonNull PercentLinearLayout llForgetPassword, @NonNull Button next,
      @NonNull EditText number, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.llForgetPassword = llForgetPassword;
    this.next = next;
    this.number = number;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up.
      PercentLinearLayout llForgetPassword = (PercentLinearLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((PercentLinearLayout) rootView, back, code,
          llForgetPassword, next, number, sendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
