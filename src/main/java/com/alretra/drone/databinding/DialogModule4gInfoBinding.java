/*
 * View binding of dialog_module4g_info: the 4G module dialog (signals, open/close/auto switches, renewal, warning).
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to fifteen views of dialog_module4g_info under a RelativeLayout root: two
 * signal texts, TextView and ProgressBar pairs for open, close and auto, a renewal row and a
 * warning row. Only bind constructs it, after every lookup has succeeded.
 */
public final class DialogModule4gInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, this RelativeLayout is found by id among the root's descendants, so it is a
   * separate view from the one getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv4GmoduleSkySignal;

  @NonNull
  public final TextView tv4GmoduleGroundSignal;

  @NonNull
  public final TextView tv4GOpen;

  /**
   * Each ProgressBar is looked up right after the TextView of the same action, text first, in the
   * open, close, auto order.
   */
  @NonNull
  public final ProgressBar open4GProgress;

  @NonNull
  public final TextView tv4GClose;

  @NonNull
  public final ProgressBar close4GProgress;

  @NonNull
  public final TextView tv4GAuto;

  @NonNull
  public final ProgressBar auto4GProgress;

  @NonNull
  public final LinearLayout ll4GRenew;

  @NonNull
  public final TextView tv4GExpirationTime;

  @NonNull
  public final TextView tv4GRenewBtn;

  @NonNull
  public final LinearLayout llCommNotEstWarning;

  @NonNull
  public final TextView tvCommNotEstWarning;

  /**
   * Several parameters share a type, so swapping two TextView or ProgressBar arguments at the call
   * in bind would still compile and silently bind the wrong views.
   */
  private DialogModule4gInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlDialog, @NonNull ImageView ivClose, @NonNull TextView tv4GmoduleSkySignal, @NonNull TextView tv4GmoduleGroundSignal, @NonNull TextView tv4GOpen, @NonNull ProgressBar open4GProgress, @NonNull TextView tv4GClose, @NonNull ProgressBar close4GProgress, @NonNull TextView tv4GAuto, @NonNull ProgressBar auto4GProgress, @NonNull LinearLayout ll4GRenew, @NonNull TextView tv4GExpirationTime, @NonNull TextView tv4GRenewBtn, @NonNull LinearLayout llCommNotEstWarning, @NonNull TextView tvCommNotEstWarning) {
    this.rootView = rootView;
    this.rlDialog = rlDialog;
    this.ivClose = ivClose;
    this.tv4GmoduleSkySignal = tv4GmoduleSkySignal;
    this.tv4GmoduleGroundSignal = tv4GmoduleGroundSignal;
    this.tv4GOpen = tv4GOpen;
    this.open4GProgress = open4GProgress;
    this.tv4GClose = tv4GClose;
    this.close4GProgress = close4GProgress;
    this.tv4GAuto = tv4GAuto;
    this.auto4GProgress = auto4GProgress;
    this.ll4GRenew = ll4GRenew;
    this.tv4GExpirationTime = tv4GExpirationTime;
    this.tv4GRenewBtn = tv4GRenewBtn;
    this.llCommNotEstWarning = llCommNotEstWarning;
    this.tvCommNotEstWarning = tvCommNotEstWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated RelativeLayout rather than
    // the parent; the flag is honoured below by addView.
    View root = inflater.inflate(R.layout.dialog_module4g_info, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModule4gInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error path with id left at the lookup that returned
    // null; only when all fifteen views exist does the block return a binding.
    missingId: {
      // Lookups follow a fixed order, so the first absent view in this sequence is the one
      // reported even when later ones are missing too.
      id = R.id.rlDialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleSkySignal;
      TextView tv4GmoduleSkySignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleSkySignal == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleGroundSignal;
      TextView tv4GmoduleGroundSignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleGroundSignal == null) {
        break missingId;
      }

      id = R.id.tv4GOpen;
      TextView tv4GOpen = ViewBindings.findChildViewById(rootView, id);
      if (tv4GOpen == null) {
        break missingId;
      }

      id = R.id.open4GProgress;
      // findChildViewById has a generic return type, so a view under this id that is not a
      // ProgressBar throws ClassCastException at this assignment instead of reaching the
      // missing-view path.
      ProgressBar open4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (open4GProgress == null) {
        break missingId;
      }

      id = R.id.tv4GClose;
      TextView tv4GClose = ViewBindings.findChildViewById(rootView, id);
      if (tv4GClose == null) {
        break missingId;
      }

      id = R.id.close4GProgress;
      ProgressBar close4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (close4GProgress == null) {
        break missingId;
      }

      id = R.id.tv4GAuto;
      TextView tv4GAuto = ViewBindings.findChildViewById(rootView, id);
      if (tv4GAuto == null) {
        break missingId;
      }

      id = R.id.auto4GProgress;
      ProgressBar auto4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (auto4GProgress == null) {
        break missingId;
      }

      id = R.id.ll4GRenew;
      LinearLayout ll4GRenew = ViewBindings.findChildViewById(rootView, id);
      if (ll4GRenew == null) {
        break missingId;
      }

      id = R.id.tv4GExpirationTime;
      TextView tv4GExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tv4GExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv4GRenewBtn;
      TextView tv4GRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv4GRenewBtn == null) {
        break missingId;
      }

      id = R.id.llCommNotEstWarning;
      LinearLayout llCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (llCommNotEstWarning == null) {
        break missingId;
      }

      id = R.id.tvCommNotEstWarning;
      TextView tvCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCommNotEstWarning == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type fails here with
      // ClassCastException even after every lookup succeeded.
      return new DialogModule4gInfoBinding((RelativeLayout) rootView, rlDialog, ivClose, tv4GmoduleSkySignal, tv4GmoduleGroundSignal, tv4GOpen, open4GProgress, tv4GClose, close4GProgress, tv4GAuto, auto4GProgress, ll4GRenew, tv4GExpirationTime, tv4GRenewBtn, llCommNotEstWarning, tvCommNotEstWarning);
    }
    // Example: if llCommNotEstWarning is absent, the first thirteen lookups succeed, id holds
    // R.id.llCommNotEstWarning, tvCommNotEstWarning is never searched, and the message ends with
    // com.alretra.drone:id/llCommNotEstWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
