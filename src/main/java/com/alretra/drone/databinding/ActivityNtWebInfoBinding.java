/*
 * Binds a screen holding a WebView inside a LinearLayout root. The inflate overloads build the
 * tree and pass it to bind. bind treats the root as llWebInfo, finds the web view below it, and
 * throws naming the id if that view is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityNtWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  private ActivityNtWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebInfo, @NonNull WebView web) {
    this.rootView = rootView;
    this.llWebInfo = llWebInfo;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_nt_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtWebInfoBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so here a root of the wrong type fails with ClassCastException even
    // when the web view is missing. llWebInfo is the same object as rootView.
    LinearLayout llWebInfo = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only real lookup; it searches below the root, never the root itself.
      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ActivityNtWebInfoBinding((LinearLayout) rootView, llWebInfo, web);
    }
    // Reached only when the web view was not found, so id is R.id.web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
