/*
 * Binds the activity_rid_operator_import layout to typed fields under a RelativeLayout root. The
 * fields are an operator-id text field, a title bar, a RelativeLayout and a text view. inflate
 * produces the tree and passes it to bind, which finds each child by id before building the
 * binding. A missing child makes bind throw with that child's name, so every field of a returned
 * binding is non-null.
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

public final class ActivityRidOperatorImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOperatorID;

  @NonNull
  public final NormalTitleBar ntbRemotelyRIDLogin;

  @NonNull
  public final RelativeLayout rlImportSuc;

  @NonNull
  public final TextView tvRIDImportNow;

  /**
   * Private, so it is reached only from bind after all four lookups succeed.
   */
  private ActivityRidOperatorImportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOperatorID, @NonNull NormalTitleBar ntbRemotelyRIDLogin,
      @NonNull RelativeLayout rlImportSuc, @NonNull TextView tvRIDImportNow) {
    this.rootView = rootView;
    this.etOperatorID = etOperatorID;
    this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
    this.rlImportSuc = rlImportSuc;
    this.tvRIDImportNow = tvRIDImportNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than the parent. The
    // parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_rid_operator_import, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Views are checked in field order, and the first absent one ends the search. For example, if
    // both etOperatorID and tvRIDImportNow are missing, only etOperatorID is reported.
    missingId: {
      id = R.id.etOperatorID;
      EditText etOperatorID = ViewBindings.findChildViewById(rootView, id);
      if (etOperatorID == null) {
        break missingId;
      }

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

      id = R.id.tvRIDImportNow;
      TextView tvRIDImportNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDImportNow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child was
      // found.
      return new ActivityRidOperatorImportBinding((RelativeLayout) rootView, etOperatorID,
          ntbRemotelyRIDLogin, rlImportSuc, tvRIDImportNow);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
