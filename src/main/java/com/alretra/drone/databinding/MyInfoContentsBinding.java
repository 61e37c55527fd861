/*
 * Binds the my_info_contents layout, a LinearLayout root holding an ImageView called badge and two
 * AppCompatTextView children called snippet and title. inflate builds the view tree and passes its
 * root to bind. bind looks up badge, then snippet, then title, and returns a binding with all four
 * references or throws, naming the first child that is absent. Callers that already have the
 * inflated view skip inflate and call bind themselves.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class MyInfoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatTextView snippet;

  @NonNull
  public final AppCompatTextView title;

  private MyInfoContentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull AppCompatTextView snippet, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, and attaching happens through addView;
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.my_info_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoContentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checking stops at the first null lookup, so if badge is missing the message names badge even
    // when title is missing too.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.snippet;
      // findChildViewById is generic, so a view under this id that is not an AppCompatTextView
      // fails on assignment with ClassCastException rather than returning null.
      AppCompatTextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new MyInfoContentsBinding((LinearLayout) rootView, badge, snippet, title);
    }
    // The id still names the child whose lookup failed, and getResourceName renders it as text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
