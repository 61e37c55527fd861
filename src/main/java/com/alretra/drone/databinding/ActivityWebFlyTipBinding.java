/*
 * Binds the activity_web_fly_tip layout. inflate turns the layout resource into views, and bind
 * gathers the iKnow text, the timeClock text, the WebView and the close image from below the root.
 * rlWebInfo is the root itself, cast rather than looked up, so it and getRoot() are the same
 * RelativeLayout. The result holds only references; it does not configure the WebView or any
 * listener.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityWebFlyTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final RelativeLayout rlWebInfo;

  @NonNull
  public final AppCompatTextView timeClock;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webClose;

  private ActivityWebFlyTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView iKnow,
      @NonNull RelativeLayout rlWebInfo, @NonNull AppCompatTextView timeClock,
      @NonNull WebView web, @NonNull ImageView webClose) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.rlWebInfo = rlWebInfo;
    this.timeClock = timeClock;
    this.web = web;
    this.webClose = webClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while still
    // returning the root. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_fly_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFlyTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iKnow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // The lookups search below the root, so the root itself is taken by cast. A root of another
      // type throws ClassCastException rather than the missing-view error.
      RelativeLayout rlWebInfo = (RelativeLayout) rootView;

      id = R.id.timeClock;
      // This is looked up as AppCompatTextView, so the view with this id must be of that type or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatTextView timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, in the order iKnow, timeClock, web,
      // webClose.
      return new ActivityWebFlyTipBinding((RelativeLayout) rootView, iKnow, rlWebInfo, timeClock,
          web, webClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
