/*
 * Gives typed references to three map-type image views that the layout places directly into a
 * parent supplied by the caller. That parent becomes the binding's root. Unlike a detached
 * inflate, this inflate always attaches the content first and then binds against the parent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mOptionMaptypeBinding implements ViewBinding {
  /**
   * This is typed as a plain View because it is whatever view was passed to bind, which after
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alretraMapNight;

  @NonNull
  public final ImageView alretraMapNormal;

  @NonNull
  public final ImageView alretraMapSatellite;

  private H501mOptionMaptypeBinding(@NonNull View rootView, @NonNull ImageView alretraMapNight,
      @NonNull ImageView alretraMapNormal, @NonNull ImageView alretraMapSatellite) {
    this.rootView = rootView;
    this.alretraMapNight = alretraMapNight;
    this.alretraMapNormal = alretraMapNormal;
    this.alretraMapSatellite = alretraMapSatellite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory. The explicit check throws NullPointerException with the message
   * "parent" before any inflation happens.
   */
  @NonNull
  public static H501mOptionMaptypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. No separate addView call is needed.
    inflater.inflate(R.layout.h501m_option_maptype, parent);
    // Binding against parent makes getRoot return the caller's container, not a view created from
    // the layout.
    return bind(parent);
  }

  @NonNull
  public static H501mOptionMaptypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break skips the return and carries the failed id to the lookup of its name below.
    missingId: {
      id = R.id.alretraMapNight;
      ImageView alretraMapNight = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNight == null) {
        break missingId;
      }

      id = R.id.alretraMapNormal;
      ImageView alretraMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNormal == null) {
        break missingId;
      }

      id = R.id.alretraMapSatellite;
      ImageView alretraMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSatellite == null) {
        break missingId;
      }

      return new H501mOptionMaptypeBinding(rootView, alretraMapNight, alretraMapNormal,
          alretraMapSatellite);
    }
    // The name is looked up in the resources of the root view, which here is the caller's parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
