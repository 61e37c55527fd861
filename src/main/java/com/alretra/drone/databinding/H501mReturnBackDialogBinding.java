/*
 * Gives typed access to the eight required views of the h501m_return_back_dialog layout, rooted at
 * a RelativeLayout. The chain matches the other binding: inflate inflates the layout and passes
 * its root to bind, bind finds each id in declaration order, and it either builds the binding or
 * throws on the first missing view. The radio buttons and the RadioGroup are bound as separate
 * fields; which buttons sit inside the group is decided by the layout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * The private constructor means bind is the only way to create an instance, and it creates one
 * only after every field is non-null.
 */
public final class H501mReturnBackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton download;

  @NonNull
  public final RadioButton alretraMobilePoint;

  @NonNull
  public final Button alretraReturnCommonCancel;

  @NonNull
  public final Button alretraReturnCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraReturnCommonContent;

  @NonNull
  public final TextView alretraReturnCommonTitle;

  @NonNull
  public final RadioButton alretraTakeoffPoint;

  @NonNull
  public final RadioGroup alretraUpPointGroup;

  /**
   * Three RadioButton parameters and two Button parameters sit next to each other, so the argument
   * order in bind must match this list or buttons end up in the wrong fields.
   */
  private H501mReturnBackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton download, @NonNull RadioButton alretraMobilePoint,
      @NonNull Button alretraReturnCommonCancel, @NonNull Button alretraReturnCommonConfirm,
      @NonNull AppCompatTextView alretraReturnCommonContent,
      @NonNull TextView alretraReturnCommonTitle, @NonNull RadioButton alretraTakeoffPoint,
      @NonNull RadioGroup alretraUpPointGroup) {
    this.rootView = rootView;
    this.download = download;
    this.alretraMobilePoint = alretraMobilePoint;
    this.alretraReturnCommonCancel = alretraReturnCommonCancel;
    this.alretraReturnCommonConfirm = alretraReturnCommonConfirm;
    this.alretraReturnCommonContent = alretraReturnCommonContent;
    this.alretraReturnCommonTitle = alretraReturnCommonTitle;
    this.alretraTakeoffPoint = alretraTakeoffPoint;
    this.alretraUpPointGroup = alretraUpPointGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mReturnBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mReturnBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it; when attachToParent is true it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.h501m_return_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mReturnBackDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception after the labeled block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.download;
      // A view found under this id that is not a RadioButton causes ClassCastException at the
      // assignment rather than a missing-view error.
      RadioButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.alretraMobilePoint;
      RadioButton alretraMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraMobilePoint == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonCancel;
      Button alretraReturnCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonConfirm;
      Button alretraReturnCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonContent;
      AppCompatTextView alretraReturnCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonTitle;
      TextView alretraReturnCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraTakeoffPoint;
      RadioButton alretraTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.alretraUpPointGroup;
      RadioGroup alretraUpPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpPointGroup == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a RelativeLayout fails here only
      // after every child lookup has succeeded.
      return new H501mReturnBackDialogBinding((RelativeLayout) rootView, download,
          alretraMobilePoint, alretraReturnCommonCancel, alretraReturnCommonConfirm,
          alretraReturnCommonContent, alretraReturnCommonTitle, alretraTakeoffPoint,
          alretraUpPointGroup);
    }
    // The readable resource name is built only on failure, and the unchecked NullPointerException
    // propagates out of both bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
