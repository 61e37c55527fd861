/*
 * Gives typed access to the views of R.layout.alretra_new_cut_select_photo_adapter. inflate builds
 * the view tree and hands it to bind. bind looks up each required child by id and passes them to
 * the private constructor only when every one was found; otherwise it throws. So every field of an
 * existing instance is non-null. bind can also be called on its own for a tree inflated elsewhere,
 * provided the root is a RelativeLayout holding all four child ids.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraNewCutSelectPhotoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutCollectImage;

  @NonNull
  public final ImageView cutPhoto;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cutRLPhoto;

  @NonNull
  public final TextView cutSelect;

  @NonNull
  public final TextView cutVideoTime;

  private AlretraNewCutSelectPhotoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutCollectImage, @NonNull ImageView cutPhoto,
      @NonNull RelativeLayout cutRLPhoto, @NonNull TextView cutSelect,
      @NonNull TextView cutVideoTime) {
    this.rootView = rootView;
    this.cutCollectImage = cutCollectImage;
    this.cutPhoto = cutPhoto;
    this.cutRLPhoto = cutRLPhoto;
    this.cutSelect = cutSelect;
    this.cutVideoTime = cutVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters, so the layout_ attributes
    // on the XML root are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout parameters. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_new_cut_select_photo_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutSelectPhotoAdapterBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cutCollectImage;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment: a view
      // with this id of another type throws ClassCastException here instead of returning null.
      ImageView cutCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (cutCollectImage == null) {
        break missingId;
      }

      id = R.id.cutPhoto;
      ImageView cutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cutPhoto == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a RelativeLayout therefore
      // still reports a missing cutCollectImage or cutPhoto first, and otherwise fails here with a
      // ClassCastException.
      RelativeLayout cutRLPhoto = (RelativeLayout) rootView;

      id = R.id.cutSelect;
      TextView cutSelect = ViewBindings.findChildViewById(rootView, id);
      if (cutSelect == null) {
        break missingId;
      }

      id = R.id.cutVideoTime;
      TextView cutVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (cutVideoTime == null) {
        break missingId;
      }

      return new AlretraNewCutSelectPhotoAdapterBinding((RelativeLayout) rootView, cutCollectImage,
          cutPhoto, cutRLPhoto, cutSelect, cutVideoTime);
    }
    // For example, a break at the cutSelect check leaves id at R.id.cutSelect, and the message
    // ends with its full resource name, of the form package:id/cutSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
