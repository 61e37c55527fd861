/*
 * Binds the activity_web_term layout. inflate builds the views, and bind finds the title text, the
 * WebView and the back image below the root and keeps them with the root in final fields.
 * llWebTermRoot is the root cast, not a found child, so it is the same LinearLayout that getRoot()
 * returns.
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

public final class ActivityWebTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  @NonNull
  public final LinearLayout llWebTermRoot;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  private ActivityWebTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llWebTermRoot,
      @NonNull WebView web, @NonNull ImageView webBack) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llWebTermRoot = llWebTermRoot;
    this.web = web;
    this.webBack = webBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attach false makes inflate return this layout's
    // root, which addView attaches when asked and which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTermBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // The child lookups never search the root, so it is taken by cast. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llWebTermRoot = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Example: if the title and web are present but webBack is absent, control leaves the block
      // with id set to R.id.webBack and the constructor call is skipped.
      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new ActivityWebTermBinding((LinearLayout) rootView, alretraWebViewTitle, llWebTermRoot,
          web, webBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
