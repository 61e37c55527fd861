/*
 * View binding of h501m_fragment_editor_maptype: map type choices, locate buttons, waypoint history and alternate landing entries.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds references to nine views of R.layout.h501m_fragment_editor_maptype. Its root is a
 * FrameLayout, so getRoot and the cast in bind use that type.
 */
public final class H501mFragmentEditorMaptypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout descendant of the root. bind checks it first, so its absence is reported before
   * any of the image views.
   */
  @NonNull
  public final LinearLayout llMapTypeRoot;

  @NonNull
  public final ImageView alretraMapNormal;

  @NonNull
  public final ImageView alretraMapSatellite;

  @NonNull
  public final ImageView alretraMapNight;

  @NonNull
  public final ImageView alretraMapMy;

  @NonNull
  public final ImageView alretraMapAir;

  @NonNull
  public final LinearLayout llWaypointList;

  @NonNull
  public final LinearLayout llAlternateLanding;

  /**
   * A FrameLayout child distinct from the root; the binding only exposes it and puts nothing into
   * it.
   */
  @NonNull
  public final FrameLayout waypointListContentFrag;

  /**
   * Stores ten references handed over by bind. None is null, because bind throws before reaching
   * this point otherwise.
   */
  private H501mFragmentEditorMaptypeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMapTypeRoot, @NonNull ImageView alretraMapNormal, @NonNull ImageView alretraMapSatellite, @NonNull ImageView alretraMapNight, @NonNull ImageView alretraMapMy, @NonNull ImageView alretraMapAir, @NonNull LinearLayout llWaypointList, @NonNull LinearLayout llAlternateLanding, @NonNull FrameLayout waypointListContentFrag) {
    this.rootView = rootView;
    this.llMapTypeRoot = llMapTypeRoot;
    this.alretraMapNormal = alretraMapNormal;
    this.alretraMapSatellite = alretraMapSatellite;
    this.alretraMapNight = alretraMapNight;
    this.alretraMapMy = alretraMapMy;
    this.alretraMapAir = alretraMapAir;
    this.llWaypointList = llWaypointList;
    this.llAlternateLanding = llAlternateLanding;
    this.waypointListContentFrag = waypointListContentFrag;
  }

  /**
   * Returns the FrameLayout root exactly as bind cast it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static H501mFragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the layout's own FrameLayout root even when parent is
    // given.
    View root = inflater.inflate(R.layout.h501m_fragment_editor_maptype, parent, false);
    if (attachToParent) {
      // Runs only on request and needs a non-null parent; bind is still called on root, not on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes nine lookups, llMapTypeRoot first and waypointListContentFrag last; any absent view
   * stops the sequence at that point.
   */
  @NonNull
  public static H501mFragmentEditorMaptypeBinding bind(@NonNull View rootView) {
    // Declared before the label so its last value survives the break out of the block.
    int id;
    missingId: {
      id = R.id.llMapTypeRoot;
      LinearLayout llMapTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMapTypeRoot == null) {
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

      id = R.id.alretraMapNight;
      ImageView alretraMapNight = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNight == null) {
        break missingId;
      }

      id = R.id.alretraMapMy;
      ImageView alretraMapMy = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapMy == null) {
        break missingId;
      }

      id = R.id.alretraMapAir;
      ImageView alretraMapAir = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapAir == null) {
        break missingId;
      }

      id = R.id.llWaypointList;
      LinearLayout llWaypointList = ViewBindings.findChildViewById(rootView, id);
      if (llWaypointList == null) {
        break missingId;
      }

      id = R.id.llAlternateLanding;
      LinearLayout llAlternateLanding = ViewBindings.findChildViewById(rootView, id);
      if (llAlternateLanding == null) {
        break missingId;
      }

      id = R.id.waypointListContentFrag;
      FrameLayout waypointListContentFrag = ViewBindings.findChildViewById(rootView, id);
      if (waypointListContentFrag == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new H501mFragmentEditorMaptypeBinding((FrameLayout) rootView, llMapTypeRoot, alretraMapNormal, alretraMapSatellite, alretraMapNight, alretraMapMy, alretraMapAir, llWaypointList, llAlternateLanding, waypointListContentFrag);
    }
    // Example: with alretraMapNight missing, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.alretraMapNight. That resource name then ends the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
