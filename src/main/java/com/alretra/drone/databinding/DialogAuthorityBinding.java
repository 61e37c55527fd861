/*
 * Binds the dialog_authority layout: a LinearLayout root with the permission title, the
 * explanation text and the setting button. bind resolves the three children in order and reports
 * the first missing id through a NullPointerException.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Three AppCompatTextView fields, each resolved by id under the LinearLayout root; a built
 * instance has all of them.
 */
public final class DialogAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this id must be of that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAuthorityContent;

  @NonNull
  public final AppCompatTextView tvAuthorityTitle;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * Private and reached only through bind, which has already checked each argument for null.
   */
  private DialogAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAuthorityContent, @NonNull AppCompatTextView tvAuthorityTitle,
      @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.tvAuthorityContent = tvAuthorityContent;
    this.tvAuthorityTitle = tvAuthorityTitle;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root; it is added to parent
    // only when the flag asks for it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content, title and setting text in that order; the first one missing is named in a
   * NullPointerException.
   */
  @NonNull
  public static DialogAuthorityBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block skips the constructor call and goes straight to the throw.
    missingId: {
      // The content view is looked up before the title, so when both are missing the error names
      // tvAuthorityContent.
      id = R.id.tvAuthorityContent;
      AppCompatTextView tvAuthorityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityContent == null) {
        break missingId;
      }

      id = R.id.tvAuthorityTitle;
      AppCompatTextView tvAuthorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorityTitle == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; any other root type throws here.
      return new DialogAuthorityBinding((LinearLayout) rootView, tvAuthorityContent,
          tvAuthorityTitle, tvSetting);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
