/*
 * Binds the views of the h501m_choose_waypoint_type_dialog layout to typed, non-null fields. The
 * ids and field types match the follow type binding; only the inflated layout resource differs.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the five
 * children in a fixed order and builds the instance only if all are present, otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the view bind was given.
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

public final class H501mChooseWaypointTypeDialogBinding implements ViewBinding {
  /**
   * The view passed to bind. It is cast to RelativeLayout only after every lookup succeeds, so a
   * root of another type surfaces as ClassCastException there.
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

  private H501mChooseWaypointTypeDialogBinding(@NonNull RelativeLayout rootView,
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
  public static H501mChooseWaypointTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mChooseWaypointTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand below when asked. Passing parent still lets the
    // inflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.h501m_choose_waypoint_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mChooseWaypointTypeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so on a break it identifies the missing view. For example, if
    // wcclose is missing, the four earlier lookups succeed and the message reports R.id.wcclose.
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

      // Runs only when all five lookups returned views. The root is not looked up by id; it is the
      // view that was passed in.
      return new H501mChooseWaypointTypeDialogBinding((RelativeLayout) rootView, waypointHis,
          waypointHisLay, waypointWrite, waypointWriteLay, wcclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
