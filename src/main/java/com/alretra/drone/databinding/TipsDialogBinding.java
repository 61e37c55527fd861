/*
 * Gives typed access to the tips_dialog layout: a FrameLayout root and ten named children,
 * including a scroll area, a title, a message and three buttons. inflate builds the view tree from
 * the layout and passes it to bind, or a caller can pass an existing tree to bind directly. bind
 * resolves every child before it calls the constructor, so an instance only ever exists with all
 * eleven references set. Those references are final, and callers read the public fields directly.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class TipsDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogTittleTxt;

  @NonNull
  public final LinearLayout alretraCommDialogBottomLay;

  @NonNull
  public final ImageView alretraCommDialogBottomLine;

  @NonNull
  public final Button alretraCommDialogDeleteSubmit;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Private, so bind is the only way to build one; the views are stored as given, and bind has
   * already checked each one for null.
   */
  private TipsDialogBinding(@NonNull FrameLayout rootView, @NonNull ScrollView content,
      @NonNull ImageView dialogCancel, @NonNull TextView dialogTittleTxt,
      @NonNull LinearLayout alretraCommDialogBottomLay,
      @NonNull ImageView alretraCommDialogBottomLine,
      @NonNull Button alretraCommDialogDeleteSubmit, @NonNull ImageView line,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.alretraCommDialogBottomLay = alretraCommDialogBottomLay;
    this.alretraCommDialogBottomLine = alretraCommDialogBottomLine;
    this.alretraCommDialogDeleteSubmit = alretraCommDialogDeleteSubmit;
    this.line = line;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container to build layout params from, so its own
    // layout_ attributes are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // separately by addView. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its id can be reported.
    int id;
    // Lookups run in field order. If content and dialogCancel are found but dialogTittleTxt is
    // not, id still holds R.id.dialogTittleTxt at the break, the remaining seven lookups are
    // skipped, and the exception names that entry.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogBottomLay;
      LinearLayout alretraCommDialogBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogBottomLay == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogBottomLine;
      ImageView alretraCommDialogBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogBottomLine == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogDeleteSubmit;
      Button alretraCommDialogDeleteSubmit = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogDeleteSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root view throws ClassCastException
      // here, after all ten children were found.
      return new TipsDialogBinding((FrameLayout) rootView, content, dialogCancel, dialogTittleTxt,
          alretraCommDialogBottomLay, alretraCommDialogBottomLine, alretraCommDialogDeleteSubmit, line,
          message, negativeButton, positiveButton);
    }
    // id is always the value set just before the lookup that failed, and getResourceName turns it
    // into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
