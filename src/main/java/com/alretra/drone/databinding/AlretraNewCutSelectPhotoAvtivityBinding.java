/*
 * Gives typed access to the views of R.layout.alretra_new_cut_select_photo_avtivity, whose root
 * must be a FrameLayout. inflate builds the tree and passes it to bind. bind checks the four
 * children in a fixed order and calls the private constructor only when all are present, so every
 * field of an instance is non-null. The first missing id stops the lookups and becomes the subject
 * of the thrown exception.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraNewCutSelectPhotoAvtivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself rather than a child; bind assigns it from rootView, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout flCutSelectPhotoRoot;

  @NonNull
  public final TextView photoManageDone;

  @NonNull
  public final ImageView photoManagerBack;

  @NonNull
  public final GridView photoManagerGridView;

  @NonNull
  public final TextView photoManagerTitle;

  private AlretraNewCutSelectPhotoAvtivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCutSelectPhotoRoot, @NonNull TextView photoManageDone,
      @NonNull ImageView photoManagerBack, @NonNull GridView photoManagerGridView,
      @NonNull TextView photoManagerTitle) {
    this.rootView = rootView;
    this.flCutSelectPhotoRoot = flCutSelectPhotoRoot;
    this.photoManageDone = photoManageDone;
    this.photoManagerBack = photoManagerBack;
    this.photoManagerGridView = photoManagerGridView;
    this.photoManagerTitle = photoManagerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent; the XML root's layout_ attributes are ignored,
   * since there is no container to build parameters from.
   */
  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to LayoutInflater. The view is added manually afterwards,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_new_cut_select_photo_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAvtivityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException before any missing child is reported. This also means id is always
      // assigned before the first break.
      FrameLayout flCutSelectPhotoRoot = (FrameLayout) rootView;

      id = R.id.photoManageDone;
      TextView photoManageDone = ViewBindings.findChildViewById(rootView, id);
      if (photoManageDone == null) {
        break missingId;
      }

      id = R.id.photoManagerBack;
      ImageView photoManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerBack == null) {
        break missingId;
      }

      id = R.id.photoManagerGridView;
      // The generic lookup casts at this assignment, so a view with this id that is not a GridView
      // throws ClassCastException here instead of being reported as missing.
      GridView photoManagerGridView = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerGridView == null) {
        break missingId;
      }

      id = R.id.photoManagerTitle;
      TextView photoManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoManagerTitle == null) {
        break missingId;
      }

      return new AlretraNewCutSelectPhotoAvtivityBinding((FrameLayout) rootView,
          flCutSelectPhotoRoot, photoManageDone, photoManagerBack, photoManagerGridView,
          photoManagerTitle);
    }
    // id holds the failed lookup. For example, a tree lacking photoManagerBack gives a message
    // ending in its full resource name, of the form package:id/photoManagerBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
