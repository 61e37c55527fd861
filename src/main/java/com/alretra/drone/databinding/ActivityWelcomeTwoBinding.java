/*
 * Binds the activity_welcome_two layout. inflate creates the views, and bind finds the login and
 * regist buttons, the customerMode text, the loginLay container and the CustomVideoView below the
 * root, then wraps them with the root in one object. No field aliases the root: loginLay is a
 * child found by lookup, and the root is reachable only through getRoot().
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.CustomVideoView;

public final class ActivityWelcomeTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegist;

  @NonNull
  public final TextView customerMode;

  @NonNull
  public final LinearLayout loginLay;

  @NonNull
  public final CustomVideoView videoview;

  private ActivityWelcomeTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegist, @NonNull TextView customerMode, @NonNull LinearLayout loginLay,
      @NonNull CustomVideoView videoview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegist = btnRegist;
    this.customerMode = customerMode;
    this.loginLay = loginLay;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns this layout's root with params from the parent. addView
    // attaches it afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The five lookups run in this order and stop at the first null. For example, with both
      // buttons present but customerMode absent, id is R.id.customerMode at the break, and
      // loginLay and videoview are not searched.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_regist;
      Button btnRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.customerMode;
      TextView customerMode = ViewBindings.findChildViewById(rootView, id);
      if (customerMode == null) {
        break missingId;
      }

      id = R.id.loginLay;
      LinearLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.videoview;
      // CustomVideoView is resolved by the same generic lookup, so the view with this id must be
      // that class or a subclass, or the assignment throws ClassCastException.
      CustomVideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The root is cast only here, so bind on a view that is not a RelativeLayout fails after all
      // five children were found.
      return new ActivityWelcomeTwoBinding((RelativeLayout) rootView, btnLogin, btnRegist,
          customerMode, loginLay, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
