/*
 * Binds the terms explanation layout: a LinearLayout root holding an ImageView, a TextView and a
 * WebView. Inflation always goes through bind, which checks the three children in order and
 * reports the first missing id through a NullPointerException. A returned binding therefore always
 * has all three views non-null.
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

public final class FragmentTermsExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTermsExplainBack;

  @NonNull
  public final TextView tvTermsExplainTitle;

  /**
   * Stored as found; nothing here loads content into the WebView or configures it, so callers do
   * that after bind.
   */
  @NonNull
  public final WebView webTermsExplain;

  private FragmentTermsExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTermsExplainBack, @NonNull TextView tvTermsExplainTitle,
      @NonNull WebView webTermsExplain) {
    this.rootView = rootView;
    this.imgTermsExplainBack = imgTermsExplainBack;
    this.tvTermsExplainTitle = tvTermsExplainTitle;
    this.webTermsExplain = webTermsExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsExplainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if every child is missing the message names imgTermsExplainBack.
      id = R.id.imgTermsExplainBack;
      ImageView imgTermsExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsExplainBack == null) {
        break missingId;
      }

      id = R.id.tvTermsExplainTitle;
      TextView tvTermsExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsExplainTitle == null) {
        break missingId;
      }

      id = R.id.webTermsExplain;
      WebView webTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (webTermsExplain == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException here, after all three children were found.
      return new FragmentTermsExplainBinding((LinearLayout) rootView, imgTermsExplainBack,
          tvTermsExplainTitle, webTermsExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
