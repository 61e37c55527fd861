/*
 * Binds the h717vsf_left_mode_dialog layout, whose PercentRelativeLayout root contains a
 * blank-area layout, a ListView and a further view with id modeTypeRoot. Both inflate overloads
 * inflate without attaching, optionally add the result to the parent, then hand it to bind. bind
 * looks up the three ids in order and throws with the name of the first one that is absent. The
 * fields are final and set once in the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H717vsfLeftModeDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentLinearLayout modeTypeBlankArea;

  @NonNull
  public final ListView modeTypeList;

  @NonNull
  public final PercentRelativeLayout modeTypeRoot;

  /**
   * rootView and modeTypeRoot are separate arguments: modeTypeRoot comes from the child lookup in
   * bind, not from the root view passed to bind.
   */
  private H717vsfLeftModeDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentLinearLayout modeTypeBlankArea, @NonNull ListView modeTypeList,
      @NonNull PercentRelativeLayout modeTypeRoot) {
    this.rootView = rootView;
    this.modeTypeBlankArea = modeTypeBlankArea;
    this.modeTypeList = modeTypeList;
    this.modeTypeRoot = modeTypeRoot;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717vsfLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree whose root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717vsfLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h717vsf_left_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717vsfLeftModeDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view; if modeTypeList is absent, modeTypeRoot is never looked up.
    missingId: {
      id = R.id.modeTypeBlankArea;
      PercentLinearLayout modeTypeBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (modeTypeBlankArea == null) {
        break missingId;
      }

      id = R.id.modeTypeList;
      ListView modeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (modeTypeList == null) {
        break missingId;
      }

      id = R.id.modeTypeRoot;
      PercentRelativeLayout modeTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (modeTypeRoot == null) {
        break missingId;
      }

      // The root handed in must be a PercentRelativeLayout; a view of another type fails here with
      // ClassCastException even if all three ids were found.
      return new H717vsfLeftModeDialogBinding((PercentRelativeLayout) rootView, modeTypeBlankArea,
          modeTypeList, modeTypeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
