/*
 * Binds the activity_web_info layout. inflate creates the tree, and bind finds the title text, the
 * WebView and both the back and close images below the root, then stores them with the root.
 * llWebInfo is not searched for; it is the root cast to LinearLayout, so it equals getRoot(). The
 * lookups run in field order and stop at the first absent view.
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

public final class ActivityWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webClose;

  private ActivityWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llWebInfo, @NonNull WebView web,
      @NonNull ImageView webBack, @NonNull ImageView webClose) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llWebInfo = llWebInfo;
    this.web = web;
    this.webBack = webBack;
    this.webClose = webClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the call returns this layout's root rather than the parent. The
    // optional addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout llWebInfo = (LinearLayout) rootView;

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

      id = R.id.webClose;
      // This is the last lookup. With everything else present but webClose absent, id is
      // R.id.webClose at the break and the message names webClose.
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no stored field is null.
      return new ActivityWebInfoBinding((LinearLayout) rootView, alretraWebViewTitle, llWebInfo, web,
          webBack, webClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
