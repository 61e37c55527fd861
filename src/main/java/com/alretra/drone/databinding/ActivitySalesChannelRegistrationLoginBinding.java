/*
 * Binds the activity_sales_channel_registration_login layout to typed fields under a
 * RelativeLayout root. The fields are two text fields, a title bar and a text view. inflate
 * creates the tree from that layout and hands it to bind. bind finds each view by id, then calls
 * the private constructor. If any view is absent, bind throws instead of returning a binding, so
 * all fields of a binding are always set.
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

public final class ActivitySalesChannelRegistrationLoginBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private ActivitySalesChannelRegistrationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPsw, @NonNull EditText etUserName,
      @NonNull NormalTitleBar ntbAccountManage, @NonNull TextView tvLogin) {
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
  public static ActivitySalesChannelRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. Any attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_sales_channel_registration_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // The id variable always holds the id of the lookup in progress, so the message after a break
    // names the first missing view.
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

      // The root is cast only here, so a root of another class fails with ClassCastException after
      // all four lookups.
      return new ActivitySalesChannelRegistrationLoginBinding((RelativeLayout) rootView, etPsw,
          etUserName, ntbAccountManage, tvLogin);
    }
    // Converts the id into its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
