/*
 * Binds the activity_update_web_term layout. inflate creates the view tree, and bind collects the
 * title text, the WebView and the back image from below the root into one object with final
 * fields. llUpdateWebTerm is the root cast rather than a found child, so it is the same
 * LinearLayout that getRoot() returns.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityUpdateWebTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  @NonNull
  public final LinearLayout llUpdateWebTerm;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  private ActivityUpdateWebTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llUpdateWebTerm,
      @NonNull WebView web, @NonNull ImageView webBack) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llUpdateWebTerm = llUpdateWebTerm;
    this.web = web;
    this.webBack = webBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false, so inflate returns this layout's root with layout params taken from
    // the parent. addView attaches it afterwards and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_update_web_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // Taken between two lookups, this cast does not change id, so a later missing web or webBack
      // is still reported by its own id. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout llUpdateWebTerm = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      // All three lookups succeeded, so every stored field is non-null.
      return new ActivityUpdateWebTermBinding((LinearLayout) rootView, alretraWebViewTitle,
          llUpdateWebTerm, web, webBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
