/*
 * Binds the views of the h501m_choose_follow_type_dialog layout to typed, non-null fields. Both
 * inflate overloads inflate that layout and pass the root to bind. bind looks up five children by
 * id in a fixed order and calls the private constructor only when all five are found. The first id
 * that finds nothing ends the lookup with a NullPointerException that names that resource. getRoot
 * returns the same view that bind received, and the class keeps no other state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mChooseFollowTypeDialogBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind. bind casts it to RelativeLayout only after all child
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView waypointHis;

  @NonNull
  public final PercentRelativeLayout waypointHisLay;

  @NonNull
  public final ImageView waypointWrite;

  @NonNull
  public final PercentRelativeLayout waypointWriteLay;

  @NonNull
  public final ImageView wcclose;

  private H501mChooseFollowTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView waypointHis, @NonNull PercentRelativeLayout waypointHisLay,
      @NonNull ImageView waypointWrite, @NonNull PercentRelativeLayout waypointWriteLay,
      @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.waypointHis = waypointHis;
    this.waypointHisLay = waypointHisLay;
    this.waypointWrite = waypointWrite;
    this.waypointWriteLay = waypointWriteLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mChooseFollowTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mChooseFollowTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Passing parent
    // still lets the inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.h501m_choose_follow_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mChooseFollowTypeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id always holds the last lookup tried, so after a break it names the missing view. For
    // example, if waypointWrite is absent, waypointHis and waypointHisLay are found, and the
    // message reports R.id.waypointWrite.
    missingId: {
      id = R.id.waypointHis;
      ImageView waypointHis = ViewBindings.findChildViewById(rootView, id);
      if (waypointHis == null) {
        break missingId;
      }

      id = R.id.waypointHisLay;
      PercentRelativeLayout waypointHisLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointHisLay == null) {
        break missingId;
      }

      id = R.id.waypointWrite;
      ImageView waypointWrite = ViewBindings.findChildViewById(rootView, id);
      if (waypointWrite == null) {
        break missingId;
      }

      id = R.id.waypointWriteLay;
      PercentRelativeLayout waypointWriteLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointWriteLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root itself is never searched by id;
      // it is the view that was passed in.
      return new H501mChooseFollowTypeDialogBinding((RelativeLayout) rootView, waypointHis,
          waypointHisLay, waypointWrite, waypointWriteLay, wcclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
