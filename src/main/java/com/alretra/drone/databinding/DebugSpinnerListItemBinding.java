/*
 * Binds debug_spinner_list_item, a layout whose root is one AppCompatTextView. textViewSpinner is
 * that same root, so the holder adds typing but performs no search.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class DebugSpinnerListItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewSpinner;

  private DebugSpinnerListItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textViewSpinner) {
    this.rootView = rootView;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate passes a null parent, so the root gets no parent-derived layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSpinnerListItemBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before the cast. Any root that is not an
    // AppCompatTextView throws ClassCastException at the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textViewSpinner = (AppCompatTextView) rootView;

    return new DebugSpinnerListItemBinding((AppCompatTextView) rootView, textViewSpinner);
  }
}
