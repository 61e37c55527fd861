/*
 * Binds the views of record_clean_dialog under a RelativeLayout root: four AppCompatTextViews for
 * title, content, confirm and cancel, plus a plain view named line. Callers inflate through either
 * overload or pass an existing tree to bind, then fill the texts and attach click handlers through
 * the public fields. bind checks that every view exists before constructing, so a returned
 * instance never holds a null reference.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RecordCleanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView alretraCommonCancel;

  @NonNull
  public final AppCompatTextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  /**
   * Typed as plain View, so callers get no subclass-specific methods from this field.
   */
  @NonNull
  public final View line;

  private RecordCleanDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView alretraCommonCancel,
      @NonNull AppCompatTextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent,
      @NonNull AppCompatTextView alretraCommonTitle, @NonNull View line) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCleanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.record_clean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCleanDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id just searched, so no later views are looked up. For example, if
    // alretraCommonContent is missing, the title and line are never searched.
    missingId: {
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
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the bound tree has a different
      // root type.
      return new RecordCleanDialogBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. The message carries
    // the resource name in its full package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
