/*
 * Binds the debug_spinner_dropdown_item layout, whose root is itself the single AppCompatTextView.
 * Whether it comes from inflate or from an existing view, getRoot() and tvSpinnerDropdown are the
 * same object.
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

public final class DebugSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSpinnerDropdown;

  private DebugSpinnerDropdownItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSpinnerDropdown) {
    this.rootView = rootView;
    this.tvSpinnerDropdown = tvSpinnerDropdown;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The root is never attached by the inflater,
    // so addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.debug_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // No child lookup is done. A null root fails here with the message rootView, and a root of
    // another type fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvSpinnerDropdown = (AppCompatTextView) rootView;

    return new DebugSpinnerDropdownItemBinding((AppCompatTextView) rootView, tvSpinnerDropdown);
  }
}
