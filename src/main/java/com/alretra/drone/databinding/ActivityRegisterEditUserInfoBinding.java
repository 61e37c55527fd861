/*
 * Binds the activity_register_edit_user_info layout to typed fields under a LinearLayout root.
 * inflate builds the tree and forwards it to bind. bind checks each child id in a fixed order,
 * then builds the binding through the private constructor. The fields never change after
 * construction. Any absent view aborts bind with an exception that names it, so no partly filled
 * binding is ever returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;

public final class ActivityRegisterEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegisterEditUserInfoRoot;

  @NonNull
  public final LinearLayout loginLay;

  @NonNull
  public final TextView man;

  @NonNull
  public final Button reSave;

  @NonNull
  public final TextView secret;

  @NonNull
  public final RoundImageView uicon;

  @NonNull
  public final EditText uname;

  @NonNull
  public final EditText uzone;

  @NonNull
  public final TextView woman;

  @NonNull
  public final RelativeLayout zoneLayR;

  /**
   * Reached only from bind, which guarantees that every argument is non-null.
   */
  private ActivityRegisterEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegisterEditUserInfoRoot, @NonNull LinearLayout loginLay,
      @NonNull TextView man, @NonNull Button reSave, @NonNull TextView secret,
      @NonNull RoundImageView uicon, @NonNull EditText uname, @NonNull EditText uzone,
      @NonNull TextView woman, @NonNull RelativeLayout zoneLayR) {
    this.rootView = rootView;
    this.llRegisterEditUserInfoRoot = llRegisterEditUserInfoRoot;
    this.loginLay = loginLay;
    this.man = man;
    this.reSave = reSave;
    this.secret = secret;
    this.uicon = uicon;
    this.uname = uname;
    this.uzone = uzone;
    this.woman = woman;
    this.zoneLayR = zoneLayR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Adding getRoot() to a container or window is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent exists lets the parent shape the layout params, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_register_edit_user_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEditUserInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Java accepts the read of id after this block because every break follows an assignment and
    // the only normal exit is the return.
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException while id is
      // still unset and unread.
      LinearLayout llRegisterEditUserInfoRoot = (LinearLayout) rootView;

      id = R.id.loginLay;
      LinearLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.reSave;
      Button reSave = ViewBindings.findChildViewById(rootView, id);
      if (reSave == null) {
        break missingId;
      }

      id = R.id.secret;
      TextView secret = ViewBindings.findChildViewById(rootView, id);
      if (secret == null) {
        break missingId;
      }

      id = R.id.uicon;
      // uicon must be declared as RoundImageView in the layout. A plain ImageView under this id
      // throws ClassCastException at this assignment.
      RoundImageView uicon = ViewBindings.findChildViewById(rootView, id);
      if (uicon == null) {
        break missingId;
      }

      id = R.id.uname;
      EditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.uzone;
      EditText uzone = ViewBindings.findChildViewById(rootView, id);
      if (uzone == null) {
        break missingId;
      }

      id = R.id.woman;
      TextView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.zoneLayR;
      RelativeLayout zoneLayR = ViewBindings.findChildViewById(rootView, id);
      if (zoneLayR == null) {
        break missingId;
      }

      // Only reached once all nine lookups have found their views.
      return new ActivityRegisterEditUserInfoBinding((LinearLayout) rootView,
          llRegisterEditUserInfoRoot, loginLay, man, reSave, secret, uicon, uname, uzone, woman,
          zoneLayR);
    }
    // Turns the failing id into its resource name. For example, if zoneLayR is missing, the
    // message ends in id/zoneLayR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
