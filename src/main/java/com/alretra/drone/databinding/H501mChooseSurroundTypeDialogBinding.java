/*
 * Binds the views of the h501m_choose_surround_type_dialog layout to typed, non-null fields: two
 * image views, the two percent layouts around them, and wcclose. Both inflate overloads inflate
 * that layout and hand the root to bind. bind finds each child by id in declaration order and
 * builds the instance through the private constructor only when none is missing. A missing child
 * ends the call with a NullPointerException that carries that id's resource name. getRoot returns
 * the view passed to bind, and nothing else is stored.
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

public final class H501mChooseSurroundTypeDialogBinding implements ViewBinding {
  /**
   * Holds the view bind received. bind casts it to RelativeLayout only after all five lookups
   * pass, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSurrounding;

  @NonNull
  public final PercentRelativeLayout imageSurroundingLay;

  @NonNull
  public final ImageView pointInterestSurrounding;

  @NonNull
  public final PercentRelativeLayout pointInterestSurroundingLay;

  @NonNull
  public final ImageView wcclose;

  private H501mChooseSurroundTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSurrounding, @NonNull PercentRelativeLayout imageSurroundingLay,
      @NonNull ImageView pointInterestSurrounding,
      @NonNull PercentRelativeLayout pointInterestSurroundingLay, @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.imageSurrounding = imageSurrounding;
    this.imageSurroundingLay = imageSurroundingLay;
    this.pointInterestSurrounding = pointInterestSurrounding;
    this.pointInterestSurroundingLay = pointInterestSurroundingLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below only when attachToParent is
    // true. The parent is still passed so the inflater can create matching layout params for the
    // root.
    View root = inflater.inflate(R.layout.h501m_choose_surround_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the first
    // missing view. For example, if only pointInterestSurroundingLay is absent, three lookups
    // succeed and the error names R.id.pointInterestSurroundingLay. wcclose is then never
    // searched.
    missingId: {
      id = R.id.imageSurrounding;
      ImageView imageSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (imageSurrounding == null) {
        break missingId;
      }

      id = R.id.imageSurroundingLay;
      PercentRelativeLayout imageSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (imageSurroundingLay == null) {
        break missingId;
      }

      id = R.id.pointInterestSurrounding;
      ImageView pointInterestSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurrounding == null) {
        break missingId;
      }

      id = R.id.pointInterestSurroundingLay;
      PercentRelativeLayout pointInterestSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurroundingLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // Reached only after all five lookups found views, so every field passed to the constructor
      // is non-null.
      return new H501mChooseSurroundTypeDialogBinding((RelativeLayout) rootView, imageSurrounding,
          imageSurroundingLay, pointInterestSurrounding, pointInterestSurroundingLay, wcclose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
