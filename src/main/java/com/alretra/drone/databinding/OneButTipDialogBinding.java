/*
 * Binds R.layout.one_but_tip_dialog, whose root is a RelativeLayout, to seven required child
 * views. These are dialogmain, two AppCompatTextView fields, two TextView fields, a plain View
 * named line, and llBtnRoot. inflate builds the hierarchy and passes it to bind. bind looks up
 * each child by id in a fixed order, then either constructs the binding with all of them or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class OneButTipDialogBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogmain;

  /**
   * The view at this id must be an AppCompatTextView or a subclass; otherwise the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView alretraCommonCancel;

  @NonNull
  public final AppCompatTextView alretraCommonConfirm;

  @NonNull
  public final TextView alretraCommonContent;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtnRoot;

  /**
   * Stores references only; bind is the sole caller and passes none that are null.
   */
  private OneButTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogmain, @NonNull AppCompatTextView alretraCommonCancel,
      @NonNull AppCompatTextView alretraCommonConfirm, @NonNull TextView alretraCommonContent,
      @NonNull TextView alretraCommonTitle, @NonNull View line, @NonNull LinearLayout llBtnRoot) {
    this.rootView = rootView;
    this.dialogmain = dialogmain;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.line = line;
    this.llBtnRoot = llBtnRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneButTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneButTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though attaching is deferred to
    // addView.
    View root = inflater.inflate(R.layout.one_but_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneButTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, with dialogmain present but alretraCommonCancel and
      // llBtnRoot absent, checking stops at alretraCommonCancel and the message names it.
      id = R.id.dialogmain;
      LinearLayout dialogmain = ViewBindings.findChildViewById(rootView, id);
      if (dialogmain == null) {
        break missingId;
      }

      id = R.id.alretraCommonCancel;
      AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      AppCompatTextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      TextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class at this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      return new OneButTipDialogBinding((RelativeLayout) rootView, dialogmain, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, line, llBtnRoot);
    }
    // id still holds the failed lookup from the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
