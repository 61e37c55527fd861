/*
 * Binds one equipment_select_item row, whose root is a LinearLayout, to its four required
 * children: two text views, a RelativeLayout container and an image. inflate produces a detached
 * row, optionally adds it to the given parent and then calls bind. bind looks up each id and
 * builds the binding only when none is missing, so callers can read every field without null
 * checks.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class EquipmentSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectPoint;

  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView showName;

  private EquipmentSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectPoint, @NonNull RelativeLayout itemLay, @NonNull ImageView itemPic,
      @NonNull TextView showName) {
    this.rootView = rootView;
    this.connectPoint = connectPoint;
    this.itemLay = itemLay;
    this.itemPic = itemPic;
    this.showName = showName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equipment_select_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The single-argument inflate
      // passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the constructor with id still set.
    // The thrown message therefore names exactly that view; for example, it names item_lay when
    // connectPoint was found but item_lay was not.
    missingId: {
      id = R.id.connectPoint;
      TextView connectPoint = ViewBindings.findChildViewById(rootView, id);
      if (connectPoint == null) {
        break missingId;
      }

      id = R.id.item_lay;
      RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      // The cast matches the LinearLayout return type of getRoot and fails if the layout root is
      // another class.
      return new EquipmentSelectItemBinding((LinearLayout) rootView, connectPoint, itemLay, itemPic,
          showName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
