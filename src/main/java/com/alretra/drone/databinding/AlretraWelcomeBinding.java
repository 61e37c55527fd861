/*
 * Binds the alretra_welcome layout, whose root is a FrameLayout, to seven typed view fields.
 * inflate builds the tree and hands the root to bind, which looks up six descendants by id in
 * order and throws on the first missing one. alretraWelcome is never looked up: it is the root
 * itself, so the alretraWelcome field and getRoot() return the same view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout disclaimeFragment;

  @NonNull
  public final ImageView alretraAd;

  @NonNull
  public final FrameLayout alretraAdLay;

  @NonNull
  public final AppCompatTextView alretraTime;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by searching for an
   * id.
   */
  @NonNull
  public final FrameLayout alretraWelcome;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView2;

  /**
   * Takes rootView and alretraWelcome as separate arguments, although bind passes the same view for
   * both.
   */
  private AlretraWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout disclaimeFragment, @NonNull ImageView alretraAd,
      @NonNull FrameLayout alretraAdLay, @NonNull AppCompatTextView alretraTime,
      @NonNull FrameLayout alretraWelcome, @NonNull ImageView imageView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.disclaimeFragment = disclaimeFragment;
    this.alretraAd = alretraAd;
    this.alretraAdLay = alretraAdLay;
    this.alretraTime = alretraTime;
    this.alretraWelcome = alretraWelcome;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; any attaching happens
    // on the next lines.
    View root = inflater.inflate(R.layout.alretra_welcome, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.disclaimeFragment;
      FrameLayout disclaimeFragment = ViewBindings.findChildViewById(rootView, id);
      if (disclaimeFragment == null) {
        break missingId;
      }

      id = R.id.alretraAd;
      ImageView alretraAd = ViewBindings.findChildViewById(rootView, id);
      if (alretraAd == null) {
        break missingId;
      }

      id = R.id.alretraAdLay;
      FrameLayout alretraAdLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraAdLay == null) {
        break missingId;
      }

      id = R.id.alretraTime;
      AppCompatTextView alretraTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraTime == null) {
        break missingId;
      }

      // There is no null check or id assignment: the root cannot be missing, but the cast throws
      // ClassCastException if it is not a FrameLayout. id still holds the alretraTime id at this
      // point, and the next step overwrites it before any further break.
      FrameLayout alretraWelcome = (FrameLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new AlretraWelcomeBinding((FrameLayout) rootView, disclaimeFragment, alretraAd,
          alretraAdLay, alretraTime, alretraWelcome, imageView1, textView2);
    }
    // Turns the integer id into its full resource name for the message. For example, a missing
    // textView2 is reported only after the other five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
