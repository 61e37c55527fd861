/*
 * Binds the login screen's widgets to typed fields, so callers get every needed view from one
 * object instead of looking each up by id. The inflate overloads build the view tree and hand it
 * to bind. Callers can also pass a tree they already inflated straight to bind. bind looks up each
 * child in a fixed order and builds the object only when all are present. Otherwise it throws,
 * naming the first id it could not find.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as llLoginRoot.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final PercentLinearLayout llLoginRoot;

  @NonNull
  public final Button login;

  @NonNull
  public final PercentRelativeLayout loginLay;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginTermsExplain;

  @NonNull
  public final TextView telephoneLogin;

  @NonNull
  public final TextView toRegist;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull PercentLinearLayout rootView, @NonNull ImageView chooseImg,
      @NonNull TextView forgetPassword, @NonNull PercentLinearLayout llLoginRoot,
      @NonNull Button login, @NonNull PercentRelativeLayout loginLay, @NonNull EditText loginName,
      @NonNull EditText loginPassword, @NonNull TextView loginTermsExplain,
      @NonNull TextView telephoneLogin, @NonNull TextView toRegist) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.forgetPassword = forgetPassword;
    this.llLoginRoot = llLoginRoot;
    this.login = login;
    this.loginLay = loginLay;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.loginTermsExplain = loginTermsExplain;
    this.telephoneLogin = telephoneLogin;
    this.toRegist = toRegist;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The inflater would return parent instead of the layout's root if it
    // attached, so attaching is done below and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the id last tried. For example, with chooseImg and forgetPassword found but login absent, id
    // is R.id.login at the break, so only that first missing view is reported.
    missingId: {
      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      // Cast rather than searched for, because findChildViewById looks only below the view it is
      // given; a root of another type fails here with ClassCastException.
      PercentLinearLayout llLoginRoot = (PercentLinearLayout) rootView;

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLay;
      PercentRelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.loginName;
      EditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_terms_explain;
      TextView loginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsExplain == null) {
        break missingId;
      }

      id = R.id.telephoneLogin;
      TextView telephoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLogin == null) {
        break missingId;
      }

      id = R.id.toRegist;
      TextView toRegist = ViewBindings.findChildViewById(rootView, id);
      if (toRegist == null) {
        break missingId;
      }

      return new ActivityLoginBinding((PercentLinearLayout) rootView, chooseImg, forgetPassword,
          llLoginRoot, login, loginLay, loginName, loginPassword, loginTermsExplain, telephoneLogin,
          toRegist);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
