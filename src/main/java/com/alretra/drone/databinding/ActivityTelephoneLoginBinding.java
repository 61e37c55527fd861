/*
 * Binds the activity_telephone_login layout. inflate builds the tree from the layout resource and
 * passes its root to bind, which finds six children below the root and keeps them with the root in
 * final fields. llTelephoneLoginRoot is the root itself, so it and getRoot() are the same
 * PercentLinearLayout. The two EditText fields, the sendCode text and the next button are exposed
 * as public final fields; the binding sets no text or listener on them.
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

public final class ActivityTelephoneLoginBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final PercentRelativeLayout findpasswordLay;

  @NonNull
  public final PercentLinearLayout llTelephoneLoginRoot;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView sendCode;

  private ActivityTelephoneLoginBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView back, @NonNull EditText code,
      @NonNull PercentRelativeLayout findpasswordLay,
      @NonNull PercentLinearLayout llTelephoneLoginRoot, @NonNull Button next,
      @NonNull EditText number, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.findpasswordLay = findpasswordLay;
    this.llTelephoneLoginRoot = llTelephoneLoginRoot;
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
  public static ActivityTelephoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attach stays false so the returned view is this
    // layout's root, and addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_telephone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null. For example, with back and code present but findpasswordLay
    // absent, the break leaves id at findpasswordLay, and next, number and sendCode are never
    // searched.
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

      id = R.id.findpasswordLay;
      PercentRelativeLayout findpasswordLay = ViewBindings.findChildViewById(rootView, id);
      if (findpasswordLay == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast. A root of another type throws ClassCastException
      // before the remaining views are checked.
      PercentLinearLayout llTelephoneLoginRoot = (PercentLinearLayout) rootView;

      id = com.exo.flyblackhawk.R.id.next;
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

      // Reached only when every lookup returned non-null, which is what lets all fields be marked
      // non-null.
      return new ActivityTelephoneLoginBinding((PercentLinearLayout) rootView, back, code,
          findpasswordLay, llTelephoneLoginRoot, next, number, sendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
