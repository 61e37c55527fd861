/*
 * Binds the views of the alretra_webview_dialog layout to typed fields of an immutable holder. The
 * inflate methods build the view tree from the layout and pass its root to bind. bind looks up six
 * required descendants by id, in a fixed order. It then either builds the holder or throws, naming
 * the first id it could not find. The root is cast to LinearLayout, so the layout's outermost
 * element must be one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alretraCommonCancel;

  @NonNull
  public final TextView alretraCommonContent;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final TextView alretraWebViewCon;

  @NonNull
  public final Button alretraWebviewConfirm;

  @NonNull
  public final ImageView imageView3;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument.
   */
  private AlretraWebviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button alretraCommonCancel, @NonNull TextView alretraCommonContent,
      @NonNull TextView alretraCommonTitle, @NonNull TextView alretraWebViewCon,
      @NonNull Button alretraWebviewConfirm, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraWebViewCon = alretraWebViewCon;
    this.alretraWebviewConfirm = alretraWebviewConfirm;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the caller must add getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params suited to it. Attach is always false, so
    // inflate returns the layout root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.alretra_webview_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it receives the root here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraWebviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alretraCommonCancel;
      Button alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists below rootView, and every later lookup is
      // skipped.
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      TextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraWebViewCon;
      TextView alretraWebViewCon = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewCon == null) {
        break missingId;
      }

      id = R.id.alretraWebviewConfirm;
      Button alretraWebviewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebviewConfirm == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AlretraWebviewDialogBinding((LinearLayout) rootView, alretraCommonCancel,
          alretraCommonContent, alretraCommonTitle, alretraWebViewCon, alretraWebviewConfirm,
          imageView3);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // For example, a layout without alretraWebViewCon fails here after alretraCommonCancel,
    // alretraCommonContent and alretraCommonTitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
