/*
 * Binds a screen made of a title text, a back image and a WebView under a FrameLayout root.
 * inflate expands the layout and always ends in bind. bind looks up the three children in order
 * and builds the holder only when all are found; otherwise it throws with the name of the first
 * missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraSchoolMainWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView schoolAirTitleName;

  @NonNull
  public final ImageView schoolTitleBack;

  @NonNull
  public final WebView schoolWebView;

  private AlretraSchoolMainWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView schoolAirTitleName, @NonNull ImageView schoolTitleBack,
      @NonNull WebView schoolWebView) {
    this.rootView = rootView;
    this.schoolAirTitleName = schoolAirTitleName;
    this.schoolTitleBack = schoolTitleBack;
    this.schoolWebView = schoolWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alretra_school_main_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.schoolAirTitleName;
      TextView schoolAirTitleName = ViewBindings.findChildViewById(rootView, id);
      if (schoolAirTitleName == null) {
        break missingId;
      }

      id = R.id.schoolTitleBack;
      ImageView schoolTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitleBack == null) {
        break missingId;
      }

      id = R.id.schoolWebView;
      WebView schoolWebView = ViewBindings.findChildViewById(rootView, id);
      if (schoolWebView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's top element is another
      // type, even though all three children were found.
      return new AlretraSchoolMainWebviewBinding((FrameLayout) rootView, schoolAirTitleName,
          schoolTitleBack, schoolWebView);
    }
    // For example, when the title and back views exist but the WebView does not, id is
    // R.id.schoolWebView and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
