/*
 * Binds the activity_remotely_rid_login layout to typed fields under a RelativeLayout root. The
 * binding holds a title bar, a RelativeLayout and four text views. inflate builds the tree and
 * forwards it to bind, which finds each view by id, in field order, before constructing the
 * binding. The fields are final and never null once the binding exists. A missing view stops bind
 * with an exception naming that view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityRemotelyRidLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbRemotelyRIDLogin;

  @NonNull
  public final RelativeLayout rlImportSuc;

  @NonNull
  public final TextView tvDroneSN;

  @NonNull
  public final TextView tvRemoteIdLogin;

  @NonNull
  public final TextView tvRemoteIdLoginTip1;

  @NonNull
  public final TextView tvRemoteIdLoginTip2;

  /**
   * Private, so bind is the only way in, and bind calls it only after all six lookups succeed.
   */
  private ActivityRemotelyRidLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbRemotelyRIDLogin, @NonNull RelativeLayout rlImportSuc,
      @NonNull TextView tvDroneSN, @NonNull TextView tvRemoteIdLogin,
      @NonNull TextView tvRemoteIdLoginTip1, @NonNull TextView tvRemoteIdLoginTip2) {
    this.rootView = rootView;
    this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
    this.rlImportSuc = rlImportSuc;
    this.tvDroneSN = tvDroneSN;
    this.tvRemoteIdLogin = tvRemoteIdLogin;
    this.tvRemoteIdLoginTip1 = tvRemoteIdLoginTip1;
    this.tvRemoteIdLoginTip2 = tvRemoteIdLoginTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned is the layout root, not the parent. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_remotely_rid_login, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Only the first missing view is reported. If both tvDroneSN and tvRemoteIdLoginTip2 are
    // absent, the break at tvDroneSN fires first and the message names tvDroneSN.
    missingId: {
      id = R.id.ntbRemotelyRIDLogin;
      NormalTitleBar ntbRemotelyRIDLogin = ViewBindings.findChildViewById(rootView, id);
      if (ntbRemotelyRIDLogin == null) {
        break missingId;
      }

      id = R.id.rlImportSuc;
      RelativeLayout rlImportSuc = ViewBindings.findChildViewById(rootView, id);
      if (rlImportSuc == null) {
        break missingId;
      }

      id = R.id.tvDroneSN;
      TextView tvDroneSN = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneSN == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLogin;
      TextView tvRemoteIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLogin == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLoginTip1;
      TextView tvRemoteIdLoginTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLoginTip1 == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLoginTip2;
      TextView tvRemoteIdLoginTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLoginTip2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after every child
      // was already found.
      return new ActivityRemotelyRidLoginBinding((RelativeLayout) rootView,
          ntbRemotelyRIDLogin, rlImportSuc, tvDroneSN, tvRemoteIdLogin, tvRemoteIdLoginTip1,
          tvRemoteIdLoginTip2);
    }
    // Turns the failing id back into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
