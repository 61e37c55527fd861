/*
 * Binds the four named children of the activity_oqc_user_login layout under a RelativeLayout root:
 * two EditTexts, a NormalTitleBar and a TextView. Both inflate overloads lead into bind, which can
 * also be called on a root inflated elsewhere. bind checks the children in field order and fails
 * on the first one missing, so a binding it returns always holds non-null views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityOqcUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvLogin;

  private ActivityOqcUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPsw,
      @NonNull EditText etUserName, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPsw = etPsw;
    this.etUserName = etUserName;
    this.ntbAccountManage = ntbAccountManage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oqc_user_login, parent, false);
    // If attachToParent is true and parent is null, addView throws here. The one-argument overload
    // always passes false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etPsw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; the child
      // lookups above do not check the root's type.
      return new ActivityOqcUserLoginBinding((RelativeLayout) rootView, etPsw, etUserName,
          ntbAccountManage, tvLogin);
    }
    // id still holds the lookup that failed. For example, it is R.id.etUserName when etPsw was
    // found but etUserName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
