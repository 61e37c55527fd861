/*
 * Binds the activity_register layout to typed view fields. Either inflate builds the view tree
 * from that layout and passes it to bind, or a caller passes an existing tree to bind directly.
 * bind finds each required child by id and hands all of them to the private constructor. The
 * fields are set once and never change. A missing child makes bind throw, so a caller gets either
 * every view or no binding at all.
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
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final PercentLinearLayout llRegisterRoot;

  @NonNull
  public final PercentRelativeLayout loginLay;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText telPassword;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final PercentRelativeLayout telephoneContenLay;

  @NonNull
  public final TextView termsExplain;

  @NonNull
  public final TextView toLogin;

  /**
   * Private, so instances come only from bind, and only after every view lookup has returned
   * non-null.
   */
  private ActivityRegisterBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView chooseImg, @NonNull PercentLinearLayout llRegisterRoot,
      @NonNull PercentRelativeLayout loginLay, @NonNull Button register,
      @NonNull EditText telPassword, @NonNull EditText telephone,
      @NonNull PercentRelativeLayout telephoneContenLay, @NonNull TextView termsExplain,
      @NonNull TextView toLogin) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.llRegisterRoot = llRegisterRoot;
    this.loginLay = loginLay;
    this.register = register;
    this.telPassword = telPassword;
    this.telephone = telephone;
    this.telephoneContenLay = telephoneContenLay;
    this.termsExplain = termsExplain;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens separately below, so bind receives the layout's own root instead of the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id names the view
    // that was not found.
    missingId: {
      id = R.id.chooseImg;
      // findChildViewById searches the root's descendants and returns null for an absent id.
      // Because its return type is inferred from the variable, a view of a different class under
      // this id fails with ClassCastException.
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      // No lookup is needed because the root is this layout itself. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      PercentLinearLayout llRegisterRoot = (PercentLinearLayout) rootView;

      id = R.id.loginLay;
      PercentRelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tel_password;
      EditText telPassword = ViewBindings.findChildViewById(rootView, id);
      if (telPassword == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneContenLay;
      PercentRelativeLayout telephoneContenLay = ViewBindings.findChildViewById(rootView, id);
      if (telephoneContenLay == null) {
        break missingId;
      }

      id = R.id.terms_explain;
      TextView termsExplain = ViewBindings.findChildViewById(rootView, id);
      if (termsExplain == null) {
        break missingId;
      }

      id = R.id.toLogin;
      TextView toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((PercentLinearLayout) rootView, chooseImg,
          llRegisterRoot, loginLay, register, telPassword, telephone, telephoneContenLay,
          termsExplain, toLogin);
    }
    // getResourceName expands the numeric id into its full package:type/name form. For example, if
    // toLogin is absent, the message ends in id/toLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
