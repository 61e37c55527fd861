/*
 * Binds the activity_product_select_dialog layout, a RelativeLayout root holding an ImageView and
 * a ListView, to typed fields. bind looks up the two children by id and throws naming the first
 * one missing. Otherwise it wraps them in a binding that never changes. The inflate overloads only
 * inflate the layout and then call bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityProductSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSelect;

  @NonNull
  public final ListView productList;

  private ActivityProductSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSelect, @NonNull ListView productList) {
    this.rootView = rootView;
    this.closeSelect = closeSelect;
    this.productList = productList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When attachToParent is true the view
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_product_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.closeSelect;
      ImageView closeSelect = ViewBindings.findChildViewById(rootView, id);
      if (closeSelect == null) {
        break missingId;
      }

      // Reached only when closeSelect was found. If productList is missing, id is R.id.productList
      // when the block is left.
      id = R.id.productList;
      ListView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new ActivityProductSelectDialogBinding((RelativeLayout) rootView, closeSelect,
          productList);
    }
    // Only reached after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
